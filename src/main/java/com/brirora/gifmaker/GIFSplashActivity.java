package com.brirora.gifmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import unnamed.AdEvents;
import unnamed.AdRequestSpec;
import unnamed.FullScreenAd;

public class GIFSplashActivity extends Activity {


    private Handler handler;
     FullScreenAd interstitialAd;







    private FullScreenAd createInterstitial() {
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setUnitId(getString(R.string.admob_inter_id));
        interstitialAd.setListener(new AdEvents() {
            @Override
            public void onClosed() {
                requestInterstitial();
            }
            @Override
            public void onLoadFailed(int i) {
                super.onLoadFailed(i);
            }

            @Override
            public void onLoaded() {
                Log.e("Admob ad", "adloaded");
            }

            @Override
            public void onOpened() {

            }
        });
        return interstitialAd;
    }
    private void requestInterstitial() {
        interstitialAd.load(new AdRequestSpec.Builder().build());
    }
    public void showAdThenNavigate(){
        if(interstitialAd.isReady()){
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

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(GIFSplashActivity.this, GIFTapToStart_Activity.class);
                startActivity(intent);
                showAdThenNavigate();
            }
        }, 6000);




    }

}
