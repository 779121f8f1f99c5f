/*
 * Ability contract for panel UI: interactivity and showing queries, the current Aweme, visibility
 * and swipe toggles, a two-string event report, and a two-flag state update.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface IPanelUIAbility extends Ability {

    boolean isInteractive();

    boolean isPanelShowing();

    Aweme getCurrentAweme();

    void updatePanelState(boolean firstFlag, boolean secondFlag);

    void setSwipeEnabled(boolean enabled);

    void reportPanelEvent(String eventName, String value);

    void setPanelVisible(boolean visible);
}
