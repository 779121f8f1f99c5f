/*
 * Power-list cell for AimojiBannerModel items; each createAssem call builds a new
 * AimojiBannerReusedUISlotAssem.
 */
package com.ss.android.ugc.aweme.im.sticker.df.messagelist;

import app.ui.AimojiBannerModel;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class AimojiBannerPowerCell extends AssemPowerCell<AimojiBannerReusedUISlotAssem, AimojiBannerModel> {
   public final ReusedUISlotAssem createAssem() {
      return new AimojiBannerReusedUISlotAssem();
   }
}
