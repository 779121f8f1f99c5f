/*
 * Power cell for carousel video entries. It builds a new PdpCarouselVideoReusedAssem on each
 * createAssem call.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpAssemPowerCell;

public final class PdpCarouselVideoCell extends PdpAssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PdpCarouselVideoReusedAssem();
    }

    /**
     * The attach and detach overrides only forward to the parent, so their behaviour comes from
     * PdpAssemPowerCell.
     */
    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }
}
