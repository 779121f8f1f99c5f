/*
 * Ignores the emitted value and, when the component has a report API, reports a blocked remix with
 * a fixed reason string.
 */
package app.ui;

public final class RemixTooltipConsumer<T> implements Consumer2 {

  public final StageCarouselComponent component;

  public RemixTooltipConsumer(StageCarouselComponent component) {
    this.component = component;
  }

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$9");
    // A null API skips the report, but the trace section still closes.
    CreationInputCallbacks mobApi = this.component.getMobApi3();
    if (mobApi != null) {
      mobApi.reportRemixBlocked("video_not_allow_remix");
    }
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$9");
  }
}
