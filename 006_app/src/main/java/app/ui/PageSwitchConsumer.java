/*
 * On a page switch, takes the page index from the pair, selects it in the card list and tells the
 * component to select that card.
 */
package app.ui;

import kotlin.Pair;

public final class PageSwitchConsumer<T> implements Consumer2 {

  public final StageCarouselComponent component;

  public PageSwitchConsumer(StageCarouselComponent component) {
    this.component = component;
  }

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$5");
    int pageIndex = ((Number) ((Pair<?, ?>) value).getSecond()).intValue();
    StageCarouselComponent stageCarouselComponent = this.component;
    // While a follow target is pending, a switch to page 0 is ignored; any other index, or no
    // follow target, goes ahead.
    if (!stageCarouselComponent.hasFollowTarget || pageIndex != 0) {

      this.component.cardList.selectIndex(pageIndex);
      StageCarouselComponent stageCarouselComponent2 = this.component;
      // The third argument is true only when followTarget is null, and the fourth is always false
      // here.
      StageCarouselComponent.selectCard(stageCarouselComponent2, pageIndex, stageCarouselComponent2.followTarget == null, false);
    }
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$5");
  }
}
