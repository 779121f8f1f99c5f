/*
 * Wraps a bind-request step as a one-argument function. It keeps the context, holder, request id,
 * callback, config and error handler, and on each call hands them with the incoming
 * BindRequestParams to BindErrorReporterHolder.requestPreRiskThenBind.
 */
package app.ui

import android.content.Context

class EWalletBindRequestFunction(
    private val appContext: Context,
    private val flow: BindErrorReporterHolder,
    private val payRequestId: String,
    private val bindCallback: BindCallback2,
    private val staticConfig: CashierStaticConfig,
    private val onError: Function1<String, Unit>
) : FunctionReferenceImpl(1, RescaleFinishHandler::class.java, "requestPreRiskThenBind", "bindEWallet\$requestPreRiskThenBind(Landroid/content/Context;Lcom/ss/android/ugc/aweme/pipo/cashier/common/bind/CashierBindPaymentMethodHelper;Ljava/lang/String;Lcom/ss/android/ugc/aweme/pipo/cashier/common/bind/CashierBindPaymentMethodHelper\$BindStatusCallback;Lcom/ss/android/ugc/aweme/pipo/cashier/cashier/config/CashierStaticConfig;Lkotlin/jvm/functions/Function1;Lcom/ss/android/ugc/aweme/pipo/cashier/common/bind/api/BindRequestParams;)V", 0), Function1<BindRequestParams, Unit> {
    /**
     * The captured values are passed unchanged on every call; only the params vary.
     */
    override fun invoke(p1: BindRequestParams) {
        BindErrorReporterHolder.requestPreRiskThenBind(appContext, flow, payRequestId, bindCallback, staticConfig, onError, p1)
    }
}
