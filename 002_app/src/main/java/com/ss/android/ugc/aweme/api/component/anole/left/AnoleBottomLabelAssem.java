/*
 * Ties the bottom-label slot to its layout, the id of the panel view inside that layout, and the
 * slot id that both bottom-label triggers use.
 */
package com.ss.android.ugc.aweme.api.component.anole.left;

import app.ui.AnoleLabelSlotConstants;

import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent;

import online.lihon.tiktok.R;

public final class AnoleBottomLabelAssem extends CommerceBaseSlotComponent {
    @Override
    public int getLayoutId() {
        return R.layout.b8j;
    }

    @Override
    public int getPanelViewId() {
        return R.id.zua;
    }

    @Override
    public String getAnoleSlotName() {
        return AnoleLabelSlotConstants.SLOT_ID;
    }
}
