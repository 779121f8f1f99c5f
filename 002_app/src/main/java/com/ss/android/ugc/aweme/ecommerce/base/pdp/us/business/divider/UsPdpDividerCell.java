/*
 * Power cell for the US product page divider. It creates a new UsPdpDividerReusedAssem on each
 * createAssem call.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.divider;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpAssemPowerCell;

public final class UsPdpDividerCell extends PdpAssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new UsPdpDividerReusedAssem();
    }
}
