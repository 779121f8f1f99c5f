/*
 * Holds a list of CampaignInfo, a packed data string and a flag for showing the campaign
 * component.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class CampaignCenter {
    @_02u2("campaigns")
    public List<CampaignInfo> campaigns = new ArrayList<>();

    @_02u2("campaign_pack_data")
    public String campaignPackData = "";

    @_02u2("show_campaign_component")
    public boolean showCampaignComponent;
}
