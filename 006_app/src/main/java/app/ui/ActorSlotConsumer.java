/*
 * Takes each stream value, casts it to an InputPanelStateEvent and passes it to the carousel
 * component's reportCardSwipe. The call sits between begin and end trace sections that share one
 * label.
 */
package app.ui;

public final class ActorSlotConsumer<T> implements Consumer2 {

  public final StageCarouselComponent component;

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$11");
    // Any value that is not an InputPanelStateEvent fails this cast with a ClassCastException.
    InputPanelStateEvent event = (InputPanelStateEvent) value;
    this.component.reportCardSwipe(event);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$11");
  }

  public ActorSlotConsumer(StageCarouselComponent component) {
    this.component = component;
  }
}
