/*
 * Update function applied to a StickerConfig2: it returns a copy whose progress info and slot come
 * from the captured values, keeping the config's default slot when no failure flag was given. The
 * progress info is dropped entirely when current, total and detail text are all null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import app.legacy.StickerConfig2;

public final class ModelUpdateLambda extends LambdaBase implements Function1 {
   public final Integer current;
   public final Long total;
   public final String detailText;
   public final String text;
   public final Boolean failed;

   public ModelUpdateLambda(Integer current, Long total, String detailText, String text, Boolean failed) {
      super(1);
      this.current = current;
      this.total = total;
      this.detailText = detailText;
      this.text = text;
      this.failed = failed;
   }

   @Override
   public final Object invoke(Object value) {
      StickerConfig2 config = (StickerConfig2)value;
      ProgressInfo2 progress;
      // Text alone does not create progress: with only text set, progress is still null.
      if (this.current == null && this.total == null && this.detailText == null) {
         progress = null;
      } else {
         Integer currentValue = this.current;
         Long totalValue = this.total;
         String detail = this.detailText;
         progress = new ProgressInfo2(currentValue, null, totalValue, null, detail, this.text, 10);
      }

      Boolean failedValue = this.failed;
      SlotValue slot;
      // For example, failed = false gives a SlotValue holding false, which differs from falling
      // back to defaultSlot.
      if (failedValue != null) {
         boolean booleanValue = failedValue;
         slot = new SlotValue<>(booleanValue);
      } else {
         slot = config.defaultSlot;
      }

      return StickerConfig2.copyWith$default(config, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, progress, false, slot, false, 0.0F, null, 267124735);
   }
}
