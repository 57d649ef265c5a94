/*
 * Finishes the filter screen on the UI thread. It copies the filtered bitmap from the fragment's
 * frame into CandyBaseActivity.currentFrame, sets RESULT_OK with an empty intent, and closes the
 * activity.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.app.Activity;
import android.content.Intent;

import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;

class CandyFilterFrag$MyICallBack$MyRunnable implements Runnable {
    final CandyFilterFrag$MyICallBack callBack;

    CandyFilterFrag$MyICallBack$MyRunnable(CandyFilterFrag$MyICallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // Assigned before finish, so the shared frame already holds the filtered bitmap when the
        // activity closes.
        CandyBaseActivity.currentFrame.bitmap = callBack.fragment.frame.bitmap;
        callBack.fragment.getActivity().setResult(Activity.RESULT_OK, new Intent());
        callBack.fragment.getActivity().finish();
    }
}
