package app.ui;

import android.app.Application;

/** The running Application, set by it when it starts. */
public final class AppContextHolder {
    public static volatile Application application;

    private AppContextHolder() {
    }
}
