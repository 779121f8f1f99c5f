/*
 * Binds one payment form field, held as a NameFieldValue, to a FormFieldItemView. onBind sets
 * margins from the method id and from the adapter item that follows, and sets start padding from a
 * delegate found by lookup. It then wires focus, value, verify and error callbacks to the data
 * object and the shared PaymentViewModel, and binds the field. Input type and length are set last,
 * from the element id. FeatureFlags.VALUE is read once per holder and decides whether the delegate
 * comes from the lazy styleContainer or from the style field cached on first bind.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.text.InputType
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.CashierDisplayMapper
import app.DelegateLookup
import app.ui.ElementWrapper
import app.FeatureFlags
import app.FormFieldItemView
import app.ItemStyle
import app.ItemStyleApplier
import app.ui.NameFieldValue
import app.ScreenUtils
import app.ViewCallback
import app.dpToPx
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import delegate.BaseDelegate
import delegate.DefaultDelegate
import naming.NamedView

class NormalElementViewHolder(group: ViewGroup, val callback: ViewCallback) : ECJediViewHolder<Any>(FormFieldItemView(group.context)), NamedView {
    private val flag = FeatureFlags.VALUE

    val paymentViewModel: PaymentViewModel by lazy {
        val viewModelClass = PaymentViewModel::class
        ViewModelProvider(itemView.context as FragmentActivity).get(viewModelClass.java.name, viewModelClass.java)
    }

    private var style: BaseDelegate? = null

    /**
     * This is null whenever flag is 0 or more. The !! in the padding call is only reached when
     * flag is negative, where this value is non-null.
     */
    private val styleContainer: Lazy<BaseDelegate>? = if (flag < 0) lazy {
        (DelegateLookup.find(this, "payment_method") as BaseDelegate?) ?: DefaultDelegate()
    } else null

    override fun getViewName(): String = "NormalElementViewHolder"

    override fun onBind(data: Any) {
        data as NameFieldValue
        // ACTIVE_MARGIN applies to ids starting with "pm_pi_ccdc_" except exactly
        // "pm_pi_ccdc_all", and to methods the mapper flags. For example, "pm_pi_ccdc_all" gets 0
        // unless the mapper flags it. A null id fails the prefix test and is then passed to the
        // mapper.
        val marginStart = if (data.paymentMethod.id?.startsWith("pm_pi_ccdc_") == true && data.paymentMethod.id != "pm_pi_ccdc_all" || CashierDisplayMapper.isNewAddedCashierMethod(data.paymentMethod.id)) {
            ScreenUtils.ACTIVE_MARGIN
        } else {
            0
        }
        // The top margin is WIDE_LAYOUT only when the callback has an item at editPreviewApi + 1
        // and that item is an ElementWrapper. A missing item or any other type gives
        // NARROW_LAYOUT.
        val margin = if (callback.getItemAt(editPreviewApi + 1, false) != null) {
            if (callback.getItemAt(editPreviewApi + 1, false) is ElementWrapper) {
                ScreenUtils.WIDE_LAYOUT
            } else {
                ScreenUtils.NARROW_LAYOUT
            }
        } else {
            ScreenUtils.NARROW_LAYOUT
        }
        ItemStyleApplier.applyStartAndEnd(itemView, ItemStyle(
                top = margin,
                marginStart = marginStart,
                withStartPadding = true)
        )
        // Start padding comes from the delegate, falling back to DefaultDelegate when the lookup
        // returns null. End padding is fixed at 16dp, and top and bottom are kept.
        itemView.setPadding(
                (if (flag < 0) styleContainer!!.value else (style
                        ?: ((DelegateLookup.find(this, "payment_method") as BaseDelegate?)
                                ?: DefaultDelegate()).also {
                            style = it
                        })).paddingStart,
                itemView.paddingTop,
                16.dpToPx(),
                itemView.paddingBottom)
        val itemView = itemView as FormFieldItemView
        itemView.setFocusChange { focused, inputView ->
            if (bindingAdapterPosition < 0) return@setFocusChange
            itemView.updateSelectionState(now = itemView.hasFocus())
        }
        itemView.setOnValueChange { text, isVerified, inputView ->
            val method = data.paymentMethod
            // pmId is only sent for cashier additional-layer methods; every other method sends
            // null.
            val pmId = if (method?.isCashierAdditionalLayerMethod == true) {
                method.addInfo?.pmId
            } else {
                null
            }
            paymentViewModel.setValue(method?.id, method?.type, data.element.id, text, isVerified, data.element, pmId)
        }

        // A verify request marks the data for verification before the verify info is shown.
        // Clearing the error resets that mark.
        itemView.setOnVerify { text, inputView ->
            data.setShouldVerifyData(true)
            itemView.setVerifyInfo(data.getVerifyInfo(text), data.element.guideInfo(), data.paymentMethod)
        }
        itemView.setOnErrorClear {
            data.setShouldVerifyData(false)
        }
        itemView.setOnFocusChange { focused, inputView ->
            itemView.guideInfoView?.showOrHideText(focused, data.paymentMethod?.getGuideDisplayMode(), data.element.guideInfo())
        }
        itemView.bind(data.element, data.paymentMethod, paymentViewModel.getElementsForMethod(data.paymentMethod, data.element.id
                ?: ""), data.extraFlag)
        // Both branches set input type and length because recycled views keep the previous field's
        // settings. Only the "eg_ccdc_global_cvv" element is numeric and capped at 4 characters.
        if (data.element.id == "eg_ccdc_global_cvv") {
            itemView.inputView.setInputType(InputType.TYPE_CLASS_NUMBER)
            itemView.inputView.setMaxLength(4)
        } else {
            itemView.inputView.setInputType(InputType.TYPE_CLASS_TEXT)
            itemView.inputView.setMaxLength(Int.MAX_VALUE)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

}
