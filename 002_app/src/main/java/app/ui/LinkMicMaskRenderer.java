/*
 * Draws the colored layer that frames link-mic slot views. drawMasks fills an offscreen layer,
 * paints enlarged mask shapes around the slots whose map value is false, then cuts transparent
 * holes at each slot's exact bounds so the content underneath shows through. applyDividerType
 * picks the colors beforehand, or clears enabled for an unknown divider type. expandX and expandY
 * set how far each mask reaches past its hole, and the flag z selects rounded shapes and skips the
 * full background fill.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.Map;

public final class LinkMicMaskRenderer {

    /**
     * Starts from ThemeFlags2.isEnabled(); applyDividerType clears it for divider types it does
     * not know.
     */
    public boolean enabled;
    public final Path maskPath;
    public final Paint maskFillPaint;
    public final Paint backgroundPaint;
    public final Paint holePaint;
    /**
     * Amounts added on each side of a slot when its mask is drawn, so the mask shows past the hole
     * as a border of this width and height.
     */
    public float expandX;
    public float expandY;
    /**
     * CLEAR sets the pixels it covers to transparent, which is how the holes are cut in the saved
     * layer.
     */
    public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    public LinkMicMaskRenderer() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        this.maskFillPaint = paint;
        this.enabled = ThemeFlags2.isEnabled();
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        this.backgroundPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(0);
        this.holePaint = paint3;
        this.maskPath = new Path();
    }

    public final void drawMasks(Canvas canvas, Rect new_rect, Map<LinkMicSlotView, Boolean> map, boolean z) {
        if (canvas == null) {
            return;
        }
        float left = new_rect.left;
        float intExtra = new_rect.top;
        float width = left + new_rect.width();
        float height = intExtra + new_rect.height();
        // saveLayer sends drawing to an offscreen buffer bounded by the rect, so the CLEAR holes
        // erase only this layer and not what is already on the canvas; restoreToCount then draws
        // the buffer back.
        int saveLayer = canvas.saveLayer(left, intExtra, width, height, null);
        // With square shapes the whole layer is first filled with the background color; with
        // rounded shapes only the masks are drawn.
        if (!z) {
            canvas.drawColor(this.backgroundPaint.getColor());
        }
        // When both paints share a color the mask pass would add nothing visible, so it is
        // skipped; both divider types known to applyDividerType set the two colors equal.
        if (this.backgroundPaint.getColor() != this.maskFillPaint.getColor()) {
            for (Map.Entry<LinkMicSlotView, Boolean> maskEntry : map.entrySet()) {
                ViewGroup.LayoutParams layoutParams = ((LinkMicSlotView) maskEntry.getKey()).view.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                    if (layoutParams2 == null) {
                        continue;
                    } else if (maskEntry.getValue()) {
                        continue;
                    } else {
                        if (z) {
                            // Example: leftMargin 10, width 100 and expandX 4 give a mask from x=6
                            // to x=114, while the hole spans 10 to 110, leaving a 4-pixel border
                            // on each side.
                            float intExtra2 = (layoutParams2.leftMargin - this.expandX);
                            float intExtra3 = (layoutParams2.topMargin - this.expandY);
                            canvas.drawRoundRect(intExtra2, intExtra3, (layoutParams2.leftMargin + layoutParams2.width + this.expandX), (layoutParams2.topMargin + layoutParams2.height + this.expandY), (float) ((LinkMicSlotView) maskEntry.getKey()).cornerRadius, (float) ((LinkMicSlotView) maskEntry.getKey()).cornerRadius, this.maskFillPaint);
                        } else {
                            float intExtra4 = (layoutParams2.leftMargin - this.expandX);
                            float intExtra5 = (layoutParams2.topMargin - this.expandY);
                            canvas.drawRect(intExtra4, intExtra5, (layoutParams2.leftMargin + layoutParams2.width + this.expandX), (layoutParams2.topMargin + layoutParams2.height + this.expandY), this.maskFillPaint);
                        }
                    }
                }
            }
        }
        // Clear transparent holes where each slot view sits
        this.holePaint.setXfermode(this.clearXfermode);
        // Each slot with FrameLayout params gets a hole whatever its map value, at its margins and
        // size without expansion.
        for (Map.Entry<LinkMicSlotView, Boolean> entry : map.entrySet()) {
            ViewGroup.LayoutParams layoutParams3 = entry.getKey().view.getLayoutParams();
            if (layoutParams3 instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) layoutParams3;
                if (layoutParams4 != null) {
                    if (z) {
                        canvas.drawRoundRect(layoutParams4.leftMargin, layoutParams4.topMargin, (layoutParams4.leftMargin + layoutParams4.width), (layoutParams4.topMargin + layoutParams4.height), entry.getKey().cornerRadius, entry.getKey().cornerRadius, this.holePaint);
                    } else {
                        canvas.drawRect(layoutParams4.leftMargin, layoutParams4.topMargin, (layoutParams4.leftMargin + layoutParams4.width), (layoutParams4.topMargin + layoutParams4.height), this.holePaint);
                    }
                }
            }
        }
        // Reset so that later draws with holePaint paint normally instead of clearing.
        this.holePaint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
    }

    /**
     * Both known types give the mask and the background the same color; any other value leaves the
     * colors unchanged and turns enabled off.
     */
    public final void applyDividerType(int divider_type) {
        if (divider_type == DividerType.DIVIDER_TYPE_NORMAL.type) {
            this.maskFillPaint.setColor(ColorProtector.parseColor("#FF1D0C2A"));
            this.backgroundPaint.setColor(ColorProtector.parseColor("#FF1D0C2A"));
        } else if (divider_type == DividerType.DIVIDER_TYPE_SHARED_BG.type) {
            this.maskFillPaint.setColor(ColorProtector.parseColor("#57FFFFFF"));
            this.backgroundPaint.setColor(ColorProtector.parseColor("#57FFFFFF"));
        } else {
            this.enabled = false;
        }
    }

}
