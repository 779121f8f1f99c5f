/*
 * Renders a product page deals row: a header with a title and subtitle, then up to four voucher
 * coupons. Each coupon is styled from the voucher's cost type, its membership type and the row's
 * price type. onBind does the work in one pass. It shows or hides the header and returns the
 * previous bind's coupon views to a pool. For each voucher it picks colors, texts and a button
 * action, configures a pooled or new CouponView2, and attaches it either to the horizontal
 * scroller or, for a single voucher, directly to the item root. Coupons with a live countdown are
 * kept in activeCoupons, which decides whether the holder is registered with the view model as a
 * tick callback; onResume, onPause and onDestroy keep that registration in step with the list.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals

import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.ButtonState
import app.ui.CouponData
import app.ui.CouponDimens
import app.ui.CouponStyle
import app.ui.CouponView2
import app.ui.CustomColorResolver
import app.ui.DarkModeDetector
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.DimensionUtils
import app.ui.EventCenterSubscriber
import app.ui.FeatureFlags
import app.ui.ITick
import app.ui.IconDrawableBuilder
import app.ui.ImpressionObserver
import app.ui.IntegerFlagChecker
import app.ui.LabelPosition2
import app.ui.MembershipType
import app.ui.PdpViewInflater
import app.ui.StringBuilderUtils
import app.ui.TaskStatus3
import app.ui.ViewBooleanBinder
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VoucherAction
import app.ui.VoucherClickListener
import java.util.LinkedList
import online.lihon.tiktok.R

/**
 * View holder for the deals row; it inflates R.layout.awy against the parent and implements ITick
 * so the view model can send it ticks while it is registered.
 */
class SeaPdpDealsViewHolder(
    parent: ViewGroup,
) : AbsFullSpanVH(
    PdpViewInflater.inflate(
        R.layout.awy,
        parent.context,
        parent,
        false,
        true,
    )
), ITick {
    /**
     * Shared view model obtained through the parentVM delegate; used for header clicks, tick
     * callback registration and voucher reporting.
     */
    val viewModel: SeaPdpViewModel by parentVM()

    /**
     * Whole header area; it is hidden when the data marks the row hidden, and otherwise receives
     * the header click handler.
     */
    val headerView: View = itemView.findViewById(R.id.k10)

    val titleView: TuxTextView = itemView.findViewById(R.id.title)

    val subtitleView: TuxTextView = itemView.findViewById(R.id.g95)

    /**
     * Scroller wrapping couponContainer; it is shown only when there are two or more vouchers.
     */
    val couponScrollView: HorizontalScrollView = itemView.findViewById(R.id.kbj)

    /**
     * Holds the coupons in the multi-voucher layout; its CouponView2 children are detached and
     * pooled at the start of each bind that has vouchers.
     */
    val couponContainer: LinearLayout = itemView.findViewById(R.id.o2d)

    /**
     * Coupon added straight to itemView when the data has exactly one voucher. It is kept here so
     * the next bind can remove it from the root and pool it, and so onDestroy can release it.
     */
    var pendingCoupon: CouponView2? = null

    /**
     * Pool of detached coupon views reused by later binds; each entry has had its apiComponent
     * released on the way in, and removeFirstOrNull takes the oldest entry first.
     */
    val recycledCoupons: LinkedList<CouponView2> = LinkedList()

    /**
     * Coupons bound in the current pass whose countdown has a positive end time; while this list
     * is non-empty the holder stays registered for ticks.
     */
    val activeCoupons: ArrayList<CouponView2> = ArrayList()

    /**
     * Binds one CouponData in four ordered steps: header, coupons, highlight state and voucher
     * reporting. The cast means a model of any other type fails with ClassCastException.
     */
    override fun onBind(model: Any?) {
        val data = model as CouponData
        // Step 1: Header
        if (data.hidden == true) {
            ViewVisibility.hide(headerView)
        } else {
            ViewVisibility.show(headerView)
            titleView.text = data.title
            // When the flag is on, the title gets Tux font 102; when it is off, no font call is
            // made, so a reused title keeps whatever font it had before.
            if (FeatureFlags.instance().isEnabled()) {
                titleView.setTuxFont(102)
            }
            subtitleView.text = data.subtitle
            // The click handler is reattached on every visible bind, capturing the current data so
            // the view model receives the row that is on screen.
            ViewUtils.setOnClick({ viewModel.onDealsHeaderClick(data) }, headerView)
        }
        // Step 2: Coupons
        val isSpecialPlusPrice = data.priceType == 2
        val isThresholdPlus = data.priceType == 2 || data.priceType == 3

        // With an empty voucher list the whole rebuild is skipped: the scroller and any pending
        // coupon are only hidden, and the container's views from the previous bind stay attached.
        if (data.vouchers.isNotEmpty()) {
            // Recycle views
            if (couponContainer.childCount != 0) {
                val group = couponContainer
                // Always removes index 0, so the loop ends only when detachChild takes that child
                // out of the group and childCount drops; children that are not CouponView2 are
                // detached but not pooled.
                while (group.childCount > 0) {
                    val child = group.getChildAt(0)
                    ViewUtils.detachChild(child, group)
                    if (child is CouponView2) {
                        recycledCoupons.add(child)
                    }
                }
                // Releases the apiComponent of every pooled view, including views pooled by
                // earlier binds, before any of them is reused.
                recycledCoupons.forEach { view ->
                    view.apiComponent.release()
                }
            }
            // Recycle pending
            pendingCoupon?.let { pending ->
                val root = itemView
                if (root is LinearLayout) {
                    ViewUtils.removeChild(pending, root)
                }
                recycledCoupons.add(pending)
                pending.apiComponent.release()
                pendingCoupon = null
            }
            // Cleared before the loop so that only coupons bound in this pass can make the holder
            // register for ticks.
            activeCoupons.clear()
            // A single voucher switches to the single layout: the scroller is hidden and the
            // coupon is later added to itemView.
            val isSingleCoupon = data.vouchers.size == 1
            if (isSingleCoupon) {
                ViewVisibility.hide(couponScrollView)
            } else {
                ViewVisibility.show(couponScrollView)
            }
            data.vouchers.forEachIndexed { index, voucher ->
                if (index > 3) return@forEachIndexed
                // Reuses a pooled view when one exists, otherwise creates a new one; a pooled view
                // may have been hidden by an empty-list bind, hence the visibility check below.
                val coupon = recycledCoupons.removeFirstOrNull() ?: CouponView2(itemView.context, null, 0)
                if (coupon.visibility != View.VISIBLE) {
                    ViewVisibility.show(coupon)
                }
                // One listener per coupon carries the voucher's index and the row data into the
                // click and impression callbacks.
                val voucherClickListener = VoucherClickListener(this, index, data)
                // costAttr follows the cost type alone, and bgAttr overrides it: special plus
                // price wins first, then PLUS membership, otherwise costAttr is used. Example:
                // costType 2, priceType 1 and no PLUS membership make both R.attr.gg.
                val costAttr = when (voucher.costType) {
                    2 -> R.attr.gg
                    3 -> R.attr.gm
                    else -> R.attr.a2j
                }
                val bgAttr = when {
                    isSpecialPlusPrice -> R.attr.a2a
                    voucher.voucherMembershipType == MembershipType.PLUS.value -> R.attr.ga
                    else -> costAttr
                }
                // Font 62 is applied to the discount text only under isThresholdPlus; null skips
                // the font call later, leaving the coupon's current font in place.
                val discountFont: Int? = if (isThresholdPlus) 62 else null
                // Cost type 2 shows the shipping discount text; all other cost types show the
                // general discount text.
                val discountText = when (voucher.costType) {
                    2 -> voucher.shippingDiscountText
                    else -> voucher.discountText
                }
                // For cost type 3, both parts are joined with a comma when both are non-blank; for
                // example, "Min 10" and "Max 5" give "Min 10, Max 5". If only thresholdText is
                // non-blank it is used alone; otherwise discountLimitText is used even when it is
                // null or blank.
                val thresholdText = when (voucher.costType) {
                    3 -> if (!voucher.thresholdText.isNullOrBlank() && !voucher.discountLimitText.isNullOrBlank()) {
                        // The builder comes from StringBuilderUtils.obtain and is handed back
                        // through release, whose return value becomes the text.
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append(voucher.thresholdText)
                                .append(", ")
                                .append(voucher.discountLimitText)
                        )
                    } else if (!voucher.thresholdText.isNullOrBlank()) {
                        voucher.thresholdText
                    } else {
                        voucher.discountLimitText
                    }

                    else -> voucher.thresholdText
                }

                // textColorAttr and strokeAttr are not applied as text color or stroke here; they
                // become countBgAttr and countTextColor of the style, so they color the voucher
                // count badge.
                val textColorAttr = if (isThresholdPlus) {
                    when (voucher.costType) {
                        2 -> R.attr.gf
                        3 -> R.attr.gl
                        else -> R.attr.h1
                    }
                } else {
                    when (voucher.costType) {
                        2 -> R.attr.ge
                        3 -> R.attr.gk
                        else -> R.attr.a0r
                    }
                }
                val strokeAttr = if (isThresholdPlus) {
                    when (voucher.costType) {
                        2 -> R.attr.gh
                        3 -> R.attr.gn
                        else -> R.attr.h2
                    }
                } else {
                    when (voucher.costType) {
                        3 -> R.attr.g4
                        else -> R.attr.i0
                    }
                }

                // These three values are set only under isThresholdPlus and are null otherwise.
                // scissorWidth becomes the count badge padding, labelRadius the countRadius passed
                // to applyStyle and used for the badge corners, and countratioBlod the dash
                // margin.
                val scissorWidth = if (isThresholdPlus) {
                    DensityUtils.toPx(DimensionUtils.dp(8))
                } else {
                    null
                }
                val labelRadius = if (isThresholdPlus) {
                    DimensionUtils.dp(12)
                } else {
                    null
                }
                val countratioBlod = if (isThresholdPlus) {
                    DensityUtils.toPx(DimensionUtils.dp(54))
                } else {
                    null
                }
                // PLUS membership takes precedence over cost type; otherwise cost types 2 and 3
                // have their own attribute sets and any other value uses the default set. Only the
                // PLUS style carries non-null primary, secondary and tertiary colors and claim
                // gradient colors, and those gradient colors exist only when isThresholdPlus is
                // false.
                val style = when {
                    voucher.voucherMembershipType == MembershipType.PLUS.value -> {
                        CouponStyle(
                            primaryColor = CustomColor("#FF41260B", "#FFFFF0D5"),
                            secondaryColor = CustomColor("#FF41260B", "#FFFFF0D5"),
                            tertiaryColor = CustomColor("#FF583715", "#FFFFE3B9"),
                            backgroundAttr = R.attr.g7,
                            borderAttr = if (isThresholdPlus) null else R.attr.g8,
                            startLabelTextColor = costAttr,
                            dashColorAttr = R.attr.g8,
                            discountTextColor = bgAttr,
                            discountTextFont = discountFont,
                            discountText = discountText,
                            thresholdText = thresholdText,
                            countdownTextColor = R.attr.ga,
                            claimSolidAttr = R.attr.g9,
                            claimStartColor = if (isThresholdPlus) {
                                null
                            } else {
                                CustomColor("#FFFFCA91", "#FF9B590B")
                            },
                            claimEndColor = if (isThresholdPlus) {
                                null
                            } else {
                                CustomColor("#FFFFDEBB", "#FF7E532C")
                            },
                            claimTextColor = R.attr.a1c,
                            useStrokeAttr = R.attr.g9,
                            useTextColor = R.attr.ga,
                            plusSolidAttr = R.attr.g_,
                            plusTextColor = R.attr.gb,
                            claimedTextColor = R.attr.ga,
                            countBgAttr = textColorAttr,
                            countTextColor = strokeAttr,
                            countPadding = scissorWidth,
                            countRadius = labelRadius,
                            dashMargin = countratioBlod,
                        )
                    }

                    else -> {
                        when (voucher.costType) {
                            2 -> {
                                CouponStyle(
                                    primaryColor = null,
                                    secondaryColor = null,
                                    tertiaryColor = null,
                                    backgroundAttr = R.attr.gc,
                                    borderAttr = if (isThresholdPlus) null else R.attr.gd,
                                    startLabelTextColor = costAttr,
                                    dashColorAttr = R.attr.gd,
                                    discountTextColor = bgAttr,
                                    discountTextFont = discountFont,
                                    discountText = discountText,
                                    thresholdText = thresholdText,
                                    countdownTextColor = R.attr.gg,
                                    claimSolidAttr = R.attr.ge,
                                    claimStartColor = null,
                                    claimEndColor = null,
                                    claimTextColor = R.attr.a1c,
                                    useStrokeAttr = R.attr.ge,
                                    useTextColor = R.attr.gg,
                                    plusSolidAttr = R.attr.gf,
                                    plusTextColor = R.attr.gh,
                                    claimedTextColor = R.attr.gg,
                                    countBgAttr = textColorAttr,
                                    countTextColor = strokeAttr,
                                    countPadding = scissorWidth,
                                    countRadius = labelRadius,
                                    dashMargin = countratioBlod,
                                )
                            }

                            3 -> {
                                CouponStyle(
                                    primaryColor = null,
                                    secondaryColor = null,
                                    tertiaryColor = null,
                                    backgroundAttr = R.attr.gi,
                                    borderAttr = if (isThresholdPlus) null else R.attr.gj,
                                    startLabelTextColor = costAttr,
                                    dashColorAttr = R.attr.gj,
                                    discountTextColor = bgAttr,
                                    discountTextFont = discountFont,
                                    discountText = discountText,
                                    thresholdText = thresholdText,
                                    countdownTextColor = R.attr.gm,
                                    claimSolidAttr = R.attr.gk,
                                    claimStartColor = null,
                                    claimEndColor = null,
                                    claimTextColor = R.attr.g4,
                                    useStrokeAttr = R.attr.gk,
                                    useTextColor = R.attr.gm,
                                    plusSolidAttr = R.attr.gl,
                                    plusTextColor = R.attr.gn,
                                    claimedTextColor = R.attr.gm,
                                    countBgAttr = textColorAttr,
                                    countTextColor = strokeAttr,
                                    countPadding = scissorWidth,
                                    countRadius = labelRadius,
                                    dashMargin = countratioBlod,
                                )
                            }

                            else -> {
                                CouponStyle(
                                    primaryColor = null,
                                    secondaryColor = null,
                                    tertiaryColor = null,
                                    backgroundAttr = R.attr.gy,
                                    borderAttr = if (isThresholdPlus) null else R.attr.gz,
                                    startLabelTextColor = costAttr,
                                    dashColorAttr = R.attr.gz,
                                    discountTextColor = bgAttr,
                                    discountTextFont = discountFont,
                                    discountText = discountText,
                                    thresholdText = thresholdText,
                                    countdownTextColor = R.attr.a2j,
                                    claimSolidAttr = R.attr.a0r,
                                    claimStartColor = null,
                                    claimEndColor = null,
                                    claimTextColor = R.attr.a1c,
                                    useStrokeAttr = R.attr.a2j,
                                    useTextColor = R.attr.a2j,
                                    plusSolidAttr = R.attr.h1,
                                    plusTextColor = R.attr.h2,
                                    claimedTextColor = R.attr.a2j,
                                    countBgAttr = textColorAttr,
                                    countTextColor = strokeAttr,
                                    countPadding = scissorWidth,
                                    countRadius = labelRadius,
                                    dashMargin = countratioBlod,
                                )
                            }
                        }
                    }
                }
                // Button
                val action = when {
                    // Order matters: display type 3 gives FOLLOW even without a voucher ID.
                    // Otherwise a missing ID means CLAIM, an ID without vapSchema means CLAIMED,
                    // and both present mean USE; for example, voucherID "v1" with a null vapSchema
                    // gives CLAIMED.
                    voucher.voucherDisplayType == 3 -> VoucherAction.FOLLOW
                    voucher.voucherID.isNullOrEmpty() -> VoucherAction.CLAIM
                    voucher.vapSchema.isNullOrEmpty() -> VoucherAction.CLAIMED
                    else -> VoucherAction.USE
                }
                // setCouponView Data
                coupon.setCouponContainer(isSingleCoupon)
                // Container mode is set before styling; countRadius, which is null outside
                // isThresholdPlus, is passed as the last style argument.
                coupon.applyStyle(
                    style.primaryColor,
                    style.secondaryColor,
                    style.tertiaryColor,
                    style.backgroundAttr,
                    style.borderAttr,
                    style.countRadius,
                )

                // Label for start part
                val labelList = voucher.voucherLabelMap
                    ?.get(LabelPosition2.LEFT.value.toString())
                    ?.voucherLabelList
                // Left-position labels are looked up with the LEFT enum value turned into a string
                // as the map key. The first label with style 2 supplies the start image, and the
                // first with style 1 supplies the start text.
                val famsLabel = labelList?.firstOrNull { label -> label?.style == 2 }
                val startImageShown = if (famsLabel != null) {
                    // The dark image is chosen when the coupon's context is in dark mode,
                    // otherwise the regular image.
                    val uri = if (DarkModeDetector.isDark(coupon.context, null)) {
                        famsLabel.darkImage
                    } else {
                        famsLabel.image
                    }
                    // For vouchers that are not FOLLOW, the image is shown as is. FOLLOW vouchers
                    // set it with the flag on and drawable fno, then add a pendant only for the
                    // matched task states. When the status is missing or unmatched,
                    // startImageShown is false and the image is cleared again below.
                    if (action != VoucherAction.FOLLOW) {
                        coupon.setStartImage(uri, false, null)
                        true
                    } else {
                        coupon.setStartImage(uri, true, R.drawable.fno)
                        // taskStatus is compared with TaskStatus3 ordinals, so the mapping depends
                        // on the enum's declaration order. INPROGRESS maps to the plus icon, and
                        // WAITTOFINISH or FINISHED to the tick icon.
                        val stateDrawableRes = when (voucher.interactiveInfo?.taskInfo?.taskStatus) {
                            TaskStatus3.INPROGRESS.ordinal -> R.raw.icon_plus_small
                            TaskStatus3.WAITTOFINISH.ordinal, TaskStatus3.FINISHED.ordinal -> R.raw.icon_tick_tiny_fill
                            else -> null
                        }
                        if (stateDrawableRes != null) {
                            // Round ring behind the task state icon
                            val context = coupon.context
                            val iconSize = CouponDimens.PENDANT_ICON_SIZE
                            val border = CouponDimens.PENDANT_BORDER
                            // The ring is the icon size plus the border, fully rounded with radius
                            // ringSize / 2. With an icon of 12 and a border of 2, the ring is 14
                            // wide with radius 7, and the icon layer is inset 2 on every side.
                            val ringSize = iconSize + border
                            val layers = arrayOfNulls<Drawable>(2)
                            layers[0] = BackgroundBuilder().apply {
                                width = ringSize
                                height = ringSize
                                fillAttr = R.attr.a0r
                                strokeWidth = border
                                strokeColorAttr = R.attr.er
                                radius = ringSize / 2.0f
                            }.build(context)
                            layers[1] = IconDrawableBuilder().apply {
                                width = iconSize
                                height = iconSize
                                tintColorAttr = R.attr.er
                                iconRes = stateDrawableRes
                            }.build(context)
                            // Layer 0 is the ring and layer 1 the icon, so the inset on index 1
                            // places the icon inside the ring.
                            val pendant = LayerDrawable(layers)
                            pendant.setLayerInset(1, border, border, border, border)
                            coupon.setStartLabelPendant(pendant)
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }
                // Also runs for reused views, clearing a start image left over from an earlier
                // voucher.
                if (!startImageShown) {
                    // Hide start part
                    coupon.setStartImage(null, false, null)
                }
                // The start label must be set before the dash margin below, because that check
                // reads startLabelView's visibility.
                val lightLabel = labelList?.firstOrNull { label -> label?.style == 1 }
                if (lightLabel != null) {
                    // startLabelTextColor is costAttr in every style, so the label color follows
                    // the cost type alone.
                    coupon.setStartLabelTextColor(style.startLabelTextColor)
                    coupon.setStartLabelText(lightLabel.text)
                } else {
                    coupon.setStartLabelText(null)
                }
                // Dashed border for main part
                val dashedBorder = coupon.dashedBorder
                val dashMargin = style.dashMargin
                // An unresolvable dash color falls back to 0. Width, dash length and gap come from
                // CouponView2 constants, hideDash is reset on every bind, and invalidate redraws
                // with the new paint.
                dashedBorder.dashPaint.color = AttrResolver.resolveColor(style.dashColorAttr, dashedBorder.context) ?: 0
                dashedBorder.dashPaint.strokeWidth = CouponView2.DASH_STROKE_WIDTH
                dashedBorder.dashPaint.pathEffect =
                    DashPathEffect(floatArrayOf(CouponView2.DASH_LENGTH, CouponView2.DASH_GAP), 0.0f)
                dashedBorder.hideDash = false
                dashedBorder.invalidate()
                // The wide margin from isThresholdPlus applies only when it passes
                // IntegerFlagChecker.isValid and no start label is visible. Every other case sets
                // DEFAULT_DASH_MARGIN, so each bind writes the margin explicitly.
                if (dashMargin != null && IntegerFlagChecker.isValid(dashMargin) &&
                    coupon.startLabelView.visibility != View.VISIBLE
                ) {
                    DimenUtils.setMarginStart(dashMargin, coupon.dashedBorder)
                } else {
                    DimenUtils.setMarginStart(CouponView2.DEFAULT_DASH_MARGIN, coupon.dashedBorder)
                }
                // Discount text for main part
                coupon.setDiscountTextColor(style.discountTextColor)
                coupon.setDiscountText(style.discountText)
                style.discountTextFont?.let {
                    coupon.setDiscountTextFont(it)
                }
                // The threshold text color uses the same attribute for every style.
                coupon.setThresholdTextColor(R.attr.a2a)
                coupon.setThresholdText(style.thresholdText)
                // Countdown for main part
                val countdownData = voucher.countdown
                val endTimeMillis = countdownData?.endTime
                // The countdown runs only for a positive end time. Otherwise startCountdown gets 0
                // and null, and the coupon is not added to activeCoupons.
                if (endTimeMillis != null && endTimeMillis > 0L) {
                    coupon.countdownPrefixView.setTextColorRes(R.attr.a2a)
                    // countdownTextColor is non-null in all four styles built above, so this call
                    // happens whenever the countdown branch runs.
                    style.countdownTextColor?.let {
                        coupon.apiComponent.setTextColorRes(it)
                    }
                    coupon.startCountdown(endTimeMillis, countdownData?.text)
                } else {
                    coupon.startCountdown(0L, null)
                }
                // A 28dp button height is used only under isThresholdPlus; otherwise null is
                // passed to setStatusButtonHeight.
                val btnHeight = if (isThresholdPlus) DensityUtils.toPx(DimensionUtils.dp(28)) else null
                // CLAIM and FOLLOW share the claim look. USE takes the plus fill under
                // isThresholdPlus, the claim look for PLUS members, and otherwise a stroke-only
                // outline. CLAIMED is dimmed to alpha 0.4 or 0.5 and is not clickable.
                val buttonState = when (action) {
                    VoucherAction.CLAIM, VoucherAction.FOLLOW -> ButtonState(
                        startColor = style.claimStartColor,
                        endColor = style.claimEndColor,
                        solidAttr = style.claimSolidAttr,
                        strokeAttr = null,
                        textColorAttr = style.claimTextColor,
                        text = voucher.buttonText,
                        alpha = 1.0f,
                        height = btnHeight,
                        clickable = true,
                    )

                    VoucherAction.USE -> {
                        if (isThresholdPlus) {
                            ButtonState(
                                startColor = null,
                                endColor = null,
                                solidAttr = style.plusSolidAttr,
                                strokeAttr = null,
                                textColorAttr = style.plusTextColor,
                                text = voucher.buttonText,
                                alpha = 1.0f,
                                height = btnHeight,
                                clickable = true,
                            )
                        } else if (voucher.voucherMembershipType == MembershipType.PLUS.value) {
                            ButtonState(
                                startColor = style.claimStartColor,
                                endColor = style.claimEndColor,
                                solidAttr = style.claimSolidAttr,
                                strokeAttr = null,
                                textColorAttr = style.claimTextColor,
                                text = voucher.buttonText,
                                alpha = 1.0f,
                                height = btnHeight,
                                clickable = true,
                            )
                        } else {
                            ButtonState(
                                startColor = null,
                                endColor = null,
                                solidAttr = null,
                                strokeAttr = style.useStrokeAttr,
                                textColorAttr = style.useTextColor,
                                text = voucher.buttonText,
                                alpha = 1.0f,
                                height = btnHeight,
                                clickable = true,
                            )
                        }
                    }

                    VoucherAction.CLAIMED -> {
                        if (isThresholdPlus) {
                            ButtonState(
                                startColor = null,
                                endColor = null,
                                solidAttr = style.plusSolidAttr,
                                strokeAttr = null,
                                textColorAttr = style.plusTextColor,
                                text = voucher.buttonText,
                                alpha = 0.4f,
                                height = btnHeight,
                                clickable = false,
                            )
                        } else {
                            ButtonState(
                                startColor = null,
                                endColor = null,
                                solidAttr = null,
                                strokeAttr = null,
                                textColorAttr = style.claimedTextColor,
                                text = voucher.buttonText,
                                alpha = 0.5f,
                                height = btnHeight,
                                clickable = false,
                            )
                        }
                    }
                }
                val sc = buttonState.startColor
                val ec = buttonState.endColor
                val startColorInt = if (sc != null) CustomColorResolver.resolve(sc, coupon.context, null) else null
                val endColorInt = if (ec != null) CustomColorResolver.resolve(ec, coupon.context, null) else null
                val btn = coupon.statusButton
                // A left-to-right gradient is used only when both colors resolve to non-null,
                // which only the PLUS style outside isThresholdPlus can supply. Next comes a fill
                // and/or stroke shape. A CLAIMED button outside isThresholdPlus has neither and
                // gets no background.
                val btnBg: Drawable? = when {
                    startColorInt != null && endColorInt != null ->
                        GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(startColorInt, endColorInt)
                        ).apply {
                            cornerRadius = CouponView2.CORNER
                        }

                    buttonState.solidAttr != null || buttonState.strokeAttr != null ->
                        BackgroundBuilder().apply {
                            fillAttr = buttonState.solidAttr
                            radius = CouponView2.CORNER
                            strokeWidth = CouponView2.BTN_BORDER
                            strokeColorAttr = buttonState.strokeAttr
                        }.build(coupon.context)

                    else -> null
                }
                // Assigned even when null, which removes any background a reused button had.
                btn.background = btnBg
                coupon.setStatusButtonTextColor(buttonState.textColorAttr)
                coupon.setStatusButtonText(buttonState.text)
                coupon.setStatusButtonAlpha(buttonState.alpha)
                coupon.setStatusButtonHeight(buttonState.height)
                coupon.setStatusButtonClickable(buttonState.clickable)
                // The status button click handler is set only for clickable states, while the
                // coupon-wide click handler below is set in every case.
                if (buttonState.clickable) {
                    ViewUtils.setOnClick(
                        { voucherClickListener.onStatusButtonClick(voucher, action) },
                        coupon.getStatusButtonView()
                    )
                }
                // endTimeMillis is non-null only when countdownData is non-null, so this matches
                // the countdown branch above.
                if (countdownData != null && endTimeMillis != null && endTimeMillis > 0L) {
                    activeCoupons.add(coupon)
                }
                // Voucher count badge (more than one voucher)
                val voucherCount = voucher.voucherCount
                // The badge appears only for counts above 1; for example, voucherCount 3 gives the
                // text "x3". A null, 0 or 1 count clears the text.
                if (voucherCount != null && voucherCount > 1) {
                    val countBgAttr = style.countBgAttr
                    val countRadius = style.countRadius
                    val countView = coupon.countView
                    val background = BackgroundBuilder().apply {
                        fillAttr = countBgAttr
                        // Both bottom-left radius fields get countRadius, falling back to
                        // COUNT_RADIUS when it is null outside isThresholdPlus.
                        bottomLeftRadius = countRadius ?: CouponView2.COUNT_RADIUS
                        bottomLeftRadius2 = countRadius ?: CouponView2.COUNT_RADIUS
                    }.build(coupon.context)
                    countView.background = background
                    coupon.setCountTextColor(style.countTextColor)
                    coupon.setCountText(
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append('x').append(voucherCount))
                    )
                    style.countPadding?.let {
                        // Custom badge padding is applied only under isThresholdPlus, where
                        // countPadding is the 8dp pixel value.
                        coupon.setCountPadding(it)
                    }
                } else {
                    coupon.setCountText(null)
                }
                // Click listener
                ViewUtils.setOnClick(
                    { voucherClickListener.onCouponClick(voucher, action) },
                    coupon
                )
                // Show event
                ImpressionObserver.observe(coupon) {
                    // The impression callback receives the coupon view and the resolved action
                    // along with the voucher.
                    voucherClickListener.onCouponShow(voucher, coupon, action)
                }
                // Only coupons after the first get the couponGap start margin.
                if (index > 0) {
                    DimenUtils.setMarginStart(couponGap, coupon)
                }
                // In single mode the coupon is appended to itemView only if the root is a
                // LinearLayout, but it is stored as pendingCoupon either way so the next bind can
                // pool it.
                if (isSingleCoupon) {
                    pendingCoupon = coupon
                    val root = itemView
                    if (root is LinearLayout) {
                        root.addView(coupon)
                    }
                } else {
                    couponContainer.addView(coupon)
                }
            }
            // Registration is decided after all coupons are bound: any running countdown registers
            // the holder for ticks, and none unregisters it.
            if (activeCoupons.isNotEmpty()) {
                viewModel.registerCallback(this)
            } else {
                viewModel.unregisterCallback(this)
            }
        } else {
            ViewVisibility.hide(couponScrollView)
            // The pending coupon is only hidden, not pooled, so the next non-empty bind still
            // finds it in pendingCoupon and removes it from the root.
            pendingCoupon?.let { ViewVisibility.hide(it) }
        }
        // Step 3: Highlight
        ViewBooleanBinder.bind(itemView, data.highlighted == true)
        // Step 4: Impression
        viewModel.pdpTracker?.reportVouchers(data.vouchers)
    }

    /**
     * Unregisters first, swallowing any Throwable so the remaining teardown still runs. It then
     * unsubscribes from the event center and releases each coupon still in the container plus the
     * pending one. Pooled views are only dropped, since they were released when they entered the
     * pool.
     */
    override fun onDestroy() {
        try {
            viewModel.unregisterCallback(this)
        } catch (e: Throwable) { }
        EventCenterSubscriber.unsubscribe(this)
        activeCoupons.clear()
        recycledCoupons.clear()
        val container = couponContainer
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is CouponView2) {
                child.apiComponent.release()
            }
        }
        pendingCoupon?.apiComponent?.release()
    }

    /**
     * Called by the view model while the holder is registered; it calls pause on the apiComponent
     * of each active coupon whose apiComponent is visible, and leaves hidden ones alone.
     */
    override fun onTick(deadline: Long) {
        for (coupon in activeCoupons) {
            if (coupon.apiComponent.visibility == View.VISIBLE) {
                coupon.apiComponent.pause()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Re-registers for ticks on resume only when the last bind left running countdowns; onPause
     * mirrors this by unregistering under the same condition.
     */
    override fun onResume() {
        if (activeCoupons.isNotEmpty()) {
            viewModel.registerCallback(this)
        }
    }

    override fun onPause() {
        if (activeCoupons.isNotEmpty()) {
            viewModel.unregisterCallback(this)
        }
    }

    companion object {
        @JvmField
        val couponGap: Int = DensityUtils.toPx(DimensionUtils.dp(8))
    }
}
