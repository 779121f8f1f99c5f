/*
 * Wire adapter for LinkMicSettingType. Decoding passes each number to the enum's fromValue and
 * returns null when nothing matches.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicSettingTypeAdapter extends EnumAdapter<LinkMicSettingType> {
  public LinkMicSettingTypeAdapter() {
    super(LinkMicSettingType.class);
  }

  @Override
  public final LinkMicSettingType fromValue(int value) {
    return LinkMicSettingType.fromValue(value);
  }
}
