/*
 * Mutable builder for LinkMicRtcViewId. Its two fields stay null until assigned, and build will
 * not construct a message unless both link_mic_id and rtc_view_id are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRtcViewIdBuilder extends Message.Builder<LinkMicRtcViewId, LinkMicRtcViewIdBuilder> {
  public String linkMicId;

  public Long rtcViewId;

  public LinkMicRtcViewIdBuilder() {
  }

  @Override
  public LinkMicRtcViewId build() {
    if (linkMicId == null || rtcViewId == null) {
      EmptyListUtil.missingRequiredFields(linkMicId, "link_mic_id", rtcViewId, "rtc_view_id");
      // missingRequiredFields always throws; this line is never reached
      throw null;
    }
    return new LinkMicRtcViewId(linkMicId, rtcViewId, buildUnknownFields());
  }
}
