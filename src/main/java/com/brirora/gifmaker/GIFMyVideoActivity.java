/*
 * Lists the GIF files saved in the 'GIF Maker' folder on external storage in a vertical
 * RecyclerView, with a banner ad above it. onCreate creates the folder when it is absent and scans
 * it once. Each file whose extension contains 'gif' is wrapped in a GifItem, and the list goes to
 * GifListAdapter. The list is built only at creation, so files added later appear only after the
 * screen is recreated.
 */
package com.brirora.gifmaker;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import unnamed.GifItem;
import unnamed.GifListAdapter;

public class GIFMyVideoActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private GifItem item;
    private GifListAdapter adapter;
    private ArrayList<GifItem> items = new ArrayList<>();
    File videoFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        AdView mAdView=findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        recyclerView = findViewById(R.id.rvImages);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The same folder path is used on every run; mkdirs below creates it along with any
        // missing parents.
        videoFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/GIF Maker");
        Log.e("PATH", videoFolder.getPath());

        if (!videoFolder.exists()) {
            if (!videoFolder.mkdirs()) {
                // The scan still runs after this message; listFiles then returns null, and the
                // 'Data Not Found' message follows as well.
                Toast.makeText(this, "Folder is not created,,Please try again!!!", Toast.LENGTH_SHORT).show();
            }
        }
        // listFiles returns null when the folder is missing, unreadable or not a directory, so a
        // null result and an empty folder both go to the else branch.
        File[] fileList = videoFolder.listFiles();
        if (fileList != null && fileList.length > 0) {
            items.clear();

            for (File file : fileList) {
                String filePath = file.getAbsolutePath();
                // The split is on literal dots, so for '/storage/emulated/0/GIF Maker/clip.gif'
                // the last piece is 'gif'; the check is case-sensitive, so '.GIF' is skipped.
                String[] extArray = filePath.split("\\.");
                String ext = extArray[extArray.length - 1];

                if (ext.contains("gif")) {
                    item = new GifItem();
                    item.setPath(filePath);
                    items.add(item);
                }
            }
            // The adapter is attached only when the folder had at least one entry; otherwise the
            // RecyclerView is left without one.
            adapter = new GifListAdapter(items, this);
            recyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(this, "Data Not Found!!!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // The StartApp SDK gets the back event first, then the default handling finishes this
        // screen.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
