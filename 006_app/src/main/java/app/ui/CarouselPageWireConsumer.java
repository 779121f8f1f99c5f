/*
 * Handles a stream triple of template id, page index and skeleton flag. It reports the follow
 * click, sets the player's playing page, and switches the selected card's draft mode to match the
 * flag. It then refreshes the input view and the report info from the card at the given page. The
 * selected card and the page card are looked up separately, so they can be different cards.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class CarouselPageWireConsumer<T> implements Consumer2 {

  public final StageCarouselComponent component;
  public final AIRemixPlayerView player;
  public final AIRemixInputView card;

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$18");
    ValueTriple triple = (ValueTriple) value;
    String templateId = (String) triple.getFirst();
    int pageIndex = ((Number) triple.getSecond()).intValue();
    boolean isSkeleton = (Boolean) triple.getThird();
    this.component.reportFollowClick(templateId, pageIndex);
    this.player.setPlaying(pageIndex, isSkeleton);
    // A skeleton page maps to MUSIC mode and any other page maps to IMAGE.
    CardMode mode = isSkeleton ? CardMode.MUSIC : CardMode.IMAGE;
    CarouselSelector cardList = this.component.cardList;
    // The selected index comes from LiveData and is null before any selection, in which case no
    // draft is rewritten.
    Integer currentIdx = (Integer) ((LiveData) cardList.selectedIndex).getValue();
    if (currentIdx != null) {
      int index = currentIdx;
      CarouselCardModel currentItem = (CarouselCardModel) CollectionsHelper.getOrNull(index, cardList.items);
      // The draft is copied only when its mode differs, so a repeated triple with the same flag
      // leaves the list untouched.
      if (currentItem != null && currentItem.draft.mode != mode) {
        CardDraft newDraft = CardDraft.copyDraft(currentItem.draft, null, mode, null, 0, 13);
        CarouselCardModel updatedItem = CarouselCardModel.copy(currentItem, null, null, newDraft, 447);
        ListProtector.set(cardList.items, index, updatedItem);
      }
    }
    // When itemAt yields null, both the input view update and fillMobInfo are skipped.
    CarouselCardModel model = this.component.cardList.itemAt(pageIndex);
    if (model != null) {
      AIRemixInputView aIRemixInputView = this.card;
      if (aIRemixInputView != null) {
        aIRemixInputView.applyInputState(CardInputMapper.map(model.slotType, model.template, mode));
      }
      StageCarouselComponent stageCarouselComponent = this.component;
      StageCarouselComponent.fillMobInfo(stageCarouselComponent, model, isSkeleton, StageCarouselComponent.getAiTheaterModel3(stageCarouselComponent).getExtraModel().setActorsCnt);
    }
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$18");
  }

  public CarouselPageWireConsumer(StageCarouselComponent component, AIRemixPlayerView player, AIRemixInputView card) {
    this.component = component;
    this.player = player;
    this.card = card;
  }
}
