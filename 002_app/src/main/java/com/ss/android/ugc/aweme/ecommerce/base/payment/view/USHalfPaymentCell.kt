/*
 * Renders the payment-method row of an order-submit panel. It can bind a main and an optional sub
 * payment method, a hint when other methods carry promotions, or an add-method placeholder when
 * nothing is chosen. onCreateItemView inflates the cell, onCreate registers it with the view
 * model's module manager, and onBindItemView drives each bind through getPromotionText,
 * bindPromotionHint and the static bindPaymentMethodView. Data comes from the PaymentCellItem and
 * from OrderSubmitAssemViewModel, which also receives clicks and supplies tracking params. Two
 * instance flags keep the method-show and exposure events to at most one each per cell instance.
 */
package com.ss.android.ugc.aweme.ecommerce.base.payment.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import common.AttrResolver
import app.ui.CircleOptions
import common.CustomVMScope
import app.ui.DarkModeChecker
import common.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import app.ui.DpConverter
import app.ui.ImageDisplayOptions
import common.ImageLoader
import app.ui.ImageTarget
import common.InstallmentTextHelper
import common.NumberCache
import common.ParentVMScope
import common.PaymentAmountHelper
import common.PaymentCellItem
import common.PaymentInfoHolder
import common.PaymentMethodTrackHelper
import common.PaymentSceneHelper
import common.PaymentTracker
import common.PromotionMergeSettings
import common.RichTextBinder
import common.RootVMScope
import common.StringUtils
import common.TrackElement
import common.ViewExtensions
import app.ui.ViewHider
import common.ViewInflater
import common.ViewModelOwner
import app.ui.ViewVisibility
import online.lihon.tiktok.R

/**
 * Implementing PaymentInfoHolder is what requires the getInstallmentPlan override, and the
 * installment text getters pass this cell into InstallmentTextHelper as that holder.
 */
class USHalfPaymentCell : ECPowerCell<PaymentCellItem>(), PaymentInfoHolder {

    /**
     * Set to true in onBindItemView right after the payment_method exposure is logged and never
     * reset here, so the event fires at most once for this cell instance.
     */
    @JvmField
    var hasTrackedPaymentExposure = false

    /**
     * Set to true only after trackMethodShow has run for the bound rows, which happens on a bind
     * that is not loading and has a payment method.
     */
    @JvmField
    var hasTrackedMethodShow = false

    /**
     * Resolved lazily through AssemVMLazy, keyed by the view model class name, with this cell
     * supplied by every owner producer that is not null.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        // The scope is fixed to the default one, so only the first branch is taken
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val owner: ViewModelOwner = this
        val viewModelJavaClass = { viewModelClass.java }
        val emptyExtras = { null }
        if (scope == DefaultVMScope) {
            AssemVMLazy(
                { viewModelClass.java.name }, viewModelJavaClass, { it },
                { owner }, { owner }, { owner }, emptyExtras, { owner }, null, { owner }
            )
        } else if (scope is CustomVMScope) {
            val ownerProducer = { owner }
            val hostProducer = { owner }
            // Lazy, so findOwner runs only when the view model is first resolved, and then once,
            // shared by all producers below.
            val scopeOwner = lazy { scope.findOwner(ownerProducer()) }
            AssemVMLazy(
                { viewModelClass.java.name }, viewModelJavaClass, DefaultArgumentsAcceptor(),
                { scopeOwner.value }, { scopeOwner.value }, hostProducer, emptyExtras,
                { scopeOwner.value }, { scopeOwner.value }, { scopeOwner.value }
            )
        } else if (scope == ParentVMScope) {
            AssemVMLazy(
                { viewModelClass.java.name }, viewModelJavaClass, { it },
                { owner }, { owner }, { owner }, emptyExtras, { owner }, null, { owner }
            )
        } else {
            if (scope != RootVMScope) {
                // Reached only for a scope object that matches none of the four kinds checked
                // above.
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                { viewModelClass.java.name }, viewModelJavaClass, { it },
                { owner }, { owner }, { owner }, emptyExtras, null, null, { owner }
            )
        }
    }

    /**
     * This and the next three getters differ only in the InstallmentTextHelper function they call;
     * onBindItemView always passes null for plan, so the helper works from info alone.
     */
    fun getInstalmentDisplayAmount(plan: InstallmentPlan?, info: PaymentInfo?): String? {
        return InstallmentTextHelper.instalmentDisplayAmount(this, info, plan)
    }

    fun getPaidDisplayAmount(plan: InstallmentPlan?, info: PaymentInfo?): String? {
        return InstallmentTextHelper.paidDisplayAmount(this, info, plan)
    }

    fun getProviderName(plan: InstallmentPlan?, info: PaymentInfo?): String? {
        return InstallmentTextHelper.providerName(this, info, plan)
    }

    fun getInterestFeeDisplayAmount(plan: InstallmentPlan?, info: PaymentInfo?): String? {
        return InstallmentTextHelper.interestFeeDisplayAmount(this, info, plan)
    }

    /**
     * Resolves the plan from the payment info only, with no cell state involved.
     */
    override fun getInstallmentPlan(info: PaymentInfo?): InstallmentPlan? {
        return InstallmentTextHelper.installmentPlanOf(info)
    }

    /**
     * Inflates one payment-method row with the attach flag false; callers add the returned view to
     * the qx4 container themselves after binding it.
     */
    fun inflatePaymentMethodView(group: ViewGroup?): View {
        val context = itemView.context
        return ViewInflater.inflate(context, R.layout.anh, group, false)
    }

    /**
     * Returns null when the promotion flag read under this key is off, when method is null, or
     * when the chosen text is empty. Promotion text comes first: the merged lookup below when a
     * merge config exists, merge is enabled for the method id and checkMerged is true, otherwise
     * getPromotionDesc(true). Only when that is null does it fall back to installment interest-fee
     * text.
     */
    fun getPromotionText(method: PaymentMethod?, checkMerged: Boolean): String? {
        if (SettingsManager.LIZLLL().LIZ("pipo_express_checkout_enable_osp_promotion", true) && method != null) {
            val paymentOriginDataConfigs = PromotionMergeSettings.getModel().paymentOriginDataConfigs
            val promotionDesc: String?
            if (paymentOriginDataConfigs != null) {
                // Only emptiness is checked, so a single config whose parentPmId has text is
                // enough to enable the merged path.
                val mergeConfigs = paymentOriginDataConfigs.filter { StringUtils.hasText(it.parentPmId) }
                if (mergeConfigs.isNotEmpty()) {
                    // onBindItemView and the first checks in bindPromotionHint pass false here;
                    // only the scan over alternative methods passes true.
                    if (PromotionMergeSettings.isMergeEnabled(method.id) && checkMerged) {
                        val promotions = method.getPromotions(false)
                        // For the first unmerged promotion, an unapplied method prefers its
                        // selected description. Example: not applied, selected description ""
                        // fails hasText, so getDescByCondition is used instead.
                        val firstDesc: String? = if (promotions.isNotEmpty()) {
                            if (!method.isPromotionApplied()) {
                                val selectedDesc = promotions.firstOrNull()?.getSelectedDescByCondition()
                                if (selectedDesc != null && StringUtils.hasText(selectedDesc)) {
                                    selectedDesc
                                } else {
                                    promotions.firstOrNull()?.getDescByCondition()
                                }
                            } else {
                                promotions.firstOrNull()?.getDescByCondition()
                            }
                        } else {
                            null
                        }
                        // The merged list is resolved by the same rule as the unmerged one.
                        val mergedPromotions = method.getPromotions(true)
                        val secondDesc: String? = if (mergedPromotions.isNotEmpty()) {
                            if (!method.isPromotionApplied()) {
                                val selectedDesc = mergedPromotions.firstOrNull()?.getSelectedDescByCondition()
                                if (selectedDesc != null && StringUtils.hasText(selectedDesc)) {
                                    selectedDesc
                                } else {
                                    mergedPromotions.firstOrNull()?.getDescByCondition()
                                }
                            } else {
                                mergedPromotions.firstOrNull()?.getDescByCondition()
                            }
                        } else {
                            null
                        }
                        // The unmerged result wins whenever it is non-null, even if it is an empty
                        // string, and then the length check below turns the whole call into null.
                        promotionDesc = firstDesc ?: secondDesc
                    } else {
                        promotionDesc = method.getPromotionDesc(true)
                    }
                } else {
                    promotionDesc = method.getPromotionDesc(true)
                }
            } else {
                promotionDesc = method.getPromotionDesc(true)
            }
            // Installment fallback needs both a selected plan and an interest-fee promotion on it.
            // Its selected description is used when it has text; otherwise the method's
            // installment description is used.
            val plan = method.getSelectedInstallmentPlan()
            val installmentDesc: String? = if (plan != null) {
                val interestFeePromotion = plan.interestFeePromotion
                if (interestFeePromotion != null) {
                    val selectedDesc = interestFeePromotion.selectedDesc
                    if (selectedDesc == null || !StringUtils.hasText(selectedDesc)) {
                        method.getInstallmentDesc()
                    } else {
                        selectedDesc
                    }
                } else {
                    null
                }
            } else {
                null
            }
            // Elvis only skips null. If promotionDesc is "", installmentDesc is never tried, desc
            // is "", the length check fails and the method returns null.
            val desc = promotionDesc ?: installmentDesc ?: return null
            if (desc.length > 0) {
                return desc
            }
        }
        return null
    }

    /**
     * The item view is cleared and rebuilt on every bind. Tracking and margin updates follow the
     * row binding.
     */
    override fun onBindItemView(item: PaymentCellItem) {
        super.onBindItemView(item)
        // INVISIBLE keeps the cell's layout space. The early return also skips all binding and
        // tracking, and the VISIBLE call restores a cell that an earlier bind left invisible.
        if (viewModel.isHidingEnabled) {
            if (item.isHidden == true) {
                ViewExtensions.setVisibility(View.INVISIBLE, itemView)
                return
            }
            ViewExtensions.setVisibility(View.VISIBLE, itemView)
        }
        // A null isLoading counts as not loading. shouldTrackMethods is fixed here, before any
        // rows are bound.
        val notLoading = item.isLoading != true
        val shouldTrackMethods = !hasTrackedMethodShow && notLoading
        val loading = item.isLoading ?: false
        val itemView = this.itemView
        // While loading, qxl and qx2 are shown and the text qxc and the method container qx4 are
        // hidden. The else branch reverses all four, so each bind sets every one of them.
        if (loading) {
            ViewExtensions.setVisibility(View.VISIBLE, itemView.findViewById<android.view.View>(R.id.qxl))
            ViewExtensions.setVisibility(View.VISIBLE, itemView.findViewById<android.view.View>(R.id.qx2))
            ViewExtensions.setTuxTextVisibility(itemView.findViewById<TuxTextView>(R.id.qxc), View.GONE)
            ViewExtensions.setLayoutVisibility(View.GONE, itemView.findViewById<LinearLayout>(R.id.qx4))
        } else {
            ViewExtensions.setVisibility(View.GONE, itemView.findViewById<android.view.View>(R.id.qxl))
            ViewExtensions.setVisibility(View.GONE, itemView.findViewById<android.view.View>(R.id.qx2))
            ViewExtensions.setTuxTextVisibility(itemView.findViewById<TuxTextView>(R.id.qxc), View.VISIBLE)
            ViewExtensions.setLayoutVisibility(View.VISIBLE, itemView.findViewById<LinearLayout>(R.id.qx4))
        }
        val info = item.paymentInfo
        // A null info or one without a payment method falls to the add-method placeholder.
        if (info != null && info.hasPaymentMethod()) {
            val itemView1 = this.itemView
            bindPromotionHint(itemView1, info)
            // Clearing first keeps repeated binds from stacking rows in qx4.
            ViewExtensions.removeAllChildren(itemView1.findViewById<LinearLayout>(R.id.qx4))
            // In combined payment the sub method's row is added first, with its own amount as the
            // price text and no installment texts. The main row shows the remaining amount that
            // PaymentAmountHelper derives from the total, the sub method and the main method, and
            // passes false for needInstallmentPlan.
            if (info.isCombinedPayment()) {
                val subView = inflatePaymentMethodView(itemView1.findViewById<ViewGroup>(R.id.qx4))
                val subMethod = info.subPaymentMethod
                val subAmount = PaymentAmountHelper.getMethodAmount(subMethod)
                val subPrice = subAmount?.getPriceStr()
                val subPromotion = getPromotionText(info.subPaymentMethod, false)
                bindPaymentMethodView(subView, subMethod, subPrice, true, null, null, null, null, subPromotion)
                val mainView = inflatePaymentMethodView(itemView1.findViewById<ViewGroup>(R.id.qx4))
                val paymentMethod = info.paymentMethod
                val subMethod1 = info.subPaymentMethod
                val mainAmount = PaymentAmountHelper.getRemainingAmount(
                    PaymentAmountHelper.getTotalAmount(info), subMethod1, paymentMethod
                )
                bindPaymentMethodView(
                    mainView, paymentMethod, mainAmount?.getPriceStr(), false, getPaidDisplayAmount(null, info),
                    getInstalmentDisplayAmount(null, info), getInterestFeeDisplayAmount(null, info),
                    getProviderName(null, info), getPromotionText(info.paymentMethod, false)
                )
                itemView1.findViewById<ViewGroup>(R.id.qx4).addView(subView)
                itemView1.findViewById<ViewGroup>(R.id.qx4).addView(mainView)
                if (shouldTrackMethods) {
                    // The sub row is tracked at index 0 with the arrow click element and the main
                    // row at index 1 without it, matching the order in which they were added.
                    trackMethodShow(info.subPaymentMethod, 0, item, true)
                    trackMethodShow(info.paymentMethod, 1, item, false)
                    hasTrackedMethodShow = true
                }
            } else {
                // A single method passes a null price, so its qw3 view is hidden, and it gets all
                // installment texts and needInstallmentPlan true.
                val view = inflatePaymentMethodView(itemView1.findViewById<ViewGroup>(R.id.qx4))
                val paymentMethod = info.paymentMethod
                val paidDisplayAmount = getPaidDisplayAmount(null, info)
                val instalmentDisplayAmount = getInstalmentDisplayAmount(null, info)
                val interestFeeDisplayAmount = getInterestFeeDisplayAmount(null, info)
                val providerName = getProviderName(null, info)
                val promotionDesc = getPromotionText(info.paymentMethod, false)
                bindPaymentMethodView(
                    view, paymentMethod, null, true, paidDisplayAmount, instalmentDisplayAmount,
                    interestFeeDisplayAmount, providerName, promotionDesc
                )
                itemView1.findViewById<ViewGroup>(R.id.qx4).addView(view)
                if (shouldTrackMethods) {
                    trackMethodShow(info.paymentMethod, 0, item, true)
                    hasTrackedMethodShow = true
                }
            }
            val container = itemView1.findViewById<android.view.View>(R.id.qx4)
            // The click is set on the whole container, so tapping any row forwards the same info
            // and the cell's item view to the view model.
            ViewExtensions.setOnClick({ viewModel.onPaymentMethodClick(info, itemView1) }, container)
        } else {
            bindEmptyPaymentMethod()
        }
        val scene = viewModel.pageScene
        // In half-panel scenes both side margins are set to 12dp converted to pixels.
        if (PaymentSceneHelper.isHalfPanelScene(scene)) {
            ViewHider.setStartMargin(DpConverter.toPx(NumberCache.of(12)), this.itemView)
            ViewHider.setEndMargin(DpConverter.toPx(NumberCache.of(12)), this.itemView)
        }
        val billInfo = viewModel.billInfo
        // Exposure needs a finished load and valid bill info with payment methods. It logs once
        // per instance, adds is_clickable "1" to the common params and passes the comma-joined
        // method ids.
        val shouldTrackExposure = notLoading && billInfo != null && billInfo.isValid() && billInfo.paymentMethods != null
        if (!hasTrackedPaymentExposure && shouldTrackExposure) {
            hasTrackedPaymentExposure = true
            val params = viewModel.getCommonTrackParams(false)
            params["is_clickable"] = "1"
            PaymentTracker.logShow(
                "payment_method", params, null, joinPaymentMethodIds(item.paymentInfo), null, null, null, null,
                null, null, null, null, null
            )
        }
    }

    /**
     * Registers the item view under "payment_methods" only when the view model has a module
     * manager.
     */
    override fun onCreate() {
        super.onCreate()
        val moduleManager = viewModel.moduleManager
        if (moduleManager != null) {
            val itemView = this.itemView
            System.currentTimeMillis()
            moduleManager.registerView("payment_methods", itemView)
        }
    }

    /**
     * Inflates the cell layout without attaching it; the framework adds it to the parent.
     */
    override fun onCreateItemView(group: ViewGroup): View {
        val context = group.context
        return ViewInflater.inflate(context, R.layout.ani, group, false)
    }

    /**
     * Shows the qxb hint only when the promotion flag is on, neither the current sub nor the main
     * method has promotion text, and at least one candidate from the bill info has merged-check
     * promotion text. bindEmptyPaymentMethod passes null info, so both current texts are null and
     * the scan always runs.
     */
    fun bindPromotionHint(view: View, info: PaymentInfo?) {
        var showHint = false
        if (SettingsManager.LIZLLL().LIZ("pipo_express_checkout_enable_osp_promotion", true)) {
            val subPromotion = getPromotionText(info?.subPaymentMethod, false)
            val mainPromotion = getPromotionText(info?.paymentMethod, false)
            if (!StringUtils.hasText(subPromotion) && !StringUtils.hasText(mainPromotion)) {
                // Candidates are collected in this order: the express method, its group's methods
                // and more methods, then stored methods, then the other payment methods.
                // Duplicates are not removed, which is harmless for the any check.
                val methods = ArrayList<PaymentMethod>()
                val billInfo = viewModel.billInfo
                if (billInfo != null) {
                    val paymentMethods = billInfo.paymentMethods
                    if (paymentMethods != null) {
                        val expressMethod = paymentMethods.getExpressMethod()
                        if (expressMethod != null) {
                            methods.add(expressMethod)
                            val group = expressMethod.group
                            if (group != null) {
                                val groupMethods = group.methods
                                if (groupMethods != null) {
                                    methods.addAll(groupMethods)
                                }
                                val moreMethods = group.moreMethods
                                if (moreMethods != null) {
                                    methods.addAll(moreMethods)
                                }
                            }
                        }
                        val storedMethods = paymentMethods.storedMethods
                        if (storedMethods != null) {
                            methods.addAll(storedMethods)
                        }
                        val otherMethods = paymentMethods.paymentMethods
                        if (otherMethods != null) {
                            methods.addAll(otherMethods)
                        }
                    }
                }
                // The hint shows when another method offers a promotion
                showHint = methods.asSequence().any { method ->
                    val desc = getPromotionText(method, true)
                    desc != null && StringUtils.hasText(desc)
                }
            }
        }
        if (showHint) {
            // The hint string resource is wrapped in parentheses before it is shown.
            val text = "(${view.context.getString(2131828950)})"
            view.findViewById<TextView>(R.id.qxb).text = text
            ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qxb))
            return
        }
        ViewHider.gone(view.findViewById<android.view.View>(R.id.qxb))
    }

    /**
     * Returns early for a null method, so combined payment without a sub method logs only the main
     * row. The remaining values are read from the method and the view model and passed
     * positionally to logMethodShow.
     */
    fun trackMethodShow(method: PaymentMethod?, index: Int, item: PaymentCellItem, withClickElement: Boolean) {
        if (method == null) {
            return
        }
        val hasExtraInfo = StringUtils.hasText(method.extraInfo)
        val expressMethodId = viewModel.billInfo?.paymentMethods?.getExpressMethod()?.id
        val isExpressMethod = expressMethodId == method.id
        // The express method counts as shown outright. Any other method counts only when its id
        // appears in the item's shownMethods, so a null list gives false.
        val isShownMethod = if (isExpressMethod) {
            true
        } else {
            item.shownMethods?.any { it.id == method.id } == true
        }
        val hasBalance = StringUtils.hasText(method.balance)
        val notSelected = !method.isSelected
        val availability = method.availability
        val unavailableCode = availability?.unavailableCode
        val statusCode = availability?.statusCode
        val isBound = method.isBound()
        // This stays null, not false, when the method has no missingElements list.
        val hasMissingElements = method.missingElements?.isNotEmpty()
        val isInstallment = method.isInstallment
        val trackName = method.getTrackName(false)
        val billInfo = viewModel.billInfo
        PaymentTracker.logMethodShow(
            method, index, hasExtraInfo, isShownMethod, hasBalance, notSelected, unavailableCode, statusCode,
            isBound, hasMissingElements, isInstallment, null, trackName,
            PaymentMethodTrackHelper.getPaymentScene(billInfo, method), viewModel.trackSource,
            viewModel.orderParams.getEntranceParams(), null, null, false,
            if (withClickElement) {
                // The arrow is clickable unless availability explicitly reports unavailable.
                // Example: null availability gives !(null == false), which is true.
                TrackElement("arrow", false, !(method.availability?.isAvailable() == false))
            } else {
                null
            }
        )
    }

    /**
     * Builds the add-method placeholder row. The icon qwx, price qw3, paid amount qwf and express
     * tip are hidden, the name qx0 shows a string resource, qw2 and qw5 are shown, and clicking
     * the row calls onAddPaymentMethodClick with that row. No method-show tracking happens on this
     * path.
     */
    fun bindEmptyPaymentMethod() {
        val itemView = this.itemView
        bindPromotionHint(itemView, null)
        ViewExtensions.removeAllChildren(itemView.findViewById<LinearLayout>(R.id.qx4))
        val view = inflatePaymentMethodView(itemView.findViewById<ViewGroup>(R.id.qx4))
        ViewHider.gone(view.findViewById<android.view.View>(R.id.qwx))
        ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qx0))
        view.findViewById<TextView>(R.id.qx0).text = view.context.getString(2131833554)
        ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qw2))
        ViewHider.gone(view.findViewById<android.view.View>(R.id.qw3))
        ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qw5))
        ViewHider.gone(view.findViewById<android.view.View>(R.id.qwf))
        ViewHider.gone(view.findViewById<android.view.View>(R.id.tv_express_payment_tip))
        ViewExtensions.setOnClick({ viewModel.onAddPaymentMethodClick(view) }, view)
        itemView.findViewById<ViewGroup>(R.id.qx4).addView(view)
    }

    companion object {

        /**
         * Returns the sub and main tracking ids joined by a comma, sub first. Example: sub "A" and
         * main "B" give "A,B". Sub "A" and main null give "A". A null sub returns main alone, and
         * info without a method returns null.
         */
        @JvmStatic
        fun joinPaymentMethodIds(info: PaymentInfo?): String? {
            var mainId: String? = null
            if (info != null && info.hasPaymentMethod()) {
                val subId = info.subPaymentMethod?.getTrackingId()
                mainId = info.paymentMethod?.getTrackingId()
                if (subId != null) {
                    return listOfNotNull(subId, mainId).joinToString(",")
                }
            }
            return mainId
        }

        /**
         * Static, so it reads no cell state and binds only through its arguments. The qw9
         * container is shown by whichever of the BNPL texts, paid amount, promotion or express tip
         * applies, and is hidden at the end only when none did.
         */
        @JvmStatic
        fun bindPaymentMethodView(view: View, method: PaymentMethod?, selectedCountryDisplayName: String?, needInstallmentPlan: Boolean, paidDisplayAmount: String?, instalmentDisplayAmount: String?, interestFeeDisplayAmount: String?, providerName: String?, promotionDesc: String?) {
            val paymentMethodId: String? = method?.id
            // BNPL methods show their installment details on separate lines
            val isBnpl = paymentMethodId == "pm_pi_ins_pipobnpl_c_d"

            ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qwx))
            if (method != null) {
                // The banner URL is chosen for the current dark mode and loaded into qwx with a
                // theme-resolved placeholder. The cast requires the view behind qwx to be an
                // ImageTarget.
                val bannerUrl = method.getDarkBanner(DarkModeChecker.isDarkMode(view.context))
                if (bannerUrl != null) {
                    val request = ImageLoader.load(bannerUrl)
                    request.placeholder(AttrResolver.resolve(R.attr.bv, view.context))
                    request.into(view.findViewById<android.view.View>(R.id.qwx) as ImageTarget)
                    ViewExtensions.display(request)
                }
            }
            // The 2dp corner radius is applied whether or not a banner was loaded.
            val iconView = view.findViewById<SmartImageView>(R.id.qwx)
            if (iconView != null) {
                val options = ImageDisplayOptions()
                options.cornerRadius = ViewVisibility.dpToPx(2f, view.context)
                iconView.setCircleOptions(CircleOptions(options))
            }

            ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qx0))
            // A null method leaves the name empty rather than hidden.
            view.findViewById<TextView>(R.id.qx0).text = method?.displayName ?: ""
            val subDisplayName = method?.subDisplayName
            if (subDisplayName != null) {
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.xml))
                RichTextBinder.bind(view.findViewById<TextView>(R.id.xml), subDisplayName, "payment_sub_title", null)
            } else {
                ViewHider.gone(view.findViewById<android.view.View>(R.id.xml))
            }
            ViewHider.gone(view.findViewById<android.view.View>(R.id.qw2))
            // In combined payment this parameter carries the sub method's price string, so that
            // price shows in qw3.
            if (selectedCountryDisplayName != null) {
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qw3))
                view.findViewById<TextView>(R.id.qw3).text = selectedCountryDisplayName
            } else {
                ViewHider.gone(view.findViewById<android.view.View>(R.id.qw3))
            }

            // INVISIBLE rather than GONE keeps qw5's layout space; the main row in combined
            // payment takes this branch.
            if (needInstallmentPlan) {
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qw5))
            } else {
                ViewVisibility.setVisibility(View.INVISIBLE, view.findViewById<android.view.View>(R.id.qw5))
            }

            if (isBnpl) {
                // qw9 is shown when any of the four texts has text. The four individual lines
                // check only for null, so an empty string still shows an empty line.
                if (StringUtils.hasText(paidDisplayAmount) || StringUtils.hasText(
                        instalmentDisplayAmount
                    ) ||
                    StringUtils.hasText(interestFeeDisplayAmount) || StringUtils.hasText(providerName)
                ) {
                    ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qw9))
                }
                if (paidDisplayAmount != null) {
                    ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.cb0))
                    view.findViewById<TextView>(R.id.cb0).text = paidDisplayAmount
                } else {
                    ViewHider.gone(view.findViewById<android.view.View>(R.id.cb0))
                }

                if (instalmentDisplayAmount != null) {
                    ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.c_p))
                    view.findViewById<TextView>(R.id.c_p).text = instalmentDisplayAmount
                } else {
                    ViewHider.gone(view.findViewById<android.view.View>(R.id.c_p))
                }

                if (interestFeeDisplayAmount != null) {
                    ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.cb2))
                    view.findViewById<TextView>(R.id.cb2).text = interestFeeDisplayAmount
                } else {
                    ViewHider.gone(view.findViewById<android.view.View>(R.id.cb2))
                }

                if (providerName != null) {
                    ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.c_n))
                    view.findViewById<TextView>(R.id.c_n).text = providerName
                } else {
                    ViewHider.gone(view.findViewById<android.view.View>(R.id.c_n))
                }
            } else if (paidDisplayAmount != null) {
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qw9))
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qwf))
                view.findViewById<TextView>(R.id.qwf).text = paidDisplayAmount
            } else {
                ViewHider.gone(view.findViewById<android.view.View>(R.id.qwf))
            }

            // A promotion text also forces qw9 visible, even when it is empty.
            if (promotionDesc != null) {
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qw9))
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qx8))
                view.findViewById<TextView>(R.id.qx8).text = promotionDesc
            } else {
                ViewHider.gone(view.findViewById<android.view.View>(R.id.qx8))
            }
            var shownExpressTip = false
            val paymentMethodId0: String? = method?.id
            val paymentTipText = method?.paymentTip?.tips
            // The tip shows only for a selected method whose id starts with "pm_pi_ccdc_"
            // (case-sensitive) and whose tip has text. Its color comes from the tip for the
            // current mode, falling back to theme attribute vu.
            if (
                method != null && method.isSelected &&
                paymentMethodId0 != null &&
                paymentMethodId0.startsWith("pm_pi_ccdc_", false) &&
                paymentTipText != null && StringUtils.hasText(paymentTipText)
            ) {
                val paymentTip = method.paymentTip
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.qw9))
                ViewVisibility.setVisibility(View.VISIBLE, view.findViewById<android.view.View>(R.id.tv_express_payment_tip))
                view.findViewById<TextView>(R.id.tv_express_payment_tip).text = paymentTip?.tips
                val tipsTextColor = paymentTip?.getTextColor(DarkModeChecker.isDarkMode(view.context))
                if (tipsTextColor != null) {
                    view.findViewById<TextView>(R.id.tv_express_payment_tip).setTextColor(tipsTextColor)
                } else {
                    view.findViewById<TuxTextView>(R.id.tv_express_payment_tip).setTextColorRes(R.attr.vu)
                }
                shownExpressTip = true
            } else {
                ViewHider.gone(view.findViewById<android.view.View>(R.id.tv_express_payment_tip))
            }
            // BNPL rows never reach this hide, so their qw9 keeps whatever visibility it already
            // had when none of the four texts has text.
            if (
                !isBnpl &&
                paidDisplayAmount == null &&
                promotionDesc == null &&
                !shownExpressTip
            ) {
                ViewHider.gone(view.findViewById<android.view.View>(R.id.qw9))
            }
        }
    }
}
