/*
 * Supplies the grid slot's UI: each createAssem call builds a new TakoOnBoardingGridAssem for this
 * list cell.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TakoOnBoardingGridCell extends AssemPowerCell {
  @Override
  public ReusedUISlotAssem createAssem() {
    return new TakoOnBoardingGridAssem();
  }
}
