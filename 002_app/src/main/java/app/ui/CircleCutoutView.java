/*
 * Draws the avatar with a circular hole punched where an anchor view sits, so the anchor shows
 * through instead of being covered. draw checks anchorView and cutoutEnabled, renders the normal
 * content into an offscreen layer bounded by cutoutBounds, which onSizeChanged keeps equal to the
 * view's size, then erases a circle with a DST_OUT paint. onDraw reports runtime failures to
 * BitmapCrashChecker and rethrows them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

/**
 * 圆形裁切视图，用于在图片上挖出被锚点视图遮盖的部分
 */
public final class CircleCutoutView extends AvatarView {
    public final Paint cutoutPaint;
    public final RectF cutoutBounds = new RectF();
    public View anchorView;
    /**
     * Volatile so a value written on another thread is seen by the next draw, the only place it is
     * read.
     */
    public volatile boolean cutoutEnabled;

    public CircleCutoutView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public CircleCutoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cutoutPaint = new Paint(1);
        // Under DST_OUT only the source alpha matters, so the opaque color set below clears the
        // covered pixels completely.
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        cutoutPaint.setStyle(Paint.Style.FILL);
        cutoutPaint.setColor(-1);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.cutoutBounds.set(0f, 0f, w, h);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    @Override
    public final void draw(Canvas canvas) {
        View anchor = this.anchorView;
        if (anchor != null && anchor.getWidth() != 0 && this.cutoutEnabled) {
            // Anchor center in this view's coordinates, since getLeft and getTop are relative to
            // the parent, which holds when both views share one. Example: anchor left 100, width
            // 40, this view's left 80 gives cx 40 and radius 20.
            float cx = (anchor.getLeft() + (anchor.getWidth() / 2.0f)) - getLeft();
            float cy = (anchor.getTop() + (anchor.getHeight() / 2.0f)) - getTop();
            float radius = anchor.getWidth() / 2.0f;
            // The layer limits the erase to this view's own pixels, not whatever was drawn beneath
            // it.
            int saveCountLayer = canvas.saveLayer(this.cutoutBounds, null);
            super.draw(canvas);
            canvas.drawCircle(cx, cy, radius, this.cutoutPaint);
            canvas.restoreToCount(saveCountLayer);
            return;
        }
        super.draw(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException exception) {
            BitmapCrashChecker.doCheck(exception, this);
            throw exception;
        }
    }
}
