// Stand-in for the maker's native-library loader (outside code that no registry serves). The native
// libraries it loads, the web view core among them, are native builds that can't be had here, so it
// keeps the names asked for and loads nothing.
package com.bytedance.librarian;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Librarian {
    public static final Set<String> loaded = new CopyOnWriteArraySet<>();

    public static void loadLibrary(String libName) {
        loaded.add(libName);
    }
}
