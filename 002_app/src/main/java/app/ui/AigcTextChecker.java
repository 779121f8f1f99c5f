/*
 * Decides whether an edit model has AI-generated read-aloud text. The result is true when a text
 * sticker whose audio was read has the TTS extra "is_aigc_content" parsed as the integer 1.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.SimpleTextStickerData;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AigcTextChecker extends Lambda implements Function1 {

  public AigcTextChecker() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    VideoPublishEditModel model = (VideoPublishEditModel) o;
    // Info stickers are checked only when the model has no text stickers. If any text sticker
    // exists, only the text stickers are examined.
    if (AutoPickHelper2.hasTextStickers(model)) {
      for (TextStickerModel item : AutoPickHelper2.getTextStickers(model)) {
        if (item.getTtsModel() == null || !item.getTtsModel().hasReadTextAudio) continue;
        TTSModel tts = item.getTtsModel();
        Map<String, String> extras = tts != null ? tts.ttsExtraMap : null;
        if (extras == null) continue;
        String flag = extras.get("is_aigc_content");
        if (flag == null) continue;
        // A value that is not a number gives null and is skipped. For example, "1" returns true,
        // while "0" or "yes" moves on to the next sticker.
        Integer val = LongParser.toIntOrNull(flag);
        if (val != null && val == 1) {
          return true;
        }
      }
    } else if (model.hasInfoStickers()) {
      InfoStickerModel info = model.getInfoStickerModel();
      if (info == null) return false;
      List<StickerItemModel> items = info.stickers;
      if (items == null) return false;

      for (StickerItemModel s : items) {
        if (s == null || !s.isTextSticker()) continue;
        String extra = s.extra;
        if (extra == null) continue;

        // An info sticker stores its text data as a JSON string in extra. Each qualifying sticker
        // is parsed separately with the shared Gson instance.
        SimpleTextStickerData data = GsonProtectorUtils.fromJson(
            ServiceLocator5.getInstance().getGson(), extra, SimpleTextStickerData.class);
        if (!data.getHasReadTextAudio()) continue;

        String flag = (String) data.getTtsExtraMap().get("is_aigc_content");
        if (flag == null) continue;

        Integer val = LongParser.toIntOrNull(flag);
        if (val != null && val == 1) {
          return true;
        }
      }
    }
    // Boolean false is returned when no sticker matches, including when the model has neither kind
    // of sticker.
    return false;
  }
}
