/*
 * LibrarianMonitor whose LIZ loads the named native library through System.loadLibrary; the
 * Context given to the constructor is not stored.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.librarian.LibrarianMonitor;

public final class SafeLibraryLoader extends LibrarianMonitor {

    public SafeLibraryLoader(Context context) {
        super();
    }

    @Override
    public final void LIZ(String libName) {
        TextUtils.isEmpty(libName);
        System.loadLibrary(libName);
        TextUtils.isEmpty(libName);
    }
}
