/*
 * Decoding adapter that resolves numbers through LinkMicErrorCode.fromValue, so only 0 to 12 map
 * to a constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicErrorCodeAdapter extends EnumAdapter<LinkMicErrorCode> {
  public LinkMicErrorCodeAdapter() {
    super(LinkMicErrorCode.class);
  }

  @Override
  public final LinkMicErrorCode fromValue(int value) {
    return LinkMicErrorCode.fromValue(value);
  }
}
