/*
 * Flat bag of tool settings, made mostly of nested info objects and boolean show flags, plus one
 * int status. Nested objects start null and booleans start false, so a tool left unset reads as
 * hidden or missing.
 */
package alrelin.api.anchor;

import X._02u2;

import webcast.data.GroupChatInfo;
import webcast.data.ShowWeeklyRecap;

public final class LiveTools {

    @_02u2("academy_info")
    public LiveCenterDetailLiveToolsInfoAcademy academyInfo;

    @_02u2("achievement")
    public LiveCenterDetailLiveToolsInfoAchievement achievement;

    @_02u2("anchor_certification")
    public LiveCenterDetailLiveToolsAnchorCertification anchorCertification;

    /**
     * The only int member here; it is zero when not set.
     */
    @_02u2("anchor_status")
    public int anchorStatus;

    @_02u2("assistant_info")
    public LiveCenterDetailLiveToolsInfoAssistant assistantInfo;

    @_02u2("bulletin_board")
    public LiveCenterDetailLiveToolsBulletinBoard bulletinBoard;

    @_02u2("community_gifts_info")
    public LiveCenterDetailLiveToolsInfoCommunityGifts communityGiftsInfo;

    @_02u2("creator_ranking")
    public LiveCenterDetailLiveToolsCreatorRanking creatorRanking;

    @_02u2("creators_team_info")
    public LiveCenterDetailLiveToolsInfoCreatorsTeam creatorsTeamInfo;

    @_02u2("glip_info")
    public LiveCenterDetailLiveToolsInfoGlip glipInfo;

    /**
     * Group chat info and the weekly recap type come from a different package than the other tool
     * info classes.
     */
    @_02u2("group_chat_info")
    public GroupChatInfo groupChatInfo;

    @_02u2("host_bulletin_board")
    public LiveCenterDetailLiveToolsHostBulletinBoard hostBulletinBoard;

    @_02u2("promote")
    public Promote promote;

    @_02u2("service_plus_info")
    public LiveCenterDetailLiveToolsServicePlus servicePlusInfo;

    @_02u2("show_campaign_center")
    public boolean showCampaignCenter;

    @_02u2("show_creator_hub")
    public boolean showCreatorHub;

    @_02u2("show_creator_points")
    public boolean showCreatorPoints;

    @_02u2("show_decoupling")
    public boolean showDecoupling;

    @_02u2("show_fans_club")
    public boolean showFansClub;

    @_02u2("show_live_analytics")
    public boolean showLiveAnalytics;

    @_02u2("show_live_event")
    public boolean showLiveEvent;

    @_02u2("show_live_journey")
    public boolean showLiveJourney;

    @_02u2("show_replay")
    public boolean showReplay;

    @_02u2("show_video_production")
    public boolean showVideoProduction;

    @_02u2("show_viewer_ranking")
    public boolean showViewerRanking;

    /**
     * Unlike the other show members this one is an object, not a boolean, so it is null rather
     * than false when unset.
     */
    @_02u2("show_weekly_recap")
    public ShowWeeklyRecap showWeeklyRecap;

    @_02u2("songs_of_live")
    public LiveCenterDetailLiveToolsInfoSongsOfLive songsOfLive;

    @_02u2("subscription_info")
    public LiveCenterDetailLiveToolsInfoSubscription subscriptionInfo;
}
