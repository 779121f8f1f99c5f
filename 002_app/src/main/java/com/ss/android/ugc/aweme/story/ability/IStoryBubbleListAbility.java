/*
 * Ability that hands callers a ViewGroup through one getter.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;

import android.view.ViewGroup;

public interface IStoryBubbleListAbility extends Ability {
   public ViewGroup getBubbleListView();
}
