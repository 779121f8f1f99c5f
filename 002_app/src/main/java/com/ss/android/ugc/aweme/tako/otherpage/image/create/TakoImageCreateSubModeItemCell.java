/*
 * List cell whose slot content is a new TakoImageCreateSubModeItemAssem each time createAssem is
 * called.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TakoImageCreateSubModeItemCell extends AssemPowerCell {
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoImageCreateSubModeItemAssem();
    }
}
