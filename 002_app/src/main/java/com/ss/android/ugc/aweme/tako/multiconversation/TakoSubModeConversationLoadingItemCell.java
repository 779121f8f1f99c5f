/*
 * List cell for the loading row. Each createAssem call builds a new
 * TakoSubConversationLoadingItemAssem, which starts its indicator on bind.
 */
package com.ss.android.ugc.aweme.tako.multiconversation;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TakoSubModeConversationLoadingItemCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoSubConversationLoadingItemAssem();
    }
}
