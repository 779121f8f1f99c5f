/*
 * Supplies the power-list cell that shows a SmartSearchWordItem through
 * SmartSearchTakoSugItemAssem, creating a new assem on each createAssem call.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem;

import app.ui.SmartSearchWordItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class SmartSearchTakoSugItemCell extends AssemPowerCell<SmartSearchTakoSugItemAssem, SmartSearchWordItem> {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new SmartSearchTakoSugItemAssem();
    }
}
