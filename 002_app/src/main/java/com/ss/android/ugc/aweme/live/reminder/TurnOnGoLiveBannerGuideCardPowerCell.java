/*
 * Binds a list cell to its UI piece: each createAssem call returns a fresh
 * TurnOnGoLiveBannerGuideCardAssem.
 */
package com.ss.android.ugc.aweme.live.reminder;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TurnOnGoLiveBannerGuideCardPowerCell extends AssemPowerCell {
  @Override
  public final ReusedUISlotAssem createAssem() {
    return new TurnOnGoLiveBannerGuideCardAssem();
  }
}
