/*
 * Loads the first page of reviews for a ReviewAssemVM and moves it through loading, success or
 * error states. The request takes order, seller, SKU, page size, tab key and cursor from the view
 * model and is sent through MallRequestHelper with first-request headers. The response data is
 * converted to JSON, stored in resultJson and published in a SuccessState. Any exception becomes
 * an ErrorState and is reported, and the trace section is closed after either path.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewAssemVM
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi

suspend fun ReviewAssemVM.fetchReviewData() {
    ISOTraceUtil.beginSection("ReviewAssemVM@4f4a.fetchReviewData\$2")
    setState({ LoadingState })
    try {
        // The lite-photo flag comes from the Lazy holder, or is computed once from ReviewFlags and
        // cached on the view model.
        val useLitePhotoInfo = if (lazyMode < 0) {
            litePhotoInfoLazy!!.value
        } else {
            var enabled = litePhotoInfoEnabled
            if (enabled == null) {
                enabled = ReviewFlags.defaultEnabled()
                litePhotoInfoEnabled = enabled
            }
            enabled
        }
        // tabKey is parsed to Int, so a null or non-numeric tabKey sends null.
        val reviewRequest = ReviewApi.ReviewRequest(
            orderKey = orderKey,
            sellerId = sellerId,
            tabType = 10,
            reviewReplyLimitCount = 1,
            disableFold = true,
            scene = null,
            mainSkuKey = skuKey,
            useTemplate = true,
            tabId = null,
            useLitePhotoInfo = useLitePhotoInfo,
            reviewNum = pageSize,
            tabKey = tabKey?.toIntOrNull(),
            nextPageCursor = pageNo,
            parentReviewKey = null,
        )
        val customHeaders = MapUtils2.mapOf(
            Pair("REQUEST_TYPE", "FIRST_REQ"),
            Pair("REQUEST_SCENE", scene)
        )
        // A null result or null value counts as a network failure and is thrown into the catch
        // below.
        val response = MallRequestHelper.fetchReview(
            requestUrl = scene,
            customHeaders = customHeaders,
            requestBlock = { ReviewRepo.fetchReviews(reviewRequest) }
        )?.value ?: throw RuntimeException("Network Error")
        // The data is cast unchecked to a map; a null map or a response code that is not OK fails
        // with ReviewDataException.
        val reviewDto = response.data as Map<String, Any>?
        if (reviewDto == null || !response.isCodeOK) {
            throw ReviewDataException(null, "data is null")
        }
        resultJson = JsonUtils3.toJsonData(reviewDto)

        val result = ReviewResult(
            "success",
            resultJson
        )
        val successState = SuccessState(result)
        setState({ successState })
    } catch (e: Exception) {
        val errorState = ErrorState(e)
        setState({ errorState })
        ErrorLogger.report(e)
    }
    ISOTraceUtil.endSection("ReviewAssemVM@4f4a.fetchReviewData\$2")
}
