/*
 * Gathers many optional sections into one object, where each field points to its own model under
 * its own key, from resource cards and live tools to campaigns, journey and academy info. Only the
 * card list starts as an empty list; every other top-level field starts null, so readers must
 * check each section before using it.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.livesdk.anchor_certification.model.GuideEntrance;
import com.bytedance.android.livesdk.model.MultiHostGroupChatInfo;

import java.util.ArrayList;
import java.util.List;

import webcast.data.HostResourceCard;

public final class BizData {
    /**
     * Three nested classes share one shape: a single string under the key "params", empty by
     * default. They differ only in which field of BizData they sit behind.
     */
    public static final class AnchorReportFromArena {
        @_02u2("params")
        public String params = "";
    }


    public static final class EcommerceSellerTaskInfo {
        @_02u2("params")
        public String params = "";
    }


    public static final class SeaEcommerceSellerTaskInfo {
        @_02u2("params")
        public String params = "";
    }

    @_02u2("host_resource_card_list")
    public List<HostResourceCard> hostResourceCardList = new ArrayList<>();

    @_02u2("guide_entrance")
    public GuideEntrance guideEntrance;

    @_02u2("live_tools")
    public LiveTools liveTools;

    @_02u2("user_qualification")
    public UserQualification userQualification;

    @_02u2("permission_acquisition")
    public PermissionAcquisition permissionAcquisition;

    @_02u2("live_analytics")
    public LiveAnalytics liveAnalytics;

    @_02u2("viewer_ranking")
    public ViewerRanking viewerRanking;

    @_02u2("recommend_room")
    public RecommendRoom recommendRoom;

    @_02u2("milestone_task_data")
    public MilestoneTasksData milestoneTaskData;

    @_02u2("multi_host_group_chat_info")
    public MultiHostGroupChatInfo multiHostGroupChatInfo;

    @_02u2("campaign_center")
    public CampaignCenter campaignCenter;

    @_02u2("go_live_promote")
    public GoLivePromote goLivePromote;

    @_02u2("ecommerce_seller_task_info")
    public EcommerceSellerTaskInfo ecommerceSellerTaskInfo;

    @_02u2("anchor_report_from_arena")
    public AnchorReportFromArena anchorReportFromArena;

    @_02u2("live_journey")
    public LiveJourney liveJourney;

    /**
     * This section reuses a type nested in LiveCenterDetailResponse.Data instead of a class of its
     * own, so changes to that type reach this field too.
     */
    @_02u2("wallet_rewards_container_info")
    public LiveCenterDetailResponse.Data.WalletRewardsContainerInfo walletRewardsContainerInfo;

    @_02u2("lop")
    public Lop lop;

    @_02u2("sea_ecommerce_seller_task_info")
    public SeaEcommerceSellerTaskInfo seaEcommerceSellerTaskInfo;

    @_02u2("academy_info")
    public AcademyInfo academyInfo;
}
