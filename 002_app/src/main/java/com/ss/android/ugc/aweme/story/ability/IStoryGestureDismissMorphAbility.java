/*
 * Ability with one command that takes no arguments and returns nothing.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;

public interface IStoryGestureDismissMorphAbility extends Ability {
   public void morphDismissGesture();
}
