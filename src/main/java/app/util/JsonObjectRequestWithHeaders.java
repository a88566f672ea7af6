/*
 * Makes a Volley JSON request whose parsed response also carries the HTTP response headers. The
 * body is decoded with the charset named in the response headers, falling back to UTF-8, and
 * parsed as a JSON object. The header map is then added under the key "headers", replacing any
 * body field with that name, and cache metadata is taken from the same response. Decoding or JSON
 * errors become a ParseError for the error listener.
 */
package app.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequestWithHeaders extends JsonObjectRequest {

    public JsonObjectRequestWithHeaders(int method, String url, JSONObject jsonRequest,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // A body that is not a JSON object, such as an array or an empty body, throws
            // JSONException here.
            JSONObject json = new JSONObject(jsonString);
            json.put("headers", new JSONObject(response.headers));

            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
