/*
 * Slot view for the left-bottom slot, giving its layout, the id of the panel view inside that
 * layout, and the AnoleInteractiveSlot name shared with its trigger.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.AnoleInteractiveSlot;

import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent;

import online.lihon.tiktok.R;

public final class AnoleLeftBottomAssem extends CommerceBaseSlotComponent {
    @Override
    public int getLayoutId() {
        return R.layout.b8o;
    }

    @Override
    public int getPanelViewId() {
        return R.id.zuf;
    }

    @Override
    public String getAnoleSlotName() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_BOTTOM_SLOT.getSlotName();
    }
}
