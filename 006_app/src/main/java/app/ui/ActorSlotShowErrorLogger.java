package app.ui;

// Logs errors from the actor slot show wire.
public final class ActorSlotShowErrorLogger<T> implements Consumer2 {

  /**
   * Holds no state, so one shared instance is reused.
   */
  public static final ActorSlotShowErrorLogger INSTANCE = new ActorSlotShowErrorLogger<>();

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$16");
    // The error is only logged, as text with no throwable attached.
    AITheaterLogger.INSTANCE.error("AITheaterStageCarouselComponent", "actor slot show wire error: " + value, (Throwable) null);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$16");
  }

  public ActorSlotShowErrorLogger() {
  }
}
