/*
 * Runs the shipping-address check inside a coroutine, using the checker's view context. When that
 * check calls back, it opens the address page for the checker's order. Trace markers wrap both
 * steps.
 */
package app.ui

class SeaAddressCheckCoroutine(
    val checker: SeaAddressChecker
) {
    suspend fun checkWithExtraParams() {
        TraceHelper.begin("SeaAddressChecker@2648.checkWithExtraParams\$1")
        val context = checker.view?.context

        OspAddressHelper.checkShippingAddress(context) {
            checker.addressViewModel.startAddressPage(
                checker.view,
                orderSubmitViewModel = checker.orderSubmitViewModel,
                enableNewPage = FeatureFlagOpt.isEnable()
            )
        }
        TraceHelper.end("SeaAddressChecker@2648.checkWithExtraParams\$1")
    }
}
