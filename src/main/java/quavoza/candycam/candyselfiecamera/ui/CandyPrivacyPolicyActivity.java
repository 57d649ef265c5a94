/*
 * Shows the privacy policy full screen in a WebView, with JavaScript on and a blocking progress
 * dialog. With a network it loads the online page. Otherwise it loads the copy bundled in assets
 * and shows a toast asking the user to connect.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import quavoza.candycam.candyselfiecamera.R;

public class CandyPrivacyPolicyActivity extends Activity {
    ImageView backButton;
    ProgressDialog progressDialog;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_policy);
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot close it; only code can dismiss it.
        progressDialog.setCancelable(false);
        backButton = (ImageView) findViewById(R.id.back_btn);
        webView = (WebView) findViewById(R.id.policy);
        backButton.setOnClickListener(new CandyPrivacyPolicyActivity$BackClickListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CandyPrivacyPolicyActivity$PolicyWebViewClient(this, this));
        // The network check picks the source. The return statements after the online load skip the
        // offline toast.
        if (CandyCandyAppStatus.getInstance(getApplicationContext()).isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            try {
                webView.loadUrl("http://policy.example/privacy_policy.html");
                return;
            } catch (Exception e) {
                // If loadUrl throws, the dialog is closed at once so it does not block the screen.
                progressDialog.dismiss();
                return;
            }

        }
        progressDialog.show();
        try {
            webView.loadUrl("file:///android_asset/Privacypolicy.html");


        } catch (Exception e2) {
            progressDialog.dismiss();
        }

        // Reached only on the offline path, including when the asset load threw.
        Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();


    }


}
