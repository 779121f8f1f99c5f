/*
 * Ranking entry pairing a user object, null until set, with two long values, fanTicket7dValue and
 * linkUcnt7dValue.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.live.base.model.user.User;

public final class MultiGuestRank {

    @_02u2("fan_ticket_7d_value")
    public long fanTicket7dValue;

    @_02u2("link_ucnt_7d_value")
    public long linkUcnt7dValue;

    @_02u2("user")
    public User user;
}
