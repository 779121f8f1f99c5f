/*
 * Contract for the text sticker component. It holds the sticker list and its repository, compiles
 * stickers into a view group as a task that yields compile results, and applies or clears changes.
 * It exposes enabled, refresh and state events. Callers can set edit, touch, selection and swap
 * listeners, limit stickers to a range, select an index, and ask whether a tap was handled.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.editSticker.compile.TextStickerCompileResult;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TextStickerPanel extends ApiComponent {

    void addChangeListener(TextStickerSelection listener);
    TaskExecutor<List<TextStickerCompileResult>> compileStickers(StickerParams stickerParams, ViewGroup viewGroup);
    void applyChanges();
    void bindEnabledData(MutableLiveData<Boolean> data);
    void clearAll();
    DataRepo getStickerRepo();
    List<StickerItem6> getStickers();
    boolean hasStickers();
    boolean isEditing();
    boolean isTapHandled();
    EventLiveData2<Boolean> observeEnabled();
    EventLiveData2<Unit> observeRefresh();
    EventLiveData2<Pair<Boolean, Boolean>> observeStates();
    void refresh();
    void removeSticker(StickerItem6 stickerItem);
    void resetState();
    void setEditListener(TextStickerTouchEvent listener);
    void setEnable(boolean z);
    void setInteractive(boolean z);
    void setOnStickerSelected(Function1<? super StickerItem6, Unit> callback);
    void setOnStickerSwapped(Function2<? super StickerItem6, ? super StickerItem6, Unit> callback);
    void setRange(Pair<Integer, Integer> range);
    void setSelectedIndex(int i);
    void setStickerTouchListener(TextStickerEvent listener);

    void show();


}
