/*
 * Caches Resources.getSystem() at class load: system resources only, no app resources.
 */
package app.ui;

import android.content.res.Resources;

public final class SystemResources {
    public static final Resources resources;

    static {
        Resources system = Resources.getSystem();
        resources = system;
    }
}
