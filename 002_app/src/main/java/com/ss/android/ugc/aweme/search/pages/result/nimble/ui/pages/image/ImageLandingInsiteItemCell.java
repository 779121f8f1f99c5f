/*
 * Power-list cell whose createAssem returns a new ImageLandingInsiteItemAssem to render each bound
 * item.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class ImageLandingInsiteItemCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new ImageLandingInsiteItemAssem();
    }
}
