/*
 * Contract for the text sticker subsystem: compiling stickers into results, tracking the sticker
 * list and selection, editing text data and style, handling touch, move, rotate and scale
 * gestures, and exposing many observable channels. Observation is offered through LiveEvent,
 * EventLiveData2, ValueHolder3 and LiveData types. GestureDelegate forwards its gesture callbacks
 * here unchanged, and TextPanelToggle reads isEditing and isPanelShowing, posts Boolean pairs to
 * observeState and reports panel visibility through setPanelVisible.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.als.LiveEvent;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.editSticker.compile.TextStickerCompileResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.gesture.MoveGestureDetector;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TextStickerSource extends ApiComponent {

    /**
     * Both compile methods return a TaskExecutor yielding a list of TextStickerCompileResult built
     * from the given params and container; the second overload adds a boolean flag.
     */
    TaskExecutor<List<TextStickerCompileResult>> compileStickers(
            StickerParams params, ViewGroup container);

    TaskExecutor<List<TextStickerCompileResult>> compileStickerList(
            StickerParams params, ViewGroup container, boolean flag);

    LiveEvent<Unit> getConfirmEvent();

    boolean isSelectionActive();

    /**
     * TextPanelToggle posts (false, false) here when the panel opens and (true, false) when it
     * closes while neither editing nor showing the panel.
     */
    EventLiveData2<Pair<Boolean, Boolean>> observeState();

    ValueHolder3<Boolean> observeDisplay();

    EventLiveData2<Boolean> observeVisible();

    ValueHolder3<StickerItem6> observeSelection();

    void moveToTop(StickerItem6 item);

    /**
     * parseStickers and parseSticker both take a Context, a list of sticker item models and a Gson
     * instance; one yields a list of InteractStickerStruct, the other a single struct.
     */
    List<InteractStickerStruct> parseStickers(
            Context context, List<? extends StickerItemModel> models, Gson gson);

    InteractStickerStruct parseSticker(
            Context context, List<? extends StickerItemModel> models, Gson gson);

    EventLiveData2<Unit> observeAlpha();

    boolean isHidden();

    void setTextListener(TextStickerCallback callback);

    LiveEvent<TextStickerCallback> getTextCallbackEvent();

    boolean isLocked();

    /**
     * setOnSelected, setOnRemoved and setOnPairChanged take Kotlin function callbacks returning
     * Unit; the pair callback receives two StickerItem6 values.
     */
    void setOnSelected(Function1<? super StickerItem6, Unit> callback);

    void setOnRemoved(Function1<? super StickerItem6, Unit> callback);

    void removeSticker(StickerItem6 item);

    void dismissPanel();

    void setPaused(boolean paused);

    void setDuration(long value);

    void setVisibleFlag(boolean visible);

    EditorContext getEditorState();

    /**
     * Touch entry reached through GestureDelegate.onTouch, whose caller receives this boolean
     * unchanged.
     */
    boolean onTouch(RotateEvent event);

    List<StickerItem6> getAllStickers();

    void setOnPairChanged(Function2<? super StickerItem6, ? super StickerItem6, Unit> callback);

    EventLiveData2<Unit> observeTranslate();

    /**
     * onDown, onFling, onScroll, onSingleTapConfirmed and onUp mirror the platform gesture
     * callbacks and are reached through GestureDelegate, which returns their results unchanged.
     */
    boolean onDown(MotionEvent event);

    LiveEvent<TextStickerTouchEvent> getActionEvent();

    void onStickerRemoved(StickerItem6 item);

    void hide();

    void setInfoStickerModel(InfoStickerModel model);

    void release();

    void setInteractive(boolean interactive);

    LiveEvent<String> getErrorEvent();

    StickerItem6 getSelectedSticker();

    LiveEvent<Unit> getClearEvent();

    LiveEvent<List<TextStickerTextWrap>> getTextWrapEvent();

    boolean isValid();

    void resume();

    void refresh();

    void onStickerMoved(StickerItem6 item);

    void onStickerEdited(StickerItem6 item);

    LiveEvent<StickerItem6> getSelectStickerEvent();

    List<TextStickerData> getTextDataList();

    List<StickerItem6> getStickerSnapshot();

    LiveEvent<Pair<String, Integer>> getPairEvent();

    LiveEvent<Boolean> getLoadingEvent();

    Pair<Float, Float> getStickerSizeRange(
            Context context);

    boolean isReady();

    LiveEvent<Boolean> getReadyEvent();

    ArrayList<TextStickerData> getDataListCopy();

    LiveData<TextStickerData> getDataLiveData();

    void clearAll();

    LiveEvent<Pair<Integer, Integer>> getSizeEvent();

    LiveEvent<Integer> getIndexEvent();

    /**
     * TextPanelToggle.dismiss checks this together with isEditing: audio playback and the (true,
     * false) state post happen only when both are false.
     */
    boolean isPanelShowing();

    /**
     * Called at the end of TextPanelToggle.show with true and at the end of dismiss with false,
     * each time with the controller's current sticker, which may be null.
     */
    void setPanelVisible(boolean visible, StickerItem6 sticker);

    LiveEvent<Unit> getDoneEvent();

    void setFocusable(boolean focusable);

    void setEventListener(TextStickerEvent listener);

    void bindLiveData(MutableLiveData<Boolean> liveData);

    LiveEvent<Integer> getIntegerEvent();

    LiveEvent<Unit> getDeleteEvent();

    LiveEvent<Unit> getSaveEvent();

    boolean isScaling();

    ValueHolder3<Boolean> observeReady();

    void setHint(String string);

    void reset();

    LiveEvent<Unit> getResetEvent();

    /**
     * onRotate, onMoveBegin and onMoveBy are reached through GestureDelegate; onMoveBy carries the
     * move deltas dx and dy along with the MoveGestureDetector.
     */
    boolean onRotate(float angle);

    boolean onMoveBegin(MoveGestureDetector detector);

    boolean onMoveBy(MoveGestureDetector detector, float dx, float dy);

    void updateDataText(TextStickerData data, String string);

    EventLiveData2<Boolean> observeEditing();

    EventLiveData2<Boolean> observeKeyboard();

    void changeEnable(boolean enable);

    void setMaxLength(int length);

    void setActionListener(TextStickerLifecycle listener);

    void applyTemplate(TextStickerSelection selection);

    void attachHost(EditSceneHost host);

    void setScrollable(boolean enable);

    LiveEvent<TextStickerData> getDataUpdateEvent();

    LiveEvent<InfoStickerModel> getInfoStickerEvent();

    LiveEvent<Integer> getSizeIntEvent();

    LiveEvent<Integer> getColorEvent();

    void show();

    void setCompletion(EventLiveData2<Unit> completion);

    void setTextEditable(boolean enabled);

    void onStickerSelected(StickerItem6 item);

    void applyScale(float progress, boolean changed);

    void applyAlpha(float progress, boolean changed);

    LiveEvent<Boolean> getVisibilityEvent();

    void setTextWraps(List<TextStickerTextWrap> items);

    void updateData(TextStickerData data);

    void selectData(TextStickerData data, boolean selected);

    LiveEvent<StickerItem6> getMoveEvent();

    LiveEvent<TextWatcher> getTextWatcherEvent();

    TextWatcher getTextWatcher();

    TextStickerLifecycle getGestureDetector();

    void showData(TextStickerData data);

    LiveEvent<Unit> getFinishEvent();

    void dismissInput();

    void setEnable(boolean enable);

    LiveEvent<Function1<StickerItem6, Unit>> getCallbackFunctionEvent();

    void editData(TextStickerData value);

    void deleteData(TextStickerData data);

    /**
     * Takes two effect ids; observeTextStyle below exposes a pair of Strings as LiveData.
     */
    void updateTextStyle(
            String font_effect_id, String music_effect_id);

    LiveData<Pair<String, String>> observeTextStyle();

    void updateTextData(TextStickerData data);

    void restoreState();

    LiveEvent<Boolean> getShowKeyboardEvent();

    LiveEvent<TextStickerEvent> getRecognizeEvent();

    LiveEvent<Boolean> getEnableEvent();

    LiveEvent<Boolean> getFocusChangeEvent();

    LiveEvent<Boolean> getPlayingEvent();

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    boolean onSingleTapConfirmed(MotionEvent event);

    boolean onUp(MotionEvent event);

    /**
     * onScaleEnd is not among the calls GestureDelegate forwards, unlike the other scale
     * callbacks.
     */
    void onScaleEnd();

    void setGestureListener(HighlightState2 listener);

    LiveEvent<HighlightState2> getGestureListenerEvent();

    EventLiveData2<Unit> observeClosed();

    LiveEvent<TextStickerData> getDataEvent();

    LiveData<Pair<Float, Boolean>> observeScale();

    boolean isTextEmpty();

    LiveEvent<StickerItem6> getFocusEvent();

    void setTextContent(String text);

    /**
     * onScaleBy takes a plain scale factor, while onScale and onScaleBegin take the platform
     * ScaleGestureDetector; all three are forwarded by GestureDelegate.
     */
    boolean onScaleBy(float scale);

    void attachView(StickerItem6 item, Context context);

    LiveEvent<Unit> getUndoEvent();

    LiveEvent<TextStickerData> getDataChangeEvent();

    LiveEvent<Pair<TextStickerData, Boolean>> getDataVisibleEvent();

    LiveEvent<Pair<TextStickerData, String>> getDataTextEvent();

    boolean onScaleBegin(ScaleGestureDetector detector);

    void onStickerFocused(StickerItem6 item);

    void setTextColorIndex(int index);

    void setEditing(boolean active);

    /**
     * The index is a boxed Integer, so it may be null; getStickerIndexEvent exposes sticker and
     * Integer pairs.
     */
    void setStickerIndex(
            StickerItem6 item, Integer index);

    LiveEvent<Pair<StickerItem6, Integer>> getStickerIndexEvent();

    int getSelectedIndex();

    List<TextStickerData> getHistoryList();

    void setStateListener(TextStickerTouchEvent listener);

    int getStickerCount();

    Point getCenterPoint();

    String getTextContent();

    LiveEvent<String> getTextEvent();

    TextStickerData getCurrentData();

    LiveEvent<Function1<StickerItem6, Unit>> getCallbackEvent();

    boolean onScale(ScaleGestureDetector detector);

    void setAlignment(int alignment);

    void setFontIndex(int index);

    void saveData(TextStickerData data);

    /**
     * TextPanelToggle calls this during show and dismiss; in dismiss, true keeps the saved center
     * in place and posts a transform reset instead of restoring it.
     */
    boolean isEditing();

    void commit();

    StickerItem6 getSelectedStickerOrNull();

    void addTextWatcher(TextWatcher watcher);

    /**
     * iterateStickers, getAllStickers, getStickerSnapshot and getVisibleStickers all hand out
     * StickerItem6 collections, while getDataListCopy is typed as ArrayList and the other data
     * lists as List.
     */
    Iterator<StickerItem6> iterateStickers();

    void bringToFront(StickerItem6 sticker);

    void addSticker(StickerItem6 sticker);

    void onStickerAdded(StickerItem6 sticker);

    List<StickerItem6> getVisibleStickers();

    void setTouchEnabled(boolean enabled);

    LiveEvent<Function2<StickerItem6, StickerItem6, Unit>> getBiCallbackEvent();

    void setBoldEnabled(boolean enabled);

    LiveEvent<StickerItem6> getTouchEvent();

    LiveEvent<StickerItem6> getRemoveEvent();

    LiveEvent<StickerItem6> getAddEvent();

    LiveEvent<StickerItem6> getEditEvent();

    /**
     * Pairs with addTextWatcher; getTextWatcher and getTextWatcherEvent expose a single
     * TextWatcher.
     */
    void removeTextWatcher(TextWatcher watcher);

    void onEditFinished();

    void setHighlightEnabled(boolean enabled);

    void setDragEnabled(boolean enabled);

    void setRotateEnabled(boolean enabled);

    void setScaleEnabled(boolean enabled);

    void setAudioEnabled(boolean enabled);

    void setAutoSelect(boolean autoSelect);

    void pause();

    void stop();

    void cancelEdit();

    void invalidateStickers();

    void clearSelection();

    void saveState();

    LiveEvent<Unit> getCancelEvent();

    LiveEvent<Unit> getCloseEvent();

    LiveEvent<Unit> getRefreshEvent();

    LiveEvent<Unit> getHideEvent();

    LiveEvent<Unit> getShowEvent();

    /**
     * updateSize takes an Integer pair and updateTextPosition a String and Integer pair, the same
     * shapes delivered by getSizeEvent and getPairEvent.
     */
    void updateSize(Pair<Integer, Integer> size);

    void updateTextPosition(Pair<String, Integer> position);

    void setClickListener(View.OnClickListener listener);

    LiveEvent<View.OnClickListener> getClickListenerEvent();
}
