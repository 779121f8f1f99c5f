package app.ui;

import android.app.Application;
import android.content.Context;

/** Holds the Application, which the app's start sets. */
public final class AppContextHolder2 {
    public static Application application;

    public static Application get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
