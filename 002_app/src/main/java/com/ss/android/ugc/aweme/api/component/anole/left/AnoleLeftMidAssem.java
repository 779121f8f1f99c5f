/*
 * Slot view for the left-middle slot, giving its layout, the id of the panel view within that
 * layout, and the AnoleInteractiveSlot name shared with AnoleLeftMiddleTriggerComponent.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.AnoleInteractiveSlot;

import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent;

import online.lihon.tiktok.R;

public final class AnoleLeftMidAssem extends CommerceBaseSlotComponent {
    @Override
    public int getLayoutId() {
        return R.layout.b8p;
    }

    @Override
    public int getPanelViewId() {
        return R.id.zuc;
    }

    @Override
    public String getAnoleSlotName() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_MID_SLOT.getSlotName();
    }
}
