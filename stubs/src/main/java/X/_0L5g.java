// Stand-in for the maker's obfuscated network library: a request that was cancelled.
package X;

import java.io.IOException;

public class _0L5g extends IOException {
    public _0L5g(String message) {
        super(message);
    }
}
