/*
 * Builds the bank list or the installment list for a card installment sheet and keeps its confirm
 * buttons in step with the view model. On view creation it copies the host's arguments into
 * BankInstallmentViewModel and fills the view model's state with list items chosen by the display
 * type. It then sets up the recycler view, the continue button and, for direct checkout, a bottom
 * widget whose taps are forwarded to the continue button. Three state subscriptions push items
 * into the list, mirror confirmEnabled onto both buttons and scroll to the requested position.
 * Views are found once through LJJIZ() and cached in the fields.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci

import X.AssemEventBinder
import X.AssemLazyConfig
import X.AssemLazyValue
import X.AssemScopes
import X.AssemViewModelFactory
import X.BankInstallmentArgs
import X.BankItem
import X.BulletinRecyclerView
import X.ButtonView
import X.CardInputTracker
import X.CashierDisplayMapper
import X.CashierDisplayType
import X.DefaultViewModelScope
import X.DefaultViewModelTrigger
import X.DividerDecoration
import X.InstallmentEntry
import X.InstallmentListState
import X.InstallmentOption
import X.PaymentEntryChecker
import X.TextHeaderItem
import X.ViewHooks
import X.ViewVisibility
import Y.ScrollDispatcher
import android.view.View
import android.widget.FrameLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.BankViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.InstallmentInfosViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.DirectCheckoutBottomWidget
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings
import online.lihon.tiktok.R

class BankInstallmentAssem : UIContentAssem() {

    @JvmField
    var recyclerView: BulletinRecyclerView? = null

    @JvmField
    var continueButton: ButtonView? = null

    @JvmField
    var bottomWidget: DirectCheckoutBottomWidget? = null

    @JvmField
    var container: FrameLayout? = null

    /**
     * Resolves the BankInstallmentArgs lazily; the fragment's AssemLoader.loadAssems lambda builds
     * them, and getArgs reads them through this value.
     */
    @JvmField
    val argsValue = AssemLazyValue<BankInstallmentArgs>(
        checkSupervisorPrepared(),
        AssemLazyConfig(this, BankInstallmentArgs::class.java, null)
    )

    /**
     * The delegate gets the view model from AssemViewModelFactory, keyed by this assem and the
     * view model class.
     */
    val viewModel: BankInstallmentViewModel by run {
        val viewModelClass = BankInstallmentViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            DefaultViewModelScope,
            DefaultViewModelTrigger,
            { viewModelClass.java.name },
            { this },
            null,
            true
        )
    }

    @JvmField
    val keys: MutableSet<String> = LinkedHashSet()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Copied before any state is built, so confirmSelection and the other view model methods
        // can reach the checkout state, the enter params and the callback.
        viewModel.checkoutState = getArgs().checkoutState
        viewModel.enterParams = getArgs().enterParams
        viewModel.callback = getArgs().callback

        when (getArgs().displayType) {
            CashierDisplayType.BANK_LIST -> {
                val model = viewModel
                val method = getArgs().paymentMethod
                val selectedKey = getArgs().selectedKey
                if (method != null) {
                    // When the state already holds a selection, the bank list is not rebuilt from
                    // the arguments.
                    val selected = model.state.selected
                    if (selected != null) {
                        model.setState { copy(selected = selected) }
                    } else {
                        // One entry per bank; remembers which sub payment methods offer that bank.
                        val distinctHit: HashSet<String?> = LinkedHashSet()
                        val resultItems = ArrayList<InstallmentInfo>()
                        val installmentKeys = LinkedHashMap<String?, MutableSet<String?>>()

                        // Walks the installment info of every sub payment method, and the first
                        // plan seen for each bank code wins. For example, two sub methods that
                        // both list bank code "A" give one item, taken from the first of them. A
                        // null bank code is also counted once, because the set accepts null.
                        method.subPaymentMethods?.forEach { methodDetail ->
                            methodDetail.installmentInfoList?.forEach { planInfo ->
                                if (!distinctHit.contains(planInfo.bankCode)) {
                                    distinctHit.add(planInfo.bankCode)
                                    resultItems.add(planInfo)
                                    val methodIds = installmentKeys[planInfo.bankCode] ?: LinkedHashSet()
                                    methodIds.add(methodDetail.id)
                                    installmentKeys[planInfo.bankCode] = methodIds
                                }
                            }
                        }

                        // The state changes only when at least one bank was found; with no banks
                        // the existing items stay as they are.
                        if (resultItems.isNotEmpty()) {
                            model.setState {
                                copy(
                                    items = resultItems,
                                    paymentMethod = method,
                                    selectedKey = selectedKey,
                                    bankMethodIds = installmentKeys
                                )
                            }
                        }
                    }
                }
            }

            CashierDisplayType.INSTALLMENT_LIST -> {
                val model = viewModel
                val method = getArgs().paymentMethod
                val paymentInfo = getArgs().enterParams?.paymentInfo
                val selectedPlan = getArgs().selectedPlan
                val recommendedTenure = getArgs().recommendedTenure
                if (method != null) {
                    model.paymentMethod = method
                    model.paymentInfo = paymentInfo
                    val items = ArrayList<Any>()
                    // An explicit installmentInfo wins over the first entry of the list. If
                    // neither exists, items stays empty and the list is cleared below.
                    val installmentInfo = method.installmentInfo ?: method.installmentInfoList?.firstOrNull()
                    if (installmentInfo != null) {
                        val iconUrl = method.iconUrl ?: ""
                        val option = InstallmentOption(
                            iconUrl,
                            iconUrl,
                            method.secondType ?: "",
                            method.displayName ?: "",
                            installmentInfo,
                            method
                        )
                        // Tells whether the configured cashier display type matches this method's
                        // id, which affects both the bank row and whether a passed plan is
                        // restored.
                        val cashierDisplayType = model.enterParams?.paymentData?.cciCashierDisplayType
                        val matchesDisplayType =
                            CashierDisplayMapper.matchesDisplayType(cashierDisplayType, model.paymentMethod?.id)
                        // The full layout applies only when the entry is not installment-only and
                        // the method is not a direct installment; otherwise the list holds just
                        // the installment entry.
                        if (model.enterParams?.isInstallmentOnly != true &&
                            model.paymentMethod?.isDirectInstallment() != true
                        ) {
                            // A method that shows a disclaimer gets a text header instead of a
                            // bank row. The bank row appears only when PaymentEntryChecker does
                            // not apply and the display type does not match.
                            if (model.paymentMethod?.showsInstallmentDisclaimer() == true) {
                                installmentInfo.installmentDisclaimer?.let { items.add(TextHeaderItem(it)) }
                            } else if (!PaymentEntryChecker.isApplicable(model.enterParams) && !matchesDisplayType) {
                                items.add(BankItem(option, 0, false, false))
                            }
                            items.add(InstallmentEntry(installmentInfo, option))
                            if ((model.paymentMethod?.isDirectInstallment() == true || matchesDisplayType) &&
                                selectedPlan != null
                            ) {
                                option.selectedPlan = selectedPlan
                            }
                            // Preselect the recommended tenure when the duo button experiment is on.
                            if (EcomOspInstallmentRecomendDuoButtonSettings.getConfig().enableDuoButton &&
                                recommendedTenure != null
                            ) {
                                installmentInfo.installmentPlans
                                    ?.firstOrNull { it.tenure == recommendedTenure }
                                    ?.let { option.selectedPlan = it }
                            }
                        } else {
                            items.add(InstallmentEntry(installmentInfo, option))
                        }
                    }
                    // Always replaces the items, even with an empty list.
                    model.setState { copy(items = items) }
                }
            }

            else -> {}
        }

        if (recyclerView == null) {
            recyclerView = LJJIZ()?.findViewById(R.id.hbj)
        }

        // The non-null assertion throws if the list view was not found in the layout.
        recyclerView!!.apply {
            addOnScrollListener(ScrollDispatcher(this@BankInstallmentAssem))
            addItemDecoration(DividerDecoration(-1))
            setLifecycleOwner(this@BankInstallmentAssem)
            registerViewHolders(
                PlaceViewHolder::class.java,
                BankViewHolder::class.java,
                InstallmentInfosViewHolder::class.java,
                TextHeaderViewHolder::class.java
            )
        }

        // The same event name goes to the show log and to confirmSelection, so direct checkout
        // reports "pay_now" in both places.
        var eventName = "continue"
        if (getArgs().enterParams?.isDirectCheckout == true) {
            eventName = "pay_now"
        }
        CardInputTracker.logButtonShow(eventName, null, null)
        ViewHooks.setOnClickListener(
            View.OnClickListener { viewModel.confirmSelection(eventName) },
            getContinueButton()
        )

        // In direct checkout the hidden continue button remains the only click path. The
        // place-order button and the widget's bind callback both call performClick on it, so
        // confirmSelection runs in one place. The enabled state is copied at first and defaults to
        // true when there is no continue button.
        if (getArgs().enterParams?.isDirectCheckout == true) {
            getBottomWidget()?.let { ViewVisibility.show(it) }
            getContinueButton()?.let { ViewVisibility.hide(it) }
            getBottomWidget()?.placeOrderButton?.let {
                ViewHooks.setOnClickListener(View.OnClickListener { getContinueButton()?.performClick() }, it)
            }
            getBottomWidget()?.placeOrderButton?.isEnabled = getContinueButton()?.isEnabled ?: true
            getBottomWidget()?.let { widget ->
                DirectCheckoutBottomWidget.bind(
                    widget,
                    getArgs().enterParams?.buttonText,
                    getArgs().enterParams?.buttonInfo,
                    getArgs().paymentMethod,
                    getArgs().enterParams?.summary?.total?.getPriceStr(),
                    getArgs().enterParams?.summary?.totalDiscountBenefitText
                ) { getContinueButton()?.performClick() }
            }
        }

        AssemEventBinder.subscribe(this, viewModel, InstallmentListState::items) { items ->
            recyclerView?.setItems(items)
        }
        val model = viewModel
        // Watches both selected and confirmEnabled but uses only the enabled flag, applying it to
        // the continue button and the place-order button together. The scope depends on whether
        // the view model is used in a reused scene.
        selectSubscribe(
            model,
            InstallmentListState::selected,
            InstallmentListState::confirmEnabled,
            AssemScopes.forScene(model.usedInReusedScene),
            null
        ) { _, enabled ->
            getContinueButton()?.isEnabled = enabled
            getBottomWidget()?.placeOrderButton?.isEnabled = enabled
        }
        AssemEventBinder.subscribe(this, viewModel, InstallmentListState::scrollPosition) { position ->
            recyclerView?.scrollToPosition(position)
        }
    }

    /**
     * Looks the button up on first use and caches it; it returns null while no root view is
     * available.
     */
    fun getContinueButton(): ButtonView? {
        if (null == continueButton) {
            continueButton = LJJIZ()?.findViewById(R.id.csa)
        }
        return continueButton
    }

    fun getBottomWidget(): DirectCheckoutBottomWidget? {
        if (null == bottomWidget) {
            bottomWidget = LJJIZ()?.findViewById(R.id.g6u)
        }
        return bottomWidget
    }

    fun getArgs(): BankInstallmentArgs = argsValue.getValue()
}
