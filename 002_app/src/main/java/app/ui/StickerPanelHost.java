/*
 * Component interface for stickers on a panel: adding, replacing, updating and removing sticker
 * models, and listing them by StickerType. Callbacks can run on one sticker found by type and id
 * or on each sticker of a type. It also exposes an observable sticker-count flag, enable,
 * visibility and maximum-count controls, and runWhenReady, which takes a no-argument callback.
 * addSticker takes an optional initial position as nullable Integers.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StickerPanelHost extends ApiComponent {
    void addSticker(boolean touchable, String name, StickerItem<? extends StickerModel> type, Integer initX, Integer initY, StickerOptions options);

    void attachStickerType(StickerType type, GestureListener gestureListener);

    void clearStickers();

    void findSticker(StickerType type, String id, Function1<? super StickerModel, Unit> f);

    void forEachSticker(StickerType type, Function1<? super StickerModel, Unit> f);

    List<StickerModel> getStickers(StickerType type);

    boolean hasStickers();

    CaptionUtterancesLiveData<Boolean> observeStickerCount();

    void removeSticker(StickerModel stickerModel);

    void replaceSticker(StickerType type, StickerItem<? extends StickerModel> stickerItem, Function1<? super StickerModel, Unit> replacement);

    void runWhenReady(Function0<Unit> f);

    void setStickerIndex(StickerType type, int index);

    void setStickerListener(StickerListener listener);

    void setStickerVisible(boolean visible);

    void setStickersEnabled(boolean enabled);

    void updateSticker(StickerModel stickerModel, boolean updateUi);

    void setMaxStickers(int max);

    List<StickerItem<StickerModel>> getStickerItems(StickerType type);
}
