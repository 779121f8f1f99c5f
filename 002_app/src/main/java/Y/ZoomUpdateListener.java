/*
 * Uses one ValueAnimator listener to drive zoom and image-level changes, with kind choosing among
 * five static routines. The roles of target and view shift by kind. In kind 0 the target is a
 * MatrixHolder2 and view is a ValueAnimator. Kinds 1 and 2 use only view, as an ImageView. Kinds 3
 * and 4 read the current value from the target animator rather than the one calling back, and
 * apply it to view as a ZoomController2.
 */
package Y;

import X.ImageLevelController;
import X.MatrixHolder2;
import X.ZoomController2;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

public class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public Object target;
    public Object view;
    // Selects which update routine onAnimationUpdate runs.
    public final int kind;

    public ZoomUpdateListener(Object target, Object view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Unknown kinds do nothing.
        switch (kind) {
            case 0:
                updateMatrixAndInterpolator(this, animation);
                break;
            case 1:
                updateImageLevelFirst(this, animation);
                break;
            case 2:
                updateImageLevelSecond(this, animation);
                break;
            case 3:
                updateZoomFirst(this, animation);
                break;
            case 4:
                updateZoomSecond(this, animation);
                break;
        }
    }

    /**
     * Non-Matrix values skip the matrix update, but the holder's interpolator is still copied onto
     * the view animator on every frame.
     */
    public static final void updateMatrixAndInterpolator(ZoomUpdateListener zoomUpdateListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Matrix) {
            ((MatrixHolder2) zoomUpdateListener.target).matrix = (Matrix) animatedValue;
            // Matrix.getValues needs nine slots; index 0 is the x scale in Android's matrix order.
            float[] values = new float[9];
            ((MatrixHolder2) zoomUpdateListener.target).matrix.getValues(values);
            ((MatrixHolder2) zoomUpdateListener.target).scaleX = values[0];
            ((MatrixHolder2) zoomUpdateListener.target).postInvalidateOnAnimation();
        }
        ((ValueAnimator) zoomUpdateListener.view).setInterpolator(((MatrixHolder2) zoomUpdateListener.target).interpolator);
    }

    /**
     * Only Integer values reach setImageLevel; any other value type leaves the image level
     * unchanged.
     */
    public static final void updateImageLevelFirst(ZoomUpdateListener zoomUpdateListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer level = (Integer) animatedValue;
            if (level != null) {
                ImageLevelController.setImageLevel(level.intValue(), (ImageView) zoomUpdateListener.view);
            }
        }
    }

    /**
     * Same body as kind 1.
     */
    public static final void updateImageLevelSecond(ZoomUpdateListener zoomUpdateListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer level = (Integer) animatedValue;
            if (level != null) {
                ImageLevelController.setImageLevel(level.intValue(), (ImageView) zoomUpdateListener.view);
            }
        }
    }

    /**
     * The argument animator is ignored; the zoom comes from the target animator, which must
     * produce Integer values.
     */
    public static final void updateZoomFirst(ZoomUpdateListener zoomUpdateListener, ValueAnimator valueAnimator) {
        ((ZoomController2) zoomUpdateListener.view).applyZoom(((Integer) ((ValueAnimator) zoomUpdateListener.target).getAnimatedValue()).intValue());
    }

    /**
     * Same body as kind 3.
     */
    public static final void updateZoomSecond(ZoomUpdateListener zoomUpdateListener, ValueAnimator valueAnimator) {
        ((ZoomController2) zoomUpdateListener.view).applyZoom(((Integer) ((ValueAnimator) zoomUpdateListener.target).getAnimatedValue()).intValue());
    }
}
