/*
 * JSON extra block holding the has_more paging flag and the now value.
 */
package com.ss.android.ugc.aweme.live.response;

import app.ui.SerializedName;

public class Extra {
  @SerializedName("has_more")
  public boolean hasMore;
  
  @SerializedName("now")
  public long now;
}
