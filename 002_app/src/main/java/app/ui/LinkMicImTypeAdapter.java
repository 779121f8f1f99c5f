/*
 * Wire adapter for LinkMicImType that decodes by calling LinkMicImType.fromValue, giving null for
 * unlisted numbers.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicImTypeAdapter extends EnumAdapter<LinkMicImType> {
  public LinkMicImTypeAdapter() {
    super(LinkMicImType.class);
  }

  @Override
  public final LinkMicImType fromValue(int value) {
    return LinkMicImType.fromValue(value);
  }
}
