/*
 * Renders the recommended payment choice as one or two stacked rows inside a vertical LinearLayout
 * built in code. onBind reads the bound PaymentItem and, for retry payments, rewrites its
 * installment fields from the method's selected plan. It then inflates one row for a plain
 * payment, or a main row plus a secondary row for a split payment, and fills each through
 * bindPaymentMethod. bindPaymentMethod shows or hides the icon, title, amount, description, tip
 * and promotion views and reports the method to the view model's page options; bindPromotionView
 * handles the installment and discount promotion labels. After binding, onBind saves the matched
 * installment plan in PaymentViewModel and logs a module-show event.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import app.ui.AttrResolver
import app.ui.BillCalculator
import app.ui.CreditMethodChecker
import app.ui.DarkModeChecker
import app.ui.DensityConverter
import app.ui.FlexContainerBase
import app.ui.FragmentFinder
import app.ui.FragmentLauncher
import app.ui.IconLoader
import app.ui.ImageRequests
import app.ui.ImageTarget
import app.ui.InstallmentHelper
import app.ui.LayoutUtils
import app.ui.PayHelper
import app.ui.PaymentInfoHolder
import app.ui.PaymentItem
import app.ui.PaymentLogger
import app.ui.PaymentOptionUiState
import app.ui.RichTextBinder
import app.ui.RoundingParams
import app.ui.RoundingParamsBuilder
import app.ui.TextChecks
import app.ui.ValueChecks
import app.ui.ViewCallback
import app.ui.ViewHooks
import app.ui.ViewUtils
import app.ui.hide

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsBonusPromotionSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

import online.lihon.tiktok.R

/**
 * The item view is a LinearLayout created here rather than inflated, so onBind sets its padding,
 * orientation and layout params itself. The callback receives row selection and promotion clicks
 * and supplies the host used to find a fragment for showInstallmentSheet.
 */
class RecommendPaymentInfoViewHolder(viewGroup: ViewGroup, val callback: ViewCallback) :
        ECJediViewHolder(LinearLayout(viewGroup.context)),
        PaymentInfoHolder {

    /**
     * Resolved on first access and then cached for the holder's lifetime by the lazy delegate.
     */
    val viewModel: PaymentViewModel by lazy {
        viewModelLazy(PaymentViewModel::class).value
    }

    /**
     * Part of the PaymentInfoHolder contract; the lookup is left entirely to InstallmentHelper.
     */
    override fun findInstallmentPlan(payment: PaymentInfo): InstallmentPlan? {
        return InstallmentHelper.findInstallmentPlan(payment)
    }

    /**
     * Precondition: bindData must be a PaymentItem, or the cast throws ClassCastException. payment
     * is a var because the retry path replaces it with a modified copy that every later step
     * reads.
     */
    override fun onBind(bindData: Any) {
        bindData as PaymentItem
        var payment = bindData.payment
        val paymentMethod = payment.paymentMethod
        // Only credit-card methods can be retries. The result is true when CreditMethodChecker
        // does not support the method id or its config turns off
        // enableRetryCashierDefaultInstallment; a supported id with the flag on gives false, and a
        // null or non-card method also gives false.
        val isRetryPayment = if (paymentMethod != null && paymentMethod.isCreditCard()) {
            !CreditMethodChecker.isSupportedMethod(paymentMethod.id) || !CreditMethodChecker.config().enableRetryCashierDefaultInstallment
        } else {
            false
        }
        (this.itemView as? LinearLayout)?.let {
            it.setPadding(LayoutUtils.dp(16), 0, LayoutUtils.dp(16), 0)
            it.orientation = LinearLayout.VERTICAL
            ViewHooks.setContainerParams(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // Old children must be removed first, or rebinding a recycled holder would stack the
            // previous rows under the new ones.
            ViewHooks.resetChildren(it)
            // In a split payment the main row shows only the main method's amount and promotions,
            // with no description texts; the secondary row carries the descriptions and the
            // payable amount.
            if (payment.isSplit()) {
                val mainCardView = inflateItemLayout(it)
                val mainMethod = payment.mainMethod
                // Null when getMethodAmount returns null; bindPaymentMethod then hides the amount
                // view.
                val totalAmount = BillCalculator.getMethodAmount(mainMethod)?.priceStr
                bindPaymentMethod(mainCardView, mainMethod, totalAmount, true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        findPaymentPromotion(payment, payment.mainMethod),
                        payment.mainMethod?.getInstallmentPromotion(),
                        payment.mainMethod?.getDiscountPromotion()
                )
                if (isRetryPayment) {
                    // Retried payments carry over the method's selected installment plan
                    val plan = payment.paymentMethod?.getSelectedInstallmentPlan()
                    // Only the three installment fields change. A null paymentMethodInfo stays
                    // null, and if no plan is selected all three fields become null, which clears
                    // any tenure the payment already had.
                    payment = payment.copy(paymentMethodInfo = payment.paymentMethodInfo?.copy(
                            tenure = plan?.tenure,
                            installmentPlanId = plan?.id,
                            installmentOptionId = plan?.installmentOptionId))
                }

                val paymentMethodView = inflateItemLayout(it)
                val method = payment.paymentMethod
                // The payable amount is computed from the prices of the whole payment together
                // with both the main and the secondary method.
                val payableAmount = BillCalculator.getPayableAmount(BillCalculator.getPrices(payment), payment.mainMethod, method)?.priceStr
                // These texts are built from the possibly rewritten payment with no explicit plan,
                // so InstallmentHelper works from the payment's own installment fields.
                val installmentDesc = getInstallmentDesc(null, payment)
                val feeHintDesc = getPriceHint(null, payment)
                val subTitle = getSubtitle(null, payment)
                // Credit-card methods never get a discount label here; their discount can still
                // appear through the discount promotion passed below.
                val discountDesc = if (payment.paymentMethod?.isCreditCard() == true) null else getDiscountLabel(null, payment)
                val financialInstitutionFeeDesc = getFinancialInstitutionFee(null, payment)
                bindPaymentMethod(paymentMethodView, method, payableAmount, false,
                        installmentDesc,
                        feeHintDesc,
                        subTitle,
                        discountDesc,
                        financialInstitutionFeeDesc,
                        findPaymentPromotion(payment, payment.paymentMethod),
                        payment.paymentMethod?.getInstallmentPromotion(),
                        payment.paymentMethod?.getDiscountPromotion()
                )
                // The rows are added only after both are bound, with the main method above the
                // secondary one.
                it.addView(mainCardView)
                it.addView(paymentMethodView)
            } else {
                if (isRetryPayment) {
                    // Retried payments carry over the method's selected installment plan
                    val plan = payment.paymentMethod?.getSelectedInstallmentPlan()
                    payment = payment.copy(paymentMethodInfo = payment.paymentMethodInfo?.copy(
                            tenure = plan?.tenure,
                            installmentPlanId = plan?.id,
                            installmentOptionId = plan?.installmentOptionId))
                }
                val paymentMethodView = inflateItemLayout(it)
                val method = payment.paymentMethod
                val installmentDesc = getInstallmentDesc(null, payment)
                val feeHintDesc = getPriceHint(null, payment)
                val subTitle = getSubtitle(null, payment)
                val discountDesc = if (payment.paymentMethod?.isCreditCard() == true) null else getDiscountLabel(null, payment)
                val financialInstitutionFeeDesc = getFinancialInstitutionFee(null, payment)
                // A null total hides the amount view, and isMainMethod true keeps the qw5 view
                // visible for the single row.
                bindPaymentMethod(paymentMethodView, method, null, true,
                        installmentDesc,
                        feeHintDesc,
                        subTitle,
                        discountDesc,
                        financialInstitutionFeeDesc,
                        findPaymentPromotion(payment, payment.paymentMethod),
                        payment.paymentMethod?.getInstallmentPromotion(),
                        payment.paymentMethod?.getDiscountPromotion()
                )
                it.addView(paymentMethodView)
            }

            // A click anywhere on the container reports selection. The promotion labels set their
            // own click actions in bindPaymentMethod and bindPromotionView.
            ViewHooks.setClickAction({
                callback.onSelect()
            }, it)
        }

        // Wraps the possibly rewritten payment, so the plan lookup below sees the retry's
        // installment fields.
        val fixedPayment = PaymentItem(payment, bindData.otCollectInfo)
        // Runs only when a tenure is set. A plan must match both tenure and plan id; when none
        // matches, null is passed to saveInstallmentPlan.
        if (TextChecks.isNotEmpty(payment.paymentMethodInfo?.tenure)) {
            val selectedInstallmentPlan = payment.paymentMethod?.installmentInfo?.installmentPlans?.firstOrNull { plan ->
                plan.tenure == fixedPayment.payment.paymentMethodInfo?.tenure
                        && plan.id == fixedPayment.payment.paymentMethodInfo?.installmentPlanId
            }
            fixedPayment.payment.paymentMethod?.let { paymentMethod ->
                viewModel.saveInstallmentPlan(paymentMethod, selectedInstallmentPlan, false)
            }
        }

        // Skipped when pageOptions is null. The parameters are copied into a new map so that
        // adding module_name leaves parameterMap unchanged; module_name overwrites any same-named
        // key, and LinkedHashMap keeps insertion order.
        viewModel.pageOptions?.let { pageOptions ->
            val map = LinkedHashMap<String, Any?>()
            map.putAll(pageOptions.parameterMap)
            map["module_name"] = "payment_method"
            PaymentLogger.log("tiktokec_module_show", map)
        }
    }

    /**
     * Only forwards to the base class.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    /**
     * Opens the link in a SparkNavigationFragment through the host fragment's child fragment
     * manager. It does nothing when no fragment is found or when reading childFragmentManager
     * throws, because runCatching turns the exception into null. It is called from the
     * bonus-promotion wording set up in bindPromotionView.
     */
    fun showInstallmentSheet(link: String) {
        FragmentFinder.findFragment(callback.host)?.let { fragment ->
            val fragmentManager = runCatching { fragment.childFragmentManager }.getOrNull()
            fragmentManager?.let { fm ->
                SparkNavigationFragment().run {
                    this.schema = link
                    this.title = PaymentPromotionBottomSheetTitleSettings.getTitle(itemView.context)
                    this.showContainerToTop = true
                    this.showCloseButton = false
                    FragmentLauncher.launchFragment(fm, this)
                }
            }
        }
    }

    /**
     * Each optional view is either filled and shown or hidden, so a recycled row keeps no stale
     * content; a null text or promotion argument hides its view. The qw9 view is made visible
     * whenever any block inside the row is shown, and the final check hides it only when none
     * could have been.
     */
    fun bindPaymentMethod(itemView: View,
                          paymentMethod: PaymentMethod?,
                          totalAmount: String?,
                          isMainMethod: Boolean,
                          installmentDesc: String?,
                          feeHintDesc: String?,
                          subTitle: String?,
                          discountDesc: String?,
                          financialInstitutionFeeDesc: String?,
                          promotion: PaymentPromotion?,
                          installmentPromotion: PaymentPromotion?,
                          discountPromotion: PaymentPromotion?) {
        // Reports to pageOptions only when both the method and pageOptions are non-null.
        // shouldFixUI is true unless availability says the method is unavailable, so a null
        // availability also gives true.
        paymentMethod?.let { pm ->
            viewModel.pageOptions?.let { pageOptions ->
                pageOptions.updateMethod(
                        paymentMethod = pm,
                        channelGroupType = 1,
                        methodType = ValueChecks.isTrue(pm.extraInfo),
                        isSharedMethod = viewModel.containsSharedMethod(pm),
                        totalBalanceType = ValueChecks.isTrue(pm.balance),
                        hasBalanceCard = true,
                        availabilityUnavailableCode = pm.availability?.unavailableCode,
                        availabilityStatusCode = pm.availability?.statusCode,
                        isSelectable = pm.isSelectable(),
                        isEnoughBalance = pm.missingElements?.isNotEmpty(),
                        enterParams = viewModel.enterParams,
                        additionalCardNumber = null,
                        balanceBack = null,
                        optionUiState = PaymentOptionUiState(uniquePostfix = "arrow", isReachedMax = false, shouldFixUI = pm.availability?.isAvailable() != false)
                )
            }
        }

        // Matches one exact method id. For that method the five description texts are shown in
        // their own views; every other method shows only installmentDesc.
        val isOspMethod = paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d"
        ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qwx))
        // The image is loaded only when there is an icon URL, with a placeholder resolved from a
        // theme attribute shown until it loads.
        paymentMethod?.iconUrl?.let { iconUrl ->
            val request = IconLoader.load(iconUrl)
            request.placeholder(AttrResolver.resolve(R.attr.bv, itemView.context))
            request.into(itemView.findViewById<View>(R.id.qwx) as ImageTarget)
            ViewHooks.display(request)
        }

        // Applies a 2dp corner radius, converted to pixels for the current display density.
        itemView.findViewById<SmartImageView>(R.id.qwx)?.let { imageView ->
            val builder = RoundingParamsBuilder()
            builder.cornerRadius = ViewUtils.dip2Px(2F, itemView.context)
            imageView.setCircleOptions(RoundingParams(builder))
        }
        ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qx0))
        // A null displayName becomes empty text; the title view stays visible.
        itemView.findViewById<TextView>(R.id.qx0).setText(paymentMethod?.displayName ?: "")

        // The sub-title goes through RichTextBinder rather than being set as plain text.
        val subDisplayName = paymentMethod?.subDisplayName
        if (subDisplayName != null) {
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.xml))
            RichTextBinder.bind(itemView.findViewById<TextView>(R.id.xml), subDisplayName, "payment_sub_title", null)
        } else {
            itemView.findViewById<View>(R.id.xml).hide()
        }

        // The qw2 view is always hidden in this holder.
        itemView.findViewById<View>(R.id.qw2).hide()
        totalAmount?.let {
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qw3))
            itemView.findViewById<TextView>(R.id.qw3).text = it
        } ?: itemView.findViewById<View>(R.id.qw3).hide()
        // INVISIBLE rather than GONE keeps the view's layout space in non-main rows.
        if (isMainMethod) {
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qw5))
        } else {
            ViewUtils.setVisibility(View.INVISIBLE, itemView.findViewById<View>(R.id.qw5))
        }
        if (isOspMethod) {
            // Empty strings do not count here, but the per-field checks below test only for null,
            // so an empty string still shows an empty view; only the fee text also checks
            // isNotEmpty.
            if (TextChecks.isNotEmpty(installmentDesc) || TextChecks.isNotEmpty(feeHintDesc) ||
                    TextChecks.isNotEmpty(subTitle) || TextChecks.isNotEmpty(discountDesc) || TextChecks.isNotEmpty(financialInstitutionFeeDesc)) {
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qw9))
            }

            installmentDesc?.let {
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.cb0))
                itemView.findViewById<TextView>(R.id.cb0).text = it
            } ?: itemView.findViewById<View>(R.id.cb0).hide()
            feeHintDesc?.let {
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.c_p))
                itemView.findViewById<TextView>(R.id.c_p).text = it
            } ?: itemView.findViewById<View>(R.id.c_p).hide()
            subTitle?.let {
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.cb2))
                itemView.findViewById<TextView>(R.id.cb2).text = it
            } ?: itemView.findViewById<View>(R.id.cb2).hide()
            discountDesc?.let {
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.c_n))
                itemView.findViewById<TextView>(R.id.c_n).text = it
            } ?: itemView.findViewById<View>(R.id.c_n).hide()
            if (financialInstitutionFeeDesc != null && financialInstitutionFeeDesc.isNotEmpty()) {
                val textView = itemView.findViewById<TextView>(R.id.c_m)
                ViewUtils.setVisibility(View.VISIBLE, textView)
                textView.text = financialInstitutionFeeDesc
            } else {
                itemView.findViewById<View>(R.id.c_m).hide()
            }
        } else {
            // Other methods show the installment description only, in qwf, and leave the five
            // description views above untouched.
            installmentDesc?.let {
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qw9))
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qwf))
                itemView.findViewById<TextView>(R.id.qwf).text = it
            } ?: itemView.findViewById<View>(R.id.qwf).hide()
        }

        // Prefers the selected description when it is non-empty and otherwise falls back to
        // getDescByCondition. The 8dp top margin is added only when an installment description
        // sits above the label. The end arrow appears only when the promotion has a non-empty
        // link.
        promotion?.let { promotion ->
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qw9))
            itemView.findViewById<LinearLayout>(R.id.lgi).orientation = LinearLayout.VERTICAL
            val promoView = itemView.findViewById<TuxTextView>(R.id.qx8)
            ViewUtils.setVisibility(View.VISIBLE, promoView)
            promoView.text = promotion.getSelectedDescByCondition().let { desc ->
                if (desc?.isNotEmpty() == true) desc else promotion.getDescByCondition()
            }
            promoView.setTextColorRes(R.attr.h2)
            promoView.setBackgroundResource(R.drawable.b4h)
            installmentDesc?.let {
                LayoutUtils.setTopMargin(LayoutUtils.dp(8), promoView)
            }
            promoView.compoundDrawablePadding = DensityConverter.dp(3)

            promoView.setCompoundDrawablesWithIntrinsicBounds(
                    PayHelper.payUtils.recommendIconBuilder().build(promoView.context),
                    null,
                    promotion.getPromotionLink()?.takeIf { it.isNotEmpty() }
                            ?.run { PayHelper.payUtils.arrowIconBuilder().build(promoView.context) },
                    null
            )
            // With a non-empty link, a click reports the method and the installment plan of the
            // bound item's payment. Without one, the click listener is cleared so a recycled view
            // keeps no previous action.
            promotion.getPromotionLink()?.takeIf { it.isNotEmpty() }?.run<String, Unit> {
                val plan = InstallmentHelper.findInstallmentPlan((item as PaymentItem).payment)
                ViewHooks.setClickAction({
                    callback.onInstallmentPromotionClick(paymentMethod, plan)
                }, promoView)
            } ?: ViewHooks.setClickListener(promoView, null)
        } ?: itemView.findViewById<View>(R.id.qx8).hide()

        // existsPromotion suppresses the extra top margin when the main promotion label already
        // follows the installment description.
        bindPromotionView(itemView, itemView.findViewById(R.id.qwc), paymentMethod, (item as PaymentItem).payment,
                installmentPromotion, installmentDesc, promotion != null)

        bindPromotionView(itemView, itemView.findViewById(R.id.qx6), paymentMethod, (item as PaymentItem).payment,
                discountPromotion, installmentDesc, promotion != null)

        // payWordingShow records whether the tip was shown, for the final qw9 check. The tip needs
        // a selected method, an id starting with pm_pi_ccdc_ and non-empty tips text.
        var payWordingShow = false
        if (paymentMethod != null
                && paymentMethod.selected
                && paymentMethod.id?.startsWith("pm_pi_ccdc_") == true
                && paymentMethod.paymentTip?.tips != null
                && TextChecks.isNotEmpty(paymentMethod.paymentTip?.tips)) {
            val paymentTip = paymentMethod.paymentTip
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qw9))
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.tv_express_payment_tip))
            itemView.findViewById<TextView>(R.id.tv_express_payment_tip).text = paymentTip?.tips
            // Uses the tip's own colour for the current light or dark mode, falling back to a
            // theme attribute colour when it resolves none.
            val resolveTextColor = paymentTip?.resolveTextColor(DarkModeChecker.isLightMode(itemView.context))
            if (resolveTextColor != null) {
                itemView.findViewById<TextView>(R.id.tv_express_payment_tip).setTextColor(resolveTextColor)
            } else {
                itemView.findViewById<TuxTextView>(R.id.tv_express_payment_tip).setTextColorRes(R.attr.vu)
            }
            payWordingShow = true
        } else {
            itemView.findViewById<View>(R.id.tv_express_payment_tip).hide()
        }

        // When the method is null this block is skipped and the icon container keeps its current
        // state.
        if (paymentMethod != null) {
            val iconContainer = itemView.findViewById<FlexContainerBase>(R.id.ih9)
            val subIconUrls = paymentMethod.subIconUrls
            if (subIconUrls != null && subIconUrls.isNotEmpty()) {
                ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qw9))
                ViewUtils.setVisibility(View.VISIBLE, iconContainer)
                // The container is cleared before icons are added, so a rebind does not duplicate
                // them. Each entry with a light icon URL gets a 32x20dp image with a 4dp end
                // margin; entries without one are skipped.
                ViewHooks.clearChildren(iconContainer)
                subIconUrls.forEach { icon ->
                    icon.lightIconUrl?.let { lightIconUrl ->
                        itemView.context?.let { context ->
                            SmartImageView(context).let { imageView ->
                                ViewHooks.setImageParams(imageView, LinearLayout.LayoutParams(DensityConverter.dp(32), DensityConverter.dp(20)).apply {
                                    this.marginEnd = DensityConverter.dp(4)
                                })
                                val request = ImageRequests.create(lightIconUrl)
                                request.placeholder(AttrResolver.resolve(R.attr.c7, context))
                                request.intoView(imageView)
                                ViewHooks.display(request)
                                iconContainer.addView(imageView)
                            }
                        }
                    }
                }
            } else {
                iconContainer.hide()
            }
        }

        // Hides qw9 only when nothing in it could be showing. Rows for the matched method id never
        // reach this, so their qw9 keeps whatever the earlier steps set. The ih9 visibility check
        // covers the sub-icon case.
        if (!isOspMethod && installmentDesc == null && promotion == null && installmentPromotion == null && discountPromotion == null && !payWordingShow
                && itemView.findViewById<View>(R.id.ih9).visibility != View.VISIBLE) {
            itemView.findViewById<View>(R.id.qw9).hide()
        }
    }

    /**
     * Inflated with attachToRoot false; onBind adds the row itself after binding it.
     */
    fun inflateItemLayout(parentView: ViewGroup): View {
        return ViewHooks.inflate(ViewHooks.layoutInflater(itemView.context), R.layout.anh, parentView, false)
    }

    /**
     * A null promotion hides the label and returns at once. The bonus path and the link path also
     * return early, so only one of them sets up the label's wording and click handling.
     */
    fun bindPromotionView(itemView: View, textView: TuxTextView, paymentMethod: PaymentMethod?, paymentInfo: PaymentInfo,
                          promotion: PaymentPromotion?, installmentDesc: String?, existsPromotion: Boolean) {
        promotion ?: kotlin.run {
            textView.hide()
            return
        }
        ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qw9))
        itemView.findViewById<LinearLayout>(R.id.lgi).orientation = LinearLayout.VERTICAL
        ViewUtils.setVisibility(View.VISIBLE, textView)
        installmentDesc?.let {
            if (!existsPromotion) {
                LayoutUtils.setTopMargin(LayoutUtils.dp(8), textView)
            }
        }
        // When the setting is on and the promotion is a bonus type, the helper renders the wording
        // and routes its link to showInstallmentSheet. The standard colour, background, drawables
        // and click handling below are skipped.
        if (PipoTtsBonusPromotionSettings.isEnabled() && promotion.isBonusTypePromotion() == true) {
            PayHelper.payUtils.changeJediBonusPromWordingToCompoundTextView(promotion.getDisplayDesc(false) ?: "",
                    itemView.context, textView, true, paymentMethod) { link -> showInstallmentSheet(link) }
            return
        }
        textView.text = promotion.getDisplayDesc(false)
        textView.setTextColorRes(R.attr.h2)
        textView.setBackgroundResource(R.drawable.b4h)
        textView.compoundDrawablePadding = DensityConverter.dp(3)

        textView.setCompoundDrawablesWithIntrinsicBounds(
                PayHelper.payUtils.recommendIconBuilder().build(itemView.context),
                null,
                promotion.getPromotionLink()?.takeIf { it.isNotEmpty() }?.run { PayHelper.payUtils.arrowIconBuilder().build(itemView.context) },
                null
        )
        // With a non-empty link, a click reports the method and the plan found from paymentInfo.
        // Otherwise the listener is cleared so a recycled label keeps no old action.
        promotion.getPromotionLink()?.takeIf { it.isNotEmpty() }?.run<String, Unit> {
            val plan = InstallmentHelper.findInstallmentPlan(paymentInfo)
            ViewHooks.setClickAction({
                callback.onInstallmentPromotionClick(paymentMethod, plan)
            }, textView)
            return
        }
        ViewHooks.setClickListener(textView, null)
    }

    /**
     * Each of these wrappers passes the holder itself to InstallmentHelper. Every call in this
     * holder passes a null plan.
     */
    fun getInstallmentDesc(plan: InstallmentPlan?, info: PaymentInfo): String? {
        return InstallmentHelper.getInstallmentDesc(this, info, plan)
    }

    fun getPriceHint(plan: InstallmentPlan?, info: PaymentInfo): String? {
        return InstallmentHelper.getPriceHint(this, info, plan)
    }

    fun getFinancialInstitutionFee(plan: InstallmentPlan?, info: PaymentInfo): String? {
        return InstallmentHelper.getFinancialInstitutionFeeHint(this, info, plan)
    }

    fun getDiscountLabel(plan: InstallmentPlan?, info: PaymentInfo): String? {
        return InstallmentHelper.getDiscountLabel(this, info, plan)
    }

    fun getSubtitle(plan: InstallmentPlan?, info: PaymentInfo): String? {
        return InstallmentHelper.getSubtitle(this, info, plan)
    }

    companion object {

        /**
         * Takes the promotion from the first installment plan whose tenure equals the payment's
         * tenure, and falls back to the method-level fee info when no plan matches or the matched
         * plan has none. Two null tenures compare equal, so a payment without a tenure still
         * matches a plan whose tenure is null. A null method gives null.
         */
        @JvmStatic
        fun findPaymentPromotion(payment: PaymentInfo, paymentMethod: PaymentMethod?): PaymentPromotion? {
            payment.run {
                return paymentMethod?.let { paymentMethod ->
                    paymentMethod.installmentInfo?.installmentPlans?.find { it.tenure == payment.paymentMethodInfo?.tenure }?.paymentServiceFeeInfo?.paymentPromotionInfo
                            ?: paymentMethod.paymentServiceFeeInfo?.paymentPromotionInfo
                }
            }
        }
    }
}
