/*
 * A user-list cell that hosts a TakoUserAssem built with the ft2 layout.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.userlist;

import androidx.annotation.NonNull;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem;

import online.lihon.tiktok.R;

public final class TakoUserItemCell extends AssemPowerCell {
    @NonNull
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoUserAssem(R.layout.ft2);
    }
}
