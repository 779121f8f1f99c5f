/*
 * Holds the bodies of captured lambdas for SKU panel widgets. Each static function takes the
 * lambda instance, casts its two captured slots to the types that step expects, treats the single
 * argument as the step's input, and always returns Unit. The steps are: finding the selected
 * payment method's position, wiring the bottom bar's secondary button, checking a typed quantity
 * against limits, rebuilding the installment options of the payment module, showing a snapshot
 * bitmap, and filling tracking parameters for a purchase-method click. The functions share no
 * state beyond the two captured fields. Each one works only when both slots hold the types it
 * casts to.
 */
package kotlin.jvm.internal

import adapters.WidgetRunnable
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.widget.FrameLayout
import app.ui.AddressEventLauncher
import app.ui.AnimationConfig6
import app.ui.BnplClickListener
import app.ui.BnplInstallmentView
import app.ui.ClickEventBuilder
import helpers.CollectionUtils
import app.ui.ContextProvider2
import app.ui.CounterStep
import app.ui.DensityConverter
import helpers.DimenUtils
import app.ui.DpConverter
import app.ui.EditTextUtils
import helpers.EncodedText
import app.ui.FeatureFlags6
import helpers.IntRef
import helpers.LambdaBase
import helpers.ListUtils
import app.ui.ListUtils2
import app.ui.PaymentCommuteUtils
import app.ui.PaymentSelectionState
import app.ui.ParamsHelper
import app.ui.ProductPackHelper
import helpers.ServiceLoadReporter
import app.ui.ServiceLocator6
import app.ui.StringUtils4
import app.ui.ToastBuilder4
import app.ui.ViewBinder6
import app.ui.ViewHider
import helpers.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BnplInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecondaryButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpOptRevertSwitchSettings
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelPaymentModuleWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelPurchaseMethodWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Captured-lambda bodies that run SKU panel steps for the payment list, bottom bar, quantity counter,
// payment module and purchase-method rows.
open class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured value, whose type depends on the step. It is a SubPaymentListAssem, the
     * bottom widget, a nullable Boolean flag, the payment module widget or the SKU fragment. A
     * value of another type fails at the cast with ClassCastException.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured value, read as an IntRef, SecondaryButton, counter widget, nullable
     * PdpPaymentModule, Context or PurchaseMethodItem, matching the step that uses it.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {
        /**
         * Writes the position of the selected payment method into the IntRef held in
         * capturedSecond. It does this only when loadedState, paymentMethods and selectedMethod
         * are all non-null; otherwise the IntRef keeps its old value. Every match overwrites the
         * value, so the last matching position wins, and with a null pageSource a match writes 0
         * instead. Example: methods [A, B, C] with B selected sets element to 1, or to 0 when
         * pageSource is null.
         */
        @JvmStatic
        fun findSelectedPaymentIndex(l: CapturedLambda2, p1: Any?): Any? {
            run {
                val selectionState = p1 as PaymentSelectionState
                if (selectionState.loadedState != null) {
                    val collection = selectionState.paymentMethods
                    if (collection != null && selectionState.selectedMethod != null) {
                        val sizeCount = (l.capturedFirst as SubPaymentListAssem)
                        val selectedIndex = l.capturedSecond as IntRef
                        val mappedDestination = ArrayList<Unit>(CollectionUtils.collectionSizeOrDefault(collection, 10))
                        var idx = 0
                        for (idx2 in collection) {
                            val current = idx
                            // A negative running index can only come from wrapping past
                            // Int.MAX_VALUE, so this stops the loop with an index overflow rather
                            // than reporting a wrong position.
                            if (current < 0) {
                                ListUtils.throwIndexOverflow()
                            }
                            val method = idx2 as PaymentMethod
                            if (PaymentCommuteUtils.isSamePayment(method, selectionState.selectedMethod)) {
                                selectedIndex.element = if (sizeCount.pageSource == null) 0 else current
                            }
                            mappedDestination.add(Unit)
                            idx = current + 1
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun setupSecondaryButton(l: CapturedLambda2, p1: Any?): Any? {
            run {
                val function = p1 as Function0<*>
                (l.capturedFirst as SkuPanelBottomWidgetNew).bindSecondaryButton(
                    CaptureLambda(function, 1675),
                    PairCaptureLambda(l.capturedFirst as SkuPanelBottomWidgetNew, l.capturedSecond as SecondaryButton, 59),
                )
            }
            return Unit
        }

        @JvmStatic
        fun applyQuantityInput(l: CapturedLambda2, p1: Any?): Any? {
            run {
                val state = p1 as SkuState
                val isSkuBNPLEnable = l.capturedFirst as Boolean?
                if (isSkuBNPLEnable != null && !isSkuBNPLEnable) {
                    val capturedFirstCounter = l.capturedSecond as SkuPanelCounterWidget
                    try {
                        val quantityInput = capturedFirstCounter.quantityInput
                        val inputText = (if (quantityInput != null) EditTextUtils.resolveText(quantityInput, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LATlr0v2Khs74snINyJPPe4Oz0CzdNdG7y2bnfoOPzfnkzycXT+DOXsD8me8kpVrU8tBNVXOFiTU2egihG/1a5bfDTGFIT/42vDjsH8Dbe+FUxi9pJUTfKwlL38q8O4VKr8Qx2ROyx0/nl+rg==", null)) else null).toString()
                        // An empty field counts as 0, so it is raised to any positive minimum in
                        // the branch below.
                        val inputQty = if (inputText == "") 0 else CastIntegerProtector.parseInt(inputText)
                        // With min 1 and max 5, typed 8 becomes 5 and shows the limit toast, typed
                        // 0 becomes 1, and typed 3 stays 3.
                        val finalQty = if (inputQty > state.currentQuantityLimit.max) {
                            val capturedFirstCounter2 = l.capturedSecond as SkuPanelCounterWidget
                            val itemData = capturedFirstCounter2.viewModel().skuItem
                            // Uses the item's own purchase-limit message when it has one; only
                            // otherwise does it format the string resource with the maximum.
                            val limMessage = itemData?.purchaseLimitToast
                                ?: ContextProvider2.getContext(capturedFirstCounter2).resources.getString(2131833376, state.currentQuantityLimit.max)
                            val anchor = capturedFirstCounter2.anchorView
                            if (anchor != null) {
                                val toast = ToastBuilder4(anchor)
                                toast.setMessage(limMessage)
                                toast.show()
                            }
                            state.currentQuantityLimit.max
                        } else if (inputQty < state.currentQuantityLimit.min) {
                            // When a multi-buy minimum applies, the counter's current tint is
                            // reapplied instead of showing the minimum toast; the value is still
                            // raised to the minimum.
                            if (capturedFirstCounter.viewModel().isMultiBuyRequired()) {
                                capturedFirstCounter.counterState().applyTint(capturedFirstCounter.counterState().tintColor)
                            } else {
                                val alertMessage = ContextProvider2.getContext(capturedFirstCounter).resources.getString(2131833385, state.currentQuantityLimit.min)
                                val anchor = capturedFirstCounter.anchorView
                                if (anchor != null) {
                                    val toast = ToastBuilder4(anchor)
                                    toast.setMessage(alertMessage)
                                    toast.show()
                                }
                            }
                            state.currentQuantityLimit.min
                        } else {
                            inputQty
                        }
                        // Updates the view model when the value changed, or when it is unchanged
                        // but the current value was not set by the user, so that confirming it by
                        // typing marks it as user-set. Example: current (3, not from user) and
                        // typed 3 sets it again; current (3, from user) and typed 3 does nothing.
                        if (finalQty != (state.currentQuantity.first as Number).toInt() || (finalQty == (state.currentQuantity.first as Number).toInt() && !(state.currentQuantity.second as CounterStep).fromUser)) {
                            capturedFirstCounter.viewModel().setCurrentQuantity(finalQty, CounterStep(true, 2))
                        }
                    } catch (exc: Exception) {
                        // Unparsable input leaves the quantity unchanged
                    }
                    // These steps come after the try block, so they run whether or not parsing or
                    // clamping threw.
                    KeyboardUtils.hideSoftInput(capturedFirstCounter.quantityInput)
                    val focusedInput = capturedFirstCounter.quantityInput
                    if (focusedInput != null) {
                        HandlerHook.viewPost(focusedInput, WidgetRunnable(capturedFirstCounter, 45))
                    }
                    val trackedInput = capturedFirstCounter.quantityInput
                    if (trackedInput != null) {
                        ViewBinder6.bindClickListener(trackedInput, AddressEventLauncher(), ActionLambda8(capturedFirstCounter, 386))
                    }
                    capturedFirstCounter.refreshViews()
                }
            }
            return Unit
        }

        @JvmStatic
        fun renderBnplModule(l: CapturedLambda2, p1: Any?): Any? {
            run {
                val selectedInstallment = (p1 as SkuState).currentInstallmentPlan?.tenure
                val carouselConfiguration = (l.capturedFirst as SkuPanelPaymentModuleWidget).viewModel().skuInfo
                run block@{
                    // Every failed guard leaves the block and ends with the container hidden
                    // below. The guards fail on missing SKU info, one or fewer SKUs, a missing
                    // payment module, BNPL info that is missing or not authorised, or neither
                    // non-blank text nor any installment plan.
                    if (carouselConfiguration == null) return@block
                    val s0 = carouselConfiguration.skuList
                    if (s0 == null || s0.size <= 1) return@block
                    val wrappedInstallmentInfo = l.capturedSecond as PdpPaymentModule?
                    if (wrappedInstallmentInfo == null) return@block
                    val authInfo = wrappedInstallmentInfo.bnplInfo
                    if (authInfo == null || authInfo.isAuth != true) return@block
                    val bnplInfo = authInfo.text
                    if ((bnplInfo == null || bnplInfo.isBlank()) && authInfo.installmentPlans.isNullOrEmpty()) return@block
                    val capturedCaptureSecondBool = l.capturedFirst as SkuPanelPaymentModuleWidget
                    val styleId = capturedCaptureSecondBool.styleId
                    // Only styles 0 and 1 render. Any other style falls out of the block and hides
                    // the container, the same as a failed guard.
                    if (styleId == 1 || styleId == 0) {
                        val containerBounds = capturedCaptureSecondBool.promotionContainer
                        if (containerBounds != null) ViewVisibility.setVisibility(0, containerBounds)
                        val clickContainer = (l.capturedFirst as SkuPanelPaymentModuleWidget).promotionContainer
                        if (clickContainer != null) {
                            ViewBinder6.bindClickListenerWithParams(clickContainer, AnimationConfig6(), ParamsLambdaCache.get(338), ActionLambda8(l.capturedSecond as PdpPaymentModule, 387))
                        }
                        val moduleInfo: BnplInfo = authInfo
                        val capturedFirstModuleInfo = l.capturedFirst as SkuPanelPaymentModuleWidget
                        if (StringUtils4.isNotEmpty(moduleInfo.title)) {
                            val titleView = capturedFirstModuleInfo.titleText
                            if (titleView != null) {
                                titleView.text = moduleInfo.title
                            }
                        }
                        val optionGroup = capturedFirstModuleInfo.optionContainer
                        // Existing children are removed one at a time from index 0 until the group
                        // is empty; children of other view types are simply dropped.
                        if (optionGroup != null && optionGroup.childCount != 0) {
                            val optionViews = capturedFirstModuleInfo.optionViews
                            // Detached installment views are kept for reuse below
                            while (optionGroup.childCount > 0) {
                                val currItem = optionGroup.getChildAt(0)
                                ViewUtils.removeFromParent(currItem, optionGroup)
                                if (currItem is BnplInstallmentView) optionViews.add(currItem)
                            }
                        }
                        // The promotion tag shows only with non-empty text and an explicit true
                        // eligibility. Position 1 puts it on the right and hides the lower tag;
                        // any other or null position uses the lower tag and hides the right one.
                        if (StringUtils4.isNotEmpty(moduleInfo.text) && moduleInfo.isEligibleForPromo == true) {
                            val tagPosition = moduleInfo.bnplPromotionTagPosition
                            if (tagPosition != null && tagPosition == 1) {
                                val rightTag = capturedFirstModuleInfo.promotionTagRight
                                if (rightTag != null) {
                                    rightTag.text = moduleInfo.text
                                }
                                val rightTag1 = capturedFirstModuleInfo.promotionTagRight
                                if (rightTag1 != null) {
                                    ViewVisibility.setVisibility(0, rightTag1)
                                }
                                val belowTag = capturedFirstModuleInfo.promotionTagBelow
                                if (belowTag != null) {
                                    ViewHider.hide(belowTag)
                                }
                            } else {
                                val belowTag = capturedFirstModuleInfo.promotionTagBelow
                                if (belowTag != null) {
                                    belowTag.text = moduleInfo.text
                                }
                                val belowTag1 = capturedFirstModuleInfo.promotionTagBelow
                                if (belowTag1 != null) {
                                    ViewVisibility.setVisibility(0, belowTag1)
                                }
                                val rightTag = capturedFirstModuleInfo.promotionTagRight
                                if (rightTag != null) {
                                    ViewHider.hide(rightTag)
                                }
                            }
                        } else {
                            // Without text or eligibility both tags are hidden, so a tag from an
                            // earlier render cannot stay visible.
                            val belowTag = capturedFirstModuleInfo.promotionTagBelow
                            if (belowTag != null) {
                                ViewHider.hide(belowTag)
                            }
                            val rightTag = capturedFirstModuleInfo.promotionTagRight
                            if (rightTag != null) {
                                ViewHider.hide(rightTag)
                            }
                        }
                        val installmentPlans = moduleInfo.installmentPlans
                        if (installmentPlans != null) {
                            var itemIndex = 0
                            for (installmentInfo in installmentPlans) {
                                // The next index is computed before the overflow check and stored
                                // at the end of the iteration, so itemIndex is the zero-based
                                // position of the current plan.
                                val idx = itemIndex + 1
                                if (itemIndex < 0) {
                                    ListUtils.throwIndexOverflow()
                                }
                                val plan = installmentInfo as InstallmentPlan
                                // Takes a pooled view from the earlier teardown first, and creates
                                // a new view only when the pool is empty.
                                var installmentView: BnplInstallmentView? = ListUtils2.takeFirstOrNull(capturedFirstModuleInfo.optionViews)
                                if (installmentView == null) {
                                    installmentView = BnplInstallmentView(capturedFirstModuleInfo.rootView().context)
                                }
                                // Falls back to the application object from the dependency service
                                // when the root view has no context. The cast below throws if the
                                // service lookup returns null.
                                val currContext: Context = capturedFirstModuleInfo.rootView().context ?: run {
                                    val service: IECommerceHostService?
                                    if (FeatureFlags6.isServiceTraceEnabled()) {
                                        ServiceLocator6.initializer.ensureInitialized()
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                                        val found = service != null
                                        ServiceLoadReporter.reportLoad(
                                            elapsedRealtime,
                                            1,
                                            IApplicationDependencyService::class.java.name,
                                            if (service != null) service.javaClass.name else null,
                                            found,
                                        )
                                    } else {
                                        ServiceLocator6.initializer.ensureInitialized()
                                        service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                                    }
                                    (service as IApplicationDependencyService).application
                                }
                                // A missing resources or display metrics object gives a width of
                                // 0, which makes the computed view width negative.
                                val displayRef = (currContext.resources?.displayMetrics?.widthPixels ?: 0)
                                // Each option gets half of the screen width that remains after the
                                // 40 converted to pixels, so two fit per row. Example: with a 1080
                                // px screen and a converted margin of 110 px, each view is 485 px
                                // wide. The height is WRAP_CONTENT (-2) unless the revert switch
                                // forces a fixed 55 converted to pixels.
                                val container = FrameLayout.LayoutParams((displayRef - DimenUtils.toPixels(DpConverter.toDimen(40))) / 2, if (!EcSeaPdpOptRevertSwitchSettings.config.disableSkuBNPLHeightAutoFit) -2 else DimenUtils.toPixels(DpConverter.toDimen(55)))
                                container.topMargin = DensityConverter.toPx(8)
                                container.marginStart = DensityConverter.toPx(8)
                                ViewUtils.applyLayoutParams(installmentView, container)
                                val packStruct = capturedFirstModuleInfo.viewModel().productPackStruct
                                // A missing product pack struct counts as not a multi-pack.
                                val isMultiPack = if (packStruct != null) ProductPackHelper.isMultiPack(packStruct) else false
                                val benefit = moduleInfo.isEligibleForPromo
                                BnplInstallmentView.bindPlan(
                                    installmentView,
                                    plan,
                                    isMultiPack,
                                    if (benefit != null) benefit else false,
                                    null,
                                    false,
                                    56,
                                )
                                ViewUtils.bindListener(
                                    installmentView,
                                    BnplClickListener(moduleInfo, capturedFirstModuleInfo, installmentView, plan, installmentView, itemIndex),
                                )
                                // The click listener is bound just above, so this click goes
                                // through it and restores the state's current plan as selected.
                                // The click happens before the view is added to the group.
                                if (plan.tenure == selectedInstallment) installmentView.performClick()
                                val optionGroup1 = capturedFirstModuleInfo.optionContainer
                                if (optionGroup1 != null) {
                                    optionGroup1.addView(installmentView)
                                }
                                // Binds a second click handler with tracking parameters built from
                                // the plan, its zero-based position and the module info.
                                ViewBinder6.bindClickListenerWithParams(installmentView, ClickEventBuilder(), CaptureLambda(plan, 1676), IndexedCaptureLambda(itemIndex, moduleInfo, plan, 5))
                                itemIndex = idx
                            }
                        }
                        val enterParams: SkuPanelStarter.SkuEnterParams? = (l.capturedFirst as SkuPanelPaymentModuleWidget).viewModel().enterParams
                        // Applies a cached state reducer when the panel was opened with
                        // isSlideToBnpl set to true.
                        if (enterParams != null && enterParams.isSlideToBnpl == true) {
                            (l.capturedFirst as SkuPanelPaymentModuleWidget).viewModel().setState(StateReducerCache.get(363))
                        }
                        // Returns from the whole function, so a successful render skips the hide
                        // step that the guards fall through to.
                        return Unit
                    }
                }
                val promotionLayout = (l.capturedFirst as SkuPanelPaymentModuleWidget).promotionContainer
                if (promotionLayout != null) {
                    ViewHider.hide(promotionLayout)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSnapshotReady(l: CapturedLambda2, p1: Any?): Any? {
            run {
                val bitmap = p1 as Bitmap
                if ((l.capturedFirst as SkuPanelAssemFragment).promptText.getView() != null) {
                    val fragment: BaseSkuFragment = l.capturedFirst as SkuPanelAssemFragment
                    (fragment.viewModel() as SkuPanelAssemVM).viewPager.show(l.capturedSecond as Context, "sku_panel", bitmap, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun fillPurchaseMethodParams(l: CapturedLambda2, p1: Any?): Any? {
            run {
                (p1 as LaneParams).plusAssign("button_name", "purchase_method")
                val methodLabel = SkuPanelPurchaseMethodWidget.getMethodLabel((l.capturedSecond as PurchaseMethodItem).purchaseMethodType)
                p1.plusAssign("button_type", methodLabel)
                ParamsHelper.addDaInfo(p1, (l.capturedSecond as PurchaseMethodItem).daInfo)
            }
            return Unit
        }
    }
}
