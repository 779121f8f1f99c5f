package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.record.FlashModel;

// Helpers that put flash state from a CreativeModel onto EventParams.
public final class FlashAnalytics {

  // Puts front/back flash on-state and the comma-joined color/value lists onto rp.
  public static final void putFlashParams(CreativeModel creativeModel, EventParams rp) {
    // creativeModel.flashModel must be non-null, or this throws NullPointerException.
    FlashModel flashModel = creativeModel.flashModel;
    // Booleans are sent as 1/0 ints. putInt takes the value before the key.
    rp.putInt(flashModel.isFrontFlashOn ? 1 : 0, "is_front_flash_on");
    rp.putInt(flashModel.isBackFlashOn ? 1 : 0, "is_back_flash_on");
    // Only the front color and value lists are sent, joined with commas.
    rp.putString("front_flash_color", ListUtils.joinToString(flashModel.frontFlashColor, ",", null, null, 0, null, null, 62));
    rp.putString("front_flash_value", ListUtils.joinToString(flashModel.frontFlashValue, ",", null, null, 0, null, null, 62));
  }

  // Puts front/back flash on-state and the currently selected color/value onto rp.
  public static final void putCurrentFlashParams(CreativeModel creativeModel, EventParams rp) {
    FlashModel flashModel = creativeModel.flashModel;
    rp.putInt(flashModel.isFrontFlashOn ? 1 : 0, "is_front_flash_on");
    rp.putInt(flashModel.isBackFlashOn ? 1 : 0, "is_back_flash_on");
    rp.putString("front_flash_color", flashModel.currentFrontFlashColor);
    // Same key as in putFlashParams, but sent here as an int instead of a joined string.
    rp.putInt(flashModel.currentFrontFlashValue, "front_flash_value");
  }
}
