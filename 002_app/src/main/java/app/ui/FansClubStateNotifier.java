/*
 * Callback that, when the panel is visible, resets its animation, makes the animation view fully
 * opaque, shows the guide view and cancels any animations on it. It dispatches the listener
 * whether or not the panel was visible.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FansClubStateNotifier extends LambdaBase implements Function0<Unit> {
    public final FansClubPanel panel;

    public FansClubStateNotifier(FansClubPanel fansClubPanel) {
        super(0);
        this.panel = fansClubPanel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        FansClubPanel fansClubPanel = this.panel;
        if (fansClubPanel.visible) {
            fansClubPanel.resetAnimation();
            AnimatedImageView animatedImageView = fansClubPanel.animView;
            if (animatedImageView != null) {
                ViewUtils.setAlpha(animatedImageView, 1.0f);
            }
            // Visibility 0 is View.VISIBLE.
            ViewVisibility.setVisibility(0, fansClubPanel.guideView);
            FansClubPanel.cancelAnimations(fansClubPanel.guideView);
        }
        this.panel.listener.dispatch();
        return Unit.INSTANCE;
    }
}
