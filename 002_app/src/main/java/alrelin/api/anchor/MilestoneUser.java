/*
 * One user within a milestone task: the user object, a stat value string and two direct-message
 * flags, both false by default.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.live.base.model.user.User;

public final class MilestoneUser {

    @_02u2("can_send_dm")
    public boolean canSendDm;

    @_02u2("sent_dm_in_session")
    public boolean sentDmInSession;

    @_02u2("stat_value")
    public String statValue = "";

    @_02u2("user")
    public User user;
}
