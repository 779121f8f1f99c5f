/*
 * Contract for managing info stickers and their NLE tracks and slots. It adds, replaces, finds and
 * removes stickers, binds a publish edit model with an NLE model, and toggles visibility per
 * sticker id. addStickerWithTag and replaceSticker take the same path, tag, width, height,
 * selection and extras arguments. applyEffect and replaceEffect take an Effect with a source
 * string.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

public interface StickerEditor extends ApiComponent {
    void addStickerWithTag(String path, String tag, int width, int height, boolean selected, Map<String, String> extras);

    void applyEditModel(VideoPublishEditModel editModel);

    void applyEffect(Effect effect, String source);

    void bindModel(VideoPublishEditModel editModel, NLEModel model);

    void clearStickers();

    InfoStickerModel findSticker(String id);

    List<InfoStickerModel> getInfoStickers();

    /**
     * Maps a track slot plus an index to its StickerItemModel.
     */
    StickerItemModel getStickerItem(NLETrackSlot slot, int index);

    StickerState getStickerState();

    List<NLETrack> getTracks();

    void removeSlot(NLETrackSlot slot);

    void removeSticker(InfoStickerModel sticker);

    void replaceEffect(Effect effect, String source);

    void replaceSticker(String path, String tag, int width, int height, boolean selected, Map<String, String> extras);

    void reset();

    void setEnabled(boolean enabled);

    void setStickerVisible(String id, boolean visible);
}
