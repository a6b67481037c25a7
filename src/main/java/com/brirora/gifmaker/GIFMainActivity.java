/*
 * Home menu with a banner ad and a one-item grid that leads to the video list. onCreate creates
 * and starts loading an interstitial, loads the banner, then fills the grid. Tapping an item
 * stores its position in SelectionState.selectedIndex and starts GIFVideoListActivity. It then
 * either shows the interstitial, whose close finishes this screen, or finishes at once if no ad
 * has loaded, so the home screen leaves the back stack in both cases.
 */
package com.brirora.gifmaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.MenuGridAdapter;
import unnamed.SelectionState;

public class GIFMainActivity extends AppCompatActivity {
    private GridView gridView;
    InterstitialAd interstitialAd;



    private InterstitialAd createInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad ends this activity, which completes the navigation started before
                // show().
                finish();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load leaves isLoaded false, so showInterstitialOrFinish finishes
                // directly.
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
        // This must run after createInterstitial, which sets the field.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    public void showInterstitialOrFinish(){
        // isLoaded is false while the request is in flight or after a failure.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }else{
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        interstitialAd=createInterstitial();
        requestInterstitial();
        AdView mAdView=findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        initGrid();
    }

    void initGrid() {
        gridView = findViewById(R.id.gridEditItem);
        MenuGridAdapter adapter = new MenuGridAdapter(this, getTitles(), getIcons());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemClickHandler());
    }

    ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("Gif Video");
        return titles;
    }

    ArrayList<Integer> getIcons() {
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.ic_video_gif);
        return icons;
    }

    @Override
    public void onBackPressed() {
        // The StartApp SDK gets the back event first, then the default handling finishes this
        // screen.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    class ItemClickHandler implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent(GIFMainActivity.this, GIFVideoListActivity.class);
            // Set before startActivity so the list screen can read which menu item was chosen; the
            // only item gives 0.
            SelectionState.selectedIndex = position;
            startActivity(intent);
            // Runs after the next screen has been started, so this screen finishes behind it
            // whether or not an ad shows.
            showInterstitialOrFinish();
        }
    }
}
