package app.ui;

import kotlin.Pair;

// Retries loading for a skeleton item that shows a retry option.
public final class LandingWireConsumer<T> implements Consumer2 {

  public final StageCarouselComponent component;
  public final AIRemixPlayerView player;

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    // Begin and end sections use the same name and must stay paired around the body.
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$17");
    StageCarouselItem it = (StageCarouselItem) ((Pair<?, ?>) value).getFirst();
    // Only a skeleton item that also shows the retry option triggers a reload; every other item is
    // ignored.
    if (it.isSkeleton && it.showSkeletonRetry) {
      this.component.retryLoad(this.player);
    }
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$17");
  }

  public LandingWireConsumer(AIRemixPlayerView player, StageCarouselComponent component) {
    this.component = component;
    this.player = player;
  }
}
