/*
 * Draws the integer count, starting at 3, centered in the view with a center-aligned paint sized
 * from 60 whose color comes from a theme attribute, resolved in the constructor or again on draw.
 * The vertical offset is measured from the first drawn text and cached in cachedCenterY, so later
 * draws skip measuring. countDownListener is written through its setter for code outside this
 * class.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * 倒计时视图, 从 3 开始计数, onDraw 绘制当前数字。
 */
public final class CountDownDigitView extends View {

    /** 当前倒计时数值,初始为 3。 */
    public int count;
    /** 倒计时回调。 */
    public Function0<Unit> countDownListener;
    /** 协程句柄。 */
    public CoroutineJob countDownJob;
    /** 文字画笔。 */
    public final TextPaint textPaint;
    /** 文字颜色,延迟解析。 */
    public Integer textColor;
    /** 缓存的文字垂直中心坐标,用于快速计算。 */
    public Float cachedCenterY;

    public CountDownDigitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.count = 3;
        int attr = R.attr.cer;
        // resolveColor may give null here; the paint below is still set to white, and onDraw tries
        // the attribute again.
        this.textColor = AttrResolver.resolveColor(attr, context);
        TextPaint paint = new TextPaint();
        paint.setColor(Color.WHITE);
        FontUtils.applyFont(context, paint, 2, 700);
        paint.setTextSize(ResourceUtils.toPx(60));
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint;
    }

    /**
     * 设置倒计时回调。
     *
     * @param listener 倒计时回调。
     */
    public final void setCountDownListener(Function0<Unit> listener) {
        this.countDownListener = listener;
    }

    /**
     * 在 Canvas 上绘制倒计时文字。
     * 文字水平居中,垂直方向通过 TextBounds 计算居中位置。
     * 文字颜色为空时从 AttrResolver 重新解析。
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Integer color = this.textColor;
        if (color == null) {
            color = AttrResolver.resolveColor(R.attr.cer, getContext());
        }
        this.textColor = color;
        // The color is applied on every draw, so assigning textColor takes effect on the next
        // redraw.
        if (color != null) {
            this.textPaint.setColor(color.intValue());
        }
        float centerX = getWidth() / 2.0f;
        String text = String.valueOf(this.count);
        // 缓存垂直中心坐标,避免每次绘制都计算文字边界
        Float centerY = this.cachedCenterY;
        float centerYValue;
        if (centerY != null) {
            centerYValue = centerY.floatValue();
        } else {
            Rect bounds = new Rect();
            // 获取文字边界,计算垂直居中所需的偏移量
            this.textPaint.getTextBounds(text, 0, text.length(), bounds);
            this.cachedCenterY = Float.valueOf(bounds.exactCenterY());
            centerYValue = bounds.exactCenterY();
        }
        // getHeight() / 2 is integer division: height 201 gives 100, and with a cached center of
        // -21 the baseline is 121.
        float baseline = (getHeight() / 2) - centerYValue;
        canvas.drawText(String.valueOf(this.count), centerX, baseline, this.textPaint);
    }
}
