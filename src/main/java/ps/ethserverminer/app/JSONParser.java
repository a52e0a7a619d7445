/*
 * Builds one query string from the params, then either writes it as a POST body or appends it to
 * the url. The whole response is read as text and parsed as a JSON object. Failures are logged
 * with the url and turned into an empty JSONObject, so a caller sees the same empty object for a
 * failure and for an answer of {}. The connection is disconnected in every case.
 */
package ps.ethserverminer.app;

import android.util.Log;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

/**
 * One blocking HTTP request whose answer is a JSON object. Call it off the main thread.
 */
public class JSONParser {

    /**
     * POST sends the params form-encoded, any other method appends them to the url. Gives an empty
     * JSONObject when the request or the parsing fails.
     */
    public JSONObject makeHttpRequest(String url, String method, List<BasicNameValuePair> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            for (BasicNameValuePair param : params) {
                // Pairs are joined with '&', and both name and value are URL-encoded. For example,
                // name "a b" and value "1&2" give a+b=1%262.
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // The comparison is case-sensitive, so "post" is sent as a plain GET with the params
            // in the url.
            if (method.equals("POST")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes("UTF-8"));
                }
            } else {
                // With no params the url is used unchanged, so no trailing '?' is added.
                connection = (HttpURLConnection) new URL(query.length() == 0 ? url : url + "?" + query).openConnection();
            }
            // The \A delimiter makes next() return the whole stream as one token. An empty body
            // gives "", which JSONObject rejects, so it ends in the catch.
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JSONObject(scanner.hasNext() ? scanner.next() : "");
            }
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", "request to " + url + " failed", e);
            return new JSONObject();
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
