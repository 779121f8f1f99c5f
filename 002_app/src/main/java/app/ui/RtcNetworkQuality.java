/*
 * Wire enum of seven network quality levels numbered 0 to 6, with UNDEFINED at 0. ADAPTER encodes
 * by getValue and decodes by fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RtcNetworkQuality implements WireEnum {
  VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED(0),

  VAR_LINK_MIC_RTC_NETWORK_QUALITY_EXCELLENT(1),

  VAR_LINK_MIC_RTC_NETWORK_QUALITY_GOOD(2),

  VAR_LINK_MIC_RTC_NETWORK_QUALITY_POOR(3),

  VAR_LINK_MIC_RTC_NETWORK_QUALITY_BAD(4),

  VAR_LINK_MIC_RTC_NETWORK_QUALITY_VBAD(5),

  VAR_LINK_MIC_RTC_NETWORK_QUALITY_DOWN(6);

  public static final ProtoAdapter<RtcNetworkQuality> ADAPTER = new RtcNetworkQualityAdapter();

  public final int value;

  RtcNetworkQuality(int value) {
    this.value = value;
  }

  /**
   * Switch from number to level, so 4 yields VAR_LINK_MIC_RTC_NETWORK_QUALITY_BAD. Numbers outside
   * 0 to 6 return null, not UNDEFINED.
   */
  public static RtcNetworkQuality fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED;
      case 1: return VAR_LINK_MIC_RTC_NETWORK_QUALITY_EXCELLENT;
      case 2: return VAR_LINK_MIC_RTC_NETWORK_QUALITY_GOOD;
      case 3: return VAR_LINK_MIC_RTC_NETWORK_QUALITY_POOR;
      case 4: return VAR_LINK_MIC_RTC_NETWORK_QUALITY_BAD;
      case 5: return VAR_LINK_MIC_RTC_NETWORK_QUALITY_VBAD;
      case 6: return VAR_LINK_MIC_RTC_NETWORK_QUALITY_DOWN;
      default: return null;
    }
  }

  /**
   * WireEnum hook used for encoding, returning the explicit value, such as 6 for
   * VAR_LINK_MIC_RTC_NETWORK_QUALITY_DOWN.
   */
  @Override
  public int getValue() {
    return value;
  }
}
