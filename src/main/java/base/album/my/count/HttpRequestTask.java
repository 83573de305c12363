/*
 * Sends one HTTPS request with a given method and headers on whatever thread runs it, then
 * discards the response. The constructor stores the url, method and header object. run opens the
 * connection, applies fixed timeouts, copies each header, and writes a body only when one is set.
 * It then reads the status to complete the exchange.
 */
package base.album.my.count;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

final class HttpRequestTask implements Runnable {
    final HttpConfig config;
    final String url;
    final String method;
    final JSONObject headers;
    final String body;

    HttpRequestTask(HttpConfig config, String url, String method, JSONObject headers) {
        super();
        this.config = config;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = null;
    }

    @Override
    public final void run() {
        HttpsURLConnection connection = null;
        try {
            // A URL whose scheme is not https fails this cast, and the catch below swallows the
            // error.
            connection = (HttpsURLConnection) (new URL(this.url)).openConnection();
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod(this.method);

            if (this.headers != null) {
                Iterator<String> keys = this.headers.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each JSON key becomes one request header; a failing lookup aborts the
                    // request before sending.
                    connection.setRequestProperty(key, this.headers.getString(key));
                }
            }

            connection.setDoOutput(false);
            if (this.body != null) {
                connection.setDoInput(true);
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write(URLEncoder.encode(this.body, "UTF-8"));
                writer.flush();
                writer.close();
                outputStream.close();
            }

            // Reading the status forces the request to be sent and waits for a reply; the code
            // itself is discarded.
            connection.getResponseCode();
        } catch (Exception e) {
            // Request failures are ignored; the response is not used.
        } finally {
            // Runs on success and failure alike, so the connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }

    }
}
