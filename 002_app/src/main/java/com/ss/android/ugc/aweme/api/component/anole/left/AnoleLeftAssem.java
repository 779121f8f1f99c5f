/*
 * Slot view for the left interactive slot: it gives the base slot component a layout, the id of
 * the panel view inside it, and the slot name taken from AnoleInteractiveSlot.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.AnoleInteractiveSlot;

import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent;

import online.lihon.tiktok.R;

public final class AnoleLeftAssem extends CommerceBaseSlotComponent {
    @Override
    public int getLayoutId() {
        return R.layout.b8m;
    }

    @Override
    public int getPanelViewId() {
        return R.id.zub;
    }

    @Override
    public String getAnoleSlotName() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_SLOT.getSlotName();
    }
}
