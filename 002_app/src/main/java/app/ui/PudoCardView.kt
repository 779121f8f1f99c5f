/*
 * Renders a selectable pickup-point address card for order submission. bindItem fills the title
 * row, rich-text block, disable message, benefit rows and switch link from an Address2, then sends
 * a tracking event when the pickup action changes. itemVO, richTextInfo, pudoRichTextInfo, enabled
 * and noPudoAddress persist between calls, so resetTitleStyle and renderDisableMessage show item
 * data only after a bindItem. The title row is laid out in two passes: renderShippingPriceBenefit
 * first places the benefit beside the title, then after layout isShippingPriceOneLine measures
 * widths and may move it below via applyTitleConstraints.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SwitchRichInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BenefitItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.HintInvalidDynamicMessage
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo
import online.lihon.tiktok.R
import kotlin.math.roundToInt

class PudoCardView : ConstraintLayout {

    /**
     * Public so callers can reach the tappable title row; bindItem attaches the selection callback
     * to it and resetTitleStyle replaces that with a no-op.
     */
    val titleContainer by lazyViewById<ConstraintLayout>(R.id.us_order_submit_pudo_address_pudo_card_title_container)
    private val titleIcon by lazyViewById<TuxIconView>(R.id.us_order_submit_pudo_address_pudo_card_title_icon)

    /**
     * Its left edge bounds the width that title and benefit share in isShippingPriceOneLine, and
     * the benefit's end is anchored to its start.
     */
    private val titleActionBarrier by lazyViewById<View>(R.id.us_order_submit_pudo_address_pudo_card_title_action_barrier)
    private val title by lazyViewById<TuxTextView>(R.id.us_order_submit_pudo_address_pudo_card_title)
    val shippingPriceBenefitView by lazyViewById<TuxTextView>(R.id.us_order_submit_pudo_address_pudo_card_title_benefit)
    private val titleArrow by lazyViewById<TuxIconView>(R.id.us_order_submit_pudo_address_pudo_card_title_arrow)
    private val selectRadio by lazyViewById<CheckableView3>(R.id.us_order_submit_pudo_address_pudo_card_select_radio)
    private val switchView by lazyViewById<TuxTextView>(R.id.us_order_submit_pudo_address_pudo_card_switch)
    private val contentContainer by lazyViewById<LinearLayout>(R.id.us_order_submit_pudo_address_pudo_card_content_container)
    private val richContainer by lazyViewById<RichContainerView>(R.id.us_order_submit_pudo_address_pudo_card_rich_container)
    private val benefitsContainer by lazyViewById<BenefitsContainer>(R.id.us_order_submit_pudo_address_pudo_card_benefits_container)

    private val disableContainer by lazyViewById<ConstraintLayout>(R.id.us_order_submit_pudo_address_pudo_card_disable_container)
    private val disableContainerNew by lazyViewById<DisableView>(R.id.us_order_submit_pudo_address_pudo_card_disable_container_new)
    private val disableText by lazyViewById<TuxTextView>(R.id.us_order_submit_pudo_address_pudo_card_disable_txt)


    /**
     * Generation counter, raised once per visible shipping-price benefit; a pending layout
     * callback compares its captured value against this to skip work from an older bind.
     */
    private var textLineCount: Int = 0

    /**
     * Mirrors item.selected after each bind; the title click reports !select to the callback and
     * does not flip this field itself.
     */
    var select: Boolean = false

    /**
     * Card-level enabled flag from the last bindItem; resetTitleStyle reuses it, and
     * bindPudoSwitch hides the switch whenever it is true.
     */
    private var enabled: Boolean = false

    /**
     * Set from pudoAvailable in bindItem; when true the title shows the arrow instead of the radio
     * and tracking uses "add_new_pickup".
     */
    var noPudoAddress: Boolean = false

    /**
     * Last tracked event code; starts null so the first bind always tracks, and later binds track
     * only when the code changes.
     */
    private var lastPickupAction: String? = null

    /**
     * Delegates with defStyleAttr 0.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val viewInflater = LayoutInflater.from(context)
        // Attaches the inflated children to this view, which the lazy view lookups above depend
        // on.
        viewInflater.inflate(
            R.layout.b3t,
            /* root = */ this,
            /* attachToRoot = */ true
        )

        // Captures the visibility before forcing VISIBLE so VisibilityAnimator receives both the
        // old and the new value.
        val originVisibility = visibility
        visibility = VISIBLE
        VisibilityAnimator.animate(
            originVisibility,
            VISIBLE,
            this
        )
    }

    /**
     * Kept so resetTitleStyle can rebind the same rich info in its disabled style.
     */
    var richTextInfo: ShippingAddressRichInfo? = null

    /**
     * Read later by renderDisableMessage and resetTitleStyle; set near the start of bindItem so
     * those reads see the current item.
     */
    var itemVO: Address2? = null

    fun bindItem(
        item: Address2,
        vm: OrderSubmitAssemViewModel,
        enabled: Boolean,
        richTextEventInterceptor: RichTextClickListener<View, String, ECRichTextExtraInfo, Unit>,
        onSelectChanged: (Boolean) -> Unit
    ) {
        // available counts as unavailable only when it is exactly false; null leaves the item
        // usable.
        val disabled = item.disabled || item.available == false
        // Only the first rich info with showType 0 is used; any other entries are ignored.
        val richInfo = item.richInfos?.firstOrNull {
            it.showType == 0
        }
        // Requires pudoAvailable to be exactly true and isTrue to accept pudoSupported; a null in
        // either gives false.
        val pudoAvailable = item.pudoAvailable == true && isTrue(item.pudoSupported)
        val switchRichInfo = item.switchInfo
        itemVO = item
        noPudoAddress = pudoAvailable
        this@PudoCardView.enabled = enabled

        val pudoItemView = this@PudoCardView
        richTextInfo = richInfo
        // Bound only when there is a rich info or a hint message, otherwise richContainer keeps
        // its previous state. The inline switch needs every condition: item not disabled, no
        // pickup available, switch text present and card enabled.
        if (richInfo != null || item.hintMessage != null) pudoItemView.bindRichTextInfo(
            enabled = !disabled,
            info = richInfo,
            listener = richTextEventInterceptor,
            pudoRichText = switchRichInfo?.text,
            showSwitchButton = !item.disabled && !pudoAvailable && switchRichInfo != null && switchRichInfo.text != null && enabled,
            message = item.hintMessage
        )
        (contentContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Enabled cards get 16dp start and 12dp top margins, disabled ones 40dp and 8dp; end
            // is 16dp either way. Reassigning layoutParams makes the change take effect.
            it.marginStart = dpToPx(if (enabled) 16 else 40)
            it.marginEnd = dpToPx(16)
            it.topMargin = dpToPx(if (enabled) 12 else 8)
            contentContainer.layoutParams = it
            if (enabled) {
                contentContainer.updatePaddingRelative(
                    start = dpToPx(8),
                    top = dpToPx(12),
                    end = dpToPx(8),
                    bottom = dpToPx(12)
                )
            } else {
                contentContainer.updatePaddingRelative(0, 0, 0, 0)
            }
        }
        // Enabled cards get an 8dp rounded fill from a theme attribute, falling back to color 0
        // when the attribute does not resolve; disabled cards have no background.
        contentContainer.background = if (enabled) {
            GradientDrawable().apply {
                cornerRadius = dpToPxFloat(8)
                setColor(resolveAttr(R.attr.a0d, context) ?: 0)
            }
        } else null
        richContainer.background = null
        // Runs before the visibility choices below, which may hide the containers it just showed.
        renderDisableMessage()
        // A null titleText leaves whatever title text was already set.
        item.titleText?.let {
            title.text = it
        }
        renderShippingPriceBenefit(item.benefitItem?.benefitRichText, enabled)
        // The callback receives the requested new state; the radio only changes on the next bind
        // through item.selected.
        titleContainer.setOnClickListener {
            onSelectChanged(!select)
        }
        select = item.selected == true
        selectRadio.setChecked(select)
        // With noPudoAddress, both disable containers hide and content shows only with a hint
        // message. Otherwise a selected card shows its disable message and content, and an
        // unselected one behaves like the first case.
        if (noPudoAddress) {
            disableContainer.hide()
            disableContainerNew.hide()
            if (itemVO?.hintMessage != null) contentContainer.visible() else contentContainer.hide()
        }else {
            if (select) {
                renderDisableMessage()
                contentContainer.visible()
            } else {
                disableContainer.hide()
                disableContainerNew.hide()
                if (itemVO?.hintMessage != null) contentContainer.visible() else contentContainer.hide()
            }
        }

        renderBenefits(item.benefits, enabled)

        // Stored before bindPudoSwitch so resetTitleStyle can rebind the same switch text later.
        pudoRichTextInfo = switchRichInfo
        // Here showSwitchButton is true only for a non-disabled item on a card that is not
        // enabled; bindPudoSwitch adds its own !enabled check, and 0 is passed as the default text
        // color.
        bindPudoSwitch(
            switchRichInfo,
            richTextEventInterceptor,
            !item.disabled && !enabled,
            0
        )

        // For example noPudoAddress false gives "edit_pickup", so toggling that flag between binds
        // triggers a new event.
        val curPickupAction = if(!noPudoAddress) "edit_pickup" else "add_new_pickup"
        if (curPickupAction != lastPickupAction) {
            // delivery_instruction_type defaults to 0, and the four extraParams keys are copied as
            // strings only when present.
            val params = vm.trackParams(false)
            params.put("delivery_instruction_type", item.deliveryInstruction?.instructionType ?: 0)
            item.extraParams?.get("pudo_entrance_status")?.toString()?.let {
                params.put("pudo_entrance_status", it)
            }
            item.extraParams?.get("pudo_guide_text")?.toString()?.let {
                params.put("pudo_guide_text", it)
            }
            item.extraParams?.get("benefit_tag_name")?.toString()?.let {
                params.put("benefit_tag_name", it)
            }
            item.extraParams?.get("benefit_section_info")?.toString()?.let {
                params.put("benefit_section_info", it)
            }

            // errorCode comes from item.invalidReasonCode, while errorDesc is read from the
            // "invalid_reason_code" entry of extraParams.
            EventTracker18.apply {
                trackEventSimple(
                    eventCode = curPickupAction,
                    params = params,
                    errorCode = item.invalidReasonCode,
                    errorDesc = item.extraParams?.get("invalid_reason_code")?.toString()
                )
            }
            // Recorded after sending, so an identical later bind skips tracking.
            lastPickupAction = curPickupAction
        }
    }

    /**
     * Restyles the card as non-interactive using the state saved by bindItem: title and icon
     * recolored from one theme attribute, rich info rebound disabled without a listener, benefits
     * re-rendered, switch rebound hidden with no listener.
     */
    fun resetTitleStyle() {
        val textColor = resolveAttr(R.attr.a2i, context) ?: 0
        // An empty listener keeps the row clickable but makes taps do nothing.
        titleContainer.setOnClickListener { }
        title.setTextColorRes(R.attr.a2i)
        // SRC_IN replaces the icon's color while keeping its alpha; an unresolved attribute gives
        // color 0.
        titleIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        richTextInfo?.let {
            bindRichTextInfo(
                enabled = false,
                info = it,
                message = itemVO?.hintMessage
            )
        }
        renderShippingPriceBenefit(itemVO?.benefitItem?.benefitRichText, enabled)
        renderBenefits(itemVO?.benefits, enabled)
        bindPudoSwitch(pudoRichTextInfo, null, false, R.attr.a0l)
    }

    /**
     * Builds the same parameter set as the impression in bindItem but always sends, adding click
     * area and checked state and no error fields.
     */
    fun trackPickupClick(
        item: Address2,
        vm: OrderSubmitAssemViewModel,
        clickArea: String?,
        checked: Boolean?
    ) {
        val pickupAction = if (!noPudoAddress) "edit_pickup" else "add_new_pickup"
        val params = vm.trackParams(false)
        params.put("delivery_instruction_type", item.deliveryInstruction?.instructionType ?: 0)
        item.extraParams?.get("pudo_entrance_status")?.toString()?.let {
            params.put("pudo_entrance_status", it)
        }
        item.extraParams?.get("pudo_guide_text")?.toString()?.let {
            params.put("pudo_guide_text", it)
        }
        item.extraParams?.get("benefit_tag_name")?.toString()?.let {
            params.put("benefit_tag_name", it)
        }
        item.extraParams?.get("benefit_section_info")?.toString()?.let {
            params.put("benefit_section_info", it)
        }
        EventTracker18.trackClickEvent(pickupAction, params, clickArea, checked)
    }

    var pudoRichTextInfo: SwitchRichInfo? = null

    /**
     * Chooses between arrow and radio from noPudoAddress, and in the radio case shows and binds
     * the switch text.
     */
    fun bindPudoSwitch(
        pudoRichTextInfo: SwitchRichInfo?,
        listener: RichTextClickListener<View, String, ECRichTextExtraInfo, Unit>?,
        showSwitchButton: Boolean,
        defaultTextColor: Int
    ) {
        // When noPudoAddress is true the switch view is neither shown nor rebound here.
        if (noPudoAddress) {
            titleArrow.visible()
            selectRadio.hide()
        } else {
            titleArrow.hide()
            selectRadio.visible()
            val pudoRichText = pudoRichTextInfo?.text
            // Visible only when text exists, showSwitchButton is true and the card's enabled flag
            // is false; the text is still bound even when hidden.
            switchView.isVisible =
                pudoRichText != null && showSwitchButton && !enabled
            if (pudoRichText != null) switchView.bindRichText(
                pudoRichText,
                showSwitchButton,
                defaultTextColor,
                "USPudoAddressPudoCardView",
                listener,
                false
            )
        }
    }

    /**
     * Always makes the rich container visible and forwards every argument to it, so callers decide
     * whether calling is warranted.
     */
    fun bindRichTextInfo(
        enabled: Boolean,
        info: ShippingAddressRichInfo?,
        defaultTextColor: Int = R.attr.a2i,
        listener: RichTextClickListener<View, String, ECRichTextExtraInfo, Unit>? = null,
        pudoRichText: ECRichText? = null,
        showSwitchButton: Boolean = false,
        message: HintInvalidDynamicMessage? = null
    ) {
        richContainer.visible()
        richContainer.bind(defaultTextColor, info, message, pudoRichText, listener, enabled, showSwitchButton)
    }

    /**
     * Rebuilds the benefit rows from scratch on each call, one horizontal row per benefit holding
     * an optional icon and optional rich text.
     */
    fun renderBenefits(benefits: List<BenefitItem>?, enabled: Boolean) {
        // The removal point is recorded with the checker before the container is cleared.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(benefitsContainer, null)
        benefitsContainer.removeAllViews()
        // For example enabled true with an empty list gives false: the container hides and nothing
        // is built.
        val realEnable = enabled && benefits?.isNotEmpty() == true
        benefitsContainer.isVisible = realEnable
        if (realEnable.not()) return
        benefitsContainer.gravity = -1
        benefits?.forEach {
            // Benefits with neither icon nor rich text add no row.
            if (it.icon == null && it.benefitRichText == null) return@forEach
            val container = LinearLayout(context)
            container.orientation = LinearLayout.HORIZONTAL
            container.gravity = Gravity.CENTER_VERTICAL
            container.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = dpToPx(16)
                bottomMargin = dpToPx(4)
            }
            // Icons appear only when requireImage returns an image; each is a 16dp square with a
            // 4dp gap, and loading starts right away.
            it.icon?.requireImage(container.context)?.let {
                container.addView(com.bytedance.tux.icon.TuxIconView(container.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        dpToPx(16),
                        dpToPx(16)
                    ).apply {
                        this.marginEnd = dpToPx(4)
                    }
                    val request = ImageLoader.load(it)
                    request.into(this)
                    request.startRequest()
                })
            }
            it.benefitRichText?.let {
                val richTextView = TuxTextView(container.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // 2dp bottom padding, rounded to whole pixels; maxLines 1 keeps each row to
                    // one line.
                    setPaddingRelative(0, 0, 0, dpToPxFloat(2).roundToInt())
                    maxLines = 1
                }
                richTextView.text = richTextView.renderRichText(it, "USPudoAddressPudoCardView")
                container.addView(richTextView)
            }
            benefitsContainer.addView(container)
        }
        // Rechecked after building, so if every benefit was skipped the container hides even
        // though realEnable was true.
        benefitsContainer.isVisible = benefitsContainer.childCount != 0
    }

    /**
     * Prefers the structured disableMessage in the new container; only without it does the plain
     * disableText path run.
     */
    fun renderDisableMessage() {
        val disableMessage = itemVO?.disableMessage
        if (disableMessage != null) {
            disableContainer.hide()
            disableContainerNew.visible()
            // Dark mode reads darkColor and light mode reads color, each parsed by
            // ColorProtector.parseColor; when absent the theme attribute is used, then 0.
            disableContainerNew.setStyle(
                DisableStyle(
                    icon = disableMessage.icon,
                    iconColor = if (isDarkMode(context)) disableMessage.textColor?.darkColor?.let { ColorProtector.parseColor(it) }
                        ?: (resolveAttr(
                            R.attr.a2c,
                            context
                        ) ?: 0) else disableMessage.textColor?.color?.let { ColorProtector.parseColor(it) }
                        ?: (resolveAttr(
                            R.attr.a2c,
                            context
                        ) ?: 0)
                )
            )
            disableContainerNew.setMsg(disableMessage.text)
            disableContainerNew.background = GradientDrawable().apply {
                cornerRadius = dpToPxFloat(8)
                setColor(
                    if (isDarkMode(context)) disableMessage.backgroundColor?.darkColor?.let { ColorProtector.parseColor(it) }
                        ?: (resolveAttr(
                            R.attr.a0d,
                            context
                        ) ?: 0) else disableMessage.backgroundColor?.color?.let { ColorProtector.parseColor(it) }
                        ?: (resolveAttr(
                            R.attr.a0d,
                            context
                        ) ?: 0)
                )
            }
            // Returning here keeps the plain container hidden, so at most one disable container is
            // shown.
            return
        }
        disableContainerNew.hide()
        val disableText = itemVO?.disableText
        // Null or empty text hides the plain container.
        if (disableText?.isNotEmpty() == true) {
            disableContainer.visible()
            this.disableText.text = itemVO?.disableText
        } else {
            disableContainer.hide()
        }
    }

    /**
     * Shows the rich benefit beside the title only when enabled and text exist, then refines the
     * title layout after measurement.
     */
    fun renderShippingPriceBenefit(richText: ECRichText?, enabled: Boolean) {
        val realEnabled = enabled && richText != null
        shippingPriceBenefitView.isVisible = realEnabled
        if (!realEnabled) {
            // The hidden case always uses the side-by-side constraints, with no measuring.
            applyTitleConstraints(isOneLine = false)
            return
        }
        shippingPriceBenefitView.text = shippingPriceBenefitView.renderRichText(richText, "USPudoAddressPudoCardView")
        // Raised only for the visible case, so a hidden bind does not invalidate a pending
        // callback.
        textLineCount += 1
        applyTitleConstraints(isOneLine = false)

        // Only the most recent bind may apply the measured title layout
        val lastLineCount = textLineCount
        // doOnLayout runs at once if the container is laid out with no pending layout, otherwise
        // after the next layout pass.
        titleContainer.doOnLayout {
            // Two binds in a row raise the counter to 1 then 2; the first callback captured 1 and
            // is skipped.
            if (lastLineCount == textLineCount && shippingPriceBenefitView.isVisible) {
                applyTitleConstraints(isShippingPriceOneLine())
            }
        }
    }

    /**
     * Returns true when the benefit should move below the title. For example barrier left 300 and
     * title left 20 leave 280; if dpToPx(8) gives 24, then 180 + 100 + 24 = 304 > 280, so true.
     */
    fun isShippingPriceOneLine(): Boolean {
        // A missing layout counts as zero lines, and any wrapped line forces true.
        val titleLineCount = title.layout?.lineCount ?: 0
        val shippingPriceBenefitLineCount = shippingPriceBenefitView.layout?.lineCount ?: 0
        if (titleLineCount > 1 || shippingPriceBenefitLineCount > 1) {
            return true
        }
        val availableWidth = titleActionBarrier.left - title.left
        // Zero or negative space, as before layout, returns false and keeps the side-by-side
        // layout.
        if (availableWidth <= 0) return false
        // Uses the first line's width from the text layout, falling back to measuredWidth when
        // there is no layout or no line.
        val titleWidth = title.layout
            ?.takeIf {
                it.lineCount > 0
            }?.getLineWidth(0)
            ?: title.measuredWidth.toFloat()
        val shippingPriceBenefitWidth = shippingPriceBenefitView.layout
            ?.takeIf {
                it.lineCount > 0
            }?.getLineWidth(0)
            ?: shippingPriceBenefitView.measuredWidth.toFloat()
        return (titleWidth + shippingPriceBenefitWidth + dpToPx(8)) > availableWidth
    }

    /**
     * isOneLine true stacks the benefit under the title; false places them side by side in a
     * packed horizontal chain.
     */
    fun applyTitleConstraints(isOneLine: Boolean) {
        // Cloning keeps every constraint that is not rewritten below.
        val cs = ConstraintSetBuilder()
        cs.clone(titleContainer)
        // Clears every edge that either branch sets, so anchors from a previous call cannot
        // conflict.
        cs.clear(R.id.us_order_submit_pudo_address_pudo_card_title_icon, ConstraintSet.TOP)
        cs.clear(R.id.us_order_submit_pudo_address_pudo_card_title_icon, ConstraintSet.BOTTOM)
        cs.clear(R.id.us_order_submit_pudo_address_pudo_card_title, ConstraintSet.END)
        cs.clear(R.id.us_order_submit_pudo_address_pudo_card_title, ConstraintSet.BOTTOM)
        cs.clear(R.id.us_order_submit_pudo_address_pudo_card_title_benefit, ConstraintSet.START)
        cs.clear(R.id.us_order_submit_pudo_address_pudo_card_title_benefit, ConstraintSet.TOP)
        cs.clear(R.id.us_order_submit_pudo_address_pudo_card_title_benefit, ConstraintSet.BOTTOM)
        // Pinning the icon's top and bottom to the title's keeps it centered on the title even
        // when the title wraps.
        cs.connect(
            R.id.us_order_submit_pudo_address_pudo_card_title_icon, ConstraintSet.TOP,
            R.id.us_order_submit_pudo_address_pudo_card_title, ConstraintSet.TOP,
            0
        )
        cs.connect(
            R.id.us_order_submit_pudo_address_pudo_card_title_icon, ConstraintSet.BOTTOM,
            R.id.us_order_submit_pudo_address_pudo_card_title, ConstraintSet.BOTTOM,
            0
        )
        cs.connect(
            R.id.us_order_submit_pudo_address_pudo_card_title_benefit, ConstraintSet.END,
            R.id.us_order_submit_pudo_address_pudo_card_title_action_barrier, ConstraintSet.START,
            0
        )
        cs.connect(
            R.id.us_order_submit_pudo_address_pudo_card_title_benefit,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        // The benefit's end and bottom, set just above, are cleared again so it hangs from the
        // title's start and bottom only.
        if (isOneLine) {
            cs.connect(
                R.id.us_order_submit_pudo_address_pudo_card_title, ConstraintSet.END,
                R.id.us_order_submit_pudo_address_pudo_card_title_action_barrier, ConstraintSet.START,
                0
            )
            cs.clear(R.id.us_order_submit_pudo_address_pudo_card_title_benefit, ConstraintSet.END)
            cs.clear(
                R.id.us_order_submit_pudo_address_pudo_card_title_benefit,
                ConstraintSet.BOTTOM
            )
            cs.connect(
                R.id.us_order_submit_pudo_address_pudo_card_title_benefit, ConstraintSet.START,
                R.id.us_order_submit_pudo_address_pudo_card_title, ConstraintSet.START,
                dpToPx(0)
            )
            cs.connect(
                R.id.us_order_submit_pudo_address_pudo_card_title_benefit,
                ConstraintSet.TOP,
                R.id.us_order_submit_pudo_address_pudo_card_title,
                ConstraintSet.BOTTOM,
                0
            )
        } else {
            // The title ends at the benefit and the benefit starts 8dp after the title, forming a
            // chain; packed style keeps them adjacent and vertical bias 0 keeps the title at the
            // top.
            cs.connect(
                R.id.us_order_submit_pudo_address_pudo_card_title, ConstraintSet.END,
                R.id.us_order_submit_pudo_address_pudo_card_title_benefit, ConstraintSet.START,
                0
            )
            cs.connect(
                R.id.us_order_submit_pudo_address_pudo_card_title,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            cs.connect(
                R.id.us_order_submit_pudo_address_pudo_card_title_benefit, ConstraintSet.START,
                R.id.us_order_submit_pudo_address_pudo_card_title, ConstraintSet.END,
                dpToPx(8)
            )
            cs.connect(
                R.id.us_order_submit_pudo_address_pudo_card_title_benefit,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            cs.setChainStyle(
                R.id.us_order_submit_pudo_address_pudo_card_title,
                ConstraintSet.CHAIN_PACKED
            )
            cs.setVerticalBias(0f, R.id.us_order_submit_pudo_address_pudo_card_title)
        }
        // Applying the set replaces the container's constraints and requests a new layout.
        cs.applyTo(titleContainer)
    }
}
