/*
 * Robolectric tests check that launching the main activity loads the bundled start page into its
 * WebView and loads one interstitial ad, and that pressing back shows the ad and then a
 * confirmation dialog. The dialog's negative button keeps the activity open and its positive
 * button finishes it. Ad activity is checked by counting messages logged under the InterstitialAd
 * tag.
 */
package master.jquery.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Counts entries under that tag whose message starts with the prefix, so counts add up over
     * all the steps of one test.
     */
    private static long adLogs(String what) {
        return ShadowLog.getLogsForTag("InterstitialAd").stream()
                .filter(log -> log.msg.startsWith(what)).count();
    }

    @Test
    public void launchLoadsStartPageAndAd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        WebView webView = activity.findViewById(100);
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        // Opening the asset throws if it is not packaged, so the loaded URL must name a real file.
        activity.getAssets().open("www/index.html").close();
        assertEquals(1, adLogs("Ad loaded"));
    }

    @Test
    public void backShowsAdAndAsksBeforeClosing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = pressBack(activity);
        assertEquals("Geology Definition", shadowOf(dialog).getTitle().toString());
        assertEquals("Close Applications", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the click posted, so isFinishing shows the dialog's outcome.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, adLogs("Ad shown"));
        // Two loads: one at launch and one more after the ad was shown.
        assertEquals(2, adLogs("Ad loaded"));

        pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static AlertDialog pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Draining the looper lets the dialog appear before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }
}
