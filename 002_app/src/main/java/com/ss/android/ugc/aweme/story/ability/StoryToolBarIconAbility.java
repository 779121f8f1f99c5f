/*
 * Ability for a toolbar icon. Listeners are added and removed through a matching pair of methods.
 * Icons are bound to holders, and tips are shown or hidden by iconType and originType strings.
 * Location, view, badge and offset are exposed as well.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;
import helpers.ToolBarIconBadge;
import helpers.ToolBarIconHolder;
import helpers.ToolBarIconListener;

import android.view.View;

import kotlin.Pair;

public interface StoryToolBarIconAbility extends Ability {
   public void addToolBarIconListener(final ToolBarIconListener listener);
   public void bindToolBarIcon(final ToolBarIconHolder holder, final String iconType);
   /**
    * The badge is a boxed Integer, so callers must be ready for null.
    */
   public Integer getToolBarIconBadge(final ToolBarIconBadge badge, final String iconType);
   public int[] getToolBarIconLocation();
   public View getToolBarIconView();
   public void hideToolBarIconTip(final String iconType, final String originType);
   public void removeToolBarIconListener(final ToolBarIconListener listener);
   public void resetToolBarIcon();
   public void showToolBarIconTip(
      final String iconType, final String originType, final boolean autoDismiss, final boolean forceUpdateUI
   );
   public void updateToolBarIconOffset(final Pair<Float, Float> offset);
}
