/*
 * Draws one integer, 3 by default, centred horizontally and vertically, with a 60 dp
 * centre-aligned paint whose colour comes from a theme attribute once that attribute resolves.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import online.lihon.tiktok.R;

public final class CountDownTextView extends View {
    public Float cachedCenterY;
    public int countValue;
    public Integer textColor;
    public final TextPaint paint;

    public CountDownTextView(Context context) {
        super(context);
        this.countValue = 3;
        this.textColor = AttrResolver.resolveColor(R.attr.cer, context);
        TextPaint p = new TextPaint();
        // -1 is opaque white, which is used until the theme colour resolves.
        p.setColor(-1);
        FontUtils.applyFont(context, p, 2, 700);
        p.setTextSize(ResourceUtils.dpToPx(60));
        p.setTextAlign(Paint.Align.CENTER);
        this.paint = p;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Integer color = this.textColor;
        if (color == null) {
            // Resolution is retried on each draw while the colour is unresolved, so a colour that
            // becomes available later is picked up and then kept.
            color = AttrResolver.resolveColor(R.attr.cer, getContext());
        }
        this.textColor = color;
        if (color != null) {
            this.paint.setColor(color.intValue());
        }
        float centerX = ((float) getWidth()) / 2.0f;
        String text = String.valueOf(this.countValue);
        float f = 0.0f;
        if (this.cachedCenterY != null) {
            f = this.cachedCenterY.floatValue();
        } else {
            Rect bounds = new Rect();
            this.paint.getTextBounds(text, 0, text.length(), bounds);
            // Measured once, from the first text drawn; later count values reuse this centre.
            this.cachedCenterY = Float.valueOf(bounds.exactCenterY());
            f = bounds.exactCenterY();
        }
        // exactCenterY is negative for text above the baseline, so subtracting it moves the
        // baseline down: a 200 px height with bounds from -60 to 0 gives a centre of -30 and a
        // baseline y of 100 + 30 = 130.
        canvas.drawText(text, centerX, getHeight() / 2 - f, this.paint);
    }
}
