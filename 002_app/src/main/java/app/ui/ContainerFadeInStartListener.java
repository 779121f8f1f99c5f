/*
 * At animation start, readies the number container for a scale-in: it gets visibility value 0, its
 * group scale is set to the controller's marginPx value and its group alpha to 1. The owner's icon
 * image alpha is set to 0 at the same moment.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ContainerFadeInStartListener extends AnimatorCallbackAdapter {
    public final RankEntranceProcessor owner;

    public ContainerFadeInStartListener(RankEntranceProcessor processor) {
        super();
        owner = processor;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setVisibility(0, owner.getNumberContainer());
        ViewGroup group = owner.getNumberContainer();
        ViewUtils.setGroupScale(owner.controller.marginPx, group);
        ViewUtils.setGroupAlpha(1.0f, owner.getNumberContainer());
        ImageView iconView = owner.iconView;
        ViewUtils.setImageAlpha(iconView == null ? null : iconView, 0.0f);
    }
}
