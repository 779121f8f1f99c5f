/*
 * Static holder for the application context, set by ResourceDownloadHelper.initialize.
 */
package app.ui;

import android.content.Context;

public final class AppContextHolder12 {
    public static Context appContext;
}
