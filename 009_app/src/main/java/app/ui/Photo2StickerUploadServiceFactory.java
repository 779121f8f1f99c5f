/*
 * Factory that constructs a new IMPhoto2StickerUploadServiceImpl each time it is invoked, so no
 * instance is reused between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.IMPhoto2StickerUploadServiceImpl;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerUploadServiceFactory extends Lambda implements Function0<IMPhoto2StickerUploadServiceImpl> {
   public Photo2StickerUploadServiceFactory() {
      super(0);
   }

   @Override
   public final IMPhoto2StickerUploadServiceImpl invoke() {
      return new IMPhoto2StickerUploadServiceImpl();
   }
}
