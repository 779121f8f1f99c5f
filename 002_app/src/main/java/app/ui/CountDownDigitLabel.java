/*
 * Draws the integer count centered in the view with a white, center-aligned paint sized from 60
 * and tinted by a theme attribute; it holds no timer, so count and any animation are changed from
 * outside.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import online.lihon.tiktok.R;

/**
 * 倒计时数字渲染 View, 只负责在 Canvas 上居中绘制 count。
 * alpha + scaleX/Y 动画由父布局 CountDownAnimLayout 播放。
 */
public final class CountDownDigitLabel extends View {

    public final TextPaint textPaint;
    public int count;
    public Integer textColor;
    public Float cachedCenterY;

    public CountDownDigitLabel(Context context) {
        super(context);
        // Starts at 3, so the first frame shows 3 before anything changes count.
        this.count = 3;
        this.textColor = AttrResolver.resolveColor(R.attr.cer, context);
        TextPaint paint = new TextPaint();
        paint.setColor(Color.WHITE);
        FontUtils.applyFont(context, paint, 2, 700);
        paint.setTextSize(ResourceUtils.toPx(60));
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Integer color = textColor;
        // If the attribute did not resolve in the constructor it is retried on every draw; until
        // it yields a color the paint stays white.
        if (color == null) {
            color = AttrResolver.resolveColor(R.attr.cer, getContext());
        }
        textColor = color;
        if (color != null) {
            textPaint.setColor(color.intValue());
        }
        float centerX = getWidth() / 2.0f;
        String text = String.valueOf(count);
        // The vertical center is measured from the first drawn text and cached, so later counts
        // reuse that offset without measuring again.
        Float cached = cachedCenterY;
        float centerY;
        if (cached != null) {
            centerY = cached.floatValue();
        } else {
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            cachedCenterY = Float.valueOf(rect.exactCenterY());
            centerY = rect.exactCenterY();
        }
        // exactCenterY is negative for glyphs above the baseline, so subtracting it moves the
        // baseline down; height 201 gives 201/2 = 100 by integer division, and with center -21 the
        // baseline is 121.
        float baseline = (getHeight() / 2) - centerY;
        canvas.drawText(text, centerX, baseline, textPaint);
    }
}
