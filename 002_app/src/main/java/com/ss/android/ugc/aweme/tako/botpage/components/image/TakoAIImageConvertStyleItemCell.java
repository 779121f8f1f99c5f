/*
 * Supplies list cells for convert-style items, and each createAssem call returns a fresh
 * TakoAIImageConvertStyleItemAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.image;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TakoAIImageConvertStyleItemCell extends AssemPowerCell {
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoAIImageConvertStyleItemAssem();
    }
}
