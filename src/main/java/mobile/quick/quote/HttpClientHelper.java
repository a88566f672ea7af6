/*
 * Sends a JSON body by HTTP POST with a fresh client per call and returns the response body as a
 * string, or null. The client is created inside the try block, and its connection manager is shut
 * down in finally on every path, so no connection outlives the call.
 */
package mobile.quick.quote;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpClientHelper {
    public String postJson(String surl, int typ, String postJson) {
        AbstractHttpClient httpClient = null;
        HttpResponse httpResponse = null;
        String result = null;
        try {
            httpClient = new DefaultHttpClient();
            // Only typ 2 builds and executes a POST, and the body is sent as UTF-8 JSON.
            if (typ == 2) {
                HttpPost postRequest = new HttpPost(surl);

                StringEntity input = null;
                input = new StringEntity(postJson, "utf8");
                postRequest.addHeader("Content-Type", "application/json;charset=UTF-8");

                if (postJson != null) {
                    postRequest.setEntity(input);

                }
                httpResponse = httpClient.execute(postRequest);
            }

            if (httpResponse.getStatusLine().getStatusCode() != 404) {
                try {
                    // After a 404 or a caught exception, null is returned.
                    result = EntityUtils.toString(httpResponse.getEntity());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpClient != null) {
                // The body has already been read into result here, because shutting down the
                // connection manager closes the connection that the entity streams from.
                httpClient.getConnectionManager().shutdown();
            }
        }
        return result;
    }
}
