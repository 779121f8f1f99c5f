/*
 * Runs the status widget through its show animation. At the start, the view is made transparent,
 * shown, marked as round started and updated. Only when the animation ends does the widget's
 * countdown timer start, if one exists.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;
import android.view.View;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;

public final class StatusWidgetShowAnimListener extends AnimatorListenerAdapter {
    public final DrawGuessStatusWidget widget;

    public StatusWidgetShowAnimListener(DrawGuessStatusWidget widget) { super(); this.widget = widget; }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Starting the timer here keeps the countdown from running during the animation.
        CountDownTimer timer = widget.countDownTimer;
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        View contentView = widget.getView();
        if (contentView != null) {
            ViewUtils.setAlpha(contentView, 0.0f);
        }
        widget.show();
        widget.roundStarted = true;
        DrawGuessStatusWidget.updateStatus(widget);
    }
}
