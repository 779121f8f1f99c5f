/*
 * A color-picker overlay: a handle kept inside a target area, with a ring that follows the handle
 * and is painted in the sampled color. moveTo clamps the handle to the target and centers the ring
 * on it. pickColor reads a sourceBitmap pixel derived from the handle position, stores it in
 * ringColor, repaints through setRingColor and notifies onColorPicked. Positioning does nothing
 * until the target, handle and ring have nonzero laid-out sizes.
 */
package app.ui;

import Y.ATListenerS375S0100000_38_I1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class ColorRingView extends FrameLayout {
    public float downX;
    public float downY;
    // 跟随手指触摸初始偏移量
    public PointF touchOffset;
    /**
     * Holds the last position requested through moveTo, with the offset added but before clamping,
     * so it can lie outside the target area.
     */
    public PointF ringCenter;
    public boolean touchActive;
    public final float touchSlop;
    public boolean enableTouchEvent;

    public final View colorTarget;
    public final View ringView;
    public final View handle;
    /**
     * Holds the last color applied to the ring as an unsigned 32-bit ARGB value in a long; the
     * value 0 selects the default ring drawable.
     */
    public long ringColor;
    public RingDrawable ringDrawable;
    public View magnifier;

    public Function2<? super Long, ? super PointF, Unit> onColorPicked;
    public Function0<Unit> onColorReleased;
    public Function1<? super Function0<Unit>, Unit> onBitmapRefresh;
    /**
     * This is the bitmap that pickColor samples; while it is null, pickColor returns without doing
     * anything.
     */
    public Bitmap sourceBitmap;

    /**
     * Worked example with the target at (0,0) sized 300x200, a 40x40 handle, a 100x100 ring and
     * zero touchOffset: moveTo(10,100) gives clampedX = max(10-20, 0) = 0 and clampedY = 80. The
     * handle sits at (0,80) and the ring at (0+0+20-50, 0+80+20-50) = (-30,50), centered on the
     * handle center (20,100).
     */
    public final void moveTo(float x, float y) {
        if (colorTarget.getWidth() != 0 &&
                colorTarget.getHeight() != 0 &&
                handle.getWidth() != 0 &&
                ringView.getWidth() != 0) {

            float targetX = x + touchOffset.x;
            float targetY = y + touchOffset.y;
            ringCenter = new PointF(targetX, targetY);

            float centerOffset = handle.getWidth() / 2.0F;
            float width = colorTarget.getWidth();
            float height = colorTarget.getHeight();

            // Converts the point to coordinates relative to the target, then subtracts half the
            // handle width so that it names the handle's top-left corner.
            float clampedX = targetX - colorTarget.getX();
            float clampedY = targetY - colorTarget.getY();

            // 手柄限制在取色区域内
            clampedX = MathUtils.coerceIn(clampedX - centerOffset, 0.0F, width - handle.getWidth());
            clampedY = MathUtils.coerceIn(clampedY - centerOffset, 0.0F, height - handle.getHeight());

            ViewUtils.setTranslationX(handle, clampedX);
            ViewUtils.setTranslationY(handle, clampedY);

            // 圆环中心与手柄中心对齐
            float finalX = colorTarget.getX() + clampedX + centerOffset - ringView.getWidth() / 2.0F;
            float finalY = colorTarget.getY() + clampedY + centerOffset - ringView.getHeight() / 2.0F;

            ViewUtils.setTranslationX(ringView, finalX);
            ViewUtils.setTranslationY(ringView, finalY);
        }
    }


    /**
     * Passes the target's center, in parent coordinates, to moveTo; touchOffset is still added
     * there, so a nonzero offset shifts the result.
     */
    public final void centerOnTarget() {
        if (colorTarget.getWidth() != 0 &&
                colorTarget.getHeight() != 0 &&
                handle.getWidth() != 0 &&
                ringView.getWidth() != 0) {

            float centerX = colorTarget.getWidth() / 2.0F;
            float centerY = colorTarget.getHeight() / 2.0F;

            moveTo(colorTarget.getX() + centerX, colorTarget.getY() + centerY);
        }
    }

    public final void pickColor() {
        Bitmap source = sourceBitmap;
        if (source == null) {
            return;
        }

        // The sample point is the handle translation plus half the target size, capped at the
        // bitmap's last column and row. For example, a 300-wide bitmap with translationX 280 and a
        // target width of 300 gives 430, which is capped to 299.
        float centerX = handle.getTranslationX() + colorTarget.getWidth() / 2.0F;
        float maxX = source.getWidth() - 1.0F;
        if (centerX > maxX) {
            centerX = maxX;
        }

        float centerY = handle.getTranslationY() + colorTarget.getHeight() / 2.0F;
        float maxY = source.getHeight() - 1.0F;
        if (centerY > maxY) {
            centerY = maxY;
        }

        // Negative coordinates are not clamped upward; they skip the sample and leave ringColor
        // and the listener untouched.
        if (centerX >= 0.0F && centerY >= 0.0F) {
            int pixelColor = source.getPixel((int) centerX, (int) centerY);
            // Masking widens the signed ARGB int without sign extension, so opaque 0xFF00FF00
            // becomes 4278255360 rather than a negative long.
            long backgroundColor = pixelColor & 0xFFFFFFFFL;
            ringColor = backgroundColor;
            setRingColor(backgroundColor);

            Function2<? super Long, ? super PointF, Unit> listener = onColorPicked;
            if (listener != null) {
                listener.invoke(ringColor, new PointF(
                        handle.getTranslationX(),
                        handle.getTranslationY()
                ));
            }
        }
    }

    public final void setRingColor(long color) {
        int boundSize = dpToPx(100);
        int borderWidth = dpToPx(14);
        int colorWidth = dpToPx(1);

        // 颜色为 0 时使用默认圆环
        if (color == 0L) {
            View target = ringView;
            RingDrawable drawable = ringDrawable;

            if (drawable == null) {
                float borderF = colorWidth;
                drawable = new RingDrawable(
                        getContext(),
                        boundSize / 2.0F,
                        borderWidth + 2.0F * borderF,
                        borderF
                );
                ringDrawable = drawable;
            }

            target.setBackground(drawable);
            return;
        }

        // Draws three concentric ovals: an outer white hairline, the ring stroked with the low 32
        // bits of color, and an inner white hairline. At density 2 (bound 200, stroke 28, hairline
        // 2) their sizes are 198, 168 and 138 and their insets are 0, 2 and 30.
        GradientDrawable outerRing = new GradientDrawable();
        outerRing.setShape(GradientDrawable.OVAL);
        outerRing.setSize(boundSize - colorWidth, boundSize - colorWidth);
        outerRing.setColor(0);
        outerRing.setStroke(colorWidth, 0xFFFFFFFF);

        GradientDrawable colorRing = new GradientDrawable();
        colorRing.setShape(GradientDrawable.OVAL);
        colorRing.setSize(boundSize - colorWidth * 2 - borderWidth, boundSize - colorWidth * 2 - borderWidth);
        colorRing.setColor(0);
        colorRing.setStroke(borderWidth, (int) color);

        GradientDrawable innerRing = new GradientDrawable();
        innerRing.setShape(GradientDrawable.OVAL);
        innerRing.setSize(boundSize - (colorWidth + borderWidth) * 2 - colorWidth, boundSize - (colorWidth + borderWidth) * 2 - colorWidth);
        innerRing.setColor(0);
        innerRing.setStroke(colorWidth, 0xFFFFFFFF);

        LayerDrawable layeredDrawable = new LayerDrawable(new GradientDrawable[]{
                outerRing,
                colorRing,
                innerRing,
        });
        layeredDrawable.setLayerInset(0, 0, 0, 0, 0);
        layeredDrawable.setLayerInset(1, colorWidth, colorWidth, colorWidth, colorWidth);
        layeredDrawable.setLayerInset(2, colorWidth + borderWidth, colorWidth + borderWidth, colorWidth + borderWidth, colorWidth + borderWidth);

        ringView.setBackground(layeredDrawable);
    }

    /**
     * Truncates toward zero, so 14 dp at density 2.625 gives 36, not 37.
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public final void setOnColorPickedListener(Function2<? super Long, ? super PointF, Unit> listener) {
        onColorPicked = listener;
    }

    public final void setOnColorReleasedListener(Function0<Unit> listener) {
        onColorReleased = listener;
    }

    public final void setOnBitmapRefreshRequestListener(Function1<? super Function0<Unit>, Unit> listener) {
        onBitmapRefresh = listener;
    }

    public final void setInitialColor$tools_camera_edit_release(long color) {
        ringColor = color;
        setRingColor(color);
    }

    public final boolean getEnableTouchEvent() {
        return enableTouchEvent;
    }

    public final void setEnableTouchEvent(boolean enable) {
        enableTouchEvent = enable;
    }



    /**
     * Inflates the layout into this view and then looks up the target, ring and handle, so the
     * layout must contain those three ids.
     */
    public ColorRingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        touchSlop = 10.0F;
        ringCenter = new PointF();
        touchOffset = new PointF();
        enableTouchEvent = true;
        ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.c6n, this, true);
        setClipChildren(false);
        setClipToPadding(false);
        colorTarget = findViewById(R.id.lb3);
        ringView = findViewById(R.id.r9r);
        handle = findViewById(R.id.r9p);
        setOnTouchListener(new ATListenerS375S0100000_38_I1(this, 5));
    }
}
