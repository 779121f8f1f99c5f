/*
 * Declares the text sticker presenter. It binds an edit model, and it adds, copies, selects,
 * scales, filters and removes text stickers. It also exposes the sticker panel, editor store,
 * tray, and font, style and sound managers. StickerEditorObserver and TextStickerListener2 reach
 * the panel and the store through it and treat a null from either as absent.
 */
package app.ui;

import android.text.TextWatcher;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TextStickerPresenter {

    void bindEditModel(VideoPublishEditModel editModel);

    void resetEditing();

    void clearSelection();

    /**
     * StickerEditorObserver adds a TextStickerListener2 to the panel returned here.
     */
    EditorInfiniStickerApi getTextStickerPanel();

    void removeStickers(List<Integer> indexList);

    void removeSticker(StickerModel stickerModel);

    void selectSticker(int index);

    ValueHolder3<Boolean> getEditingState();

    List<TextStickerModel> getTextStickers();

    TextStickerModel copyTextSticker(TextStickerModel model);

    void forEachSticker(int type, Function1<? super StickerModel, Unit> onReachSticker);

    void addTextSticker(String defaultContent, InspirationAction entrySource, Function1<? super StickerModel, Unit> doOpAfterAdd);

    void addTextWatcher(TextWatcher textWatcher);

    /**
     * TextStickerListener2 sends applicable bound text models to this store through updateSticker.
     */
    ChildStore getTextStickerEditor();

    TextStickerModel createTextSticker(TextStickerData textStickerData, boolean isNewJson, Function1<? super TextStickerModel, Unit> doOnAdded);

    StickerTray getStickerTray();

    AbilityProvider3 getTextStyleManager();

    CaptionPresenter getFontManager();

    TextSoundManager getSoundManager();

    StickerManager getStickerDragHelper();

    Function1<StickerModel, Unit> getStickerCallback();

    void scaleStickers(float scale, Function1<? super StickerModel, Boolean> fn);

    void filterStickers(HighlightState2 HighlightState, Function1<? super StickerModel, Boolean> fn);

    TextStickerHost getStickerHost();

    boolean hasTextSticker();

    void setTextAlignment(int alignment);
}
