/*
 * Runs a Cordova web app inside an Android activity and adds a full-screen interstitial ad.
 * onCreate loads the start page and requests the first ad. Each back press shows the current ad,
 * opens a yes/no dialog that can close the activity, then swaps in a freshly loaded ad for the
 * next press. The interstitial field is the state shared by the two callbacks.
 */
package master.jquery.developer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import dalrero.geology.definition.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The superclass sets up the WebView and reads launchUrl from the app config here, so this
        // must run before loadUrl.
        super.onCreate(savedInstanceState);
        // Load the start page into the Cordova WebView
        loadUrl(launchUrl);

        // Create an interstitial ad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);
        // Load the interstitial ad.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Without a call to super, the back key no longer closes the activity; only the dialog's Yes
     * button does.
     */
    @Override
    public void onBackPressed () {
        Log.d(TAG, "onBackPressed Called");
        //Begin Ad Back
        interstitial.show();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.common_full_open_on_phone);
        builder.setMessage("Close Applications");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                keluar();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // do nothing - it wont close
            }
        });
        builder.show();
        //End Ad Back

        interstitial = new InterstitialAd(this);
        // An interstitial can be shown only once, so a new one is requested right away to be ready
        // by the next back press.
        interstitial.setAdUnitId(AD_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
    }
    public void keluar() {
        this.finish();
    }
}
