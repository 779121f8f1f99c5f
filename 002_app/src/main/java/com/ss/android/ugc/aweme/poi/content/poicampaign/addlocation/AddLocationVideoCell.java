/*
 * A reusable list cell whose only behaviour is to supply a fresh AddLocationVideoCellAssem to
 * render each item.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class AddLocationVideoCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem Z5() {
        return new AddLocationVideoCellAssem();
    }
}
