/*
 * Factory that builds a new IMPhoto2StickerService each time it is invoked, so separate calls
 * never share an instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.IMPhoto2StickerService;

import kotlin.jvm.functions.Function0;

public final class IMPhoto2StickerServiceFactory extends Lambda implements Function0<IMPhoto2StickerService> {
   public IMPhoto2StickerServiceFactory() {
      super(0);
   }

   @Override
   public final IMPhoto2StickerService invoke() {
      return new IMPhoto2StickerService();
   }
}
