/*
 * Delayed follow-up to a save on the main screen. When run, it opens CandyProEdit with the saved
 * path under "selected_images" and finishes the current activity.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.os.Bundle;

import java.util.ArrayList;

import quavoza.candycam.candyselfiecamera.baseclass.CandyBaseActivity;

class CandyMainFrag$MyRunnable1 implements Runnable {

    final CandyMainFrag fragment;

    CandyMainFrag$MyRunnable1(CandyMainFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // When the save produced no path, nothing happens and the user stays on this screen.
        if (fragment.savedPath != null) {
            ArrayList<String> paths = new ArrayList<String>();
            paths.add(fragment.savedPath);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("selected_images", paths);
            ((CandyBaseActivity) fragment.getActivity()).openFragment(CandyProEdit.class.getName(), bundle);
            fragment.getActivity().finish();
        }
    }
}
