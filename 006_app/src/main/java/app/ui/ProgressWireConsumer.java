/*
 * Maps each progress value to the input view's volume as its complement.
 */
package app.ui;

public final class ProgressWireConsumer<T> implements Consumer2 {

  public final AIRemixInputView card;

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$3");
    float progress = (Float) value;
    // Volume falls as progress rises: 0.25 gives 0.75 and 1.0 gives 0, and values outside 0 to 1
    // pass through unclamped.
    this.card.setVolume(1.0f - progress);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$3");
  }

  public ProgressWireConsumer(AIRemixInputView card) {
    this.card = card;
  }
}
