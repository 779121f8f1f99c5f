/*
 * Describes one activity card as received in a response: its text, image, links, time window, type
 * and test flag, plus nested blocks for campaign, fest, registration, image, video and progress
 * details. String and list fields start as empty values rather than null. The nested objects stay
 * null unless filled, so code reading them must check for null first.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CardInfo {

    @SerializedName("activity_id_v2")
    public String activityIdV2 = "";
    @SerializedName("activity_name")
    public String activityName = "";
    @SerializedName("button_text")
    public String buttonText = "";
    @SerializedName("campaign_center_card_extra")
    public CampaignCenterCardExtra campaignCenterCardExtra;
    @SerializedName("card_type")
    public int cardType;
    @SerializedName("display_rewards")
    public List<DisplayReward> displayRewards = new ArrayList<>();
    @SerializedName("display_tags")
    public List<DisplayTag> displayTags = new ArrayList<>();
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("fest_card_extra")
    public FestCardExtra festCardExtra;
    @SerializedName("image")
    public String image = "";
    @SerializedName("image_content")
    public ImageContent imageContent;
    @SerializedName("is_test")
    public boolean isTest;
    @SerializedName("pop_up_schema_url")
    public String popUpSchemaUrl = "";
    @SerializedName("progress_info")
    public FeatureProgressInfo progressInfo;
    @SerializedName("registration_card_extra")
    public RegistrationCardExtra registrationCardExtra;
    @SerializedName("resource_id")
    public String resourceId = "";
    @SerializedName("schema_url")
    public String schemaUrl = "";
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("sub_title")
    public String subTitle = "";
    @SerializedName("title")
    public String title = "";
    @SerializedName("video_content_list")
    public List<VideoContent> videoContentList = new ArrayList<>();
}
