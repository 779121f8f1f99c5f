/*
 * Drives the ATM card entry page: onViewCreated sets up the pay button and a two-column list with
 * its own forward-focus jump, builds the list items from the payment method's element DTOs through
 * ATMCardViewModel, routes state selectors to view model handlers, and seeds the view model with
 * the entry params and the starting save-card choice. All page state lives in the one view model;
 * the assem only forwards clicks, focus and state changes to it. The activity binder is bound in
 * onResume and at the end of onViewCreated, and unbound in onPause and onStop. onStop also reports
 * a stay event unless a flag skips it.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ATMCardItem
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.AssemViewModelFactory
import app.ui.BulletinRecyclerView
import app.ui.CCDCParams
import app.ui.CashierHolder
import app.ui.ContextUtils
import app.ui.DateSelector
import app.ui.DefaultArgumentsAcceptor
import app.ui.DividerDecoration
import app.ui.EditItemHolder
import app.ui.EventTracker19
import app.ui.FlagHolder10
import app.ui.FocusHelper
import app.ui.FocusJumpSetting
import app.ui.FullSpanLookup
import app.ui.InstallmentPlanResolver
import app.ui.InterestInfoSelector
import app.ui.LazyValue3
import app.ui.ListItem2
import app.ui.OpenInterestSelector
import app.ui.PageCloseSelector
import app.ui.PaymentLogger
import app.ui.SaveCardCheckSelector
import app.ui.SaveCardPciSelector
import app.ui.SaveCardSwitchSelector
import app.ui.StateProviderFactory
import app.ui.SubscribeHelper
import app.ui.ViewChildIterable
import app.ui.ViewModelHosts
import app.ui.ViewModelScope
import app.ui.ViewUtils
import app.ui.subscribe
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMCCDCNormalViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMCardViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMDateViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.ATMSaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.NormalTextInputHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder.SupportIconsHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.SaveCardPCIViewHolder
import online.lihon.tiktok.R

public class ATMCardAssem : UIContentAssem() {
    /**
     * Created lazily by AssemViewModelFactory against the store owner it resolves for this assem.
     * Every handler and subscription below reads and writes this one instance.
     */
    val viewModel: ATMCardViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.resolveStoreOwner(this, ATMCardViewModel::class),
        ViewModelScope,
        ViewModelHosts.DEFAULT,
        { ATMCardViewModel::class.java.name },
        DefaultArgumentsAcceptor,
        null,
        true,
    )
    /**
     * Cached pay button. It stays null until it is first found by id in contentView, and later
     * lookups reuse it.
     */
    var payButton: ActionButton2? = null
    /**
     * Cached list view, filled the same lazy way. The focus-search override reads it as well.
     */
    var recyclerView: BulletinRecyclerView? = null
    /**
     * Supplies the CCDCParams that onViewCreated reads: the payment method, the entry params and
     * the arguments.
     */
    val paramsLazy: LazyValue3<CCDCParams> =
        LazyValue3(checkSupervisorPrepared(), StateProviderFactory(this, CCDCParams::class.java, null))
    var buttonView: View? = null
    /**
     * Forwards activation events from the host activity to viewModel.handleActivate, but only
     * while it is bound.
     */
    val activityBinder = ActivityBinder()

    /**
     * Gives a value only when the parent is a CCDCAddCardHalfFragment; any other parent gives
     * null.
     */
    val halfFragment: CCDCAddCardHalfFragment?
        get() = parent as? CCDCAddCardHalfFragment

    /**
     * Unbinding on pause stops activity callbacks while the page is in the background. onResume
     * binds again.
     */
    override fun onPause() {
        super.onPause()
        (context?.let { ContextUtils.findActivity(it) })?.let { activityBinder.unbind(it) }
    }

    /**
     * The callback is set before bind, so the activity forwards to this assem's view model from
     * the first event.
     */
    override fun onResume() {
        super.onResume()
        (context?.let { ContextUtils.findActivity(it) })?.let { activity ->
            activityBinder.callback = { viewModel.handleActivate(it) }
            activityBinder.bind(activity)
        }
    }

    override fun onStop() {
        super.onStop()
        // Report how long the page stayed open together with the filled-in fields
        if (!FlagHolder10.skipStayEvent) {
            val paramNames = viewModel.state.items.filterIsInstance<ATMCardItem>().map { item ->
                if (item.elementDTO.id != null) {
                    item.collectInput()
                    throw NullPointerException()
                }
                EventTracker19.paramKeyOf(item.elementDTO.paramName)
            }
            // The first value is always true here and is passed to logStay as its flag.
            val inputResult = Pair(true, paramNames)
            val duration = EventTracker19.getDuration("stay_duration")
            val enabled = viewModel.getLogParams().enabled
            val source = viewModel.getLogParams().source.toString()
            val count = viewModel.getLogParams().count
            val joinedParams = inputResult.second.joinToString(",")
            val first = inputResult.first
            EventTracker19.logStay(duration, enabled, source, count, joinedParams, first, null)
        }
        (context?.let { ContextUtils.findActivity(it) })?.let { activityBinder.unbind(it) }
    }

    override fun onViewCreated(view: View) {
        PaymentLogger.log("ATMCardAssem initViews")
        (payButton ?: contentView?.findViewById<ActionButton2>(R.id.cqo).also { payButton = it })!!.isEnabled = true
        (recyclerView ?: contentView?.findViewById<BulletinRecyclerView>(R.id.rd8).also { recyclerView = it })!!.apply {
            val layoutManager = object : GridLayoutManager(context, 2) {
                // On forward focus, jump to the first empty input after the focused child, else to the last input
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    this@ATMCardAssem.viewModel
                    // The list is looked up again here because the cached field may still be null
                    // when focus search runs.
                    val rv = this@ATMCardAssem.recyclerView
                        ?: this@ATMCardAssem.contentView?.findViewById<BulletinRecyclerView>(R.id.rd8)
                            .also { this@ATMCardAssem.recyclerView = it }
                    var target: View? = null
                    // Only forward focus moves are redirected, and only when FocusJumpSetting.mode
                    // is not 0. Every other direction goes straight to the default search.
                    if (direction == View.FOCUS_FORWARD && FocusJumpSetting.mode != 0) {
                        try {
                            val next = FocusHelper.findNext(focused, rv, 30)
                            if (next != null) {
                                var nextIndex: Int? = null
                                // Walks the list's children. Up to and including the child equal
                                // to next, it only records next's index; after that it keeps the
                                // EditItemHolder of each later child. Example: children [A,
                                // B=next, C filled, D empty] give nextIndex 1 and inputs [C, D],
                                // so focus goes to D's input.
                                val inputItems = ViewChildIterable(rv!!, 14).mapIndexedNotNull { index, child ->
                                    if (nextIndex == null) {
                                        if (child == next) {
                                            nextIndex = index
                                        }
                                        null
                                    } else {
                                        rv.getChildViewHolder(child) as? EditItemHolder
                                    }
                                }
                                // If next is not a direct child of the list, nextIndex stays null
                                // and the default search decides.
                                if (nextIndex != null) {
                                    // With no input holders after next, the target is the focused
                                    // view itself, so focus does not move.
                                    target = if (inputItems.isEmpty()) {
                                        focused
                                    } else {
                                        // 找到下一个空的输入框
                                        inputItems.firstOrNull { it.isInputEmpty() }?.getInputView()
                                            ?: inputItems.lastOrNull()?.getInputView()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // A null target falls back to GridLayoutManager's own search. This covers
                    // another direction, mode 0, no next view, or an exception thrown inside the
                    // try.
                    return target ?: super.onInterceptFocusSearch(focused, direction)
                }
            }
            layoutManager.spanSizeLookup = FullSpanLookup()
            setLayoutManager(layoutManager)

            addItemDecoration(DividerDecoration(Color.WHITE))
            // Ties the list's lifecycle-aware parts to this assem.
            setLifecycleOwner(this@ATMCardAssem)
            registerHolders(
                NormalTextInputHolder::class.java,
                ATMSaveNewCardViewHolder::class.java,
                SupportIconsHolder::class.java,
                SaveCardPCIViewHolder::class.java,
                ATMCCDCNormalViewHolderV2::class.java,
                ATMDateViewHolderV2::class.java,
                ATMCardViewHolderV2::class.java,
            )
            itemAnimator = null
        }

        // Items are built only when a payment method is present. Without one, setItems is not
        // called here.
        paramsLazy.value.method?.let { paymentMethod ->
            val items = ArrayList<ListItem2>()
            // Each DTO may or may not yield an item. A DTO that has both an id and payment
            // elements is also stored in elementsById under that id.
            paymentMethod.getElementDTOs()?.forEach { elementDTO ->
                viewModel.createItem(elementDTO, paymentMethod)?.let {
                    items.add(it)
                }
                val elementId = elementDTO.id
                val elements = elementDTO.getPaymentElements()
                if (elementId != null && elements != null) {
                    viewModel.elementsById.put(elementId, elements)
                }
            }
            val saveInfo = paramsLazy.value.params?.guaranteeInfo?.saveInfo
            // buildItems takes the per-DTO items plus the guarantee save info, and its result
            // replaces the list in state.
            viewModel.setItems(viewModel.buildItems(paymentMethod, items, saveInfo))
        }

        val nextButton = payButton ?: contentView?.findViewById<ActionButton2>(R.id.cqo).also { payButton = it }
        ViewUtils.bindClickListener({ viewModel.handleClickNext() }, nextButton)

        selectSubscribe(
            viewModel,
            SaveCardSwitchSelector,
            SaveCardPciSelector,
            SubscribeHelper.config(viewModel.usedInReusedScene),
            null,
        ) { _, _ -> }

        // handleInterestInfo returns the position the list then scrolls to.
        subscribe(viewModel, InterestInfoSelector) {
            recyclerView?.scrollToPosition(viewModel.handleInterestInfo())
        }

        // Like the interest subscription, each subscription from here on sends one selector's
        // change to one view model handler and does no view work itself.
        subscribe(viewModel, SaveCardCheckSelector) {
            viewModel.handleSaveCardCheckChanged()
        }

        subscribe(viewModel, DateSelector) {
            viewModel.handleOnDateChanged()
        }

        subscribe(viewModel, PageCloseSelector) {
            viewModel.handleOnPageClose()
        }

        subscribe(viewModel, OpenInterestSelector) {
            viewModel.handleCheckOpenInterest()
        }

        CashierHolder.track("atm_card_info")
        val params = paramsLazy.value.params
        // The arguments and params are copied onto the view model after the subscriptions are set
        // up.
        viewModel.lifeCycle = paramsLazy.value.arguments
        viewModel.enterParams = params
        // Falls back to an empty string when any link in the chain is null.
        viewModel.paymentMethodName = params?.paymentInfo?.paymentMethod?.getPaymentMethodType() ?: ""

        // The starting save choice is decided here. An explicit isChooseSave wins. Otherwise the
        // "ecom_ccdc_auto_save" setting, default false, is used only when the "pm_pi_atmcard_all"
        // method is missing or has no exceptionUX. Example: isChooseSave is null and that method
        // has an exceptionUX, so isSaved stays false whatever the setting says.
        var isSaved = false
        val chooseSave = params?.paymentInfo?.paymentMethodInfo?.isChooseSave
        if (chooseSave != null) {
            isSaved = chooseSave
        } else {
            val atmCardMethod = InstallmentPlanResolver.methodsByType.get("pm_pi_atmcard_all")
            if (atmCardMethod == null || atmCardMethod.exceptionUX == null) {
                isSaved = SettingsManager.getInstance().getBooleanValue("ecom_ccdc_auto_save", false)
            }
        }
        // Both view model flags start from the same value.
        viewModel.isSaveInfo = isSaved
        viewModel.isSaved = isSaved
        (context?.let { ContextUtils.findActivity(it) })?.let { activity ->
            activityBinder.callback = { viewModel.handleActivate(it) }
            activityBinder.bind(activity)
        }
    }
}
