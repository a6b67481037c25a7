/*
 * Exit confirmation screen that asks whether to leave the app and shows a three-column grid of
 * promoted apps. The ad list comes from the shared store on GIFTapToStart_Activity.AdData. When
 * that store is empty, AdLoadTask posts this app's package name to the ad service off the main
 * thread, parses the JSON reply into AdData entries, saves them back into the store and then
 * builds the grid. Tapping a grid item starts TrackClickTask to report the click in the background
 * and opens the store page for that package. Yes closes the app's activities, No returns to the
 * tap-to-start screen, and Back does nothing.
 */
package com.brirora.gifmaker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;

public class GIFAdViewExitActivity  extends Activity implements View.OnClickListener {

    TextView privacyText;
    Button yesButton,noButton;
    RecyclerView adRecyclerView;
    private Context context;
    /**
     * Ads backing the grid; initViews and showAdList replace it with the shared store's list, and
     * fetchAds appends to it.
     */
    ArrayList<GIFTapToStart_Activity.AdData> adList = new ArrayList<>();
    /**
     * Last 'success' value read from the ad service reply; it stays 0 until a reply is parsed, and
     * only 1 leads to ads being read.
     */
    int success=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cf_adview_layout_exit);
        context=this;

        initViews();
    }

    private void initViews() {
        privacyText=this.findViewById(R.id.txt_exit_privacy);
        // fromHtml renders the anchor markup as styled text, and the click listener below opens
        // the in-app policy screen when the view is tapped.
        Spanned spanned = Html.fromHtml(GIFConstActivity.adLinkHtml);
        privacyText.setTextColor(Color.WHITE);
        privacyText.setText(spanned);
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, GIFPrivacyPolicyActivity.class);
                // CLEAR_TOP reuses a policy screen already in the back stack and drops the
                // activities above it, instead of stacking a second copy.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });


        yesButton=this.findViewById(R.id.btnyes);
        noButton=this.findViewById(R.id.btnno);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        // Ads cached by an earlier screen are shown at once; only an empty cache triggers a
        // network fetch.
        adList = GIFTapToStart_Activity.AdData.getBottomAds();
        if (adList.size() > 0)
        {
            showAdList();
        }
        else
        {
            new AdLoadTask().execute();
        }

    }



    /**
     * finishAffinity needs API 16, which this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btnyes:
                // The broadcast goes out first so components listening for ACTION_CLOSE can close,
                // then finishAffinity finishes this activity and those below it in the task with
                // the same affinity.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finishAffinity();
                break;

            case R.id.btnno:
                Intent intent = new Intent(context,GIFTapToStart_Activity.class);
                // With CLEAR_TOP, an existing tap-to-start instance is brought forward and
                // everything above it, including this screen, is finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }


    //-------------------for adview-----------------------------//

    class AdLoadTask extends  AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The blocking HTTP request runs here because Android refuses network calls on the
            // main thread.
            fetchAds();
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the RecyclerView can be built here; it
            // also runs when fetchAds stored nothing, and then showAdList takes its empty branch.
            showAdList();
        }
    }

    private void showAdList()
    {
        // The list is read from the shared store again because fetchAds saves its results there
        // through setBottomAds.
        adList = GIFTapToStart_Activity.AdData.getBottomAds();
        if (adList.size() > 0)
        {
            adRecyclerView = this.findViewById(R.id.ad_exit_recycle_view);
            adRecyclerView.setHasFixedSize(true);
            // Freezing stops scrolling and layout passes of the grid once it is set up.
            adRecyclerView.setLayoutFrozen(true);
            // Three columns, so 7 ads fill rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            adRecyclerView.setLayoutManager(gridLayoutManager);
            AdViewAdapter adViewAdapter = new AdViewAdapter(context, adList);
            adRecyclerView.setAdapter(adViewAdapter);

            GIFItemClickSupport.get(adRecyclerView).setOnItemClickListener(new GIFItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    // position indexes adList, which is the same list the adapter was given, so
                    // the tapped cell and the opened package match.
                    openAppStore(adList.get(position).getAppName(), adList.get(position).getPackageName());
                }
            });

        } else
        {
            onNoAdsAvailable();

        }
    }

    private void onNoAdsAvailable()
    {
        // Nothing is shown when no ads are available
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on the exit screen
    }

    public class AdViewAdapter extends RecyclerView.Adapter<GIFAdViewHolder>
    {
        ArrayList<GIFTapToStart_Activity.AdData> ads = new ArrayList<>();
        Context context;

        public AdViewAdapter(Context context, ArrayList<GIFTapToStart_Activity.AdData> adArray)
        {
            // This keeps a reference to the caller's list rather than a copy, so the adapter shows
            // whatever that list holds.
            ads = adArray;
            this.context = context;
        }

        @Override
        public GIFAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cf_adview_listitem_exit, parent, false);
            return new GIFAdViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GIFAdViewHolder holder, int position) {
            GIFTapToStart_Activity.AdData ad = ads.get(position);
            // Picasso loads the icon URL off the main thread and sets the image into the holder's
            // ImageView when it arrives.
            Picasso.with(context).load(ad.getIconUrl()).into(holder.icon);
            holder.name.setText(ad.getAppName());
            holder.name.setTextSize(12f);

        }



        @Override
        public int getItemCount() {
            return ads.size();
        }
    }
    /**
     * Reports a store click by posting this app's package, the clicked package and a fixed adtype
     * field. The call blocks, so it runs only from TrackClickTask, and protocol or I/O failures
     * are caught so the store still opens.
     */
    private void trackDownload(String packageName)
    {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/updatedownloadcount.php");
        try
        {
            List<NameValuePair> namepair = new ArrayList<NameValuePair>();
            namepair.add(new BasicNameValuePair("frompackagename", context.getPackageName()));
            namepair.add(new BasicNameValuePair("clickedpackagename", packageName));
            namepair.add(new BasicNameValuePair("adtype", "2"));
            httpPost.setEntity(new UrlEncodedFormEntity(namepair));

            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity responseEntity = response.getEntity();
            String res = EntityUtils.toString(responseEntity);

            Log.i("Response : ",res+"");

        }
        catch (ClientProtocolException e)
        {

        }
        catch (IOException e)
        {

        }
    }


    private void openAppStore(String appName, String packageName)
    {
        // Tracking starts in the background before the store intent and is not awaited.
        new TrackClickTask().execute(packageName);
        try
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe)
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
    class TrackClickTask extends  AsyncTask<String, Void, Void>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(String... params)
        {
            // params[0] is the package name passed by openAppStore.
            trackDownload(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

        }
    }
    /**
     * Posts this app's package name and expects JSON shaped like {success:1, data:[{app_name,
     * app_desc, package_name, app_icon}, ...]}. Each entry becomes an AdData appended to adList,
     * and the store is updated after every entry, so an error partway keeps the entries read so
     * far. Any HTTP, I/O or JSON failure ends the method without a message.
     */
    private void fetchAds()
    {
        JSONObject jsonObject;
        JSONArray jsonArray;
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/getalladsnew.php");
        try
        {
            List<NameValuePair> namepair = new ArrayList<NameValuePair>(3);
            namepair.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(namepair));

            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity responseEntity = response.getEntity();
            String res = EntityUtils.toString(responseEntity);
            Log.i("Response : ",res);
            jsonObject = new JSONObject(res);

            // getInt throws JSONException when 'success' is missing, which ends the fetch with
            // nothing added.
            success = jsonObject.getInt("success");

            if (success == 1)
            {
                jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    // The jsonObject variable is reused for each array element, since the
                    // top-level object is no longer needed once 'data' has been read.
                    jsonObject = jsonArray.getJSONObject(i);
                    String appName = jsonObject.getString("app_name");
                    String desc = jsonObject.getString("app_desc");
                    String packageName = jsonObject.getString("package_name");
                    String iconUrl = jsonObject.getString("app_icon");
                    GIFTapToStart_Activity.AdData adData = new GIFTapToStart_Activity.AdData();
                    adData.setAppName(appName);
                    adData.setPackageName(packageName);
                    adData.setIconUrl(iconUrl);
                    adList.add(adData);
                    GIFTapToStart_Activity.AdData.setBottomAds(adList);

                }

            }

        } catch (ClientProtocolException e)
        {

        } catch (IOException | JSONException e)
        {

        }
    }

}
