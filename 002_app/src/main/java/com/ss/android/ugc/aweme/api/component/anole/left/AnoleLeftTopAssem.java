/*
 * Slot view for the left-top slot, giving its layout, the id of the panel view inside that layout,
 * and the AnoleInteractiveSlot name matched by AnoleLeftTopTriggerComponent.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.AnoleInteractiveSlot;

import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent;

import online.lihon.tiktok.R;

public final class AnoleLeftTopAssem extends CommerceBaseSlotComponent {
    @Override
    public int getLayoutId() {
        return R.layout.b8q;
    }

    @Override
    public int getPanelViewId() {
        return R.id.zud;
    }

    @Override
    public String getAnoleSlotName() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_TOP_SLOT.getSlotName();
    }
}
