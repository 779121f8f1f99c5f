/*
 * Runs when an animation finishes. It hides the widget's hint view and, if the message list can
 * still scroll down, refreshes the hint with the current hintState and false.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class AnimationEndListener3 extends AnimatorListenerAdapter {
    public final PublicScreenWidget publicScreenWidget;

    public AnimationEndListener3(PublicScreenWidget publicScreenWidget) {
        this.publicScreenWidget = publicScreenWidget;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // 8 is View.GONE, so the hint view leaves the layout and is not only made invisible.
        ViewUtils.setVisibility(8, this.publicScreenWidget.hintView);
        if (this.publicScreenWidget.messageList.canScrollDown()) {
            PublicScreenWidget widget = this.publicScreenWidget;
            widget.updateHint(widget.hintState, false);
        }
        // The adapter's own end handling runs after the hint update.
        super.onAnimationEnd(animator);
    }
}
