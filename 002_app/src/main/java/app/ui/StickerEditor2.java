/*
 * Declares an ApiComponent for sticker editing that exposes preview and container views and works
 * on StickerModel items and StickerItem7 lists. State is read and changed through StateWrapper3
 * values that are passed to caller-supplied reducer and observer functions, and getStickerData
 * returns a type chosen by the caller.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickerEditor2 extends ApiComponent {
    View getPreviewView();
    View getContainerView();

    /**
     * The position and size arguments are boxed Integers, so callers may pass null; what null
     * selects is up to the implementation.
     */
    void applyStickerLayout(boolean force, String anchor, int index, StickerAnchor stickerAnchor, Integer x, Integer y, Integer width, Integer height, StickerOptions options);
    void applySticker(StickerType type, StickerModel model, String category, Function1<? super StickerModel, Unit> callback);

    void bindSticker(StickerItem8 item);
    void unbindSticker(StickerItem8 item);
    void hideStickerPanel();

    StickerModel addSticker(StickerModel model);
    void removeSticker(StickerModel model);
    void replaceSticker(StickerModel model);

    List<StickerModel> getStickers();

    void clearStickers();
    void setEditable(boolean editable);
    List<StickerItem7<StickerModel>> getStickerItems(StickerType type);
    void setStickerPosition(int position, EditorHost host);

    /**
     * Takes a function from one StateWrapper3 to the next instead of a new state value.
     */
    void updateState(Function1<? super StateWrapper3, StateWrapper3> reducer);
    /**
     * The observer is tied to the given Lifecycle, while observeState takes no Lifecycle.
     */
    void observeStickers(Lifecycle lifecycle, StatePresenter presenter, Function1<? super StateWrapper3, Unit> observer);
    void observeState(StatePresenter presenter, Function1<? super StateWrapper3, Unit> subscriber);

    <T> T getStickerData(StickerType type);
    void scrollToPosition(int position, String category);
    void selectTab(int categoryIndex);
    EventLiveData2<Unit> submitTask();
}
