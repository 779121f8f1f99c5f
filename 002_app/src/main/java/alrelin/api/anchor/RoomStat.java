/*
 * Pairs an integer stat type with a long value and a long comparing the current value with the
 * last one.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RoomStat {
  @SerializedName("stat_type")
  public int statType;

  @SerializedName("value")
  public long value;

  @SerializedName("compare_current_with_last")
  public long compareCurrentWithLast;
}
