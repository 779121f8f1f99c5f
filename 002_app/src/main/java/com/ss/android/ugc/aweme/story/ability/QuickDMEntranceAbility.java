/*
 * Ability that pairs a visibility query with a show command for one entrance.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;

public interface QuickDMEntranceAbility extends Ability {
   public boolean isQuickDMEntranceShown();
   public void showQuickDMEntrance();
}
