/*
 * Draws three filled segments side by side across its width, each joined to the next by an
 * S-shaped curve instead of a straight border. onDraw splits the width into thirds, builds
 * rectangular bodies and curved seam pieces, and fills the left, middle and right shapes with
 * their paints, swapping the two outer paints in right-to-left layouts. onMeasure makes the view
 * 1.5 times the width it is offered, and setSegmentColor recolors one paint and redraws.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.mt.protector.impl.color.ColorProtector;

/**
 * 三分段倾斜标签视图
 */
public final class SlantedTabView extends View {

    public final Paint paintLeft;
    public final Paint paintMid;
    public final Paint paintRight;
    /**
     * Half the width of a seam: each seam extends gapWidth to either side of a third boundary.
     */
    public final int gapWidth;

    public SlantedTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintLeft = new Paint(); paintLeft.setColor(ColorProtector.parseColor("#FFFFFF")); paintLeft.setAntiAlias(true); paintLeft.setStyle(Paint.Style.FILL); 
        paintMid = new Paint(); paintMid.setColor(ColorProtector.parseColor("#FFFFFF")); paintMid.setAntiAlias(true); paintMid.setStyle(Paint.Style.FILL); 
        paintRight = new Paint(); paintRight.setColor(ColorProtector.parseColor("#0D000000")); paintRight.setAntiAlias(true); paintRight.setStyle(Paint.Style.FILL); 
        gapWidth = (int) ResourceUtils.dpToPx(16.0F); 
    }

    @Override
    public final void onDraw(Canvas canvas) { 
        super.onDraw(canvas); 
        // Example with width 300 and gapWidth 16: third is 100, so the left body spans 0 to 84,
        // the first seam 84 to 116, the middle body 116 to 184, the second seam 184 to 216 and the
        // right body 216 to 300.
        float third = (float) getWidth() / 3.0F; 
        Path leftBody = new Path(); 
        // All eight corner radii are zero, so each body is a plain rectangle.
        leftBody.addRoundRect(new RectF(0.0F, 0.0F, third - (float) gapWidth, (float) getHeight()), new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CW); 
        Path leftEdge = new Path(); 
        leftEdge.moveTo(third - (float) gapWidth, (float) getHeight()); 
        // The curve runs from the bottom at third minus gap to the top at third plus gap; closing
        // it along the top gives the left segment its side of the seam.
        leftEdge.cubicTo(third + (float) gapWidth * 0.5F, (float) getHeight(), third - (float) gapWidth * 0.5F, 0.0F, third + (float) gapWidth, 0.0F); 
        leftEdge.lineTo(third - (float) gapWidth, 0.0F); 
        Path midLeftEdge = new Path(); 
        midLeftEdge.moveTo(third - (float) gapWidth, (float) getHeight()); 
        // The same curve, closed along the bottom instead, gives the middle segment the other
        // side, so the two fills meet exactly on the curve.
        midLeftEdge.cubicTo(third + (float) gapWidth * 0.5F, (float) getHeight(), third - (float) gapWidth * 0.5F, 0.0F, third + (float) gapWidth, 0.0F); 
        midLeftEdge.lineTo(third + (float) gapWidth, (float) getHeight()); 
        Path midBody = new Path(); 
        midBody.addRoundRect(new RectF(third + (float) gapWidth, 0.0F, 2.0F * third - (float) gapWidth, (float) getHeight()), new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CW); 
        Path midRightEdge = new Path(); midRightEdge.moveTo(2.0F * third - (float) gapWidth, 0.0F); 
        // The second seam mirrors the first, running from the top at two thirds minus gap down to
        // the bottom at two thirds plus gap; this piece closes along the bottom, while the right
        // segment's piece closes along the top.
        midRightEdge.cubicTo(2.0F * third + (float) gapWidth * 0.5F, 0.0F, 2.0F * third - (float) gapWidth * 0.5F, (float) getHeight(), 2.0F * third + (float) gapWidth, (float) getHeight()); 
        midRightEdge.lineTo(2.0F * third - (float) gapWidth, (float) getHeight()); 
        Path rightEdge = new Path(); 
        rightEdge.moveTo(2.0F * third - (float) gapWidth, 0.0F); 
        rightEdge.cubicTo(2.0F * third + (float) gapWidth * 0.5F, 0.0F, 2.0F * third - (float) gapWidth * 0.5F, (float) getHeight(), 2.0F * third + (float) gapWidth, (float) getHeight()); 
        rightEdge.lineTo(2.0F * third + (float) gapWidth, 0.0F); 
        Path rightBody = new Path(); 
        rightBody.addRoundRect(new RectF(2.0F * third + (float) gapWidth, 0.0F, 3.0F * third, (float) getHeight()), new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CW); 
        Path leftPath = new Path(); leftPath.addPath(leftBody); leftPath.addPath(leftEdge); 
        // In RTL the left shape takes paintRight and the right shape takes paintLeft, so the outer
        // colors follow reading order while the middle paint stays in place.
        canvas.drawPath(leftPath, ResourceUtils.isRtl() ? paintRight : paintLeft); 
        Path midPath = new Path(); midPath.addPath(midLeftEdge); midPath.addPath(midBody); midPath.addPath(midRightEdge); canvas.drawPath(midPath, paintMid); 
        Path rightPath = new Path(); rightPath.addPath(rightEdge); rightPath.addPath(rightBody); 
        canvas.drawPath(rightPath, ResourceUtils.isRtl() ? paintLeft : paintRight); 
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
        // Width is 1.5 times the offered size whatever the spec mode, so a 200 pixel spec measures
        // 300; height is the offered size.
        setMeasuredDimension((int) ((float) MeasureSpec.getSize(widthMeasureSpec) * 1.5F), MeasureSpec.getSize(heightMeasureSpec)); 
    }

    public final void setSegmentColor(SegmentPosition position, int color) { 
        switch (position) { 
        case LEFT: paintLeft.setColor(color); break; 
        case MID: paintMid.setColor(color); break; 
        // Any position other than LEFT or MID sets paintRight. Because onDraw swaps the outer
        // paints in RTL, LEFT then colors the physical right segment.
        default: paintRight.setColor(color); break; 
        } 
        invalidate(); 
    }
}
