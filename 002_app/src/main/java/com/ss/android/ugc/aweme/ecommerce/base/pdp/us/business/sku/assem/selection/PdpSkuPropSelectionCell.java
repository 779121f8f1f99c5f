/*
 * A PdpAssemPowerCell that hands out a new SkuPropSelectionReusedAssem on each createAssem call,
 * so no two calls share an instance.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpAssemPowerCell;

public final class PdpSkuPropSelectionCell extends PdpAssemPowerCell {

    @Override
    public final ReusedUISlotAssem createAssem() {
        return new SkuPropSelectionReusedAssem();
    }
}
