/*
 * Declares an Ability that hands other code one TuxTextView through getLikeView.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components;

import ui.Ability;

import com.bytedance.tux.input.TuxTextView;

public interface ISearchCardVideoLikeAbility extends Ability {
    TuxTextView getLikeView();
}
