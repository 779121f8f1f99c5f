/*
 * Trigger that hosts AnoleLeftMidAssem in the left container's middle panel. It supplies the panel
 * name, the slot name, the trigger tag and the assem type, and it uses the interact-info area
 * ability as its attach point.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.ActualReceiver;
import app.ui.AbilityConfig;
import app.AbilityLocator;
import app.ui.AnoleInteractiveSlot;
import app.ui.AssemClass;
import app.ui.LeftMiddlePolicy;
import app.Reflection;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseInteractionComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

public final class AnoleLeftMiddleTriggerComponent extends CommerceBaseInteractionComponent {
    @Override
    public String getPanelName() {
        return "left_container_left_middle_container_anole_slot";
    }

    @Override
    public String getSlotId() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_MID_SLOT.getSlotName();
    }

    @Override
    public String getTriggerTag() {
        return "AnoleLeftMiddleTriggerComponent";
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return Reflection.of(AnoleLeftMidAssem.class);
    }

    /**
     * Each call builds a fresh config holding a LeftMiddlePolicy and the int 5, with null in the
     * first and third positions.
     */
    @Override
    public AbilityConfig getInteractConfig() {
        return new AbilityConfig(null, new LeftMiddlePolicy(), null, 5);
    }

    /**
     * The lookup starts at this component's root, and a null result is returned as it is.
     */
    @Override
    public InteractAreaAttachAbility createAttachAbility() {
        return AbilityLocator.locate(AbilityLocator.resolveRoot(this), InteractInfoAreaAttachAbility.class, null);
    }
}
