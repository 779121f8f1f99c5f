/*
 * Trigger that hosts AnoleLeftBottomAssem in the left container's bottom panel, giving the base
 * class the panel name, the slot name, the trigger tag and the assem type. Unlike the other left
 * triggers it does not override getInteractConfig, so it keeps whatever the base class returns.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.ActualReceiver;
import app.AbilityLocator;
import app.ui.AnoleInteractiveSlot;
import app.ui.AssemClass;
import app.Reflection;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseInteractionComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

public final class AnoleLeftBottomTriggerComponent extends CommerceBaseInteractionComponent {
    @Override
    public String getPanelName() {
        return "left_container_left_bottom_container_anole_slot";
    }

    @Override
    public String getSlotId() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_BOTTOM_SLOT.getSlotName();
    }

    @Override
    public String getTriggerTag() {
        return "AnoleLeftBottomTriggerComponent";
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return Reflection.of(AnoleLeftBottomAssem.class);
    }

    /**
     * Resolved from this component's root through InteractInfoAreaAttachAbility, as in the other
     * left triggers.
     */
    @Override
    public InteractAreaAttachAbility createAttachAbility() {
        return AbilityLocator.locate(AbilityLocator.resolveRoot(this), InteractInfoAreaAttachAbility.class, null);
    }
}
