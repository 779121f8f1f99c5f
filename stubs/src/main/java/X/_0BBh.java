// Stand-in for the maker's obfuscated network library: a request that failed in the network stack,
// with the stack's log of it (JSON).
package X;

import java.io.IOException;

public class _0BBh extends IOException {
    private final int statusCode;
    private final String requestLog;

    public _0BBh(int statusCode, String message, String requestLog) {
        super(message);
        this.statusCode = statusCode;
        this.requestLog = requestLog;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestLog() {
        return requestLog;
    }
}
