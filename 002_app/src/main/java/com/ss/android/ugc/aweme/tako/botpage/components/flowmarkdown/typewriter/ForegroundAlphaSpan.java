/*
 * Character span that, when drawn, writes its stored alpha onto the text paint, and exposes that
 * alpha through AlphaProvider.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.typewriter;

import app.ui.AlphaProvider;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public final class ForegroundAlphaSpan extends ForegroundColorSpan implements AlphaProvider {
    public final int alpha;
    public static final int $stable = 8;

    @Override // app.ui.AlphaProvider
    public int getAlpha() {
        return this.alpha;
    }

    @Override // android.text.style.ForegroundColorSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint tp) {
        // Only the alpha is set on the paint; the color passed to the constructor stays in the
        // superclass but this method does not apply it. TextPaint alpha is meaningful in the 0 to
        // 255 range.
        tp.setAlpha(this.alpha);
    }

    public ForegroundAlphaSpan(int color, int alpha) {
        super(color);
        this.alpha = alpha;
    }
}
