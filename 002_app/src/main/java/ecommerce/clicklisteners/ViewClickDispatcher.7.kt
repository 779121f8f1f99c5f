package ecommerce.clicklisteners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.payment.view.PaymentMethodView
import app.ui.ActionItemView
import app.ui.BindExperiment
import app.ui.BindSchemaTask
import app.ui.CacheStore3
import app.ui.CallbackItemView
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.CoroutineLauncher2
import app.ui.DebouncedClickListener3
import app.ui.Dispatchers2
import app.ui.EventTracker
import app.ui.JsonUtils3
import app.ui.MainDispatcher
import app.ui.PaymentAppLaunchTask
import app.ui.PaymentCommuteUtils
import app.ui.PaymentMethodItemView
import app.ui.PaypalBindTask
import app.ui.PromotionEntranceHolderAlt
import app.ui.ScreenUtils3
import app.ui.SeaUserRightView
import app.ui.SheetBuilder
import app.ui.StringUtils
import app.ui.StringUtils8
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentEnableVnBalanceSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.balance.BalanceDetailFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.DirectCheckoutBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.promotion.SeaPdpPromotionForUSHolder
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.SeaSkuPanelTopOutsideWidget
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import online.lihon.tiktok.R

/**
 * Click handlers for several views; [target] holds the view or callback a handler acts on.
 */
open class ViewClickDispatcher() : DebouncedClickListener3() {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onBalanceDetailClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val paymentMethodView = dispatcher.target as PaymentMethodView
            paymentMethodView.paymentMethod?.let { paymentMethod ->
                paymentMethodView.paymentLogger?.logBalanceDetailClick(paymentMethod)
            }
            val context = ContextUtils.findActivity(paymentMethodView.context) ?: return
            val fragmentManager = context.supportFragmentManager ?: return
            SheetBuilder(false).apply {
                sheet.contentFragment = BalanceDetailFragment().apply {
                    creditInfo = paymentMethodView.paymentViewModel?.paymentMethodsData?.creditInfo
                        ?: (paymentMethodView.paymentViewModel?.paymentMethodsData)?.findCreditInfo(
                            paymentMethodView.paymentMethod?.id
                        )
                    showClose = true
                    popupInfo = paymentMethodView.paymentMethod?.popupInfo
                }
                sheet.canceledOnTouchOutside = true
                sheet.isDimAmountEnable = false
                setSheetMode(1)
                // Sheet height is a share of the screen height, 0.6 unless the settings give one
                sheet.peekHeight = (ScreenUtils3.screenHeight(paymentMethodView.context) * (PipoPaymentEnableVnBalanceSettings.config().sheetHeight ?: 0.6)).toInt()
            }.sheet.show(fragmentManager, "BalanceDetailFragment")
        }

        @JvmStatic
        fun onSwitchClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val paymentMethodView = dispatcher.target as PaymentMethodView

            if (StringUtils8.isNotEmpty(paymentMethodView.paymentMethod?.bindInfo?.buttonText)) {
                return
            }

            val newChecked = !paymentMethodView.switchChecked

            if (paymentMethodView.switchButtonFromXml.visibility == View.VISIBLE || paymentMethodView.switchButtonTokoFromXml.visibility == View.VISIBLE) {
                paymentMethodView.trackLogger?.logSwitchClick(
                    paymentMethodView.currentPaymentMethod,
                    paymentMethodView.currentPaymentMethod?.methodType(),
                    newChecked
                )
            }

            paymentMethodView.onCheckedListener(paymentMethodView.paymentMethod?.id)
        }

        @JvmStatic
        fun onPaymentMethodClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val paymentMethodView = dispatcher.target as PaymentMethodItemView

            paymentMethodView.trackParams?.let {
                CacheStore3.getInstance(paymentMethodView.context).putString(
                    JsonUtils3.toJson(it),
                    "payment_track_params"
                )
            }

            val schema = paymentMethodView.paymentMethod?.bindInfo?.schema
            val packageName = paymentMethodView.paymentMethod?.packageName
            val commuteType = paymentMethodView.paymentMethod?.commuteInfo(false)?.commuteType

            // PayPal is bound through its own flow on the view model
            if (paymentMethodView.paymentMethod?.id == "pm_pi_ew_paypal_c_d") {
                val paymentViewModel = paymentMethodView.paymentViewModel
                if (paymentViewModel != null) {
                    paymentMethodView.containerView.context
                    val paymentMethod = paymentMethodView.paymentMethod
                    PaymentViewModel.stateList
                    paymentViewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(250))
                    CoroutineLauncher.launch(
                        paymentViewModel.viewModelScope,
                        Dispatchers2.background,
                        block = PaypalBindTask(paymentViewModel, paymentMethod, null, null)
                    )
                }
                return
            }

            if (schema != null && StringUtils.hasValue(schema)) {
                val commuteCode = commuteType?.let { PaymentCommuteUtils.toCommuteCode(it) }

                when (commuteType) {
                    CommuteType.INTERNAL_NATIVE -> {
                        PaymentBindHelper.bindPayment(
                            paymentMethodView.context,
                            paymentMethodView.paySource,
                            schema,
                            paymentMethodView.trackParams,
                            paymentMethodId = paymentMethodView.paymentMethod?.id,
                            enterParams = paymentMethodView.paymentViewModel?.enterParams
                        )
                    }
                    else -> {
                        val uri = UriProtector.parse(schema).buildUpon()
                        uri.appendQueryParameter("source", "payment_method")

                        if (commuteCode != null && commuteCode.isNotEmpty()) {
                            uri.appendQueryParameter("commute_type", commuteCode)
                        }

                        val idempotencyKey = paymentMethodView.paymentMethod?.idempotencyKey()
                        if (idempotencyKey != null && idempotencyKey.isNotEmpty()) {
                            uri.appendQueryParameter("idempotency_key", idempotencyKey)
                        }

                        paymentMethodView.paymentViewModel?.let {
                            CoroutineLauncher2.launchIn(
                                it,
                                MainDispatcher,
                                BindSchemaTask(paymentMethodView, idempotencyKey, packageName, uri, commuteType, null)
                            )
                        }
                    }
                }

                paymentMethodView.paymentLogger?.logMethodClick(
                    type = paymentMethodView.paymentMethod?.methodType(),
                    isBound = StringUtils.hasValue(paymentMethodView.paymentMethod?.extraInfo),
                    bindStatus = paymentMethodView.paymentMethod?.bindInfo?.bindStatus,
                    paymentMethod = paymentMethodView.paymentMethod
                )
            } else {
                paymentMethodView.paymentLogger?.logMethodClick(
                    type = paymentMethodView.paymentMethod?.methodType(),
                    isBound = StringUtils.hasValue(paymentMethodView.paymentMethod?.extraInfo),
                    bindStatus = paymentMethodView.paymentMethod?.bindInfo?.bindStatus,
                    paymentMethod = paymentMethodView.paymentMethod
                )

                paymentMethodView.paymentViewModel?.let {
                    CoroutineLauncher2.launchIn(
                        it,
                        MainDispatcher,
                        PaymentAppLaunchTask(paymentMethodView, packageName, commuteType, null)
                    )
                }
            }
        }

        @JvmStatic
        fun onPaymentActionClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val paymentMethodView = dispatcher.target as PaymentMethodView
            if (paymentMethodView.paymentMethod?.id == "pm_pi_ew_paypal_c_d" && BindExperiment.isEnabled(
                    paymentMethodView.paymentViewModel?.enterParams
                )
            ) {
                val paymentViewModel = paymentMethodView.paymentViewModel
                if (paymentViewModel != null) {
                    paymentMethodView.context
                    val paymentMethod = paymentMethodView.paymentMethod
                    PaymentViewModel.stateList
                    paymentViewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(250))
                    CoroutineLauncher.launch(
                        paymentViewModel.viewModelScope,
                        Dispatchers2.background,
                        block = PaypalBindTask(paymentViewModel, paymentMethod, null, null)
                    )
                }
                return
            }

            val dialogContent = paymentMethodView.paymentMethod?.exceptionUX?.dialogContent

            // Status "24" with a dialog configured shows that dialog instead of activating the method
            if (paymentMethodView.currentPaymentMethod?.availability?.statusCode == "24"
                && paymentMethodView.currentPaymentMethod?.exceptionUX?.dialogContent != null
                && dialogContent != null
            ) {
                paymentMethodView.paymentViewModel?.setState(
                    AwS381S0200000_16_I1(dialogContent, AwS519S0100000_16_I1(paymentMethodView, 1781), 101)
                )
                val methodType = paymentMethodView.paymentMethod?.methodType()
                val previousPage = paymentMethodView.trackParams?.get("previous_page")
                EventTracker.trackClick(
                    "account_security_guarantee",
                    methodType,
                    previousPage = previousPage as? String
                )
                return
            }

            val paymentMethod = paymentMethodView.paymentMethod
            if (paymentMethod != null) {
                paymentMethodView.paymentViewModel?.activateMethod(
                    paymentMethod,
                    paymentMethodView.context,
                    paymentMethodView.paymentLogger,
                    paymentMethodView.trackParams,
                    paymentMethodView.paymentViewModel?.resolveText("c97860.d39979")
                )
            }
        }

        @JvmStatic
        fun onFunctionClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val seaUserRightView = dispatcher.target as SeaUserRightView
            seaUserRightView.onClickAction?.invoke()
        }

        @JvmStatic
        fun onWidgetActionClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val actionItemView = dispatcher.target as ActionItemView
            actionItemView.actionHandler?.invoke(v, null, null)
        }

        @JvmStatic
        fun onViewCallbackClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val callbackItemView = dispatcher.target as CallbackItemView
            callbackItemView.clickCallback?.invoke(v)
        }

        @JvmStatic
        fun onProductCardClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val holder = dispatcher.target as SeaPdpPromotionForUSHolder
            holder.viewModel().promotionRouter.openSchema(
                holder.itemView.context,
                holder.promotion.entrance.schema,
                PromotionEntranceHolderAlt(holder.promotion.entrance),
                "product"
            )
        }

        @JvmStatic
        fun onSkuPanelTopClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val widget = dispatcher.target as SeaSkuPanelTopOutsideWidget
            widget.panelViewModel().applyState(AFwS179S0000000_16_I1.`get$arr$`(360))
        }

        @JvmStatic
        fun onSummaryToggleClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val boolean = dispatcher.target as DirectCheckoutBottomWidget
            val summaryHandler = boolean.summaryHandler ?: return
            summaryHandler.invoke(!boolean.upDownIconExpand)
            boolean.iconExpanded = !boolean.upDownIconExpand

            val icon = if (boolean.iconExpanded) {
                R.raw.icon_chevron_down_thin
            } else {
                R.raw.icon_chevron_up_thin
            }
            boolean.upDownIconView?.setIconRes(icon)
        }

        @JvmStatic
        fun onFirstCallbackClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val callback = dispatcher.target as () -> Unit
            callback.invoke()
        }

        @JvmStatic
        fun onSecondCallbackClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val callback = dispatcher.target as () -> Unit
            callback.invoke()
        }

        @JvmStatic
        fun onThirdCallbackClick(dispatcher: ViewClickDispatcher, v: View?) {
            if (v == null) return
            val callback = dispatcher.target as () -> Unit
            callback.invoke()
        }
    }
}
