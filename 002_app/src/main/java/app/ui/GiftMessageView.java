/*
 * Compact view that shows either a gift, as an image plus a formatted name, or a rich text
 * message. The constructor inflates the layout and hides the content area. bindGiftOrText then
 * picks one of three states: fully hidden, gift, or text. A gift takes priority over text. In text
 * mode, each image piece starts a bitmap fetch whose callback sets the label again when its image
 * arrives.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;

import java.util.List;

import online.lihon.tiktok.R;

public final class GiftMessageView extends ConstraintLayout {
   public final ConstraintLayout contentLayout;
   public final AnimatedImageView giftImage;
   public final StyledTextView giftText;
   public static final int NO_FLAGS = 0;

   public GiftMessageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      ViewUtils.inflate(ViewUtils.from(context), R.layout.hg0, this, true);
      this.contentLayout = (ConstraintLayout)this.findViewById(R.id.n0b);
      this.giftImage = (AnimatedImageView)this.findViewById(R.id.kj8);
      this.giftText = (StyledTextView)this.findViewById(R.id.tv_gift_only_info);
      // The content area stays hidden until bindGiftOrText shows it, so a freshly inflated view
      // shows no gift or text.
      ViewUtils4.hide(this.contentLayout);
   }

   public static void bindGiftOrText(GiftMessageView view, GiftMode giftMode, Text text, boolean hideAll, int defaultsMask) {
      // Kotlin default-argument mask: bits 1 and 2 drop the gift and the text, bit 4 means hideAll was not passed
      if ((defaultsMask & 1) != 0) {
         giftMode = null;
      }

      if ((defaultsMask & 2) != 0) {
         text = null;
      }

      // Only an explicitly passed hideAll of true hides the view; when bit 4 is set the flag is
      // ignored and the gift or text decides.
      if ((defaultsMask & 4) == 0 && hideAll) {
         ViewUtils4.hide(view);
      } else if (giftMode != null) {
         ViewUtils4.show(view);
         // A gift id of 0 keeps the view itself visible but hides the content area, so neither
         // image nor label shows.
         if (giftMode.giftId == 0L) {
            ViewUtils4.hide(view.contentLayout);
         } else {
            ViewUtils4.show(view.contentLayout);
            ViewUtils4.show(view.giftImage);
            StyledTextView label = view.giftText;
            if (label != null) {
               label.setText(ResourceUtils.getString(2131844347, giftMode.giftName));
            }

            // The request is sized to the image view's current width and height; if the view has
            // not been laid out yet, both are 0.
            ImageRequestBuilder4 imageRequest = ImageLoader3.getInstance().load(giftMode.giftIconImage);
            AnimatedImageView image = view.giftImage;
            int width;
            if (image != null) {
               width = image.getWidth();
            } else {
               width = 0;
            }

            int height = 0;
            AnimatedImageView sizedImage = view.giftImage;
            if (sizedImage != null) {
               height = sizedImage.getHeight();
            }

            imageRequest.resizeWidth = width;
            imageRequest.resizeHeight = height;
            imageRequest.into(view.giftImage);
         }
      } else if (text == null) {
         ViewUtils4.hide(view);
      } else {
         // Text mode hides the gift image and sets the label right away, without waiting for any
         // image pieces to load.
         ViewUtils4.show(view);
         ViewUtils4.show(view.contentLayout);
         ViewUtils4.hide(view.giftImage);
         StyledTextView label = view.giftText;
         if (label != null) {
            label.setText(TextFormatter.format(text, ""));
         }

         List<TextPiece> pieces = text.pieces;
         if (pieces != null) {
            for (TextPiece piece : pieces) {
               // Each image piece starts its own fetch, and every successful fetch formats the
               // whole text into the label again, so the label may be set several times.
               if (piece.type == PieceType.IMAGE.getPieceType()) {
                  IHostFrescoHelper frescoHelper = ServiceLocator7.getService(IHostFrescoHelper.class);
                  frescoHelper.fetchBitmap(piece.imageValue.imageModel, new GiftTextImageCallback(view, text));
               }
            }
         }
      }

   }
}
