package app.ui;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static int longHashCode(long value) {
        return Long.hashCode(value);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }
}
