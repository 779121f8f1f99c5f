/*
 * Sticker item callback that ignores the item it receives and returns Unit with no side effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpStickerItemConsumer extends Lambda implements Function1<StickerItem, Unit> {

   public NoOpStickerItemConsumer() {
      super(1);
   }

   @Override
   public final Unit invoke(StickerItem it) {
      return Unit.INSTANCE;
   }
}
