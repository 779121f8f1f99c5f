/*
 * Runs the payment-method page. It copies EnterParams into a PaymentViewModel, then draws the
 * method list, navigation bar, totals, slogans and place-order button, and turns button clicks
 * into submitPayment calls. Most setup happens in onActivityCreated. That method fills view-model
 * fields, restores cached payment infos and card inputs, and may start a balance query. It then
 * wires selectSubscribe callbacks that copy PaymentState fields into views and into mirror fields
 * such as selectedPaymentMethod and backBlocked. Views are found on demand by accessor methods
 * that cache them in nullable fields, which onDestroyView clears. EnterParams are saved as JSON in
 * onSaveInstanceState and read back in onCreate when the params are still all defaults;
 * subscriptions registered in onCreate and onActivityCreated are removed in onDestroy.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment

import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomMergeBalanceAndInstallmentSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPiBindingGrowthConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.container.PaymentCheckoutFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.DirectCheckoutBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.combinepayment.payment.dto.BalanceRequest
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspPaymentAssuranceTitleConfigSettings
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspUnifiedDualButtonSettings
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.slark.impl.TrackNodeStore
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import paymentconfig.PaymentMethodPageConfig
import paymentstore.PaymentStateStore
import sheetcallback.TuxSheetCallback
import shared.AbilityFinder
import shared.ActionButton
import shared.ActivityResumeWatcher
import shared.AddCardEvent
import shared.AddCardPageCloseEvent
import shared.AttrResolver
import shared.BillDisplayBuilder
import shared.BindCardTips
import shared.BindingGrowthSloganHelper
import shared.BlankPageDetector
import shared.BlikInputCodeEvent
import shared.BlikPayDirectlyEvent
import shared.BnplPromotionHelper
import shared.BnplStatusResolver
import shared.ButtonType
import shared.ChangeReason
import app.ui.ChangeResult
import shared.ComponentStrategy
import shared.ComponentStrategyConfig
import app.ui.ContextUtils
import shared.CrashLogger
import shared.Dimens
import app.ui.DividerDecoration
import shared.ElementInput
import shared.EventCenterListener
import shared.EventSubscriber
import shared.ExpiryDateInput
import shared.CardNumberInput
import shared.FirstScreenLayoutListener
import shared.GooglePayLog
import shared.GooglePaySwitch
import shared.GsonProvider
import shared.HalfScreenSheetBinder
import shared.IdentitySubscriber
import shared.IndependentPriceHelper
import shared.InstallmentMethodIds
import shared.InstallmentMethodResolver
import shared.IoSchedulers
import shared.JediHostView
import shared.JsonMapParser
import shared.KeyboardHelper
import shared.LifecycleHostActivity
import shared.LifecycleOwnerHolder
import shared.LinkChecker
import shared.ListChecks
import shared.LoadingDialog
import shared.MainSchedulers
import shared.MonsterPluginSwitch
import shared.NavActions
import app.ui.NavIconAction
import shared.NavSecurityIconSwitch
import shared.NavTitleAction
import shared.NavTitleFactory
import shared.OspLifecycleLogger
import shared.OspPaymentSelector
import shared.PageResumeMonitor
import shared.PageResumeMonitorSwitch
import shared.PageTrackInfo
import shared.PageVisibilityListener
import shared.PartialAuthDecoration
import shared.PaySourceType
import shared.PaymentAdapter
import shared.PaymentCheckers
import shared.PaymentDataCache
import shared.PaymentFlowState
import shared.PaymentItemAnimator
import shared.PaymentListRenderer
import shared.PaymentLog
import shared.PaymentMethodMatcher
import shared.PaymentNetwork
import shared.PaymentPageTracker
import shared.PaymentRecyclerView
import shared.PaymentRouter
import shared.PaymentScene
import shared.PaymentSelectionHandler
import shared.PaymentSettings
import shared.PaymentTracker
import shared.PlaceOrderScene
import shared.PlaceOrderTextBuilder
import shared.ReceiverHolder
import shared.RetentionEvent
import shared.RetryCashierLoadingEvent
import shared.RichTextBinder
import shared.RichTextRenderer
import shared.SafetySloganHelper
import shared.SecondPayHelper
import shared.SecurityConfigHolder
import shared.SecurityTitleSwitch
import shared.ServiceFeeTips
import app.ui.ServiceLoadReporter
import shared.ServiceRegistry
import shared.SpacingDecoration
import shared.StepProgressView
import shared.StrategyScene
import shared.StringChecks
import shared.SubPaymentSelectedEvent
import shared.SubscriberReceiver
import shared.SummaryBuilder
import app.ui.TextStyleSpan
import shared.TextViewHelper
import shared.ThemeColors
import shared.ToastBuilder
import shared.TokoButtonStyle
import shared.TrackNode
import shared.TrackParams
import shared.UiState
import shared.ViewModelFactoryOwner
import shared.ViewTreeOwners
import shared.ViewVisibility

/**
 * The fragment serves several host interfaces at once. Several overrides below return the fragment
 * itself (lifecycle owner, owner holder, receiver, receiver holder) or fixed values (page name,
 * view name), so one instance acts as Jedi view host, blank-page detector, sheet callback and
 * event-center listener.
 */
class PaymentFragment : ECBaseFragment(), JediHostView, ViewModelFactoryOwner<ViewModelProvider.Factory>,
    BlankPageDetector, PageTrackInfo, TuxSheetCallback, PageVisibilityListener, EventCenterListener {

    /**
     * Only stateless helpers live here. whetherNeedCheckPaymentPrice reads view-model data through
     * the fragment it is given rather than through any stored reference.
     */
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGHELIOSExKTYpZyAgOGs8KDY+LSs4Zx8yMSgpJzsVOiQrJCo9PA=="

        /**
         * Decides whether the price of the checked payment method has to be re-checked.
         * Returns (need check, price key, promotion ids).
         */
        @JvmStatic
        fun whetherNeedCheckPaymentPrice(
            fragment: PaymentFragment,
            state: PaymentState,
            data: PaymentMethodsData?,
            forDirectCheckout: Boolean
        ): Triple<Boolean, String?, List<String?>?> {
            // Branches are tried in a fixed order: anchor method, then credit method, then the
            // plain checked method. Once the anchor or the credit method is non-null, that branch
            // always returns, so later branches never see such a state. The Triple feeds
            // SummaryBuilder and BillDisplayBuilder in updatePlaceOrderButton.
            val anchor = state.checkedAnchorPaymentMethod
            if (anchor != null) {
                val checked = state.checkedPaymentMethod
                // The independent-price path needs three things: the helper must accept the
                // checked method, the price list for the caller's mode must have entries, and
                // checked must be non-null. The direct-checkout list is used when
                // forDirectCheckout is true, the ordinary priceList otherwise.
                if (IndependentPriceHelper.shouldCheckIndependentPrice(checked) &&
                    (if (forDirectCheckout) ListChecks.isNotEmpty(data?.directCheckoutPriceList)
                    else ListChecks.isNotEmpty(data?.priceList)) &&
                    checked != null
                ) {
                    // For this one method id, a random promotion on its selected installment plan
                    // cancels the price check. The method then returns (false, null, null) before
                    // any price key is built.
                    if (checked.id == "pm_pi_ins_pipobnpl_c_d" &&
                        BnplPromotionHelper.isRandomPromotion(
                            checked.id, null,
                            fragment.paymentViewModel()
                                .getSelectedInstallmentPlan(checked, "bnpl installment random promotion check")
                        )
                    ) {
                        return Triple(false, null, null)
                    }
                    // When sub-method lookup is enabled and the method has sub-methods, the
                    // selected sub-method drives pricing. If no sub-method is selected, the parent
                    // method is used.
                    val method = if (PaymentSettings.get().enableGetSubPaymentMethod &&
                        ListChecks.isNotEmpty(checked.subPaymentMethods)
                    ) {
                        checked.selectedSubPaymentMethod ?: checked
                    } else {
                        checked
                    }
                    // The resolver may swap in an installment-specific method, using the plan
                    // selected for the anchor. A null result falls back to the method chosen just
                    // above.
                    val resolved = InstallmentMethodResolver.resolve(
                        method,
                        fragment.paymentViewModel()
                            .getSelectedInstallmentPlan(anchor, "PaymentFragment_getCachedPaymentMethod"),
                        "PaymentFragment_whetherNeedCheckPaymentPrice"
                    ) ?: method
                    val installmentInfo = resolved.installmentInfo
                    // Plans come from the single installmentInfo when it exists, otherwise from
                    // the first entry of installmentInfoList. Either may be missing, which leaves
                    // installmentPlans null.
                    val installmentPlans = if (installmentInfo == null) {
                        resolved.installmentInfoList?.firstOrNull()?.installmentPlans
                    } else {
                        installmentInfo.installmentPlans
                    }
                    // The id has two sources. The version-id flow reads paymentPriceVersionId from
                    // the resolved method's selected plan when plans exist, else from the resolved
                    // method. The other flow reads paymentUnitId from the unresolved method and
                    // its selected plan.
                    val paymentPriceVersionId = if (IndependentPriceHelper.useVersionIdFlow(data)) {
                        if (ListChecks.isNotEmpty(installmentPlans)) {
                            fragment.paymentViewModel()
                                .getSelectedInstallmentPlan(resolved, "second_pay_independent_price_check_anchor_new_flow")
                                ?.paymentPriceVersionId ?: resolved.paymentPriceVersionId
                        } else {
                            resolved.paymentPriceVersionId
                        }
                    } else if (ListChecks.isNotEmpty(installmentPlans)) {
                        fragment.paymentViewModel()
                            .getSelectedInstallmentPlan(method, "second_pay_independent_price_check_anchor")
                            ?.paymentUnitId ?: method.paymentUnitId
                    } else {
                        method.paymentUnitId
                    }
                    PaymentLog.info("second_pay_whetherNeedCheckPaymentPrice_anchor", "price_id: $paymentPriceVersionId")
                    // A non-empty id gives the key id, then the configured suffix, then the
                    // resolved method id. For example, id v1 and method m give v1 followed by the
                    // suffix and m. A null or empty id returns false with the bare resolved id.
                    if (paymentPriceVersionId != null && paymentPriceVersionId.length != 0) {
                        return Triple(
                            true,
                            "$paymentPriceVersionId${EcPaymentIndependentPriceDefaultConfig.priceKeySuffix()}${resolved.id}",
                            null
                        )
                    }
                    return Triple(false, resolved.id, null)
                }
                // An anchor with no checked method always needs a check. Its key prefers the
                // selected plan's id over the anchor's own id.
                if (checked == null) {
                    val plan = fragment.paymentViewModel().getSelectedInstallmentPlan(
                        anchor,
                        "PaymentFragment_getCachedPaymentMethod_no_checkedPaymentMethod"
                    )
                    val paymentPriceVersionId = if (IndependentPriceHelper.useVersionIdFlow(data)) {
                        plan?.paymentPriceVersionId ?: anchor.paymentPriceVersionId
                    } else {
                        plan?.paymentUnitId ?: anchor.paymentUnitId
                    }
                    return Triple(
                        true,
                        "$paymentPriceVersionId${EcPaymentIndependentPriceDefaultConfig.priceKeySuffix()}${anchor.id}",
                        null
                    )
                }
                // From here on checked is non-null, because the null case returned above. An
                // anchor that carries promotion info returns at once, with the anchor id as the
                // key and no promotion list.
                if (!anchor.promotionInfo.isNullOrEmpty()) {
                    return Triple(true, anchor.id, null)
                }
                // For this method id there are four outcomes. A random promotion or no promotion
                // info means no check. A promotion without installment plans means a check. With
                // plans, the check is needed only while the selected plan's promotion is not
                // invalid. Promotion ids pair the anchor id with the checked id.
                if (checked.id == "pm_pi_ins_pipobnpl_c_d") {
                    if (BnplPromotionHelper.isRandomPromotion(
                            checked.id, null,
                            fragment.paymentViewModel()
                                .getSelectedInstallmentPlan(checked, "bnpl installment random promotion check")
                        )
                    ) {
                        return Triple(false, null, null)
                    }
                    if (checked.promotionInfo.isNullOrEmpty()) {
                        return Triple(false, null, null)
                    }
                    if (!checked.promotionInfo.isNullOrEmpty() && !checked.hasInstallmentPlans()) {
                        return Triple(true, null, listOf(anchor.id ?: "", checked.id))
                    }
                    if (checked.hasInstallmentPlans()) {
                        val plan = fragment.paymentViewModel()
                            .getSelectedInstallmentPlan(checked, "bnpl installment promotion check")
                        val needCheck = !PaymentCheckers.bnplChecker.isPromotionInvalid(plan, null)
                        return Triple(needCheck, null, listOf(anchor.id ?: "", checked.id))
                    }
                }
                // Card-bin promotions report their promotionId instead of the method id. Missing
                // ids become empty strings, so the list always has two entries.
                if (checked.hasCardBinPromotion()) {
                    return Triple(true, null, listOf(anchor.id ?: "", checked.cardBinInfo?.promotionId ?: ""))
                }
                // Otherwise, promotion info on the selected sub-method, or on the method itself,
                // triggers a check with the anchor and that method's ids. With no promotion
                // anywhere, no check is needed.
                val method = checked.selectedSubPaymentMethod ?: checked
                if (!method.promotionInfo.isNullOrEmpty()) {
                    return Triple(true, null, listOf(anchor.id ?: "", method.id ?: ""))
                }
                return Triple(false, null, null)
            }
            // The credit branch follows the anchor branch but skips the independent-price step. A
            // credit method with its own promotion returns its id as the key.
            val credit = state.checkedCreditMethod
            if (credit != null) {
                if (!credit.promotionInfo.isNullOrEmpty()) {
                    return Triple(true, credit.id, null)
                }
                val checked = state.checkedPaymentMethod
                // Unlike the anchor branch, checked may be null here, so every check below tests
                // it first.
                if (checked != null && checked.id == "pm_pi_ins_pipobnpl_c_d") {
                    if (BnplPromotionHelper.isRandomPromotion(
                            checked.id, null,
                            fragment.paymentViewModel()
                                .getSelectedInstallmentPlan(checked, "bnpl installment random promotion check")
                        )
                    ) {
                        return Triple(false, null, null)
                    }
                    if (checked.promotionInfo.isNullOrEmpty()) {
                        return Triple(false, null, null)
                    }
                    if (!checked.promotionInfo.isNullOrEmpty() && !checked.hasInstallmentPlans()) {
                        return Triple(true, null, listOf(credit.id ?: "", checked.id ?: ""))
                    }
                    if (checked.hasInstallmentPlans()) {
                        val plan = fragment.paymentViewModel()
                            .getSelectedInstallmentPlan(checked, "bnpl installment promotion check")
                        val needCheck = !PaymentCheckers.bnplChecker.isPromotionInvalid(plan, null)
                        return Triple(needCheck, null, listOf(credit.id ?: "", checked.id ?: ""))
                    }
                }
                if (checked != null && checked.hasCardBinPromotion()) {
                    return Triple(true, null, listOf(credit.id ?: "", checked.cardBinInfo?.promotionId ?: ""))
                }
                val method = checked?.selectedSubPaymentMethod ?: checked
                if (method != null && !method.promotionInfo.isNullOrEmpty()) {
                    return Triple(true, null, listOf(credit.id ?: "", method.id ?: ""))
                }
                return Triple(false, null, null)
            }
            // Neither an anchor nor a credit method is set, so this path prices a single checked
            // method.
            val checked = state.checkedPaymentMethod
            // This uses the same id logic as the anchor branch, without the sub-method and
            // resolver steps. When the id is empty, this branch still returns true with the method
            // id, while the anchor branch returns false.
            if (IndependentPriceHelper.shouldCheckIndependentPrice(checked) &&
                (if (forDirectCheckout) ListChecks.isNotEmpty(data?.directCheckoutPriceList)
                else ListChecks.isNotEmpty(data?.priceList)) &&
                checked != null
            ) {
                val installmentInfo = checked.installmentInfo
                val installmentPlans = if (installmentInfo == null) {
                    checked.installmentInfoList?.firstOrNull()?.installmentPlans
                } else {
                    installmentInfo.installmentPlans
                }
                val paymentPriceVersionId = if (IndependentPriceHelper.useVersionIdFlow(data)) {
                    if (ListChecks.isNotEmpty(installmentPlans)) {
                        fragment.paymentViewModel()
                            .getSelectedInstallmentPlan(checked, "second_pay_independent_price_check_new_flow")
                            ?.paymentPriceVersionId ?: checked.paymentPriceVersionId
                    } else {
                        checked.paymentPriceVersionId
                    }
                } else if (ListChecks.isNotEmpty(installmentPlans)) {
                    fragment.paymentViewModel()
                        .getSelectedInstallmentPlan(checked, "second_pay_independent_price_check")
                        ?.paymentUnitId ?: checked.paymentUnitId
                } else {
                    checked.paymentUnitId
                }
                PaymentLog.info("second_pay_whetherNeedCheckPaymentPrice", "price_id: $paymentPriceVersionId")
                if (paymentPriceVersionId != null && paymentPriceVersionId.length != 0) {
                    return Triple(
                        true,
                        "$paymentPriceVersionId${EcPaymentIndependentPriceDefaultConfig.priceKeySuffix()}${checked.id}",
                        null
                    )
                }
                return Triple(true, checked.id, null)
            }
            // A method that the BNPL checker accepts, but that has no promotion info, needs no
            // price check.
            if (PaymentCheckers.bnplChecker.isBnpl(checked)) {
                if (checked == null || checked.promotionInfo.isNullOrEmpty()) {
                    return Triple(false, null, null)
                }
            }
            // For this method id the key is the checked id itself rather than a two-entry
            // promotion list. The random-promotion and plan-validity rules are the same as above.
            if (checked != null && checked.id == "pm_pi_ins_pipobnpl_c_d") {
                if (BnplPromotionHelper.isRandomPromotion(
                        checked.id, null,
                        fragment.paymentViewModel()
                            .getSelectedInstallmentPlan(checked, "bnpl installment random promotion check")
                    )
                ) {
                    return Triple(false, null, null)
                }
                if (checked.promotionInfo.isNullOrEmpty()) {
                    return Triple(false, null, null)
                }
                if (!checked.promotionInfo.isNullOrEmpty() && !checked.hasInstallmentPlans()) {
                    return Triple(true, checked.id, null)
                }
                if (checked.hasInstallmentPlans()) {
                    val needCheck = !PaymentCheckers.bnplChecker.isPromotionInvalid(
                        fragment.paymentViewModel()
                            .getSelectedInstallmentPlan(checked, "bnpl installment promotion check"),
                        null
                    )
                    return Triple(needCheck, checked.id, null)
                }
            }
            // Card-bin promotions here put the promotion id in the key slot, and the third slot
            // stays null.
            if (checked != null && checked.hasCardBinPromotion()) {
                return Triple(true, checked.cardBinInfo?.promotionId, null)
            }
            // The fallback always reports that a check is needed. The key is the selected
            // sub-method's id or the method's id; with nothing checked the result is (true, null,
            // null).
            val method = checked?.selectedSubPaymentMethod ?: checked
            return Triple(true, method?.id, null)
        }
    }

    /**
     * These caches are used only when debugMode is non-negative. With a negative mode, the
     * matching Lazy fields below are read instead.
     */
    var paymentMethodConfigCache: PaymentMethodPageConfig? = null
    var adapterCache: PaymentAdapter? = null
    var trackerCache: PaymentTracker? = null
    var strategyService: IComponentStrategyService? = null
    var pendingStepIndex: Int? = null
    /**
     * View cache fields. Each is filled on first use by its accessor and reset in onDestroyView,
     * so a recreated view hierarchy is searched again.
     */
    var rootLayoutView: ConstraintLayout? = null
    var navBarView: TuxNavBar? = null
    var serviceFeeTextView: TuxTextView? = null
    var serviceFeeIcon: TuxIconView? = null
    var contentListView: PaymentRecyclerView? = null
    var recyclerListView: RecyclerView? = null
    var stepIndicatorView: StepProgressView? = null
    var placeOrderButtonView: ActionButton? = null
    var summaryDividerView: View? = null
    var totalTitleTextView: TuxTextView? = null
    var totalPriceTextView: TuxTextView? = null
    var benefitTextView: TuxTextView? = null
    var secureTipsView: TuxTextView? = null
    var sloganContainerView: LinearLayout? = null
    var sloganTitleView: TuxTextView? = null
    var sloganIcon: TuxIconView? = null
    var sloganImage: SmartImageView? = null
    var directCheckoutWidgetView: DirectCheckoutBottomWidget? = null
    var secondaryContainer: FrameLayout? = null
    var bottomPromotionContainerView: LinearLayout? = null
    var footerTextView: TuxTextView? = null
    /**
     * This sheet is passed to BindingGrowthSloganHelper. The helper's callback stores any sheet it
     * creates back here.
     */
    var bottomSheet: TuxSheet? = null
    var sheetDismissListener: (() -> Unit)? = null
    /**
     * These mirror PaymentState fields. selectSubscribe callbacks in onActivityCreated keep them
     * in sync, so tracking and credit checks can read them without going through withState.
     * fallbackPaymentMethod mirrors checkedAnchorPaymentMethod.
     */
    var selectedPaymentMethod: PaymentMethod? = null
    var creditMethod: PaymentMethod? = null
    var fallbackPaymentMethod: PaymentMethod? = null
    /**
     * Holds the content list's bottom padding as it was before second-pay setup sets that padding
     * to zero.
     */
    var originalPaddingBottom = 0
    /**
     * Key passed to TrackNodeStore.obtain by getTrackNode.
     */
    var trackNodeId: String? = null
    /**
     * Copied into the view model in onActivityCreated. onResume resumes pay-now only when the view
     * model holds a non-null callback.
     */
    var submitCallback: (suspend (ChangeInfo) -> ChangeResult)? = null
    /**
     * Set once payment info has been handed to paymentInfoCallback. While it is false, or no
     * method is selected, onDestroy calls onExitCallback.
     */
    var paymentInitiated = false
    /**
     * Set when an add-card event succeeds. With autoSubmit, closing the add-card page then starts
     * validation.
     */
    var cardAdded = false
    /**
     * The reason reported by the next leave-page log. onInvisible reads and clears it, and uses
     * "return" when it is null.
     */
    var returnReason: String? = null
    /**
     * Set on the first onStop and never cleared. After that, every onResume re-runs the
     * installation check if the setting allows it.
     */
    var wasStopped = false
    /**
     * Mirrors PaymentState.loading. While it is true, onBackPressed returns false without
     * submitting.
     */
    var backBlocked = false
    /**
     * Receives the slide and state changes that onSheetSlide and onSheetStateChanged pass on;
     * nothing is forwarded while it is null.
     */
    var checkoutFragment: PaymentCheckoutFragment? = null

    /**
     * Read once when the fragment is built. A negative value selects the Lazy properties for
     * adapter, tracker, config and factory; any other value selects the nullable caches. Those
     * Lazy fields are null outside negative mode, so their !! reads happen only in that mode.
     */
    val debugMode: Int = ComponentStrategyConfig.mode

    /**
     * Inflated on first access and hidden at once. It is shown only when the order-summary title
     * is used; the next property is built the same way.
     */
    val primaryContentLazy: Lazy<View?> = lazy {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.aqk, null)
        ViewVisibility.hide(view)
        view
    }

    val secondaryContentLazy: Lazy<View?> = lazy {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.aqj, null)
        ViewVisibility.hide(view)
        view
    }

    /**
     * All-default params. onCreate compares enterParams with an identical instance to detect that
     * no params were injected, and only then restores saved ones.
     */
    var enterParams: EnterParams = EnterParams(
        null, null, null, null, null, false, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, false, null, null, false, null, null, false, false,
        null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
        false, false, null, false, false, false, null
    )
    /**
     * No-op defaults that the host replaces. paymentInfoCallback receives the info, a flag passed
     * as false in this class, and the tracker's base params.
     */
    var paymentInfoCallback: (PaymentInfo, Boolean, Map<String, Any?>) -> Unit = { _, _, _ -> }
    var onFinish: () -> Unit = {}
    var onPaymentSelected: (PaymentMethod) -> Unit = {}
    var onRetention: (RetentionEvent) -> Unit = {}
    val defaultMethodCallback: (PaymentMethod) -> Unit = {}
    var onExitCallback: () -> Unit = {}

    /**
     * Used only in negative debug mode. The strategy service created here is also the ViewModel
     * factory.
     */
    val factoryLazy: Lazy<ViewModelProvider.Factory>? =
        if (debugMode < 0) lazy { ComponentStrategy.create(this, StrategyScene.TTS, null) {} } else null

    val viewModelLazy: lifecycleAwareLazy<PaymentViewModel>

    /**
     * The key is the class name, so repeat lookups through this fragment's ViewModelProvider
     * return the same PaymentViewModel. Creation waits until first access, which
     * provideViewModelFactory serves.
     */
    init {
        val viewModelClass = PaymentViewModel::class
        val keyFactory = { viewModelClass.java.name }
        viewModelLazy = lifecycleAwareLazy(this, keyFactory) {
            ViewModelProvider(this, provideViewModelFactory()).get(keyFactory(), viewModelClass.java)
        }
    }

    val adapterLazy: Lazy<PaymentAdapter>? = if (debugMode < 0) {
        lazy { PaymentAdapter(this, enterParams).apply { setShowFooter(false) } }
    } else {
        null
    }
    val trackerLazy: Lazy<PaymentTracker>? = if (debugMode < 0) lazy { PaymentTracker(enterParams) } else null
    /**
     * Four slots filled by validateCardInput: 0 card number, 1 expiry date, 2 CVV, 3 holder name.
     * A slot holds its comma-prefixed tag while that input shows an error, and null otherwise.
     */
    val cardErrorFields: Array<String?> = arrayOfNulls(4)
    val loadingDialogLazy: Lazy<LoadingDialog> = lazy { LoadingDialog(requireContext()) }
    val configLazy: Lazy<PaymentMethodPageConfig?>? = if (debugMode < 0) {
        lazy { AbilityFinder.find(this, "payment_method") as PaymentMethodPageConfig? }
    } else {
        null
    }
    val strategyServiceLazy: Lazy<IComponentStrategyService>? =
        if (debugMode < 0) lazy { ComponentStrategy.create(this, StrategyScene.TTS, null) {} } else null
    /**
     * Registered on the host activity in onStart and removed in onStop. Each time the activity
     * resumes, it stamps the visible time again.
     */
    val resumeWatcher = ActivityResumeWatcher()
    /**
     * Added to the process lifecycle in onCreate and removed in onDestroy. On half-screen pages,
     * the app moving to the foreground or background counts as page visible or invisible.
     */
    val processLifeCycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (enterParams.isHalfScreen) {
                onVisible()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            if (enterParams.isHalfScreen) {
                onInvisible()
            }
        }
    }
    var pageType: String = "payment_half"

    /**
     * Gets the activity-stack service in one of two ways: through the plugin factory, which times
     * the load and reports whether it worked, or through the registry loader. Both paths call
     * ensureInit first. If the app is in the background, the leave reason becomes "close".
     */
    override fun onInvisible() {
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceRegistry.ensureInit()
            service = ServiceRegistry.loader.getService(IActivityStackDependencyService::class.java)
        }
        if ((service as IActivityStackDependencyService).isAppBackGround()) {
            returnReason = "close"
        }
        // Nothing is logged while the payment flow is finishing. The reason is read and cleared
        // before logging, so it cannot leak into a later leave event. The credit flag is 1 when a
        // card or credit method is selected.
        if (!PaymentFlowState.finishing) {
            val tracker = trackLogger()
            val reason = returnReason
            returnReason = null
            tracker.logLeavePage(
                reason ?: "return",
                selectedPaymentMethod,
                isSaveCardChecked(),
                paymentViewModel().pageTrackInfo().installmentTenure,
                paymentViewModel().pageTrackInfo().elementStatus.toString(),
                paymentViewModel().pageTrackInfo().bnplStatus,
                if (isCreditSelected()) 1 else 0,
                paymentViewModel().slarkTracker.buildParams("a2270.b6108"),
                enterParams
            )
        }
    }

    /**
     * Attaches the tracker only when it is not already attached, so later calls (for example after
     * the view is recreated) do nothing.
     */
    override fun initTracker() {
        if (!paymentViewModel().slarkTracker.isAttached) {
            paymentViewModel().slarkTracker.enterFrom = enterParams.enterFrom
            paymentViewModel().slarkTracker.attach(this, "a2270.b6108", null)
        }
    }

    /**
     * Every submit path ends here: the button click, the widget button, BLIK events, auto-submit
     * after installment or add-card, and sub-payment selection outside second pay. The keyboard is
     * hidden first.
     */
    fun validateCardInput() {
        activity?.let { KeyboardHelper.hide(it) }
        val method = selectedPaymentMethod
        // If the method needs card input but no input is cached under its id, a toast is shown and
        // nothing is submitted.
        if (method != null && method.cardInputConfig != null) {
            if (paymentViewModel().cachedCardInputs[selectedPaymentMethod?.id] == null) {
                val toast = ToastBuilder(placeOrderButton())
                toast.setText(requireContext().getString(2131833952))
                toast.show()
                return
            }
        }
        // Submission starts before the error fields are collected. Its result reaches
        // onPaymentInfoReady through the callback.
        paymentViewModel().submitPayment(context, onResult = { info -> onPaymentInfoReady(info) })
        val errorFields = cardErrorFields
        if (paymentViewModel().inputItems != null) {
            val items = paymentViewModel().inputItems
            if (items != null) {
                // Each input type writes only its own slot, so the slots follow the latest errors.
                // Elements with other names leave the slots unchanged.
                for (item in items) {
                    when (item) {
                        is CardNumberInput -> {
                            errorFields[0] = if (item.errorMessage != null) ",card_number" else null
                        }

                        is ExpiryDateInput -> {
                            errorFields[1] = if (item.errorMessage != null) ",date" else null
                        }

                        is ElementInput -> {
                            if (item.element.paramName == "cvv") {
                                errorFields[2] = if (item.errorMessage != null) ",code" else null
                            } else if (item.element.paramName == "holder_name") {
                                errorFields[3] = if (item.errorMessage != null) ",card_holder" else null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from submitPayment's result and from the paymentInfo subscription. Methods that need
     * no activation go straight to paymentInfoCallback and mark the payment as started. The others
     * start activation through ActivateHelper.
     */
    fun onPaymentInfoReady(info: PaymentInfo) {
        val data = paymentViewModel().paymentData
        val shouldActivate = ActivateHelper.shouldActivate(info.paymentMethod, data)
        var tenure: String? = null
        if (!shouldActivate && !needActivation(info.paymentMethod)) {
            paymentInfoCallback(info, false, trackLogger().baseParams)
            paymentInitiated = true
            // The next leave event reports "next" for a NEXT button and "return" for any other
            // type.
            returnReason = if (enterParams.buttonType == ButtonType.NEXT.ordinal) "next" else "return"
            if (enterParams.buttonType == ButtonType.PAY_NOW.ordinal) {
                val tracker = trackLogger()
                val trackName = info.paymentMethod?.trackName()
                val isDefaultSelected = paymentViewModel().isDefaultSelected(info.paymentMethod)
                val bindStatus = info.paymentMethod?.bindInfo?.bindStatus
                val price = enterParams.price
                val installmentTenure = info.paymentMethodInfo?.tenure
                val creditSelected = if (isCreditSelected()) 1 else 0
                // In second pay, the tracked tenure is the selected sub-method's track name, not
                // an installment tenure.
                if (SecondPayHelper.isSecondPay(enterParams)) {
                    val subMethod = info.subPaymentMethod
                    if (subMethod != null) {
                        tenure = subMethod.trackName()
                    }
                }
                tracker.logPayNowClick(
                    trackName, isDefaultSelected, bindStatus, price, installmentTenure, creditSelected, tenure,
                    BnplPromotionHelper.trackType(enterParams.paymentData),
                    paymentViewModel().slarkTracker.buildParams("c8510.d0")
                )
            }
            return
        }
        // Activation path, which needs a context. With no selected plan, tenure stays null and
        // amount and fee are passed as null; with a plan, all three come from it.
        val ctx = context
        if (ctx != null) {
            val plan: InstallmentPlan? = paymentViewModel()
                .getSelectedInstallmentPlan(info.paymentMethod, "activate bnpl from payment fragment bottom click")
            val method = info.paymentMethod
            val paySource = paymentViewModel().paySource
            val trackParams = paymentViewModel().enterParams?.trackParams
            val amount: String?
            val fee: String?
            if (plan != null) {
                tenure = plan.tenure
                amount = plan.formattedAmount(true)
                fee = plan.formattedFee()
            } else {
                amount = null
                fee = null
            }
            ActivateHelper.activate(
                ctx, method, paySource, trackParams, null, tenure, amount, fee, null,
                paymentViewModel().enterParams
            )
        }
    }

    /**
     * After onEvent sets activateDirectPay, no further activation is required, whatever
     * ActivateHelper reports.
     */
    fun needActivation(method: PaymentMethod?): Boolean {
        val data = paymentViewModel().paymentData
        return ActivateHelper.needActivation(method, data) && !paymentViewModel().activateDirectPay
    }

    /**
     * The sheet callbacks below only pass their arguments to checkoutFragment, if one is set.
     */
    override fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {
        checkoutFragment?.onSheetSlideOffset(slideOffset)
    }

    override fun onSheetStateChanged(sheet: TuxSheet, state: Int) {
        checkoutFragment?.onSheetStateChanged(sheet, state)
    }

    /**
     * The adapter is built once per fragment in either mode, with its footer hidden. It receives
     * the enterParams that are current at that first call.
     */
    fun paymentAdapter(): PaymentAdapter {
        if (debugMode < 0) {
            return adapterLazy!!.value
        }
        var adapter = adapterCache
        if (adapter == null) {
            adapter = PaymentAdapter(this, enterParams)
            adapter.setShowFooter(false)
            adapterCache = adapter
        }
        return adapter
    }

    /**
     * This is the pattern of every view accessor: return the cached view, or find it in the
     * current hierarchy and cache it. When getView() is null, accessors with nullable return types
     * return null. Those with non-null types, such as recyclerView(), fail on the cast.
     */
    fun rootLayout(): ConstraintLayout? {
        var view: View? = rootLayoutView
        if (view == null) {
            view = getView()?.findViewById(R.id.cha)
            rootLayoutView = view as ConstraintLayout?
        }
        return view as ConstraintLayout?
    }

    fun placeOrderButton(): ActionButton? {
        var view: View? = placeOrderButtonView
        if (view == null) {
            view = getView()?.findViewById(R.id.cgp)
            placeOrderButtonView = view as ActionButton?
        }
        return view as ActionButton?
    }

    fun bottomPromotionContainer(): LinearLayout? {
        var view: View? = bottomPromotionContainerView
        if (view == null) {
            view = getView()?.findViewById(R.id.bottom_promotion_container)
            bottomPromotionContainerView = view as LinearLayout?
        }
        return view as LinearLayout?
    }

    /**
     * Chooses the button's string resource in this order. Second pay comes first: order-submit
     * with a combined-payment button, order-submit without one, then any other source. Partial
     * auth comes next, then the button type. PAY_NOW, CONFIRM and unknown types share the last
     * string.
     */
    fun placeOrderButtonTextRes(): Int {
        if (SecondPayHelper.isSecondPay(enterParams)) {
            val hasCombinedPaymentButton = enterParams.billInfo?.ospPlaceOrderButton?.placeOrderButtonByScene
                ?.get(PlaceOrderScene.COMBINED_PAYMENT.value) != null
            if (enterParams.paySource == "ordersubmit") {
                if (hasCombinedPaymentButton) {
                    return 2131841351
                }
                return 2131841350
            }
            return 2131833713
        }
        if (enterParams.isPartialAuth()) {
            return 2131841661
        }
        return when (enterParams.buttonType) {
            ButtonType.NEXT.ordinal -> 2131833858
            ButtonType.CONTINUE.ordinal -> 2131833857
            ButtonType.SAVE.ordinal -> 2131833355
            else -> 2131833859
        }
    }

    fun directCheckoutWidget(): DirectCheckoutBottomWidget? {
        var view: View? = directCheckoutWidgetView
        if (view == null) {
            view = getView()?.findViewById(R.id.g6u)
            directCheckoutWidgetView = view as DirectCheckoutBottomWidget?
        }
        return view as DirectCheckoutBottomWidget?
    }

    /**
     * The page config is looked up once by ability name and cached, or served by configLazy in
     * negative debug mode.
     */
    fun paymentMethodConfig(): PaymentMethodPageConfig? {
        if (debugMode < 0) {
            return configLazy!!.value
        }
        var config = paymentMethodConfigCache
        if (config == null) {
            config = AbilityFinder.find(this, "payment_method") as PaymentMethodPageConfig?
            paymentMethodConfigCache = config
        }
        return config
    }

    fun recyclerView(): RecyclerView {
        var view: View? = recyclerListView
        if (view == null) {
            view = getView()?.findViewById(R.id.hbu)
            recyclerListView = view as RecyclerView?
        }
        return view as RecyclerView
    }

    /**
     * The title is clickable only if all of these hold: link text has text, its link passes
     * LinkChecker, the safety slogan is off, and binding growth is off. When the settings lookup
     * returns null, its DEFAULT model is used.
     */
    fun buildSecurityTitleAction(title: String, linkText: LinkText?): NavTitleAction {
        val isSecondPay = SecondPayHelper.isSecondPay(enterParams)
        var clickable = true
        val notSecondPay = !isSecondPay
        val link = linkText?.link
        val bindingGrowthEnabled = EcomPiBindingGrowthConfigSettings.isEnabled()
        val defaultModel = EcomOspPaymentAssuranceTitleConfigSettings.DEFAULT
        val model = SettingsManager.LIZLLL().LJIIIIZZ(
            "ecom_osp_payment_assurance_title_config",
            EcomOspPaymentAssuranceTitleConfigSettings.EcomOspPaymentAssuranceTitleConfigModel::class.java,
            defaultModel
        )
        val useEcazureStyle = (model ?: defaultModel).useEcazureStyle
        val useFilledIcon = bindingGrowthEnabled || useEcazureStyle
        val sloganEnabled = SafetySloganHelper.isEnabled(enterParams.paymentData)
        if (sloganEnabled || linkText == null || linkText.text == null || !LinkChecker.isValid(link) ||
            bindingGrowthEnabled
        ) {
            clickable = false
        }
        // The custom view shows titleText: the link text, else the configured security title, else
        // a fixed string. action.title keeps the caller's title, so the two can differ.
        val titleText = if (linkText != null && linkText.text != null) {
            linkText.text
        } else if (SecurityTitleSwitch.isEnabled()) {
            enterParams.securityTitle ?: resources.getString(2131833574)
        } else {
            resources.getString(2131833574)
        }
        // Clickable titles get four leading spaces. For example, "Pay" becomes "    Pay".
        val displayTitle = if (clickable) "    $title" else title
        val action = NavTitleAction()
        action.title = displayTitle
        // The shield view is built only outside second pay and without the slogan, and only if the
        // icon switch is on or the title is clickable. Binding growth or useEcazureStyle selects
        // the filled icon and its color attribute. A chevron is added only when the title is
        // clickable.
        if ((NavSecurityIconSwitch.isEnabled() || clickable) && notSecondPay && !sloganEnabled) {
            val bar = navBar()
            val colorAttr: Int
            val iconRes: Int
            if (useFilledIcon) {
                colorAttr = R.attr.g2
                iconRes = R.raw.icon_shield_ticktok_fill
            } else {
                colorAttr = R.attr.oo
                iconRes = R.raw.icon_shield_tick
            }
            action.customView = NavTitleFactory.create(
                bar, titleText, colorAttr, iconRes,
                if (clickable) R.raw.icon_chevron_right_small_fill_ltr else null
            )
        }
        // A click handler is always attached, but it opens the link only when the title is
        // clickable.
        action.setOnClick {
            if (clickable) {
                PaymentRouter.openSchema(requireContext(), link, null)
            }
        }
        action.backgroundRes = R.drawable.b78
        action.extra = null
        return action
    }

    /**
     * One tracker per fragment, built from enterParams on first use and shared with the view model
     * during setup.
     */
    fun trackLogger(): PaymentTracker {
        if (debugMode < 0) {
            return trackerLazy!!.value
        }
        var tracker = trackerCache
        if (tracker == null) {
            tracker = PaymentTracker(enterParams)
            trackerCache = tracker
        }
        return tracker
    }

    fun secureTextView(): TuxTextView {
        var view: View? = secureTipsView
        if (view == null) {
            view = getView()?.findViewById(R.id.qxk)
            secureTipsView = view as TuxTextView?
        }
        return view as TuxTextView
    }

    /**
     * Builds the recommend-panel button text from bill info. Without server text, a fixed string
     * is used only if the fallback setting is on; otherwise the text is null. Rich-text versions
     * of the button text and subtext are rendered when present.
     */
    fun buildPlaceOrderButtonText(): SpannableStringBuilder? {
        var buttonText = enterParams.billInfo?.ospPlaceOrderButton?.paymentPlaceOrderButton
            ?.placeOrderButton?.buttonText
        if (buttonText == null) {
            buttonText = getString(2131833857)
            if (!EcomOspUnifiedDualButtonSettings.get().enableButtonTextFallback) {
                buttonText = null
            }
        }
        val buttonTextRichText = enterParams.billInfo?.ospPlaceOrderButton?.paymentPlaceOrderButton
            ?.placeOrderButton?.buttonTextRichText
        val buttonRichText = if (buttonTextRichText != null) {
            val renderer = RichTextRenderer(placeOrderButton(), "order_submit_recommend_payment_button")
            renderer.render(buttonTextRichText)
            renderer.builder
        } else {
            null
        }
        val billInfo = enterParams.billInfo
        val content = billInfo?.ospPlaceOrderButton?.paymentPlaceOrderButton?.placeOrderButton?.subtextArea?.content
        var contentRichText: SpannableStringBuilder? = null
        if (billInfo != null) {
            val richText = billInfo.ospPlaceOrderButton?.paymentPlaceOrderButton?.placeOrderButton
                ?.subtextArea?.contentRichText
            if (richText != null) {
                val renderer = RichTextRenderer(placeOrderButton(), "order_submit_recommend_payment_button")
                renderer.render(richText)
                contentRichText = renderer.builder
            }
        }
        val ospPlaceOrderButton = enterParams.billInfo?.ospPlaceOrderButton
        val icon = ospPlaceOrderButton?.subtextArea?.icon
        val text = PlaceOrderTextBuilder.build(
            requireContext(), buttonText, content, null, ospPlaceOrderButton?.buttonStyle, icon, null,
            buttonRichText, false, contentRichText, false, null
        )
        // An empty build result returns null, so the caller sets no text rather than an empty
        // span.
        if (text.length == 0) {
            return null
        }
        return text
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getPageName(): String = "payment_method"

    override fun getReceiver(): SubscriberReceiver = this

    override fun getReceiverHolder(): ReceiverHolder<IdentitySubscriber> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun getViewName(): String = "PaymentFragment"

    fun contentList(): PaymentRecyclerView {
        var view: View? = contentListView
        if (view == null) {
            view = getView()?.findViewById(R.id.u28)
            contentListView = view as PaymentRecyclerView?
        }
        return view as PaymentRecyclerView
    }

    fun serviceFeeView(): TuxTextView {
        var view: View? = serviceFeeTextView
        if (view == null) {
            view = getView()?.findViewById(R.id.vxj)
            serviceFeeTextView = view as TuxTextView?
        }
        return view as TuxTextView
    }

    fun serviceFeeIconView(): TuxIconView {
        var view: View? = serviceFeeIcon
        if (view == null) {
            view = getView()?.findViewById(R.id.vxk)
            serviceFeeIcon = view as TuxIconView?
        }
        return view as TuxIconView
    }

    /**
     * Writes diagnostics into the given map, which is cast to HashMap. The checks run in order: an
     * empty payment list, then missing payment data, then whether the list has children and
     * height. Only the last check can return false.
     */
    override fun isBlankPage(map: Map<String, String>): Boolean {
        val state = paymentViewModel().y53()
        val params = map as HashMap<String, String>
        params["content_list_size"] = state.paymentList.size.toString()
        if (state.paymentList.isEmpty()) {
            params["blank_type"] = "empty_data_list"
            return true
        }
        if (enterParams.paymentData == null) {
            params["blank_type"] = "no_meta_data"
            return true
        }
        if (contentList().childCount > 0 && contentList().height > 0) {
            return false
        }
        params["blank_type"] = "empty_view"
        return true
    }

    /**
     * The strategy service doubles as the ViewModel factory. It is created once and reused by
     * viewModelLazy.
     */
    override fun provideViewModelFactory(): ViewModelProvider.Factory {
        if (debugMode < 0) {
            return factoryLazy!!.value
        }
        var service = strategyService
        if (service == null) {
            service = ComponentStrategy.create(this, StrategyScene.TTS, null) {}
            strategyService = service
        }
        return service
    }

    fun stepIndicator(): StepProgressView {
        var view: View? = stepIndicatorView
        if (view == null) {
            view = getView()?.findViewById(R.id.x8z)
            stepIndicatorView = view as StepProgressView?
        }
        return view as StepProgressView
    }

    private fun navBar(): TuxNavBar? {
        var view: View? = navBarView
        if (view == null) {
            view = getView()?.findViewById(R.id.z72)
            navBarView = view as TuxNavBar?
        }
        return view as TuxNavBar?
    }

    /**
     * Unlike its neighbours, this accessor needs no cast, because any View is accepted.
     */
    private fun summaryDivider(): View? {
        var view: View? = summaryDividerView
        if (view == null) {
            view = getView()?.findViewById(R.id.ga_)
            summaryDividerView = view
        }
        return view
    }

    private fun totalTitleView(): TuxTextView? {
        var view: View? = totalTitleTextView
        if (view == null) {
            view = getView()?.findViewById(R.id.total_title)
            totalTitleTextView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    private fun sloganContainer(): LinearLayout? {
        var view: View? = sloganContainerView
        if (view == null) {
            view = getView()?.findViewById(R.id.qw6)
            sloganContainerView = view as LinearLayout?
        }
        return view as LinearLayout?
    }

    private fun sloganTextView(): TuxTextView? {
        var view: View? = sloganTitleView
        if (view == null) {
            view = getView()?.findViewById(R.id.qw8)
            sloganTitleView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    private fun sloganImageView(): SmartImageView? {
        var view: View? = sloganImage
        if (view == null) {
            view = getView()?.findViewById(R.id.qxe)
            sloganImage = view as SmartImageView?
        }
        return view as SmartImageView?
    }

    private fun sloganIconView(): TuxIconView? {
        var view: View? = sloganIcon
        if (view == null) {
            view = getView()?.findViewById(R.id.qw7)
            sloganIcon = view as TuxIconView?
        }
        return view as TuxIconView?
    }

    /**
     * Registers the view model for eight event-center events and this fragment on EventBus.
     * Everything after that runs only while an activity is attached. onDestroy unregisters the
     * same events.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val model = paymentViewModel()
        val center = pluggableSpi(IEventCenter::class.java)
        if (center != null) {
            center.register("ec_resend_pay_request", model)
            center.register("ec_payment_page_refresh_data", model)
            center.register("ec_order_result_received", model)
            center.register("ec_payment_continue", model)
            center.register("ec_payment_sns_bind_refresh", model)
            center.register("ec_payment_change", model)
            center.register("ec_payment_update_cached_card_info", model)
            center.register("ec_payment_refresh_cashier", model)
        }
        EventBus.getDefault().register(this)
        val hostActivity = activity
        if (hostActivity != null) {
            val viewModel = paymentViewModel()
            // The view model receives the entry params and parts of them. lastEnterParams is a
            // companion slot that holds the most recent params; paySource defaults to
            // "ordersubmit".
            val params = enterParams
            viewModel.enterParams = params
            PaymentViewModel.lastEnterParams = params
            viewModel.paymentPrice = params.paymentPrice
            viewModel.summary = params.defaultSummary
            viewModel.trackParams = params.trackParams
            val paymentData = params.paymentData
            viewModel.paymentData = paymentData
            viewModel.sourceInfo = params.sourceInfo
            viewModel.orderExtra = params.orderExtra
            viewModel.paySource = params.paySource ?: "ordersubmit"
            viewModel.bizExtra = params.bizExtra
            val paymentInfo = params.paymentInfo
            // Given payment info but no payment data, return@restore skips all restoring,
            // including the cached infos below. Otherwise the given info is matched against stored
            // methods, then general ones, using the matcher or isSameMethod. matched may be null,
            // and useShippingAddress defaults to true.
            run restore@{
                if (paymentInfo != null) {
                    if (paymentData == null) {
                        return@restore
                    }
                    val target = paymentInfo.paymentMethod ?: paymentData.defaultPaymentMethod()
                    val allMethods = ArrayList<PaymentMethod>()
                    allMethods.addAll(paymentData.storedMethods ?: emptyList())
                    allMethods.addAll(paymentData.paymentMethods ?: emptyList())
                    val matched = allMethods.firstOrNull {
                        PaymentMethodMatcher.isSame(it, target) || it.isSameMethod(target)
                    }
                    viewModel.useShippingAddress = paymentInfo.useShippingAddress ?: true
                    viewModel.restorePaymentInfo(paymentInfo, matched)
                }
                // Cached infos are then replayed: only recent ones when useRecentCache is set,
                // otherwise all of them. Entries without a method are skipped.
                if (PaymentViewModel.useRecentCache) {
                    for (info in PaymentCacheHelper.loadCachedInfos(null)) {
                        val method = info.paymentMethod
                        if (method != null) {
                            viewModel.restorePaymentInfo(info, method)
                        }
                    }
                } else {
                    for (info in PaymentCacheHelper.loadAllCachedInfos()) {
                        val method = info.paymentMethod
                        if (method != null) {
                            viewModel.restorePaymentInfo(info, method)
                        }
                    }
                }
            }
            // Methods with status code "7" need their balance queried.
            val balanceMethods = ArrayList<PaymentMethodInfo>()
            // Only id, token and elements are filled in; every other PaymentMethodInfo field stays
            // null. General methods are collected before stored ones.
            params.paymentData?.paymentMethods?.forEach { method ->
                if ("7" == method.availability?.statusCode) {
                    balanceMethods.add(
                        PaymentMethodInfo(
                            method.id, method.token, method.paymentElements(), null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null
                        )
                    )
                }
            }
            params.paymentData?.storedMethods?.forEach { method ->
                if ("7" == method.availability?.statusCode) {
                    balanceMethods.add(
                        PaymentMethodInfo(
                            method.id, method.token, method.paymentElements(), null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null
                        )
                    )
                }
            }
            // Reused further down as the quantity title on retry pages.
            var quantityText = ""
            // Balances are queried only when there is a total price and at least one such method.
            // The request runs on the IO scheduler and the result is applied on the main thread.
            // The error handler is empty, so a failed query leaves balances as they were.
            if (params.totalPriceVal != null && balanceMethods.isNotEmpty()) {
                val balanceData = params.paymentData
                val request = BalanceRequest(
                    balanceMethods,
                    params.totalPriceVal,
                    params.currency ?: "",
                    balanceData?.saleRegion,
                    balanceData?.consultationId
                )
                PaymentNetwork.retrofit.create(PaymentApi::class.java).queryBalance(request)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainSchedulers.mainThread())
                    .subscribe({ response -> viewModel.onBalanceLoaded(response, params) }, { })
            }
            params.paymentData?.let { PaymentDataCache.update(it) }
            // Both maps are cleared, then refilled from the "single_payment" and "hybrid_payment"
            // entries. onSubPaymentSelectedEvent later writes parent-to-sub ids into the same
            // maps.
            viewModel.singlePlatformPayMethodMap.clear()
            viewModel.hybridPlatformPayMethodMap.clear()
            val platformMap = params.platformPayMethodMap
            if (platformMap != null) {
                @Suppress("UNCHECKED_CAST")
                val single = platformMap["single_payment"] as Map<String, String>?
                if (single != null) {
                    viewModel.singlePlatformPayMethodMap.putAll(single)
                }
            }
            val platformMap1 = params.platformPayMethodMap
            if (platformMap1 != null) {
                @Suppress("UNCHECKED_CAST")
                val hybrid = platformMap1["hybrid_payment"] as Map<String, String>?
                if (hybrid != null) {
                    viewModel.hybridPlatformPayMethodMap.putAll(hybrid)
                }
            }
            viewModel.partialAuthInfo = params.partialAuthInfo
            viewModel.retentionDialogInfo = params.retentionDialogInfo
            // Card inputs carried in with the payment info let validateCardInput accept a card
            // method without new input.
            params.paymentInfo?.let { viewModel.cachedCardInputs.putAll(it.cachedInputs) }
            // An OSP selector is created only for the OSP scene, and only if the view model has
            // none yet.
            if (viewModel.ospSelector == null && viewModel.enterParams?.scene == PaymentScene.OSP) {
                viewModel.ospSelector = OspPaymentSelector()
            }
            paymentViewModel().submitCallback = submitCallback
            paymentViewModel().tracker = trackLogger()
            // Timestamp given to the first-layout listener, marking when list setup began.
            val currentTimeMillis = System.currentTimeMillis()
            originalPaddingBottom = contentList().paddingBottom
            contentList().viewTreeObserver.addOnGlobalLayoutListener(FirstScreenLayoutListener(currentTimeMillis, this))
            contentList().adapter = paymentAdapter()
            contentList().layoutManager = LinearLayoutManager(hostActivity)
            // The item animator is on when the setting is missing.
            if (SettingsManager.LIZLLL().LIZ("ecom_android_payment_animator_switch", true)) {
                contentList().itemAnimator = PaymentItemAnimator()
            }
            if (enterParams.isPartialAuth()) {
                contentList().addItemDecoration(PartialAuthDecoration(hostActivity))
            }
            val list: RecyclerView = contentList()
            list.addItemDecoration(DividerDecoration(ThemeColors.resolve(R.attr.nt, hostActivity)))
            recyclerView().addItemDecoration(
                SpacingDecoration(
                    Dimens.dpToPx(12.0f, activity).toInt(),
                    Dimens.dpToPx(16.0f, activity).toInt()
                )
            )
            // The title is set in order, and the last assignment wins: a default string, the page
            // config title, the second-pay title, then the one-click or recommend-panel title.
            // Second pay also sets the list's bottom padding to zero.
            val navActions = NavActions()
            var title = getString(2131833863)
            val config = paymentMethodConfig()
            if (config != null) {
                title = getString(config.titleRes())
            }
            if (SecondPayHelper.isSecondPay(enterParams)) {
                title = getString(2131841353)
                val listView: View = contentList()
                listView.setPaddingRelative(listView.paddingStart, listView.paddingTop, listView.paddingEnd, 0)
            }
            if (enterParams.isOneClickPay == true && enterParams.scene == PaymentScene.OCP) {
                title = getString(2131833754)
            } else if (enterParams.isRecommendPaymentPanel) {
                title = getString(2131833754)
            }
            val usesBiddingCashierUi = PaySourceType.from(enterParams.paySource).usesBiddingCashierUi
            val viewModelParams = paymentViewModel().enterParams
            // The security title appears on ordinary pages: not a retry, not the bidding cashier
            // UI, not partial auth. Partial auth gets a colored bar with no divider instead.
            if (viewModelParams != null && !viewModelParams.isPaymentRetry() && !usesBiddingCashierUi &&
                !enterParams.isPartialAuth()
            ) {
                navActions.titleAction = buildSecurityTitleAction(title, enterParams.paymentData?.topSecurityText)
                navActions.showDivider = true
            } else if (enterParams.isPartialAuth()) {
                navActions.setBackgroundColor(ThemeColors.resolve(R.attr.a21, hostActivity))
                navActions.showDivider = false
            }
            val viewModelParams1 = paymentViewModel().enterParams
            // The recommend panel overrides the bar with its own background and a title built
            // without link text, so that title is never clickable. The color is 0 when no context
            // or attribute is found.
            if (viewModelParams1 != null && viewModelParams1.isRecommendPaymentPanel && !usesBiddingCashierUi) {
                val ctx = context
                val color = if (ctx != null) AttrResolver.resolveColor(R.attr.c3, ctx) ?: 0 else 0
                navActions.setBackgroundColor(color)
                navActions.titleAction = buildSecurityTitleAction(title, null)
            }
            // Outside one-step and multi-express checkout, half-screen pages get a close icon at
            // the end and full pages a back arrow at the start. Close sets returnReason to "close"
            // before going back, and its display is logged.
            val checkoutType = enterParams.trackParams?.get("checkout_type")
            if (checkoutType != "one_step_checkout" && checkoutType != "multi_express_checkout") {
                if (enterParams.isHalfScreen) {
                    val closeAction = NavIconAction()
                    closeAction.useDefaultStyle()
                    closeAction.iconRes = R.raw.icon_x_mark
                    closeAction.setOnClick {
                        returnReason = "close"
                        onBackPressed()
                    }
                    navActions.setEndActions(closeAction)
                    trackLogger().logComponentShow("close")
                } else {
                    val backAction = NavIconAction()
                    backAction.useDefaultStyle()
                    backAction.iconRes = R.raw.icon_arrow_left_ltr
                    backAction.setOnClick { onBackPressed() }
                    navActions.setStartActions(backAction)
                }
            } else {
                val seaOneStepType = enterParams.trackParams?.get("sea_one_step_type")
                // Only an Int value above zero selects the close icon. A value of another number
                // type, or a string, counts as absent and gives the chevron.
                if (seaOneStepType is Int && seaOneStepType > 0) {
                    val closeAction = NavIconAction()
                    closeAction.useDefaultStyle()
                    closeAction.iconRes = R.raw.icon_x_mark
                    closeAction.setOnClick {
                        returnReason = "close"
                        onBackPressed()
                    }
                    navActions.setEndActions(closeAction)
                    trackLogger().logComponentShow("close")
                } else {
                    val backAction = NavIconAction()
                    backAction.useDefaultStyle()
                    backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
                    backAction.setOnClick { onBackPressed() }
                    navActions.setStartActions(backAction)
                }
            }
            val bar = navBar()
            if (bar != null) {
                bar.setNavActions(navActions)
                // Bidding cashier pages force the nav bar to be visible.
                if (PaySourceType.from(enterParams.paySource).usesBiddingCashierUi) {
                    ViewVisibility.show(bar)
                }
            }
            val progressParams = enterParams
            val currentProgress = progressParams.currentProgress
            val totalProgress = progressParams.totalProgress
            // The step indicator is shown only when both the current and total progress are given.
            if (currentProgress != null && totalProgress != null) {
                stepIndicator().setTotalStep(totalProgress)
                stepIndicator().setLightStep(currentProgress)
                stepIndicator().visibility = View.VISIBLE
            }
            // Retry pages with benefit text get a two-line button: the title, a newline, then the
            // offer. Each span starts at the builder's length minus the appended text's length.
            // For example, title "Pay" spans 0 to 3, and a seven-character offer then spans 4 to
            // 11.
            if (enterParams.isPaymentRetry() &&
                StringChecks.isNotBlank(enterParams.orderInfo?.benefitEmphasisInfo)
            ) {
                placeOrderButton()?.maxLines = 2
                val button: TextView? = placeOrderButton()
                if (button != null) {
                    val buttonTitle = context?.getString(placeOrderButtonTextRes())
                    val offerInfo = enterParams.orderInfo?.benefitEmphasisInfo
                    val builder = SpannableStringBuilder()
                    val offerBuilder = SpannableStringBuilder(offerInfo)
                    val titleLength = buttonTitle?.length ?: 0
                    val offerLength = offerBuilder.toString().length
                    builder.append(buttonTitle)
                    val titleSpan = TextStyleSpan(102, false)
                    try {
                        builder.setSpan(titleSpan, builder.length - titleLength, builder.length, 33)
                    } catch (e: Throwable) {
                    }
                    builder.append("\n")
                    builder.append(offerBuilder.toString())
                    val offerSpan = TextStyleSpan(82, false)
                    try {
                        builder.setSpan(offerSpan, builder.length - offerLength, builder.length, 33)
                    } catch (e: Throwable) {
                    }
                    button.text = builder
                }
            } else if (enterParams.isRecommendPaymentPanel) {
                // The recommend panel uses the built rich text, which may be null and then leaves
                // the button empty.
                placeOrderButton()?.maxLines = 2
                placeOrderButton()?.text = buildPlaceOrderButtonText()
            } else {
                // Plain pages take the resource chosen by placeOrderButtonTextRes.
                placeOrderButton()!!.text = context?.getString(placeOrderButtonTextRes())
            }
            var continueCreditFlag: Int? = null
            var payNowCreditFlag: Int? = null
            // The credit flags are set only for PAY_NOW or CONTINUE, and stay null for other
            // types. The click listener below captures them, so the logged flags show the
            // selection at the time setup ran.
            val buttonName = when (enterParams.buttonType) {
                ButtonType.NEXT.ordinal -> "next"
                ButtonType.PAY_NOW.ordinal -> {
                    payNowCreditFlag = if (isCreditSelected()) 1 else 0
                    "pay_now"
                }

                ButtonType.CONTINUE.ordinal -> {
                    continueCreditFlag = if (isCreditSelected()) 1 else 0
                    "continue"
                }

                ButtonType.SAVE.ordinal -> "save"
                ButtonType.CONFIRM.ordinal -> "confirm"
                else -> ""
            }
            val tracker = trackLogger()
            val extraParams = LinkedHashMap<String, Any?>()
            // Campaign and discount values default to empty strings and are merged over the
            // tracker's base params for the button-show event.
            extraParams["place_order_button_campaign_name"] = enterParams.orderInfo?.benefitEmphasisInfo ?: ""
            extraParams["discounted_amount"] = paymentViewModel().summary?.totalDiscount?.priceStr ?: ""
            val showParams = LinkedHashMap<String, Any?>()
            showParams.putAll(tracker.baseParams)
            showParams.putAll(extraParams)
            showParams["button_name"] = buttonName
            PaymentTracker.sendEvent("tiktokec_button_show", showParams)
            val remainPrice = enterParams.paymentData?.orderAmountInfo?.remainAmount?.priceStr
            // The total row needs two things. With partial auth, a remaining amount must exist;
            // without it, a price must exist. Bidding, one-click and direct checkout all hide the
            // row. For example, partial auth with an empty remaining amount hides the row even
            // when a price is set.
            val showTotal = (!enterParams.isPartialAuth() || !remainPrice.isNullOrEmpty()) &&
                (enterParams.isPartialAuth() || !enterParams.price.isNullOrEmpty()) &&
                !enterParams.isInBiddingProcess && enterParams.isOneClickPay != true &&
                !enterParams.isDirectCheckout()
            if (showTotal) {
                val titleView: TextView = totalTitleView()!!
                val orderInfo = enterParams.orderInfo
                // Retry pages with a SKU count use a plural quantity string and style its
                // bracketed part. For example, "Total (3 items)" spans 6 to 15. Because end adds
                // one, it is never -1, so start<end is what rejects a ")" that comes before the
                // "(".
                if (enterParams.isPaymentRetry() && orderInfo != null && orderInfo.skuNumberInfo != null) {
                    val skuNumber = orderInfo.skuNumberInfo
                    if (skuNumber != null) {
                        val quantityString = context?.resources?.getQuantityString(2131755326, skuNumber, skuNumber)
                        if (quantityString != null) {
                            quantityText = quantityString
                        }
                        val spannable = SpannableString(quantityText)
                        val start = spannable.indexOf("(", 0, false)
                        val end = spannable.indexOf(")", 0, false) + 1
                        if (start != -1 && end != -1 && start < end) {
                            val span = TextStyleSpan(31, true)
                            try {
                                spannable.setSpan(span, start, end, 33)
                            } catch (e: Throwable) {
                            }
                        }
                        titleView.text = spannable
                    }
                } else if (enterParams.isPartialAuth()) {
                    titleView.text = titleView.context?.getString(2131841660)
                } else if (!SecondPayHelper.isSecondPay(enterParams) && !enterParams.isRecommendPaymentPanel) {
                    titleView.text = titleView.context?.getString(2131849698)
                } else {
                    // Second pay and the recommend panel use the item-count title. In order-submit
                    // with the summary setting on, or on the recommend panel, the summary view is
                    // shown and its clicks and display are tracked.
                    val itemCountText = buildItemCountText()
                    if (enterParams.paySource == "ordersubmit" && PaymentSettings.get().enableOspPaymentSummary ||
                        enterParams.isRecommendPaymentPanel
                    ) {
                        titleView.text = itemCountText
                        primaryContentLazy.value?.let { ViewVisibility.show(it) }
                        secondaryContentLazy.value?.setOnClickListener {
                            trackLogger().logComponentClick("order_summary")
                        }
                        trackLogger().logComponentShow("order_summary")
                    } else {
                        titleView.text = itemCountText
                    }
                }
                // The initial price is the remaining amount for partial auth, and the entry price
                // otherwise. The totalPrice subscription below replaces it when the state changes.
                withState(paymentViewModel()) { _ ->
                    totalPriceView().text = if (enterParams.isPartialAuth()) remainPrice else enterParams.price
                }
            } else {
                // Without a total row, the divider, title, price and summary view are all hidden.
                summaryDivider()?.visibility = View.GONE
                totalTitleView()?.visibility = View.GONE
                totalPriceView().visibility = View.GONE
                primaryContentLazy.value?.let { ViewVisibility.hide(it) }
            }
            var sloganShown = false
            // Slogan position code: 3 for retry, 4 for the OCP panel, 1 for other ordinary pages,
            // null for second pay and the recommend panel. A successful bind logs a show event.
            if (SafetySloganHelper.isEnabled(enterParams.paymentData)) {
                val position: Int? = if (enterParams.isPaymentRetry()) {
                    3
                } else if (!SecondPayHelper.isSecondPay(enterParams)) {
                    if (enterParams.scene == PaymentScene.OCP_PANEL) {
                        4
                    } else if (!enterParams.isRecommendPaymentPanel) {
                        1
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (SafetySloganHelper.bind(
                        sloganContainer(), sloganTextView(), sloganImageView(), sloganIconView(),
                        enterParams.paymentData, position
                    )
                ) {
                    SafetySloganHelper.logShow("pipo_cashier_latam_safety_slogan_show", position, enterParams.paymentData)
                    sloganShown = true
                }
            }
            // The binding-growth slogan is the fallback when the safety slogan is off or its bind
            // returned false.
            if (!sloganShown) {
                BindingGrowthSloganHelper.bind(
                    sloganContainer(),
                    sloganTextView(),
                    EcomPiBindingGrowthConfigSettings.isEnabled(),
                    context,
                    activity?.supportFragmentManager,
                    bottomSheet,
                    paymentViewModel().viewModelScope,
                    true,
                    paymentViewModel().slarkTracker
                ) { sheet -> bottomSheet = sheet }
            }
            // init runs before the security-tip check. The tip needs the config to allow it, no
            // global hide flag, and a securePayment entry; a missing entry only writes a crash-log
            // note.
            val pageConfig = paymentMethodConfig()
            if (pageConfig != null) {
                pageConfig.init()
                ViewVisibility.show(summaryDivider())
                if (pageConfig.showSecurityTip() &&
                    SecurityConfigHolder.securityConfig.ccdcHideSecurityTip != true
                ) {
                    if (enterParams.paymentData?.securePayment != null) {
                        TextViewHelper.setTextOrGone(
                            secureTextView(),
                            enterParams.paymentData?.securePayment?.title,
                            true
                        )
                        trackLogger().logComponentShow("secure_payments")
                        secureTextView().setOnClickListener {
                            trackLogger().logComponentClick("secure_payments")
                        }
                    } else {
                        CrashLogger.log("secure payment param is empty")
                    }
                }
            }
            // An authorization statement makes the secure-tip view visible and fills it with rich
            // text, replacing any secure-payment title set just above.
            val authorizationStatement = enterParams.paymentData?.cashierButtonInfo?.authorizationStatement
            if (authorizationStatement != null) {
                ViewVisibility.show(secureTextView())
                RichTextBinder.bind(secureTextView(), authorizationStatement, "payment_tips", null)
            }
            // The button is drawn once from the current state before the subscriptions below begin
            // redrawing it.
            withState(paymentViewModel()) { state ->
                updatePlaceOrderButton(state, state.buttonStyle, state.checkedPaymentMethod, null)
            }
            paymentViewModel().onPaymentChanged = { method -> method?.let { onPaymentSelected(it) } }
            paymentViewModel().shippingAddress = enterParams.shippingAddress
            // The same handler serves the direct-checkout widget, whose button calls performClick
            // on this one. Both paths log the click and then validate.
            placeOrderButton()?.setOnClickListener {
                trackLogger().logButtonClick(buttonName, continueCreditFlag, payNowCreditFlag)
                validateCardInput()
            }
            val widget = directCheckoutWidget()
            if (widget != null) {
                widget.placeOrderButton?.setOnClickListener { placeOrderButton()?.performClick() }
            }
            // Starting a drag hides the keyboard, so card fields don't stay open while scrolling.
            contentList().addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        activity?.let { KeyboardHelper.hide(it) }
                    }
                }
            })
            // Second pay adds a selection handler in mode 2 that reacts to any change of the three
            // checked methods.
            if (enterParams.scene == PaymentScene.SECOND_PAY) {
                val secondPayHandler = PaymentSelectionHandler(this, 2)
                selectSubscribe(
                    paymentViewModel(),
                    PaymentState::checkedPaymentMethod,
                    PaymentState::checkedAnchorPaymentMethod,
                    PaymentState::checkedCreditMethod
                ) { checked, anchor, credit -> secondPayHandler.invoke(this, checked, anchor, credit) }
            }
            // Re-renders the list when the list, any of the three selections, or the loading flag
            // changes.
            val listRenderer = PaymentListRenderer(this, hostActivity)
            selectSubscribe(
                paymentViewModel(),
                PaymentState::paymentList,
                PaymentState::checkedPaymentMethod,
                PaymentState::checkedAnchorPaymentMethod,
                PaymentState::checkedCreditMethod,
                PaymentState::loading
            ) { paymentList, checked, anchor, credit, loading ->
                listRenderer.invoke(this, paymentList, checked, anchor, credit, loading)
            }
            // Keeps the mirror field in sync, refreshes the service-fee row and tells the host
            // about the new method.
            selectSubscribe(paymentViewModel(), PaymentState::checkedPaymentMethod) { method ->
                selectedPaymentMethod = method
                updateServiceFee(method)
                method?.let { onPaymentSelected(it) }
            }
            selectSubscribe(paymentViewModel(), PaymentState::checkedCreditMethod) { method ->
                creditMethod = method
            }
            selectSubscribe(paymentViewModel(), PaymentState::checkedAnchorPaymentMethod) { method ->
                fallbackPaymentMethod = method
            }
            // Back presses are blocked while loading, through onBackPressed.
            selectSubscribe(paymentViewModel(), PaymentState::loading) { loading ->
                backBlocked = loading
            }
            selectSubscribe(paymentViewModel(), PaymentState::buttonEnabled) { enabled ->
                placeOrderButton()?.isEnabled = enabled
            }
            // A style change redraws the button with a null price. Only the buttonPrice
            // subscription passes a price, and only the direct-checkout path uses it.
            selectSubscribe(paymentViewModel(), PaymentState::buttonStyle) { _ ->
                withState(paymentViewModel()) { state ->
                    updatePlaceOrderButton(state, state.buttonStyle, state.checkedPaymentMethod, null)
                }
            }
            selectSubscribe(paymentViewModel(), PaymentState::buttonPrice) { price ->
                withState(paymentViewModel()) { state ->
                    updatePlaceOrderButton(state, state.buttonStyle, state.checkedPaymentMethod, price)
                }
            }
            // The totalPrice state replaces whatever price the setup above wrote.
            selectSubscribe(paymentViewModel(), PaymentState::totalPrice) { price ->
                totalPriceView().text = price
            }
            // The dialog is created on first use, then shown or dismissed to follow the state
            // flag.
            selectSubscribe(paymentViewModel(), PaymentState::showLoadingDialog) { show ->
                if (show) {
                    loadingDialogLazy.value.show()
                } else {
                    loadingDialogLazy.value.dismiss()
                }
            }
            selectSubscribe(paymentViewModel(), PaymentState::retentionEvent) { event ->
                event?.let { onRetention(it) }
            }
            // A finish flag closes the page through the activity's back handling.
            selectSubscribe(paymentViewModel(), PaymentState::finishPage) { finish ->
                if (finish) {
                    activity?.onBackPressed()
                }
            }
            // A selection handler in mode 1 reacts to changes of the list, the checked method or
            // the anchor method.
            val selectionHandler = PaymentSelectionHandler(this, 1)
            selectSubscribe(
                paymentViewModel(),
                PaymentState::paymentList,
                PaymentState::checkedPaymentMethod,
                PaymentState::checkedAnchorPaymentMethod
            ) { paymentList, checked, anchor -> selectionHandler.invoke(this, paymentList, checked, anchor) }
            // Payment info published in state takes the same path as a direct submit result.
            selectSubscribe(paymentViewModel(), PaymentState::paymentInfo) { info ->
                info?.let { onPaymentInfoReady(it) }
            }
            selectSubscribe(paymentViewModel(), PaymentState::bottomPromotion) { promotion ->
                if (promotion != null) {
                    ViewVisibility.show(bottomPromotionContainer())
                } else {
                    ViewVisibility.hide(bottomPromotionContainer())
                }
            }
            // Any list change rebinds the whole adapter, on top of the renderer's own update.
            selectSubscribe(paymentViewModel(), PaymentState::paymentList) { _ ->
                paymentAdapter().notifyDataSetChanged()
            }
            // Error messages are shown as toasts anchored on the place-order button; null or empty
            // messages are ignored.
            selectSubscribe(paymentViewModel(), PaymentState::errorToast) { message ->
                if (!message.isNullOrEmpty()) {
                    val toast = ToastBuilder(placeOrderButton())
                    toast.setText(message)
                    toast.show()
                }
            }
        }
        // When the keyboard hides, the focused field loses focus, which ends editing without a tap
        // elsewhere.
        val rootView = view
        val window = activity?.window
        if (rootView != null && window != null) {
            KeyBoardVisibilityUtil(lifecycle, window, rootView, null) { visible: Boolean ->
                if (!visible) {
                    rootView.findFocus()?.clearFocus()
                }
            }
        }
        // Readiness is checked only when a payments client exists. Each status change rebinds the
        // whole adapter so Google Pay rows reflect readiness.
        if (GooglePaySwitch.isEnabled()) {
            val googlePayMethods = GooglePayProcess.googlePayMethods(enterParams.paymentData)
            val statusListener: (Boolean) -> Unit = { _ -> paymentAdapter().notifyDataSetChanged() }
            GooglePayLog.log("start setGoogleAndPixPayStatusListener")
            if (GooglePayProcess.paymentsClient != null) {
                GooglePayProcess.checkReadyToPay(true, googlePayMethods)
                val statusHolder = GooglePayProcess.statusHolder
                if (statusHolder != null) {
                    statusHolder.onStatusChanged = { ready -> statusListener(ready) }
                }
            }
        }
    }

    /**
     * Partial-auth events are dropped unless this is the current page and the event source equals
     * the view model's pay source, so paySource must also be "partial_auth". Events from other
     * sources are always handled.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onAddCCDCCard(event: AddCardEvent) {
        if (event.source == "partial_auth" &&
            (!paymentViewModel().isCurrentPage() || event.source != paymentViewModel().paySource)
        ) {
            return
        }
        val action = event.action ?: return
        when (action) {
            "ADD_NEW_CCI_BR", "ADD_NEW_CCI_US", "ADD_NEW_CARD", "ADD_NEW_CCI_SEA" -> {
                val info = event.paymentInfo ?: return
                cardAdded = true
                // The new card is selected automatically only in the OCP scene, and only when the
                // event asks for it.
                val selectNewCard = event.selectNewCard && enterParams.scene == PaymentScene.OCP
                val model = paymentViewModel()
                val cardToken = event.cardToken ?: ""
                model.withState { state -> model.applyNewCard(state, info, cardToken, selectNewCard) }
            }

            "SELECT_INSTALLMENT_PLAN" -> {
                // The sub-payment pair is used when present. The plan is matched by tenure and
                // option id and may be null; it is still passed to selectInstallmentPlan.
                val info = event.paymentInfo ?: return
                val pair = if (info.hasSubPayment()) {
                    Pair(info.subPaymentMethod, info.subPaymentMethodInfo)
                } else {
                    Pair(info.paymentMethod, info.paymentMethodInfo)
                }
                val method = pair.first ?: return
                val methodInfo = pair.second
                val plan = method.installmentInfo?.installmentPlans?.firstOrNull {
                    it.tenure == methodInfo?.tenure && it.installmentOptionId == methodInfo?.installmentOptionId
                }
                paymentViewModel().selectInstallmentPlan(method, plan, false)
                // Methods that don't support reselecting continue only if their id is in the
                // installment list or merged by the balance setting. Otherwise the plan is stored
                // and the handler stops.
                if (!method.supportsInstallmentReselect()) {
                    if (!InstallmentMethodIds.contains(method.id) &&
                        !EcomMergeBalanceAndInstallmentSettings.isMerged(method.id)
                    ) {
                        return
                    }
                }
                // With autoSubmit, choosing a plan submits at once; otherwise the view model
                // handles the new selection.
                if (enterParams.autoSubmit) {
                    validateCardInput()
                    return
                }
                val model = paymentViewModel()
                model.withState { state -> model.onInstallmentSelected(state, method) }
            }

            "EDIT_ADDRESS" -> {
                val info = event.paymentInfo ?: return
                val model = paymentViewModel()
                model.withState { state -> model.onAddressEdited(state, info) }
            }

            else -> return
        }
    }

    override fun onBackPress(): Boolean = false

    /**
     * Back never closes the page directly. While loading it returns false; otherwise it submits
     * the current selection with no result handler and returns true.
     */
    override fun onBackPressed(): Boolean {
        if (backBlocked) {
            return false
        }
        paymentViewModel().submitPayment(onResult = null)
        return true
    }

    /**
     * Both BLIK handlers reuse the normal submit path. The first runs when a code sheet should
     * launch, the second only for second pay.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onBlikLaunchInputCodeSheetEventSecondPay(event: BlikInputCodeEvent) {
        if (event.shouldLaunch) {
            validateCardInput()
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onBlikLaunchPayDirectlyEventSecondPay(event: BlikPayDirectlyEvent) {
        if (!event.isSecondPay) {
            return
        }
        validateCardInput()
    }

    /**
     * Restoring runs before super.onCreate and before any view model exists. Only when no params
     * were injected is the JSON from onSaveInstanceState parsed. Exceptions of type s are
     * swallowed, leaving the defaults.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(bundle: Bundle?) {
        if (enterParams == EnterParams(
                null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, null, null, false, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
                false, false, null, false, false, false, null
            )
        ) {
            val json = PaymentStateStore.getString("PAYMENT_STATE", "")
            var params: EnterParams? = null
            try {
                val gson: Gson = GsonProvider.get()
                val registryConfig = ServiceRegistry.config()
                val result: Any? = GsonProtectorUtils.fromJson(
                    gson, json,
                    if (registryConfig != null && registryConfig.useKTypeReflection) typeOf<EnterParams>().javaType
                    else object : TypeToken<EnterParams>() {}.type
                )
                params = result as? EnterParams
            } catch (e: s) {
            }
            if (params != null) {
                enterParams = params
            }
        }
        // These two event-center names are handled in onEvent and unregistered in onDestroy.
        ServiceManager.get().getService(IEventCenter::class.java).register("payment_ccdc_bindcard_tips", this)
        ServiceManager.get().getService(IEventCenter::class.java).register("ec_payment_activate_direct_pay", this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifeCycleObserver)
        super.onCreate(bundle)
    }

    /**
     * Publishes the view-tree lifecycle, ViewModel store and saved-state owners so child views can
     * find them. runCatching swallows any failure, and the view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.ar_, group, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ViewTreeOwners.register(activity as? LifecycleHostActivity)
            }
        }
        return view
    }

    /**
     * The exit callback fires when nothing was selected or no payment was handed off. Static state
     * shared across pages, such as tracker caches and checked price ids, is cleared so the next
     * page starts fresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (selectedPaymentMethod == null || !paymentInitiated) {
            onExitCallback()
        }
        val model = paymentViewModel()
        val center = pluggableSpi(IEventCenter::class.java)
        if (center != null) {
            center.unregister("ec_resend_pay_request", model)
            center.unregister("ec_payment_page_refresh_data", model)
            center.unregister("ec_order_result_received", model)
            center.unregister("ec_payment_continue", model)
            center.unregister("ec_payment_sns_bind_refresh", model)
            center.unregister("ec_payment_change", model)
            center.unregister("ec_payment_update_cached_card_info", model)
            center.unregister("ec_payment_refresh_cashier", model)
        }
        // Reading value creates the dialog here if it was never used, so dismiss always has an
        // instance to act on.
        loadingDialogLazy.value.dismiss()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifeCycleObserver)
        PaymentTracker.cachedPaymentInfo = null
        PaymentTracker.cachedPaymentExtra = null
        EventBus.getDefault().unregister(this)
        ServiceManager.get().getService(IEventCenter::class.java).unregister("payment_ccdc_bindcard_tips", this)
        ServiceManager.get().getService(IEventCenter::class.java).unregister("ec_payment_activate_direct_pay", this)
        IndependentPriceHelper.checkedPriceIds.clear()
        IndependentPriceHelper.lastCheckResult = null
        val viewModel = paymentViewModel()
        // Asks for a cached card-info refresh: in second pay when updateCacheInfo is above zero,
        // otherwise when the entry's credit method is a card.
        if (SecondPayHelper.isSecondPay(viewModel.enterParams)) {
            if (PaymentSettings.get().updateCacheInfo > 0) {
                pluggableSpi(IEventCenter::class.java)?.post("ec_payment_update_cached_card_info", "{}")
            }
        } else {
            val method = viewModel.enterParams?.paymentData?.creditMethod()
            if (method != null && method.isCardMethod()) {
                pluggableSpi(IEventCenter::class.java)?.post("ec_payment_update_cached_card_info", "{}")
            }
        }
    }

    /**
     * Drops the cached views so the accessors look them up again in the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootLayoutView = null
        navBarView = null
        serviceFeeTextView = null
        serviceFeeIcon = null
        contentListView = null
        recyclerListView = null
        stepIndicatorView = null
        placeOrderButtonView = null
        summaryDividerView = null
        totalTitleTextView = null
        totalPriceTextView = null
        benefitTextView = null
        secureTipsView = null
        sloganContainerView = null
        sloganTitleView = null
        directCheckoutWidgetView = null
        secondaryContainer = null
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEcAddCardPageCloseEvent(event: AddCardPageCloseEvent) {
        // Submits only after a card was added in this page's lifetime and only with autoSubmit on.
        if (enterParams.autoSubmit && cardAdded) {
            validateCardInput()
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEcUSRetryCashierLoadingEvent(event: RetryCashierLoadingEvent) {
        // A shown dialog can be cancelled by tapping outside. Errors while dismissing are reported
        // instead of thrown.
        if (event.show) {
            val dialog = loadingDialogLazy.value
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            return
        }
        try {
            loadingDialogLazy.value.dismiss()
        } catch (e: Exception) {
            CrashLogger.report(e)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(name: String?, data: String?) {
        // Opens the URL parsed from the tips JSON. A parse failure passes a null URL to the
        // router.
        if (name == "payment_ccdc_bindcard_tips") {
            val ctx = context
            if (ctx != null) {
                val url: String? = try {
                    val gson: Gson = GsonProvider.get()
                    val registryConfig = ServiceRegistry.config()
                    val result: Any? = GsonProtectorUtils.fromJson(
                        gson, data,
                        if (registryConfig != null && registryConfig.useKTypeReflection) typeOf<BindCardTips>().javaType
                        else object : TypeToken<BindCardTips>() {}.type
                    )
                    (result as? BindCardTips)?.url
                } catch (e: s) {
                    null
                }
                PaymentRouter.openSchema(ctx, url, null)
            }
        } else if (name == "ec_payment_activate_direct_pay") {
            val map = JsonMapParser.parse(data)
            // A BNPL activation reason, for a method that still needs activation, sets
            // activateDirectPay and clicks the button. With that flag set, needActivation returns
            // false, so onPaymentInfoReady may take the direct callback route.
            if (map?.get("payment_change_reason") == ChangeReason.BNPL_ACTIVATION.value) {
                val paymentData = paymentViewModel().paymentData
                if (ActivateHelper.needActivation(selectedPaymentMethod, paymentData)) {
                    paymentViewModel().activateDirectPay = true
                    placeOrderButton()!!.performClick()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Resume is recorded for the monitor only when the activity is not the main page.
     */
    override fun onResume() {
        if (PageResumeMonitorSwitch.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageResumeMonitor.record(PaymentFragment::class.java.name)
        }
        super.onResume()
        OspLifecycleLogger.log("PaymentFragment#onResume", false)
        // The refresh flag is used once. Pay-now pages resume payment if a submit callback exists,
        // and other button types exit; runCatching swallows any error.
        runCatching {
            if (paymentViewModel().needRefreshOnResume) {
                paymentViewModel().needRefreshOnResume = false
                if (enterParams.buttonType == ButtonType.PAY_NOW.ordinal) {
                    if (paymentViewModel().submitCallback != null) {
                        paymentViewModel().resumePayNow()
                    }
                } else {
                    onExitCallback()
                }
            }
        }
        // After the page has been stopped once, each resume asks the view model to check
        // installation again, unless the setting is off.
        if (wasStopped) {
            val model = paymentViewModel()
            if (SettingsManager.LIZLLL().LIZ("ecom_tts_cashier_payment_seconed_installation_check", true)) {
                model.withState { state -> model.checkInstallationAgain(state) }
            }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Saves the current params, including direct-checkout fields written by
        // updatePlaceOrderButton, for onCreate to restore.
        PaymentStateStore.storeString("PAYMENT_STATE", GsonProvider.toJson(enterParams))
    }

    /**
     * Half-screen pages are marked visible here. The resume watcher, registered only when an
     * activity is found, marks the page visible again on every activity resume until onStop
     * removes it.
     */
    override fun onStart() {
        super.onStart()
        if (enterParams.isHalfScreen) {
            onVisible()
        }
        val ctx = context
        if (ctx != null) {
            val hostActivity = ContextUtils.findActivity(ctx)
            if (hostActivity != null) {
                resumeWatcher.onResumed = { onVisible() }
                resumeWatcher.register(hostActivity)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (enterParams.isHalfScreen) {
            onInvisible()
        }
        // Set on every stop. onResume reads it to re-check installation.
        wasStopped = true
        val ctx = context
        if (ctx != null) {
            val hostActivity = ContextUtils.findActivity(ctx)
            if (hostActivity != null) {
                resumeWatcher.unregister(hostActivity)
            }
        }
    }

    /**
     * Ignored unless this is the current page. The click is tracked and the button redrawn from
     * current state.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    internal fun onSubPaymentSelectedEvent(event: SubPaymentSelectedEvent) {
        if (!paymentViewModel().isCurrentPage()) {
            return
        }
        val method = event.subPaymentMethod
        withState(paymentViewModel()) { _ ->
            trackLogger().logSubPaymentClick(method, event.parentMethod)
        }
        withState(paymentViewModel()) { state ->
            updatePlaceOrderButton(state, state.buttonStyle, state.checkedPaymentMethod, null)
        }
        // In second pay, the sub id and token become elements of the parent, and parent to sub is
        // recorded in the hybrid or single map, with null ids stored as empty strings. The parent
        // keeps the selection and becomes the checked method. Other scenes submit at once.
        if (SecondPayHelper.isSecondPay(enterParams)) {
            val model = paymentViewModel()
            val parentMethod = event.parentMethod
            val isHybrid = event.isHybrid
            if (parentMethod != null && method != null) {
                model.updatePaymentElements(
                    parentMethod, "sub_payment_type_element",
                    listOf(
                        PaymentElement(
                            "sub_payment_id_element", "sub_payment_id_element", method.id, null, false
                        ),
                        PaymentElement(
                            "sub_payment_token_element", "sub_payment_token_element", method.token, null, false
                        )
                    )
                )
                val parentId = parentMethod.id
                val subId = method.id
                if (isHybrid) {
                    model.hybridPlatformPayMethodMap[parentId ?: ""] = subId ?: ""
                } else {
                    model.singlePlatformPayMethodMap[parentId ?: ""] = subId ?: ""
                }
                parentMethod.selectedSubPaymentMethod = method
                model.setState { copy(checkedPaymentMethod = parentMethod) }
            }
            return
        }
        validateCardInput()
    }

    /**
     * Runs before onActivityCreated, so the tracker and its base params are ready for setup there.
     * Partial auth colors the page background, and half-screen pages bind the sheet behaviour.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (enterParams.isPartialAuth()) {
            view.setBackgroundColor(ThemeColors.resolve(R.attr.a21, view.context))
        }
        if (enterParams.isHalfScreen) {
            HalfScreenSheetBinder(this)
        }
        initTracker()
        val pageName = if (enterParams.isPaymentRetry()) "payment_retry" else "payment_method"
        PaymentPageTracker.fillBaseParams(trackLogger().baseParams, enterParams, pageType, pageName, null)
        PaymentPageTracker.reportPage(this, null, enterParams, pageType, pageName, null)
        val tracker = trackLogger()
        val params = enterParams
        val slarkParams = paymentViewModel().slarkTracker.buildParams("a2270.b6108")
        // The enter event is logged once per tracker. payment_option lists stored methods, then
        // displayable general methods, joined with commas by track name. A null name leaves an
        // empty field, for example "a,,b".
        if (!tracker.enterPageLogged) {
            val displayableMethods = params.paymentData?.paymentMethods?.filter { it.isDisplayable() }
            var paymentOption: String? = null
            val paymentData = params.paymentData
            if (paymentData != null) {
                val allMethods = ArrayList<PaymentMethod>()
                allMethods.addAll(paymentData.storedMethods ?: emptyList())
                allMethods.addAll(displayableMethods ?: emptyList())
                paymentOption = allMethods.map { it.trackName() }.joinToString(",") { it.orEmpty() }
            }
            val isCreditShow = if (params.paymentData?.creditMethod() != null) 1 else 0
            val eventParams = LinkedHashMap<String, Any?>()
            eventParams.putAll(tracker.baseParams)
            if (paymentOption != null) {
                eventParams["payment_option"] = paymentOption
            }
            if (slarkParams != null) {
                TrackParams.merge(eventParams, slarkParams)
            }
            eventParams["is_credit_show"] = isCreditShow
            // Half-screen pages report "seven_screen" and others "full_screen". Trigger event and
            // BNPL status are added only when present.
            eventParams["page_show_type"] = if (!params.isHalfScreen) "full_screen" else "seven_screen"
            eventParams["source_previous_page"] = PaymentTracker.sourcePreviousPage(params)
            val triggerEvent = params.triggerEvent
            if (triggerEvent != null) {
                eventParams["trigger_event"] = triggerEvent
            }
            val bnplStatus = BnplStatusResolver.resolve(params)
            if (bnplStatus != null) {
                eventParams["bnpl_status"] = bnplStatus
            }
            PaymentTracker.sendEvent("tiktokec_enter_page", eventParams)
            tracker.enterPageLogged = true
        }
    }

    /**
     * Stamps the moment the page became visible on the tracker.
     */
    override fun onVisible() {
        trackLogger().visibleTime = SystemClock.elapsedRealtime()
    }

    fun benefitView(): TuxTextView? {
        var view: View? = benefitTextView
        if (view == null) {
            view = getView()?.findViewById(R.id.znn)
            benefitTextView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun totalPriceView(): TuxTextView {
        var view: View? = totalPriceTextView
        if (view == null) {
            view = getView()?.findViewById(R.id.total_price)
            totalPriceTextView = view as TuxTextView?
        }
        return view as TuxTextView
    }

    /**
     * With an item count, it formats the plural string and styles the bracketed part, like the
     * retry title. Without a count it falls back to a plain title string, or null without a
     * context.
     */
    fun buildItemCountText(): CharSequence? {
        val itemCount = enterParams.billInfo?.itemCount()
        if (itemCount != null) {
            val quantityString = context?.resources?.getQuantityString(2131755326, itemCount, itemCount) ?: ""
            val spannable = SpannableString(quantityString)
            val start = spannable.indexOf("(", 0, false)
            val end = spannable.indexOf(")", 0, false) + 1
            if (start != -1 && end != -1 && start < end) {
                val span = TextStyleSpan(31, true)
                try {
                    spannable.setSpan(span, start, end, 33)
                } catch (e: Throwable) {
                }
            }
            return spannable
        }
        return context?.getString(2131849698)
    }

    fun paymentViewModel(): PaymentViewModel = viewModelLazy.value

    /**
     * Because && binds tighter than ||, this is true for a selected card method or for any credit
     * method. For example, a card with no credit method gives true.
     */
    fun isCreditSelected(): Boolean {
        val method = selectedPaymentMethod
        return method != null && method.isCardMethod() || creditMethod != null
    }

    /**
     * Runs the block right away on the state returned by y53() and returns its result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : UiState, R> withState(
        viewModel1: VM1,
        block: (S1) -> R
    ): R = block(viewModel1.y53())

    override fun getTrackNode(): TrackNode = TrackNodeStore.obtain(trackNodeId, this)

    /**
     * Reads the first "save_element" of the selected method. toBoolean is true only for "true", in
     * any case; anything else, or no element, gives false.
     */
    fun isSaveCardChecked(): Boolean {
        val method = selectedPaymentMethod ?: return false
        val element = paymentViewModel().getPaymentElements(method, "save_element").getOrNull(0)
        return element?.paramValue?.toBoolean() ?: false
    }

    /**
     * There are two modes. Ordinary pages show the button, hide the widget and pick a variant from
     * the style; price is not used there. One-click or direct-checkout pages hide the button and
     * drive the widget.
     */
    fun updatePlaceOrderButton(state: PaymentState, style: ButtonStyle?, method: PaymentMethod?, price: String?) {
        var priceText = price
        if (enterParams.isOneClickPay != true && !enterParams.isDirectCheckout()) {
            ViewVisibility.show(placeOrderButton())
            ViewVisibility.hide(directCheckoutWidget())
            // PRIMARY, SECONDARY and GHOST map to variants 0, 1 and 4 and return at once.
            // TOKO_STYLE applies a custom style when a context exists, and other styles change
            // nothing.
            if (style != null) {
                when (style) {
                    ButtonStyle.PRIMARY -> {
                        placeOrderButton()!!.setButtonVariant(0)
                        return
                    }

                    ButtonStyle.SECONDARY -> {
                        placeOrderButton()!!.setButtonVariant(1)
                        return
                    }

                    ButtonStyle.GHOST -> {
                        placeOrderButton()!!.setButtonVariant(4)
                        return
                    }

                    ButtonStyle.TOKO_STYLE -> {
                        val ctx = context
                        if (ctx != null) {
                            placeOrderButton()!!.customizeStyle { button -> TokoButtonStyle.apply(ctx, button) }
                        }
                    }

                    else -> {}
                }
            }
        } else {
            ViewVisibility.hide(placeOrderButton())
            val widget = directCheckoutWidget()
            if (widget != null) {
                ViewVisibility.show(widget)
            }
            // The price check runs in direct-checkout mode, so directCheckoutPriceList is used.
            // The summary and bill built from its result are stored back into enterParams.
            val checkResult = whetherNeedCheckPaymentPrice(this, state, paymentViewModel().paymentData, true)
            val needCheck = checkResult.first
            val priceKey = checkResult.second
            val promotionIds = checkResult.third
            val params = enterParams
            val billInfo = params.billInfo
            params.directCheckoutSummary = if (billInfo != null) {
                SummaryBuilder.build(billInfo, priceKey, needCheck, promotionIds, null, null)
            } else {
                null
            }
            val billInfo1 = params.billInfo
            params.directCheckoutBill = billInfo1?.let {
                BillDisplayBuilder.build(it, priceKey, needCheck, promotionIds)
            }
            // Direct checkout uses the given price, or the entry price when none is given.
            // One-click uses the summary total, then the entry price, then an empty string. Only
            // one-click pages give the widget a submit action.
            if (enterParams.isDirectCheckout()) {
                if (price == null) {
                    priceText = enterParams.price ?: ""
                }
            } else {
                priceText = enterParams.directCheckoutSummary?.total?.priceStr ?: (enterParams.price ?: "")
            }
            val bottomWidget = directCheckoutWidget()
            if (bottomWidget != null) {
                val widgetParams = enterParams
                bottomWidget.bind(
                    widgetParams.directCheckoutTitle,
                    widgetParams.directCheckoutButtonInfo,
                    method,
                    priceText,
                    widgetParams.directCheckoutSummary?.totalDiscountBenefitText,
                    if (!widgetParams.isDirectCheckout()) {
                        { validateCardInput() }
                    } else {
                        null
                    }
                )
                return
            }
        }
    }

    /**
     * The fee row appears only in second pay. Fee tips show the text and icon. The icon stays
     * visible only when tooltips exist and a context can show them on click; tips without tooltips
     * leave the text visible and the icon hidden.
     */
    fun updateServiceFee(method: PaymentMethod?) {
        if (enterParams.scene != PaymentScene.SECOND_PAY) {
            serviceFeeView().visibility = View.GONE
            serviceFeeIconView().visibility = View.GONE
            return
        }
        val feeTips = method?.paymentServiceFeeInfo?.paymentServiceFeeTips
        if (feeTips != null) {
            serviceFeeView().text = feeTips
            serviceFeeView().visibility = View.VISIBLE
            serviceFeeIconView().visibility = View.VISIBLE
        } else {
            serviceFeeView().visibility = View.GONE
            serviceFeeIconView().visibility = View.GONE
            if (method == null) {
                serviceFeeIconView().visibility = View.GONE
                return
            }
        }
        val toolTips = method?.paymentServiceFeeInfo?.paymentServiceFeeToolTips
        if (toolTips != null) {
            serviceFeeIconView().visibility = View.VISIBLE
            val ctx = context
            if (ctx != null) {
                serviceFeeIconView().setOnClickListener { ServiceFeeTips.show(ctx, toolTips, this) }
                return
            }
        }
        serviceFeeIconView().visibility = View.GONE
    }
}
