/*
 * Declares an ability that toggles live reporting, given a report type and a reason.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.Ability2;

public interface FriendsV3LiveReportToggleAbility extends Ability2 {
    void toggleLiveReport(int reportType, String reason);
}
