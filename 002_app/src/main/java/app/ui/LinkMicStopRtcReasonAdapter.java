/*
 * Wire adapter for LinkMicStopRtcReason whose decoding delegates to fromValue, so numbers outside
 * 0 to 7 produce null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicStopRtcReasonAdapter extends EnumAdapter<LinkMicStopRtcReason> {
  public LinkMicStopRtcReasonAdapter() {
    super(LinkMicStopRtcReason.class);
  }

  @Override
  public final LinkMicStopRtcReason fromValue(int value) {
    return LinkMicStopRtcReason.fromValue(value);
  }
}
