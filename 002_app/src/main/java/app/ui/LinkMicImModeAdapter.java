/*
 * Wire adapter whose decoding hands each number to LinkMicImMode.fromValue and returns its result.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicImModeAdapter extends EnumAdapter<LinkMicImMode> {
  public LinkMicImModeAdapter() {
    super(LinkMicImMode.class);
  }

  @Override
  public final LinkMicImMode fromValue(int value) {
    return LinkMicImMode.fromValue(value);
  }
}
