/*
 * Tests the preload cache end to end. A local HTTP server on a free port serves as the remote
 * origin, and bastPath is pointed at it. Requests are fed straight to the client that X5WebView
 * installed, reached through the Robolectric shadow. The server counts hits per path and answers
 * 404 for any path containing missing. Each test can therefore tell whether an answer came from
 * the cache, from a download, or was left to the web view.
 */
package com.jaltemex.x5web.preload;

import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.jaltemex.x5web.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class PreloadUtilsTest {
    private HttpServer server;
    /**
     * Concurrent because the server handles exchanges on its own dispatcher thread while the test
     * reads the counts.
     */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private WebView page;
    private android.webkit.WebViewClient client;

    @Before
    public void start() throws IOException {
        // Port 0 asks the system for any free port, and a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            byte[] body = ("served " + path).getBytes(StandardCharsets.UTF_8);
            if (path.contains("missing")) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        Robolectric.setupActivity(MainActivity.class);
        // bastPath is replaced after setup, and the interceptor reads it per request, so requests
        // to the local server are the ones intercepted.
        PreloadUtils.bastPath = "http://127.0.0.1:" + server.getAddress().getPort();
        // The view handed to CallJavascript in onCreate; its Android view's shadow holds the
        // installed client.
        page = (WebView) CallJavascript.mWebView.getView();
        client = Shadows.shadowOf(page).getWebViewClient();
    }

    @After
    public void stop() {
        server.stop(0);
        // isNoCache is static and one test sets it, so it is reset here to keep later tests
        // unaffected.
        PreloadUtils.isNoCache = false;
    }

    /**
     * Builds a minimal GET request and passes it straight to the client's shouldInterceptRequest;
     * a null result means the web view would load the URL itself.
     */
    private WebResourceResponse load(String url) {
        Uri uri = Uri.parse(url);
        return client.shouldInterceptRequest(page, new WebResourceRequest() {
            public Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void cachedFileIsServedFromCache() throws IOException {
        // The cache path drops the leading /game: a file at mhfs/cfg/level.json under CachePath
        // answers a request for /game/mhfs/cfg/level.json.
        File cached = new File(PreloadUtils.CachePath, "mhfs/cfg/level.json");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write("{\"cached\":true}".getBytes(StandardCharsets.UTF_8));
        }
        WebResourceResponse response = load(PreloadUtils.bastPath + "/game/mhfs/cfg/level.json");
        assertEquals("application/json", response.getMimeType());
        assertEquals("UTF-8", response.getEncoding());
        assertEquals(200, response.getStatusCode());
        assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));
        // Cached answers carry an open CORS header but no Accept-Ranges, while downloaded ones
        // carry Accept-Ranges: bytes.
        assertNull(response.getResponseHeaders().get("Accept-Ranges"));
        assertEquals("{\"cached\":true}", read(response.getData()));
        // No hit on the server shows the answer came from the cache alone.
        assertNull(hits.get("/game/mhfs/cfg/level.json"));
    }

    @Test
    public void missingFileIsDownloadedThenServed() throws IOException {
        // hero.png is not cached yet, so it is fetched from the server, stored under the same
        // relative path and served.
        WebResourceResponse response = load(PreloadUtils.bastPath + "/mhfs/img/hero.png");
        assertEquals("image/png", response.getMimeType());
        assertEquals("bytes", response.getResponseHeaders().get("Accept-Ranges"));
        assertEquals("served /mhfs/img/hero.png", read(response.getData()));
        File stored = new File(PreloadUtils.CachePath, "mhfs/img/hero.png");
        assertTrue(stored.isFile());

        // The second load must come from the stored file, so the server count stays at 1.
        load(PreloadUtils.bastPath + "/mhfs/img/hero.png");
        assertEquals(Integer.valueOf(1), hits.get("/mhfs/img/hero.png"));
    }

    @Test
    public void notFoundIsAskedOnce() {
        // A 404 gives null both times, yet the server is asked only once, so the miss is
        // remembered; nothing is written to the cache.
        assertNull(load(PreloadUtils.bastPath + "/mhfs/missing.mp3"));
        assertNull(load(PreloadUtils.bastPath + "/mhfs/missing.mp3"));
        assertEquals(Integer.valueOf(1), hits.get("/mhfs/missing.mp3"));
        assertFalse(new File(PreloadUtils.CachePath, "mhfs/missing.mp3").exists());
    }

    @Test
    public void otherRequestsAreLeftToTheWebView() {
        // An html page, a path climbing out with .., another host and any request while isNoCache
        // is set are all passed on, and none reaches the server.
        assertNull(load(PreloadUtils.bastPath + "/mhfs/index.html"));
        assertNull(load(PreloadUtils.bastPath + "/../../outside.png"));
        // This URL does not start with bastPath, so the interceptor never asks PreloadUtils.
        assertNull(load("http://localhost:1/mhfs/a.png"));
        PreloadUtils.isNoCache = true;
        assertNull(load(PreloadUtils.bastPath + "/mhfs/b.png"));
        assertTrue(hits.isEmpty());
    }
}
