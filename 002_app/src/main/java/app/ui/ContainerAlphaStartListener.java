/*
 * Overrides only the start callback: when the animation starts, it gives the owner's number
 * container visibility value 0 and group alpha 0, so the container's first frame begins fully
 * transparent.
 */
package app.ui;

import android.animation.Animator;

public final class ContainerAlphaStartListener extends AnimatorCallbackAdapter {
    public final RankEntranceProcessor owner;

    public ContainerAlphaStartListener(RankEntranceProcessor processor) {
        super();
        owner = processor;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setVisibility(0, owner.getNumberContainer());
        ViewUtils.setGroupAlpha(0.0f, owner.getNumberContainer());
    }
}
