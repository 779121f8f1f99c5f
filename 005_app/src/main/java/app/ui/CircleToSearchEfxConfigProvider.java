/*
 * Reads the circle-to-search effect config from settings by its key. It falls back to a shared
 * default built from 0 and false when the read or cast throws, or when the result is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.config.VisualSearchCircleToSearchEfxConfig;

public final class CircleToSearchEfxConfigProvider {
  public static final CircleToSearchEfxConfigProvider instance = new CircleToSearchEfxConfigProvider();

  public static final VisualSearchCircleToSearchEfxConfig defaultConfig =
      new VisualSearchCircleToSearchEfxConfig(0, false);

  public static final VisualSearchCircleToSearchEfxConfig getConfig() {
    Object result;
    try {
      // Any throwable, including a failed cast, is captured as a ResultFailure instead of
      // propagating.
      result = (VisualSearchCircleToSearchEfxConfig) SettingsManager2.getInstance().getObject(VisualSearchCircleToSearchEfxConfig.class, defaultConfig, "visual_search_circle_to_search_efx_config", true);
      ResultCompat.constructor_impl(result);
    } catch (Throwable error) {
      result = new ResultFailure(error);
      ResultCompat.constructor_impl(result);
    }

    // A failure maps to null here, and the next line then treats it like a null setting.
    VisualSearchCircleToSearchEfxConfig config = (VisualSearchCircleToSearchEfxConfig)(ResultCompat.isFailure_impl(result) ? null : result);
    return config == null ? defaultConfig : config;
  }
}
