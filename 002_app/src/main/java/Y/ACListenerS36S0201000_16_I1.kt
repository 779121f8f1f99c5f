/*
 * Handles clicks in three commerce purchase lists, picking the handler by kind and casting holder
 * and item to the types that handler expects. Kind 0 toggles an ActionData selection in a
 * PurchaseSelectionState and tells its listener. Kind 1 checks a sub payment method row, stores it
 * on the parent method, logs the choice when it differs from the last logged method and may show a
 * payment prompt. Kind 2 logs a purchase method click, copies the PDP panel state with the clicked
 * position and refreshes the SKU. Any other kind ignores the click.
 */
package Y

import android.content.Context
import android.view.View
import app.ui.ActionData
import app.EcTrackUtils
import app.ui.EventTracker4
import app.ui.PaymentCommuteUtils
import app.ui.PaymentLogger2
import app.ui.PaymentMethodView2
import app.ui.PaymentPromptHelper
import app.ui.PaymentStateFactory
import app.ui.PdpTracker
import app.ui.PurchaseChangeReason
import app.ui.PurchaseMethodItem2
import app.ui.PurchaseSelectionState
import app.SelectionListener
import app.ui.StringUtils8
import app.ui.SubPaymentMethodListView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Availability
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.purchasemethod.PdpPurchaseMethodVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import kotlin.jvm.internal.AwS16S2200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

class ACListenerS36S0201000_16_I1 : View.OnClickListener {
    @JvmField
    val kind: Int

    /**
     * Each handler casts holder and item, so they must match kind or the click fails with
     * ClassCastException. position is the row index logged in kinds 0 and 1, and in kind 2 it is
     * the purchase method index copied into the panel state.
     */
    @JvmField
    var holder: Any?

    @JvmField
    var item: Any?

    @JvmField
    var position: Int

    constructor(holder: Any?, item: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.item = item
        this.position = position
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                onClickCard(this, view)
                return
            }
            1 -> {
                onClickPayment(this, view)
                return
            }
            2 -> {
                onClickPdp(this, view)
                return
            }
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun onClickCard(clickListener: ACListenerS36S0201000_16_I1, view: View) {
            val actionData = clickListener.holder as ActionData
            val purchaseSelectionState = clickListener.item as PurchaseSelectionState
            // A locked item that is already selected ignores the click, so it cannot be cleared; a
            // locked item that is not selected can still be chosen.
            if (actionData.locked && actionData == purchaseSelectionState.selectedItem) {
                return
            }
            // The change is marked as user-made before the selection is updated and before any
            // listener is called.
            purchaseSelectionState.userChanged = true
            // Clicking the selected item again clears the selection.
            purchaseSelectionState.selectedItem = if (purchaseSelectionState.selectedItem == actionData) null else actionData
            // The items are refreshed before the listener callbacks run, and
            // notifySelectionChanged runs only after both callbacks.
            purchaseSelectionState.refreshItems()
            val listener: SelectionListener? = purchaseSelectionState.listener
            if (listener != null) {
                listener.onSelectionChanged(purchaseSelectionState.groupId, purchaseSelectionState.selectedItem)
            }
            val listener2: SelectionListener? = purchaseSelectionState.listener
            if (listener2 != null) {
                // The last argument is true when this click selected the item and false when it
                // cleared the selection.
                listener2.onItemSelected(purchaseSelectionState.groupId, clickListener.position, actionData, purchaseSelectionState.selectedItem != null)
            }
            purchaseSelectionState.notifySelectionChanged()
        }

        @JvmStatic
        fun onClickPayment(clickListener: ACListenerS36S0201000_16_I1, view: View) {
            // A disabled row ignores the click entirely, so no selection, callback, logging or
            // reset happens.
            if ((clickListener.holder as PaymentMethodView2).isDisabled()) {
                return
            }
            val subPaymentMethodListView = clickListener.item as SubPaymentMethodListView
            val paymentMethodView2 = clickListener.holder as PaymentMethodView2
            // Sibling rows are cleared before this row is checked, and the row's sub method is
            // then stored on the parent payment method.
            subPaymentMethodListView.clearSiblingSelections()
            paymentMethodView2.setChecked(true)
            val paymentMethod = subPaymentMethodListView.paymentMethod
            if (paymentMethod != null) {
                paymentMethod.subMethod = paymentMethodView2.subPaymentMethod
            }
            val subPaymentMethod = paymentMethodView2.subPaymentMethod
            if (subPaymentMethod != null) {
                // The check-changed callback fires only when the row actually has a sub payment
                // method.
                subPaymentMethodListView.onSubPaymentCheckChanged.invoke(subPaymentMethod)
            }
            // The tracked sub method is updated only while the list is in auto-select mode;
            // autoSelect is cleared later in every enabled click.
            if (subPaymentMethodListView.autoSelect) {
                val subPaymentMethod2 = paymentMethodView2.subPaymentMethod
                if (subPaymentMethod2 != null) {
                    EcTrackUtils.selectedSubMethod = subPaymentMethod2
                }
            }
            val paymentMethod2 = subPaymentMethodListView.paymentMethod
            // The selection is logged only when the newly stored sub method differs from
            // PaymentLogger2.lastPaymentMethod, which this method resets to null at the end of
            // every enabled click.
            val methodChanged = !PaymentCommuteUtils.isSameMethod(paymentMethod2?.subMethod, PaymentLogger2.lastPaymentMethod)
            if (methodChanged) {
                PaymentCommuteUtils.isSameMethod(subPaymentMethodListView.parentPaymentMethod, paymentMethodView2.subPaymentMethod)
                val paymentLogger: PaymentLogger2? = subPaymentMethodListView.paymentLogger
                if (paymentLogger != null) {
                    val paymentMethod3 = subPaymentMethodListView.paymentMethod
                    // A missing parent method or sub method is logged with an empty key rather
                    // than skipped.
                    val methodKey: String? = if (paymentMethod3 != null) paymentMethod3.methodKey() else ""
                    var subMethodKey: String? = ""
                    val subPaymentMethod3 = paymentMethodView2.subPaymentMethod
                    if (subPaymentMethod3 != null) {
                        subMethodKey = subPaymentMethod3.methodKey()
                    }
                    val position = clickListener.position
                    val subPaymentMethod4 = paymentMethodView2.subPaymentMethod
                    val isExtraValid = StringUtils8.isExtraValid(subPaymentMethod4?.extraInfo)
                    val subPaymentMethod5 = paymentMethodView2.subPaymentMethod
                    val availability: Availability? = subPaymentMethod5?.availability
                    val statusCode = availability?.statusCode
                    val autoSelect: Boolean = subPaymentMethodListView.autoSelect
                    val paymentMethod4 = subPaymentMethodListView.paymentMethod
                    val subPaymentMethod6 = paymentMethodView2.subPaymentMethod
                    val subPaymentMethod7 = paymentMethodView2.subPaymentMethod
                    val parentKey = subPaymentMethod7?.parentKey()
                    val paymentViewModel: PaymentViewModel? = subPaymentMethodListView.paymentViewModel
                    // Payment info counts as valid only when the view model, enter params and
                    // payment info are all present and isValid returns true.
                    val isPaymentInfoValid = paymentViewModel?.enterParams?.paymentInfo?.isValid() == true
                    PaymentLogger2.`logPaymentSelection$default`(paymentLogger, methodKey, subMethodKey, position, isExtraValid, statusCode, autoSelect, null, null, paymentMethod4, subPaymentMethod6, null, null, parentKey, isPaymentInfoValid, null, 39296)
                }
            }
            // These resets run on every enabled click, whether or not it was logged.
            subPaymentMethodListView.autoSelect = false
            subPaymentMethodListView.defaultChoose = false
            PaymentLogger2.lastPaymentMethod = null
            val sharedChosenItems: List<*>? = PaymentViewModel.sharedChosenItems
            // The prompt is considered only outside single mode, and only for a stored sub method
            // that PaymentPromptHelper reports as eligible.
            if (!PaymentStateFactory.isSingleMode()) {
                val paymentMethod5 = subPaymentMethodListView.paymentMethod
                val subMethod = paymentMethod5?.subMethod
                if (PaymentPromptHelper.isEligible(subMethod)) {
                    val context: Context = paymentMethodView2.context
                    val paymentMethod6 = subPaymentMethodListView.paymentMethod
                    val subMethod2 = paymentMethod6?.subMethod
                    var uiStyle: ButtonStyle? = null
                    val paymentViewModel: PaymentViewModel? = subPaymentMethodListView.paymentViewModel
                    if (paymentViewModel != null) {
                        val paymentMethodsData: PaymentMethodsData? = paymentViewModel.paymentMethodsData
                        if (paymentMethodsData != null) {
                            uiStyle = paymentMethodsData.resolveButtonStyle(null)
                        }
                    }
                    // The style flag is true only when the payment data resolves to TOKO_STYLE; a
                    // missing view model or missing data leaves it false.
                    PaymentPromptHelper.showPrompt(context, subMethod2, uiStyle == ButtonStyle.TOKO_STYLE, AwS519S0100000_16_I1(subPaymentMethodListView, 1801))
                }
            }
        }

        @JvmStatic
        fun onClickPdp(clickListener: ACListenerS36S0201000_16_I1, view: View) {
            val pdpPurchaseMethodVH = clickListener.holder as PdpPurchaseMethodVH
            val purchaseMethodItem = clickListener.item as PurchaseMethodItem2
            val positionValue: Int? = clickListener.position
            // Position 1 maps to "subscribe", and every other position, including 0, maps to
            // "one-time purchase".
            val purchaseType = if (positionValue != null && positionValue != 0 && positionValue == 1) "subscribe" else "one-time purchase"
            val position = clickListener.position
            // The click event is logged only when the view model has a current tracker; the panel
            // update below runs either way.
            val pdpTracker: PdpTracker? = pdpPurchaseMethodVH.viewModel.currentTag
            if (pdpTracker != null) {
                val eventParams = pdpPurchaseMethodVH.buildEventParams(purchaseMethodItem, position)
                EventTracker4.logEvent("tiktokec_module_click", AwS16S2200000_16_I1(pdpTracker, "purchase_method", purchaseType, eventParams, 3))
            }
            val pdpViewModel: PdpViewModel = (clickListener.holder as PdpPurchaseMethodVH).viewModel
            val newPosition = clickListener.position
            val skuPanelState: SkuPanelState? = pdpViewModel.panelState
            // The existing panel state is copied with newPosition passed in; a null panel state is
            // handed on as null.
            pdpViewModel.updatePanelState(if (skuPanelState != null) SkuPanelState.`copyWith$default`(skuPanelState, null, null, null, null, null, null, newPosition, null, false, 0, null, null, null, null, null, null, 2147483583) else null)
            // The SKU refresh reads panelState again after the update and gives
            // CHANGE_PURCHASE_METHOD as the reason.
            pdpViewModel.refreshSku(pdpViewModel.panelState, true, false, false, PurchaseChangeReason.CHANGE_PURCHASE_METHOD, true)
        }
    }
}
