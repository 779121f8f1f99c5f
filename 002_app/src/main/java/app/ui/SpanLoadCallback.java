/*
 * Receives the result of a CanvasImageSpan2 main image load and applies it only if the span's
 * loadGeneration still equals the generation the load started with. On success it stores the
 * bitmap, clears loading and loadTask, logs, calls onLoadSuccess, and posts the invalidate
 * runnable if the host is attached. On failure it clears the same two fields, logs, and calls
 * onLoadFailed.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class SpanLoadCallback extends BitmapLoadCallback2 {
    public final int generation;
    public final CanvasImageSpan2 span;

    public SpanLoadCallback(int generation, CanvasImageSpan2 span) {
        this.generation = generation;
        this.span = span;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        int currentGeneration = span.loadGeneration.get();
        // A stale result is ignored, leaving the newer load's state intact; for example,
        // generation 2 arriving after loadImage moved the counter to 3.
        if (generation != currentGeneration) return;

        span.bitmap = bitmap;
        span.loading = false;
        span.loadTask = null;

        String message = StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain()
                .append("load completed source=")
                .append(span.describe())
                .append(" bitmap=")
                .append(bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null)
                .append('x')
                .append(bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null)
        );
        CanvasLogger.info("CanvasImageSpan", message);
        span.onLoadSuccess();
        boolean attached = span.host.isAttachedToWindow();
        if (!attached) return;
        HandlerHook.viewPost(span.host, span.invalidateRunnable);
    }

    @Override
    public final void onFailed(Throwable t) {
        int currentGeneration = span.loadGeneration.get();
        if (generation != currentGeneration) return;
        // bitmap is left untouched here, so a later loadImage call can start a retry.
        span.loading = false;
        span.loadTask = null;

        String message = StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain()
                .append("load failed source=")
                .append(span.describe())
                .append(" error=")
                .append(t != null ? t.getClass().getSimpleName() : null)
                .append(':')
                .append(t != null ? t.getMessage() : null)
        );
        CanvasLogger.error("CanvasImageSpan", message);
        span.onLoadFailed();
    }
}
