package app.ui;

// Logs errors from the landing progress wire.
public final class LandingProgressErrorLogger<T> implements Consumer2 {

  /**
   * Holds no state, so one shared instance serves every subscription.
   */
  public static final LandingProgressErrorLogger INSTANCE = new LandingProgressErrorLogger<>();

  public LandingProgressErrorLogger() {
  }

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$4");
    // The error is only logged, as text with no throwable attached.
    AITheaterLogger.INSTANCE.error("AITheaterStageCarouselComponent", "landing progress wire error: " + value, (Throwable) null);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$4");
  }
}
