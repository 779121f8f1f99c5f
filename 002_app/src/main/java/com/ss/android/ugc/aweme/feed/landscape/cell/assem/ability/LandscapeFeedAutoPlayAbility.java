/*
 * Ability interface for landscape feed autoplay, with separate start and stop calls.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability;

import app.ui.Ability2;

/**
 * Ability
 * 横屏 Feed 自动播放能力
 * */
public interface LandscapeFeedAutoPlayAbility extends Ability2{

    void startAutoPlay();

    void stopAutoPlay();
}
