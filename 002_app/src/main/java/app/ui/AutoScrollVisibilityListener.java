/*
 * Applies the final state of a show or hide animation to the component's entry view. When visible
 * is true the view ends fully shown and opaque; otherwise it ends gone (8) and transparent. Start,
 * repeat and cancel callbacks are empty.
 */
package app.ui;

import android.animation.Animator;

import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent;
import com.ss.android.ugc.feed.platform.panel.autoscroll.BaseAutoScrollUIComponent;

public final class AutoScrollVisibilityListener implements Animator.AnimatorListener {
    public final BaseAutoScrollUIComponent component;
    public final boolean visible;

    @Override
    public final void onAnimationEnd(Animator animation) {
        Object target = this.component.getEntryView();
        // If the entry view is absent when the animation ends, nothing is changed, and the shared
        // panel state is not cleared either.
        if (target == null) {
            return;
        }
        if (this.visible) {
            ViewUtils.setVisibility(0, this.component.getEntryView());
            ViewUtils.setAlpha(this.component.getEntryView(), 1.0f);
        } else {
            ViewUtils.setVisibility(8, this.component.getEntryView());
            ViewUtils.setAlpha(this.component.getEntryView(), 0.0f);
            // Only an AutoScrollComponent clears the shared panel-showing state when hidden; other
            // subclasses leave that state as it is.
            if (this.component instanceof AutoScrollComponent) {
                ServiceHub.INSTANCE.feedService().autoScrollService().autoScrollState().setPanelShowing(false);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    public AutoScrollVisibilityListener(BaseAutoScrollUIComponent component, boolean visible) {
        this.component = component;
        this.visible = visible;
    }
}
