package com.ss.android.ugc.aweme.upvote.detail.panel;

import app.ui.Ability;

/**
 * Ability interface that declares no methods of its own beyond Ability.
 */
public interface IPanelButtonAbility extends Ability {
}
