/*
 * Describes one user's entry in a ranking: the user, a numeric value with its display text,
 * several integer type codes, and thank-you and message texts that come both as plain strings and
 * as string key lists. Strings default to empty and lists to empty ArrayLists, while user and
 * fragmentInfo stay null until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.user.User;

import java.util.ArrayList;
import java.util.List;

public final class Rank {
  @SerializedName("user")
  public User user;

  @SerializedName("value")
  public long value;

  @SerializedName("rank_time_type")
  public int rankTimeType;

  @SerializedName("rank_type")
  public int rankType;

  @SerializedName("fan_ticket_icon_url")
  public String fanTicketIconUrl = "";

  @SerializedName("new_viewer_type")
  public int newViewerType;

  @SerializedName("relation_label")
  public int relationLabel;

  @SerializedName("user_role")
  public int userRole;

  @SerializedName("schema_url")
  public String schemaUrl = "";

  @SerializedName("fragment_info")
  public LiveFragmentDetail fragmentInfo;

  @SerializedName("auto_thanks_message")
  public String autoThanksMessage = "";

  @SerializedName("auto_thanks_message_starling_key")
  public List<String> autoThanksMessageStarlingKey = new ArrayList();

  /**
   * Display text sent next to the numeric value field, and nothing in this class keeps the two in
   * step.
   */
  @SerializedName("value_display")
  public String valueDisplay = "";

  @SerializedName("ec_gmv_message")
  public String ecGmvMessage = "";

  @SerializedName("ec_gmv_message_starling_key")
  public List<String> ecGmvMessageStarlingKey = new ArrayList();

  @SerializedName("default_live_center_thank_message")
  public String defaultLiveCenterThankMessage = "";

  @SerializedName("highlight_dm_share_status")
  public int highlightDmShareStatus;
}
