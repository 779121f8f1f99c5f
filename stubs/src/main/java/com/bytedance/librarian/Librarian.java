// Stand-in for the maker's native library loader. The app's native libraries can't be had on this
// host: loading one does nothing, and the host answers its native calls.
package com.bytedance.librarian;

public final class Librarian {
    private Librarian() {
    }

    public static void loadLibrary(String name) {
    }
}
