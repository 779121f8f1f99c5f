/*
 * Wire adapter that decodes numbers through RtcNetworkQuality.fromValue, so only 0 to 6 resolve to
 * a level.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class RtcNetworkQualityAdapter extends EnumAdapter<RtcNetworkQuality> {
  public RtcNetworkQualityAdapter() {
    super(RtcNetworkQuality.class);
  }

  @Override
  public final RtcNetworkQuality fromValue(int value) {
    return RtcNetworkQuality.fromValue(value);
  }
}
