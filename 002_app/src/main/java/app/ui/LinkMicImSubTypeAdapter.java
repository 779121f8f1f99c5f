/*
 * Wire adapter for LinkMicImSubType that decodes through the enum's fromValue, giving null outside
 * 0 to 4.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicImSubTypeAdapter extends EnumAdapter<LinkMicImSubType> {
  public LinkMicImSubTypeAdapter() {
    super(LinkMicImSubType.class);
  }

  @Override
  public final LinkMicImSubType fromValue(int value) {
    return LinkMicImSubType.fromValue(value);
  }
}
