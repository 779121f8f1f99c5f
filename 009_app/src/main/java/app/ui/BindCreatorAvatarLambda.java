/*
 * Loads a sticker creator's avatar thumbnail into an icon view of a video sticker cell, using the
 * default image options and one drawable for both the placeholder and the error image.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindCreatorAvatarLambda extends Lambda implements Function1<TuxIconView, Unit> {
   public final VideoStickerContentCell cell;

   public BindCreatorAvatarLambda(VideoStickerContentCell cell) {
      this.cell = cell;
      super(1);
   }

   @Override
   public Unit invoke(TuxIconView iconView) {
      ImageView view = iconView;
      VideoSticker sticker = this.cell.videoSticker;
      // A cell with no sticker yet still starts a load, with a null thumb handed to asThumb.
      ImageRequestBuilder builder = ImageLoader.load(AvatarUrlMapper.asThumb(sticker != null ? sticker.getCreatorAvatarThumb() : null));
      builder.requestOptions = ImageRequestOptions.getDefault();
      builder.setPlaceholderRes(2130972099);
      builder.setErrorRes(2130972099);
      builder.into(view);
      // Bind runs only after into(view), once the request already has its target view.
      ViewUtils.bind(builder);
      return Unit.INSTANCE;
   }
}
