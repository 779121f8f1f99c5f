/*
 * Draws a text sticker's content as one line of white, anti-aliased 10 dp text, shifted right when
 * the context has icons. Render contexts other than TextStickerRenderContext draw nothing, and
 * render params have no effect.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.ArrayList;

public final class TextStickerRenderer implements StickerRenderer {
    public final TextPaint paint;
    public final float leftPadding;

    @Override
    public final void draw(StickerRenderContext stickerRenderContext, NLETrackSlot nLETrackSlot, RectF rectF, Canvas canvas, int i, long j) {
        if (stickerRenderContext instanceof TextStickerRenderContext) {
            TextStickerRenderContext textStickerRenderContext = (TextStickerRenderContext) stickerRenderContext;
            if (textStickerRenderContext != null) {
                // x is the 4 dp left padding, plus a further 19 dp whenever the context's icons
                // list is non-empty, which leaves room for them.
                float f = this.leftPadding + (((ArrayList) textStickerRenderContext.icons).isEmpty() ? 0 : DimenUtils5.dpToPx(19.0f));
                // The baseline centres the text vertically on the context's measured height, minus
                // 2 dp. For example, height 60 px and text size 30 px give 45 px before the
                // offset. The position ignores rectF and is measured from the canvas origin.
                float y = (textStickerRenderContext.getMeasuredHeight() + this.paint.getTextSize()) / 2.0f - DimenUtils5.dpToPx(2.0f);
                canvas.drawText(textStickerRenderContext.getContentText(), f, y, this.paint);
            }
        }
    }

    @Override
    public final void setRenderParams(StickerRenderParams stickerRenderParams) {
    }

    public TextStickerRenderer() {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(-1);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DimenUtils5.dpToPx(10.0f));
        textPaint.setStrokeWidth(DimenUtils5.dpToPx(1.0f));
        textPaint.setStyle(Paint.Style.FILL);
        this.paint = textPaint;
        this.leftPadding = DimenUtils5.dpToPx(4.0f);
    }
}
