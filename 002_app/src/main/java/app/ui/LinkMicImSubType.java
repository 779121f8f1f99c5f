/*
 * Wire enum of five IM sub-types numbered 0 to 4. ADAPTER writes the value field and reads numbers
 * back by fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicImSubType implements WireEnum {
  VAR_LINK_MIC_IM_SUB_TYPE_NONE(0),

  VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_INVITE(1),

  VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_CANCEL_INVITE(2),

  VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_REPLY(3),

  VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_PERMIT(4);

  public static final ProtoAdapter<LinkMicImSubType> ADAPTER = new LinkMicImSubTypeAdapter();

  /**
   * Explicit wire number returned by getValue; declaration order plays no part in encoding.
   */
  public final int value;

  LinkMicImSubType(int value) {
    this.value = value;
  }

  /**
   * Switch over 0 to 4, so 2 gives VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_CANCEL_INVITE. Unmatched
   * numbers return null.
   */
  public static LinkMicImSubType fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINK_MIC_IM_SUB_TYPE_NONE;
      case 1: return VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_INVITE;
      case 2: return VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_CANCEL_INVITE;
      case 3: return VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_REPLY;
      case 4: return VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_PERMIT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
