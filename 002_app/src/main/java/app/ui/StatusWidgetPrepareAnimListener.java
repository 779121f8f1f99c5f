/*
 * When the status widget's prepare animation starts, it makes the widget's view fully transparent
 * and prepares the status, so the animation begins from zero alpha.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;

public final class StatusWidgetPrepareAnimListener extends AnimatorListenerAdapter {
    public final DrawGuessStatusWidget widget;

    public StatusWidgetPrepareAnimListener(DrawGuessStatusWidget widget) { super(); this.widget = widget; }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // A widget with no view still has its status prepared.
        View contentView = widget.getView();
        if (contentView != null) {
            ViewUtils.setAlpha(contentView, 0.0f);
        }
        DrawGuessStatusWidget.prepareStatus(widget);
    }
}
