/*
 * Plays the one video whose path arrives as the intent extra "key", with a play/pause button and a
 * seek bar, and turns it into a GIF on request. After playback starts, ProgressUpdater reposts
 * itself on the Handler every 100 ms to sync the seek bar and elapsed-time text. Touching the seek
 * bar cancels that loop, and releasing it seeks and restarts it. The convert button runs
 * ConvertTask, which writes the GIF in the background, opens GIFMyVideoActivity and leaves through
 * showAdThenFinish. The interstitial is requested in onCreate so it may already be loaded by then.
 */
package com.brirora.gifmaker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import java.util.Date;

import unnamed.GifConverter;
import unnamed.GifUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GifActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{

    private String videoPath;
    private VideoView video;
    private ImageView play;
    private ImageView convert;
    /**
     * Built with no arguments on the main thread while the activity is constructed, so posted
     * runnables run on that thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks can cancel every pending post of it.
     */
    private Runnable progressUpdater = new ProgressUpdater();
    private SeekBar seekbar;
    private TextView durationText;

    //================ads========================
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gif);

        //Admob Ad
        interstitialAd = createInterstitialAd();
        loadAd();

        //=====================Admob=========
       AdView adView = findViewById(R.id.adView);
        AdRequest adRequestbanner = new AdRequest.Builder().build();
        adView.loadAd(adRequestbanner);
        //=====================================

        initViews();

    }
    private InterstitialAd createInterstitialAd() {
        // Also assigns the field directly; onCreate then assigns the same returned object again.
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is only passed on to super with no retry, so showAdThenFinish will
                // then finish at once.
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.e("Admob ad", "adloaded");
            }

            @Override
            public void onAdOpened() {
            }

            // The ad was shown in place of finishing, so closing it finishes this activity.
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        return interstitialAd;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Finishes at once only when no ad is ready. Otherwise the ad is shown and the activity
     * finishes when it closes.
     */
    public void showAdThenFinish(){
        //Show the ad, otherwise finish
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();

        } else
        {
            //Not loaded.
            finish();
        }
    }


    public void initViews(){
        video=findViewById(R.id.vvVideoView);
        play=findViewById(R.id.btnvideoPlay);
        seekbar=findViewById(R.id.seekVideo);
        durationText=findViewById(R.id.txtDuration);
        // The convert button uses the btnMute id, and onClick routes that id to ConvertTask.
        convert=findViewById(R.id.btnMute);
        seekbar.setOnSeekBarChangeListener(this);
        convert.setOnClickListener(this);
        play.setOnClickListener(this);
        // Must run before Uri.parse, since videoPath stays null until readVideoPath sets it.
        readVideoPath();
        Uri videoUri=Uri.parse(videoPath);
        video.setVideoURI(videoUri);

    }

    /**
     * The icon set shows what the next tap does: the play icon after pausing and the pause icon
     * after starting.
     */
    public void togglePlayback() {
        if (video.isPlaying()) {
            video.pause();
            play.setBackgroundResource(R.drawable.ic_movie_play);
        } else {
            play.setBackgroundResource(R.drawable.ic_movie_pause);
            startPlayback();
        }
    }

    private void startPlayback(){
        video.start();
        scheduleProgressUpdate();
    }

    private void scheduleProgressUpdate() {
        // The first update comes 100 ms after playback starts; later ones are reposted by the
        // updater itself.
        handler.postDelayed(progressUpdater, 100);
    }

    public void readVideoPath(){
        Intent passedValue=getIntent();
        Bundle extras=passedValue.getExtras();
        // Callers must put the video's path as a string extra named "key".
        videoPath=extras.getString("key");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the updater during a drag so it does not move the thumb away from the user's
        // finger.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        // Progress is in milliseconds, because the updater sets the max to the duration and the
        // progress to the position; a thumb left at 5000 seeks to 5 s.
        video.seekTo(seekbar.getProgress());
        // Restarts the update loop even when the video is paused.
        scheduleProgressUpdate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnvideoPlay:
                togglePlayback();
                break;
            case R.id.btnMute:
               // Each tap makes a new task, because an AsyncTask instance can be executed only
               // once.
               new ConvertTask().execute();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starts GIFMainActivity before the default back handling closes this one.
        Intent intent=new Intent(this,GIFMainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Ends the updater loop that startPlayback began.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    // Updates the seek bar and elapsed time every 100 ms
    class ProgressUpdater implements Runnable {
        @Override
        public void run() {
            seekbar.setProgress(video.getCurrentPosition());
            seekbar.setMax(video.getDuration());
            // Reposting itself keeps the loop alive until removeCallbacks cancels it.
            handler.postDelayed(this, 100);
            durationText.setText(""+GifUtils.formatDuration(video.getCurrentPosition()));
        }
    }


    class ConvertTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set on the background thread in doInBackground and read there only.
         */
        private String outputPath;
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the dialog is showing
            // during the conversion.
            progressDialog = new ProgressDialog(GifActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The name comes from the time to the second, using a 24-hour HH.
            // Two runs in the same second get the same path.
            outputPath = GifUtils.rootPath + GifUtils.appFolder + "/Gif" + DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString() + ".gif";
            // The conversion blocks this background thread, and onPostExecute runs on the main
            // thread only after it returns.
            GifConverter.convert(videoPath, outputPath);
            System.out.println("input = " + videoPath);
            System.out.println("output = " + outputPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();

            // GIFMyVideoActivity is started first. This activity finishes here, or when the
            // interstitial shown instead closes.
            startActivity(new Intent(GifActivity.this,GIFMyVideoActivity.class));
            showAdThenFinish();
            Toast.makeText(GifActivity.this, "Done", Toast.LENGTH_LONG).show();


        }

    }

}
