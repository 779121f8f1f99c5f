package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.ui.span;

import app.ui.AlphaProvider;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * Span that applies only its alpha when drawn, so text keeps its own color.
 */
public final class ForegroundAlphaSpan extends ForegroundColorSpan implements AlphaProvider {
    public static final int $stable = 8;
    /**
     * Fixed at construction and passed to the paint as given; nothing clamps it to 0–255.
     */
    public final int alpha;

    public ForegroundAlphaSpan(int color, int alpha) {
        super(color);
        this.alpha = alpha;
    }

    @Override
    public final int getMutableAlpha() {
        return this.alpha;
    }

    // Only the alpha is applied; the span's color is not set on the paint.
    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setAlpha(this.alpha);
    }
}
