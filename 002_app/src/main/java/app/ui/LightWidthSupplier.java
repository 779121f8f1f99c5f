/*
 * Converts 24 dp to pixels with the text view's context; ShimmerTextView uses it as the highlight
 * band width in its gradient.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LightWidthSupplier extends Lambda implements Function0<Object> {
    public final ShimmerTextView textView;

    @Override
    public final Object invoke() {
        return DimensionUtils.dpToPx(24.0f, textView.getContext());
    }

    public LightWidthSupplier(ShimmerTextView shimmerTextView) {
        super(0);
        this.textView = shimmerTextView;
    }
}
