/*
 * Adapts AsyncCallback to a (Boolean, FeedPoolData?) function. An error passes (false, null) and
 * is logged. A success passes (true, poolData), showing a toast first when the items are empty.
 */
package app.ui

import kotlin.jvm.internal.AwS593S0100000_28_I1

class NearbyRecommendCallback(callback: AwS593S0100000_28_I1) : AsyncCallback {
    val callback: (Boolean, FeedPoolData?) -> Unit = callback

    override fun onError(e: Throwable) {
        callback.invoke(false, null)
        Logger13.error("NewFeedStyleEntranceUtils", e)
    }

    override fun onSuccess(poolData: FeedPoolData?) {
        if (ViewUtils4.isListEmpty(poolData?.items)) {
            ToastUtils.show(ResourceUtils.getString(2131842822))
        }
        // Empty results still count as success, so the receiver must handle an empty pool itself.
        callback.invoke(true, poolData)
    }
}
