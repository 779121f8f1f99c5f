/*
 * Banner data: a long id and four strings for the title, subtitle, banner URL and jump URL, each
 * empty by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class MultiGuestBanner {

    @_02u2("banner_id")
    public long bannerId;

    @_02u2("banner_jump_url")
    public String bannerJumpUrl = "";

    @_02u2("banner_sub_title")
    public String bannerSubTitle = "";

    @_02u2("banner_title")
    public String bannerTitle = "";

    @_02u2("banner_url")
    public String bannerUrl = "";
}
