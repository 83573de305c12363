/*
 * Sets the about layout and fills the name-and-version line from the package manager. It then
 * loads WebLinks.homeUrl in a WebView whose SameHostWebClient decides which links followed from
 * the page may load.
 */
package com.bramerel.vault.secret.hide.calculator.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import base.album.my.count.SameHostWebClient;
import base.album.my.count.WebLinks;

import com.bramerel.vault.secret.hide.calculator.R;

/**
 * The app's name and version, and its home page, where links to other hosts stay blocked.
 */
public class AboutActivity extends SimpleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        PackageManager packageManager = getPackageManager();
        try {
            TextView nameVersion = findViewById(R.id.about_name_version);
            // The label and versionName fill the two placeholders of about_name_version. If the
            // package lookup fails, the stack trace is printed and the text keeps the layout's
            // value.
            nameVersion.setText(getString(R.string.about_name_version, packageManager.getApplicationLabel(getApplicationInfo()),
                    packageManager.getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        WebView webView = findViewById(R.id.about_web_view);
        // The client is set before loadUrl, so it is in place for every link followed from the
        // loaded page.
        webView.setWebViewClient(new SameHostWebClient());
        webView.loadUrl(WebLinks.homeUrl);
    }
}
