/*
 * Reducer that writes the media type onto a copy of the state. The type is GIF when the stored gif
 * flag is set and IMAGE otherwise, and flag is passed as the third copy$default argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ImageTypeStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
   public final boolean gif;
   public final boolean flag;

   public ImageTypeStateReducer(boolean gif, boolean flag) {
      super(1);
      this.gif = gif;
      this.flag = flag;
   }

   @Override
   public final BottomBarState2 invoke(BottomBarState2 state) {
      Photo2StickerMediaType mediaType;
      // This reducer never produces INIT: gif false always yields IMAGE.
      if (this.gif) {
         mediaType = Photo2StickerMediaType.GIF;
      } else {
         mediaType = Photo2StickerMediaType.IMAGE;
      }

      boolean flag = this.flag;
      return BottomBarState2.copy$default(state, null, mediaType, flag, false, null, false, 249);
   }
}
