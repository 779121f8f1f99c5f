/*
 * Ability that shows or hides a suggested reply for a given SuggestedReplyRequest and exposes the
 * suggested-reply view as a MutableStateFlow2.
 */
package com.ss.android.ugc.aweme.im.ai.api.suggestedreply;

import app.ui.MutableStateFlow2;
import app.ui.Ability2;
import app.ui.SuggestedReplyRequest;

public interface IIMSuggestedReplyAbility extends Ability2 {

    void showSuggestedReply(SuggestedReplyRequest params);

    void hideSuggestedReply(SuggestedReplyRequest params);

    MutableStateFlow2 getSuggestedReplyView();
}
