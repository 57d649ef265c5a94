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
    public void onPageFinished(WebView webView, String str) {
        this.activity.progressDialog.dismiss();
        super.onPageFinished(webView, str);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        Toast.makeText(this.context, str, Toast.LENGTH_SHORT).show();
    }
}
