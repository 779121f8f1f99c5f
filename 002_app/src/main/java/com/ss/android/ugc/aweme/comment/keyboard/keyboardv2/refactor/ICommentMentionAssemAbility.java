/*
 * Ability for toggling mention support, asking whether the mention panel is showing, and reporting
 * users added to or removed from mentions.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;

import com.ss.android.ugc.aweme.profile.model.User;

public interface ICommentMentionAssemAbility extends AssemAbility {
    boolean isMentionEnabled();

    boolean isMentionPanelShowing();

    void onMentionUserAdded(User user);

    void onMentionUserRemoved(User user);

    void setMentionEnabled(boolean enabled);
}
