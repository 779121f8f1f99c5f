/*
 * Loads waterfall recommendations for a view model and publishes the outcome to its productsState.
 * A request is built from the view model's product fields and may be logged first. It is then
 * fetched through RecommendationHelper, and the returned slot state is mapped to Content,
 * DefaultHandler or an Error.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.WaterfallRecommendationViewModel

private suspend fun `loadProductsCoroutine`(vm: WaterfallRecommendationViewModel, emitCache: Boolean) {
    TraceLogger.begin("WaterfallRecommendationViewModel@cc92.loadProducts$1")
    val request = WaterfallRecommendationRequest(
        vm.spuId,
        vm.productId,
        vm.shopId,
        vm.passThrough,
        vm.externalProductId,
        vm.relatedType,
        vm.relatedPidInfo,
        vm.sourceScene
    )
    // The related-product request is logged only when emitCache is true, and before the fetch.
    if (emitCache) {
        val helper = RecommendationHelper.instance
        helper.recordRelatedProductLog(vm.dataSource, request)
    }
    val result = RecommendationHelper.instance.fetchWaterfall(
        vm.dataSource,
        request,
        WaterfallProductsLambda(vm)
    )
    // Each known slot state maps to one ProductState, and any other result throws instead of
    // updating productsState.
    if (result is Success) {
        vm.productsState.value = Content((result as Success).slots)
    } else if (result == EmptySlotState) {
        vm.productsState.value = DefaultHandler
    } else if (result == LoadingSlotState) {
        val context = AppContextHolder3.instance.context()
        val string = context.getString(2131860158)
        vm.productsState.value = Error(string)
    } else {
        throw UnknownStateException()
    }
    TraceLogger.end("WaterfallRecommendationViewModel@cc92.loadProducts$1")
}
