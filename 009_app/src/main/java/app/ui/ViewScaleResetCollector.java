/*
 * Reacts to each emitted boolean. True starts both spring animators. False sets the indicator's
 * duration to zero, cancels both springs and puts the corner view and indicator back at scale 1 on
 * both axes. Each view is passed to ViewUtils2.checkView before every scale write.
 */
package app.ui;

import X._03Fx;
import X._03X3;

import kotlin.Unit;

public final class ViewScaleResetCollector<T> implements _03Fx {
    public final SpringAnimator panelA;
    public final SpringAnimator panelB;
    public final IndicatorView animator;
    public final CornerView view;

    public ViewScaleResetCollector(final SpringAnimator panelA, final SpringAnimator panelB, final IndicatorView animator, final CornerView view) {
        this.panelA = panelA;
        this.panelB = panelB;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final Object emit(final Object value, final _03X3 continuation) {
        // A null value fails to unbox with NullPointerException, and a non-Boolean value throws
        // ClassCastException.
        final boolean b = (boolean)value;
        if (b) {
            panelA.start(true);
            panelB.start(true);
        } else {
            // The duration is zeroed before the springs are cancelled and the scales are reset.
            animator.setDuration(0L);
            panelA.cancel();
            panelB.cancel();
            ViewUtils2.checkView(view);
            // Scale 1 on both axes removes whatever scaling the springs had left on the corner
            // view.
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
