package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module2

import app.ui.ListContext
import app.ui.ListItemBinder
import app.ui.LynxPreloadCache
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

class SeaCommonUIRegister : ISeaPdpListUIRegisterService {
    override fun registerItems(context: ListContext, binder: ListItemBinder) {
        binder.register(AwS550S0100000_16_I1(context, 988), AFwS179S0000000_16_I1.`get$arr$`(728), null)
        binder.register(AwS550S0100000_16_I1(context, 989), AFwS179S0000000_16_I1.`get$arr$`(729), null)
        binder.register(AwS550S0100000_16_I1(context, 990), AwS550S0100000_16_I1(context, 991), null)
        LynxPreloadCache.lynxCardTypes.forEach {
            binder.register(AwS112S1100000_16_I1(context, it, 68), AFwS179S0000000_16_I1.`get$arr$`(730), null)
        }
    }
}
