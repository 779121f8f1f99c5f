/*
 * Carries fixed per-integration settings for a cashier: identifiers and event naming passed to its
 * screens, plus feature switches. Every Boolean switch defaults to false, so a caller names only
 * what it turns on, and as a data class it can derive variants with copy.
 */
package app.ui

data class CashierStaticConfig(
    val name: String,
    val sceneInSchema: String,
    val bhdmId: String,
    val universalCashierTypeValueInTea: String,
    val configId: String,
    val eventNamePrefix: String? = null,
    val cbiType: CbiType = CbiType.CASHIER_PAYMENT_INFO,
    val cbiCashierType: PayinType = PayinType.PAYIN_CASHIER,

    val primaryPriorToDefault: Boolean = false,
    val indCashierBottomBtnBehavior: BottomBtnBehavior = BottomBtnBehavior.STANDARD,
    val skipNotifyCheck: Boolean = false,
    val autoCloseWebView: Boolean = false,
    val selectPaymentMethodEvent: String? = null,
    val refreshCashierEvent: String? = null,
    val refreshAfterBindSuccess: Boolean = false,
    val uiConfig: CashierUIConfig = CashierUIConfig(),

    val muidKeyInRisk: String = "wallet_user_id",
    val supportDirectCheckout: Boolean = false,
    val supportIndependentCVV: Boolean = false,
    val supportRiskInfoLocation: Boolean = false,
    val unregisterCashierListener: Boolean = false,
    val businessOpenCashierFragment: Boolean = false,
    val useTickForRadioSelection: Boolean = false,
    val useWrapContentCashierFragmentHeight: Boolean = false,
    val autoCommitAfterSelect: Boolean = false,
    val ignorePciSensitive: Boolean = false,
    val shouldPopulateFullPaymentDetailAmountInfo: Boolean = false,
    val defaultSelectSaveBox: Boolean = false,
    val initErrorCodeSdkOnRefresh: Boolean = false,
    val enableAllEventBroadcast: Boolean = false
)
