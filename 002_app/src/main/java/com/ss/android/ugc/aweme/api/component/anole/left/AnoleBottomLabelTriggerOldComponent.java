/*
 * Older trigger for the same bottom-label slot, built on the commerce interaction base class. It
 * supplies the panel name, the slot id shared with AnoleBottomLabelAssem, its own trigger tag and
 * the assem type to host.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.ActualReceiver;
import app.AbilityLocator;
import app.ui.AnoleLabelSlotConstants;
import app.ui.AssemClass;
import app.Reflection;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseInteractionComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

public final class AnoleBottomLabelTriggerOldComponent extends CommerceBaseInteractionComponent {
    @Override
    public String getPanelName() {
        return "bottom_tag_container_anole_label_slot";
    }

    @Override
    public String getSlotId() {
        return AnoleLabelSlotConstants.SLOT_ID;
    }

    @Override
    public String getTriggerTag() {
        return "AnoleBottomLabelTriggerOldComponent";
    }

    @Override
    public AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return Reflection.of(AnoleBottomLabelAssem.class);
    }

    /**
     * Attaches through the InteractInfoAreaAttachAbility found from this component's root, not
     * through the bottom-label ability the new trigger uses; a null lookup result is returned as
     * it is.
     */
    @Override
    public InteractAreaAttachAbility createAttachAbility() {
        return AbilityLocator.locate(AbilityLocator.resolveRoot(this), InteractInfoAreaAttachAbility.class, null);
    }
}
