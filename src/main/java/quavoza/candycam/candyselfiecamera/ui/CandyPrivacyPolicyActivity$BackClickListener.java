/*
 * Back arrow listener for the privacy policy screen; a tap acts like the system back key through
 * onBackPressed.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.view.View;

class CandyPrivacyPolicyActivity$BackClickListener implements View.OnClickListener {
    final CandyPrivacyPolicyActivity activity;

    CandyPrivacyPolicyActivity$BackClickListener(CandyPrivacyPolicyActivity candyPrivacyPolicyActivity) {
        this.activity = candyPrivacyPolicyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
