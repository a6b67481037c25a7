/*
 * Shows the privacy policy page in a WebView with JavaScript enabled, under a progress dialog that
 * stays up until the first page finishes loading. Links tapped inside the page load in the same
 * WebView instead of leaving the app. Load errors appear in one reusable alert dialog whose OK
 * button only closes it. The progress dialog is dismissed again on destroy in case the page never
 * finished.
 */
package com.brirora.gifmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class GIFPrivacyPolicyActivity extends Activity 
{
    private WebView webView;
    private ProgressDialog progressDialog;
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cf_privacy_policy_activity);
        this.webView = findViewById(R.id.webview);
         // Set JavaScript enabled
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Created once and reused by every error callback; it is final so the anonymous client can
        // capture it.
        final AlertDialog errorDialog = new AlertDialog.Builder(this).create();
        // Shown before loadUrl so it covers the whole first load.
        progressDialog = ProgressDialog.show(GIFPrivacyPolicyActivity.this, "Please Wait...", "Loading...");
        
         // WebViewClient allows you to handle onPageFinished(), onReceivedError() etc. events
        this.webView.setWebViewClient(new WebViewClient() {
          // Load clicked links in this WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          Log.i("Main", "Processing webview url click...");
          view.loadUrl(url);
          // Returning true marks the URL as handled here, so the WebView does not pass it to
          // another app.
          return true;
        }
     
        @Override
        public void onPageFinished(WebView view, String url) {
          Log.i("Main", "Finished loading URL: " +url);
          // onPageFinished fires for every page, including tapped links and redirects, and the
          // check makes the later calls do nothing.
          if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        }
         
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
          Log.e("Main", "Error: " + description);
          errorDialog.setTitle("Error");
          errorDialog.setMessage(description);
          errorDialog.setButton("OK", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
            // Returning with no other action lets the button simply close the dialog.
            return;
            }
          });
          errorDialog.show();
        }
       });
        /* load a web page */
        this.webView.loadUrl(GIFConstActivity.privacyPolicyUrl);
         
        }
    @Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

    @Override
	protected void onDestroy() {
		// Dismissing here stops the dialog from outliving the activity's window when loading never
		// finished.
		progressDialog.dismiss();
		super.onDestroy();
	}
     
    }
