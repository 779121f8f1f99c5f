/*
 * Wire enum of three linker user types numbered 0 to 2, encoded by getValue and decoded through
 * fromValue via ADAPTER.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkerUserType implements WireEnum {
  VAR_LINKER_USER_TYPE_UNKNOWN(0),

  VAR_LINKER_USER_TYPE_GUEST(1),

  VAR_LINKER_USER_TYPE_HOST(2);

  public static final ProtoAdapter<LinkerUserType> ADAPTER = new LinkerUserTypeAdapter();

  public final int value;

  LinkerUserType(int value) {
    this.value = value;
  }

  /**
   * Returns VAR_LINKER_USER_TYPE_GUEST for 1 and VAR_LINKER_USER_TYPE_HOST for 2; 0 gives UNKNOWN,
   * and any other number gives null.
   */
  public static LinkerUserType fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINKER_USER_TYPE_UNKNOWN;
      case 1: return VAR_LINKER_USER_TYPE_GUEST;
      case 2: return VAR_LINKER_USER_TYPE_HOST;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
