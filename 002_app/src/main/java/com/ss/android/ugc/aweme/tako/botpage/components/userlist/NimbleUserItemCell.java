/*
 * A user-list cell that hosts a NimbleUserAssem built with the dyt layout.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.userlist;

import androidx.annotation.NonNull;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.nimblecard.tako.component.user.NimbleUserAssem;

import online.lihon.tiktok.R;

public final class NimbleUserItemCell extends AssemPowerCell {
    @NonNull
    @Override
    public ReusedUISlotAssem createAssem() {
        return new NimbleUserAssem(R.layout.dyt);
    }
}
