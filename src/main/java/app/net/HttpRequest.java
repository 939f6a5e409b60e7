/*
 * Builds a GET URL from a base address and query parameters, sends it over an HTTPS connection
 * with the headers the caller put in `headers`, and returns the UTF-8 body and status code as an
 * HttpResponse. execute calls buildUrl first, then opens the connection, sets timeouts and
 * headers, connects and reads the whole body. It closes the stream and disconnects in a finally
 * block.
 */
package app.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * A class to perform HTTP GET requests.
 *
 */
public final class HttpRequest {

    public final String url;
    public final Map<String, String> params;
    /**
     * Raw map that starts empty; callers add header name/value pairs before execute, which sends
     * each pair as a request property.
     */
    public final HashMap headers;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    public static String buildUrl(String urlString, Map params) throws UnsupportedEncodingException {
        StringBuilder queryString = new StringBuilder();
        Iterator entries = params.entrySet().iterator();
        if (entries.hasNext()) {
            Map.Entry<String, String> next = (Map.Entry) entries.next();
            queryString.append((String) next.getKey()).append("=");
            queryString.append(next.getValue() == null ? "" : URLEncoder.encode((String) next.getValue(), "UTF-8"));
        }

        while (entries.hasNext()) {
            Map.Entry<String, String> next = (Map.Entry) entries.next();
            queryString.append("&").append((String) next.getKey()).append("=");
            queryString.append(next.getValue() == null ? "" : URLEncoder.encode((String) next.getValue(), "UTF-8"));
        }

        String query = queryString.toString();
        // An empty map leaves the URL unchanged, so no stray ? is added.
        if (query.isEmpty()) {
            return urlString;
        } else {
            return urlString.contains("?") ? urlString.concat(!urlString.endsWith("&") ? "&" + query : query) : urlString + "?" + query;
        }
    }

    public final HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection urlConnection = null;
        String responseString = null;
        int statusCode;

        try {
            String urlString = buildUrl(this.url, this.params);
            String message = "GET Request URL: " + urlString;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            URL url = new URL(urlString);
            // The URL must use https, since the connection is cast to HttpsURLConnection.
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");
            Iterator headerIterator = this.headers.entrySet().iterator();

            while (headerIterator.hasNext()) {
                Map.Entry<String, String> header = (Map.Entry) headerIterator.next();
                urlConnection.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }

            urlConnection.connect();
            statusCode = urlConnection.getResponseCode();
            // For error status codes getInputStream throws IOException, so the caller gets that
            // exception and no HttpResponse.
            inputStream = urlConnection.getInputStream();

            if (inputStream != null) {
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buf = new char[8192];
                StringBuilder out = new StringBuilder();

                int read;
                while ((read = br.read(buf)) != -1) {
                    out.append(buf, 0, read);
                }

                responseString = out.toString();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

        }
        return new HttpResponse(responseString, statusCode);
    }
}
