/*
 * Draws a gradient band 100 dp high across the RecyclerView's width, placed vertically by
 * offsetProvider. A colour gradient running diagonally from the bottom start corner to the top end
 * corner is drawn into an offscreen layer, then masked with DST_IN by a vertical alpha gradient,
 * so the band fades from edgeAlpha at its top to transparent at its bottom. Both shaders are
 * cached and rebuilt only when the width or layout direction changes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class WaterfallEdgeFadeDecoration extends ItemDecorationBase {
    public final Function0<Integer> offsetProvider;
    public final int[] gradientColors;
    public final int edgeAlpha;
    public final int fadeHeight;
    public final Paint leadingFadePaint;
    public final Paint maskPaint;
    public int lastWidth;
    public boolean lastRtl;

    public WaterfallEdgeFadeDecoration(Context context, Function0<Integer> offsetProvider) {
        this.offsetProvider = offsetProvider;
        // The palette and the edge alpha both depend on RtlChecker.isActive(context); a colour
        // attribute that does not resolve becomes 0, which is fully transparent.
        int[] colorAttrs = RtlChecker.isActive(context) ? GradientPalette.altColors : GradientPalette.colors;
        ArrayList<Integer> colors = new ArrayList<>(colorAttrs.length);

        for (int i = 0; i < colorAttrs.length; i++) {
            Integer color = AttrResolver.resolveColor(colorAttrs[i], context);
            colors.add(color != null ? color.intValue() : 0);
        }

        this.gradientColors = ListUtils2.toIntArray(colors);
        // The product is truncated to an int: 0.1 gives 25 and 0.2 gives 51 out of 255.
        this.edgeAlpha = (int) ((RtlChecker.isActive(context) ? 0.1F : 0.2F) * 255.0F);
        this.fadeHeight = DensityUtils.round(DimensionUtils.dp2px(100));
        // Flag 1 is ANTI_ALIAS_FLAG.
        this.leadingFadePaint = new Paint(1);
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.maskPaint = paint;
        // Starting at -1 forces the shaders to be built on the first draw with a positive width.
        this.lastWidth = -1;
    }

    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerState state) {
        int width = parent.getWidth();
        if (width > 0) {
            boolean rtl = parent.getLayoutDirection() == 1;
            // Shaders are rebuilt only when the width or the layout direction changes.
            if (width != this.lastWidth || rtl != this.lastRtl) {
                this.lastWidth = width;
                this.lastRtl = rtl;
                float height = (float) this.fadeHeight;
                float startX = rtl ? (float) width : 0.0F;
                float endX = rtl ? 0.0F : (float) width;
                this.leadingFadePaint.setShader(new LinearGradient(startX, height, endX, 0.0F, this.gradientColors, GradientPalette.positions, Shader.TileMode.CLAMP));
                Shader maskShader = new LinearGradient(0.0F, 0.0F, 0.0F, height, Color.argb(this.edgeAlpha, 255, 255, 255), Color.argb(0, 255, 255, 255), Shader.TileMode.CLAMP);
                this.maskPaint.setShader(maskShader);
            }

            // The band is drawn only if some of it lies below y = 0; with a fadeHeight of 300 px,
            // an offset of -300 skips drawing and -299 leaves one visible row.
            int offset = ((Number) this.offsetProvider.invoke()).intValue();
            if ((float) offset + (float) this.fadeHeight > 0.0F) {
                float right = (float) width;
                float bottom = (float) this.fadeHeight;
                canvas.save();
                canvas.translate(0.0F, (float) offset);
                // The offscreen layer makes DST_IN mask only the gradient drawn into it, not what
                // is already on the canvas; restoreToCount composites the result back.
                int saveCount = canvas.saveLayer(0.0F, 0.0F, right, bottom, (Paint) null);
                canvas.drawRect(0.0F, 0.0F, right, bottom, this.leadingFadePaint);
                canvas.drawRect(0.0F, 0.0F, right, bottom, this.maskPaint);
                canvas.restoreToCount(saveCount);
                // This inner restore undoes the translate, so later drawing is not shifted by the
                // offset.
                canvas.restore();
            }
        }
    }
}
