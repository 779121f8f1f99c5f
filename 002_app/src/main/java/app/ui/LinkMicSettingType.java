/*
 * Wire enum naming five setting value types numbered 0 to 4, which ADAPTER encodes by getValue and
 * decodes with fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicSettingType implements WireEnum {
  VAR_LINK_MIC_SETTING_TYPE_BOOL(0),

  VAR_LINK_MIC_SETTING_TYPE_INTEGER(1),

  VAR_LINK_MIC_SETTING_TYPE_LONG(2),

  VAR_LINK_MIC_SETTING_TYPE_FLOAT(3),

  VAR_LINK_MIC_SETTING_TYPE_STRING(4);

  public static final ProtoAdapter<LinkMicSettingType> ADAPTER = new LinkMicSettingTypeAdapter();

  public final int value;

  LinkMicSettingType(int value) {
    this.value = value;
  }

  /**
   * Switch from wire number to constant, so 3 yields VAR_LINK_MIC_SETTING_TYPE_FLOAT. Numbers
   * outside 0 to 4 return null instead of throwing.
   */
  public static LinkMicSettingType fromValue(int value) {
    switch (value) {
      case 0: return VAR_LINK_MIC_SETTING_TYPE_BOOL;
      case 1: return VAR_LINK_MIC_SETTING_TYPE_INTEGER;
      case 2: return VAR_LINK_MIC_SETTING_TYPE_LONG;
      case 3: return VAR_LINK_MIC_SETTING_TYPE_FLOAT;
      case 4: return VAR_LINK_MIC_SETTING_TYPE_STRING;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
