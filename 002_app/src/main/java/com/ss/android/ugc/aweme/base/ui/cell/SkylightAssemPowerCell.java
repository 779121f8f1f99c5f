/*
 * Abstract base with no members of its own that restricts an assem power cell to a reused UI slot
 * assem and a list item type.
 */
package com.ss.android.ugc.aweme.base.ui.cell;

import app.ui.ActualReceiver;
import app.ui.ListItem2;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public abstract class SkylightAssemPowerCell<ASSEM extends ReusedUISlotAssem<? extends ActualReceiver>, T extends ListItem2> extends AssemPowerCell<ASSEM, T> {
}
