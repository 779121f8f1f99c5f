/*
 * Base for a text replacement span that draws a bitmap fetched asynchronously; subclasses supply
 * the image request, the target width and height, and optionally a hash key for logs. loadImage
 * skips starting a load while a bitmap is held or one is in flight. Each load is stamped with a
 * fresh loadGeneration value that SpanLoadCallback checks, so late results of superseded loads are
 * dropped. AlternateLoadCallback checks alternateGeneration the same way. The callbacks write
 * bitmap, loading and loadTask, then post invalidateRunnable to the host view. The onLoadSuccess,
 * onLoadFailed and onHostAttached hooks are empty here, and subclasses may override them.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.concurrent.atomic.AtomicInteger;

import lambdas.ActionRunnable;

import online.lihon.tiktok.R;

public abstract class CanvasImageSpan2 extends ReplacementSpan {
    public final TextView host;
    public final ActionRunnable invalidateRunnable;
    public final int padding;
    public final int placeholderColor;
    public final AtomicInteger loadGeneration;
    public final AtomicInteger alternateGeneration;
    /**
     * These fields are volatile so writes made on one thread, such as by the load callbacks, are
     * visible to reads on another.
     */
    public volatile Bitmap bitmap;
    public AttachStateDispatcher attachListener;
    public Cancellable2 alternateTask;
    public volatile boolean loading;
    public volatile Cancellable2 loadTask;

    public CanvasImageSpan2(TextView host) {
        this.host = host;
        this.loadGeneration = new AtomicInteger(0);
        this.alternateGeneration = new AtomicInteger(0);
        this.invalidateRunnable = new ActionRunnable(this, 61);

        // The placeholder color comes from theme attribute a0q of the host's context, falling back
        // to the literal color when AttrResolver returns null.
        Integer color = AttrResolver.resolveAttr(R.attr.a0q, this.host.getContext());
        this.placeholderColor = color != null ? color : ColorProtector.parseColor("#80808080");
        this.padding = 4;
    }

    // Vertical center of the text drawn at the given baseline
    public static float getTextCenterY(int baseline, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so with ascent -30, descent 10 and baseline 100
        // the center is 90.
        return baseline + (fontMetrics.ascent + fontMetrics.descent) / 2.0f;
    }

    /**
     * Widens fmInt so a box 2*halfHeight tall, centered on the paint's text midline, fits in the
     * line, never going below the paint's own metrics; fmInt's incoming values are ignored.
     * Example: ascent -30, descent 10, top -34, bottom 12 and halfHeight 24 give mid -10, so
     * ascent and top become -34 and descent and bottom become 14. The mid value uses integer
     * division, which truncates toward zero.
     */
    public static void extendMetrics(Paint paint, Paint.FontMetricsInt fmInt, int halfHeight) {
        Paint.FontMetricsInt current = paint.getFontMetricsInt();
        int base = current.ascent;
        int mid = (base + current.descent) / 2;

        int newAscent = Math.min(current.ascent, mid - halfHeight);
        fmInt.ascent = newAscent;
        int newTop = Math.min(current.top, mid - halfHeight);
        fmInt.top = newTop;

        int newDescent = Math.max(current.descent, mid + halfHeight);
        fmInt.descent = newDescent;
        int newBottom = Math.max(current.bottom, mid + halfHeight);
        fmInt.bottom = newBottom;
    }

    public abstract ImageRequest2 createImageBuilder();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Prints the simple class name with the hash key, or na when getHashKey returns null, as it
     * does by default.
     */
    public final String describe() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(getClass().getSimpleName());
        sb.append("(hash=");
        Integer key = this.getHashKey();
        sb.append(key != null ? key : "na");
        sb.append(')');
        return StringBuilderUtils.toStringAndRelease(sb);
    }

    public Integer getHashKey() {
        return null;
    }

    public void loadImage() {
        Bitmap bitmap = this.bitmap;
        // A failed load resets loading without setting bitmap, so calling this again retries.
        if (bitmap != null || this.loading) return;

        boolean isAttached = this.host.isAttachedToWindow();
        if (!isAttached) {
            String message = StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.obtain()
                    .append("load skipped: host detached source=")
                    .append(describe())
            );
            CanvasLogger.debug("CanvasImageSpan", message);
            return;
        }

        // A null builder from the subclass ends the call before any state changes, so loading
        // stays false.
        ImageRequest2 builder = this.createImageBuilder();
        if (builder == null) {
            String message = StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.obtain()
                    .append("load skipped: no builder source=")
                    .append(describe())
            );
            CanvasLogger.warn("CanvasImageSpan", message);
            return;
        }

        String startMessage = StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain()
                .append("load start source=")
                .append(describe())
                .append(" size=")
                .append(this.getWidth())
                .append('x')
                .append(this.getHeight())
        );
        CanvasLogger.debug("CanvasImageSpan", startMessage);

        // loading is set and the generation bumped before load is called. Any callback, even one
        // run synchronously inside load, then sees its matching generation and can clear loading.
        this.loading = true;
        int generation = this.loadGeneration.incrementAndGet();

        AttachStateDispatcher listener = this.attachListener;
        // The attach listener is created and registered on the host once per span, then reused
        // across loads.
        if (listener == null) {
            listener = new AttachStateDispatcher(this, 22);
            this.attachListener = listener;
            this.host.addOnAttachStateChangeListener(listener);
        }

        // The request uses the application context from AccountService2, the span's own width and
        // height, center crop and ARGB_8888.
        builder.setContext(AccountService2.get().getApplicationContext());
        int width = this.getWidth();
        int height = this.getHeight();
        builder.width = width;
        builder.height = height;
        builder.scaleType = ScaleType2.CENTER_CROP;
        builder.bitmapConfig = Bitmap.Config.ARGB_8888;

        SpanLoadCallback callback = new SpanLoadCallback(generation, this);
        // The handle stays in loadTask until a callback with the matching generation clears it.
        this.loadTask = builder.load(callback);
    }

    public void onLoadSuccess() {
    }

    public void onLoadFailed() {
    }

    public void onHostAttached() {
    }
}
