/*
 * Routes the policy page's web view events: the finish callback reaches into the owning policy
 * activity to close its progress dialog, while errors use the separately passed activity only as
 * the toast's context.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Dismisses the progress dialog when a page finishes. The error callback only shows the
 * description as a toast.
 */
class CandyPrivacyPolicyActivity$PolicyWebViewClient extends WebViewClient {
    final CandyPrivacyPolicyActivity activity;
    private final Activity context;

    CandyPrivacyPolicyActivity$PolicyWebViewClient(CandyPrivacyPolicyActivity candyPrivacyPolicyActivity, Activity activity) {
        this.activity = candyPrivacyPolicyActivity;
        context = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The dialog is read from the activity on each finish, so it must already be set when the
        // first page completes.
        this.activity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.context, description, Toast.LENGTH_SHORT).show();
    }
}
