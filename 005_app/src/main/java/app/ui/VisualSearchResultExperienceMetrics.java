/*
 * Provides the result experience metrics experiment config through a lazy value. A default config
 * with fixed values is defined next to it. getConfig casts whatever the lazy supplier produces to
 * the config type.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.config.VisualSearchResultExperienceMetricsExperimentConfig;

public final class VisualSearchResultExperienceMetrics {
  public static final VisualSearchResultExperienceMetrics instance = new VisualSearchResultExperienceMetrics();

  public static final VisualSearchResultExperienceMetricsExperimentConfig defaultConfig =
      new VisualSearchResultExperienceMetricsExperimentConfig(false, 300000L, false, false, 0.1d);

  public static final LazyValue configLazy = LazyFactory.createLazy(new VisualSearchResultMetricsSupplier());

  public static final VisualSearchResultExperienceMetricsExperimentConfig getConfig() {
    return (VisualSearchResultExperienceMetricsExperimentConfig)configLazy.getValue();
  }
}
