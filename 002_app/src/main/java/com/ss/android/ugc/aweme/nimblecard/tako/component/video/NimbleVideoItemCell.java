/*
 * Power-list cell for CellData whose createAssem builds a new NimbleVideoItemAssem on each call.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.component.video;

import app.ui.ActualReceiver;
import common.CellData;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class NimbleVideoItemCell extends AssemPowerCell<ReusedUISlotAssem<? extends ActualReceiver>, CellData> {
   @Override
   public final ReusedUISlotAssem createAssem() {
      return new NimbleVideoItemAssem();
   }
}
