/*
 * Click handler that asks for confirmation before a video sticker is deleted: it builds a dialog
 * with a title, a message and a positive button bound to the sticker id, then shows it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDeleteStickerDialogLambda extends Lambda implements Function1<View, Unit> {
   public final VideoStickerContentCell cell;

   public ShowDeleteStickerDialogLambda(VideoStickerContentCell cell) {
      this.cell = cell;
      super(1);
   }

   @Override
   public final Unit invoke(View it) {
      VideoSticker sticker = this.cell.videoSticker;
      // Nothing happens unless the cell has a sticker, that sticker has an id and the cell has a
      // context; if any of these is missing the dialog is skipped silently.
      if (sticker != null) {
         Long videoStickerId = sticker.getVideoStickerId();
         if (videoStickerId != null) {
            long id = videoStickerId;
            VideoStickerContentCell cell = this.cell;
            Context context = cell.getContext();
            if (context != null) {
               DialogBuilder builder = new DialogBuilder(context);
               builder.setTitle(2131850463);
               builder.setMessage(2131850462);
               // The callback gets the cell, the context and the unboxed id, so deletion uses the
               // values read at click time.
               DialogHelper.setPositiveButton(builder, new DeleteStickerCallback(cell, context, id));
               new DialogPresenter(builder).show();
            }
         }
      }
      return Unit.INSTANCE;
   }
}
