/*
 * Connects the demo Compose assem to the list, and each call to createAssem builds a fresh,
 * unshared assem instance.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols;

import app.ui.DemoComposeItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class DemoComposeCell extends AssemPowerCell<DemoComposeAssem, DemoComposeItem> {
    public final ReusedUISlotAssem createAssem() {
        return new DemoComposeAssem();
    }
}
