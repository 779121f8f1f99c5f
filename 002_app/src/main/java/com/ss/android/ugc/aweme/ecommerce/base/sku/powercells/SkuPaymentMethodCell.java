/*
 * List cell that only supplies a new SkuPaymentMethodReusedAssem; creating and binding its view is
 * left to AssemPowerCell.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPaymentMethodReusedAssem;

public final class SkuPaymentMethodCell
extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new SkuPaymentMethodReusedAssem();
    }
}
