/*
 * LibrarianMonitor whose LIZ loads the named native library directly through System.loadLibrary.
 */
package app.ui;

import com.bytedance.librarian.LibrarianMonitor;

public final class PlainLibraryLoader extends LibrarianMonitor {
    @Override
    public final void LIZ(String libName) {
        System.loadLibrary(libName);
    }
}
