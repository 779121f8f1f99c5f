/*
 * Builds the full request URL once, from base, path and query parameters, then sends it over a
 * fresh HttpURLConnection on each execute. The request gets the timeouts, headers and optional
 * body; the response's status, headers and whole body are read into memory and returned as a
 * ResponseWrapper, and the connection is disconnected in every case.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request, sent when execute is called: a POST when it has a body, else a GET.
 */
public final class RetrofitCall {
    private final String url;
    private final TypedOutput body;
    private final List<HttpHeader2> headers;
    private final RequestOptions options;

    public RetrofitCall(String baseUrl, String path, TypedOutput body, List<HttpHeader2> headers, Map<String, String> params, RequestOptions options) {
        // Base and path are joined as given, with no slash added between them; a null path keeps
        // the base alone.
        Uri.Builder builder = Uri.parse(baseUrl + (path == null ? "" : path)).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Each parameter is encoded and appended in the map's order; null params add none.
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        this.url = builder.build().toString();
        this.body = body;
        this.headers = headers;
        this.options = options;
    }

    public ResponseWrapper execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (options != null) {
                connection.setConnectTimeout((int) options.connectTimeout);
                connection.setReadTimeout((int) options.readTimeout);
            }
            if (headers != null) {
                for (HttpHeader2 header : headers) {
                    // A later header with the same key replaces an earlier one.
                    connection.setRequestProperty(header.key, header.value);
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // A Content-Type from the headers wins; the body's mime type fills it only when
                // none was set.
                if (connection.getRequestProperty("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", body.mimeType());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    body.writeTo(out);
                }
            }
            int status = connection.getResponseCode();
            List<HttpHeader2> responseHeaders = new ArrayList<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The null key holds the status line, which is kept apart as status and message.
                if (header.getKey() != null) {
                    for (String value : header.getValue()) {
                        responseHeaders.add(new HttpHeader2(header.getKey(), value));
                    }
                }
            }
            // From 400 up the body comes from the error stream, which may be null and then gives
            // an empty body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            ResponseWrapper.Raw raw = new ResponseWrapper.Raw(url, status, connection.getResponseMessage(), responseHeaders);
            return new ResponseWrapper(raw, new TypedByteArray(connection.getContentType(), bytes.toByteArray()));
        } finally {
            // Runs after success or any IOException, including one thrown by getResponseCode.
            connection.disconnect();
        }
    }
}
