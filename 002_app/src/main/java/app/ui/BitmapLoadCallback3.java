package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bitmap load callback: once a non-null bitmap is loaded, launches a coroutine on the
 * holder's scope that passes the bitmap to the given function.
 * onFailed(Throwable) builds a "onFailed: " message with the cause.
 */
public final class BitmapLoadCallback3 extends BitmapLoadCallback2 {
    public final LifecycleContextHolder holder;
    public final Function2<Bitmap, Continuation<? super Unit>, Object> function;

    public BitmapLoadCallback3(LifecycleContextHolder lifecycleContextHolder, BitmapLoadedLambda bitmapLoadedLambda) {
        this.holder = lifecycleContextHolder;
        this.function = bitmapLoadedLambda;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, with no error and no launch.
        if (bitmap != null) {
            // Runs on Dispatchers.IO in the holder's lifecycle scope, so the work leaves the
            // caller's thread and ends with that scope.
            CoroutineLauncher.launch(this.holder.scope, Dispatchers.IO, null, new BitmapLoadCoroutine(this.function, bitmap, null), 2);
        }
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(Throwable th) {
        StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("onFailed: ").append(th != null ? th.getCause() : null));
    }

    @Override
    public final void onProgress(float f) {
    }
}
