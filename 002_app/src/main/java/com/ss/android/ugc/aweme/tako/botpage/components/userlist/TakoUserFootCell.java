/*
 * Footer cell of the user list, which hosts a TakoUserListFooterAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.userlist;

import androidx.annotation.NonNull;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TakoUserFootCell extends AssemPowerCell {
    @NonNull
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoUserListFooterAssem();
    }
}
