/*
 * Holds a list of CampaignInfo under campaign_list; the list starts empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class CampaignInfos {
    @_02u2("campaign_list")
    public List<CampaignInfo> campaignList = new ArrayList<>();
}
