/*
 * Declares the list cell type for a suggested word item, whose hosted assem comes from the factory
 * method below.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.assem;

import app.ui.SmartSearchWordItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

/**
 * A view cell that hosts SmartSearchTakoSugItemAssemNew.
 */
public final class SmartSearchTakoSugItemCellNew
        extends AssemPowerCell<SmartSearchTakoSugItemAssemNew, SmartSearchWordItem> {
    /**
     * Builds a new item assem on each call, so every cell gets its own instance.
     */
    @Override
    public ReusedUISlotAssem Z5() {
        return new SmartSearchTakoSugItemAssemNew();
    }
}
