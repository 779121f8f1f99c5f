package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module2.bottombrick

import app.ui.ListContext
import app.ui.ListItemBinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

class SeaPdpBrickUIRegister : ISeaPdpListUIRegisterService {
    override fun registerItems(context: ListContext, binder: ListItemBinder) {
        binder.register(AwS550S0100000_16_I1(context, 1007), AwS550S0100000_16_I1(context, 1008), null)
        binder.register(
            AwS550S0100000_16_I1(context, 1009),
            AwS550S0100000_16_I1(context, 1011),
            null,
        )
        binder.register(
            AwS550S0100000_16_I1(context, 1012),
            AwS550S0100000_16_I1(context, 1014),
            null,
        )
        binder.register(
            AwS550S0100000_16_I1(context, 1015),
            AwS550S0100000_16_I1(context, 1017),
            null,
        )
        binder.register(
            AwS550S0100000_16_I1(context, 1018),
            AFwS179S0000000_16_I1.`get$arr$`(740),
            null,
        )
        binder.register(
            AwS550S0100000_16_I1(context, 1005),
            AwS550S0100000_16_I1(context, 1006),
            null,
        )
    }
}
