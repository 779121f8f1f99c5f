/*
 * At animation start, makes the owner's number container visible, sets its group scale to the
 * controller's marginPx value and its group alpha to 1; this matches ContainerFadeInStartListener
 * except that the icon image is left unchanged.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

public final class ContainerShowStartListener extends AnimatorCallbackAdapter {
    public final RankEntranceProcessor owner;

    public ContainerShowStartListener(RankEntranceProcessor processor) {
        super();
        owner = processor;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setVisibility(0, owner.getNumberContainer());
        ViewGroup group = owner.getNumberContainer();
        ViewUtils.setGroupScale(owner.controller.marginPx, group);
        ViewUtils.setGroupAlpha(1.0f, owner.getNumberContainer());
    }
}
