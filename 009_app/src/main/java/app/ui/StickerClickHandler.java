/*
 * Click handler for a video sticker cell: when the cell accepts the click, it asks the presenter
 * to refresh the sticker's in-store status, and RefreshStickerStatusLambda then updates the cell.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerClickHandler extends Lambda implements Function1<View, Unit> {
   public final VideoStickerContentCell cell;

   public StickerClickHandler(VideoStickerContentCell cell) {
      this.cell = cell;
      super(1);
   }

   @Override
   public final Unit invoke(View it) {
      // The click is ignored when canHandleClick refuses the view's context, or when the cell has
      // no sticker or the sticker has no id.
      if (this.cell.canHandleClick(it.getContext())) {
         VideoSticker sticker = this.cell.videoSticker;
         if (sticker != null) {
            Long videoStickerId = sticker.getVideoStickerId();
            if (videoStickerId != null) {
               long id = videoStickerId;
               this.cell.getStickerPresenter().refreshStatus(StickerSource.IN_STORE.getValue(), id, new RefreshStickerStatusLambda(this.cell));
            }
         }
      }
      return Unit.INSTANCE;
   }
}
