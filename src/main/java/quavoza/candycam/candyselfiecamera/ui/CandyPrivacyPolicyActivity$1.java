package quavoza.candycam.candyselfiecamera.ui;

import android.view.View;

/**
 * Back button handler that behaves like the system back key.
 */
class CandyPrivacyPolicyActivity$1 implements View.OnClickListener {
    final CandyPrivacyPolicyActivity activity;

    CandyPrivacyPolicyActivity$1(CandyPrivacyPolicyActivity candyPrivacyPolicyActivity) {
        this.activity = candyPrivacyPolicyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
