/*
 * A checkout footer view that inflates its layout and wires up three parts: a place-order button,
 * a discount banner, and a privacy/terms text with an optional agreement checkbox. Two
 * configuration getters supply the theme, region and banner settings, and the init block reads
 * them while it builds the UI. updateButtonState sets the button's enabled/loading state and its
 * text, and stores buttonStage, which the click listener later passes to the caller. setCartInfo
 * feeds discounts into the banner, which is logged through adWebLogManager. setAdWebLogManager
 * must be called before setCartInfo, or the banner-shown event is not sent. Clickable spans and
 * the help icon route their URLs through openWebPopup.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.shopify.checkout.models.CartInfo
import com.shopify.checkout.models.Discount
import com.shopify.checkout.models.ProgressButtonStage
import com.ss.android.ugc.aweme.checkout.CheckoutBtnState
import com.ss.android.ugc.aweme.checkout.model.ShopifyCheckoutPrivacyConfig
import com.ss.android.ugc.aweme.checkout.model.ShopifyDiscountBannerLogModel
import java.net.URLEncoder
import java.util.Currency
import online.lihon.tiktok.R

class ShopifyCheckoutView(context: Context) : RelativeLayout(context, null, 0) {
    private val buildMode: Int = Config.buildMode
    private var buttonStage: ProgressButtonStage = ProgressButtonStage.Pay
    private var placeOrderPriceText: String? = null
    private var discountAmount: Float? = null
    private var discountCurrencyCode: String? = null
    private var discountBannerShown: Boolean? = false
    private var showDiscountBanner: Boolean? = null
    private var visibilityObserver: VisibilityObserver? = null
    private var adWebLogManager: AdWebLogManager? = null
    private var privacyConfig: ShopifyCheckoutPrivacyConfig? = null
    // A negative build mode reads the settings lazily instead of caching them on first use
    private val showDiscountBannerLazy = if (buildMode < 0) lazy { DiscountBannerConfig.get().showDiscountBanner } else null
    /**
     * Both lazies are created only when buildMode is negative, which is exactly when the getters
     * dereference them with !!.
     */
    private val privacyConfigLazy = if (buildMode < 0) lazy { PrivacyConfigProvider.create() } else null
    private val discountBannerContainer: LinearLayout
    private val agreementCheckBox: CheckableView
    private val privacyPolicyText: TuxTextView
    private val discountBannerTitle: TuxTextView
    private val discountBannerValue: TuxTextView
    private val placeOrderButton: ActionButton
    private val privacyPolicyAvailable: Boolean

    /**
     * These fields are declared above init, so Kotlin has already initialized them when the init
     * block calls the config getters and updateButtonState; moved below init, they would still
     * hold default values there.
     */
    private val useNewLayout = APModifyExperimentHelper.useApTypographyUpdate()

    init {
        LayoutInflater.from(context).inflate(R.layout.m3, this, true)
        val disclaimerContainer = findViewById<View>(R.id.o1t)
        discountBannerContainer = findViewById(R.id.o1s)
        val helpIcon = findViewById<TuxIconView>(R.id.khq)
        val tipIcon = findViewById<TuxIconView>(R.id.khr)
        placeOrderButton = findViewById(R.id.cv3)
        agreementCheckBox = findViewById(R.id.drj)
        privacyPolicyText = findViewById<TuxTextView>(R.id.tv_checkout_terms_policy).apply {
            maxLines = 5
            ellipsize = TextUtils.TruncateAt.END
        }
        discountBannerTitle = findViewById(R.id.tv_checkout_discount_banner_title)
        discountBannerValue = findViewById(R.id.tv_checkout_discount_banner_value)

        // A null useUiBlackTheme counts as false. A color that resolves to null leaves the
        // layout's default in place.
        if (shopifyCheckoutPrivacyConfig.useUiBlackTheme == true) {
            AttrResolver.resolveColor(R.attr.a0p, context)?.let {
                discountBannerContainer.setBackgroundColor(it)
            }
            AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                helpIcon.setTintColor(it)
                tipIcon.setTintColor(it)
            }
            AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                helpIcon.setTintColor(it)
            }
            AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                discountBannerTitle.setTextColor(it)
                discountBannerValue.setTextColor(it)
            }
            // The button gets a lambda, not a string, so it recomputes placeOrderText each time it
            // asks, including the current price suffix.
            placeOrderButton.setStrategy { placeOrderText }
        }

        // The button starts disabled in the Pay stage until the caller reports a state.
        updateButtonState(CheckoutBtnState.DISABLED, buttonStage)

        privacyPolicyText.maxLines = 5
        privacyPolicyText.ellipsize = TextUtils.TruncateAt.END

        privacyPolicyAvailable = PrivacyPolicyHelper.checkPrivacyPolicyInEligibleRegions(shopifyCheckoutPrivacyConfig.allowedPrivacyRegions)
        setOnPrivacyPolicyClickListener(privacyPolicyAvailable)

        // The disclaimer is hidden only when the region has no privacy policy and
        // hideDisclaimerTextNonUS is true; a null flag keeps it visible.
        disclaimerContainer.visibility =
            if (!privacyPolicyAvailable && shopifyCheckoutPrivacyConfig.hideDisclaimerTextNonUS == true) View.GONE else View.VISIBLE

        if (!useNewLayout && privacyPolicyAvailable) {
            agreementCheckBox.setVisibility(View.VISIBLE)
            // Restore the stored agreement state once the checkbox is attached
            HandlerHook.viewPost(agreementCheckBox, Runnable {
                agreementCheckBox.isChecked = PrivacyPolicyHelper.POLICY_AGREEMENT_SP.getBoolean("SHOPIFY_CHECKOUT_POLICY_SP_KEY", false)
            })
            // Toggling opens the privacy policy popup. The lambda always returns true here,
            // because this branch runs only when useNewLayout is false.
            agreementCheckBox.setInterceptToggleListener {
                openWebPopup(PrivacyPolicyLink.url)
                !useNewLayout
            }
        } else {
            agreementCheckBox.setVisibility(View.GONE)
        }
        privacyPolicyText.setOnClickListener {
            placeOrderButton.visibility = View.VISIBLE
        }
        helpIcon.setOnClickListener {
            openWebPopup(FeatureFlags2.HELP_CENTER_PAYMENT_NOT_FINISHED.value)
        }
        discountBannerContainer.visibility = View.GONE
        privacyPolicyText.textAlignment = if (useNewLayout) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_INHERIT
    }

    private val placeOrderText: String
        get() {
            // Example: with placeOrderPriceText "$10.00", the result is the place-order string
            // followed by " ⋅ $10.00"; an invalid price leaves only the string.
            val builder = StringBuilder(context.getString(R.string.tux_pi_place_order))
            if (ParamChecker.isValid(placeOrderPriceText)) {
                builder.append(" ⋅ ").append(placeOrderPriceText)
            }
            return builder.toString()
        }

    private val shopifyCheckoutPrivacyConfig: ShopifyCheckoutPrivacyConfig
        get() = if (buildMode < 0) {
            privacyConfigLazy!!.value
        } else {
            privacyConfig ?: PrivacyConfigProvider.create().apply {
                privacyConfig = this
            }
        }

    private val showDiscountBannerEnable: Boolean?
        get() = if (buildMode < 0) {
            showDiscountBannerLazy!!.value
        } else {
            // apply runs even on a null result and stores null, so a null setting is queried again
            // on every access; only a non-null value stays cached.
            showDiscountBanner ?: DiscountBannerConfig.get().showDiscountBanner.apply {
                showDiscountBanner = this
            }
        }

    /**
     * An empty or null list only hides the banner and keeps the previously stored amount and
     * currency.
     */
    private fun setDiscountAmount(discountList: List<Discount>?) {
        if (discountList.isNullOrEmpty()) {
            discountBannerContainer.visibility = View.GONE
            return
        }
        val amount: Float = discountList.map { it.amount.amount }.getMaxValue()
        val currencyCode = discountList.getMaxElement()?.amount?.currencyCode
        // Amount and currency are stored before the visibility check, so logDiscountBanner reports
        // them even when the banner stays hidden.
        discountAmount = amount
        discountCurrencyCode = currencyCode
        // All four conditions must hold. A null showDiscountBannerEnable hides the banner, and so
        // does discountBannerShown being true.
        if (amount > 0 && currencyCode != null && showDiscountBannerEnable == true && discountBannerShown != true) {
            discountBannerTitle.text = context.getString(R.string.tux_pi_discount_amount_with_title)
            discountBannerValue.text = PrivacyPolicyHelper.toCurrencyString(
                amount,
                Currency.getInstance(currencyCode),
                PrivacyPolicyHelper.getCurrencyDisplayFractionDigit(context)
            )
            discountBannerContainer.visibility = View.VISIBLE
            logDiscountBanner(true)
        } else {
            discountBannerContainer.visibility = View.GONE
        }
    }

    private fun setOnPrivacyPolicyClickListener(isAvailable: Boolean) {
        privacyPolicyText.movementMethod = LinkMovementHelper
        val clickableText = buildPrivacyPolicyText(
            82,
            81,
            isAvailable
        )
        privacyPolicyText.text = clickableText
    }

    /**
     * Builds the whole text with linkTextColorId, then swaps the first occurrence of each link
     * phrase for a clickable span in textColorId.
     */
    fun buildPrivacyPolicyText(
        textColorId: Int,
        linkTextColorId: Int,
        privacyPolicyAvailable: Boolean
    ): SpannableStringBuilder {
        val privacyText = context.getString(R.string.tux_pi_terms_policy_text_2023_feb)
        val termsText = context.getString(R.string.tux_pi_terms_service)
        // The new layout mentions only the terms, the old layout with a policy mentions both, and
        // otherwise the agreement string is joined directly to the terms text.
        val text = if (useNewLayout) {
            context.getString(R.string.tux_pi_privacy_text_2024_feb).format(termsText)
        } else if (privacyPolicyAvailable) {
            context.getString(R.string.tux_pi_agreement_1_text).format(
                privacyText,
                termsText
            )
        } else {
            (context.getString(R.string.Shopify_Agreement) + termsText).toString()
        }
        val spannableText = ClickableSpanBuilder().apply {
            this.linkText = text
            this.textStyle = 2
            this.underlined = false
            this.textColor = linkTextColorId
        }.build(context) as SpannableStringBuilder
        val privacyPolicyLink = PrivacyPolicyLink.url
        val termsLink = TermsOfServiceLink.url

        // The privacy span is added only in the branch whose text actually contains privacyText.
        if (!useNewLayout && privacyPolicyAvailable) {
            val privacySpan = createClickableSpan(privacyText, textColorId) {
                openWebPopup(privacyPolicyLink)
            }
            val start = spannableText.indexOf(privacyText)
            // If a translation lacks the phrase, indexOf returns -1 and the phrase stays plain
            // text instead of throwing.
            if (start != -1) {
                spannableText.replace(start, start + privacyText.length, privacySpan)
            }
        }
        val termsSpan = createClickableSpan(termsText, textColorId) {
            openWebPopup(termsLink)
        }
        val start = spannableText.indexOf(termsText)
        if (start != -1) {
            spannableText.replace(start, start + termsText.length, termsSpan)
        }
        return spannableText
    }

    fun createClickableSpan(text: String, textColorId: Int, onClick: () -> Unit): CharSequence {
        return ClickableSpanBuilder().apply {
            linkText = text
            textStyle = 1
            underlined = false
            textColor = textColorId
            onClickListener = { onClick() }
        }.build(context)
    }

    /**
     * Serialization and sending failures are logged, not thrown. Without a log manager, nothing is
     * sent.
     */
    fun logDiscountBanner(isShow: Boolean) {
        try {
            val logModel = ShopifyDiscountBannerLogModel(
                discountCurrencyCode,
                discountAmount,
                "${discountBannerTitle.text} ${discountBannerValue.text}"
            )
            val extraData = GsonProvider.toJson(logModel)
            if (isShow) adWebLogManager?.sendShowBannerWeb(extraData) else adWebLogManager?.sendCloseBannerWeb(extraData)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun openWebPopup(url: String) {
        try {
            // The target URL is encoded so its own query cannot mix with the popup parameters that
            // follow it.
            val encodedUrl = URLEncoder.encode(url, "UTF-8")
            val urlStr = "aweme://webview_popup?url=$encodedUrl&use_spark=1&height_percent=73&show_mask=1&mask_bg_color=00000080&enable_pull_down_close=1&transition_animation=bottom"
            // The current activity is preferred, and the view's context is the fallback when none
            // is available.
            val routeContext = ActivityProvider.getCurrentActivity() ?: context
            val route = SmartRouter.buildRoute(routeContext, urlStr)
            val param = UriProtector.parse(urlStr)
            route.withParam(param)
            route.open()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun setAdWebLogManager(adWebLogManager: AdWebLogManager) {
        this.adWebLogManager = adWebLogManager
    }

    /**
     * The two arguments are independent. LOADING keeps the button enabled while it shows progress,
     * and only DISABLED turns it off.
     */
    fun updateButtonState(checkoutBtnState: CheckoutBtnState, progressButtonStage: ProgressButtonStage) {
        when (checkoutBtnState) {
            CheckoutBtnState.ENABLED -> {
                placeOrderButton.loading = false
                placeOrderButton.isEnabled = true
            }
            CheckoutBtnState.DISABLED -> {
                placeOrderButton.loading = false
                placeOrderButton.isEnabled = false
            }
            CheckoutBtnState.LOADING -> {
                placeOrderButton.loading = true
                placeOrderButton.isEnabled = true
            }
        }
        when (progressButtonStage) {
            ProgressButtonStage.Pay -> {
                // The Pay text is computed now, so a later price change shows up only after
                // another call (or through the black-theme strategy).
                placeOrderButton.setText(placeOrderText)
                // The stored stage is what the click listener reports.
                buttonStage = ProgressButtonStage.Pay
            }
            ProgressButtonStage.Review -> {
                placeOrderButton.setText(context.getString(R.string.tux_pi_check_order_detail))
                buttonStage = ProgressButtonStage.Review
            }
        }
    }

    /**
     * Only the price discounts are used, and they go to the banner.
     */
    fun setCartInfo(cartInfo: CartInfo) {
        setDiscountAmount(cartInfo.price.discounts)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView may be an ancestor. Both INVISIBLE and GONE count as invisible.
        if (visibility == View.VISIBLE) {
            visibilityObserver?.onVisible()
        } else {
            visibilityObserver?.onInvisible()
        }
    }

    fun setVisibilityObserver(visibilityObserver: VisibilityObserver?) {
        this.visibilityObserver = visibilityObserver
    }

    fun setTotalQuantity(totalQuantity: Int) {
    }

    fun setPlaceOrderClickListener(listener: (ProgressButtonStage) -> Unit) {
        placeOrderButton.setOnAvoidDuplicateClickListener {
            // The stage is read at click time, so it reflects the latest updateButtonState call.
            listener(buttonStage)
        }
    }

    fun setAgreementChecked(isChecked: Boolean) {
        agreementCheckBox.isChecked = isChecked
        val agreementSp = PrivacyPolicyHelper.POLICY_AGREEMENT_SP
        // The value persists under the key that init reads, so the next checkout view starts with
        // this choice.
        agreementSp.storeBoolean("SHOPIFY_CHECKOUT_POLICY_SP_KEY", isChecked)
    }
}
