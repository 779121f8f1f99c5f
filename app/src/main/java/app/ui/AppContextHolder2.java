package app.ui;

import android.app.Application;

/** Holds the application, set by the app's start. */
public final class AppContextHolder2 {
    public static Application application;

    public static Application get() {
        return application;
    }
}
