/*
 * Power cell for a carousel image entry. It builds a new PdpCarouselImageReusedAssem each time
 * createAssem is called.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpAssemPowerCell;

public final class PdpCarouselImageCell extends PdpAssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PdpCarouselImageReusedAssem();
    }
}
