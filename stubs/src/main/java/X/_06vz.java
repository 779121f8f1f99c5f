// Stand-in for the maker's obfuscated network library: an API call's response, its HTTP side (LIZ)
// and its parsed body (LIZIZ).
package X;

import java.util.Map;

public final class _06vz<T> {
    public final Raw LIZ;
    public final T LIZIZ;

    public _06vz(Raw raw, T body) {
        this.LIZ = raw;
        this.LIZIZ = body;
    }

    /** Whether the HTTP status is 2xx. */
    public boolean LIZJ() {
        return LIZ.LIZIZ >= 200 && LIZ.LIZIZ < 300;
    }

    /** The HTTP status (LIZIZ), its message (LJI) and the response's headers. */
    public static final class Raw {
        public final int LIZIZ;
        public final String LJI;
        public final Map<String, String> headers;

        public Raw(int status, String message, Map<String, String> headers) {
            this.LIZIZ = status;
            this.LJI = message;
            this.headers = headers;
        }
    }
}
