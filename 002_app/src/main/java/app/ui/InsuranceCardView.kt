/*
 * Renders the insurance offer attached to one order item as a card on the order submit screen, and
 * opens a plan-change page from it. The constructor picks one of three layouts from the
 * "ec_osp_insurance_ui_revamp" setting and inflates it into the card. bind() then copies the
 * item's module and key into fields, fills the texts and prices from the first exposed plan, and
 * records the selection state in the view model's f0 and e0 maps under insuranceKey. It also wires
 * click and touch handlers and sends tracking events. openPlanDetail() reads the fields that
 * bind() stored, so it only has data to send after a bind.
 */
package app.ui

import adapters.InsuranceTouchListener
import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.concurrent.CancellationException
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Card view whose children are looked up lazily, so every widget field depends on the layout that
 * the constructor inflates.
 */
class InsuranceCardView : ConstraintLayout {
    /**
     * Key for this item's entries in the view model's f0 and e0 maps; openPlanDetail also hands it
     * to the view model's g0.
     */
    var insuranceKey : String? = null

    /**
     * Each lookup runs once, on first access, against the layout inflated in the constructor;
     * bind() is the first caller.
     */
    private val containerViewWidget: ConstraintLayout by lazy { findViewById(R.id.insurance_container) }

    private val insuranceIconViewWidget: SmartImageView by lazy { findViewById(R.id.insurance_icon) }

    private val insuranceTitleViewWidget: TuxTextView by lazy { findViewById(R.id.insurance_title) }

    private val durationTextViewWidget: TuxTextView by lazy { findViewById(R.id.insurance_duration) }

    private val priceViewWidget: TuxTextView by lazy { findViewById(R.id.insurance_price) }

    private val priceTagViewWidget: TuxTextView by lazy { findViewById(R.id.insurance_price_tag) }

    private val insuranceNumViewWidget: TuxTextView by lazy { findViewById(R.id.insurance_num) }

    val checkbox: CheckableView2 by lazy { findViewById(R.id.insurance_checkbox) }

    private val insuranceDescViewWidget: TuxTextView by lazy { findViewById(R.id.insurance_desc) }

    private val changePlanViewWidget: ConstraintLayout by lazy { findViewById(R.id.change_plan_view) }

    private val priceContainerViewWidget: LinearLayout by lazy { findViewById(R.id.price_container) }

    private val changePlanTextViewWidget: TuxTextView by lazy { findViewById(R.id.change_plan_text) }

    private val changePlanIconViewWidget: TuxIconView by lazy { findViewById(R.id.change_plan_icon) }

    /**
     * Set by bind() to the first exposed plan and read again by openPlanDetail(); stays null when
     * no plan is exposed.
     */
    var selectedInsurance: InsuranceInfo? = null

    var insuranceModule: InsuranceModule? = null

    var submitViewModel : OrderSubmitAssemViewModel? = null

    /**
     * Delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Layout variant depends on the insurance UI revamp experiment
        SettingsManager.LIZLLL()
        // A setting value of 1 selects apv and 2 selects apw; any other value, including the
        // default 0, selects apu.
        val layoutId = if (SettingsManager.LJ("ec_osp_insurance_ui_revamp", 0) == 1) {
            R.layout.apv
        } else {
            SettingsManager.LIZLLL()
            if (SettingsManager.LJ("ec_osp_insurance_ui_revamp", 0) == 2) R.layout.apw else R.layout.apu
        }
        val inflater = ImageUrlModelUtills.getLayoutInflater(context)
        // Attaching to this card makes the inflated children searchable by the lazy findViewById
        // fields.
        ImageUrlModelUtills.inflate(inflater, layoutId, this, true)
    }

    /**
     * Fills the card for one item; calling it again overwrites the stored module, key and view
     * model.
     */
    fun bind(item: SkuInfo2, orderSubmitAssemViewModel: OrderSubmitAssemViewModel, activity: HostActivity?) {
        insuranceModule = item.insuranceModule
        insuranceKey = item.insuranceKey
        submitViewModel = orderSubmitAssemViewModel
        // Background and icon are only set up when the item carries an insurance module.
        insuranceModule?.let {
            val insuranceView = containerViewWidget
            insuranceView.background =
                with(GradientDrawableBuilder()) {
                    color = AttrResolver.resolve(R.attr.a21, context)
                    radius = DimenUtils.dp2px(8)
                    build(context)
                }
            SettingsManager.LIZLLL()
            // Revamp values 1 and 2 always hide the icon; for other values it shows only when the
            // module has one.
            if (SettingsManager.LJ("ec_osp_insurance_ui_revamp", 0) == 1) {
                ViewUtils.gone(insuranceIconViewWidget)
            } else {
                SettingsManager.LIZLLL()
                if (SettingsManager.LJ("ec_osp_insurance_ui_revamp", 0) == 2) {
                    ViewUtils.gone(insuranceIconViewWidget)
                } else {
                    val icon = it.icon
                    if (icon != null) {
                        VisibilityUtils.setVisibility(View.VISIBLE, insuranceIconViewWidget)
                        // In dark mode the iconDark variant is loaded; if the chosen variant or
                        // its URL model is null, no image request is made but the icon stays
                        // visible.
                        val imageBean = if (ThemeUtils.isDarkMode(context)) {
                            icon.iconDark
                        } else {
                            icon.icon
                        }
                        imageBean?.let {
                            val model = it.toImageUrlModel()
                            model?.let { model ->
                                val request = ImageLoader18.load(model)
                                request.into(insuranceIconViewWidget)
                                ImageUrlModelUtills.submit(request)
                            }
                        }
                        // The icon is tinted with a theme attribute; an unresolved attribute falls
                        // back to 0.
                        insuranceIconViewWidget.setColorFilter(AttrResolver.resolve(R.attr.a2c, context) ?: 0)
                    } else {
                        ViewUtils.gone(insuranceIconViewWidget)
                    }
                }
            }
        }

        // Only the first entry of exposureInsuranceInfoList is shown; a null or empty list leaves
        // selectedInsurance null and skips all the binding below.
        selectedInsurance = insuranceModule?.exposureInsuranceInfoList?.let { CollectionUtils.firstOrNull(it) }
        // bind Views
        selectedInsurance?.let { insuranceInfo ->
            TextViewUtils.setTextCompat(insuranceTitleViewWidget, "${insuranceInfo.insuranceProtectionType} ", true)
            // A null or empty product name hides the duration line.
            val duration = insuranceInfo.insuranceProductNameLocale
            ImageUrlModelUtills.setVisibility(
                if (duration.isNullOrEmpty()) View.GONE else View.VISIBLE,
                durationTextViewWidget
            )
            durationTextViewWidget.text = duration
            val priceBeforeOffer = insuranceInfo.insurancePremiumBeforePromotion?.priceStr
            val finalPrice = insuranceInfo.insurancePremiumPayment?.priceStr
            TextViewUtils.setTextCompat(priceViewWidget, priceBeforeOffer, true)
            // Equal price strings mean no discount, e.g. both "$2.00": the tag is hidden and the
            // strike-through cleared; two null prices also take this path.
            if (priceBeforeOffer == finalPrice) {
                ViewUtils.gone(priceTagViewWidget)
                priceViewWidget.paint?.apply {
                    flags = flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    isAntiAlias = true
                }
            } else {
                VisibilityUtils.setVisibility(View.VISIBLE, priceTagViewWidget)
                priceTagViewWidget.setTextColorRes(R.attr.h2)
                // A payment value that parses to 0 shows a fixed string resource instead of the
                // price; an unparsable value gives null and shows finalPrice.
                val priceVal = insuranceInfo.insurancePremiumPayment?.priceVal?.let { NumberUtils.toFloatOrNull(it) }
                if (priceVal == 0f) {
                    priceTagViewWidget.setText(2131833697)
                } else {
                    priceTagViewWidget.setText(finalPrice)
                }
                // The original price is shown struck through next to the discounted one
                priceViewWidget.paint?.apply {
                    flags = Paint.STRIKE_THRU_TEXT_FLAG
                    isAntiAlias = true
                }
            }
            val quantity = item.quantity
            // A quantity of 3 shows "x3"; quantities of 1 or less hide the counter.
            if (quantity > 1) {
                TextViewUtils.setTextCompat(insuranceNumViewWidget, "x$quantity", true)
            } else {
                ViewUtils.gone(insuranceNumViewWidget)
            }
            // bind events
            // 1 when the insurance is selected, falling back to its default selection
            val position = orderSubmitAssemViewModel.f0?.get(insuranceKey)
                ?: if (insuranceInfo.hasDefaultSelected()) 1 else 0
            // An existing entry is never overwritten, so a choice already stored for this key
            // survives rebinds. Example: with no entry and a default-selected plan, position 1 is
            // stored. If f0 is null, the position comes from the default and nothing is stored.
            if (orderSubmitAssemViewModel.f0?.containsKey(insuranceKey) != true) {
                orderSubmitAssemViewModel.f0?.put(insuranceKey, position)
            }
            // The checkbox follows checkInsurance(), not the position computed above.
            checkbox.isChecked = insuranceInfo.checkInsurance()

            // e0 holds this key's plan only while secondRefreshInsurance() is true; otherwise the
            // key is removed, so no stale entry from an earlier bind remains.
            if (insuranceInfo.secondRefreshInsurance()) {
                orderSubmitAssemViewModel.e0?.put(insuranceKey, selectedInsurance)
            } else {
                orderSubmitAssemViewModel.e0?.remove(insuranceKey)
            }

            val clickEventBuilder: ClickEventBuilder = DefaultClickEventBuilder()
            val pageFinder = PageFinder.via(orderSubmitAssemViewModel.b?.pageId)
            // The whole card gets a selection click handler that captures the position as it was
            // at bind time.
            clickEventBuilder.bind(this, SelectionHandler(this, position, item, 20), "c62882.d21540", pageFinder)

            // The selection event is sent only when the checkbox is checked at bind time.
            if (checkbox.isChecked) {
                EventTracker18.trackInsuranceSelected(
                    orderSubmitAssemViewModel.LLLLJI?.get("previous_page").toString(),
                    selectedInsurance?.insuranceProductNameEn.toString(),
                    selectedInsurance?.let { if (it.hasDefaultSelected()) 1 else 0 },
                    selectedInsurance?.insurancePremiumPayment?.priceVal,
                    orderSubmitAssemViewModel.b?.getTrackParams("c62882.d21540"),
                    position,
                    selectedInsurance?.insurancePayType?.let {
                        // insurancePayType is parsed as JSON; malformed text yields null instead
                        // of throwing.
                        runCatching { JSONObject(it).optJSONObject("insurance_growth_info") }.getOrNull()
                    },
                    item.orderType
                )
            }

            EventTracker18.trackEvent("select_insurance",
                properties = orderSubmitAssemViewModel.dq1(false)
            )

            // The checkbox gets its own touch listener for this item.
            checkbox?.setOnTouchListener(InsuranceTouchListener(this, item, 3))

            // bind description
            val insuranceNum = insuranceModule?.insuranceInfoList?.size
            // The description text is rebuilt on every bind.
            val description = selectedInsurance?.description
            val spanDescription = SpannableStringBuilder("$description").apply {
                // The inline link is added only when the module lists exactly one plan; with
                // several plans, the change-plan entry below is used instead.
                if (insuranceNum == 1) {
                    val whatIsThis = " ${context.getString(2131828951)}"
                    // The start is taken before appending, so the span covers exactly the appended
                    // text, including its leading space.
                    val start = length
                    append(whatIsThis)

                    // Create the custom span
                    val linkSpan = InsuranceLinkSpan(this@InsuranceCardView)

                    // Apply the span to the whatIsThis portion
                    val end = length
                    // If setSpan throws, the description is still shown, just without a link.
                    runCatching { setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    val midTrackerParamsMap = orderSubmitAssemViewModel.b?.getTrackParams("c62882.d34562")
                    val learnEvent = orderSubmitAssemViewModel.dq1(false).apply {
                        put("insurance_name", selectedInsurance?.insuranceProductNameEn.toString())
                        midTrackerParamsMap?.let { TrackParamsUtils.mergeMap(this, it) }
                    }
                    EventTracker18.trackEvent("learn_more",
                        properties = learnEvent,
                        enterFrom = "order_submit"
                    )
                }
            }
            // The description, with its link when present, is set on the text view.
            TextViewUtils.setTextCompat(insuranceDescViewWidget, spanDescription, true)
            // Without LinkMovementMethod, taps would not reach the clickable span.
            insuranceDescViewWidget.movementMethod = LinkMovementMethod.getInstance()

            // More than one plan shows the change-plan entry. Revamp value 2 keeps the layout's
            // own text and also makes the price container open the picker.
            if ((insuranceModule?.insuranceInfoList?.size ?: 0) > 1) {
                EventTracker18.trackEvent("change_plan", "click",
                    orderSubmitAssemViewModel.dq1(false),
                    "order_submit"
                )
                SettingsManager.LIZLLL()
                if (SettingsManager.LJ("ec_osp_insurance_ui_revamp", 0) == 2) {
                    VisibilityUtils.setVisibility(View.VISIBLE, changePlanIconViewWidget)
                    VisibilityUtils.setVisibility(View.VISIBLE, changePlanViewWidget)
                    ImageUrlModelUtills.setOnClick({ openPlanDetail(activity) }, changePlanViewWidget)
                    ImageUrlModelUtills.setOnClick({ openPlanDetail(activity) }, priceContainerViewWidget)
                } else {
                    // Uses the module's changePlanText, or "Change plan" when it is null.
                    TextViewUtils.setTextCompat(
                        changePlanTextViewWidget,
                        insuranceModule?.changePlanText ?: "Change plan",
                        true
                    )
                    VisibilityUtils.setVisibility(View.VISIBLE, changePlanIconViewWidget)
                    VisibilityUtils.setVisibility(View.VISIBLE, changePlanViewWidget)
                    ImageUrlModelUtills.setOnClick({ openPlanDetail(activity) }, changePlanViewWidget)
                }
            } else {
                // With one plan or none, the change-plan entry is hidden.
                ViewUtils.gone(changePlanViewWidget)
            }
        }
    }

    /**
     * Tracks the show and click events, then launches the page at changePlanUrl with the plan list
     * as initial data. Without a bound module or URL, only the events are sent.
     */
    fun openPlanDetail(activity: HostActivity?) {
        val viewModel = submitViewModel
        // Without a view model, the show event gets an empty property map.
        val properties = if (viewModel != null) {
            viewModel.dq1(false).apply {
                put("insurance_name", selectedInsurance?.insuranceProductNameEn.toString())
                put("is_default", selectedInsurance?.let { if (it.hasDefaultSelected()) 1 else 0 } ?: 0)
            }
        } else {
            HashMap<String, Any>()
        }
        EventTracker18.trackShowEvent("insurance", properties)
        EventTracker18.trackClickEvent("change_plan", "click",
            submitViewModel?.dq1(false),
            "order_submit"
        )
        // The key is stored on the view model before launching.
        submitViewModel?.g0 = insuranceKey
        val params = linkedMapOf<String, Any>()
        val protectPlans = insuranceModule?.insuranceInfoList
            ?.let { insuranceInfo -> JsonUtils.toJson(insuranceInfo) } ?: ""
        params["protection_data"] = protectPlans
        // The protection code and product id are sent only when the shown plan is checked, falling
        // back to "" and 0L.
        if (selectedInsurance?.checkInsurance() == true) {
            params["insurance_protection_code"] = selectedInsurance?.insuranceProtectionCode ?: ""
            params["insurance_product_id"] = selectedInsurance?.insuranceProductId ?: 0L
        }
        params["is_default"] = selectedInsurance?.let { if (it.hasDefaultSelected()) 1 else 0 } ?: 0
        insuranceModule?.let { insuranceModule ->
            insuranceModule.changePlanUrl?.let { url ->
                val sparkContext = SparkContext().apply {
                    this.LJJLIIJ(url)
                    // The parameters reach the page under the "initData" name.
                    LJJLIIIJ(params, "initData")
                }
                try {
                    // The host activity is used when one is given, and the card's own context
                    // otherwise.
                    SparkLauncher(activity ?: context, sparkContext).launch()
                } catch (e: CancellationException) {
                    // A CancellationException is rethrown so that cancellation still propagates;
                    // any other throwable is caught here.
                    throw e
                } catch (e: Throwable) {
                    // A failed launch leaves the card unchanged
                }
            }
        }
    }
}
