/*
 * Applies the result of a span's alternate image load, but only while it still belongs to the
 * span's latest alternate request. On success it stores the bitmap in the span, clears the span's
 * alternate task, and logs the source hash and bitmap size. It then posts the span's invalidate
 * runnable to the host view if the host is attached. On failure it clears the task and logs the
 * error class and message.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.concurrent.atomic.AtomicInteger;

public final class AlternateLoadCallback extends BitmapLoadCallback2 {
    public final int requestId;
    public final CanvasImageSpan2 span;
    public final String source;

    public AlternateLoadCallback(int requestId, CanvasImageSpan2 span, String source) {
        this.requestId = requestId;
        this.span = span;
        this.source = source;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        AtomicInteger alternateGeneration = span.alternateGeneration;
        int currentGeneration = alternateGeneration.get();
        // requestId must equal the span's current alternateGeneration. A newer request moves that
        // counter, so a late result from an older request returns here without touching the span.
        if (requestId != currentGeneration) return;

        span.bitmap = bitmap;
        span.alternateTask = null;

        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("alternate load completed");
        sb.append(" source=");
        // Only the source string's hashCode is logged, not the string itself.
        sb.append(source.hashCode());
        sb.append(" bitmap=");
        Integer width = null;
        if (bitmap != null) {
            int w = bitmap.getWidth();
            width = Integer.valueOf(w);
        }
        sb.append(width);
        sb.append('x');
        Integer height = null;
        if (bitmap != null) {
            int h = bitmap.getHeight();
            height = Integer.valueOf(h);
        }
        sb.append(height);
        String message = StringBuilderUtils.toStringAndRelease(sb);

        CanvasLogger.info("CanvasImageSpan", message);

        TextView host = span.host;
        boolean attached = host.isAttachedToWindow();
        // A detached host gets no invalidate post, but the bitmap stays stored in the span.
        if (!attached) return;

        HandlerHook.viewPost(span.host, span.invalidateRunnable);
    }

    @Override
    public final void onFailed(Throwable t) {
        AtomicInteger alternateGeneration = span.alternateGeneration;
        int currentGeneration = alternateGeneration.get();
        if (requestId != currentGeneration) return;

        span.alternateTask = null;

        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("alternate load failed");
        sb.append(" source=");
        sb.append(source.hashCode());
        sb.append(" error=");
        Class<?> cls = null;
        if (t != null) {
            cls = t.getClass();
        }
        sb.append(cls != null ? cls.getSimpleName() : null);
        sb.append(':');
        String message = t != null ? t.getMessage() : null;
        sb.append(message);
        String formatted = StringBuilderUtils.toStringAndRelease(sb);

        CanvasLogger.error("CanvasImageSpan", formatted);
    }
}
