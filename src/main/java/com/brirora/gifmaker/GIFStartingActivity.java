/*
 * Acts as the app's home screen. It loads an AdMob banner and an interstitial, prepares the app
 * directory and asks the media scanner to scan a file in it, and installs the bundled ffmpeg
 * binary into the app's data directory before wiring the two buttons. Each button starts the next
 * activity and then ends this one. It does so either by showing the loaded interstitial, whose
 * close callback calls finish, or by finishing at once.
 */
package com.brirora.gifmaker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import unnamed.FileCopier;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.StorageUtils;

public class GIFStartingActivity extends AppCompatActivity
{
    private ImageView startButton;
    private ImageView myVideoButton;

    InterstitialAd interstitialAd;
    /**
     * Only index 0 is read; it names both the asset to open and the file written under the app's
     * data directory.
     */
    String binaryNames[] = {
            "ffmpeg",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_starting);

        // loadInterstitial assigns the field itself and also returns it; it must run before
        // loadInterstitialRequest, which loads into whatever the field holds.
        interstitialAd=loadInterstitial();
        loadInterstitialRequest();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        startButton = findViewById(R.id.ivStart);
        myVideoButton = findViewById(R.id.ivMyVideo);

        scanTmpFile();

        this.installFfmpeg();

        this.startButton.setOnClickListener(new OpenMainListener());
        this.myVideoButton.setOnClickListener(new OpenMyVideoListener());
    }

    private void scanTmpFile()
    {
        StorageUtils.prepareDirectory(StorageUtils.appDirectory);

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Scans the fixed name tmp.x inside appDirectory, which prepareDirectory was asked to set
        // up on the line before.
        Uri contentUri = Uri.parse("file://" + StorageUtils.appDirectory + "/tmp.x");
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    // copy the bundled ffmpeg binary once, then make it executable
    private void installFfmpeg()
    {
        // The copy happens only when the file is missing, so an existing binary is never
        // overwritten; the checked path matches the copy target only while binaryNames[0] is
        // "ffmpeg".
        if ( !(new File("/data/data/com.brirora.gifmaker/ffmpeg").exists()) )
        {
            Log.e("in ifalready lb", "");
            InputStream ffmpegFileInputStream;
            String ffmpegFilePath = "/data/data/com.brirora.gifmaker/" + binaryNames[0];
            try
            {
                ffmpegFileInputStream = getAssets().open(binaryNames[0]);

                FileCopier copier = new FileCopier(ffmpegFileInputStream, ffmpegFilePath);
                copier.copy();
            }
            catch (IOException e)
            {
                // A failed copy is only logged, and the chmod below still runs.
                e.printStackTrace();
            }
        }

        try
        {
            // Runs on every launch, even when the copy was skipped, setting owner rwx and
            // group/other rx so the binary can be executed.
            Process oProcess = new ProcessBuilder("/system/bin/chmod", "755", "/data/data/com.brirora.gifmaker/ffmpeg").start();
            try
            {
                // Blocks until chmod exits, so the permission change is done before onCreate goes
                // on to attach the listeners.
                oProcess.waitFor();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            oProcess.destroy();
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case 6:
                // On denial, if read access is still missing, asks again with the same code 6, so
                // each further denial returns here and triggers another request.
                if (grantResults[0]!= PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)
                    {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,}, 6);
                    }
                }
                break;
            default:
                break;
        }
    }
    private InterstitialAd loadInterstitial()
    {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Closing the ad finishes this activity; the listeners have already started the
                // next screen, so the user lands there.
                finish();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                Log.e("Admob ad","adloaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        return interstitialAd;
    }
    private void loadInterstitialRequest() {

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
    }

    /**
     * Either path ends this activity: a shown ad ends it through onAdClosed, and an unloaded ad
     * ends it at once.
     */
    public void showInterstitialOrFinish()
    {
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            finish();
        }
    }

    class OpenMainListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The target activity is started before the ad so it sits beneath the interstitial and
            // is shown once the ad closes.
            startActivity(new Intent(GIFStartingActivity.this, GIFMainActivity.class));
            showInterstitialOrFinish();
        }
    }

    class OpenMyVideoListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            startActivity(new Intent(GIFStartingActivity.this, GIFMyVideoActivity.class));
            showInterstitialOrFinish();
        }
    }
    @Override
    public void onBackPressed()
    {
        // Lets the StartApp SDK act on the back press before the default handling runs.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }


}
