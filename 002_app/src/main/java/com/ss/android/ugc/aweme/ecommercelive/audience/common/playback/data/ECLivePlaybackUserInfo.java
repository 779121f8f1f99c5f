/*
 * Carries the viewing user's uid and sec uid, their follow status toward the author, and the
 * follow button label, each read from its JSON key.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.data;

import app.ui.JsonField;

public final class ECLivePlaybackUserInfo {
  @JsonField("tt_uid")
  public final String uid;
  @JsonField("tt_sec_uid")
  public final String secUid;
  /**
   * Boxed Integer, so the status stays null instead of becoming 0 when it is not set.
   */
  @JsonField("follow_author_status")
  public final Integer followStatus;
  @JsonField("follow_author_button_text")
  public final String buttonText;

  public ECLivePlaybackUserInfo() {
    this(null, null, null, null);
  }

  public ECLivePlaybackUserInfo(
    String uid,
    String secUid,
    Integer followStatus,
    String buttonText
  ) {
    this.uid = uid;
    this.secUid = secUid;
    this.followStatus = followStatus;
    this.buttonText = buttonText;
  }
}
