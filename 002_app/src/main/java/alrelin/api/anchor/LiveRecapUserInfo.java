/*
 * Icon and nickname strings for one user, each empty by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveRecapUserInfo {

    @_02u2("icon")
    public String icon = "";

    @_02u2("nick_name")
    public String nickName = "";
}
