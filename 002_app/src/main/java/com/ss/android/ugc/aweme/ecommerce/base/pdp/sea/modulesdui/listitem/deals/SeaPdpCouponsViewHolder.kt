/*
 * Binds a CouponData item into one of two layouts. With display type 0 it fills one or two
 * CouponView cards (qcy on its own, or n9g and uoo inside gfh). With any other type it builds up
 * to four CouponCardView cards into container o5y under kbn, reusing cards removed on the previous
 * bind. bindCouponView starts the view model's countdown when a voucher ends within a day and
 * marks the card pending. onCountdownTick then calls refreshCountdown for pending cards until each
 * reaches zero, and stops the countdown after that. Card and button clicks go to onVoucherClick,
 * which sends analytics and navigates, or to runInteractiveTask.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.deals

import app.ui.ActivityResolver
import app.ui.BackgroundBuilder
import app.ui.ButtonColor
import app.ui.ButtonState
import app.ui.ColorResolver
import app.ui.CouponCardView
import app.ui.CouponData
import app.ui.CouponHelpDialog
import app.ui.CouponItem
import app.ui.CouponLayoutMode
import app.ui.CouponMapper
import app.ui.CouponPostRunnable
import app.ui.CouponStyle
import app.ui.CouponView
import app.ui.DensityUtils
import app.ui.DialogLauncher
import app.ui.DimensionUtils
import app.ui.FeatureFlags9
import app.ui.FeatureGate
import app.ui.GradientBackground
import app.ui.HostActivity
import app.ui.IconDrawableBuilder
import app.ui.ImageLoader4
import app.ui.LayoutParamsUtils
import app.ui.ListUtils
import app.ui.PaddingUtils
import app.ui.PlayerAnalytics
import app.ui.ScreenUtils8
import app.ui.SpacingUtils
import app.ui.StringUtils2
import app.ui.TaskLauncher
import app.ui.TaskStatus3
import app.ui.ViewBooleanBinder
import app.ui.ViewHolderCallback
import app.ui.ViewInflater
import app.ui.ViewUtils
import app.ui.ViewUtils2

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

import online.lihon.tiktok.R

import unnamed.LabelStyle
import unnamed.CostStyles

/**
 * Full-span list item for the product page coupon block, inflated from R.layout.awt. It also
 * serves as the ViewHolderCallback that the view model ticks while a countdown runs.
 */
class SeaPdpCouponsViewHolder(
    parent: ViewGroup,
) : AbsFullSpanVH(ViewInflater.inflate(R.layout.awt, parent.context, parent, false, true)), ViewHolderCallback {

    /**
     * Only forwards lifecycle events to the base class.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Read once when the holder is built. A negative value makes couponStyle come from a lazy
     * delegate instead of the nullable cache.
     */
    private val layoutMode = FeatureFlags9.value

    val viewModel by viewModelLazy<SeaPdpViewModel>()

    /**
     * Used only in the two-card layout: bindCouponView sets the flag for position 1 or 2 when that
     * card starts counting down, and onCountdownTick clears it when refreshCountdown reports zero.
     * onBind resets both flags for display type 0.
     */
    private var firstCouponPending = false
    private var secondCouponPending = false

    /**
     * The value is passed to refreshCountdown as the current time, so it is subtracted from the
     * voucher end time in milliseconds. The layout is chosen from the voucher count again, as in
     * onBind: one voucher means a single card, two or more means the first two cards, and none
     * means nothing to refresh.
     */
    override fun onCountdownTick(deltaTime: Long) {
        val data = data as CouponData
        val needShow: CouponLayoutMode = if (data.vouchers.size == 1) CouponLayoutMode.SHOW_ONE_COUPONS
                                         else if (data.vouchers.size > 1) CouponLayoutMode.SHOW_DOUBLE_COUPONS
                                         else CouponLayoutMode.HIDE_ITEM

        when (needShow) {
            CouponLayoutMode.HIDE_ITEM -> {}
            CouponLayoutMode.SHOW_ONE_COUPONS -> {
                val voucher = data.vouchers[0]
                val view = itemView.findViewById<CouponView>(R.id.qcy)

                // The single card has no pending flag, so its countdown stops as soon as this
                // voucher's remaining time is clamped to zero.
                val hasFinished = refreshCountdown(deltaTime, voucher, view)
                if (hasFinished) {
                    viewModel.stopCountdown(this)
                }
            }
            CouponLayoutMode.SHOW_DOUBLE_COUPONS -> {
                var view : CouponView? = null

                // Each card is refreshed only while its own flag is set, so one card can finish
                // while the other keeps ticking.
                if (firstCouponPending) {
                    view = itemView.findViewById<CouponView>(R.id.n9g)
                    if (refreshCountdown(deltaTime, data.vouchers[0], view)) {
                        firstCouponPending = false
                    }
                }

                if (secondCouponPending) {
                    view = itemView.findViewById<CouponView>(R.id.uoo)
                    if (refreshCountdown(deltaTime, data.vouchers[1], view)) {
                        secondCouponPending = false
                    }
                }

                // The shared countdown stops only after both cards are done. If neither card was
                // pending, the first tick already stops it.
                if (!firstCouponPending && !secondCouponPending) {
                    viewModel.stopCountdown(this)
                }
            }
        }
    }

    /**
     * The argument is cast for the first checks, while the later steps read the holder's data
     * property cast to CouponData.
     */
    override fun onBind(item: Any) {
        val couponData = item as CouponData

        if (viewModel.viewPager != null) {
            CouponDataHolder.couponDisplay(viewModel.viewPager, couponData.vouchers, "coupons")
        }
        // Display type 0 shows one or two coupon cards, any other type shows the coupon list
        if (couponData.displayType == 0) {
            // Clears countdown state left by an earlier bind before rebinding, so a reused holder
            // does not keep ticking for old vouchers. bindCouponView may start the countdown again
            // below.
            ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.kbn))
            viewModel.stopCountdown(this)
            firstCouponPending = false
            secondCouponPending = false
            // For example, three vouchers select SHOW_DOUBLE_COUPONS, and only vouchers 0 and 1
            // are displayed.
            val needShow: CouponLayoutMode = if ((data as CouponData).vouchers.size == 1) CouponLayoutMode.SHOW_ONE_COUPONS
            else if ((data as CouponData).vouchers.size > 1) CouponLayoutMode.SHOW_DOUBLE_COUPONS
            else CouponLayoutMode.HIDE_ITEM

            when (needShow) {
                CouponLayoutMode.HIDE_ITEM -> {
                    ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.qcy))
                    ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.gfh))
                }
                CouponLayoutMode.SHOW_ONE_COUPONS -> {
                    val singleVoucher = (data as CouponData).vouchers[0]
                    ViewUtils.updateVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.qcy))
                    ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.gfh))

                    // The card click and the inner cv6 button click look the voucher up through
                    // findVoucher when the click happens, not when the listener is set, so they
                    // follow whatever data is bound at that moment.
                    val clickTarget = itemView.findViewById<View>(R.id.qcy)
                    ViewUtils.setClickListener({
                        onVoucherClick(findVoucher(itemView.findViewById<CouponView>(R.id.qcy)))
                    }, clickTarget)

                    val couponType = CouponMapper.getCouponDisplayType(singleVoucher)
                    val btnView = itemView.findViewById<View>(R.id.qcy).findViewById<View>(R.id.cv6)
                    ViewUtils.setClickListener({
                        findVoucher(itemView.findViewById<CouponView>(R.id.qcy))?.let {
                            runInteractiveTask(it, couponType)
                        }
                    }, btnView)

                    val tracker = viewModel.viewPager
                    if (tracker != null) {
                        // The final argument is the 1-based position of the card in the block.
                        PlayerAnalytics.trackCouponShow(tracker, singleVoucher, CouponMapper.toEventParam(couponType), 1)
                    }

                    // Position 1 lets bindCouponView set firstCouponPending if this voucher needs
                    // a countdown.
                    bindCouponView(singleVoucher, itemView.findViewById<CouponView>(R.id.qcy),1)

                    // Records 0 for the shown voucher id. Vouchers with a null id are skipped.
                    singleVoucher.voucherID?.let {
                        expiryTimes.put(it, 0L)
                    }
                }
                CouponLayoutMode.SHOW_DOUBLE_COUPONS -> {
                    // 隐藏单个展示
                    val doubleVouchers = (data as CouponData).vouchers
                    ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.qcy))
                    ViewUtils.updateVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.gfh))

                    // The same wiring as the single card, done once per card, with analytics
                    // positions 1 and 2.
                    val firstCouponDisplayType = CouponMapper.getCouponDisplayType(doubleVouchers[0])
                    val clickTarget = itemView.findViewById<View>(R.id.n9g)
                    ViewUtils.setClickListener({
                        onVoucherClick(findVoucher(itemView.findViewById<CouponView>(R.id.n9g)))
                    }, clickTarget)
                    val btnView = itemView.findViewById<View>(R.id.n9g).findViewById<View>(R.id.cv6)
                    ViewUtils.setClickListener({
                        findVoucher(itemView.findViewById<CouponView>(R.id.n9g))?.let {
                            runInteractiveTask(it, firstCouponDisplayType)
                        }
                    }, btnView)
                    val tracker = viewModel.viewPager
                    if (tracker != null) {
                        PlayerAnalytics.trackCouponShow(tracker, doubleVouchers[0], CouponMapper.toEventParam(firstCouponDisplayType), 1)
                    }

                    val secondCouponDisplayType = CouponMapper.getCouponDisplayType(doubleVouchers[1])
                    val clickTarget2 = itemView.findViewById<View>(R.id.uoo)
                    ViewUtils.setClickListener({
                        onVoucherClick(findVoucher(itemView.findViewById<CouponView>(R.id.uoo)))
                    }, clickTarget2)
                    val btnView2 = itemView.findViewById<View>(R.id.uoo).findViewById<View>(R.id.cv6)
                    ViewUtils.setClickListener({
                        findVoucher(itemView.findViewById<CouponView>(R.id.uoo))?.let {
                            runInteractiveTask(it, secondCouponDisplayType)
                        }
                    }, btnView2)
                    val tracker2 = viewModel.viewPager
                    if (tracker2 != null) {
                        PlayerAnalytics.trackCouponShow(tracker2, doubleVouchers[1], CouponMapper.toEventParam(secondCouponDisplayType), 2)
                    }

                    // Positions 1 and 2 map to firstCouponPending and secondCouponPending inside
                    // bindCouponView.
                    bindCouponView(doubleVouchers[0], itemView.findViewById<CouponView>(R.id.n9g),1)
                    bindCouponView(doubleVouchers[1], itemView.findViewById<CouponView>(R.id.uoo),2)

                    doubleVouchers[0].voucherID?.let {
                        expiryTimes.put(it, 0L)
                    }
                    doubleVouchers[1].voucherID?.let {
                        expiryTimes.put(it, 0L)
                    }
                }
            }
        } else {
            // List mode hides both card layouts. kbn is shown only when there is at least one
            // voucher, and hidden otherwise.
            ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.qcy))
            ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.gfh))
            if ((data as CouponData).vouchers.isNotEmpty()) {
                ViewUtils.updateVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.kbn))

                // Coupon views taken out of the list container are kept for reuse
                if (itemView.findViewById<ViewGroup>(R.id.o5y).childCount > 0) {
                    val recycled = itemView.findViewById<ViewGroup>(R.id.o5y)
                    val pool = recycledCouponViews
                    // Always removes child 0 until the container is empty. Only CouponCardView
                    // children go into the pool, which is a field and so outlives this bind; any
                    // other child is dropped.
                    while (recycled.childCount > 0) {
                        val child = recycled.getChildAt(0)
                        ViewUtils.removeChild(child, recycled)
                        if (child is CouponCardView) {
                            pool.add(child)
                        }
                    }
                }

                for ((index, voucher) in (data as CouponData).vouchers.withIndex()) {
                    // At most four coupons are shown in the list
                    if (index > 3) break

                    val type = CouponMapper.getCouponDisplayType(voucher)
                    // Takes a pooled card if one is left, otherwise creates a new one.
                    val couponCardView = ListUtils.removeFirstOrNull(recycledCouponViews) ?: CouponCardView(itemView.context)
                    // The count badge appears only for counts above one; a count of 3 shows "x3".
                    // USE coupons take the use style for their cost type, and all other types take
                    // the default style.
                    if (voucher.voucherCount != null && voucher.voucherCount!! > 1) {
                        couponCardView.setCouponNumberVisible(true)
                        val text = buildString { append('x');append(voucher.voucherCount) }
                        couponCardView.setCouponNumberText(text)
                        val style = if (type == CouponItem.USE) {
                            CostStyles.useStyle(voucher.costType)
                        } else {
                            CostStyles.defaultStyle(voucher.costType)
                        }
                        val background = BackgroundBuilder().apply {
                            fillColor = style.fillColor
                            strokeColorAttr = style.strokeAttr
                            strokeWidth = style.strokeAttr
                            bottomLeftRadius2 = DimensionUtils.roundToPx(DensityUtils.dp2px(8)).toFloat()
                            bottomLeftRadius = DimensionUtils.roundToPx(DensityUtils.dp2px(8)).toFloat()
                        }.build(couponCardView.context)
                        couponCardView.setCouponNumberBackgroundDrawable(background)
                        val costType = voucher.costType
                        // Cost type 3 uses its own text colour attribute for the badge, and every
                        // other cost type shares one.
                        val textColorAttr = if (costType == 3) R.attr.f4u else R.attr.f3u
                        couponCardView.setCouponNumberTextColorRes(textColorAttr)
                    } else {
                        couponCardView.setCouponNumberVisible(false)
                    }
                    // -2 is WRAP_CONTENT. Every card after the first gets a start margin of
                    // couponSpacing.
                    val layoutParams = FrameLayout.LayoutParams(-2, -2)
                    if (index != 0) {
                        layoutParams.marginStart = ScreenUtils8.couponSpacing
                    }
                    ViewUtils2.applyDefaults(couponCardView)
                    couponCardView.layoutParams = layoutParams
                    // Cost type 2 shows the voucher title as its main text with the small stroke.
                    // Cost type 3 and all others show discountText with the large stroke and
                    // differ only in colour attributes.
                    val labelStyle = when (voucher.costType) {
                        2 -> LabelStyle(R.attr.va, ScreenUtils8.strokeWidthSmall, R.attr.v9, R.attr.v9, voucher.title)
                        3 -> LabelStyle(R.attr.x4, ScreenUtils8.strokeWidthLarge, R.attr.x6, R.attr.wt, voucher.discountText)
                        else -> LabelStyle(R.attr.wv, ScreenUtils8.strokeWidthLarge, R.attr.wt, R.attr.wt, voucher.discountText)
                    }
                    val cornerRadius = DimensionUtils.roundToPx(DensityUtils.dp2px(8)).toFloat()
                    couponCardView.background = GradientBackground(
                        labelStyle.fillAttr, labelStyle.strokeAttr, labelStyle.strokeWidth, cornerRadius, labelStyle.textAttr
                    )

                    couponCardView.bindStyle(couponStyle)
                    voucher.labels?.let {
                        // Only the first label is considered, and its image is used only when the
                        // label style is 2 and the cost type is 3.
                        val label = it.firstOrNull() ?: return@let
                        if (label.style == 2 && voucher.costType == 3) {
                            val image = label.image
                            ViewUtils.updateVisibility(if (image != null) View.VISIBLE else View.GONE, couponCardView.couponLabelFromXml)
                            if (image != null) {
                                val params = couponCardView.couponLabelFromXml.layoutParams
                                val h = image.height?.toFloat() ?: 0f
                                val w = image.width?.toFloat() ?: 0f
                                // Keeps the image aspect ratio at a fixed height. A 120×40 image
                                // gives width = 3 × labelHeight. A missing or zero dimension
                                // leaves the existing layout params unchanged.
                                if (h != 0f && w != 0f) {
                                    params.height = ScreenUtils8.labelHeight
                                    params.width = ((w / h) * params.height).toInt()
                                }
                                ViewUtils.setLayoutParams(couponCardView.couponLabelFromXml, params)
                                val request = ImageLoader4.load(image)
                                request.into(couponCardView.couponLabelFromXml)
                                request.display()
                            }
                        }
                    }
                    couponCardView.setDiscountText(labelStyle.text)

                    // FOLLOW coupons show the author avatar with a status icon chosen by comparing
                    // taskStatus to TaskStatus3 ordinals: a plus for in-progress, a tick for
                    // waiting-to-finish or finished, and a hidden status for anything else or
                    // null.
                    if (type == CouponItem.FOLLOW) {
                        couponCardView.setFollowerContainerVisible(true)
                        val avatar = voucher.interactiveInfo?.authorPhoto
                        val request = ImageLoader4.request(avatar)
                        request.placeholder(R.drawable.fno)
                        request.into(couponCardView.sivAuthorIconFromXml)
                        request.display()
                        val iconDrawable = IconDrawableBuilder().apply {
                            width = ScreenUtils8.iconSize
                            height = ScreenUtils8.iconSize
                            tintAttr = R.attr.er
                        }
                        val statusCode = voucher.interactiveInfo?.taskInfo?.taskStatus
                        if (statusCode != null && statusCode == TaskStatus3.INPROGRESS.ordinal) {
                            iconDrawable.iconRes = R.raw.icon_plus_fill
                            couponCardView.setFollowerStatusIcon(iconDrawable)
                        } else if (statusCode != null && statusCode == TaskStatus3.WAITTOFINISH.ordinal) {
                            iconDrawable.iconRes = R.raw.icon_tick_fill
                            couponCardView.setFollowerStatusIcon(iconDrawable)
                        } else if (statusCode != null && statusCode == TaskStatus3.FINISHED.ordinal) {
                            iconDrawable.iconRes = R.raw.icon_tick_fill
                            couponCardView.setFollowerStatusIcon(iconDrawable)
                        } else {
                            couponCardView.setFollowerStatusVisible(false)
                        }
                        couponCardView.setThresholdText(voucher.interactiveInfo?.interactiveText)
                    } else {
                        couponCardView.setFollowerContainerVisible(false)
                        val sb = StringBuilder()
                        // Cost type 2 prefers the first discount view's text, then the voucher
                        // discountText, then thresholdText. Cost type 3 joins threshold and limit
                        // with ", " when both exist, otherwise concatenates whichever is present
                        // (for example "Min 10" and "Up to 5" give "Min 10, Up to 5"). Every other
                        // cost type uses thresholdText.
                        val thresholdStr = when (voucher.costType) {
                            2 -> {
                                val marketingName = voucher.discountViews?.firstOrNull()?.discountText
                                if (StringUtils2.hasText(marketingName)) {
                                    voucher.discountViews?.firstOrNull()?.discountText
                                } else {
                                    if (StringUtils2.hasText(voucher.discountText)) voucher.discountText else voucher.thresholdText
                                }
                            }
                            3 -> {
                                if (voucher.thresholdText != null && voucher.discountLimitText != null) {
                                    buildString { append(voucher.thresholdText);append(", ");append(voucher.discountLimitText) }
                                } else {
                                    buildString { append(voucher.thresholdText.orEmpty());append(voucher.discountLimitText.orEmpty()) }
                                }
                            }
                            else -> voucher.thresholdText
                        }
                        couponCardView.setThresholdText(sb.append(thresholdStr).append("").toString())
                    }

                    // Display type 1 is a compact card with no button and a fixed size when
                    // ScreenUtils8 supplies one, otherwise wrap content. Type 2 adds an action
                    // button or a claimed status. Any other type leaves the card size untouched.
                    when ((data as CouponData).displayType) {
                        1 -> {
                            val couponWidth = ScreenUtils8.couponWidth
                            val couponHeight = ScreenUtils8.couponHeight
                            val containerParams = FrameLayout.LayoutParams(couponWidth ?: -2, couponHeight ?: -2)
                            ViewUtils.applyLayoutParams(couponCardView.couponContainerFromXml, containerParams)
                            PaddingUtils.updatePadding(couponCardView.llInfoContainerFromXml, null, null, ScreenUtils8.infoMargin, null)
                            couponCardView.setButtonContainerVisible(false)

                            val root = itemView.findViewById<View>(R.id.kbn)
                            PaddingUtils.updatePadding(root, top = DimensionUtils.roundToPx(DensityUtils.dp2px(8)))
                        }
                        2 -> {
                            val couponWidth = ScreenUtils8.couponWidth
                            val couponHeight = ScreenUtils8.couponHeight
                            val containerParams = FrameLayout.LayoutParams(couponWidth ?: -2, couponHeight ?: -2)
                            ViewUtils.applyLayoutParams(couponCardView.couponContainerFromXml, containerParams)
                            when (type) {
                                CouponItem.CLAIM, CouponItem.FOLLOW, CouponItem.USE -> {
                                    val style = if (type == CouponItem.USE) {
                                        CostStyles.useStyle(voucher.costType)
                                    } else {
                                        CostStyles.defaultStyle(voucher.costType)
                                    }
                                    couponCardView.setButtonVisible(true)
                                    couponCardView.setButtonText(voucher.buttonText ?: "")
                                    val bgBuilder = BackgroundBuilder().apply {
                                        fillColor = style.fillColor
                                        strokeColorAttr = style.strokeAttr
                                        strokeWidth = style.strokeColor
                                        cornerRadius = BUTTON_CORNER_RADIUS
                                    }
                                    couponCardView.setButtonTextColorRes(style.textColor)
                                    couponCardView.setButtonBackgroundDrawable(bgBuilder.build(couponCardView.context))

                                    if (type == CouponItem.USE && viewModel.viewPager != null) {
                                        // Here the index is the 0-based list position, unlike the
                                        // 1-based positions in the card layout.
                                        viewModel.viewPager?.trackCouponUse(index, voucher)
                                    }
                                }
                                CouponItem.CLAIMED -> {
                                    couponCardView.setCouponStatusVisible(true)
                                    couponCardView.setButtonVisible(false)
                                    couponCardView.setCouponStatusText(voucher.buttonText ?: "")
                                    val colorRes = when (voucher.costType) {
                                        2 -> R.attr.vb
                                        3 -> R.attr.x9
                                        else -> R.attr.a0r
                                    }
                                    couponCardView.setCouponStatusTextColorRes(colorRes)
                                }
                            }
                            couponCardView.bindStyle(couponStyle)
                            val root = itemView.findViewById<View>(R.id.kbn)
                            PaddingUtils.updatePadding(root, top = DimensionUtils.roundToPx(DensityUtils.dp2px(8)))
                        }
                    }

                    // Compact cards always report event type "3". The runnable is posted, so it
                    // runs after the card has been attached and laid out.
                    val eventType = if ((data as CouponData).displayType == 1) "3" else CouponMapper.toEventParam(type)
                    couponCardView.post(CouponPostRunnable(couponCardView, voucher, this, eventType, index))
                    ViewUtils.setClickListener({
                        onVoucherClick(voucher)
                    }, couponCardView)
                    // d3v is the card's action area; clicking it runs the claim, follow or use
                    // task for this voucher instead of opening it.
                    ViewUtils.setClickListener({
                        runInteractiveTask(voucher, type)
                    }, couponCardView.findViewById<View>(R.id.d3v))
                    val container = itemView.findViewById<ViewGroup>(R.id.o5y)
                    // Cards are appended in voucher order, matching the margin rule applied above.
                    container.addView(couponCardView)
                }
            } else {
                ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.kbn))
            }
        }

        // A null hideHeader counts as false, so the header is shown. The header click opens the
        // shop's voucher collection with an empty voucher parameter.
        if (couponData.hideHeader == true) {
            ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.fdd))
        } else {
            ViewUtils.updateVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.fdd))
            itemView.findViewById<TextView>(R.id.title).text = couponData.title
            itemView.findViewById<TextView>(R.id.g95).text = couponData.subtitle
            ViewUtils.setClickListener({
                viewModel.couponNavigator.navigate(
                    itemView.context, (data as CouponData).shopId,
                    "", "voucher_collection"
                )
            }, itemView.findViewById<View>(R.id.fdd))
        }

        // A null isBordered is treated as false.
        ViewBooleanBinder.bind(itemView, couponData.isBordered == true)

        // Top spacing is always 16dp. Bottom spacing of 16dp is applied unless isFirst is true.
        SpacingUtils.setTop(DimensionUtils.roundToPx(DensityUtils.dp2px(16)), itemView)
        if (couponData.isFirst != true) {
            SpacingUtils.setBottom(DimensionUtils.roundToPx(DensityUtils.dp2px(16)), itemView)
        }
    }

    /**
     * Null vouchers, which findVoucher returns for unmatched cards, are ignored.
     */
    fun onVoucherClick(item: Voucher?) {
        if (item == null) return

        val pagerEntry = viewModel.viewPager

        if (pagerEntry != null) {
            // The position is 1-based. A voucher missing from the list gives indexOf -1, which
            // becomes 0.
            val index = ((data as CouponData).vouchers.indexOf(item)) + 1
            PlayerAnalytics.trackCouponClick(
                pagerEntry,
                item,
                "coupons",
                index
            )
        }
        val itemContext = itemView.context
        var activity: Context? = itemContext
        // Outside a HostActivity context, navigation happens only when FeatureGate is enabled and
        // an activity can be resolved. The resolved activity serves only as that check, since
        // navigation still uses itemView.context.
        if (itemContext !is HostActivity) {
            if (!FeatureGate.isEnabled()) {
                return
            }
            activity = ActivityResolver.findActivity(itemContext)
        }
        if (activity != null) {
            viewModel.couponNavigator.navigate(
                itemView.context, (data as CouponData).shopId,
                CouponMapper.toVoucherParam(item), "coupon"
            )
        }
    }

    /**
     * Fills a CouponView for one voucher. index is the 1-based card position, used for the pending
     * flags and use tracking.
     */
    fun bindCouponView(item: Voucher, couponView: CouponView, index: Int) {
        val couponDisplayType = CouponMapper.getCouponDisplayType(item)
        // Cost type 2 maps to blue, cost type 1 to red, and anything else to the default colour.
        // The button state depends only on the display type.
        val buttonTypeInt = when (item.costType) {
            2 -> ButtonColor.BLUE
            1 -> ButtonColor.RED
            else -> ButtonColor.DEFAULT
        }
        val btnText = item.buttonText
        val discountText = item.discountText ?: ""
        val thresholdText = item.thresholdText
        val discountTimeText =  ""

        when (couponDisplayType) {
            CouponItem.CLAIM, CouponItem.FOLLOW ->
                couponView.setButtonState(ButtonState.TTK_EC_UX_COUPON_BUTTON_STATE_FULL_COLOR_FILLED, btnText ?: "", buttonTypeInt)
            CouponItem.USE ->
                couponView.setButtonState(ButtonState.TTK_EC_UX_COUPON_BUTTON_STATE_BORDER_COLOR_FILLED, btnText ?: "", buttonTypeInt)
            CouponItem.CLAIMED ->
                couponView.setButtonState(ButtonState.TTK_EC_UX_COUPON_BUTTON_STATE_DISPLAY_ONLY, btnText ?: "", buttonTypeInt)
        }

        // Texts are set only when thresholdText is non-null. An empty threshold hides its view and
        // sets its left margin to 4dp when the card background is exactly 60dp high, and to 2dp
        // otherwise.
        if (thresholdText != null) {
            if (thresholdText.isEmpty()) {
                ViewUtils.setVisibility(couponView.thresholdTextFromXml, View.GONE)
                LayoutParamsUtils.getMarginLayoutParams(couponView.thresholdTextFromXml)?.apply {
                    leftMargin = DimensionUtils.roundToPx(DensityUtils.dp2px(
                        if (couponView.couponLayoutBgFromXml.height == DimensionUtils.roundToPx(DensityUtils.dp2px(60))) 4 else 2
                    ))
                }
            }
            // The discount and threshold texts get the same colour span over their full length. A
            // failing setSpan is swallowed, which leaves the text uncoloured.
            val spanColor = when (buttonTypeInt) {
                ButtonColor.RED -> android.text.style.ForegroundColorSpan(ColorResolver.resolveColor(R.attr.a0r, couponView.context))
                ButtonColor.BLUE -> android.text.style.ForegroundColorSpan(ColorResolver.resolveColor(R.attr.vb, couponView.context))
                else -> android.text.style.ForegroundColorSpan(ColorResolver.resolveColor(R.attr.a2a, couponView.context))
            }
            val discountSpannable = android.text.SpannableStringBuilder(discountText).also {
                try {
                    it.setSpan(spanColor, 0, it.length, android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            val thresholdSpannable = android.text.SpannableStringBuilder(thresholdText).also {
                try {
                    it.setSpan(spanColor, 0, it.length, android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            couponView.discountTextFromXml.text = discountSpannable
            couponView.thresholdTextFromXml.text = thresholdSpannable
        }

        if (couponDisplayType == CouponItem.FOLLOW) {
            couponView.setFollowContainerVisible(View.VISIBLE)
            couponView.setAuthorIcon(item.interactiveInfo?.authorPhoto)
            item.interactiveInfo?.interactiveText?.let {
                couponView.setDiscountTime(it)
            }
            val statusCode = item.interactiveInfo?.taskInfo?.taskStatus
            statusCode?.let {
                couponView.setAuthorIconStatus(it)
            }
        } else {
            couponView.setFollowContainerVisible(View.GONE)
            val currentTime = System.currentTimeMillis()
            // For example, if usableEndTime (in seconds) is two hours from now, delta is 7,200,000
            // ms, which is inside 0..86,400,000, so a live countdown starts. Two days ahead gives
            // 172,800,000 ms, so the static validTimeText is shown instead.
            if (item.getValidTimeTextStyle() == 1) {
                val endTime = item.usableEndTime
                if (endTime != null) {
                    val endTimeMs = endTime * 1000
                    val delta = endTimeMs - currentTime
                    // Less than a day left: show a live countdown
                    if (delta in 0L..86400000L) {
                        refreshCountdown(currentTime, item, couponView)
                        viewModel.startCountdown(this)
                        // Only positions 1 and 2 set a flag, so other positions never clear the
                        // countdown through onCountdownTick.
                        when (index) {
                            1 -> firstCouponPending = true
                            2 -> secondCouponPending = true
                        }
                    } else {
                        couponView.setDiscountTime(item.validTimeText ?: discountTimeText)
                    }
                } else {
                    couponView.setDiscountTime(item.validTimeText ?: discountTimeText)
                }
            } else {
                couponView.setDiscountTime(item.validTimeText ?: discountTimeText)
            }
            if (couponDisplayType == CouponItem.USE) {
                viewModel.viewPager?.trackCouponUse(index, item)

                // Cost type 3 USE coupons also open CouponHelpDialog while binding.
                if (item.costType == 3) {
                    DialogLauncher.show(itemView, CouponHelpDialog()) { }
                    return
                }
            }
        }
    }

    /**
     * usableEndTime is in seconds and is multiplied by 1000. A negative remainder is clamped to 0.
     * For up to a day, the remainder is shown with TIME_FORMAT, so 3,725,000 ms shows "01:01:05".
     * It returns true, after notifying the view model, only when the remainder is zero. A null end
     * time returns false.
     */
    fun refreshCountdown(currentTime: Long, item: Voucher, couponView: CouponView): Boolean {
        val endTime = item.usableEndTime
        if (endTime != null) {
            val endTimeMs = endTime * 1000
            var delta = endTimeMs - currentTime
            if (delta < 0L) {
                delta = 0L
            }

            if (delta in 0L..86400000L) {
                couponView.setDiscountTime(TIME_FORMAT.format(delta))
            }

            if (delta == 0L) {
                viewModel.refreshCountdownState(false, true)
                return true
            }
        }
        return false
    }

    /**
     * Without an activity resolvable from the item context, the click does nothing.
     */
    fun runInteractiveTask(item: Voucher, couponType: CouponItem) {
        val activity = ActivityResolver.findActivity(itemView.context)
        if (activity != null) {
            TaskLauncher.launch({
                CouponActionDelegate.runInteractiveTask(item, viewModel, couponType)
            }, activity, null)
        }
    }

    // Maps one of the coupon card views to the voucher it shows
    fun findVoucher(couponView: CouponView?): Voucher? {
        // qcy maps to voucher 0. n9g maps to voucher 0 and uoo to voucher 1, but only when at
        // least two vouchers exist. Any other view, including list-mode cards, gives null.
        val list = (data as CouponData).vouchers
        if (list.isNullOrEmpty()) {
            return null
        }
        var voucher: Voucher? = null
        if (couponView == itemView.findViewById<View>(R.id.qcy)) {
            voucher = (data as CouponData).vouchers[0]
        } else if (couponView == itemView.findViewById<View>(R.id.n9g)) {
            if ((data as CouponData).vouchers.size > 1) {
                return (data as CouponData).vouchers[0]
            }
        } else if (couponView == itemView.findViewById<View>(R.id.uoo)
            && (data as CouponData).vouchers.size > 1) {
            return (data as CouponData).vouchers[1]
        }
        return voucher
    }

    private val countdownInterval: Long = 1000

    /**
     * Voucher id to time; onBind writes 0 for each voucher shown as a card.
     */
    private val expiryTimes = HashMap<String, Long>()

    /**
     * Cards removed from o5y on one bind wait here for reuse on the next list-mode bind.
     */
    private val recycledCouponViews = LinkedList<CouponCardView>()

    private var cachedCouponStyle: CouponStyle? = null

    /**
     * Created only for a negative layoutMode. couponStyle then always reads its value, so the !!
     * there holds.
     */
    private val lazyCouponStyle: Lazy<CouponStyle>? = if (layoutMode < 0) lazy { CouponStyle() } else null

    /**
     * Either path builds one CouponStyle per holder on first access and returns that same instance
     * afterwards.
     */
    val couponStyle: CouponStyle
        get() {
            if (layoutMode < 0) {
                return lazyCouponStyle!!.value
            }
            var style = cachedCouponStyle
            if (style == null) {
                style = CouponStyle()
                cachedCouponStyle = style
            }
            return style
        }

    companion object {
        @JvmField
        val TIME_FORMAT = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        @JvmField
        val BUTTON_CORNER_RADIUS = DensityUtils.dp2px(4)
    }
}
