/*
 * Contract for a sticker panel component. It covers adding, replacing, reordering, selecting and
 * removing sticker models, binding its views, exposing loading and visibility LiveData, and
 * registering listeners. Within this code, TextStickerComponent2 resolves it from a DI container
 * and forwards preview bounds, transform, display position, editability and visibility to it.
 * StickerDisplayPosUpdater drives setStickerTransform through the presenter's sticker panel.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickerPanelView3 extends ApiComponent {
    void addStickers(List<? extends StickerModel> list, CommitMode commitMode);

    void addTrackListener(StickerItem8 stickerItem8);

    void applyTextStyle(StickerType stickerType, String str, Function1<? super StickerModel, Unit> function1);

    void attachSticker(StickerType stickerType, GestureListener gestureListener);

    void bindStickerView(FrameLayout frameLayout, FrameLayout frameLayout2, CreativeInfo creativeInfo, StickerDiffHelper stickerDiffHelper, boolean z);

    void clearStickers();

    void commitSticker(StickerModel stickerModel, CommitMode commitMode);

    StickerModel findStickerById(String str);

    FilterRootView.OnGestureListener getGestureListener();

    /**
     * Exposed as MutableLiveData, so holders can both observe values and post them.
     */
    MutableLiveData<Boolean> getLoadingLiveData();

    /**
     * TextStickerComponent2 replaces a null result with four zeros.
     */
    int[] getPreviewBounds();

    StickerSession getStickerSession();

    StickerModel getStickerAt(int i);

    List<StickerModel> getStickerItems();

    /**
     * Returns the member-less StickerPanelToken marker.
     */
    StickerPanelToken getStickerState();

    List<StickerEntry> getStickers();

    List<StickerModel> getStickersOf(StickerType stickerType);

    View getStickerView();

    List<TextStyle> getTextStyles();

    MutableLiveData<Boolean> getVisibilityLiveData();

    boolean onBackPressed();

    void observeLoading(MutableLiveData<Boolean> mutableLiveData);

    void observeVisibility(MutableLiveData<Boolean> mutableLiveData);

    void reorderStickers(List<Integer> list, String str, CommitMode commitMode);

    StickerModel replaceSticker(StickerModel stickerModel, CommitMode commitMode);

    void removeSticker(StickerType stickerType);

    void removeTrackListener(StickerItem8 stickerItem8);

    void seekSticker(int i, boolean z, CommitMode commitMode);

    void selectSticker(StickerModel stickerModel);

    void setDisplayPos(int i, int i2, int i3, int i4);

    void setEditable(boolean z);

    void setOnStickerChanged(GestureListener gestureListener);

    void setPreviewEnabled(boolean z);

    void setStickerCallback(int i, Function1<? super StickerModel, Unit> function1);

    void setStickerListener(StickerCallback4 stickerCallback4);

    void setStickerOrder(int i, GestureListener gestureListener);

    void setStickerSelected(StickerType stickerType, boolean z);

    /**
     * StickerDisplayPosUpdater passes a pixel size, an eased vertical offset and half the media's
     * initial height.
     */
    void setStickerTransform(Integer num, Float f, Float f2);

    void setTextListener(TextListener textListener);

    void setTextStyleListener(TextListener textListener);

    void setVisibility(int i);

    void updateStickers(List<? extends StickerModel> list, CommitMode commitMode);
}
