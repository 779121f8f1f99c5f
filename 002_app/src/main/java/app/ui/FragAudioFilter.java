/*
 * A stateless filename filter shared through INSTANCE. Its verdict comes from the kotlin.text
 * helper, given the name, "_frag_a" and false; the directory argument is never consulted.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.v;

public final class FragAudioFilter implements FilenameFilter {

    public static final FragAudioFilter INSTANCE = new FragAudioFilter();

    @Override
    public final boolean accept(File file, String name) {
        return v.LJIJI(name, "_frag_a", false);
    }
}
