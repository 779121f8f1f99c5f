/*
 * Wire enum of eight RTC stop reasons numbered 0 to 7, with VAR_LINK_MIC_STOP_RTC_REASON_UNKNOWN
 * at 0. ADAPTER encodes through getValue and decodes through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicStopRtcReason implements WireEnum {
  VAR_LINK_MIC_STOP_RTC_REASON_UNKNOWN(0),

  VAR_LINK_MIC_STOP_RTC_REASON_AUTO_LEAVE(1),

  VAR_LINK_MIC_STOP_RTC_REASON_RTC_ERROR(2),

  VAR_LINK_MIC_STOP_RTC_REASON_RTC_LOST(3),

  VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_IM(4),

  VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_RTC_MSG(5),

  VAR_LINK_MIC_STOP_RTC_REASON_RELEASE_LIVE_CORE(6),

  VAR_LINK_MIC_STOP_RTC_REASON_STOP_JOIN_CHANNEL_ADVANCE(7);

  public static final ProtoAdapter<LinkMicStopRtcReason> ADAPTER = new LinkMicStopRtcReasonAdapter();

  /**
   * Fixed wire number from the constructor. getValue returns it unchanged, so it is the only part
   * of a constant that gets encoded.
   */
  public final int value;

  LinkMicStopRtcReason(int value) {
    this.value = value;
  }

  /**
   * Switch over 0 to 7. For example, 6 returns VAR_LINK_MIC_STOP_RTC_REASON_RELEASE_LIVE_CORE,
   * while 8 returns null rather than UNKNOWN.
   */
  public static LinkMicStopRtcReason fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINK_MIC_STOP_RTC_REASON_UNKNOWN;
      case 1: return VAR_LINK_MIC_STOP_RTC_REASON_AUTO_LEAVE;
      case 2: return VAR_LINK_MIC_STOP_RTC_REASON_RTC_ERROR;
      case 3: return VAR_LINK_MIC_STOP_RTC_REASON_RTC_LOST;
      case 4: return VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_IM;
      case 5: return VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_RTC_MSG;
      case 6: return VAR_LINK_MIC_STOP_RTC_REASON_RELEASE_LIVE_CORE;
      case 7: return VAR_LINK_MIC_STOP_RTC_REASON_STOP_JOIN_CHANNEL_ADVANCE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
