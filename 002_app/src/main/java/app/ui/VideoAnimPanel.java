/*
 * Contract for the video animation panel as an ApiComponent. It covers panel visibility, enabled
 * and editable state, and reading a slot's animation id, name and type. It also reacts to actions,
 * slot changes and state updates, seeks to a time in a model, and binds to a lifecycle and to a
 * slot with a RenderProxy.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public interface VideoAnimPanel extends ApiComponent {

    boolean canEdit();

    void dismissPanel();

    CanvasPanel getPresenter();

    String getSlotAnimId(NLETrackSlot nLETrackSlot);

    String getSlotAnimName(NLETrackSlot nLETrackSlot);

    String getSlotAnimType(NLETrackSlot nLETrackSlot);

    boolean isPanelShowing();

    void onAction(ActionType8 actionType8, String str);

    /**
     * Receives the shared SlotState together with two slots and a SlotChangeInfo describing the
     * change.
     */
    void onSlotChanged(SlotState slotState, NLETrackSlot nLETrackSlot, NLETrackSlot nLETrackSlot2, SlotChangeInfo slotChangeInfo);

    void onStateUpdated(SlotState slotState);

    void refreshPanel();

    void seekTo(long time, NLEModel model, NLETrackSlot nLETrackSlot);

    void setEnabledState(boolean z);

    void setVisibleState(boolean z);

    void bindLifecycle(Context context, LifecycleOwner lifecycleOwner);

    void bindSlot(NLETrackSlot nLETrackSlot, RenderProxy renderProxy);

    void resetPanel();

    void observeLifecycle(Context context, LifecycleOwner lifecycleOwner);
}
