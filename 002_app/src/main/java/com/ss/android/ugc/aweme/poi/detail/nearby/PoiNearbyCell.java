/*
 * List cell for the nearby section; it creates a PoiNearbyReusedAssem for its content, and binding
 * adds nothing beyond the parent's behaviour.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby;

import app.ui.ListItem2;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiNearbyCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PoiNearbyReusedAssem();
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        super.onBindItemView(listItem2);
    }
}
