/*
 * Filter that keeps only stickers whose isTextSticker returns true, passing that value on as a
 * boxed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import kotlin.jvm.functions.Function1;

public final class TextStickerPredicate extends Lambda implements Function1<StickerItemModel, Boolean> {
   public TextStickerPredicate() {
      super(1);
   }

   @Override
   public final Boolean invoke(StickerItemModel sticker) {
      return sticker.isTextSticker();
   }
}
