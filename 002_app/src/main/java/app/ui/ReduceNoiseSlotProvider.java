/*
 * Icon resolver registered for the noise-reduction bottom items.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class ReduceNoiseSlotProvider implements SlotActionProvider {
    @Override
    public final ItemIcon resolveAction(NLETrackSlot slot) {
        // A slot with extra data gets the drawable from create(null, null, 3); otherwise the empty
        // icon is returned.
        return SlotUtils.getSlotExtra(slot) != null ? DrawableFactory.create(null, null, 3) : DrawableFactory.createEmpty();
    }
}
