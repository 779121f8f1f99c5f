/*
 * Routes clicks from one debounced listener to one of the handlers below, picked by the integer
 * kind fixed at construction, while obj holds the object that handler casts and works on.
 * onDebouncedClick switches on kind 0 through 12 and passes the listener itself, so each static
 * handler reads obj back through it. Every handler returns at once when the clicked view is null.
 * The handlers cover refund, card and autofill cashier steps, confirm dialogs and bottom sheets.
 * Any other kind falls through to the parent's click behaviour.
 */
package app.ui.click

import android.view.View
import androidx.lifecycle.viewModelScope
import common.AbilityLocator
import common.AttrResolver
import common.AutofillSecondaryArgs
import app.ui.CardBinValidationJob
import common.CollectionUtils
import app.ui.ConfirmDialogBuilder
import common.CoroutineLauncher
import common.DebouncedClickListener
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.EffectSearchEmptyScene
import app.ui.EmptyActionInfo
import common.EmptyFieldList
import app.ui.EventTracker2
import common.ExploreTopicPayload
import app.ui.ExploreTopicUtils
import app.ui.FragmentNavigator
import app.ui.FragmentUtils3
import common.MapUtils2
import app.ui.ScreenUtils3
import common.SheetBuilder
import app.ui.TrackerFactory3
import app.ui.UnknownStateException
import Y.ADListenerS310S0200000_32_I1
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.explore.topic.ExploreTopicManagementFragment
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillApi
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillAssem
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillFragment
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillSecondaryAssem
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillSecondaryFragment
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem
import com.ss.android.ugc.tiktok.tns.mixed.business.aigc.likeness.LikenessDetectionBottomReportComponent
import kotlin.jvm.internal.AwS397S0200000_32_I1
import kotlin.jvm.internal.AwS400S0200000_35_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R

/**
 * Each instance serves one handler, so kind and obj must agree: obj has to be the type that kind's
 * handler casts to, or the cast throws ClassCastException on click.
 */
open class ViewClickHandler : DebouncedClickListener {
    /**
     * Selects the handler in onDebouncedClick; values 0 to 12 are routed, and anything else goes
     * to the parent class.
     */
    @JvmField
    val kind: Int

    /**
     * Stays untyped so one class can carry a scene, an assem, a component or a Function0, and each
     * handler casts it to the type it needs.
     */
    @JvmField
    var obj: Any?

    constructor(component: ExploreViewPagerComponent, eventType: Int) : super(2000L) {
        // This form passes 2000L to the parent debounce, against 700L for the general form and
        // 300L for the three-argument form.
        kind = eventType
        obj = component
    }

    /**
     * General form, with a 700L interval passed to the parent.
     */
    constructor(target: Any?, eventType: Int) : super(700L) {
        kind = eventType
        obj = target
    }

    // The extra argument only selects the shorter debounce interval
    constructor(target: Any?, eventType: Int, shortDelay: Int) : super(300L) {
        kind = eventType
        obj = target
    }

    /**
     * Final, so subclasses can't change the routing; the handlers are static and take this
     * listener to reach obj.
     */
    final override fun onDebouncedClick(view: View?) {
        when (kind) {
            0 -> showConfirmDialog(this, view)
            1 -> onRefundClick(this, view)
            2 -> showLikenessReportSheet(this, view)
            3 -> openSubCashier(this, view)
            4 -> runAction(this, view)
            5 -> runAlternateAction(this, view)
            6 -> showTopicManagementSheet(this, view)
            7 -> openSecondaryAutofill(this, view)
            8 -> submitAutofill(this, view)
            9 -> dismissAutofill(this, view)
            10 -> selectCardNumber(this, view)
            11 -> contactUs(this, view)
            12 -> submitCardPayment(this, view)
            else -> super.onDebouncedClick(view)
        }
    }

    companion object {
        @JvmStatic
        fun showConfirmDialog(helper: ViewClickHandler, view: View?) {
            if (view == null) {
                return
            }
            // A missing scene context ends the click without showing anything.
            val scene = helper.obj as EffectSearchEmptyScene
            val context = scene.sceneContext ?: return
            
            val builder = DialogBuilder3(context)
            builder.setTitle(context.getString(2131834890))
            // Not cancelable, so the dialog closes only through the buttons that DialogHelper3
            // adds with the context and scene.
            builder.cancelable = false
            builder.setMessage(context.getString(2131834889))
            DialogHelper3.addButtons(builder, AwS397S0200000_32_I1(context, scene, 49))
            DialogShower(builder).show()
        }

        @JvmStatic
        fun onRefundClick(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) {
                return
            }
            val cashierAssem = clickHandler.obj as RefundCashierAssem
            val continueButton = cashierAssem.continueButton
            // While the continue button shows loading, a refund is already in flight, so further
            // clicks don't submit a second one.
            if (!continueButton.loading) {
                cashierAssem.submitRefund(false)
            }
        }

        @JvmStatic
        fun selectCardNumber(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) {
                return
            }
            // Copies the selected card into the host autofill fragment only when the list state
            // holds an item whose instrumentId equals selectedId and that item is a
            // CardNumberItem; otherwise the click changes nothing.
            val autofillSecondaryAssem = clickHandler.obj as AutofillSecondaryAssem
            val fragment = FragmentUtils3.findFragment(autofillSecondaryAssem) as? AutofillSecondaryFragment ?: return
            val state = autofillSecondaryAssem.cardListState ?: return
            val selectedId = state.selectedId
            var selectedItem = state.cardItems.find { it.instrumentId == selectedId } as? AutofillApi.CardNumberItem
            if (selectedItem != null) {
                fragment.hostAutofillFragment?.cardItem = selectedItem
                fragment.refreshCards()
            }
        }

        @JvmStatic
        fun contactUs(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) return
            val cashierAssem = clickHandler.obj as RefundCashierAssem
            val refundEvent = cashierAssem.refundEvent
            // Acts only when the refund event is an EmptyActionInfo with a non-null openUrl; the
            // click is tracked before routing, with a tracker id that may be null when there is no
            // refund state.
            if (refundEvent is EmptyActionInfo) {
                val openUrl = refundEvent.openUrl
                if (openUrl != null) {
                    val trackerId = cashierAssem.getRefundState()?.refundMethodDetails?.trackerId
                    val tracker = TrackerFactory3.create(trackerId)
                    val trackMap = HashMap<String, String>()
                    trackMap["page_name"] = "select_refund_method"
                    trackMap["button_name"] = "contact_us"
                    tracker.track("tiktokls_button_click", trackMap)
                    SmartRouter.buildRoute(cashierAssem.getContext_2(), openUrl).open()
                }
            }
        }

        @JvmStatic
        fun submitCardPayment(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) return
            val cardViewModelAssem = clickHandler.obj as CCDCAddCardAssem
            
            // The continue click is tracked before any validation, so it is recorded even when
            // submission is blocked.
            cardViewModelAssem.viewModel.addressRequest.track("continue")
            val model = cardViewModelAssem.viewModel
            // Nothing is submitted while a bin check is running or the inputs fail validation, but
            // focus is still requested below.
            if (!model.binCheckInProgress && model.validateInputs(EmptyFieldList.INSTANCE, false, false)) {
                if (!model.needsBinCheck()) {
                    model.submitCard()
                } else {
                    // The bin status decides between a new lookup, submitting and showing the error
                    when (model.binStatus.ordinal) {
                        // These statuses start a fresh bin lookup, but only for a non-empty bin;
                        // binCheckInProgress is set before the launch, so a click during the
                        // lookup is stopped by the check above.
                        0, 1, 2, 5 -> {
                            val bin = model.getCardBin()
                            if (bin != null && bin.length != 0) {
                                val requestTime = model.binRequestTime
                                model.binCheckInProgress = true
                                CoroutineLauncher.launch(
                                    model.viewModelScope, null, null,
                                    CardBinValidationJob(model, bin, requestTime, null), 3
                                )
                            }
                        }
                        // Status 3 submits directly and status 4 shows the bin error; an ordinal
                        // outside 0 to 5 throws UnknownStateException.
                        3 -> model.submitCard()
                        4 -> model.showBinError()
                        else -> throw UnknownStateException()
                    }
                }
            }
            // The focus view is looked up once by id in the host view and then cached on the
            // assem; if neither the cache nor the lookup gives a view, the !! throws.
            var focusTarget = cardViewModelAssem.focusView
            if (focusTarget == null) {
                val hostView = cardViewModelAssem.hostView
                focusTarget = hostView?.findViewById<View>(R.id.gaf)
                cardViewModelAssem.focusView = focusTarget
            }
            focusTarget!!.requestFocus()
        }

        @JvmStatic
        fun showLikenessReportSheet(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) return
            val assem = clickHandler.obj as LikenessDetectionBottomReportComponent
            val context = assem.getContext_2() ?: return
            
            // With a negative abilityIndex the lazy value is used; otherwise a cached ability is
            // reused, or it is located from the assem's scope and stored back for later clicks.
            val ability = if (assem.abilityIndex < 0) {
                assem.abilityLazy.value as IFeedPanelPlatformAbility?
            } else {
                assem.ability ?: AbilityLocator.find(AbilityLocator.scopeOf(assem), IFeedPanelPlatformAbility::class.java, null).also { assem.ability = it }
            }
            
            if (ability == null) return
            
            val aweme = ability.currentAweme
            // Without a current aweme, or without a host fragment, no event is tracked and no
            // dialog is shown.
            if (aweme != null) {
                val fragment = FragmentUtils3.findFragment(assem) ?: return
                val fragmentManager = fragment.childFragmentManager
                val awemeId = aweme.aid
                
                // The show event is sent before the dialog is built, with the aweme's aid as
                // item_id.
                EventTracker2.track(
                    "likeness_detection_report_bottom_sheet_show",
                    MapUtils2.pairsToMap(
                        Pair("item_type", "posts"),
                        Pair("item_id", awemeId),
                        Pair("from_source", "item_play_page")
                    )
                )
                
                val builder = ConfirmDialogBuilder()
                builder.title = context.getString(2131826501)
                builder.message = context.getString(2131826500)
                // Both buttons get the aweme and the assem, and the dialog is shown in the host
                // fragment's child fragment manager.
                builder.addPositiveButton(context.getString(2131826499), AwS400S0200000_35_I1(aweme, assem, 83))
                builder.addNegativeButton(context.getString(2131826498), AwS397S0200000_32_I1(aweme, assem, 95))
                builder.build().dialogFragment.show(fragmentManager, "likeness_report_sheet")
            }
        }

        @JvmStatic
        fun runAction(clickHandler: ViewClickHandler, view: View?) {
            // obj must be a Function0; it is invoked only for a non-null view, and its result is
            // ignored.
            if (view != null) {
                (clickHandler.obj as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun openSubCashier(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) return
            val assem = clickHandler.obj as SubCashierAssem
            // The opening logic runs inside withState on the cashier view model, with the same
            // assem passed to the callback.
            assem.withState(assem.getCashierViewModel(), AwS566S0100000_32_I1(clickHandler.obj as SubCashierAssem, 353))
        }

        @JvmStatic
        fun runAlternateAction(clickHandler: ViewClickHandler, view: View?) {
            // Same behaviour as runAction under a separate kind, so obj must also be a Function0
            // here.
            if (view != null) {
                (clickHandler.obj as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun showTopicManagementSheet(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) return
            val vpComponent = clickHandler.obj as ExploreViewPagerComponent
            
            // Track event
            ExploreTopicUtils.track(ExploreTopicPayload(0L, 0, "manage", "", false))
            
            // Falls back to the host view's context when the component gives none.
            val context = vpComponent.getContext_2() ?: vpComponent.hostView.context
            // The sheet height is capped at 90% of the screen, e.g. a screen height of 2000 gives
            // a maxHeight of 1800.
            val maxHeight = (ScreenUtils3.getScreenHeight(context) * 0.9).toInt()
            
            val currentTopics = vpComponent.topics
            // The topic ids are taken when the sheet opens and are handed, with the component, to
            // the sheet's dismiss listener.
            val topicIds = ArrayList<String>(CollectionUtils.sizeOrDefault(currentTopics, 10))
            for (topic in currentTopics) {
                topicIds.add(topic.topicId)
            }
            
            val fragment = ExploreTopicManagementFragment()
            val sheetBuilder = SheetBuilder(false)
            sheetBuilder.sheet.contentFragment = fragment
            sheetBuilder.setStyle(1)
            val sheet = sheetBuilder.sheet
            sheet.maxHeight = maxHeight
            sheet.peekMode = true
            sheet.backgroundColor = AttrResolver.resolveColorAttr(R.attr.a0_, context)
            sheet.onDismissListener = ADListenerS310S0200000_32_I1(vpComponent, topicIds, 1)
            sheet.statusBarColorFollow = false
            sheet.fullExpand = true
            // The sheet is built either way but shown only when a host fragment is found.
            val hostFragment = FragmentUtils3.findFragment(vpComponent)
            if (hostFragment != null) {
                sheet.show(hostFragment.childFragmentManager, "explore_vp_component")
            }
        }

        @JvmStatic
        fun openSecondaryAutofill(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) return
            val autofillAssem = clickHandler.obj as AutofillAssem
            
            autofillAssem.reportClick("cardnumber")
            val fragment = FragmentUtils3.findFragment(autofillAssem)
            // Runs only when the assem's host fragment is an AutofillFragment; other hosts only
            // get the click report.
            if (fragment is AutofillFragment) {
                val secondaryFragment = AutofillSecondaryFragment()
                val hostData = (clickHandler.obj as AutofillAssem).getHostState()
                // The secondary page gets the country code, risk info and user id from the host
                // state.
                val hdata = AutofillSecondaryArgs(hostData.countryCode, hostData.pipoRiskInfo, hostData.pipoUserId)
                secondaryFragment.hostData = hdata
                secondaryFragment.hostAutofillFragment = FragmentUtils3.findFragment(clickHandler.obj as AutofillAssem) as? AutofillFragment
                val nav = fragment.getNavigator()
                // Both paths mark the secondary fragment as dismissing and set nextStep to "next"
                // before opening it; without a navigator, FragmentNavigator.navigate opens it in
                // place of the navigator's showFragment.
                if (nav == null) {
                    secondaryFragment.dismissing = true
                    fragment.nextStep = "next"
                    val pnsPageId = TuxSheet._pnsPageId
                    FragmentNavigator.navigate(fragment, secondaryFragment, false, null, 12)
                    return
                }
                secondaryFragment.dismissing = true
                fragment.nextStep = "next"
                nav.showFragment(fragment, secondaryFragment, false)
            }
        }

        @JvmStatic
        fun submitAutofill(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) return
            val autofillAssem = clickHandler.obj as AutofillAssem
            
            autofillAssem.reportClick("continue")
            // The loading flag and the header button's loading state are set before the request,
            // so the screen shows progress while the address fill runs.
            autofillAssem.loadingAutofill = true
            autofillAssem.headerButton?.setLoading(true)
            
            val viewModel = autofillAssem.autofillViewModel
            val cardItem = autofillAssem.cardItem
            
            // With no card item chosen, empty strings are sent as the instrument and user ids.
            val instrumentId = cardItem?.instrumentId ?: ""
            val pipoUserId = cardItem?.pipoUserId ?: ""
            viewModel.fillAutoFillAddress(instrumentId, pipoUserId, null)
        }

        @JvmStatic
        fun dismissAutofill(clickHandler: ViewClickHandler, view: View?) {
            if (view == null) return
            val autofillAssem = clickHandler.obj as AutofillAssem
            
            autofillAssem.reportClick("notnow")
            // The screen is finished with "return" only when the host fragment is an
            // AutofillFragment; the click is reported in every case.
            val fragment = FragmentUtils3.findFragment(autofillAssem)
            if (fragment is AutofillFragment) {
                fragment.finishWith("return")
            }
        }
    }
}
