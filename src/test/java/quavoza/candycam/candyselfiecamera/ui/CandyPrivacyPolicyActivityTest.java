/*
 * Checks which page CandyPrivacyPolicyActivity loads into its policy WebView. With an active
 * network, as Robolectric reports by default, it loads the online page. With none, it loads the
 * page bundled in assets and shows a toast.
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import quavoza.candycam.candyselfiecamera.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CandyPrivacyPolicyActivityTest {

    private String loadedUrl() {
        // A fresh activity per call, so the network state set just before decides the page.
        CandyPrivacyPolicyActivity activity = Robolectric.buildActivity(CandyPrivacyPolicyActivity.class).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.policy)).getLastLoadedUrl();
    }

    @Test
    public void onlinePageWithNetwork() {
        assertEquals("http://policy.example/privacy_policy.html", loadedUrl());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bundledPageAndToastWithoutNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info is the no-connection case.
        shadowOf(manager).setActiveNetworkInfo(null);

        assertEquals("file:///android_asset/Privacypolicy.html", loadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }
}
