/*
 * Pairs an icon name string with a long icon type code.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CampaignDisplayTag {
    @_02u2("icon_name")
    public String iconName = "";

    @_02u2("icon_type")
    public long iconType;
}
