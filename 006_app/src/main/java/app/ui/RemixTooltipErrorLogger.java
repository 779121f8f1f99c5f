package app.ui;

// Logs errors from the video remix tooltip wire.
public final class RemixTooltipErrorLogger<T> implements Consumer2 {

  /**
   * Holds no state, so one shared instance is reused for the tooltip wire.
   */
  public static final RemixTooltipErrorLogger INSTANCE = new RemixTooltipErrorLogger<>();

  public RemixTooltipErrorLogger() {
  }

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$10");
    // The error is only logged, as text with no throwable attached.
    AITheaterLogger.INSTANCE.error("AITheaterStageCarouselComponent", "video remix tooltip wire error: " + value, (Throwable) null);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$10");
  }
}
