/*
 * Power cell for the carousel spark container. createAssem returns a new
 * PdpCarouselSparkContainerReusedAssem on every call, so each bound cell gets its own assem.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpAssemPowerCell;

public final class PdpCarouselSparkContainerCell extends PdpAssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PdpCarouselSparkContainerReusedAssem();
    }
}
