/*
 * A text view that renders a formatted Text message and, when the result holds a " . "
 * placeholder, loads the gift icon asynchronously to fill it. setGiftSpannableText shows the
 * formatted text at once, resolves the first gift piece to an image and starts a bitmap load. The
 * load's GiftTextBitmapCallback later spans the icon into displayedText. renderCount ties each
 * load to the call that started it, so only the latest text is modified.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.livesdk.gift.model.GiftColorInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdk.model.message.common.TextPieceGift;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;

import java.util.List;

import kotlin.text.b0;

public final class GiftSpannableTextView extends StyledTextView {
  public CharSequence displayedText;
  public int renderCount;

  public GiftSpannableTextView(Context context) {
    super(context, null, 0);
  }

  public final void setGiftSpannableText(Text text) {
    // Incremented on every call, including null text, so the callback discards any load still
    // pending from an earlier call.
    int renderId = ++renderCount;
    if (text == null) {
      displayedText = null;
      setText(null);
      return;
    }
    String defaultPattern = text.defaultPattern;
    if (defaultPattern == null) {
      defaultPattern = "";
    }
    displayedText = TextFormatter.buildText(text, defaultPattern);
    setText(displayedText);
    CharSequence displayed = displayedText;
    if (displayed == null) {
      return;
    }
    String displayedString = displayed.toString();
    // The gift icon replaces the " . " placeholder in the formatted text
    if (displayedString == null || !b0.LJJIJIIJI(displayedString, " . ", false)) {
      return;
    }
    List<TextPiece> pieces = text.pieces;
    if (pieces == null) {
      return;
    }
    Object giftPiece = null;
    for (Object piece : pieces) {
      TextPiece tp = (TextPiece) piece;
      // Only the first gift piece that carries a gift value is used.
      if (tp.type == PieceType.GIFT.getPieceType() && tp.giftValue != null) {
        giftPiece = piece;
        break;
      }
    }
    if (giftPiece != null && (giftPiece instanceof TextPiece)) {
      TextPiece textPiece = (TextPiece) giftPiece;
      TextPieceGift textPieceGift = textPiece.giftValue;
      if (textPieceGift != null) {
        Gift gift = textPieceGift.gift;
        // A piece without an inline gift is looked up by id; an unknown id stops here and the
        // placeholder stays as plain text.
        if (gift == null) {
          gift = GiftService.INSTANCE.findGiftById(textPieceGift.giftId);
          if (gift == null) {
            return;
          }
        }
        ImageModel model = GiftService.INSTANCE.findImageFromMultiResourceMap(gift);
        long colorId = textPieceGift.colorId;
        List<GiftColorInfo> colorInfos = gift.colorInfos;
        ImageModel matched = null;
        // A colorId of 0 skips colour matching. Example: colorId 5 checked against entries 3 and 5
        // picks entry 5's image; a match without an image falls back to the default resource
        // image.
        if (colorId != 0 && colorInfos != null) {
          for (Object cInfo : colorInfos) {
            GiftColorInfo info = (GiftColorInfo) cInfo;
            Long infoColorId = info != null ? info.colorId : null;
            if (infoColorId != null && infoColorId == colorId) {
              matched = info.giftImage != null ? info.giftImage : null;
              break;
            }
          }
        }
        if (matched != null) {
          model = matched;
        }
        ImageModel bitmapModel = model;
        if (bitmapModel == null) {
          return;
        }
        ServiceLocator7.getService(IHostFrescoHelper.class).loadBitmap(bitmapModel, new GiftTextBitmapCallback(renderId, this));
      }
    }
  }
}
