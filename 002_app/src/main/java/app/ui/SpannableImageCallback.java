/*
 * Turns a loaded bitmap into an ImageSpan on the first character of a SpannableString, then posts
 * it to onSpanReady on the target view's message queue. The image is scaled to the fixed
 * SpanImageConfig.heightPx, keeping its aspect ratio. Failure calls onFailure if present. Progress
 * reports may call onProgressStart, guarded by a flag shared through SpanImageConfig.
 */
package app.ui;

import lambdas.ActionWithArgRunnable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpannableImageCallback extends BitmapLoadCallback2 {
    public final SpanHostView target;
    public final SpannableString spannable;
    public final Function1<SpannableString, Unit> onSpanReady;
    public final Function0<Unit> onFailure;
    public final Function0<Unit> onProgressStart;

    public SpannableImageCallback(
        SpanHostView target,
        SpannableString spannable,
        Function1<? super SpannableString, Unit> onSpanReady,
        Function0<Unit> onFailure,
        Function0<Unit> onProgressStart
    ) {
        this.target = target;
        this.spannable = spannable;
        this.onSpanReady = (Function1<SpannableString, Unit>) onSpanReady;
        this.onFailure = onFailure;
        this.onProgressStart = onProgressStart;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null bitmap ends here without calling either callback.
        if (bitmap == null) return;

        SpanHostView view = target;
        SpannableString spannable2 = spannable;
        Function1<SpannableString, Unit> callback = onSpanReady;

        float bw = (float) bitmap.getWidth();
        int targetHeight = SpanImageConfig.heightPx;
        float scaleFactor = (float) targetHeight;
        float bh = (float) bitmap.getHeight();

        // Width keeps the aspect ratio at the fixed height: a 300x100 bitmap with heightPx 40
        // gives width 120, and the int cast truncates any fraction.
        int targetWidth = (int) (bw * scaleFactor / bh);
        Resources resources = view.getContext().getResources();
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        drawable.setBounds(0, 0, targetWidth, targetHeight);

        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        // setSpan over characters 0 to 1 throws on an empty string. The error is swallowed, and
        // onSpanReady still receives the string, then without the image.
        try {
            spannable.setSpan(imageSpan, 0, 1, 33);
        } catch (Throwable t) {
            // ignored
        }

        Runnable post = new ActionWithArgRunnable(callback, spannable2, 6);
        HandlerHook.viewPost(view, post);
    }

    @Override
    public final void onFailed(Throwable error) {
        Function0<Unit> fn = onFailure;
        if (fn != null) {
            fn.invoke();
        }
    }

    @Override
    public final void onProgress(float progress) {
        // progressStarted is static in SpanImageConfig, so once any instance sets it, none calls
        // onProgressStart again while it stays true; only progress below 0.1 can set it.
        boolean started = SpanImageConfig.progressStarted;
        if (!started && progress < 0.1f) {
            SpanImageConfig.progressStarted = true;
            Function0<Unit> fn = onProgressStart;
            if (fn != null) {
                fn.invoke();
            }
        }
    }
}
