package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static SharedPreferences getSharedPreferences(Context context, int mode, String name) {
        return context.getSharedPreferences(name, mode);
    }
}
