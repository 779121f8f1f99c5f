/*
 * Lets a holder bind a player view, or sync a player view while passing a predicate over Aweme
 * items.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services;

import helpers.Ability2;
import app.ui.BasePlayerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public interface InternalPlayerSyncAbility extends Ability2 {
    void bindPlayer(BasePlayerView basePlayerView);

    void syncPlayerWithFilter(final BasePlayerView basePlayerView, final Function1<? super Aweme, Boolean> p1);
}
