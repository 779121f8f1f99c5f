/*
 * Builds and drives the main cashier screen: a plan list in a RecyclerView, plus a footer with the
 * total price block and the pay button. onViewCreated first wires the list. It then picks the
 * continue layout (footer hidden) or the pay layout (footer, total, icon strip, a debounced pay
 * click and a tracking event). Next it subscribes to view model state fields, and last it copies
 * the entry params into the view model and starts auto-selection. Each view is looked up on first
 * use and cached in a nullable field once found. updatePayButton and setButtonText share
 * pendingCheckText, so the icon url that is loading decides when the button text comes back.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier

import X.AssemFragmentUtils
import X.AssemStateSubscriber
import X.AssemViewModels
import X.CashierAction
import X.CashierButton
import X.CashierCallbacks
import X.CashierEnterState
import X.CashierPlanAdapter
import X.CashierScene
import X.CashierTrackParams
import X.CashierTrackers
import X.ChannelBindType
import X.CommitState
import X.DefaultViewModelScope
import X.HierarchyDataLazy
import X.HierarchyDataProvider
import X.ImageLoader
import X.PayClickListener
import X.PayIconLoadListener
import X.PayIconResolver
import X.PaymentCommitData
import X.StringChecks
import X.ThemeUtils
import X.TokoLogoDrawable
import X.ViewHelper
import X.ViewModelStoreTypes
import X.ViewVisibility

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment

import online.lihon.tiktok.R

/**
 * Main cashier page: plan list, total price block and the pay button.
 */
internal class CashierAssem : UIContentAssem() {

    /**
     * The view model is resolved through AssemViewModels, with the class's Java name supplied as
     * its key.
     */
    val viewModel: CashierViewModel by CashierViewModel::class.let { viewModelClass ->
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, viewModelClass),
            DefaultViewModelScope,
            ViewModelStoreTypes.DEFAULT,
            { viewModelClass.java.name },
            { this },
            null,
            true
        )
    }

    /**
     * Every read of cashierState goes through stateLazy.value; the entry params and orderId used
     * across this class all come from it.
     */
    private val stateLazy = HierarchyDataLazy(checkSupervisorPrepared(), HierarchyDataProvider(this, CashierEnterState::class.java, null))
    internal val cashierState: CashierEnterState get() = stateLazy.value

    /**
     * Being a Kotlin lazy, this reads viewModel.commitData only on first access, so a read before
     * onViewCreated assigns commitData keeps that earlier value.
     */
    val commitDataLazy = lazy { viewModel.commitData }

    // ------------------------------------------------------------------
    // View references
    // ------------------------------------------------------------------

    private var recyclerView: RecyclerView? = null
    /**
     * Each view field stays null until its first lookup, which follows the pattern field ?:
     * contentView()?.findViewById(id).also { field = it }.
     */
    private var footerView: View? = null
    private var payButton: CashierButton? = null
    private var totalDivider: View? = null
    private var totalContainer: ConstraintLayout? = null
    private var totalTitleView: TuxTextView? = null
    private var totalPriceView: TuxTextView? = null
    private var discountView: TuxTextView? = null
    private var iconContainer: LinearLayout? = null
    private var iconView: AppCompatImageView? = null

    // ------------------------------------------------------------------
    // RecyclerView adapter
    // ------------------------------------------------------------------

    private var adapter: CashierPlanAdapter? = null

    override fun onViewCreated(view: View) {
        // The adapter is built only when a context exists; otherwise it stays null, and the later
        // notifyDataSetChanged calls are skipped by the safe call.
        context?.let { ctx ->
            adapter = CashierPlanAdapter(viewModel, AssemFragmentUtils.findFragment(this) as? CashierFragment)
            val currentRecyclerView = recyclerView ?: contentView()?.findViewById<RecyclerView>(R.id.u28)
                .also { recyclerView = it }
            currentRecyclerView?.apply {
                layoutManager = LinearLayoutManager(ctx)
                adapter = this@CashierAssem.adapter
                // With no item animator, the full refreshes from forceRefreshPlans and
                // surfaceUpdatedByIntercept redraw rows without change animations.
                itemAnimator = null
            }
        }

        val earlyParams = cashierState.enterParams
        // Both conditions are needed: actionType CONTINUE with showFooter false takes the else
        // branch, so the footer, total and pay button are still shown.
        val isContinue =
            earlyParams?.cardInfo?.actionType == CashierAction.CONTINUE && earlyParams.displayConfig.showFooter
        if (isContinue) {
            val fv = footerView ?: contentView()?.findViewById<View?>(R.id.chc).also { footerView = it }
            ViewVisibility.hide(fv)
            val rv = recyclerView ?: contentView()?.findViewById<RecyclerView>(R.id.u28).also { recyclerView = it }
            // The bottom padding drops to 0 because the footer is hidden; rv!! throws if the list
            // view cannot be found.
            rv!!.setPadding(
                rv.paddingLeft, rv.paddingTop,
                rv.paddingRight, 0
            )
        } else {
            val fv = footerView ?: contentView()?.findViewById<View?>(R.id.chc).also { footerView = it }
            ViewVisibility.show(fv)
            updateTotalPrice()
            val channelInfo = earlyParams?.paymentData?.channelInfo
            // Only the TOKO bind type shows the icon strip with a TokoLogoDrawable; any other bind
            // type, or missing channel info, hides it.
            if (channelInfo?.bindType == ChannelBindType.TOKO) {
                val container = iconContainer ?: contentView()?.findViewById<LinearLayout?>(R.id.zc3).also { iconContainer = it }
                ViewVisibility.show(container)
                val iv = iconView ?: contentView()?.findViewById<AppCompatImageView?>(R.id.zc5).also { iconView = it }
                iv!!.setImageDrawable(TokoLogoDrawable())
            } else {
                val container = iconContainer ?: contentView()?.findViewById<LinearLayout?>(R.id.zc3).also { iconContainer = it }
                ViewVisibility.hide(container)
            }

            updatePayButton()
            val orderIdForPay = cashierState.orderId
            // The listener receives the entry params and orderId as read at this moment, and the
            // click is debounced by ViewHelper.
            ViewHelper.setDebounceClickListener(
                PayClickListener(this@CashierAssem, earlyParams, orderIdForPay),
                payButtonView
            )
            val payEnterParams = earlyParams
            val payRequestId = payEnterParams?.payRequestId
            val tracker = CashierTrackers.createEventTracker(payRequestId)
            // The scene is "pay" only for PAY_NOW; null params or any other action type report
            // "continue".
            val paySceneStr = if (payEnterParams != null) {
                if (payEnterParams.cardInfo?.actionType == CashierAction.PAY_NOW) "pay" else "continue"
            } else "continue"
            // This is null when the hosting fragment is not a PipoCashierBaseFragment, and the
            // null is passed to the tracker as it is.
            val isInstantDialog = (AssemFragmentUtils.findFragment(this) as? PipoCashierBaseFragment)?.isInstantDialog()
            tracker.track(orderIdForPay, paySceneStr, isInstantDialog, CashierTrackParams.current())
        }

        // Each binding reruns one UI refresh when its state field changes; five fields, from
        // submittingPayment to submissionError, all funnel into updatePayButton.
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::submittingPayment, null,
            { _, _ -> updatePayButton() })
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::displayOrderId, null,
            { _, _ -> updatePayButton() })
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::forceRefreshPlans, null,
            { _, _ -> adapter?.notifyDataSetChanged() })
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::initError, null,
            { _, _ -> updatePayButton() })
        // A null scroll index is ignored, so only a concrete position moves the list.
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::scrollToIndex, null,
            { _, position ->
                if (position != null) {
                    recyclerView?.scrollToPosition(position)
                }
            })
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::updateTotal, null,
            { _, _ -> updateTotalPrice() })
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::surfaceUpdatedByIntercept, null,
            { _, _ -> adapter?.notifyDataSetChanged() })
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::updatePayButton, null,
            { _, _ -> updatePayButton() })
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::submissionError, null,
            { _, _ -> updatePayButton() })
        // This subscription only hides the footer; nothing in this class shows it again
        // afterwards.
        AssemStateSubscriber.bindEvent(this@CashierAssem, viewModel, CashierState::updateFooter, null,
            { _, _ ->
                val fv = footerView ?: contentView()?.findViewById<View?>(R.id.chc).also { footerView = it }
                ViewVisibility.hide(fv)
            })

        // The local is a var so that it can be swapped for a copy carrying replacement callbacks
        // before it is stored in the view model.
        var enterParams = cashierState.enterParams
        if (enterParams != null) {
            viewModel.cashierFragment = AssemFragmentUtils.findFragment(this) as? CashierFragment
            val cardInfo = enterParams.cardInfo
            // The replacement applies only to SECOND_PAY with PAY_NOW, and only while no
            // secondPayCallback is set; a provided secondPayCallback leaves the params untouched.
            if (cardInfo?.scene == CashierScene.SECOND_PAY && cardInfo.actionType == CashierAction.PAY_NOW) {
                val callbacks = enterParams.callbacks
                // A second payment needs its own handler; keep every other callback as provided.
                if (callbacks == null || callbacks.secondPayCallback == null) {
                    // Missing callbacks become a default CashierCallbacks. The new set puts a
                    // lambda that calls viewModel.autoSelectOption in its second slot and copies
                    // the five other callbacks over.
                    val baseCallbacks = enterParams.callbacks ?: CashierCallbacks()
                    enterParams = enterParams.copy(
                        callbacks = CashierCallbacks(
                            baseCallbacks.onCancel,
                            { viewModel.autoSelectOption() },
                            baseCallbacks.resultMapper,
                            baseCallbacks.onPaymentDataChanged,
                            baseCallbacks.onPaymentDataSubmitted,
                            baseCallbacks.onMessage
                        )
                    )
                }
            }
            // The order matters: params, payment data and selection ids are stored, and
            // autoSelectDone is reset before autoSelectOption runs at the end with everything in
            // place.
            viewModel.enterParams = enterParams
            val paymentData = enterParams.paymentData
            viewModel.paymentData = paymentData
            // The initial selection comes from cardInfo.planId and cardInfo.title; both are null
            // when cardInfo is absent.
            viewModel.selectedOptionId = enterParams.cardInfo?.planId
            viewModel.selectedOptionType = enterParams.cardInfo?.title
            viewModel.autoSelectDone = false
            // Without payment data, no commit data is created, the state is not updated and no
            // option is auto-selected.
            if (paymentData != null) {
                paymentData.bindTo(viewModel)
                viewModel.commitData = PaymentCommitData(paymentData, CommitState.NEEDED_ELEMENT)
                viewModel.setStateImmediate { copy(paymentData = paymentData) }
                viewModel.autoSelectOption()
            }
        }
    }

    /**
     * The getter caches the button once found, and the !! throws if that id is not in the content
     * view.
     */
    internal val payButtonView: CashierButton
        get() = payButton ?: contentView()?.findViewById<CashierButton>(R.id.cgp).also { payButton = it }!!

    /**
     * Resets the pay button to [title], unless [lastValue] is given and an icon for
     * another url is still pending.
     */
    fun setButtonText(title: Int, lastValue: String?) {
        // A null lastValue always resets the button. Otherwise the reset happens only on a match:
        // with "u1" pending, a call carrying "u1" restores the text, while a call carrying "u0"
        // returns without changes.
        if (lastValue != null && pendingCheckText != lastValue) return
        pendingCheckText = null
        val button = payButtonView
        button.setButtonStartIconDrawable(null)
        button.setText(title)
    }

    internal fun updatePayButton() {
        val enterParams = cashierState.enterParams
        // PAY_NOW and the fallback share one string resource; only CONTINUE uses a different one.
        val title = when (enterParams?.cardInfo?.actionType) {
            CashierAction.PAY_NOW -> 2131859540
            CashierAction.CONTINUE -> 2131859537
            else -> 2131859540
        }
        // The icon path runs only for PAY_NOW, and it prefers the view model's payment data over
        // the data in the entry params.
        if (enterParams?.cardInfo?.actionType == CashierAction.PAY_NOW) {
            val paymentData = viewModel.paymentData ?: enterParams?.paymentData
            if (paymentData != null) {
                val textInfo = paymentData.buildTextInfo(null, null, false).textInfo
                val ctx = context
                if (textInfo != null && ctx != null) {
                    val themeContext = context
                    // Dark mode picks darkText and light mode lightText; a null choice falls
                    // through to the plain reset below.
                    val isDark = themeContext != null && ThemeUtils.isDarkMode(themeContext)
                    val iconText = if (isDark) textInfo.darkText else textInfo.lightText
                    if (iconText != null) {
                        val button = payButtonView
                        button.setStartIconProvider { iconText }

                        val iconUrl = textInfo.iconUrl
                        val darkIconUrl = textInfo.darkIconUrl
                        // The resolver picks one url from the light and dark urls for this
                        // context; a null or empty result means no icon is loaded.
                        val resolvedIconUrl = PayIconResolver.resolve(ctx, iconUrl, darkIconUrl)
                        // The text is blanked while a circle-cropped image loads into the
                        // listener, and the return skips the TOKO and variant handling below.
                        if (!resolvedIconUrl.isNullOrEmpty()) {
                            // The text is restored by the load listener once the icon is ready or failed.
                            pendingCheckText = resolvedIconUrl
                            button.setText("")

                            val request = ImageLoader.load(resolvedIconUrl)
                            request.circleCrop = true
                            request.into(PayIconLoadListener(this, resolvedIconUrl, ctx, title, button))
                            return
                        }
                        // With no icon url, the title comes back at once, and the text-based start
                        // icon provider set above stays on the button.
                        pendingCheckText = null
                        button.setButtonStartIconDrawable(null)
                        button.setText(title)
                        return
                    }
                }
            }
        }

        // This default path is reached for any action other than PAY_NOW, or when payment data,
        // text info, context or icon text is missing.
        pendingCheckText = null
        val button = payButtonView
        button.setButtonStartIconDrawable(null)
        button.setText(title)
        val channelBindType = cashierState.enterParams?.paymentData?.channelInfo?.bindType
        // The TOKO bind type keeps a logo provider (only when a context exists) and returns before
        // the variant reset; other bind types clear the provider and set variant 0.
        if (channelBindType == ChannelBindType.TOKO) {
            if (context != null) {
                button.setStartIconProvider { TokoLogoDrawable() }
            }
            return
        }
        button.setStartIconProvider(null)
        button.setButtonVariant(0)
    }

    /**
     * Holds the url of the icon load in flight; null means no load is pending, so any
     * setButtonText call can reset the button.
     */
    private var pendingCheckText: String? = null

    internal fun updateTotalPrice() {
        // Despite its name, this local holds the entry params; the payment data proper is their
        // paymentData field.
        val paymentData = cashierState.enterParams
        val isPayNow = paymentData?.cardInfo?.actionType == CashierAction.PAY_NOW

        // totalText is a Triple of title, price and discount text, or null when there are no entry
        // params.
        val totalText = if (paymentData == null) null else {
            val rawTextAndIcon = if (paymentData != null) paymentData.paymentData?.getRawTextAndIcon() else null
            val fallbackTitle = if (paymentData == null || rawTextAndIcon == null) null
            else rawTextAndIcon.paymentTotalItemsDesc

            // The pricing plan's summary wins when it is non-empty; for example, an empty
            // totalPaymentPriceDesc falls back to the raw paymentTotalPriceDesc.
            val priceDisplay = paymentData.paymentData?.getPricingPlan()
                ?.paymentDisplaySummary
                ?.totalPaymentPriceDesc
                ?.takeIf { it.isNotEmpty() }
                ?: paymentData.paymentData?.getRawTextAndIcon()?.paymentTotalPriceDesc

            // The discount line uses the same fallback, from discountPaymentPriceDesc to the raw
            // discountAmountDisplayText.
            val discountLine = paymentData.paymentData?.getPricingPlan()
                ?.paymentDisplaySummary
                ?.discountPaymentPriceDesc
                ?.takeIf { it.isNotEmpty() }
                ?: paymentData.paymentData?.getRawTextAndIcon()?.discountAmountDisplayText

            Triple(fallbackTitle, priceDisplay, discountLine)
        }

        // The block is shown only for PAY_NOW and only when both the title and the price have
        // text; a missing discount does not hide it.
        val shouldShowCardTotal = isPayNow && StringChecks.hasText(totalText?.first) && StringChecks.hasText(totalText?.second)
        if (shouldShowCardTotal) {
            val divider = totalDivider ?: contentView()?.findViewById<View?>(R.id.ga_).also { totalDivider = it }
            // 0 and 8 are View.VISIBLE and View.GONE.
            ViewHelper.setVisibility(0, divider)
            val container = totalContainer ?: contentView()?.findViewById<ConstraintLayout?>(R.id.su6).also { totalContainer = it }
            ViewVisibility.show(container)
            val titleView = totalTitleView ?: contentView()?.findViewById<TuxTextView?>(R.id.total_title).also { totalTitleView = it }
            titleView!!.text = totalText?.first
            val priceView = totalPriceView ?: contentView()?.findViewById<TuxTextView?>(R.id.total_price).also { totalPriceView = it }
            priceView!!.text = totalText?.second

            val discountTitle = totalText?.third
            // The discount text is written when present; otherwise the discount view is hidden.
            if (StringChecks.hasText(discountTitle)) {
                val dv = discountView ?: contentView()?.findViewById<TuxTextView?>(R.id.stv).also { discountView = it }
                dv!!.text = discountTitle
            } else {
                val dv = discountView ?: contentView()?.findViewById<TuxTextView?>(R.id.stv).also { discountView = it }
                ViewVisibility.hide(dv)
            }
        } else {
            // When the total is not shown, the divider is set to GONE and the container is hidden.
            val divider = totalDivider ?: contentView()?.findViewById<View?>(R.id.ga_).also { totalDivider = it }
            ViewHelper.setVisibility(8, divider)
            val container = totalContainer ?: contentView()?.findViewById<ConstraintLayout?>(R.id.su6).also { totalContainer = it }
            ViewVisibility.hide(container)
        }
    }
}
