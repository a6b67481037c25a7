/*
 * Acts as the launch screen. On create it initialises the helper SDKs and requests storage and
 * camera permissions if they are missing. When ads are enabled it adds an AdMob banner and loads
 * an interstitial. It registers a receiver that closes the screen on an "ACTION_CLOSE" broadcast.
 * It also reports the first launch once and starts three background tasks that POST the package
 * name to an ad server and parse the JSON replies into AdData lists. Each task calls showAds on
 * the UI thread when it finishes. The first call that finds a successful, non-empty top list
 * builds a three-column grid of those apps. Tapping an app reports the click in the background and
 * opens its store page. Back shows the interstitial if it is loaded, otherwise the exit screen.
 */
package com.brirora.gifmaker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import unnamed.AppInitializer;
import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.InterstitialAd;

public class GIFTapToStart_Activity extends Activity
{
    /**
     * Stored in a private SharedPreferences file named after the package; true once the first
     * launch has been recorded.
     */
    private static String installPrefKey = "install_pref_infius";
    private Context appContext;
    private Activity activity;
    private InterstitialAd interstitialAd;
    private CloseReceiver closeReceiver;

    ImageView startImage;
    TextView privacyText;
    RecyclerView adRecyclerView;
    LinearLayout seeAllLayout;

    /**
     * Filled on background threads by the fetch methods; topAds is also the list the grid adapter
     * and click handler index into.
     */
    ArrayList<AdData> topAds = new ArrayList<>();
    ArrayList<AdData> bottomAds = new ArrayList<>();
    ArrayList<AdData> allAds = new ArrayList<>();

    /**
     * Set only from the "success" field of the top-ads reply; it stays 0 until that reply parses,
     * so showAds builds nothing before then.
     */
    int adsStatus = 0;
    /**
     * Holds the body of the most recent report request; it is only written.
     */
    String lastResponse = "";

    /**
     * Builds a request carrying a test-device entry and loads the interstitial with it; it is
     * called only after the ad unit id and listener are set.
     */
    private void requestTestAd()
    {
        String deviceId = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceId)
                .build();

        interstitialAd.loadAd(adRequest);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppInitializer.with(GIFTapToStart_Activity.this).start();
        setContentView(R.layout.cf_taptostartactivity);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        // save context
        appContext = this;
        activity =  this;

        // check and request startup permissions if not granted already
        if ((android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) && (!hasRequiredPermissions()))
        {
            requestStartupPermissions();
        }

        // setup AdMob interstitial ad
        interstitialAd = new InterstitialAd(this);
        if (GIFConstActivity.adsEnabled)
        {
            try
            {
                // banner from admob starts
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getString(R.string.admob_banner_id));

                // The banner goes into the same RelativeLayout that showAds later adds the ad grid
                // to.
                RelativeLayout layout = findViewById(R.id.adView);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // banner from admob ends

                // interstitial from admob starts here!!!
                interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));

                interstitialAd.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdClosed()
                    {
                        // Closing the interstitial, which onBackPressed shows, opens the exit
                        // screen instead of returning here.
                        Intent intent = new Intent(appContext, GIFAdViewExitActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });

                requestTestAd();
                // interstitial from admob ends here!!!
            }
            catch (Exception e)
            {
            }
        }

        setupViews();
    }

    private void setupViews()
    {
        // start button
        startImage = findViewById(R.id.lin_start);
        startImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The return value is not used: GIFStartingActivity is started whether or not the
                // permission is granted yet.
                checkStoragePermission();
                Intent intent = new Intent(GIFTapToStart_Activity.this, GIFStartingActivity.class);
                StartAppAd.showAd(GIFTapToStart_Activity.this);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // register close receiver
        IntentFilter filter = new IntentFilter("ACTION_CLOSE");
        closeReceiver = new CloseReceiver();
        // Paired with unregisterReceiver in onDestroy; each registration here needs exactly that
        // one release.
        registerReceiver(closeReceiver, filter);

        // report install on first run
        if (!markFirstLaunch())
        {
            ReportAppOpenTask task = new ReportAppOpenTask();
            task.execute();
        }

        // initiate asynchronous tasks to fetch data from adServer
        FetchTopAdsTask fetchTopAdsTask = new FetchTopAdsTask();
        fetchTopAdsTask.execute();
        FetchBottomAdsTask fetchBottomAdsTask = new FetchBottomAdsTask();
        fetchBottomAdsTask.execute();
        FetchAllAdsTask fetchAllAdsTask = new FetchAllAdsTask();
        fetchAllAdsTask.execute();

        GIFAppRater.onAppLaunched(appContext);
    }

    // check and request storage permission
    public boolean checkStoragePermission()
    {
        // Below API 23 permissions are not requested at runtime, so the method reports true.
        // Request code 1 is shared with the startup request and handled in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 1);
                return false;
            } else
            {
                return true;
            }
        }
        else
        {
            return true;
        }
    }

    /**
     * Reads the flag and then sets it: on a first run it reads false, writes true and returns
     * false; every later run returns true. commit writes synchronously.
     */
    private boolean markFirstLaunch()
    {
        // create shared preferences
        String appPackageName = appContext.getPackageName();
        SharedPreferences pref = appContext.getSharedPreferences(appPackageName, Context.MODE_PRIVATE);

        // read pref to see if this is the first launch
        boolean installed = pref.getBoolean(installPrefKey, false);

        // if this is first install (run); create the pref
        if (!installed)
        {
            pref.edit().putBoolean(installPrefKey, true).commit();
        }

        // return
        return installed;
    }

    // called to handle situations when no ads are available for displaying
    private void onAdsUnavailable()
    {
        // nothing to do here for now
    }

    // called to display the fetched ads on the view
    private void showAds()
    {
        // Three conditions must all hold. For example, the top reply gave success 1 with 6 items
        // and no grid exists yet, so the grid is built. Later calls find adRecyclerView set and
        // take the else branch.
        boolean showAds = (adsStatus == 1);
        showAds = showAds && (topAds.size() > 0);
        showAds = showAds && (adRecyclerView == null);

        if(showAds)
        {
            /**********************************************
             * attach to relative layout
             **********************************************/
            RelativeLayout layout = findViewById(R.id.adView);
            LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.cf_adview_layout, null);
            layout.addView(view);


            /**********************************************
             * setup text view
             **********************************************/
              privacyText = view.findViewById(R.id.txt_start_privacy);
            // The link text is rendered from HTML held in GIFConstActivity.adLinkHtml.
            Spanned spanned = Html.fromHtml(GIFConstActivity.adLinkHtml);
            privacyText.setText(spanned);
            privacyText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(appContext, GIFPrivacyPolicyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });


            /**********************************************
             * setup see all link
             **********************************************/
            seeAllLayout = view.findViewById(R.id.lin_see_all);
            seeAllLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GIFConstActivity.developerUrl)));
                }
            });


            /**********************************************
             * setup ad recyclerview
             **********************************************/
            adRecyclerView = view.findViewById(R.id.ad_recycle_view);
            adRecyclerView.setHasFixedSize(true);
            // Freezes layout and scrolling of the grid.
            adRecyclerView.setLayoutFrozen(true);

            GridLayoutManager mLayoutManager;
            // Three columns, so a list of 12 top ads fills 4 rows.
            mLayoutManager = new GridLayoutManager(GIFTapToStart_Activity.this, 3);
            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

            adRecyclerView.setLayoutManager(mLayoutManager);
            AdViewAdapter adapter = new AdViewAdapter(appContext, topAds);
            adRecyclerView.setAdapter(adapter);

            GIFItemClickSupport.get(adRecyclerView).setOnItemClickListener(new GIFItemClickSupport.OnItemClickListener()
            {
                @Override
                public void onItemClick(RecyclerView parent, int position, View v)
                {
                    // The position indexes topAds, the same list the adapter was given.
                    openApp(topAds.get(position).getAppName(), topAds.get(position).getPackageName());
                }
            });
        }
        else
        {
            onAdsUnavailable();
        }
    }

    // network functions starts here!!!
    private void fetchTopAds()
    {
        // Runs on a background thread. It POSTs the package name as a form field, reads the body,
        // and sets adsStatus from "success". Any missing key throws JSONException, which is
        // swallowed, so the entries parsed before a bad one stay in the list.
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/get12adsnew.php");

        try
        {
            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity resEntity = response.getEntity();
            String res = EntityUtils.toString(resEntity);
            Log.i("Response : ", "" + res);

            JSONObject resObj = new JSONObject(res);
            // If "success" is missing, the exception skips this assignment and adsStatus keeps its
            // previous value.
            adsStatus = resObj.getInt("success");
            if(adsStatus == 1)
            {
                JSONArray resData = resObj.getJSONArray("data");
                for (int i = 0; i < resData.length(); ++i)
                {
                    JSONObject obj = resData.getJSONObject(i);
                    String appName = obj.getString("app_name");
                    String packageName = obj.getString("package_name");
                    String iconUrl = obj.getString("app_icon");

                    AdData adData = new AdData();
                    adData.setAppName(appName);
                    adData.setPackageName(packageName);
                    adData.setIconUrl(iconUrl);

                    topAds.add(adData);
                    // The static AdData.topAds is pointed at this same list on each append.
                    AdData.setTopAds(topAds);
                }
            }
        }
        catch (ClientProtocolException e)
        {
        }
        catch (IOException | JSONException e)
        {
        }
    }

    /**
     * Same endpoint and parsing as fetchTopAds, but the status stays local, so this reply never
     * changes adsStatus or the showAds decision.
     */
    private void fetchBottomAds()
    {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/get12adsnew.php");

        try
        {
            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity resEntity = response.getEntity();
            String res = EntityUtils.toString(resEntity);
            Log.i("Response : ", "" + res);

            JSONObject resObj = new JSONObject(res);
            int status = resObj.getInt("success");

            if(status == 1)
            {
                JSONArray resData = resObj.getJSONArray("data");
                for (int i = 0; i < resData.length(); ++i)
                {
                    JSONObject obj = resData.getJSONObject(i);
                    String appName = obj.getString("app_name");
                    String packageName = obj.getString("package_name");
                    String iconUrl = obj.getString("app_icon");

                    AdData adData = new AdData();
                    adData.setAppName(appName);
                    adData.setPackageName(packageName);
                    adData.setIconUrl(iconUrl);

                    bottomAds.add(adData);
                    AdData.setBottomAds(bottomAds);
                }
            }
        }
        catch (ClientProtocolException e)
        {
        }
        catch (IOException | JSONException e)
        {
        }
    }


    /**
     * Uses a different endpoint and fills allAds; the status is local here as well.
     */
    private void fetchAllAds()
    {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/getalladsnew.php");

        try
        {
            List nameValuePairs = new ArrayList(11);
            nameValuePairs.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity resEntity = response.getEntity();
            String res = EntityUtils.toString(resEntity);
            Log.i("Response : ", "" + res);

            JSONObject resObj = new JSONObject(res);
            int status = resObj.getInt("success");
            if(status == 1)
            {
                JSONArray resData = resObj.getJSONArray("data");
                for (int i = 0; i < resData.length(); ++i)
                {
                    JSONObject obj = resData.getJSONObject(i);
                    String appName = obj.getString("app_name");
                    String packageName = obj.getString("package_name");
                    String iconUrl = obj.getString("app_icon");

                    AdData adData = new AdData();
                    adData.setAppName(appName);
                    adData.setPackageName(packageName);
                    adData.setIconUrl(iconUrl);

                    allAds.add(adData);
                    AdData.setAllAds(allAds);
                }
            }
        }
        catch (ClientProtocolException e)
        {
        }
        catch (IOException | JSONException e)
        {
        }
    }

    /**
     * Posts this package, the clicked package and ad type "1", then keeps the reply in
     * lastResponse; network errors are ignored.
     */
    private void reportAdClick(String packageName)
    {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/updatedownloadcount.php");

        try
        {
            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("frompackagename", appContext.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", packageName));
            nameValuePairs.add(new BasicNameValuePair("adtype", "1"));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity resEntity = response.getEntity();
            lastResponse = EntityUtils.toString(resEntity);
            Log.i("Response : ", "" + lastResponse);
        }
        catch (ClientProtocolException e)
        {
        }
        catch (IOException e)
        {
        }
    }

    /**
     * Same endpoint as reportAdClick but sends only this package's name; it is reached only on the
     * first launch.
     */
    private void reportAppOpen()
    {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/updatedownloadcount.php");

        try
        {
            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity resEntity = response.getEntity();
            lastResponse = EntityUtils.toString(resEntity);
            Log.i("Response : ", "" + lastResponse);
        }
        catch (ClientProtocolException e)
        {
        }
        catch (IOException e)
        {
        }
    }

    // network functions ends here!!!
    private void openApp(String appName, String packageName)
    {
        // The click report runs in the background and does not delay opening the store page.
        ReportClickTask reportClickTask = new ReportClickTask();
        reportClickTask.execute(packageName);

        // open the app's store page
        try
        {
            // The market scheme opens a store app. If no activity handles it,
            // ActivityNotFoundException falls back to the web store page for the same package id.
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException anfe)
        {
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so back never simply finishes this screen; it leads either to the
        // interstitial or to the exit screen.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            // no interstitial ready: show the exit screen
            startActivity(new Intent(appContext, GIFAdViewExitActivity.class));
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // unregister close receiver
        unregisterReceiver(closeReceiver);
    }

    /**
     * Binds ad entries to grid cells. It keeps a reference to the list it is given and delegates
     * creation and binding to the two helper methods.
     */
    public class AdViewAdapter extends RecyclerView.Adapter<GIFAdViewHolder>
    {
        ArrayList<AdData> ads = new ArrayList<>();
        Context context;

        @Override
        public void onBindViewHolder(GIFAdViewHolder holder, int position)
        {
            bindAdView(holder, position);
        }

        @Override
        public GIFAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return inflateViewHolder(parent, viewType);
        }

        public AdViewAdapter(Context ctx, ArrayList<AdData> adItems)
        {
            ads = adItems;
            context = ctx;
        }

        public GIFAdViewHolder inflateViewHolder(ViewGroup parent, int viewType)
        {
            // create view object
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_adview_listitem, parent, false);

            // create and return view holder
            return new GIFAdViewHolder(v);
        }

        public void bindAdView(GIFAdViewHolder adViewHolder, final int position)
        {
            AdData data = ads.get(position);

            String url =data.getIconUrl();
            // Picasso fetches the icon asynchronously from the reply's URL into the holder's icon
            // view.
            Picasso.with(context).load(url).into(adViewHolder.icon);
            adViewHolder.name.setText(data.getAppName());
            // setTextSize with a bare float uses scaled-pixel units, here 12sp.
            adViewHolder.name.setTextSize(12);
        }

        @Override
        public int getItemCount()
        {
            return ads.size();
        }
    }

    /**
     * Holds one ad entry with fields defaulting to empty strings. The static lists are replaced by
     * the setters with the activity's own lists, so they alias the lists of the instance that
     * fetched last.
     */
    static public class AdData
    {
        String appName = "";
        String packageName = "";
        String iconUrl = "";

        static public ArrayList<AdData> topAds = new ArrayList<>();
        static public ArrayList<AdData> allAds = new ArrayList<>();
        static public ArrayList<AdData> bottomAds = new ArrayList<>();

        static public void setAllAds(ArrayList<AdData> ads)
        {
            allAds = ads;
        }

        static public void setTopAds(ArrayList<AdData> ads)
        {
            topAds = ads;
        }

        public String getAppName()
        {
            return appName;
        }

        public void setAppName(String appName)
        {
            this.appName = appName;
        }

        public String getPackageName()
        {
            return packageName;
        }

        public void setPackageName(String packageName)
        {
            this.packageName = packageName;
        }

        public String getIconUrl()
        {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl)
        {
            this.iconUrl = iconUrl;
        }

        public static ArrayList<AdData> getBottomAds()
        {
            return bottomAds;
        }

        public static void setBottomAds(ArrayList<AdData> bottomAds)
        {
            AdData.bottomAds = bottomAds;
        }
    }

    /**
     * The fetch runs off the UI thread in doInBackground; onPostExecute runs on the UI thread,
     * which showAds needs because it touches views.
     */
    class FetchTopAdsTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            fetchTopAds();

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            showAds();
        }
    }

    /**
     * Same pattern as FetchTopAdsTask. Its showAds call can only build the grid if the top reply
     * has already set adsStatus.
     */
    class FetchBottomAdsTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            fetchBottomAds();

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            showAds();
        }
    }

    class FetchAllAdsTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            fetchAllAds();

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            showAds();
        }
    }

    /**
     * Receives the clicked package name as params[0] from openApp and reports it off the UI
     * thread.
     */
    class ReportClickTask extends AsyncTask<String, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params)
        {
            reportAdClick(params[0]);

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
        }
    }

    class ReportAppOpenTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            reportAppOpen();

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
        }
    }

    /**
     * Finishes this activity when an "ACTION_CLOSE" broadcast arrives, letting other screens close
     * it.
     */
    class CloseReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.e("FirstReceiver", "FirstReceiver");

            if (intent.getAction().equals("ACTION_CLOSE"))
            {
                finish();
            }
        }
    }

    /**
     * Returns true only when both storage write and camera are granted.
     */
    private boolean hasRequiredPermissions()
    {
        int storeResult = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraResult = ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA);

        return (storeResult == PackageManager.PERMISSION_GRANTED &&
                cameraResult == PackageManager.PERMISSION_GRANTED);
    }

    // request startup permissions
    private void requestStartupPermissions()
    {
        // Uses request code 1, the same code as checkStoragePermission, so both kinds of result
        // arrive at case 1 below.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        }, 1);
    }

    // permission callback
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            case 1:
                // The first result must be granted and, if a second exists, it must be too. A
                // storage-only request yields one result, while the startup request yields two,
                // one for storage and one for camera.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED))
                {
                    Toast.makeText(appContext, "Permission Granted.", Toast.LENGTH_SHORT).show();
                } else
                {
                    Toast.makeText(appContext, "Permission Denied.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // check permission activity callback
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case 1:
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if(Settings.canDrawOverlays(this))
                    {
                    }
                }
                break;
        }
    }
}
