/*
 * Wire enum of twenty-five IM message kinds numbered 0 to 24. ADAPTER encodes a constant by
 * getValue and decodes a number through fromValue, so the numbers, not the constant names, are
 * what is written.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicImType implements WireEnum {
  VAR_LINK_MIC_IM_TYPE_UNKNOWN(0),

  VAR_LINK_MIC_IM_TYPE_CREATE_CHANNEL(1),

  VAR_LINK_MIC_IM_TYPE_FINISH_CHANNEL(2),

  VAR_LINK_MIC_IM_TYPE_INVITE(3),

  VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE(4),

  VAR_LINK_MIC_IM_TYPE_REPLY(5),

  VAR_LINK_MIC_IM_TYPE_APPLY(6),

  VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY(7),

  VAR_LINK_MIC_IM_TYPE_PERMIT(8),

  VAR_LINK_MIC_IM_TYPE_LEAVE(9),

  VAR_LINK_MIC_IM_TYPE_KICKOUT(10),

  VAR_LINK_MIC_IM_TYPE_LIST_CHANGE(11),

  VAR_LINK_MIC_IM_TYPE_JOIN_DIRECT(12),

  VAR_LINK_MIC_IM_TYPE_LINK_STATE(13),

  /**
   * Each group constant from 14 to 20 sits 11 above its single counterpart; for example,
   * VAR_LINK_MIC_IM_TYPE_INVITE is 3 and VAR_LINK_MIC_IM_TYPE_INVITE_GROUP is 14. These numbers
   * differ from the same-named LinkMicDroppedImType constants, where INVITE_GROUP is 1, so the two
   * enums' values are not interchangeable.
   */
  VAR_LINK_MIC_IM_TYPE_INVITE_GROUP(14),

  VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE_GROUP(15),

  VAR_LINK_MIC_IM_TYPE_REPLY_GROUP(16),

  VAR_LINK_MIC_IM_TYPE_APPLY_GROUP(17),

  VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY_GROUP(18),

  VAR_LINK_MIC_IM_TYPE_PERMIT_GROUP(19),

  VAR_LINK_MIC_IM_TYPE_LEAVE_GROUP(20),

  VAR_LINK_MIC_IM_TYPE_GROUP_LIST_CHANGE(21),

  VAR_LINK_MIC_IM_TYPE_P_TO_P_GROUP_LIST_CHANGE(22),

  VAR_LINK_MIC_IM_TYPE_JOIN_GROUP_DIRECT(23),

  VAR_LINK_MIC_IM_TYPE_JOIN_ROOM_DIRECT(24);

  public static final ProtoAdapter<LinkMicImType> ADAPTER = new LinkMicImTypeAdapter();

  /**
   * Wire number passed in by each constant. Adding a constant needs a new unused number and a
   * matching case in fromValue, or decoding it yields null.
   */
  public final int value;

  LinkMicImType(int value) {
    this.value = value;
  }

  /**
   * Explicit switch over 0 to 24 rather than a lookup by ordinal. For example, 22 returns
   * VAR_LINK_MIC_IM_TYPE_P_TO_P_GROUP_LIST_CHANGE, and 25 or any negative number returns null.
   */
  public static LinkMicImType fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINK_MIC_IM_TYPE_UNKNOWN;
      case 1: return VAR_LINK_MIC_IM_TYPE_CREATE_CHANNEL;
      case 2: return VAR_LINK_MIC_IM_TYPE_FINISH_CHANNEL;
      case 3: return VAR_LINK_MIC_IM_TYPE_INVITE;
      case 4: return VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE;
      case 5: return VAR_LINK_MIC_IM_TYPE_REPLY;
      case 6: return VAR_LINK_MIC_IM_TYPE_APPLY;
      case 7: return VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY;
      case 8: return VAR_LINK_MIC_IM_TYPE_PERMIT;
      case 9: return VAR_LINK_MIC_IM_TYPE_LEAVE;
      case 10: return VAR_LINK_MIC_IM_TYPE_KICKOUT;
      case 11: return VAR_LINK_MIC_IM_TYPE_LIST_CHANGE;
      case 12: return VAR_LINK_MIC_IM_TYPE_JOIN_DIRECT;
      case 13: return VAR_LINK_MIC_IM_TYPE_LINK_STATE;
      case 14: return VAR_LINK_MIC_IM_TYPE_INVITE_GROUP;
      case 15: return VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE_GROUP;
      case 16: return VAR_LINK_MIC_IM_TYPE_REPLY_GROUP;
      case 17: return VAR_LINK_MIC_IM_TYPE_APPLY_GROUP;
      case 18: return VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY_GROUP;
      case 19: return VAR_LINK_MIC_IM_TYPE_PERMIT_GROUP;
      case 20: return VAR_LINK_MIC_IM_TYPE_LEAVE_GROUP;
      case 21: return VAR_LINK_MIC_IM_TYPE_GROUP_LIST_CHANGE;
      case 22: return VAR_LINK_MIC_IM_TYPE_P_TO_P_GROUP_LIST_CHANGE;
      case 23: return VAR_LINK_MIC_IM_TYPE_JOIN_GROUP_DIRECT;
      case 24: return VAR_LINK_MIC_IM_TYPE_JOIN_ROOM_DIRECT;
      default: return null;
    }
  }

  /**
   * WireEnum hook the adapter uses when encoding, so VAR_LINK_MIC_IM_TYPE_KICKOUT is written as
   * 10.
   */
  @Override
  public int getValue() {
    return value;
  }
}
