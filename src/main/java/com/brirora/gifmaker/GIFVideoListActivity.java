/*
 * Lists the device's videos in a vertical RecyclerView below a banner ad. onCreate sets up the
 * layout and ad, then calls loadVideos. loadVideos queries MediaStore for external videos and adds
 * a VideoItem to videoList for each row whose file is over 10 bytes. The adapter is built over
 * that list only after loadVideos returns, so it starts with the full result. The query runs
 * synchronously on the thread that runs onCreate, between showing and dismissing the progress
 * dialog.
 */
package com.brirora.gifmaker;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import unnamed.VideoListAdapter;
import unnamed.VideoItem;
import com.google.android.gms.ads.AdRequest;

public class GIFVideoListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private VideoListAdapter videoAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Filled by loadVideos and then handed to VideoListAdapter, so it must be complete before the
     * adapter is created.
     */
    private ArrayList<VideoItem> videoList = new ArrayList<>();
    Cursor videoCursor;
    private VideoItem currentVideo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_list);

        //================Admob===============

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequestbanner = new AdRequest.Builder().build();
        adView.loadAd(adRequestbanner);

        //================Admob===============

        recyclerView = findViewById(R.id.rvImages);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        ProgressDialog pd = new ProgressDialog(this);
        pd.setTitle("Please Wait!!!");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();
        // Its return value is not used; the results arrive through videoList as a side effect.
        loadVideos(this);
        pd.dismiss();

        videoAdapter = new VideoListAdapter(videoList, this);
        recyclerView.setAdapter(videoAdapter);
    }

    /**
     * Each kept row becomes a VideoItem holding the file path and title columns.
     */
    private  ArrayList<String> loadVideos(Context c){

        String[] proj = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE};
        // With no selection or sort order, this asks for every external video row in the
        // provider's default order.
        videoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
        try {
            // An empty result leaves the cursor on no row, so the first read below throws. The
            // row's catch then skips it, and moveToNext ends the loop with videoList empty.
            videoCursor.moveToFirst();
            do {
                try {
                    videoCursor.getInt(videoCursor.getColumnIndex(proj[0]));
                    String filePath=videoCursor.getString(videoCursor.getColumnIndexOrThrow(proj[1]));
                    // File.length() is 0 for a path that does not exist, so missing files are
                    // skipped too; a 10-byte file is dropped and an 11-byte file is kept.
                    File file=new File(filePath);
                    // Skip empty or nearly empty files
                    if (file.length()>10) {
                        // A new VideoItem is made for each row, so list entries never share an
                        // object even though the field is reused.
                        currentVideo = new VideoItem();
                        currentVideo.setPath(filePath);
                        currentVideo.setTitle(videoCursor.getString(videoCursor.getColumnIndexOrThrow(proj[2])));
                        videoList.add(currentVideo);
                    }
                } catch (Exception e) {
                    // A failure while reading one row drops only that row and the loop moves on.
                    e.printStackTrace();
                }
            } while (videoCursor.moveToNext());
            videoCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
