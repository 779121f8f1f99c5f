package app.ui;

// Logs errors from the actor slot wire.
public final class ActorSlotErrorLogger<T> implements Consumer2 {

  /**
   * Holds no state, so one shared instance is reused.
   */
  public static final ActorSlotErrorLogger INSTANCE = new ActorSlotErrorLogger<>();

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$14");
    // The error is only logged, as text with no throwable attached.
    AITheaterLogger.INSTANCE.error("AITheaterStageCarouselComponent", "actor slot wire error: " + value, (Throwable) null);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$14");
  }

  public ActorSlotErrorLogger() {
  }
}
