/*
 * Picks a screen ratio for a visual search entry source from lazily loaded per-scene ratios. Each
 * configured ratio is used only when it is below 1.0. isValidRatio separately checks whether a
 * ratio lies strictly between 0.2 and 0.9.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.config.VisualSearchSceneScreenRatio;

public final class VisualSearchSceneRatios {
  public static final VisualSearchSceneScreenRatio defaultRatios = new VisualSearchSceneScreenRatio();

  public static final LazyValue ratiosLazy = LazyFactory.createLazy(new VisualSearchSceneRatiosSupplier());

  public static final VisualSearchSceneScreenRatio getRatios() {
    // Each call reads the lazy value, and a branch in getSceneRatio may call it twice.
    return (VisualSearchSceneScreenRatio)ratiosLazy.getValue();
  }

  // Configured ratios of 1.0 or more fall back to 0.6
  public static final float getSceneRatio(EntrySource searchSource, TagIntention tagIntention) {
    float ratio;
    switch (searchSource) {
      case VISUAL_TAKE_PHOTO:
        ratio = (getRatios().photoScene < 1.0f ? getRatios().photoScene : 0.6f);
        break;
      case VISUAL_HISTORY:
        ratio = (getRatios().historyScene < 1.0f ? getRatios().historyScene : 0.6f);
        break;
      case VISUAL_SMART_SEARCH:
        ratio = (getRatios().smartSearchScene < 1.0f ? getRatios().smartSearchScene : 0.6f);
        break;
      case VISUAL_SCREENSHOT:
        ratio = (getRatios().screenshotScene < 1.0f ? getRatios().screenshotScene : 0.6f);
        break;
      case VISUAL_LONG_PRESS_PANEL:
        ratio = (getRatios().longPressScene < 1.0f ? getRatios().longPressScene : 0.6f);
        break;
      case VISUAL_TAG:
        // A tag intention that matches through TagIntentionUtils uses the default tag ratio; a
        // null or non-matching one uses the tag scene ratio.
        if (tagIntention != null && TagIntentionUtils.isTagTypeMatch(tagIntention)) {
          ratio = (getRatios().defaultTagScene < 1.0f ? getRatios().defaultTagScene : 0.6f);
        } else {
          ratio = (getRatios().tagScene < 1.0f ? getRatios().tagScene : 0.6f);
        }
        break;
      case VISUAL_EC_PRODUCT:
      case VISUAL_IMAGE_COMMENT:
        // These two sources always use 0.6, whatever the config says.
        ratio = 0.6f;
        break;
      default:
        // Any source not listed above throws.
        throw new UnhandledBranchException();
    }
    return ratio;
  }

  public static final boolean isValidRatio(float ratio) {
    // Both bounds are exclusive, so 0.2 and 0.9 fail and 0.6 passes. A configured 0.95 still
    // passes getSceneRatio but fails here.
    return ratio > 0.2f && ratio < 0.9f;
  }
}
