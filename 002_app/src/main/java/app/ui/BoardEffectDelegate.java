/*
 * Contract for the component that drives board effects. It is bound to a DataChannel and reports
 * effect changes to a lifecycle-scoped listener as Integer and LiveEffect pairs. It builds boards
 * and opens effect, preview and editor dialogs as GiftQueryObservable results, tracks the current
 * board and whether editing is allowed, and controls visibility, pausing, stopping the preview and
 * release.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface BoardEffectDelegate {
    void attachChannel(DataChannel dataChannel);

    void observeEffectUpdates(LifecycleOwner lifecycleOwner, Function2<? super Integer, ? super LiveEffect, Unit> listener);

    /**
     * The Boolean outcome is delivered through the passed continuation, in the style of a Kotlin
     * suspend function.
     */
    Object exportEffectAsync(Context context, EffectRequest2 request, SuspendContinuation<? super Boolean> continuation);

    GiftQueryObservable buildBoard(BoardItemView boardItemView);

    GiftQueryObservable createEffectDialog(Context context, EffectRequest2 request);

    GiftQueryObservable createPreviewDialog(Context context, EffectRequest2 request);

    boolean isEditable();

    void setEditable(boolean editable);

    BoardItemView findBoardById(long boardId);

    void pauseEffect();

    void release();

    void setBoardVisibility(long boardId, boolean visible);

    void setCurrentBoard(BoardItemView boardItemView);

    void setEffectId(String effectId);

    void toggleBoardVisibility(long boardId, boolean visible);

    void stopPreview();

    GiftQueryObservable openEffectEditor(Context context, BoardItemView boardItemView, BoardShowOptions boardShowOptions);

    List<BoardItemView> getEffectList();
}
