/*
 * Trigger that hosts AnoleLeftBelowDescAssem in the left container's below-description panel. It
 * gives the commerce interaction base the panel name, the slot name shared with that assem, and a
 * trigger tag, and it attaches through the interact-info area ability.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.ActualReceiver;
import app.ui.AbilityConfig;
import app.AbilityLocator;
import app.ui.AnoleInteractiveSlot;
import app.ui.AssemClass;
import app.ui.LeftBelowDescPolicy;
import app.Reflection;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseInteractionComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

public final class AnoleLeftBelowDescTriggerComponent extends CommerceBaseInteractionComponent {
    @Override
    public String getPanelName() {
        return "left_container_left_below_desc_container_anole_slot";
    }

    @Override
    public String getSlotId() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_BELOW_DESC_SLOT.getSlotName();
    }

    @Override
    public String getTriggerTag() {
        return "AnoleLeftBelowDescTriggerComponent";
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return Reflection.of(AnoleLeftBelowDescAssem.class);
    }

    /**
     * A new config is built on each call. Only the LeftBelowDescPolicy and the int 5 are set; the
     * first and third arguments are null.
     */
    @Override
    public AbilityConfig getInteractConfig() {
        return new AbilityConfig(null, new LeftBelowDescPolicy(), null, 5);
    }

    /**
     * Looked up from this component's root; the result, which may be null, goes to the base class
     * unchanged.
     */
    @Override
    public InteractAreaAttachAbility createAttachAbility() {
        return AbilityLocator.locate(AbilityLocator.resolveRoot(this), InteractInfoAreaAttachAbility.class, null);
    }
}
