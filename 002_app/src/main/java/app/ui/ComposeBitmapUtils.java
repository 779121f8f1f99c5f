/*
 * Suspend-style entry points that each run one coroutine body on Dispatchers2.IO through
 * CoroutineLauncher.withContext and return what that body returns.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class ComposeBitmapUtils {
    public static final int NONE = 0;

    public static Object decodeBitmapAsync(String str, Continuation continuation) {
        // The size is fixed at 162 by 162, whatever the size of the source.
        return CoroutineLauncher.withContext(continuation, Dispatchers2.IO, new BitmapDecodeCoroutine(162, 162, str, null));
    }

    public static Object composeAlternateAsync(Bitmap bitmap, String str, List list, Continuation continuation) {
        return CoroutineLauncher.withContext(continuation, Dispatchers2.IO, new ComposeAlternateCoroutine(bitmap, str, list, null));
    }

    public static Object composeWithBackgroundAsync(int i, int i2, int i3, int i4, int i5, Bitmap bitmap, String str, List list, Continuation continuation) {
        // The ints are reordered on the way through: i5 becomes the third constructor argument,
        // followed by i3 and i4, so the coroutine receives (i, i2, i5, i3, i4).
        return CoroutineLauncher.withContext(continuation, Dispatchers2.IO, new ComposeWithBackgroundCoroutine(i, i2, i5, i3, i4, bitmap, str, list, null));
    }
}
