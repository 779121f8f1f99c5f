/*
 * Loads the list of payment methods for a bind flow. requestPaymentList builds the request from a
 * PayPalConfig and logs it. It shows a loading dialog while the call runs and, on non-null data,
 * switches to the main thread to fetch the list again through goPaymentPage before showing a
 * toast. fetchPaymentMethods wraps the same Rx call as a suspend function.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BindHelper(private val context: Context) {
    private val loadingDialog by lazy {
        LoadingDialog(context)
    }

    companion object {
        /**
         * A single scope on Dispatchers.Default, shared by every BindHelper instance.
         */
        val scope by lazy {
            CoroutineScope(Dispatchers.Default)
        }
    }

    suspend fun fetchPaymentMethods(
        request: ListPaymentMethodRequest?,
        enableAutoSelect: Boolean
    ): PaymentMethodsData? {
        // A null request returns null at once, with no network call.
        request ?: return null
        return suspendCoroutine { continuation ->
            PaymentApi.listPaymentMethods(request)
                .subscribeOn(SchedulerProvider.default())
                .observeOn(IoScheduler.io())
                .subscribe({ response ->
                    val paymentMethod = response.data?.clone().apply {
                        if (enableAutoSelect) {
                            this?.paymentInfo?.paymentMethod?.let { paymentMethod ->
                                paymentMethod.autoSelect = true
                            }
                        }
                    }
                    // Success resumes with the possibly null data, and a stream error is thrown to
                    // the suspended caller through resumeWithException.
                    continuation.resumeWith(
                        Result.success(paymentMethod)
                    )
                }, { throwable ->
                    continuation.resumeWithException(throwable)
                })
        }
    }

    /**
     * The text comes from a string resource. When the context resolves to an activity an activity
     * toast is used, otherwise a plain ToastBuilder.
     */
    private fun Context.showBindToast() {
        val text = resources?.getString(2131833726)
        val fakeActivity = ContextUtils.getActivity(this)
        if (fakeActivity != null) {
            ActivityToastBuilder(fakeActivity).apply {
                setText(text)
                black()
            }
        } else {
            ToastBuilder(this).apply {
                setText(text)
                startShow()
            }
        }
    }

    fun requestPaymentList(
        entryParams: PayPalConfig,
        extraParams: HashMap<String, Any?>
    ) {
        // channelInfo, tag2SceneCode, returnUrl and securityInfo are always null for this request.
        val request = ListPaymentMethodRequest(
            payerId = entryParams.payerId,
            payerEmail = entryParams.payerEmail,
            cardToken = entryParams.cardToken,
            bindType = entryParams.bindType,
            bankCode = entryParams.bankCode,
            bindScene = entryParams.bindScene,
            locale = entryParams.locale,
            channelInfo = null,
            tag2SceneCode = null,
            returnUrl = null,
            securityInfo = null
        )
        PaymentTracker.sendRequestPaymentMethodList(
            "request_list_payment",
            entryParams,
            "",
            null
        )
        PaymentApi.listPaymentMethods(request)
            .subscribeOn(SchedulerProvider.default())
            .observeOn(IoScheduler.io())
            .doOnSubscribe {
                // The dialog appears when the subscription starts and is dismissed on both success
                // and error.
                loadingDialog.show()
            }
            .subscribe({ response ->
                loadingDialog.dismiss()
                val paymentMethodsData = response.data
                // goPaymentPage suspends until its own second list call finishes, and only then is
                // the toast shown. If that call fails, the exception ends the coroutine before the
                // toast. Null data skips both.
                scope.launch(Dispatchers.Main) {
                    if (paymentMethodsData != null) {
                        goPaymentPage(
                            request,
                            entryParams
                        )
                        context.showBindToast()
                    }
                }
            }) {
                loadingDialog.dismiss()
            }
    }
}
