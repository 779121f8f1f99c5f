/*
 * Declares the callbacks a casting UI ability offers: playback-state updates, feed and item list
 * updates, and resetting, refreshing or dismissing the casting UI.
 */
package com.ss.android.ugc.aweme.casting.api;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface ICastingAbility extends Ability2 {

    void onPlaybackState(int i, int playbackState, String str);

    void updateFeedList(List<Aweme> list);

    void updateItemList(int index, List list);

    void resetCastingState();

    void refreshCastingUi();

    void dismissPanel();
}
