/*
 * Wire enum of five message kinds numbered 0 to 4. Its ADAPTER encodes a constant by getValue and
 * decodes a number through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicDroppedImType implements WireEnum {
  VAR_LINK_MIC_DROPPED_IM_TYPE_UNKNOWN(0),

  VAR_LINK_MIC_DROPPED_IM_TYPE_INVITE_GROUP(1),

  VAR_LINK_MIC_DROPPED_IM_TYPE_REPLY_GROUP(2),

  VAR_LINK_MIC_DROPPED_IM_TYPE_APPLY_GROUP(3),

  VAR_LINK_MIC_DROPPED_IM_TYPE_PERMIT_GROUP(4);

  public static final ProtoAdapter<LinkMicDroppedImType> ADAPTER = new LinkMicDroppedImTypeAdapter();

  public final int value;

  LinkMicDroppedImType(int value) {
    this.value = value;
  }

  /**
   * Maps a wire number back to its constant with an explicit switch, so 3 gives
   * VAR_LINK_MIC_DROPPED_IM_TYPE_APPLY_GROUP. Any number outside 0 to 4 yields null.
   */
  public static LinkMicDroppedImType fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINK_MIC_DROPPED_IM_TYPE_UNKNOWN;
      case 1: return VAR_LINK_MIC_DROPPED_IM_TYPE_INVITE_GROUP;
      case 2: return VAR_LINK_MIC_DROPPED_IM_TYPE_REPLY_GROUP;
      case 3: return VAR_LINK_MIC_DROPPED_IM_TYPE_APPLY_GROUP;
      case 4: return VAR_LINK_MIC_DROPPED_IM_TYPE_PERMIT_GROUP;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
