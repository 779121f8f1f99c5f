/*
 * Ability with pause, resume and an enabled-flag setter, all returning nothing.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;

public interface StoryGestureEducationAbility extends Ability {
   public void pause();
   public void resume();
   public void setEnabled(final boolean enabled);
}
