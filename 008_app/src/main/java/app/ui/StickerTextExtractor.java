/*
 * Extracts the text of a sticker by parsing its extra field as TextStickerData JSON through the
 * shared Gson. It returns null when extra is null, when b0.LJJJJIZL returns true for it, or when
 * parsing fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class StickerTextExtractor extends Lambda implements Function1<StickerItemModel, String> {
   public StickerTextExtractor() {
      super(1);
   }

   @Override
   public final String invoke(StickerItemModel sticker) {
      String extra = sticker.extra;
      if (extra != null) {
         if (b0.LJJJJIZL(extra)) {
            extra = null;
         }

         if (extra != null) {
            Object textStr;
            try {
               // Any Throwable from parsing or the cast is caught and wrapped, so malformed JSON
               // yields null instead of escaping; JSON that parses to null also yields null.
               TextStickerData data = (TextStickerData) ServiceLocator.get().getGson().fromJson(extra, TextStickerData.class);
               if (data != null) {
                  textStr = data.getTextStr();
               } else {
                  textStr = null;
               }
               Result.constructor_impl(textStr);
            } catch (Throwable e) {
               textStr = new ResultFailure(e);
               Result.constructor_impl(textStr);
            }

            // A failure falls through to the final null return.
            if (!Result.isFailure_impl(textStr)) {
               return (String) textStr;
            }
         }
      }

      return null;
   }
}
