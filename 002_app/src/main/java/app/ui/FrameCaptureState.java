package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;

/** Static capture state shared across calls: current stoppable instance, frame result and reporter. */
public final class FrameCaptureState {
    /** Current stoppable capture instance. */
    public static Stoppable3 stoppable;

    /** Captured frame paired with its key. */
    public static Pair<String, Bitmap> frame;

    /** Reporter that receives string messages. */
    public static StringReporter frameListener;
}
