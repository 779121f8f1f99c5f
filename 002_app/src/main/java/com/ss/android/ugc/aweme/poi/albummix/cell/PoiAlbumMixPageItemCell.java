/*
 * Power-list cell whose Z5 factory returns a new PoiAlbumMixPageReuseAssem, so each call gets its
 * own assem.
 */
package com.ss.android.ugc.aweme.poi.albummix.cell;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiAlbumMixPageItemCell extends AssemPowerCell {
  @Override // com.bytedance.ext_power_list.AssemPowerCell
  public final ReusedUISlotAssem Z5() {
    return new PoiAlbumMixPageReuseAssem();
  }
}
