/*
 * Splash screen that starts loading an interstitial, then after six seconds opens the tap-to-start
 * screen. At that point it either shows the ad, whose close finishes the splash, or finishes right
 * away if no ad has loaded. The delayed step runs on the main thread through a Handler, and
 * onDestroy cancels it if the splash goes away first.
 */
package com.brirora.gifmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GIFSplashActivity extends Activity {


    private Handler handler;
     InterstitialAd interstitialAd;







    private InterstitialAd createInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad finishes the splash so Back cannot return to it.
                finish();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                Log.e("Admob ad", "adloaded");
            }

            @Override
            public void onAdOpened() {

            }
        });
        return interstitialAd;
    }
    private void requestInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    public void showAdThenNavigate(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_activity_splash);
        interstitialAd=createInterstitial();
        requestInterstitial();
        handler =new Handler();

        // 6000 ms gives the interstitial six seconds to load; if it is not ready by then, the
        // splash just finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(GIFSplashActivity.this, GIFTapToStart_Activity.class);
                startActivity(intent);
                // Called after startActivity, so the next screen is already on its way whichever
                // branch runs.
                showAdThenNavigate();
            }
        }, 6000);




    }

    @Override
    protected void onDestroy() {
        // Removing all pending callbacks stops the delayed navigation from firing after the splash
        // is gone, for example when the user leaves during the wait.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
