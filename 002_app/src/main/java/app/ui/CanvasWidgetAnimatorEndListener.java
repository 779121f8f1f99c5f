/*
 * When an animation ends, tells the draw-guess canvas widget's request manager that the animation
 * has finished.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget;

public final class CanvasWidgetAnimatorEndListener extends AnimatorListenerAdapter {
    public final DrawGuessCanvasWidget canvasWidget;

    public CanvasWidgetAnimatorEndListener(DrawGuessCanvasWidget canvasWidget) {
        this.canvasWidget = canvasWidget;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The field is read when the animation ends, not at construction, so a manager set or
        // cleared in the meantime is used. A null manager means there is nothing to notify.
        ImageRequest5 requestManager = canvasWidget.requestManager;
        if (requestManager != null) {
            requestManager.onAnimationFinished();
        }
    }
}
