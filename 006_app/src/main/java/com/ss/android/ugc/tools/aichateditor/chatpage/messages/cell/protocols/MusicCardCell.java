/*
 * Connects the music card assem to the list, creating a new assem each time createAssem is called.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols;

import app.ui.MusicCardItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class MusicCardCell extends AssemPowerCell<MusicCardAssem, MusicCardItem> {
    public final ReusedUISlotAssem createAssem() {
        return new MusicCardAssem();
    }
}
