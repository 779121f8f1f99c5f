/*
 * Draws an avatar and, when enabled, a small themed mark in its bottom corner. The mark drawable
 * comes from a ThemeAttrSupplier wrapped in a LazyValue. It is drawn after the avatar's own
 * content, so it sits on top.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class AnchorMarkView extends AvatarView {
    /**
     * Toggle for the mark. Change it through setDrawAnchorMark so the view is redrawn.
     */
    public boolean drawAnchorMark;
    public final LazyValue anchorMarkDrawable;

    public AnchorMarkView(Context context) {
        this(context, null, 6, 0);
    }

    public AnchorMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public AnchorMarkView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.anchorMarkDrawable = LazyFactory.create(new ThemeAttrSupplier(context));
    }

    /**
     * Only bit 2 of mask is tested, and the style argument passed on is always 0. The one-argument
     * constructor passes 6, bit 2 is set, so attrs becomes null. The two-argument constructor
     * passes 4, bit 2 is clear, so attrs is kept.
     */
    public AnchorMarkView(Context context, AttributeSet attrs, int mask, int unused) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    private final Drawable getAnchorMarkedDrawable() {
        return (Drawable) this.anchorMarkDrawable.getValue();
    }

    public final boolean getDrawAnchorMark() {
        return this.drawAnchorMark;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the superclass detach and passes this view to ViewReleaser.release.
        ViewReleaser.release(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if (this.drawAnchorMark) {
                Drawable drawable = this.getAnchorMarkedDrawable();
                if (drawable != null) {
                    float size = (float) ResourceUtils.dpToPx(13);
                    // save and restore keep the translation from affecting anything drawn later on
                    // this canvas.
                    canvas.save();
                    if (ResourceUtils.isRtl()) {
                        canvas.translate(0.0F, (float) this.getHeight() - size);
                    } else {
                        canvas.translate((float) this.getWidth() - size, (float) this.getHeight() - size);
                    }

                    int sizePx = (int) size;
                    drawable.setBounds(0, 0, sizePx, sizePx);
                    drawable.draw(canvas);
                    canvas.restore();
                }
            }
        } catch (RuntimeException ex) {
            // Any RuntimeException is first passed to BitmapCrashChecker with this view and then
            // rethrown, so it still propagates.
            BitmapCrashChecker.doCheck(ex, this);
            throw ex;
        }
    }

    public final void setDrawAnchorMark(boolean value) {
        // Invalidates only when the value actually changes, which avoids redundant redraws.
        if (this.drawAnchorMark != value) {
            this.drawAnchorMark = value;
            this.invalidate();
        }
    }
}
