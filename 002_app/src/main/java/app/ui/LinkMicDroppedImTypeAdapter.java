/*
 * Wire adapter for LinkMicDroppedImType that decodes by calling the enum's own fromValue, so
 * unlisted numbers give null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicDroppedImTypeAdapter extends EnumAdapter<LinkMicDroppedImType> {
  public LinkMicDroppedImTypeAdapter() {
    super(LinkMicDroppedImType.class);
  }

  @Override
  public final LinkMicDroppedImType fromValue(int value) {
    return LinkMicDroppedImType.fromValue(value);
  }
}
