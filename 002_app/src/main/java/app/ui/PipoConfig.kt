package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.payment.CheckoutPipoRefreshParamsConfig
import kotlin.jvm.internal.AFwS135S0000000_15_I1

object PipoConfig {
    @JvmField
    val pipoRefreshConfig: CheckoutPipoRefreshParamsConfig = CheckoutPipoRefreshParamsConfig(
        "https://fp.payments.example",
        "YOUR_MERCHANT_ID",
        "US",
        "USD",
        "shopify",
        "shopify",
        "YOUR_APP_ID",
        false,
        true,
        1
    )

    @JvmField
    val lazyConfig = LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(544))
}
