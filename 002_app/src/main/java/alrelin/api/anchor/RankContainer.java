/*
 * Wraps a list of Rank entries with a begin and end time window, a default rank type, anchor and
 * room identifiers, and flags and text for the live ending page. The room ID appears both as a
 * long and as a string, and rankOrder holds integer codes in a list that starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.GroupChatInfo;

public final class RankContainer {
  @SerializedName("rank_list")
  public List<Rank> rankList = new ArrayList();

  @SerializedName("rank_time_begin")
  public long rankTimeBegin;

  @SerializedName("rank_time_end")
  public long rankTimeEnd;

  @SerializedName("default_rank_type")
  public int defaultRankType;

  @SerializedName("anchor_sec_uid")
  public String anchorSecUid = "";

  @SerializedName("latest_room_id")
  public long latestRoomId;

  @SerializedName("end_live_page_need_target_to_gifter_list")
  public boolean endLivePageNeedTargetToGifterList;

  /**
   * String copy of latestRoomId, kept as a separate field that nothing here ties to the long.
   */
  @SerializedName("latest_room_id_str")
  public String latestRoomIdStr = "";

  @SerializedName("group_chat_info")
  public GroupChatInfo groupChatInfo;

  @SerializedName("dm_text")
  public String dmText = "";

  @SerializedName("add_top_guests_at_live_ending_page_version")
  public int addTopGuestsAtLiveEndingPageVersion;

  @SerializedName("show_rank_summary")
  public boolean showRankSummary;

  @SerializedName("rank_order")
  public List<Integer> rankOrder = new ArrayList();
}
