/*
 * Marks the cell's video sticker as in store and refreshes the cell's status display; the sticker
 * is swapped for a copy rather than edited.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshStickerStatusLambda extends Lambda implements Function0<Unit> {
   public final VideoStickerContentCell cell;

   public RefreshStickerStatusLambda(VideoStickerContentCell cell) {
      this.cell = cell;
      super(0);
   }

   @Override
   public final Unit invoke() {
      VideoStickerContentCell cell = this.cell;
      VideoSticker sticker = cell.videoSticker;
      Integer noStatus = null;
      VideoSticker updated;
      if (sticker != null) {
         Integer inStoreStatus = StickerStatus.IN_STORE.getStatus();
         // Every field is copied through unchanged except status, which becomes the IN_STORE
         // status; a sticker with any other status comes back identical apart from that one field.
         updated = sticker.copy(sticker.videoStickerId, sticker.originVideoId, sticker.originVideoUserId,
               sticker.creatorUid, sticker.creatorSecUid, inStoreStatus, sticker.stickerType, sticker.staticUrl,
               sticker.animateUrl, sticker.haveFavorite, sticker.reviewMsg, sticker.creatorNickName,
               sticker.creatorAvatarThumb, sticker.creatorUniqueId);
      } else {
         // A cell with no sticker stays empty, and updateStatus then receives null.
         updated = null;
      }

      cell.videoSticker = updated;
      // The status is read back from the stored sticker, so the display matches what the cell now
      // holds.
      VideoStickerContentCell currentCell = this.cell;
      VideoSticker current = currentCell.videoSticker;
      currentCell.updateStatus(current != null ? current.getStatus() : noStatus);
      return Unit.INSTANCE;
   }
}
