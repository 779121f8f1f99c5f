/*
 * Routes clicks from checkout and payment views to one of eleven static handlers, picked by the
 * dispatchIndex fixed at construction. Each handler casts the stored target to the view, fragment
 * or function type it expects and passes the stored argument string on as its payload, such as a
 * page URL, popup text or draft key. Handlers keep no shared state beyond the listener instance.
 * They track or log the click, then show a popup, open a sheet or Spark page, save a message
 * draft, or post a payment refresh event. Every handler returns at once when the clicked view is
 * null.
 */
package ecommerce.clicklisteners

import android.os.SystemClock
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.OSPHybridBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomDummyInstallmentPlanSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomMergeBalanceAndInstallmentSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USAggregationShopMessageEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USHalfPageMessageEditPanelFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.AwS40S1000000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import paymentview.PaymentMethodCardView
import shared.ActivityHost
import app.ui.CashierDisplayType
import shared.CheckoutLogger
import app.ui.CollapsibleSummaryCell
import shared.ContextProvider
import app.ui.ContextUtils
import shared.DebouncedClickListener
import app.ui.EditTextUtils
import shared.EncodedText
import shared.EventBus
import shared.EventTracker
import shared.FeatureFlags
import app.ui.FeePromotionHost
import app.ui.FragmentLauncher
import shared.HostActivity
import app.ui.InstallmentListState
import shared.InstallmentOverrideSettings
import shared.LiteCashierCache
import app.ui.NoticeDisplay
import shared.NoticeView
import app.ui.OpenTypeNames
import app.ui.PayHelper
import app.ui.PaymentEntryChecker
import shared.PaymentMethodView
import app.ui.PaymentRefreshEvent
import app.ui.PaymentRefreshEventWithSource
import shared.PaymentStateStore
import shared.PopupBuilder
import app.ui.PopupPosition
import app.ui.PromotionHolder
import app.ui.ServiceLoadReporter
import shared.ServiceLocator
import app.ui.SheetHeight
import shared.SkuSelection
import app.ui.SparkLauncher
import shared.StringBuilderUtils

/**
 * Pairs a target object and an argument string with the index of the handler that consumes them.
 * Target and argument are mutable, so a handler reads whatever values they hold when the click
 * arrives. The value 700L goes to the DebouncedClickListener superclass.
 */
open class ClickHandler(
    var target: Any?,
    var argument: String?,
    val dispatchIndex: Int
) : DebouncedClickListener(700L) {

    /**
     * Each handler is a JVM static that takes the listener as an explicit parameter and reads
     * target and argument from it. The cast on target decides which targets may be paired with
     * which dispatchIndex, since a mismatched type throws ClassCastException at click time rather
     * than at construction.
     */
    companion object {
        @JvmStatic
        fun onAggregationMessageSave(handler: ClickHandler, view: View?) {
            if (view == null) return
            val target = handler.target as USAggregationShopMessageEditFragment
            // The confirm event carries the view model's track params built with false, the same
            // call the half-page handler makes; the remaining positional values are passed to this
            // trackEvent overload as they stand.
            EventTracker.trackEvent(
                EventTracker.INSTANCE,
                "save",
                "confirm",
                target.messageViewModel().buildTrackParams(false),
                "message",
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, false, -16, 8388607
            )
            // messageInput and its editText may both be null; then no draft is stored, but the
            // dialog is still dismissed below.
            val editText = target.messageInput?.editText
            // The text is read through EditTextUtils.getText with an EncodedText passed as it
            // stands; a null result also skips saving.
            editText?.let { editable ->
                EditTextUtils.getText(
                    editable,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70vyKsyLEUKHiVfLTn+Ld01UiNft+7fQiIS022cwd76dnURYAdr67N2c79fjoP5wFCG1DaglnhNqy4MHoPYqO2o3Jir6s3PbTSlUGw=",
                        null
                    )
                )?.let { editable2 ->
                    target.messageViewModel().messageDrafts.put(handler.argument, editable2.toString())
                    // The same string is stored twice: in the view model's messageDrafts map under
                    // the argument as key, and on the fragment as savedMessage.
                    target.savedMessage = editable2.toString()
                }
            }
            // dismissAllowingStateLoss runs whether or not a draft was saved, and it does not
            // throw if the fragment's state has already been saved.
            target.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onHalfPageMessageSave(handler: ClickHandler, view: View?) {
            if (view == null) return
            // Differs from onAggregationMessageSave only in how the draft is stored: the argument
            // becomes a one-element list inside a SkuSelection passed to updateMessage, and
            // nothing is written when the argument is null.
            val target = handler.target as USHalfPageMessageEditPanelFragment
            EventTracker.trackEvent(
                EventTracker.INSTANCE,
                "save",
                "confirm",
                target.messageViewModel().buildTrackParams(false),
                "message",
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, false, -16, 8388607
            )
            val editText = target.messageInput?.editText
            editText?.let { editable ->
                EditTextUtils.getText(
                    editable,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70vyKsyLEUKHiVfJD/1OegzVDJ7vaN+UoQEmwU7Ec1znr5V+ZL+fiAEIarEwvjgZS+5r0Acx/GDSMUfaMguCyNmHTTAWQahDA8g",
                        null
                    )
                )?.let { editable2 ->
                    handler.argument?.let { arg ->
                        target.messageViewModel().updateMessage(SkuSelection(Collections.singletonList(arg), editable2.toString()))
                    }
                }
            }
            target.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onNoticeClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            val target = handler.target as NoticeView
            // The argument is forwarded unchanged. This listener is called directly, while the
            // promotion listener in onPromotionClick is optional.
            target.onNoticeClickListener.invoke(handler.argument)
        }

        @JvmStatic
        fun onNoticeTooltipClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            val target = handler.target as PaymentMethodView
            // The popup shows the argument as its text below the notice icon and closes on a touch
            // outside; dismissDelay takes -1001L as it stands.
            PopupBuilder(target.context).apply {
                text = handler.argument
                popupConfig.anchorView = target.icNoticeFromXml
                popupConfig.position = PopupPosition.BOTTOM
                popupConfig.dismissDelay = -1001L
                popupConfig.dismissOnTouchOutside = true
            }.build().show()
        }

        @JvmStatic
        fun onPaymentMethodSheetClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            val target = handler.target as PaymentMethodView
            // The notice click is logged only when both a payment method and a logger are present.
            target.paymentMethod?.let { payment ->
                target.paymentLogger?.logNoticeClick(payment)
            }
            // When PayHelper reports an inline notice for the method, the argument is shown next
            // to the notice icon and no sheet opens; otherwise the argument becomes the URL of a
            // bottom sheet.
            if (PayHelper.showsInlineNotice(target.paymentMethod)) {
                NoticeDisplay.show(target.icNoticeFromXml, true, handler.argument)
            } else {
                // The sheet opens only if an activity can be found from the view's context and it
                // has a fragment manager; otherwise the click has no further effect.
                ContextUtils.findActivity(target.context)?.let { activity ->
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        val displayName = target.paymentMethod?.displayName ?: ""
                        // The title is string resource 2131833550 formatted with the method's
                        // display name, or with an empty string when the method or its name is
                        // null.
                        val string = target.context.getString(2131833550, displayName)
                        val fragment = SparkNavigationFragment().apply {
                            url = handler.argument
                            title = string
                        }
                        // HEIGHT_73 is passed only when a view model exists and asks for a tall
                        // sheet; in every other case FragmentLauncher receives null for the
                        // height.
                        val sheetHeight = target.paymentViewModel?.let { vm ->
                            if (vm.useTallSheet) SheetHeight.HEIGHT_73 else null
                        }
                        FragmentLauncher.show(FragmentLauncher.INSTANCE, fragmentManager, fragment, null, sheetHeight, false, 20)
                    }
                }
            }
        }

        @JvmStatic
        fun onSparkOpenClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            // Logs the click like onPaymentMethodSheetClick, but chooses where to open the page by
            // region instead of checking for an inline notice.
            val target = handler.target as PaymentMethodCardView
            target.paymentMethod?.let { payment ->
                target.paymentLogger?.logNoticeClick(payment)
            }
            // The location service is obtained one of two ways, both after ServiceLocator init.
            // With the plugin flag on, it is created directly and the load is reported; otherwise
            // it comes from the service registry.
            val service = if (FeatureFlags.useMonsterPlugin()) {
                ServiceLocator.INSTANCE.init()
                // The start time is read before creation so ServiceLoadReporter receives when the
                // load began, together with the interface name, the created class name and success
                // as created != null.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                ServiceLoadReporter.report(
                    elapsedRealtime,
                    1,
                    ILocationDependencyService::class.java.name,
                    created?.javaClass?.name,
                    created != null
                )
                created
            } else {
                ServiceLocator.INSTANCE.init()
                ServiceLocator.registry.getService(ILocationDependencyService::class.java)
            }
            // Region SA opens the page in a Spark container, other regions in a bottom panel
            val country = (service as ILocationDependencyService).currentRegionCode.uppercase(Locale.ROOT)
            // The region code is upper-cased with Locale.ROOT, so a lower-case code also matches
            // and the result does not depend on the device locale.
            if (country == "SA") {
                val sparkContext = SparkContext()
                // In SA the argument is converted to a Spark schema and opened in a new
                // SparkContext; no activity, fragment manager or title is needed.
                sparkContext.setSchema(PayHelper.toSparkSchema(handler.argument))
                SparkLauncher(target.context, sparkContext).open()
            } else {
                ContextUtils.findActivity(target.context)?.let { activity ->
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        val displayName = target.paymentMethod?.displayName ?: ""
                        val string = target.context.getString(2131833550, displayName)
                        val fragment = SparkNavigationFragment().apply {
                            // Unlike onPaymentMethodSheetClick, the URL here is the converted
                            // schema rather than the raw argument, and no sheet height is passed.
                            url = PayHelper.toSparkSchema(handler.argument)
                            title = string
                        }
                        FragmentLauncher.show(FragmentLauncher.INSTANCE, fragmentManager, fragment, null, null, false, 28)
                    }
                }
            }
        }

        @JvmStatic
        fun onHybridSheetClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            val target = handler.target as CollapsibleSummaryCell
            // The context is unwrapped before the check, so a view whose context wraps the
            // activity still opens the sheet; if the base context is not an ActivityHost, nothing
            // happens.
            val baseContext = ContextProvider.unwrapContext(target.context)
            if (baseContext is ActivityHost) {
                val activity = baseContext as HostActivity
                // The sheet receives the cell's title text and the argument, and it is shown with
                // an empty tag.
                OSPHybridBottomSheetDialogFragment(
                    target.titleText,
                    handler.argument
                ).show(activity.supportFragmentManager, "")
            }
        }

        /**
         * Applies the argument to the view model first, then branches on the open type. The SEA
         * bank flow runs a nested state action. The plan-selection flow either takes the
         * installment-entry action and stops, or rebuilds payment info with the selected plan,
         * posts a refresh event and calls the completion callback. Other open types get only the
         * first update.
         */
        @JvmStatic
        fun onInstallmentPlanClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            val assem = handler.target as BankInstallmentAssem
            // This state call runs before the branch, so every open type, including those that
            // fall to else, receives it.
            assem.withState(assem.viewModel, AwS40S1000000_16_I1(handler.argument, 53))
            when (assem.args.openType) {
                CashierDisplayType.SELECT_BANK_INSTALLMENT_SEA -> {
                    val model = assem.viewModel
                    // Two actions are nested here: the one built from the assem is wrapped in a
                    // second one that model.withState runs.
                    val action = AwS550S0100000_16_I1(assem, 1314)
                    model.withState(AwS550S0100000_16_I1(action, 1308))
                }
                CashierDisplayType.SELECT_INSTALLMENT_PLAN -> {
                    // An installment entry runs its own state action and returns early, which
                    // skips the refresh events and the completion callback below.
                    if (PaymentEntryChecker.isInstallmentEntry(assem.viewModel.enterParams)) {
                        assem.withState(assem.viewModel, AwS550S0100000_16_I1(assem, 1316))
                        return
                    }
                    // Merged methods, merged entries and the separate-page setting use the selected-plan refresh
                    val method = assem.viewModel.paymentMethod
                    // useSeparatePage starts true and stays true for a merged-installment method
                    // or a merged-balance entry. Otherwise it becomes false unless the merge
                    // setting is on for the method id and the dummy plan setting asks for a
                    // separate page. For example, a plain card with no merged entry and the merge
                    // setting off ends with false.
                    var useSeparatePage = true
                    if (!(method != null && method.isMergedInstallment())) {
                        val params = assem.viewModel.enterParams
                        if (params == null || !params.isMergedBalanceEntry) {
                            useSeparatePage = false
                            val currentMethod = assem.viewModel.paymentMethod
                            if (EcomMergeBalanceAndInstallmentSettings.isEnabled(currentMethod?.id)) {
                                val manager = SettingsManager.getInstance()
                                val defaultModel = EcomDummyInstallmentPlanSettings.DEFAULT
                                // The setting is read by key with DEFAULT as fallback, and a null
                                // result also falls back to DEFAULT on the next line.
                                val settingsModel = manager.getValue(
                                    "ecom_dummy_installment_plan",
                                    EcomDummyInstallmentPlanSettings.EcomDummyInstallmentPlanModel::class.java,
                                    defaultModel
                                ) as EcomDummyInstallmentPlanSettings.EcomDummyInstallmentPlanModel?
                                if ((settingsModel ?: defaultModel).updateInstallmentOnSeparatePage) {
                                    useSeparatePage = true
                                }
                            }
                        }
                    }
                    // In-place path: it uses the plan from the list state's selection. With no
                    // selected plan nothing is cached or posted, yet the completion callback below
                    // still runs.
                    if (!useSeparatePage) {
                        val vm = assem.viewModel
                        val paymentInfo = assem.args.paymentInfo
                        val parentOpenType = assem.args.parentOpenType
                        // state_2 is cast to InstallmentListState, so another state type throws
                        // here.
                        val plan = (vm.state_2 as InstallmentListState).selection?.selectedPlan
                        if (plan != null) {
                            // Opened from the new US card form with no bound card, where != true
                            // also treats a null payment info or method as unbound: the method key
                            // and payment info are cached before the refresh, in LiteCashierCache
                            // or PaymentCacheHelper by isLiteCashier, and the step is logged.
                            if (parentOpenType == CashierDisplayType.FILL_NEW_CCI_CARD_US &&
                                paymentInfo?.paymentMethod?.hasBoundCard() != true
                            ) {
                                if (vm.enterParams?.isLiteCashier == true) {
                                    LiteCashierCache.saveMethodKey(paymentInfo?.paymentMethod?.methodKey())
                                    LiteCashierCache.savePaymentInfo(paymentInfo)
                                } else {
                                    PaymentCacheHelper.saveMethodKey(paymentInfo?.paymentMethod?.methodKey())
                                    PaymentCacheHelper.savePaymentInfo(paymentInfo)
                                }
                                CheckoutLogger.info(
                                    "BankInstallmentViewModel",
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain()
                                            .append("refreshCacheInfo, parentOpenType: ").append(parentOpenType)
                                    )
                                )
                            }
                            // Both branches build the same copy. The method info takes the plan's
                            // tenure, id and option id but keeps its own installmentPlan and
                            // tenureCycle. The lite cashier posts PaymentRefreshEvent; all others
                            // post PaymentRefreshEventWithSource, which adds the pay source.
                            if (vm.enterParams?.isLiteCashier == true) {
                                val newPayInfo = paymentInfo?.let { pi ->
                                    val newPaymentMethodInfo = pi.paymentMethodInfo?.let {
                                        it.copy(
                                            it.id, it.token, it.paymentElements, it.isChooseSave,
                                            plan.tenure, plan.id, plan.installmentOptionId,
                                            it.consultationId, it.isOneClickPay, it.isOneClickPayReselect,
                                            it.bankCode, it.bankName, it.installmentPlan,
                                            it.hideMarketingAmount, it.tenureCycle,
                                            it.paymentPriceParam, it.isAnchored
                                        )
                                    }
                                    // apply changes the existing method object, so
                                    // installmentSelected is also set on the method that the
                                    // original paymentInfo refers to.
                                    val info = pi.paymentMethod?.apply { installmentSelected = true }
                                    PaymentInfo.copyWith(
                                        pi, newPaymentMethodInfo, info, null, null, null, null, null, 2044
                                    )
                                }
                                // The event is named after parentOpenType here, whereas the
                                // separate-page path always names SELECT_INSTALLMENT_PLAN; a null
                                // paymentInfo yields a null newPayInfo, which is still posted.
                                EventBus.post(
                                    PaymentRefreshEvent(
                                        newPayInfo,
                                        OpenTypeNames.nameOf(parentOpenType),
                                        paymentInfo?.paymentMethod?.methodKey(),
                                        vm.enterParams?.refreshFlag == true,
                                        8
                                    )
                                )
                            } else {
                                val newPayInfo = paymentInfo?.let { pi ->
                                    val newPaymentMethodInfo = pi.paymentMethodInfo?.let {
                                        it.copy(
                                            it.id, it.token, it.paymentElements, it.isChooseSave,
                                            plan.tenure, plan.id, plan.installmentOptionId,
                                            it.consultationId, it.isOneClickPay, it.isOneClickPayReselect,
                                            it.bankCode, it.bankName, it.installmentPlan,
                                            it.hideMarketingAmount, it.tenureCycle,
                                            it.paymentPriceParam, it.isAnchored
                                        )
                                    }
                                    val info = pi.paymentMethod?.apply { installmentSelected = true }
                                    PaymentInfo.copyWith(
                                        pi, newPaymentMethodInfo, info, null, null, null, null, null, 2044
                                    )
                                }
                                EventBus.post(
                                    PaymentRefreshEventWithSource(
                                        newPayInfo,
                                        OpenTypeNames.nameOf(parentOpenType),
                                        paymentInfo?.paymentMethod?.methodKey(),
                                        vm.enterParams?.refreshFlag == true,
                                        vm.enterParams?.paySource,
                                        8
                                    )
                                )
                            }
                        }
                    } else {
                        // The labeled run lets each sub-case leave with return@separatePage and
                        // still reach the completion callback; with no selected plan, nothing is
                        // posted at all.
                        run separatePage@{
                            val vm = assem.viewModel
                            val paymentInfo = assem.args.paymentInfo
                            val plan = (vm.state_2 as InstallmentListState).selection?.selectedPlan
                                ?: return@separatePage
                            // Without enter params neither the lite nor the merged-balance case
                            // applies, and the general rebuild at the end is used.
                            val params = vm.enterParams
                            if (params != null) {
                                // Lite cashier: as on the in-place path, the method info keeps its
                                // own installmentPlan, but true is passed into copyWith and
                                // PaymentRefreshEvent is posted.
                                if (params.isLiteCashier) {
                                    val newPayInfo = paymentInfo?.let { pi ->
                                        val newPaymentMethodInfo = pi.paymentMethodInfo?.let {
                                            it.copy(
                                                it.id, it.token, it.paymentElements, it.isChooseSave,
                                                plan.tenure, plan.id, plan.installmentOptionId,
                                                it.consultationId, it.isOneClickPay, it.isOneClickPayReselect,
                                                it.bankCode, it.bankName, it.installmentPlan,
                                                it.hideMarketingAmount, it.tenureCycle,
                                                it.paymentPriceParam, it.isAnchored
                                            )
                                        }
                                        val info = pi.paymentMethod?.apply { installmentSelected = true }
                                        PaymentInfo.copyWith(
                                            pi, newPaymentMethodInfo, info, true, null, null, null, null, 2036
                                        )
                                    }
                                    EventBus.post(
                                        PaymentRefreshEvent(
                                            newPayInfo,
                                            OpenTypeNames.nameOf(CashierDisplayType.SELECT_INSTALLMENT_PLAN),
                                            paymentInfo?.paymentMethod?.methodKey(),
                                            vm.enterParams?.refreshFlag == true,
                                            8
                                        )
                                    )
                                    return@separatePage
                                }
                                // A merged-balance entry takes this case only when the override
                                // setting is on for the method id and overrideInstallmentPlan is
                                // set. The plan is then also pushed into PaymentStateStore, and
                                // payment info is rebuilt exactly as in the general case below. If
                                // the setting is off, control falls through to that general case.
                                if (params.isMergedBalanceEntry) {
                                    val methodId = paymentInfo?.paymentMethod?.id
                                    if (InstallmentOverrideSettings.isEnabled(methodId) &&
                                        InstallmentOverrideSettings.getConfig().overrideInstallmentPlan
                                    ) {
                                        PaymentStateStore.update(AwS519S0100000_16_I1(plan, 2186))
                                        // Here the method info takes
                                        // plan.toPaymentInstallmentPlan() in place of its own
                                        // installmentPlan, while still keeping its own
                                        // tenureCycle.
                                        val newPayInfo = paymentInfo?.let { pi ->
                                            val newPaymentMethodInfo = pi.paymentMethodInfo?.let {
                                                it.copy(
                                                    it.id, it.token, it.paymentElements, it.isChooseSave,
                                                    plan.tenure, plan.id, plan.installmentOptionId,
                                                    it.consultationId, it.isOneClickPay, it.isOneClickPayReselect,
                                                    it.bankCode, it.bankName, plan.toPaymentInstallmentPlan(),
                                                    it.hideMarketingAmount, it.tenureCycle,
                                                    it.paymentPriceParam, it.isAnchored
                                                )
                                            }
                                            val info = pi.paymentMethod?.apply { installmentSelected = true }
                                            // The secondary method and its info are updated only
                                            // when present; null ones stay null in the copy. The
                                            // secondary info also takes plan.tenureCycle.
                                            val secondaryMethod = pi.secondaryPaymentMethod?.apply { installmentSelected = true }
                                            val secondaryMethodInfo = pi.secondaryPaymentMethodInfo?.let {
                                                it.copy(
                                                    it.id, it.token, it.paymentElements, it.isChooseSave,
                                                    plan.tenure, plan.id, plan.installmentOptionId,
                                                    it.consultationId, it.isOneClickPay, it.isOneClickPayReselect,
                                                    it.bankCode, it.bankName, plan.toPaymentInstallmentPlan(),
                                                    it.hideMarketingAmount, plan.tenureCycle,
                                                    it.paymentPriceParam, it.isAnchored
                                                )
                                            }
                                            PaymentInfo.copyWith(
                                                pi, newPaymentMethodInfo, info, true, null,
                                                secondaryMethod, secondaryMethodInfo, null, 1652
                                            )
                                        }
                                        EventBus.post(
                                            PaymentRefreshEventWithSource(
                                                newPayInfo,
                                                OpenTypeNames.nameOf(CashierDisplayType.SELECT_INSTALLMENT_PLAN),
                                                paymentInfo?.paymentMethod?.methodKey(),
                                                vm.enterParams?.refreshFlag == true,
                                                vm.enterParams?.paySource,
                                                8
                                            )
                                        )
                                        return@separatePage
                                    }
                                }
                            }
                            // General case, reached with no enter params, with a non-lite entry
                            // that is not merged-balance, or with a merged-balance entry whose
                            // override is off. It does the same rebuild as the override case but
                            // without the PaymentStateStore update.
                            val newPayInfo = paymentInfo?.let { pi ->
                                val newPaymentMethodInfo = pi.paymentMethodInfo?.let {
                                    it.copy(
                                        it.id, it.token, it.paymentElements, it.isChooseSave,
                                        plan.tenure, plan.id, plan.installmentOptionId,
                                        it.consultationId, it.isOneClickPay, it.isOneClickPayReselect,
                                        it.bankCode, it.bankName, plan.toPaymentInstallmentPlan(),
                                        it.hideMarketingAmount, it.tenureCycle,
                                        it.paymentPriceParam, it.isAnchored
                                    )
                                }
                                val info = pi.paymentMethod?.apply { installmentSelected = true }
                                val secondaryMethod = pi.secondaryPaymentMethod?.apply { installmentSelected = true }
                                val secondaryMethodInfo = pi.secondaryPaymentMethodInfo?.let {
                                    it.copy(
                                        it.id, it.token, it.paymentElements, it.isChooseSave,
                                        plan.tenure, plan.id, plan.installmentOptionId,
                                        it.consultationId, it.isOneClickPay, it.isOneClickPayReselect,
                                        it.bankCode, it.bankName, plan.toPaymentInstallmentPlan(),
                                        it.hideMarketingAmount, plan.tenureCycle,
                                        it.paymentPriceParam, it.isAnchored
                                    )
                                }
                                PaymentInfo.copyWith(
                                    pi, newPaymentMethodInfo, info, true, null,
                                    secondaryMethod, secondaryMethodInfo, null, 1652
                                )
                            }
                            EventBus.post(
                                PaymentRefreshEventWithSource(
                                    newPayInfo,
                                    OpenTypeNames.nameOf(CashierDisplayType.SELECT_INSTALLMENT_PLAN),
                                    paymentInfo?.paymentMethod?.methodKey(),
                                    vm.enterParams?.refreshFlag == true,
                                    vm.enterParams?.paySource,
                                    8
                                )
                            )
                        }
                    }
                    // The callback gets null and runs after whichever refresh path ran, even when
                    // no plan was selected, but not after the installment-entry early return.
                    assem.args.completionCallback?.onResult(null)
                }
                else -> {}
            }
        }

        @JvmStatic
        fun onPaymentMethodClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            // Combines the two handlers above. It first makes the inline-notice check of
            // onPaymentMethodSheetClick, then, when no inline notice is shown, routes by region
            // like onSparkOpenClick. The click is tracked through EventTracker.trackNoticeClick,
            // not a view logger.
            val target = handler.target as FeePromotionHost
            target.paymentMethod?.let { payment ->
                EventTracker.trackNoticeClick(payment)
            }
            if (PayHelper.showsInlineNotice(target.paymentMethod)) {
                NoticeDisplay.show(target.icNoticeFromXml, true, handler.argument)
            } else {
                // The location service lookup, including the plugin load report, matches
                // onSparkOpenClick.
                val service = if (FeatureFlags.useMonsterPlugin()) {
                    ServiceLocator.INSTANCE.init()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                    ServiceLoadReporter.report(
                        elapsedRealtime,
                        1,
                        ILocationDependencyService::class.java.name,
                        created?.javaClass?.name,
                        created != null
                    )
                    created
                } else {
                    ServiceLocator.INSTANCE.init()
                    ServiceLocator.registry.getService(ILocationDependencyService::class.java)
                }
                // Region SA opens the page in a Spark container, other regions in a bottom panel
                val country = (service as ILocationDependencyService).currentRegionCode.uppercase(Locale.ROOT)
                if (country == "SA") {
                    val sparkContext = SparkContext()
                    sparkContext.setSchema(PayHelper.toSparkSchema(handler.argument))
                    SparkLauncher(target.context, sparkContext).open()
                } else {
                    ContextUtils.findActivity(target.context)?.let { activity ->
                        val fragmentManager = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            val displayName = target.paymentMethod?.displayName ?: ""
                            // The title is formatted the same way as in the other sheet handlers,
                            // with an empty display name when the method is null.
                            val string = target.context.getString(2131833550, displayName)
                            val fragment = SparkNavigationFragment().apply {
                                url = PayHelper.toSparkSchema(handler.argument)
                                title = string
                            }
                            FragmentLauncher.show(FragmentLauncher.INSTANCE, fragmentManager, fragment, null, null, false, 28)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onPromotionClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            val target = handler.target as PromotionHolder
            // The listener is optional; when none is set, the click is ignored.
            target.onPromotionClickListener?.invoke(handler.argument)
        }

        @JvmStatic
        fun onInvokeClick(handler: ClickHandler, view: View?) {
            if (view == null) return
            // The cast checks only that the target is a one-argument function; because of type
            // erasure, the parameter type is not checked here.
            val fn = handler.target as (String?) -> Unit
            fn.invoke(handler.argument)
        }

    }

    // Routes the click to the handler chosen by dispatchIndex
    final override fun onClick(view: View?) {
        // Each index from 0 to 10 maps to one handler, and any other value falls back to the
        // superclass onClick. The index must agree with the target's type, since each handler
        // casts the target without checking.
        when (dispatchIndex) {
            0 -> onPromotionClick(this, view)
            1 -> onPaymentMethodSheetClick(this, view)
            2 -> onNoticeTooltipClick(this, view)
            3 -> onAggregationMessageSave(this, view)
            4 -> onHalfPageMessageSave(this, view)
            5 -> onNoticeClick(this, view)
            6 -> onSparkOpenClick(this, view)
            7 -> onPaymentMethodClick(this, view)
            8 -> onHybridSheetClick(this, view)
            9 -> onInvokeClick(this, view)
            10 -> onInstallmentPlanClick(this, view)
            else -> super.onClick(view)
        }
    }
}
