/*
 * Counterpart filter keyed on "_frag_v" and decided by the same kotlin.text helper call; the File
 * argument plays no part.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.v;

public final class FragVideoFilter implements FilenameFilter {

    public static final FragVideoFilter INSTANCE = new FragVideoFilter();

    @Override
    public final boolean accept(File file, String name) {
        return v.LJIJI(name, "_frag_v", false);
    }
}
