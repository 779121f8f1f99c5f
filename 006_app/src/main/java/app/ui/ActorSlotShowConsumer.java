/*
 * Unpacks a template id and page index pair, reports the cameo on that page as shown, and then
 * reports the card as played for the same template and page.
 */
package app.ui;

import kotlin.Pair;

public final class ActorSlotShowConsumer<T> implements Consumer2 {

  public final StageCarouselComponent component;

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$13");
    Pair<?, ?> pair = (Pair<?, ?>) value;
    String templateId = (String) pair.getFirst();
    int pageIndex = ((Number) pair.getSecond()).intValue();
    StageCarouselComponent component = this.component;
    // The played report always follows the shown report, so the component receives the two events
    // in that order.
    component.reportCameoShown(templateId, pageIndex, true);
    this.component.reportCardPlayed(templateId, pageIndex);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$13");
  }

  public ActorSlotShowConsumer(StageCarouselComponent component) {
    this.component = component;
  }
}
