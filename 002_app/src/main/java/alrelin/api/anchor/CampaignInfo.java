/*
 * Describes one campaign: its identifiers, priority, title and subtitle, an int tag, a link and
 * image, a start and end time, display tags and rewards, and a free-form extra string. Both lists
 * start empty and every string starts empty.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public final class CampaignInfo {
    @_02u2("resource_id")
    public String resourceId = "";

    @_02u2("priority")
    public long priority;

    @_02u2("title")
    public String title = "";

    @_02u2("tag")
    public int tag;

    @_02u2("activity_id")
    public String activityId = "";

    @_02u2("schema_url")
    public String schemaUrl = "";

    @_02u2("image")
    public ImageModel image;

    /**
     * Besides this long id, resourceId, activityId and campaignId are separate string fields, and
     * none of them is derived from another here.
     */
    @_02u2("id")
    public long id;

    @_02u2("end_time")
    public long endTime;

    @_02u2("start_time")
    public long startTime;

    @_02u2("sub_title")
    public String subTitle = "";

    @_02u2("campaign_id")
    public String campaignId = "";

    @_02u2("display_tags")
    public List<CampaignDisplayTag> displayTags = new ArrayList<>();

    @_02u2("display_reward_list")
    public List<CampaignDisplayReward> displayRewardList = new ArrayList<>();

    @_02u2("extra")
    public String extra = "";
}
