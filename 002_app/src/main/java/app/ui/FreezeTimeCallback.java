/*
 * Two-argument callback that takes a slot and a timestamp and then applies a resource through the
 * owning view model. It first stores the given slot as the current slot in the shared SlotState.
 * The timestamp is saved on the editor's selected slot, which is not necessarily the slot passed
 * in, relative to that slot's start. applyResource is then called with the selected slot, no
 * original slot and false.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FreezeTimeCallback extends LambdaBase implements Function2 {
    public final VideoAnimPanelView callback;
    public final int index;
    public final MagicDataViewModel owner;
    public final ResourceItem resource;
    public final SlotState state;

    public FreezeTimeCallback(MagicDataViewModel magicDataViewModel, SlotState slotState, ResourceItem animItem, int index, VideoAnimPanelView videoAnimPanelView) {
        super(2);
        this.owner = magicDataViewModel;
        this.state = slotState;
        this.resource = animItem;
        this.index = index;
        this.callback = videoAnimPanelView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NLETrackSlot slot = (NLETrackSlot) obj;
        long longValue = ((Number) obj2).longValue();
        EditorHost3 editorHost = this.owner.editorHost;
        NLETrackSlot selectedSlot = editorHost != null ? editorHost.getSelectedSlot() : null;
        this.state.currentSlot = slot;
        if (selectedSlot != null) {
            // Stored as a decimal string offset. For example, a timestamp of 7500 on a selected
            // slot starting at 2000 gives "5500". The extra is skipped when no slot is selected.
            selectedSlot.setExtra("magic_freeze_time_stamp", String.valueOf(longValue - selectedSlot.getStartTime()));
        }
        // selectedSlot may be null here and is passed through unchanged.
        this.owner.applyResource(this.resource, this.state, this.index, this.callback, selectedSlot, null, false);
        return Unit.INSTANCE;
    }
}
