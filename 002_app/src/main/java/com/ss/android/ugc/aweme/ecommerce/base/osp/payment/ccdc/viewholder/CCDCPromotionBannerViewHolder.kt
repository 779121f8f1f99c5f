/*
 * Renders a payment method's promotion texts as a banner row and opens a promotion popup when the
 * banner is tapped. onBindItemView collects text pairs from one of several sources and appends the
 * CCDC promotion from findCcdcPromotion. It drops duplicate texts, then shows either one static
 * row or a ViewFlipper that cycles through rows and puts a count in the title. onPromotionClick
 * picks one of three paths: installment, service fee, or sub-method promotions. The last two
 * serialise PaymentMarketingInfo entries into a popup URL and hand it to openPromotionPage, which
 * shows it in a SparkNavigationFragment. viewModel.enterParams is read by several methods, and the
 * flipper is stopped in dispatchDestroy.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder

import app.ui.CashierDisplayMapper
import app.ui.CcdcTracker
import app.ui.DimenUtils
import app.ui.FragmentFinder
import app.ui.FragmentLauncher
import app.ui.ItemBindable
import app.ui.JsonUtils
import app.ui.LifecycleTracker
import app.ui.ListItem
import app.ui.ListUtils
import app.ui.PaymentMethodFilter
import app.ui.PaymentMethodHolder
import app.ui.PopupUrlBuilder
import app.ui.ShapeBuilder
import app.ui.SheetHeight
import app.ui.SizeUtils
import app.ui.StringUtils
import app.ui.ViewPoster
import app.ui.launchTask
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsBonusPromotionSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import kotlin.Pair
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * A list cell bound to a PaymentMethodHolder; the same instance can be rebound, so each bind
 * rebuilds its child views and resets its click listeners.
 */
class CCDCPromotionBannerViewHolder : PowerCell(), ItemBindable {

    /**
     * Resolved from itemView on first access, so these must not be touched before the item view
     * has been inflated in onCreateItemView.
     */
    val titleView by lazy { itemView.findViewById<TuxTextView>(R.id.fow) }
    val flipper by lazy { itemView.findViewById<ViewFlipper>(R.id.fjw) }
    private val container by lazy { itemView.findViewById<LinearLayout>(R.id.fgn) }
    private val contentView by lazy { itemView.findViewById<LinearLayout>(R.id.fgl) }
    /**
     * enterParams from this view model controls promotion resolution, the CCDC check, and the
     * popup sheet height.
     */
    val viewModel by assemViewModel(CCDCAddCardViewModel::class)
    /**
     * Shared by the icons in both the flipper rows and the static row so both layouts match.
     */
    private val iconSize = DimenUtils.dp(18)
    /**
     * Per-instance flag: once set, later binds of this same holder skip the show event.
     */
    private var hasReportedShow = false

    init {
        DimenUtils.dp(12)
        ShapeBuilder().apply { cornerRadius = DimenUtils.dp(2) }.build()
    }

    override fun LJJIZ(): View {
        throw NullPointerException()
    }

    /**
     * Returns a promotion only when every gate passes. The setting must be on, paymentInfo must be
     * absent or invalid, the id must be an installment id or start with "pm_pi_ccdc_", and the
     * first promotion must have a non-empty descByCondition. For example, id "pm_pi_ccdc_x" whose
     * first promotion has an empty descByCondition yields null.
     */
    fun findCcdcPromotion(method: PaymentMethod): PaymentPromotion? {
        if (PipoTtsBonusPromotionSettings.enabled()) {
            val enterParams = viewModel.enterParams
            val paymentInfo = enterParams?.paymentInfo
            if (paymentInfo == null || !paymentInfo.isValid()) {
                val isCcdc = CashierDisplayMapper.isInstallmentId(method.id) ||
                        method.id?.startsWith("pm_pi_ccdc_") == true
                if (isCcdc) {
                    return method.firstPromotion()?.takeIf { StringUtils.isNotEmpty(it.descByCondition) }
                }
            }
        }

        return null
    }

    /**
     * Stops the timed flipping so it does not keep cycling after the cell is destroyed;
     * runCatching keeps a failed lookup or stop from breaking destroy.
     */
    override fun dispatchDestroy() {
        super.dispatchDestroy()
        runCatching {
            if (flipper.isFlipping) {
                flipper.stopFlipping()
            }
        }
    }

    /**
     * Silently does nothing if there is no parent, no enclosing fragment is found, or reading
     * childFragmentManager throws. The sheet height is HEIGHT_73 only when enterParams.flag is
     * true; otherwise null is passed.
     */
    fun openPromotionPage(url: String) {
        parent?.let { owner ->
            FragmentFinder.find(owner)?.let { fragment ->
                val fm = runCatching { fragment.childFragmentManager }.getOrNull() ?: return
                val navFragment = SparkNavigationFragment().apply {
                    this.url = url
                    title = PaymentPromotionBottomSheetTitleSettings.get(itemView.context)
                    showTitleBar = true
                    showBackButton = false
                }
                // The sheet is placed in the found fragment's child fragment manager, not the
                // activity's.
                FragmentLauncher.launch(
                    fm,
                    navFragment,
                    heightRatio = viewModel.enterParams?.takeIf { it.flag }?.let {
                        SheetHeight.HEIGHT_73
                    },
                )
            }
        }
    }

    /**
     * The branches run in order and each returns early: installment without a service fee, then
     * service fee with fee info, then the general sub-method path.
     */
    fun onPromotionClick(method: PaymentMethodHolder) {
        // Installment ids delegate entirely to openInstallment; the URL it reports is opened only
        // if non-null.
        if (CashierDisplayMapper.isInstallmentId(method.method.id) &&
            !PaymentMethodFilter.isServiceFee(method.method)
        ) {
            val installment = method.method.installmentInfo

            CashierDisplayMapper.openInstallment(
                installment,
                method.method,
                "installment_card_info",
                currentLifecycleOwner?.lifecycleScope,
                null,
            ) { url ->
                url?.let { openPromotionPage(it) }
            }
            return
        }

        // Computed before the service-fee branch because both later paths append this CCDC
        // promotion to their lists.
        val ccdcPromotion = findCcdcPromotion(method.method)

        // Keyed by the parent method's id rather than any sub-method id.
        val addCardPromotion = ccdcPromotion?.let {
            PaymentMarketingInfo(
                it.promotionId,
                method.method.id,
                it.promotionAmountValue,
                null,
                null,
                null,
                null,
            )
        }

        // Service-fee path: a method flagged as service fee but with null fee info falls through
        // to the general path instead.
        if (PaymentMethodFilter.isServiceFee(method.method) &&
            method.method.paymentServiceFeeInfo != null
        ) {
            val paymentMethod = method.method
            val subPromotions = PaymentMethod.getSubPromotions(paymentMethod, false, 3)
            // With no sub-promotions (queried with false and a limit of 3), the fee popup is left
            // to openServiceFee, which also receives the add-card promotion.
            if (subPromotions.isEmpty()) {
                PaymentMethodFilter.openServiceFee(
                    paymentMethod,
                    paymentMethod.paymentServiceFeeInfo,
                    "installment_card_info",
                    currentLifecycleOwner?.lifecycleScope,
                    addCardPromotion,
                ) { url ->
                    url?.let { openPromotionPage(it) }
                }
                return
            }

            val scope = currentLifecycleOwner?.lifecycleScope
            // Null URLs are ignored here, so passing null opens nothing.
            val popupUrlCallback: (String?) -> Unit = { url ->
                url?.let { openPromotionPage(it) }
            }
            // Typed as Any because it mixes PaymentMarketingInfo entries with the fee info's
            // paymentFeePromotionBasicInfos elements.
            val promotionInfos = ArrayList<Any>()
            var currency: String? = null
            LinkedHashSet<Any>()
            var promotionLink: String? = null
            // Only the first promotion seen sets currency and link. With sub-promotions A (USD,
            // linkA) and B (EUR, linkB), the result is USD, linkA and two entries.
            var hasInitPromotion = false
            for (subMethod in paymentMethod.subPaymentMethods.orEmpty()) {
                for (promotion in subMethod.promotionInfo.orEmpty()) {
                    promotionInfos.add(
                        PaymentMarketingInfo(
                            promotion.promotionId,
                            subMethod.id,
                            promotion.promotionAmountValue,
                            null,
                            null,
                            null,
                            null,
                        )
                    )
                    if (!hasInitPromotion) {
                        currency = promotion.promotionCurrency
                        promotionLink = promotion.promotionLink
                        hasInitPromotion = true
                    }
                }
            }
            val serviceFeeInfo = paymentMethod.paymentServiceFeeInfo
            // Fall back to the fee promotion, then to the method's own promotion
            if (promotionLink.isNullOrEmpty()) {
                promotionLink = serviceFeeInfo?.paymentPromotionInfo?.promotionLink
                    ?: paymentMethod.firstPromotion()?.promotionLink
            }
            // Currency uses the same fallback order as the link: the fee promotion first, then the
            // method's first promotion.
            if (currency.isNullOrEmpty()) {
                currency = serviceFeeInfo?.paymentPromotionInfo?.promotionCurrency
                    ?: paymentMethod.firstPromotion()?.promotionCurrency
            }
            // List order is sub-method entries, then fee basic infos, then the add-card entry
            // last.
            serviceFeeInfo?.paymentFeePromotionBasicInfos?.let { promotionInfos.addAll(it) }
            addCardPromotion?.let { promotionInfos.add(it) }
            // A missing link or an empty list ends the click with no popup.
            if (promotionLink.isNullOrEmpty() || promotionInfos.isEmpty()) {
                popupUrlCallback(null)
                return
            }
            // Copied into a val so the coroutine below captures a non-null link.
            val link: String = promotionLink
            // If the event bus is already available, the URL is built synchronously. Otherwise the
            // cashier is fetched in a coroutine on the lifecycle scope, and if that scope is null
            // nothing opens.
            if (LifecycleTracker.realEventBus != null) {
                popupUrlCallback(
                    PopupUrlBuilder.build(
                        "aweme://webview_popup?target_handler=pipo_hybrid&disable_auto_append_crossplatform_plugin=1&use_spark=1",
                        link,
                        LifecycleTracker.realEventBus,
                        currency,
                        0,
                        JsonUtils.toJson(promotionInfos)
                    )
                )
                return
            }
            scope?.launch {
                val cashier = LifecycleTracker.fetchCashier()
                popupUrlCallback(
                    PopupUrlBuilder.build(
                        "aweme://webview_popup?target_handler=pipo_hybrid&disable_auto_append_crossplatform_plugin=1&use_spark=1",
                        link,
                        cashier,
                        currency,
                        0,
                        JsonUtils.toJson(promotionInfos)
                    )
                )
            }
            return
        }


        // General path: each sub-method contributes its promotions, then the CCDC promotion is
        // appended.
        val subPromotion = mutableListOf<PaymentMarketingInfo>()
        var firstPromotionCurrency: String? = null
        var promotionUrl: String? = null
        var hasInitSubPromotion = false

        // With a promotionFlag, each sub-method is first passed through
        // PaymentMethodFilter.resolve; without one, the raw sub-method is used.
        method.method.subPaymentMethods
            ?.forEach { subMethod ->
                val resolvedSubMethod = viewModel.enterParams?.promotionFlag
                    ?.let { promotionFlag ->
                        PaymentMethodFilter.resolve(
                            subMethod,
                            promotionFlag,
                            "CCDCPromotionBannerViewHolder_openPromotionPage"
                        )
                    } ?: subMethod
                resolvedSubMethod.promotionInfo?.forEach {
                    subPromotion += PaymentMarketingInfo(
                        it.promotionId,
                        resolvedSubMethod.id,
                        it.promotionAmountValue,
                        null,
                        null,
                        null,
                        null,
                    )
                    // As in the service-fee path, only the first promotion supplies the currency
                    // and URL.
                    if (!hasInitSubPromotion) {
                        firstPromotionCurrency = it.promotionCurrency
                        promotionUrl = it.promotionLink
                        hasInitSubPromotion = true
                    }
                }
            }

        // Added last, so its currency and link apply only when no sub-method promotion set them
        // first.
        ccdcPromotion?.let {
            subPromotion.add(
                PaymentMarketingInfo(
                    it.promotionId,
                    method.method.id,
                    it.promotionAmountValue,
                    null,
                    null,
                    null,
                    null,
                )
            )
            if (!hasInitSubPromotion) {
                firstPromotionCurrency = it.promotionCurrency
                promotionUrl = it.promotionLink
            }
        }

        // Stops when no non-empty URL was found; the list must also be non-empty before anything
        // opens.
        promotionUrl?.takeIf { it.isNotEmpty() } ?: return
        if (subPromotion.isEmpty()) return

        // Same synchronous-or-fetch split as the service-fee path, but the fetch runs through
        // viewModel.launchTask. The elvis on promotionUrl only satisfies the compiler for the
        // captured var.
        if (LifecycleTracker.realEventBus != null) {
            openPromotionPage(
                PopupUrlBuilder.build(
                    "aweme://webview_popup?target_handler=pipo_hybrid&disable_auto_append_crossplatform_plugin=1&use_spark=1",
                    promotionUrl ?: "",
                    LifecycleTracker.realEventBus,
                    firstPromotionCurrency,
                    0,
                    JsonUtils.toJson(subPromotion)
                )
            )
        } else {
            viewModel.launchTask {
                val cashier = LifecycleTracker.fetchCashier()
                openPromotionPage(
                    PopupUrlBuilder.build(
                        "aweme://webview_popup?target_handler=pipo_hybrid&disable_auto_append_crossplatform_plugin=1&use_spark=1",
                        promotionUrl ?: "",
                        cashier,
                        firstPromotionCurrency,
                        0,
                        JsonUtils.toJson(subPromotion)
                    )
                )
            }
        }
    }

    /**
     * The cast throws ClassCastException for any other item type.
     */
    override fun onBindItemView(item: ListItem) {
        item as PaymentMethodHolder

        val promotions: MutableList<Pair<String?, String?>> =
            when {
                // Service fee with fee info and sub-promotions: non-empty fee texts come first,
                // each paired with an empty key. They are followed by the method's promotion
                // pairs, requested with a null flag.
                PaymentMethodFilter.isServiceFee(item.method) &&
                        item.method.paymentServiceFeeInfo != null &&
                        ListUtils.isNotEmpty(
                            PaymentMethod.getSubPromotions(item.method, false, 3)
                        ) -> {
                    mutableListOf<Pair<String?, String?>>().apply {
                        (item.method.paymentServiceFeeInfo)
                            ?.paymentFeePromotionTexts
                            ?.forEach {
                                if (StringUtils.isNotEmpty(it)) {
                                    add("" to it)
                                }
                            }
                        addAll(
                            item.method.getPromotionPairs(null)
                        )
                    }
                }

                else -> {
                    // Service fee with fee info but no sub-promotions shows only the fee texts.
                    val feeInfo =
                        item.method.paymentServiceFeeInfo
                    if (PaymentMethodFilter.isServiceFee(item.method) && feeInfo != null) {
                        mutableListOf<Pair<String?, String?>>().apply {
                            feeInfo.paymentFeePromotionTexts?.forEach {
                                if (StringUtils.isNotEmpty(it)) {
                                    add("" to it)
                                }
                            }
                        }
                    } else {
                        // Otherwise, an installment layer id with a layer promotion shows that
                        // single pair; anything else uses the method's promotion pairs for the
                        // current promotionFlag.
                        val layerPromotion = item.layerPromotion
                        when {
                            CashierDisplayMapper.isInstallmentLayerId(item.method.id) && layerPromotion != null -> {
                                listOf(
                                    layerPromotion.value to
                                            layerPromotion.info.promotionInfo?.desc
                                )
                            }

                            else -> {
                                item.method.getPromotionPairs(
                                    viewModel.enterParams?.promotionFlag
                                )
                            }
                        }
                    }
                }
            }.toMutableList()

        // The CCDC description is appended last with a null key, so it can duplicate text already
        // in the list.
        promotions += (findCcdcPromotion(item.method)
            ?.descByCondition
            ?.takeIf { StringUtils.isNotEmpty(it) }
            ?.let { listOf<Pair<String?, String?>>(null to it) }
            ?: emptyList())

        val originCount = promotions.size

        // Deduplicates by display text and keeps the first occurrence. For example, [("", "10%
        // off"), (null, "10% off"), ("k", "Free ship")] becomes two entries.
        val distinctPromotions = promotions.distinctBy { it.second }

        val distinctCount = distinctPromotions.size

        // More than one distinct text switches to the flipper, which changes every 1600 ms. The
        // title gets the count, for example "title (2)".
        if (distinctCount > 1) {
            container.setVisibility(View.GONE)
            flipper.setVisibility(View.VISIBLE)
            flipper.flipInterval = 1600
            flipper.setInAnimation(itemView.context, R.anim.ix)
            flipper.setOutAnimation(itemView.context, R.anim.iy)
            titleView.text = buildString {
                append(itemView.context.getString(R.string.dg0))
                append(" (")
                append(distinctCount)
                append(')')
            }
            // Old rows are cleared first because a rebound holder would otherwise accumulate rows
            // from earlier binds.
            flipper.removeAllViews()
            distinctPromotions.forEach {
                flipper.addView(
                    LinearLayout(itemView.context).apply {
                        setLayoutParams(
                            LinearLayout.LayoutParams(
                                MATCH_PARENT,
                                MATCH_PARENT
                            )
                        )
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        addView(
                            TuxIconView(itemView.context).apply {
                                setIconRes(R.raw.icon_bank_card)
                                setTintColorRes(R.attr.a0r)
                                setIconWidth(this@CCDCPromotionBannerViewHolder.iconSize)
                                setIconHeight(this@CCDCPromotionBannerViewHolder.iconSize)
                            }
                        )
                        addView(
                            TuxTextView(itemView.context).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        WRAP_CONTENT,
                                        WRAP_CONTENT
                                    )
                                        .apply { marginStart = SizeUtils.dp(4) }
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                setTuxFont(61)
                                setTextColorRes(R.attr.a2a)
                                text = it.second ?: ""
                            }
                        )
                    }
                )
                // When this setting is on, one layout request is posted per added row so that rows
                // not yet shown still get measured.
                if (
                    SettingsManager.LIZ(
                        "tts_ccdc_ensure_all_banner_children_laid_out",
                        false
                    )
                ) {
                    ViewPoster.post(flipper) { flipper.requestLayout() }
                }
            }
        } else {
            // Counts of one or fewer land here; the static container shows the first entry's text
            // and the flipper is hidden.
            container.setVisibility(View.VISIBLE)
            flipper.setVisibility(View.GONE)
            val callbackValue = distinctPromotions[0]
            titleView.text = itemView.context.getString(R.string.dg0)
            // Cleared for the same rebind reason as the flipper.
            container.removeAllViews()
            container.addView(
                TuxIconView(itemView.context).apply {
                    setIconRes(R.raw.icon_bank_card)
                    setTintColorRes(
                        R.attr.a0r
                    )
                    setIconWidth(iconSize)
                    setIconHeight(iconSize)
                }
            )
            container.addView(
                TuxTextView(itemView.context).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                            .apply { marginStart = SizeUtils.dp(4) }
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    setTuxFont(61)
                    setTextColorRes(R.attr.a2a)
                    text = callbackValue.second ?: ""
                }
            )
        }

        // The title is hidden only when the setting is enabled and its config has hideViewAll set
        // to true; DEFAULT is used if the config lookup returns null.
        val hideTitle = PipoTtsBonusPromotionSettings.enabled() &&
                (SettingsManager.LIZLLL().LJIIIIZZ(
                    "pipo_tts_bonus_promotion",
                    PipoTtsBonusPromotionSettings.Config::class.java,
                    PipoTtsBonusPromotionSettings.DEFAULT
                ) ?: PipoTtsBonusPromotionSettings.DEFAULT).hideViewAll == true
        // With the title hidden, the whole row takes the click; otherwise only the title does.
        // Both branches reset the other listener because the holder is reused.
        if (hideTitle && findCcdcPromotion(item.method) != null) {
            titleView.setVisibility(View.GONE)
            titleView.setOnClickListener(null)
            itemView.setClickable(true)
            itemView.setOnClickListener { onPromotionClick(item) }
        } else {
            titleView.setVisibility(View.VISIBLE)
            titleView.setOnClickListener { onPromotionClick(item) }
            itemView.setClickable(false)
            itemView.setOnClickListener(null)
        }

        // Reports the module show event with the common params plus module_name on the first bind
        // only.
        if (!hasReportedShow) {
            hasReportedShow = true
            val params = LinkedHashMap<String, Any?>()
            params.putAll(CcdcTracker.commonParams)
            params["module_name"] = "partner_privileges"
            CcdcTracker.track("tiktokec_module_show", params)
        }
    }

    /**
     * Inflated with attachToRoot false so the list decides when to attach the view.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.aro, parent, false)
    }
}
