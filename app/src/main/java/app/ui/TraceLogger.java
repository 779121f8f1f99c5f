package app.ui;

import android.os.Trace;

/** Marks named sections in the system trace around tasks. */
public final class TraceLogger {
    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end(String name) {
        Trace.endSection();
    }

    public static void beginSection(String name) {
        begin(name);
    }

    public static void endSection(String name) {
        end(name);
    }
}
