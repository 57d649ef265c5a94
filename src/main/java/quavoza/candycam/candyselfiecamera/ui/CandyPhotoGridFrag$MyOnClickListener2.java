package quavoza.candycam.candyselfiecamera.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import quavoza.candycam.candyselfiecamera.magic.ui.CandyCameraActivity;

/**
 * Camera button of the prompt. It opens CandyCameraActivity with PROVIDE_RESULT set, started for a
 * result through getActivity() with request code 103.
 */
class CandyPhotoGridFrag$MyOnClickListener2 implements DialogInterface.OnClickListener {
    final CandyPhotoGridFrag fragment;

    CandyPhotoGridFrag$MyOnClickListener2(CandyPhotoGridFrag photoGridFrag) {
        this.fragment = photoGridFrag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PROVIDE_RESULT", true);

        Intent intent = new Intent(this.fragment.getActivity(), CandyCameraActivity.class);
        intent.putExtras(bundle);
        this.fragment.getActivity().startActivityForResult(intent, 103);
    }
}
