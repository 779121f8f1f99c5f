/*
 * Wire enum of three IM modes numbered 0 to 2, encoded through getValue and decoded by fromValue
 * via ADAPTER.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicImMode implements WireEnum {
  VAR_LINK_MIC_IM_MODE_IM(0),

  VAR_LINK_MIC_IM_MODE_RECHARGE(1),

  VAR_LINK_MIC_IM_MODE_RTS(2);

  public static final ProtoAdapter<LinkMicImMode> ADAPTER = new LinkMicImModeAdapter();

  public final int value;

  LinkMicImMode(int value) {
    this.value = value;
  }

  /**
   * A switch returns the constant for 0, 1 or 2, so 1 yields VAR_LINK_MIC_IM_MODE_RECHARGE. Any
   * other number gives null.
   */
  public static LinkMicImMode fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINK_MIC_IM_MODE_IM;
      case 1: return VAR_LINK_MIC_IM_MODE_RECHARGE;
      case 2: return VAR_LINK_MIC_IM_MODE_RTS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
