package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module2.service

import app.ui.ListContext
import app.ui.ListItemBinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

class SeaPdpServiceUIRegister : ISeaPdpListUIRegisterService {
    override fun registerItems(context: ListContext, binder: ListItemBinder) {
        binder.register(AwS550S0100000_16_I1(context, 1030), AFwS179S0000000_16_I1.`get$arr$`(743), null)
        binder.register(
            AwS550S0100000_16_I1(context, 1031),
            AwS550S0100000_16_I1(context, 1032),
            null,
        )
        binder.register(
            AwS550S0100000_16_I1(context, 1033),
            AwS550S0100000_16_I1(context, 1034),
            null,
        )
        binder.register(
            AwS550S0100000_16_I1(context, 1035),
            AFwS179S0000000_16_I1.`get$arr$`(744),
            null,
        )
    }
}
