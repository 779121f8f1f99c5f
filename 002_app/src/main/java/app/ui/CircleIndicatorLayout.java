/*
 * Draws a placeholder list of five rows stacked upward from near the bottom edge, each a
 * translucent disc holding a clipped two-circle silhouette beside a rounded bar. onDraw draws the
 * rows into an offscreen layer, then covers the layer with a DST_IN gradient mask, so content
 * above the last drawn row is erased and fades back in below it. All sizes are fixed dp values
 * from the constructor, and the paints, rect and path are reused on every draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import online.lihon.tiktok.R;

public final class CircleIndicatorLayout extends FrameLayout {
    public final Paint barPaint;
    public final Paint circlePaint;
    public final Paint silhouettePaint;
    public final Paint fadeMaskPaint;
    public final RectF barRect;
    public final Path circleClipPath;
    public final float bottomInset;
    public final float circleSize;
    public final float barHeight;
    public final float barCornerRadius;
    public final float rowSpacing;
    public final float barMarginStart;
    public final float circleMarginStart;
    public final float bottomPadding;
    /**
     * Indexed by the row counter, so it needs at least rowCount entries.
     */
    public final float[] barWidths;
    public final int rowCount;
    public final float headRadius;
    public final float headOffsetY;
    public final float bodyRadius;
    public final float bodyOffsetY;
    public final float fadeLength;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = (float) getWidth();
        float height = (float) getHeight();
        if (width > 0.0f && height > 0.0f) {
            // The layer keeps the DST_IN mask from erasing what the parent drew behind this view.
            int saveLayer = canvas.saveLayer(0.0f, 0.0f, width, height, null);
            float listBottom = height - this.bottomInset - this.bottomPadding;
            int count = this.rowCount;
            float fadeTop = listBottom;
            // Rows are stacked upwards from the bottom.
            for (int i = 0; i < count; i++) {
                float size = this.circleSize;
                // Rows step up by size plus spacing, 52dp: row 0 spans 104dp to 72dp above the
                // view bottom (56 + 16 inset), and row 1 spans 156dp to 124dp.
                float rowBottom = listBottom - ((float) i) * (this.rowSpacing + size);
                float rowTop = rowBottom - size;
                // A row cut by the top edge is still drawn and pins the fade start to 0. The loop
                // stops at the first row that ends at or above the top.
                if (rowBottom <= 0.0f) {
                    break;
                }
                if (rowTop < 0.0f) {
                    fadeTop = 0.0f;
                } else {
                    fadeTop = rowTop;
                }
                float centerX = this.circleMarginStart + size / 2.0f;
                float centerY = rowTop + size / 2.0f;
                float radius = size / 2.0f;
                canvas.drawCircle(centerX, centerY, radius, this.circlePaint);
                canvas.save();
                this.circleClipPath.reset();
                this.circleClipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
                canvas.clipPath(this.circleClipPath);
                // The head has radius 6dp and sits 1dp above centre. The body has radius 12dp and
                // sits 19dp below centre, so it overflows the disc and is cut at its edge by the
                // clip.
                canvas.drawCircle(centerX, this.headOffsetY + centerY, this.headRadius, this.silhouettePaint);
                canvas.drawCircle(centerX, this.bodyOffsetY + centerY, this.bodyRadius, this.silhouettePaint);
                canvas.restore();
                // Bars start 52dp from the left (12dp margin, 32dp disc, 8dp gap) and are centred
                // vertically on the disc.
                float barLeft = this.circleMarginStart + this.circleSize + this.barMarginStart;
                float barTop = centerY - this.barHeight / 2.0f;
                float barRight = this.barWidths[i] + barLeft;
                this.barRect.set(barLeft, barTop, barRight, this.barHeight + barTop);
                // The 53dp corner radius exceeds half the 20dp bar height, so the ends come out
                // fully rounded.
                canvas.drawRoundRect(this.barRect, this.barCornerRadius, this.barCornerRadius, this.barPaint);
            }
            // Masks the content so the topmost row fades out.
            float fadeBottom = fadeTop + this.fadeLength;
            // Start colour 0 has zero alpha and CLAMP extends it upward. DST_IN therefore erases
            // everything above fadeTop and lets content return gradually over the next 70dp.
            this.fadeMaskPaint.setShader(new LinearGradient(0.0f, fadeTop, 0.0f, fadeBottom, 0, -16777216, Shader.TileMode.CLAMP));
            canvas.drawRect(0.0f, 0.0f, width, height, this.fadeMaskPaint);
            canvas.restoreToCount(saveLayer);
        }
    }

    public CircleIndicatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // A FrameLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
        Paint paint = new Paint(1);
        paint.setColor(ColorUtils3.getAttrColor(R.attr.f38, LayoutInflaterHelper.getThemedContext(context)));
        paint.setStyle(Paint.Style.FILL);
        this.barPaint = paint;
        Paint paint2 = new Paint(1);
        // Both disc and silhouette are translucent white; the silhouette's slightly higher alpha
        // keeps it visible on the disc.
        paint2.setColor(ColorProtector.parseColor("#26FFFFFF"));
        paint2.setStyle(Paint.Style.FILL);
        this.circlePaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setColor(ColorProtector.parseColor("#2BFFFFFF"));
        paint3.setStyle(Paint.Style.FILL);
        this.silhouettePaint = paint3;
        Paint paint4 = new Paint(1);
        paint4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.fadeMaskPaint = paint4;
        this.barRect = new RectF();
        this.circleClipPath = new Path();
        this.bottomInset = ResourceUtils.dpToPx(56);
        this.circleSize = ResourceUtils.dpToPx(32);
        this.barHeight = ResourceUtils.dpToPx(20.0f);
        this.barCornerRadius = ResourceUtils.dpToPx(53);
        this.rowSpacing = ResourceUtils.dpToPx(20.0f);
        this.barMarginStart = ResourceUtils.dpToPx(8);
        this.circleMarginStart = ResourceUtils.dpToPx(12.0f);
        this.bottomPadding = ResourceUtils.dpToPx(16);
        this.barWidths = new float[]{ResourceUtils.dpToPx(208.0f), ResourceUtils.dpToPx(260.0f), ResourceUtils.dpToPx(260.0f), ResourceUtils.dpToPx(208.0f), ResourceUtils.dpToPx(208.0f)};
        this.rowCount = 5;
        this.headRadius = ResourceUtils.dpToPx(6);
        this.headOffsetY = ResourceUtils.dpToPx(-1);
        this.bodyRadius = ResourceUtils.dpToPx(12.0f);
        this.bodyOffsetY = ResourceUtils.dpToPx(19);
        this.fadeLength = ResourceUtils.dpToPx(70);
    }
}
