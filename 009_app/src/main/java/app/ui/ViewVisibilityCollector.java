/*
 * Handles each emitted boolean by starting both spring animators when it is true. When it is
 * false, it zeroes the indicator's duration, cancels both springs and restores the corner view and
 * indicator to scale 1 on both axes. It changes animation and scale state only, not the visibility
 * of any view.
 */
package app.ui;

import X._03Fx;
import X._03X3;

import kotlin.Unit;

public final class ViewVisibilityCollector<T> implements _03Fx {
    public final SpringAnimator panelA;
    public final SpringAnimator panelB;
    public final IndicatorView animator;
    public final CornerView view;

    public ViewVisibilityCollector(SpringAnimator panelA, SpringAnimator panelB, IndicatorView animator, CornerView view) {
        this.panelA = panelA;
        this.panelB = panelB;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final Object emit(Object value, _03X3 continuation) {
        // Unboxing a null value throws NullPointerException, and a non-Boolean value throws
        // ClassCastException.
        boolean isVisible = (Boolean) value;
        if (isVisible) {
            panelA.start(true);
            panelB.start(true);
        } else {
            // The reset order is duration, then the springs, then the scales of the corner view
            // followed by the indicator.
            animator.setDuration(0L);
            panelA.cancel();
            panelB.cancel();
            ViewUtils2.checkView(view);
            view.setScaleX(1.0f);
            ViewUtils2.checkView(view);
            view.setScaleY(1.0f);
            ViewUtils2.checkView(animator);
            animator.setScaleX(1.0f);
            ViewUtils2.checkView(animator);
            animator.setScaleY(1.0f);
        }
        return Unit.INSTANCE;
    }
}
