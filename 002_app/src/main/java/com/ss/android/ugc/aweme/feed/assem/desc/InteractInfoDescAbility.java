/*
 * Declares what a description view exposes for expanding and collapsing: its alpha, whether it is
 * expanded, both heights, both animators and a reset.
 */
package com.ss.android.ugc.aweme.feed.assem.desc;

import android.animation.ObjectAnimator;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;

public interface InteractInfoDescAbility extends InteractAreaAttachAbility {
    void setDescAlpha(int alpha);
    boolean isDescExpanded();
    ObjectAnimator getCollapseAnimator();
    int getCollapsedHeight();
    void resetDescState();
    ObjectAnimator getExpandAnimator();
    int getExpandedHeight();
}
