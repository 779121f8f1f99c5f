/*
 * Power-list cell that binds AiMojiEntryModel items; each createAssem call returns a new
 * AiMojiEntranceAssem to render one.
 */
package com.ss.android.ugc.aweme.im.sticker.df.messagelist;

import app.ui.AiMojiEntryModel;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class AiMojiEntrancePowerCell extends AssemPowerCell<ReusedUISlotAssem<AiMojiEntranceAssem>, AiMojiEntryModel> {
   public final ReusedUISlotAssem<AiMojiEntranceAssem> createAssem() {
      return new AiMojiEntranceAssem();
   }
}
