/*
 * Plugs the rich title module into the product detail list; each createAssem call returns a new
 * UsPdpRichTitleReusedAssem.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.richtext;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpAssemPowerCell;

public final class UsPdpRichTitleCell extends PdpAssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new UsPdpRichTitleReusedAssem();
    }
}
