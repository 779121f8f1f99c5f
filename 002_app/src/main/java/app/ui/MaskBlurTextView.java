/*
 * Text view whose text can get a glow: setMaskBlurColor sets a shadow of radius 10 with no offset
 * in the given color, and drawing is left to the parent class.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public final class MaskBlurTextView extends StyledTextView {

    public final void setMaskBlurColor(int maskBlurColor) {
        setShadowLayer(10.0f, 0.0f, 0.0f, maskBlurColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public MaskBlurTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
