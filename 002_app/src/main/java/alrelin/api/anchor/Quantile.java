/*
 * Pairs an integer stat type code with a long value.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class Quantile {
  @SerializedName("stat_type")
  public int statType;

  @SerializedName("value")
  public long value;
}
