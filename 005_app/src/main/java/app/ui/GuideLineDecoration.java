/*
 * Paints guide lines over a RecyclerView from the state held in a GuideLineConfig. The target line
 * is drawn only when a holder is set, passes ViewHolderChecks and showTargetLine is on. The two
 * bound lines are drawn on every pass. Each paint comes from the config's lazy default when
 * paintMode is negative; otherwise it is built on first use and stored back in the config, so
 * later frames reuse it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

public final class GuideLineDecoration extends ItemDecoration {
    public final GuideLineConfig decor;

    public GuideLineDecoration(GuideLineConfig guideLineConfig) {
        super();
        decor = guideLineConfig;
    }


    // Debug overlay: a dashed blue line at 30% of the target item, a red top bound and a green bottom bound
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState state) {
        GuideLineConfig decor = this.decor;
        RecyclerView.ViewHolder ref = decor.targetHolder;
        if (ref != null && ViewHolderChecks.isSupported(ref) && decor.showTargetLine) {
            int itemHeight = ref.itemView.getHeight();
            int[] iArr = new int[2];

            // This fills iArr with the item's position relative to the RecyclerView, and iArr[1]
            // is its top.
            GuideLineConfig.getLocationInParent(recyclerView, ref.itemView, iArr);

            // For example, an item 200 px tall whose top is at 100 gives 200 × 0.3 + 100 = 160.
            float yEnd = (float)itemHeight * 0.3F + (float)iArr[1];
            // The line is skipped when that point is at or above the list's top edge.
            if (yEnd > 0.0F) {
                float width = (float)recyclerView.getWidth();
                Paint itemPaint;
                if (decor.paintMode < 0) {
                    itemPaint = (Paint)decor.defaultTargetPaint.getValue();
                } else {
                    itemPaint = decor.targetPaint;
                    if (itemPaint == null) {
                        itemPaint = new Paint();
                        itemPaint.setStrokeWidth(DpConverter.toPx(2));
                        itemPaint.setColor(-16776961);
                        itemPaint.setStyle(Paint.Style.STROKE);
                        // The dash pattern is 10 dp drawn and then 10 dp skipped, starting with no
                        // phase offset.
                        itemPaint.setPathEffect(new DashPathEffect(new float[]{
                            DpConverter.toPx(10), DpConverter.toPx(10)}, 0.0F));
                        decor.targetPaint = itemPaint;
                    }
                }
                canvas.drawLine(0.0F, yEnd, width, yEnd, itemPaint);
            }
        }


        // The start and end y values are equal, so the line is horizontal, 8 dp below the config's
        // top offset.
        float yColumnTop = (float)decor.getTopOffset() + DpConverter.toPx(8);
        float width = (float)recyclerView.getWidth();
        float yColumnBottom = (float)decor.getTopOffset() + DpConverter.toPx(8);

        Paint columnPaint;
        if (decor.paintMode < 0) {
            columnPaint = (Paint)decor.defaultTopPaint.getValue();
        } else {
            columnPaint = decor.topPaint;
            if (columnPaint == null) {
                columnPaint = new Paint();
                columnPaint.setStrokeWidth(DpConverter.toPx(2));
                columnPaint.setColor(-65536);
                columnPaint.setStyle(Paint.Style.STROKE);
                decor.topPaint = columnPaint;
            }
        }
        canvas.drawLine(0.0F, yColumnTop, width, yColumnBottom, columnPaint);

        // The bottom line sits exactly at the bottom offset, with no extra dp added.
        float yRowTop = (float)decor.getBottomOffset();
        float rowWidth = (float)recyclerView.getWidth();
        float yRowBottom = (float)decor.getBottomOffset();

        Paint rowPaint;
        if (decor.paintMode < 0) {
            rowPaint = (Paint)decor.defaultBottomPaint.getValue();
        } else {
            rowPaint = decor.bottomPaint;
            if (rowPaint == null) {
                rowPaint = new Paint();
                rowPaint.setStrokeWidth(DpConverter.toPx(2));
                rowPaint.setColor(-16711936);
                rowPaint.setStyle(Paint.Style.STROKE);
                decor.bottomPaint = rowPaint;
            }
        }
        canvas.drawLine(0.0F, yRowTop, rowWidth, yRowBottom, rowPaint);
    }
}
