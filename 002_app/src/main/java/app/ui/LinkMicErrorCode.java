/*
 * Wire enum of thirteen link-mic error codes numbered 0 to 12. The shared ADAPTER writes each
 * constant as its value field and reads numbers back through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicErrorCode implements WireEnum {
  VAR_LINK_MIC_ERROR_CODE_UNKNOWN(0),

  VAR_LINK_MIC_ERROR_CODE_UNKNOWN_NET_ERR(1),

  VAR_LINK_MIC_ERROR_CODE_WRONG_STATE(2),

  VAR_LINK_MIC_ERROR_CODE_NONE_APPLIER(3),

  VAR_LINK_MIC_ERROR_CODE_CANCEL_APPLY_WHEN_RTC_RUNNING(4),

  VAR_LINK_MIC_ERROR_CODE_WRONG_CHANNEL_ID(5),

  VAR_LINK_MIC_ERROR_CODE_WRONG_RESUME_LAYOUT_ID(6),

  VAR_LINK_MIC_ERROR_CODE_EMPTY_LINKED_LIST(7),

  VAR_LINK_MIC_ERROR_CODE_PERMISSION_ERR(8),

  VAR_LINK_MIC_ERROR_CODE_RECHARGING(9),

  VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NOT_IN_GROUP(10),

  VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NO_USER(11),

  VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_FILTERED(12);

  public static final ProtoAdapter<LinkMicErrorCode> ADAPTER = new LinkMicErrorCodeAdapter();

  /**
   * Wire number of the constant, set by the constructor argument rather than by declaration order,
   * so reordering the constants leaves encoded data unchanged.
   */
  public final int value;

  LinkMicErrorCode(int value) {
    this.value = value;
  }

  /**
   * Resolves a decoded number with a switch over 0 to 12. For example, 9 returns
   * VAR_LINK_MIC_ERROR_CODE_RECHARGING, while 13 or -1 return null, which callers must handle.
   */
  public static LinkMicErrorCode fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINK_MIC_ERROR_CODE_UNKNOWN;
      case 1: return VAR_LINK_MIC_ERROR_CODE_UNKNOWN_NET_ERR;
      case 2: return VAR_LINK_MIC_ERROR_CODE_WRONG_STATE;
      case 3: return VAR_LINK_MIC_ERROR_CODE_NONE_APPLIER;
      case 4: return VAR_LINK_MIC_ERROR_CODE_CANCEL_APPLY_WHEN_RTC_RUNNING;
      case 5: return VAR_LINK_MIC_ERROR_CODE_WRONG_CHANNEL_ID;
      case 6: return VAR_LINK_MIC_ERROR_CODE_WRONG_RESUME_LAYOUT_ID;
      case 7: return VAR_LINK_MIC_ERROR_CODE_EMPTY_LINKED_LIST;
      case 8: return VAR_LINK_MIC_ERROR_CODE_PERMISSION_ERR;
      case 9: return VAR_LINK_MIC_ERROR_CODE_RECHARGING;
      case 10: return VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NOT_IN_GROUP;
      case 11: return VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_NO_USER;
      case 12: return VAR_LINK_MIC_ERROR_CODE_RECHARGE_BUT_FILTERED;
      default: return null;
    }
  }

  /**
   * Implements WireEnum so the adapter encodes this code as its value, such as 5 for
   * VAR_LINK_MIC_ERROR_CODE_WRONG_CHANNEL_ID.
   */
  @Override
  public int getValue() {
    return value;
  }
}
