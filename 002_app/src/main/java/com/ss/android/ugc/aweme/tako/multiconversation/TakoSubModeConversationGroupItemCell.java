/*
 * List cell for sub-mode conversation group headers. Each createAssem call returns a new
 * TakoSubConversationGroupItemAssem.
 */
package com.ss.android.ugc.aweme.tako.multiconversation;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TakoSubModeConversationGroupItemCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoSubConversationGroupItemAssem();
    }
}
