/*
 * Two-argument callback that takes a slot and a timestamp. It stores the slot as current in the
 * shared SlotState and applies the captured resource to it through the owning view model, together
 * with the slot captured at construction. Unlike FreezeTimeCallback, it passes true as the last
 * flag and does not use the timestamp.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceApplyCallback extends LambdaBase implements Function2 {
    public final VideoAnimPanelView callback;
    public final int index;
    public final NLETrackSlot originalSlot;
    public final MagicDataViewModel owner;
    public final ResourceItem resource;
    public final SlotState state;

    public ResourceApplyCallback(SlotState slotState, MagicDataViewModel magicDataViewModel, ResourceItem animItem, int index, VideoAnimPanelView videoAnimPanelView, NLETrackSlot slot) {
        super(2);
        this.state = slotState;
        this.owner = magicDataViewModel;
        this.resource = animItem;
        this.index = index;
        this.callback = videoAnimPanelView;
        this.originalSlot = slot;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NLETrackSlot slot = (NLETrackSlot) obj;
        ((Number) obj2).longValue();
        this.state.currentSlot = slot;
        this.owner.applyResource(this.resource, this.state, this.index, this.callback, slot, this.originalSlot, true);
        return Unit.INSTANCE;
    }
}
