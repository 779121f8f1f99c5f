/*
 * Ability2 contract with a single call that hands a VideoItemParams item over for binding.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.competition.biz.standard;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface CompeteAbility extends Ability2 {


    void bindVideo(VideoItemParams item);
}
