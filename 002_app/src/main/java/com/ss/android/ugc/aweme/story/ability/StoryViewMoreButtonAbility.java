/*
 * Ability with one boolean visibility query.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;

public interface StoryViewMoreButtonAbility extends Ability {
   public boolean isVisible();
}
