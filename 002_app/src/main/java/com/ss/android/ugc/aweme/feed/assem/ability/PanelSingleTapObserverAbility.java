/*
 * Ability contract with a single no-argument onSingleTap callback that observers implement.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

public interface PanelSingleTapObserverAbility extends Ability {

    void onSingleTap();
}
