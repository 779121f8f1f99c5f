/*
 * Aggregates one block per tool across fifteen fields, and none of them has a default, so each
 * stays null until set and readers must null-check before use. Most blocks are small holders built
 * around a show-entry flag, often with a schema string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import webcast.data.GroupChatInfo;
import webcast.data.ShowWeeklyRecap;

public final class LiveCenterDetailLiveToolsInfo {
   /**
    * The subscription block also carries punishment, availability and opt-in state plus an upsell
    * entrance.
    */
   @SerializedName("subscription_info")
   public LiveCenterDetailLiveToolsInfoSubscription subscriptionInfo;
   @SerializedName("glip_info")
   public LiveCenterDetailLiveToolsInfoGlip glipInfo;
   @SerializedName("community_gifts_info")
   public LiveCenterDetailLiveToolsInfoCommunityGifts communityGiftsInfo;
   /**
    * This block adds a current fan count to its flag and schema.
    */
   @SerializedName("creators_team_info")
   public LiveCenterDetailLiveToolsInfoCreatorsTeam creatorsTeamInfo;
   @SerializedName("assistant_info")
   public LiveCenterDetailLiveToolsInfoAssistant assistantInfo;
   @SerializedName("academy_info")
   public LiveCenterDetailLiveToolsInfoAcademy academyInfo;
   /**
    * Typed from webcast.data rather than this package, like showWeeklyRecap.
    */
   @SerializedName("group_chat_info")
   public GroupChatInfo groupChatInfo;
   @SerializedName("anchor_certification")
   public LiveCenterDetailLiveToolsAnchorCertification anchorCertification;
   @SerializedName("show_weekly_recap")
   public ShowWeeklyRecap showWeeklyRecap;
   @SerializedName("creator_ranking")
   public LiveCenterDetailLiveToolsCreatorRanking creatorRanking;
   @SerializedName("songs_of_live")
   public LiveCenterDetailLiveToolsInfoSongsOfLive songsOfLive;
   /**
    * This block carries a disabled flag and an opt-in status instead of a show-entry flag.
    */
   @SerializedName("service_plus_info")
   public LiveCenterDetailLiveToolsServicePlus servicePlusInfo;
   @SerializedName("bulletin_board")
   public LiveCenterDetailLiveToolsBulletinBoard bulletinBoard;
   @SerializedName("host_bulletin_board")
   public LiveCenterDetailLiveToolsHostBulletinBoard hostBulletinBoard;
   @SerializedName("achievement")
   public LiveCenterDetailLiveToolsInfoAchievement achievement;
}
