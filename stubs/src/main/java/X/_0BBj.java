// Stand-in for the maker's obfuscated network library: a response whose HTTP status is an error.
package X;

import java.io.IOException;

public class _0BBj extends IOException {
    private final int statusCode;

    public _0BBj(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
