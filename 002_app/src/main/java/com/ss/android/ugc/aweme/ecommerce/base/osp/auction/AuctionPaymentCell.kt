package com.ss.android.ugc.aweme.ecommerce.base.osp.auction

import lambdas.LazyCreator
import lambdas.PropertyGetter
import lambdas.RunnableLambda
import app.ui.ActionButton2
import ui.AttrResolver
import app.ui.BundleItemKindA
import ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.EventTracker18
import ui.GlobalVMScope
import app.ui.ImageLoader18
import ui.LazyFactory
import app.ui.ListItem2
import ui.SharedVMScope
import app.ui.StringUtils4
import app.ui.ViewHider
import app.ui.ViewPoster
import ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import ecommerce.clicklisteners.ClickHandler2
import ecommerce.clicklisteners.ViewClickDispatcher
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import online.lihon.tiktok.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class AuctionPaymentCell() : ECPowerCell() {

    private val viewModelLazy: AssemVMLazy<AuctionAddressPayVM>

    // Builds the view model lazy according to the cell's VM scope
    init {
        val scope: Any = DefaultVMScope.INSTANCE
        val vmClass = AuctionAddressPayVM::class
        val keyProducer = AwS543S0100000_40_I1(vmClass, 321)
        val initializer = AFwS220S0000000_40_I1.`get$arr$`(87)
        viewModelLazy = if (scope == SharedVMScope.INSTANCE) {
            AssemVMLazy(
                AwS543S0100000_40_I1(vmClass, 310), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(105),
                AwS543S0100000_40_I1(this, 313), AwS543S0100000_40_I1(this, 315),
                PropertyGetter(this, 84), initializer, AwS543S0100000_40_I1(this, 317), null,
                AwS543S0100000_40_I1(this, 318)
            )
        } else if (scope is CustomVMScope) {
            val ownerProducer = AwS543S0100000_40_I1(this, 314)
            val scopedLazy = LazyFactory.create(LazyCreator(scope, ownerProducer, 10))
            AssemVMLazy(
                AwS543S0100000_40_I1(vmClass, 316), keyProducer, DefaultViewModelFactory(),
                PropertyGetter(scopedLazy, 85), PropertyGetter(scopedLazy, 86),
                PropertyGetter(this, 83), initializer, PropertyGetter(scopedLazy, 87),
                PropertyGetter(scopedLazy, 88), PropertyGetter(scopedLazy, 89)
            )
        } else if (scope == DefaultVMScope.INSTANCE) {
            AssemVMLazy(
                AwS543S0100000_40_I1(vmClass, 320), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(106),
                AwS543S0100000_40_I1(this, 322), AwS543S0100000_40_I1(this, 323),
                PropertyGetter(this, 82), initializer, AwS543S0100000_40_I1(this, 294), null,
                AwS543S0100000_40_I1(this, 296)
            )
        } else {
            if (scope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                AwS543S0100000_40_I1(vmClass, 298), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(104),
                AwS543S0100000_40_I1(this, 301), AwS543S0100000_40_I1(this, 303),
                AwS543S0100000_40_I1(this, 306), initializer, null, null,
                AwS543S0100000_40_I1(this, 308)
            )
        }
    }

    private val iconLayoutLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 297))
    private val subtitleViewLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 300))
    private val paymentMethodRowLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 295))
    private val actionButtonLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 299))
    private val titleViewLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 302))
    private val paymentIconLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 305))
    private val paymentMethodContainerLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 304))
    private val paymentMethodNameLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 307))
    private val alternateTitleViewLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 319))
    private val tipsViewLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 312))
    private val tipsContainerLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 311))
    private val tipsDividerLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 309))

    val iconLayout: LinearLayout
        get() = iconLayoutLazy.value as LinearLayout
    private val subtitleView: TextView
        get() = subtitleViewLazy.value as TextView
    private val paymentMethodRow: View
        get() = paymentMethodRowLazy.value as View
    val actionButton: ActionButton2
        get() = actionButtonLazy.value as ActionButton2
    private val titleView: TextView
        get() = titleViewLazy.value as TextView
    private val paymentIcon: SmartImageView
        get() = paymentIconLazy.value as SmartImageView
    private val paymentMethodContainer: View
        get() = paymentMethodContainerLazy.value as View
    private val paymentMethodName: TextView
        get() = paymentMethodNameLazy.value as TextView
    private val alternateTitleView: TextView
        get() = alternateTitleViewLazy.value as TextView
    private val tipsView: TextView
        get() = tipsViewLazy.value as TextView
    private val tipsContainer: View
        get() = tipsContainerLazy.value as View
    private val tipsDivider: View
        get() = tipsDividerLazy.value as View

    override fun getLayoutId(): Int = R.layout.b2d

    override fun onBindItemView(item: ListItem2) {
        val kindB = item as BundleItemKindA
        // Title
        titleView.text = (getItem() as BundleItemKindA?)?.title

        // Tips
        ViewHider.bindText(tipsView, (getItem() as BundleItemKindA?)?.titleTips?.tips, true)

        // Tips visibility
        val currentItem = getItem() as BundleItemKindA?
        val tips = currentItem?.titleTips?.tips
        if (tips != null && StringUtils4.isNotBlank(tips)) {
            ViewVisibility.setVisibility(View.VISIBLE, tipsDivider)
            ViewVisibility.setVisibility(View.VISIBLE, tipsContainer)
            ViewUtils.bindClickListener(ViewClickDispatcher(this, 52), tipsContainer)
        } else {
            ViewHider.hide(tipsDivider)
            ViewHider.hide(tipsContainer)
        }

        // Payment section
        val payment = kindB.paymentInfo
        if (payment == null || !viewModel.hasStoredPayment) {
            // No saved payment: show the add button
            ViewHider.hide(paymentMethodContainer)
            ViewHider.bindText(alternateTitleView, currentItem?.noPaymentText, true)

            val actionFlag = currentItem?.actionFlag
            if (actionFlag != null && CastIntegerProtector.parseInt(actionFlag) != 0) {
                actionButton.setButtonVariant(1)
                ViewHider.bindText(actionButton, currentItem?.buttonText?.value, true)
                ViewUtils.bindClickListener(ViewClickDispatcher(this, 53), actionButton)
            } else {
                // Default action
                actionButton.setButtonVariant(0)
                ViewHider.bindText(actionButton, currentItem?.buttonText?.value, true)
                ViewUtils.bindClickListener(ClickHandler2(this, itemView, 34), actionButton)
            }

            // "add" button tracking
            val trackingContext = HashMap<String, Any?>()
            trackingContext["page_name"] = "live_auction_info_needed"
            trackingContext["button_name"] = "add"
            trackingContext["button_type"] = "payment_method"
            viewModel.trackParams?.let { trackingContext.putAll(it) }
            EventTracker18.logEvent("livesdk_tiktokec_button_show", trackingContext)
        } else {
            // Has saved payment: show payment method
            ViewHider.hide(alternateTitleView)
            ViewHider.hide(actionButton)
            ViewVisibility.setVisibility(View.VISIBLE, paymentMethodContainer)
            ViewHider.bindText(paymentMethodName, payment.paymentMethod?.displayName, true)
            ViewVisibility.setVisibility(View.VISIBLE, paymentMethodRow)

            // Load payment icon
            payment.paymentMethod?.iconUrl?.let { iconUrl ->
                val request = ImageLoader18.newRequest(iconUrl)
                request.placeholderColor(AttrResolver.resolveColor(R.attr.bv, itemView.context))
                request.into(paymentIcon)
                ViewUtils.loadImage(request)
            }

            // "arrow" button tracking
            val trackingContext = HashMap<String, Any?>()
            trackingContext["page_name"] = "live_auction_info_needed"
            trackingContext["button_name"] = "arrow"
            trackingContext["button_type"] = "payment_method"
            viewModel.trackParams?.let { trackingContext.putAll(it) }
            EventTracker18.logEvent("livesdk_tiktokec_button_show", trackingContext)

            // Subtitle with sub-icons
            val subtitle = (getItem() as BundleItemKindA?)?.paymentSubtitle
            if (subtitle != null && subtitle.isNotEmpty()) {
                ViewHider.bindText(subtitleView, subtitle, true)
                (getItem() as BundleItemKindA?)?.paymentInfo?.paymentMethod?.subIconUrls?.let { subIcons ->
                    ViewUtils.clearChildren(iconLayout)
                    if (subIcons.isEmpty()) {
                        ViewHider.hide(iconLayout)
                    } else {
                        ViewVisibility.setVisibility(View.VISIBLE, iconLayout)
                        val layout = iconLayout
                        ViewPoster.post(layout, RunnableLambda(layout, this, subIcons, 15))
                    }
                }
            } else {
                ViewHider.hide(subtitleView)
                ViewHider.hide(iconLayout)
            }

            // Payment method container click
            ViewUtils.bindClickListener(
                ClickHandler2(this, itemView, 33),
                paymentMethodContainer
            )
        }
    }

    val viewModel: AuctionAddressPayVM
        get() = viewModelLazy.value
}
