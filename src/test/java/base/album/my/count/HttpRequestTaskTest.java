/*
 * Checks that HttpRequestTask sends a request over TLS with the given method and with the JSON
 * entries as headers, using a throwaway HTTPS server on the loopback address. The test makes a
 * self-signed key pair with keytool. The same keystore serves as the server's key material and as
 * the client's trust store. The process-wide HttpsURLConnection socket factory is swapped only
 * while the two requests run. The handler records one line per request, so the final assertion
 * shows that the DELETE arrived intact and that the plain http: GET left no entry.
 */
package base.album.my.count;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void requestArrivesWithItsMethodAndHeaders() throws Exception {
        char[] password = "test-only".toCharArray();
        File keys = new File(folder.getRoot(), "loopback.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "test-only", "-alias", "loopback",
                "-keyalg", "RSA", "-dname", "CN=loopback", "-ext", "san=ip:127.0.0.1", "-validity", "1")
                .inheritIO().start();
        // A nonzero exit means no keystore was written, so the test stops here instead of failing
        // later at load.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trusting the same store that holds the server key lets the client accept the self-signed
        // certificate without any other CA.
        trustManagers.init(store);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, trustManagers.getTrustManagers(), null);

        List<String> received = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress; backlog
        // 0 takes the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-Album"));
            // Status 204 with length -1 sends no body, so the client has nothing to read.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        SSLSocketFactory systemFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // HttpRequestTask opens its own connections, so the default factory is replaced to make
        // them trust the test certificate; the finally block restores it so other tests see the
        // system one.
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
        try {
            String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/count";
            new HttpRequestTask(new HttpConfig(), url, "DELETE", new JSONObject().put("X-Album", "42")).run();
            // Same host and port but plain http:, with no headers; the assertion requires that
            // this call records nothing.
            new HttpRequestTask(new HttpConfig(), url.replace("https:", "http:"), "GET", null).run();
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(systemFactory);
            server.stop(0);
        }
        assertEquals(List.of("DELETE /count 42"), received);
    }
}
