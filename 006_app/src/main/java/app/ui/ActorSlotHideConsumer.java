/*
 * Unpacks a pair of template id and page index from the stream and reports the cameo on that page
 * as not shown. The work sits inside a trace section.
 */
package app.ui;

import kotlin.Pair;

public final class ActorSlotHideConsumer<T> implements Consumer2 {

  public final StageCarouselComponent component;

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$15");
    Pair<?, ?> pair = (Pair<?, ?>) value;
    String templateId = (String) pair.getFirst();
    // The second element may be any Number, and intValue truncates it, so 2.7 becomes page 2.
    int pageIndex = ((Number) pair.getSecond()).intValue();
    StageCarouselComponent component = this.component;
    component.reportCameoShown(templateId, pageIndex, false);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$15");
  }

  public ActorSlotHideConsumer(StageCarouselComponent component) {
    this.component = component;
  }
}
