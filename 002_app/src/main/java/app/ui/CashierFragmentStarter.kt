/*
 * Builds cashier fragments for a context and manages a loading dialog and two process-wide payment
 * flags. createFragment returns a fragment that is not yet shown. startFragment finds the activity
 * and shows the fragment, or, when no activity is found, finishes early and clears the flags. The
 * loading mode is fixed per instance from LoadingDialogSetting and decides what ensureLoading
 * prepares.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierEnterParams
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierFragment
import com.ss.android.ugc.aweme.pipo.cashier.cashier.router.DestroyObserver
import kotlin.jvm.internal.AwS535S0100000_32_I1

class CashierFragmentStarter(val context: Context) {

    /**
     * Read once per instance, so loadingHelper and ensureLoading always take the same branch.
     */
    val loadingSetting: Int = LoadingDialogSetting.value

    // A negative setting switches the loading dialog to lazy creation
    val loadingHelper = if (loadingSetting < 0) {
        LazyFactory.create(AwS535S0100000_32_I1(this, 936))
    } else {
        null
    }

    /**
     * Writes paymentRequestId into paymentInfoData first, so the data and the params share the id;
     * the caller must show the returned fragment.
     */
    fun createFragment(paymentRequestId: String, key: CashierKey, paymentInfoData: PaymentData3, methodType: PayMethodType?, staticConfig: CashierStaticConfig, onSuccess: Function0<Unit>, onFailure: Function0<Unit>, isSilent: Boolean): CashierFragment {
        paymentInfoData.paymentRequestId = paymentRequestId
        val enterParams = CashierEnterParams(
            paymentRequestId, key, paymentInfoData, cardInfo = CashierCardInfo(methodType, ActionType14.CONTINUE, CardFormModel.FIRST_PAY), staticConfig = staticConfig, mode = CashierMode.LEGACY,
            callbacks = CashierCallbacks(onSuccess, onFailure = onFailure)
        )
        return CashierFragment().apply {
            this.enterParams = enterParams
            this.isSilent = isSilent
            this.lifecycle.addObserver(DestroyObserver(null, this@CashierFragmentStarter, staticConfig))
        }
    }

    fun startFragment(paymentInfoData: PaymentData3, params: CashierStartParams, key: CashierKey, payCallback: CashierCallbacks?, onFinish: Function0<Unit>) {
        // With no activity the fragment cannot be shown, so the caller is finished at once and the
        // flags are cleared, which makes isPaymentRecent false.
        val activity = ContextUtils.findActivity(context) ?: run {
            onFinish()
            paymentInProgress = false
            paymentStartTime = 0L
            return
        }
        val fragment = CashierFragment().apply {
            enterParams = CashierEnterParams(key.payRequestId, key, paymentInfoData, params.extra, cardInfo = params.cardInfo, staticConfig = params.staticConfig, mode = params.mode, callbacks = payCallback, dataExtras = params.dataExtras)
            lifecycle.addObserver(DestroyObserver(onFinish, this@CashierFragmentStarter, params.staticConfig))
        }
        fragment.show(activity)
    }

    var loadingStateHelper: LoadingDialog3? = null

    /**
     * Any failure while creating or preparing the dialog is logged and swallowed, so it never
     * stops the caller.
     */
    fun ensureLoading() {
        try {
            val helper = if (loadingSetting < 0) {
                // Non-null, because loadingHelper is built under the same negative-setting
                // condition.
                loadingHelper!!.getValue() as LoadingDialog3
            } else {
                loadingStateHelper ?: LoadingDialog3(context).also {
                    loadingStateHelper = it
                }
            }
            ViewUtils.prepareDialog(helper)
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var paymentInProgress: Boolean = false
        @Volatile
        @JvmField
        var paymentStartTime: Long = 0L

        /**
         * For example, a start at 1000 ms checked at 9000 ms gives 8000 < 10000, so this is true
         * while the payment is in progress; checked at 12000 ms it is false.
         */
        @JvmStatic
        val isPaymentRecent: Boolean
            get() = paymentInProgress && System.currentTimeMillis() - paymentStartTime < 10000L
    }
}
