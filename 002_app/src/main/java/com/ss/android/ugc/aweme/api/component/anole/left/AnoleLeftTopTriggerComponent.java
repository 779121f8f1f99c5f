/*
 * Trigger that hosts AnoleLeftTopAssem in the left container's top panel. It supplies the panel
 * name, the slot name shared with that assem, a trigger tag and the assem type, and it attaches
 * through the interact-info area ability.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.ActualReceiver;
import app.ui.AbilityConfig;
import app.AbilityLocator;
import app.ui.AnoleInteractiveSlot;
import app.ui.AssemClass;
import app.ui.LeftTopPolicy;
import app.Reflection;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseInteractionComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

public final class AnoleLeftTopTriggerComponent extends CommerceBaseInteractionComponent {
    @Override
    public String getPanelName() {
        return "left_container_left_top_container_anole_slot";
    }

    @Override
    public String getSlotId() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_TOP_SLOT.getSlotName();
    }

    @Override
    public String getTriggerTag() {
        return "AnoleLeftTopTriggerComponent";
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return Reflection.of(AnoleLeftTopAssem.class);
    }

    /**
     * A new config is made on each call, holding a LeftTopPolicy and the int 5, with the first and
     * third arguments null.
     */
    @Override
    public AbilityConfig getInteractConfig() {
        return new AbilityConfig(null, new LeftTopPolicy(), null, 5);
    }

    /**
     * Found from this component's root; the result may be null and goes to the base class
     * unchanged.
     */
    @Override
    public InteractAreaAttachAbility createAttachAbility() {
        return AbilityLocator.locate(AbilityLocator.resolveRoot(this), InteractInfoAreaAttachAbility.class, null);
    }
}
