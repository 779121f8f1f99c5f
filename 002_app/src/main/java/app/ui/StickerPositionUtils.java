package app.ui;

import com.ss.android.ugc.aweme.sticker.StickerInfo;

// Returns StickerInfo.getImprPosition, or "" when the sticker or its position is null.
public final class StickerPositionUtils {

  public static final String getImprPositionOrEmpty(StickerInfo sticker) {
    if (sticker != null) {
      String position = sticker.getImprPosition();
      if (position != null) {
        return position;
      }
    }
    // Never returns null. An empty string from getImprPosition is passed through unchanged.
    return "";
  }
}
