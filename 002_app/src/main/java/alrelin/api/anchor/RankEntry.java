/*
 * Pairs a user with a long vv value, with user null until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class RankEntry {
  @SerializedName("user")
  public User user;

  @SerializedName("vv")
  public long vv;
}
