/*
 * Wraps a CampaignCenter with a module name and a description, both starting empty.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CampaignCenterModule {
    @_02u2("module_name")
    public String moduleName = "";

    @_02u2("desc")
    public String desc = "";

    @_02u2("campaign_center")
    public CampaignCenter campaignCenter;
}
