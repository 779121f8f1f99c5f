/*
 * Connects the adding-photo list item to its view: each createAssem call makes a fresh
 * AIGroupShotAddingPhotoAssem to render AddingPhotoItem entries.
 */
package com.ss.android.ugc.aweme.groupshot.vh;

import common.AddingPhotoItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class AIGroupShotAddingPhotoPowerCell extends AssemPowerCell<ReusedUISlotAssem<AIGroupShotAddingPhotoAssem>, AddingPhotoItem> {

    public final ReusedUISlotAssem<AIGroupShotAddingPhotoAssem> createAssem() {
        return new AIGroupShotAddingPhotoAssem();
    }
}
