/*
 * Slot view for the slot below the description on the left, naming its layout, the id of the panel
 * view in that layout, and the matching AnoleInteractiveSlot name.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.AnoleInteractiveSlot;

import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent;

import online.lihon.tiktok.R;

public final class AnoleLeftBelowDescAssem extends CommerceBaseSlotComponent {
    @Override
    public int getLayoutId() {
        return R.layout.b8n;
    }

    @Override
    public int getPanelViewId() {
        return R.id.zue;
    }

    @Override
    public String getAnoleSlotName() {
        return AnoleInteractiveSlot.ANOLE_INTERACTIVE_LEFT_BELOW_DESC_SLOT.getSlotName();
    }
}
