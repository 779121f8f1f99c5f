/*
 * Holds what an auction pre-authorization screen shares: the context and view model it was built
 * with, a bag for disposables, a loading dialog created only on first read, and a toast helper.
 * The companion's copy helper rebuilds a PaymentInfo so its nested chain can be changed without
 * touching the source object.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthViewModel

class AuctionPreAuthHelper(
    val context: Context,
    val viewModel: AuctionPreAuthViewModel
) {
    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Recurses through nestedPaymentInfo, so a chain three levels deep yields three new
         * objects. The other fields keep the source's values, while extend always starts as a new
         * empty map and drops whatever the source held. hasAuth and needMore are copied after
         * construction in the also block.
         */
        fun deepCopy(paymentInfo: PaymentInfo): PaymentInfo {
            return PaymentInfo(
                paymentMethodInfo = paymentInfo.paymentMethodInfo,
                paymentMethod = paymentInfo.paymentMethod,
                useShippingAddress = paymentInfo.useShippingAddress,
                isValid = paymentInfo.isValid,
                regionName = paymentInfo.regionName,
                regionGeoId = paymentInfo.regionGeoId,
                bankSmallImageUrl = paymentInfo.bankSmallImageUrl,
                bankBigImageUrl = paymentInfo.bankBigImageUrl,
                userFaceImageUrl = paymentInfo.userFaceImageUrl,
                extend = mutableMapOf<String, Any>(),
                nestedPaymentInfo = paymentInfo.nestedPaymentInfo?.let { deepCopy(it) }
            ).also { ret ->
                ret.hasAuth = paymentInfo.hasAuth
                ret.needMore = paymentInfo.needMore
            }
        }
    }

    val disposableBag = DisposableBag()

    val loadingDialog: Lazy<LoadingDialog> = lazy {
        LoadingDialog(context)
    }

    /**
     * Shows nothing when the context does not resolve to an activity.
     */
    fun showToast() {
        val activity = ContextUtils.getActivity(context)
        if (activity != null) {
            PageToastBuilder(activity).apply {
                setText(context.getString(2131833726))
                show()
            }
        }
    }

    /**
     * Reading value creates the dialog if it was never built, and it is dismissed only when it is
     * showing.
     */
    fun dismissLoadingDialog() {
        loadingDialog.value.also {
            if (it.isShowing) {
                it.dismissSafely()
            }
        }
    }
}
