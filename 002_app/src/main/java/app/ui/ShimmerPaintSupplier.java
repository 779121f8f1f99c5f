/*
 * Returns the text view's TextPaint on each invoke; ShimmerTextView holds it lazily when its
 * feature flag is negative.
 */
package app.ui;

import android.text.TextPaint;

import kotlin.jvm.functions.Function0;

public final class ShimmerPaintSupplier extends Lambda implements Function0<Object> {
    public final ShimmerTextView textView;

    @Override
    public final Object invoke() {
        TextPaint paint = textView.getPaint();
        return paint;
    }

    public ShimmerPaintSupplier(ShimmerTextView textView) {
        super(0);
        this.textView = textView;
    }
}
