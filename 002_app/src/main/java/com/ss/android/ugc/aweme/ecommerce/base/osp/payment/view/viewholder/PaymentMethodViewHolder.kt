/*
 * Binds one payment method row in the payment list onto a PaymentMethodView. onBind pulls settings
 * from three places: the bound PaymentItemWrapper, the shared PaymentViewModel, and the parent's
 * enterParams. It also wires the view's callbacks back to the view model, for fetching bind URLs
 * and removing a bound method. The checked statement is applied once during bind and again on
 * every checked event, both times with the same methodArgs.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.graphics.Color
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.payment.view.PaymentMethodView
import app.ui.DensityUtils
import app.ui.PaymentArgsReader
import app.ui.PaymentEntryChecker
import app.ui.PaymentItemWrapper
import app.ui.PaymentMethodFilter
import app.ui.PaymentSettingsProviderImpl
import app.ui.RemoveBindCallback
import app.ui.StringUtils
import app.ui.ViewCallback
import app.ui.shouldShowFindSummary
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import constants.ListConstants
import naming.NamedView

internal class PaymentMethodViewHolder(
    parent: ViewGroup,
    private val parentState: ViewCallback,
    private val lifecycleOwner: LifecycleOwner,
) :
    ECJediViewHolder<PaymentItemWrapper>(
        PaymentMethodView(parent.context),
    ),
    NamedView {

    override fun getViewName(): String = "PaymentMethodViewHolder"

    /**
     * Resolved lazily as an anchored view model, so every holder that declares it this way reads
     * and writes the same payment state.
     */
    val paymentViewModel: PaymentViewModel by lazyViewModelAnchor(PaymentViewModel::class)

    override fun onBind(data: PaymentItemWrapper) {
        // Read once per bind and captured by both checked-statement paths below, so both see the
        // same args.
        val methodArgs = PaymentArgsReader.read(this, "payment_method") as ListConstants
        // Only the horizontal padding is forced to 16dp; top and bottom keep whatever the view
        // already has.
        itemView.setPadding(DensityUtils.dp2px(16), itemView.paddingTop, DensityUtils.dp2px(16), itemView.paddingBottom)
        (itemView as PaymentMethodView).apply {
            // Only the dark theme touches the background; otherwise the view keeps the background
            // it already has.
            if (parentState.enterParams.isDarkTheme) {
                setBackgroundColor(Color.TRANSPARENT)
            }

            val wrapper = data

            setItemVO(wrapper)

            setUseCcdcRadio(paymentViewModel.hasCachedParams())

            // Tips stay visible if any one of these holds: custom tips exist, the tip asks to show
            // its description by default, or the filter reports this method as hidden.
            setAlwaysShowPaymentTips(
                wrapper.paymentMethod.run {
                    customTips != null || paymentTip?.showDescriptionDefault == true || PaymentMethodFilter.instance.isHidden(this)
                },
            )

            setPaymentLogger(paymentViewModel.pageOptions)

            // The style comes from the parent's payment data, keyed by its styleKey, and is null
            // when there is no payment data.
            val renderStyle: ButtonStyle? =
                parentState.enterParams.paymentData?.buildStyle(parentState.enterParams.styleKey)
            setStyle(renderStyle)

            // Promotion hiding needs all five checks to pass. Failing any one leaves the setter
            // uncalled, so this bind never sets it back to false.
            if (wrapper.paymentMethod.isInstallmentMethod() &&
                wrapper.paymentMethod.installmentInfo != null &&
                wrapper.paymentMethod.shouldShowFindSummary() &&
                PaymentEntryChecker.isAnchorCombinePayment(paymentViewModel.enterParams) &&
                PaymentSettingsProviderImpl.current().hidePaymentMethodPromotionTag
            ) {
                setShouldHidePromotion(true)
            }
            setRecommendPaymentConfirm(paymentViewModel.enterParams?.recommendPaymentConfirm == true)

            setPaymentViewModel(paymentViewModel)
            setPaymentMethod(wrapper.paymentMethod)
            setHideRadio(wrapper.hideRadio)
            setUseDefaultRadio(wrapper.useDefaultRadio)
            // User-triggered fetches pass the method's own id as the third argument. The prefetch
            // below passes true and null instead.
            setGetBindUrl { payment, isVerify -> paymentViewModel.fetchBindUrl(payment, isVerify, payment.id) }
            setRemoveBindMethod(RemoveBindCallback(paymentViewModel))
            setTrackParams(paymentViewModel.extraParams)
            setPaySource(parentState.enterParams.paySource)
            setSaleRegion(parentState.enterParams.paymentData?.saleRegion)

            // The same lambda serves every checked event, so a later check re-applies the
            // statement with the wrapper and args from this bind.
            val onCheckApplied = { setCheckedStatement(wrapper, this, methodArgs) }
            setOnCheckedListener { onCheckApplied() }

            setOnPromotionClickListener { promotion, isDefault ->
            }

            setOnServiceFeePromotionClickListener { promotion, isDefault ->
            }

            setOnBonusPromotionClickListener { promotion, isDefault ->
            }

            setOnInterestingFeePromotionClickListener { promotion, isDefault ->
            }

            // Applies the checked statement right away, so the row matches the current state
            // before any user action.
            withState(paymentViewModel) {
                setCheckedStatement(wrapper, this, methodArgs)
            }

            val bindInfo = wrapper.paymentMethod.bindInfo
            // A prefetch runs only when all three hold: the button text is non-empty, there is no
            // schema, and needPrefetchActivateUrl is true.
            if (StringUtils.isNotEmpty(bindInfo?.buttonText)) {
                if (bindInfo?.schema.isNullOrEmpty()) {
                    if (bindInfo?.needPrefetchActivateUrl == true) {
                        paymentViewModel.fetchBindUrl(wrapper.paymentMethod, true, null)
                    }
                }
            }

            // Adds 12dp to the container's top and bottom but sets its left and right to zero.
            if (data.needsExtraPadding) {
                paymentViewContainerFromXml.setPadding(0, DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12))
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
