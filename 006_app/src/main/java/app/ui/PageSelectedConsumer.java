/*
 * Reacts to a selected page. Leaving the cast landing page clears the follow flag and notifies the
 * input view once. The page is then selected and reported, and the input view is submitted when
 * the page is the cast landing.
 */
package app.ui;

import kotlin.Pair;

public final class PageSelectedConsumer<T> implements Consumer2 {

  public final StageCarouselComponent component;
  public final AIRemixInputView card;

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$7");
    Pair<?, ?> pair = (Pair<?, ?>) value;
    StageCarouselItem item = (StageCarouselItem) pair.getFirst();
    int pageIndex = ((Number) pair.getSecond()).intValue();
    StageCarouselComponent stageCarouselComponent = this.component;
    // The whole update is skipped only when a follow target is set and the item is the cast
    // landing page, so that case changes nothing here.
    if (!stageCarouselComponent.hasFollowTarget || item.pageType != PageType16.CAST_LANDING) {
      PageType16 pageType = item.pageType;
      PageType16 castLanding = PageType16.CAST_LANDING;
      if (pageType != castLanding) {
        stageCarouselComponent.hasFollowTarget = false;
      }
      // Leaving the cast landing page notifies the card once.
      if (stageCarouselComponent.leaveLandingPending && pageType != castLanding) {
        stageCarouselComponent.leaveLandingPending = false;
        this.card.onLeaveLanding();
      }
      this.component.cardList.selectIndex(pageIndex);
      this.component.reportCardClick(item, pageIndex);
      // Submit runs only after the page has been selected and reported.
      if (item.pageType == castLanding) {
        this.card.submit();
      }
    }
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$7");
  }

  public PageSelectedConsumer(StageCarouselComponent component, AIRemixInputView card) {
    this.component = component;
    this.card = card;
  }
}
