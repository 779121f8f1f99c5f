/*
 * Text view that draws a 0.5 dp outline of its text and then fills the text over it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public final class OutlineTextView extends StyledTextView {
    public OutlineTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Stroke pass first, then the fill pass on top
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(ResourceUtils.dpToPx(0.5f));
        super.onDraw(canvas);
        // Width and style are reset before the second pass so the fill is not stroked and the
        // paint is left in FILL for later draws.
        getPaint().setStrokeWidth(0.0f);
        getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
