/*
 * Ability that binds a panel to a given FeedbackResult.
 */
package com.ss.android.ugc.aweme.upvote.detail.panel;

import app.ui.Ability;
import app.ui.FeedbackResult;

public interface RepostPanelFragmentAbility extends Ability {
    void bindPanel(FeedbackResult ability);
}
