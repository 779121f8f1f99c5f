/*
 * Models the data block of a live-center detail reply as plain public fields, each tied by its
 * SerializedName annotation to a snake_case key. The outer class holds only the data wrapper, and
 * Data gathers scalars, flags, lists and nested records; some records are declared here as static
 * nested classes and others are imported. No method reads or checks any field, so consumers must
 * test object fields for null before using them.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.anchor_certification.model.GuideEntrance;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorLiveJourneyExpXFoldCardDetail;
import webcast.data.AnchorLiveJourneyGuideInfo;
import webcast.data.FlareExpireReminderInfo;
import webcast.data.LiveJourneyLevelInfo;
import webcast.data.LiveJourneySeasonInfo;
import webcast.data.LiveJourneyTaskRecordInfo;

public final class LiveCenterDetailResponse {

    /**
     * Starts null, and every other value is reached through it, so check it first.
     */
    @SerializedName("data")
    public Data data;

    /**
     * Static, so an instance can be created without an outer LiveCenterDetailResponse; the same
     * holds for each nested class below.
     */
    public static final class Data {

        @SerializedName("live_tools_info")
        public LiveCenterDetailLiveToolsInfo liveToolsInfo;

        @SerializedName("ui_ab")
        public long uiAb;

        /**
         * The news, campaigns and courses lists start as empty ArrayLists, so a freshly built Data
         * can be iterated without a null check, while object fields such as liveToolsInfo start
         * null.
         */
        @SerializedName("news")
        public List<LiveNewsInfo> news = new ArrayList<>();

        @SerializedName("campaigns")
        public List<CampaignInfo> campaigns = new ArrayList<>();

        @SerializedName("live_journey_info")
        public LiveJourneyInfo liveJourneyInfo;

        @SerializedName("anchor_status")
        public int anchorStatus;

        @SerializedName("anchor_grow_level_info")
        public LiveCenterDetailAnchorGrowLevelInfo anchorGrowLevelInfo;

        @SerializedName("wallet_rewards_container_info")
        public WalletRewardsContainerInfo walletRewardsContainerInfo;

        @SerializedName("user_qualification")
        public UserQualification userQualification;

        @SerializedName("can_be_live_podcast")
        public boolean canBeLivePodcast;

        @SerializedName("courses")
        public List<LiveCourseInfo> courses = new ArrayList<>();

        @SerializedName("show_campaign_component")
        public boolean showCampaignComponent;

        @SerializedName("go_live_promote_info")
        public GoLivePromoteInfo goLivePromoteInfo;

        @SerializedName("show_video_production")
        public boolean showVideoProduction;

        @SerializedName("ecommerce_seller_task_info")
        public EcommerceSellerTaskInfo ecommerceSellerTaskInfo;

        @SerializedName("guide_entrance")
        public GuideEntrance guideEntrance;

        @SerializedName("show_new_anchor_landing_page")
        public boolean showNewAnchorLandingPage;

        @SerializedName("campaign_center")
        public CampaignCenter campaignCenter;

        /**
         * Keeps the pack data as one raw string that this class never parses, so any structure
         * inside it must be decoded by the reader.
         */
        public static final class CampaignCenter {
            @SerializedName("campaign_pack_data")
            public String campaignPackData = "";
        }

        /**
         * Same pattern: params is an unparsed string that starts empty.
         */
        public static final class EcommerceSellerTaskInfo {
            @SerializedName("params")
            public String params = "";
        }

        /**
         * promoteType is an int while style is a long; copying promoteType into the long type
         * field of LiveCenterGoLivePromoteCloseRecordRequest widens it without loss.
         */
        public static final class GoLivePromoteInfo {
            @SerializedName("promote_type")
            public int promoteType;

            @SerializedName("style")
            public long style;

            @SerializedName("title")
            public String title = "";

            @SerializedName("subtitle")
            public String subtitle = "";

            /**
             * An ordered list of strings rather than a single field, and it starts empty, so a
             * reader taking element 0 must check the size first.
             */
            @SerializedName("image")
            public List<String> image = new ArrayList<>();

            @SerializedName("schema")
            public String schema = "";

            @SerializedName("text_type")
            public String textType = "";
        }

        /**
         * currentLevelInfo and each entry of canClaimLevelList share the LiveJourneyLevelInfo
         * type, so the same handling code can serve both.
         */
        public static final class LiveJourneyInfo {
            @SerializedName("current_week_left_time")
            public long currentWeekLeftTime;

            @SerializedName("summary_task_info")
            public LiveJourneyTaskRecordInfo summaryTaskInfo;

            @SerializedName("season_info")
            public LiveJourneySeasonInfo seasonInfo;

            @SerializedName("using_exp_xfold_card_detail")
            public AnchorLiveJourneyExpXFoldCardDetail usingExpXfoldCardDetail;

            @SerializedName("flare_expire_reminder_info")
            public FlareExpireReminderInfo flareExpireReminderInfo;

            @SerializedName("current_level_info")
            public LiveJourneyLevelInfo currentLevelInfo;

            @SerializedName("guide_info")
            public AnchorLiveJourneyGuideInfo guideInfo;

            @SerializedName("guide_image")
            public String guideImage = "";

            @SerializedName("can_claim_level_list")
            public List<LiveJourneyLevelInfo> canClaimLevelList = new ArrayList<>();

            @SerializedName("guide_type")
            public int guideType;
        }

        public static final class WalletRewardsContainerInfo {
            @SerializedName("schema")
            public String schema = "";
        }
    }
}
