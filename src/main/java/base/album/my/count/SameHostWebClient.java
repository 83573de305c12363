/*
 * Keeps a WebView on the host of WebLinks.homeUrl; navigation elsewhere is reported as overridden,
 * so the WebView does not load it.
 */
package base.album.my.count;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SameHostWebClient extends WebViewClient {
    @Override
    @SuppressLint({"NewApi"})
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The request form reduces to its URL string and reuses the same host check.
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        boolean isOtherHost;
        try {
            String host1 = Uri.parse(str).getHost();
            String host2 = Uri.parse(WebLinks.homeUrl).getHost();
            // A missing host on either side counts as foreign, as does any parse exception below.
            if (host1 == null || host2 == null || !host1.equals(host2)) {
                isOtherHost = true;
            } else {
                isOtherHost = false;
            }
            return isOtherHost;
        } catch (Exception e) {
            return true;
        }
    }
}
