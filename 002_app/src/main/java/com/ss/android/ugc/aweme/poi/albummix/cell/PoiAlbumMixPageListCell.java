/*
 * Power-list cell whose Z5 factory builds a new PoiAlbumMixPageListAssem from the assem package,
 * giving each call a separate list assem instance.
 */
package com.ss.android.ugc.aweme.poi.albummix.cell;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageListAssem;

public final class PoiAlbumMixPageListCell extends AssemPowerCell {
  @Override // com.bytedance.ext_power_list.AssemPowerCell
  public final ReusedUISlotAssem Z5() {
    return new PoiAlbumMixPageListAssem();
  }
}
