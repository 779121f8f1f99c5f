package com.bytedance.ttwebview_aab.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /** Deletes the named file from the app's files directory; returns whether it was deleted. */
    public static boolean deleteFileInFileDir(Context context, String name) {
        return new File(context.getFilesDir(), name).delete();
    }
}
