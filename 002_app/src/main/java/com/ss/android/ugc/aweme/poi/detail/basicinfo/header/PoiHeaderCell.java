/*
 * A list cell whose createAssem returns a new PoiHeaderReusedAssem on every call.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiHeaderCell extends AssemPowerCell {
   @Override
   public final ReusedUISlotAssem createAssem() {
      return new PoiHeaderReusedAssem();
   }
}
