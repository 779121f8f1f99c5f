package com.ss.android.ugc.tools.chat.message.cell.base;

import app.ui.ActualReceiver;
import app.ui.ListItem2;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

/** Base class for Chat message cells. Assem-based message rendering. */
public abstract class BaseMessageCell<
                ASSEM extends ReusedUISlotAssem<? extends ActualReceiver>,
                ITEM extends ListItem2>
        extends AssemPowerCell<ASSEM, ITEM> {}
