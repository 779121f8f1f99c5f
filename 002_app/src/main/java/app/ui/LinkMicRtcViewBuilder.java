/*
 * Mutable builder for LinkMicRtcView. Both fields start null, and build checks that link_mic_id
 * and rtc_view are both set before creating the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRtcViewBuilder extends Message.Builder<LinkMicRtcView, LinkMicRtcViewBuilder> {
  public String linkMicId;

  public Long rtcView;

  public LinkMicRtcViewBuilder() {
  }

  @Override
  public LinkMicRtcView build() {
    if (linkMicId == null || rtcView == null) {
      EmptyListUtil.missingRequiredFields(linkMicId, "link_mic_id", rtcView, "rtc_view");
      // missingRequiredFields always throws; this line is never reached
      throw null;
    }
    return new LinkMicRtcView(linkMicId, rtcView, buildUnknownFields());
  }
}
