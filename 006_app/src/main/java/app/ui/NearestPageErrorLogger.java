package app.ui;

// Logs errors from the nearest page wire.
public final class NearestPageErrorLogger<T> implements Consumer2 {

  /**
   * Holds no state, so one shared instance is reused.
   */
  public static final NearestPageErrorLogger INSTANCE = new NearestPageErrorLogger<>();

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$6");
    // The error is only logged, as text with no throwable attached.
    AITheaterLogger.INSTANCE.error("AITheaterStageCarouselComponent", "nearest page wire error: " + value, (Throwable) null);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$6");
  }

  public NearestPageErrorLogger() {
  }
}
