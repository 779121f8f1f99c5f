/*
 * Span whose drawing only changes text alpha: updateDrawState copies mutableAlpha onto the paint
 * and leaves the paint's color as it is. The super color -16777216 is opaque black as an ARGB int.
 * Outside code reads the alpha through getMutableAlpha and can change it later.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.ui.span;

import app.ui.AlphaProvider;
import app.ui.MathUtils2;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public final class ForegroundAlphaSpanV2 extends ForegroundColorSpan implements AlphaProvider {
    public static final int $stable = 8;
    public int mutableAlpha;

    public ForegroundAlphaSpanV2(int mutableAlpha) {
        super(-16777216);
        this.mutableAlpha = mutableAlpha;
    }

    @Override
    public final int getMutableAlpha() {
        return this.mutableAlpha;
    }

    /**
     * The setter clamps its input to 0–255 with MathUtils2.clamp, the range TextPaint.setAlpha
     * uses. The constructor stores its argument without clamping.
     */
    public final void setMutableAlpha(int alpha) {
        this.mutableAlpha = MathUtils2.clamp(alpha, 0, 255);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setAlpha(this.mutableAlpha);
    }
}
