/*
 * Declares an Ability for a fake player: a per-Aweme eligibility check, show, hide, play, stop,
 * reset and clear commands, a source setter and a showing query.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FakePlayerAbility extends Ability {
   public boolean canPlayFakeAweme(final Aweme aweme);
   public void clearFakePlayer();
   public void hideFakePlayer();
   public boolean isFakePlayerShowing();
   public void playFakeVideo(final String cover);
   public void resetFakePlayer();
   public void setFakePlayerSource(final String source);
   public void showFakePlayer();
   public void stopFakePlayer();
}
