/*
 * Pairs a response's status line, URL and headers with its body, as RetrofitCall fills them.
 */
package app.ui;

import java.util.List;

/** One HTTP response: the raw status line and headers, and the body. */
public final class ResponseWrapper {
    public final Raw raw;
    public final Object body;

    public ResponseWrapper(Raw raw, Object body) {
        this.raw = raw;
        this.body = body;
    }

    public boolean isSuccessful() {
        // Only 2xx counts: 204 passes, while 304 or 404 fail.
        return raw.status >= 200 && raw.status < 300;
    }

    public static final class Raw {
        public final String url;
        public final int status;
        public final String statusMessage;
        /**
         * One entry per header value, so a repeated header appears several times.
         */
        public final List<HttpHeader2> headers;

        public Raw(String url, int status, String statusMessage, List<HttpHeader2> headers) {
            this.url = url;
            this.status = status;
            this.statusMessage = statusMessage;
            this.headers = headers;
        }
    }
}
