/*
 * Renders each shipping option row in the checkout delivery panel's logistics list and sends taps
 * on it back to the hosting fragment. LogisticAdapter sets up its base adapter with the
 * "logistics" page name and the given limit. Its inner view holder binds a LogisticItem3 in one of
 * two ways: from rich text when the item carries an area, or field by field from the item's dto
 * otherwise. Both paths then run the same divider, selection and spend-more-for-free banner steps.
 * Selection state comes from a view model scoped to the fragment, so every row reads the same
 * panel state.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic

import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.engine.DefaultLogisticStrategyService
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R
import app.ui.AdapterContext
import app.ui.ClickableTextView
import app.ui.DarkModeChecker
import app.ui.DeliveryBinder
import app.ui.DensityUtils2
import shared.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.IconSpan
import app.ui.JediSubscribeHelper
import app.ui.ListUtils
import app.ui.LogisticDeliveryState
import app.ui.LogisticItem3
import shared.RichTextBinder2
import app.ui.RtlUtils
import app.ui.StringUtils8
import app.ui.TextStyleSpan
import app.ui.ViewEnabler2
import app.ui.ViewHider
import app.ui.ViewHider3
import app.ui.ViewState4
import shared.ViewUtils

/**
 * The limit is passed to AdapterContext unchanged, and a null limit is allowed.
 */
class LogisticAdapter(val fragment: Fragment, limit: Int?) :
    AdapterContext<Any>(fragment = fragment, pageName = "logistics", limit = limit) {

    /**
     * The row layout is inflated against the parent with attachToRoot set to false, so attaching
     * the view is left to the list.
     */
    inner class LogisticViewHolder(parent: ViewGroup) : ECJediViewHolder(
        ViewUtils.inflateView(
            ViewUtils.layoutInflaterOf(parent.context),
            R.layout.amq,
            parent,
            false,
        ),
    ) {
        var infoView: LogisticDeliveryState? = null
        /**
         * Filled by getDescriptionContainer on first use and reused on every later bind of this
         * holder.
         */
        var descriptionContainer: LinearLayout? = null
        /**
         * shipNameView and priceView are looked up on the first bind that needs them and then
         * kept, so later binds skip findViewById.
         */
        var shipNameView: ClickableTextView? = null
        var priceView: ClickableTextView? = null
        /**
         * Read once when the holder is built, so a later change to the flag does not affect
         * existing holders.
         */
        val featureMode: Int = FeatureFlags52.mode
        /**
         * Fetched lazily from the fragment's ViewModelProvider with the class name as key, so
         * every holder and the fragment share one DeliveryPanelViewModel.
         */
        val viewModel: DeliveryPanelViewModel by DeliveryPanelViewModel::class.let { viewModelClass ->
            lazy { ViewModelProvider(fragment).get(viewModelClass.java.name, viewModelClass.java) }
        }
        /**
         * Created only when featureMode is negative; otherwise it stays null.
         */
        val fallbackLazy: Lazy<View>? = if (featureMode < 0) lazy { itemView } else null

        /**
         * Forwards every lifecycle event to the base holder and adds nothing of its own.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(
                source,
                event,
            )
        }

        /**
         * Casts the currently bound item, so it may only be called after onBind has received a
         * LogisticItem3; any other item throws ClassCastException.
         */
        fun logEvent(eventName: String, state: DeliveryPanelState, extra: String? = null, index: Int? = null) {
            DeliveryBinder.bind(item as LogisticItem3, viewModel, eventName, state, extra, index)
        }

        /**
         * The model is cast to LogisticItem3 up front. The area field chooses the layout:
         * rich-text rows when it is set, plain dto fields when it is null.
         */
        override fun onBind(model: Any) {
            model as LogisticItem3
            this.itemView.apply {
                val expressionArea = model.area
                val dto = model.dto

                if (expressionArea != null) {
                    // Example: with count 3, position 2 and bindPosition 4 in a 6-item adapter,
                    // the value is true; for the adapter's last item it is always false.
                    val hasLeftLine = model.position == model.count - 1 && bindPosition != this@LogisticAdapter.itemCount - 1
                    ViewEnabler2.setEnabledState(this@apply, hasLeftLine)
                    // Hides all eight views that only the dto layout fills, so a recycled holder
                    // does not keep text from an earlier dto-style bind.
                    listOf(findViewById<TuxTextView>(R.id.z1y), findViewById<TuxTextView>(R.id.fxl), findViewById<TuxTextView>(R.id.vwy), findViewById<TuxTextView>(R.id.g90), findViewById<TuxTextView>(R.id.n7c), findViewById<TuxTextView>(R.id.fn8), findViewById<TuxTextView>(R.id.qkf), findViewById<TuxTextView>(R.id.f8x)).forEach { ViewHider.hide(it) }

                    (shipNameView
                        ?: containerView?.findViewById<View>(R.id.w93).also { shipNameView = it as ClickableTextView? })?.let { shipName ->
                        RichTextBinder2.bindText(
                            shipName as TextView,
                            expressionArea.title,
                            "delivery_ttv_logistic_ship_name",
                            null,
                        )
                    }
                    ((shipNameView
                        ?: containerView?.findViewById<View>(R.id.w93).also { shipNameView = it as ClickableTextView? }) as ClickableTextView).setDefaultClickListener {
                        // Taps on the ship name and on the price both report area "right" with
                        // this row's dto, the same as a tap on the row body.
                        fragment.ecCheckoutDeliveryPanelClick(
                            dto = dto,
                            area = "right",
                        )
                    }
                    (priceView
                        ?: containerView?.findViewById<View>(R.id.w94).also { priceView = it as ClickableTextView? })?.let { price ->
                        RichTextBinder2.bindText(
                            price as TextView,
                            expressionArea.logisticPrice,
                            "delivery_ttv_logistic_ship_price",
                            null,
                        )
                    }
                    ((priceView
                        ?: containerView?.findViewById<View>(R.id.w94).also { priceView = it as ClickableTextView? }) as ClickableTextView).setDefaultClickListener {
                        fragment.ecCheckoutDeliveryPanelClick(
                            dto = dto,
                            area = "right",
                        )
                    }
                    // The description container is shown only when the description list has
                    // entries; a null or empty list hides it.
                    ViewUtils.setVisibility(
                        if (ListUtils.isNotEmpty(expressionArea.logisticsDescriptions)) View.VISIBLE else View.GONE,
                        getDescriptionContainer(),
                    )
                    ViewUtils.invalidateView(getDescriptionContainer())
                    // A new ClickableTextView is built for each description and appended to the
                    // container, in list order.
                    expressionArea.logisticsDescriptions?.forEachIndexed { index: Int, ecRichText: ECRichText ->
                        val linearLayoutContainer = getDescriptionContainer()
                        val textView = ClickableTextView(this@apply.context)
                        // Each line gets a 2dp top margin, and only the last gets an 8dp bottom
                        // margin. Example: with three descriptions, indices 0 and 1 get 0dp and
                        // index 2 gets 8dp.
                        RtlUtils.setMargins(
                            textView,
                            topMargin = DimenUtils.dp2px(2),
                            bottomMargin = DimenUtils.dp2px(
                                if (index == expressionArea.logisticsDescriptions?.lastIndex) 8 else 0,
                            ),
                        )
                        // The rich-text link callback and the whole-line click listener below both
                        // fire the same panel click, so a tap anywhere on the line counts.
                        RichTextBinder2.bindText(
                            textView,
                            ecRichText,
                            "logisticsDescriptions",
                        ) { _: ECRichText ->
                            fragment.ecCheckoutDeliveryPanelClick(
                                dto = model.dto,
                                area = "right",
                            )
                        }
                        textView.setDefaultClickListener {
                            fragment.ecCheckoutDeliveryPanelClick(
                                dto = dto,
                                area = "right",
                            )
                        }
                        // The !! requires the row layout to contain R.id.o00; without it this line
                        // throws.
                        linearLayoutContainer!!.addView(textView)
                    }
                } else {
                    // In the dto layout the enabled state only depends on whether this is the
                    // adapter's last item.
                    ViewEnabler2.setEnabledState(this@apply, bindPosition != this@LogisticAdapter.itemCount - 1)
                    ViewHider.hide(getDescriptionContainer())
                    ViewHider.show(this.findViewById(R.id.fn8))
                    // A null shipping fee shows an empty string, and the fee view stays visible.
                    this.findViewById<TextView>(R.id.fn8).text = dto.shippingFee?.priceStr ?: ""
                    this.findViewById<TextView>(R.id.fn8).setTextColor(
                        DarkModeChecker.resolveColor(
                            if (dto.freeShipping == true) {
                                // freeShipping must be exactly true to get this color; null and
                                // false both use the other attribute.
                                R.attr.a0r
                            } else {
                                R.attr.a2a
                            },
                            context,
                        ),
                    )
                    this.findViewById<TextView>(R.id.qkf).let {
                        // The strike-through flag is ORed into the paint flags, so flags already
                        // set on the paint are kept.
                        it.paint.flags = it.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    this.findViewById<TextView>(R.id.qkf).setOrHide(
                        dto.originShippingFee,
                    )
                    // Transit text is used first, then arrival text, then lead time. Example:
                    // transit "" and arrival "3 days" give "", because Elvis only skips null, so
                    // lead time is shown.
                    dto.logisticText?.let {
                        it.estimatedTransitTimeText ?: it.estimatedArrivalText
                    }.let { transitTime ->
                        if (transitTime.isNullOrEmpty()) {
                            this.findViewById<TextView>(R.id.n7c).setOrHide(
                                dto.logisticText?.leadTimeText,
                            )
                        } else {
                            this.findViewById<TextView>(R.id.n7c).setOrHide(
                                transitTime,
                            )
                        }
                    }

                    // Each setOrHide call hides its view when the value is null or empty, so
                    // missing fields leave no blank gaps.
                    this.findViewById<TextView>(R.id.g90).setOrHide(dto.logisticText?.discountDescText)
                    this.findViewById<TextView>(R.id.z1y).setOrHide(
                        dto.logisticText?.thresholdText,
                    )
                    this.findViewById<TextView>(R.id.fxl).setOrHide(dto.deliveryName)
                    this.findViewById<TextView>(R.id.vwy).setOrHide(
                        dto.logisticText?.serviceText,
                    )
                    // Only the first fee tag is used. A null or empty tag list gives null and
                    // hides the tag view.
                    dto.shippingFee?.feeTags?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        it[0]
                    }.also { feeTag ->
                        if (feeTag != null) {
                            ViewUtils.setVisibility(
                                if (StringUtils8.hasText(feeTag.tagName)) View.VISIBLE else View.GONE,
                                this.findViewById<View>(R.id.f8x),
                            )
                            // A non-null but blank tagName still sets the text, but the view stays
                            // hidden because hasText failed above.
                            feeTag.tagName?.let {
                                this.findViewById<TextView>(R.id.f8x).text = it
                            }
                        } else {
                            ViewUtils.setVisibility(View.GONE, this.findViewById<View>(R.id.f8x))
                        }
                    }
                }

                // The divider is only made visible here, and only for items that ask for it.
                if (model.showDivider) {
                    ViewHider3.applyVisibility(View.VISIBLE, findViewById<View>(R.id.e7r))
                }
                // Tapping the divider view also reports a panel click with area "right".
                ViewUtils.setClickListener(
                    View.OnClickListener {
                        fragment.ecCheckoutDeliveryPanelClick(
                            dto = dto,
                            area = "right",
                        )
                    },
                    findViewById<View>(R.id.e7r),
                )
                // Re-evaluates the highlight whenever the subscribed state value changes,
                // comparing it with this row's dto by equality.
                JediSubscribeHelper.subscribe(this@LogisticViewHolder, viewModel, ViewState4.stateLoaded) { value ->
                    this@apply.isSelected = value == dto
                }

                // Applies the current selection right away, so a fresh bind does not have to wait
                // for the next state change.
                withState(viewModel) { state: DeliveryPanelState ->
                    this@apply.isSelected = state.selectedLogistic == dto
                }

                // The banner is shown exactly when spendMoreForFree is present.
                ViewUtils.setVisibility(
                    if (dto.spendMoreForFree != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    },
                    findViewById<View>(R.id.o1f),
                )

                // This reads the visibility set just above, before the amount check below, so the
                // 8dp or 16dp bottom margin follows only from whether spendMoreForFree is present.
                if (findViewById<View>(R.id.o1f).visibility == View.VISIBLE) {
                    RtlUtils.setMargins(findViewById<View>(R.id.e7r), bottomMargin = DensityUtils2.toIntPx(DpConverter.dpToPx(8)))
                } else {
                    RtlUtils.setMargins(findViewById<View>(R.id.e7r), bottomMargin = DensityUtils2.toIntPx(DpConverter.dpToPx(16)))
                }

                // Example: productAmount 10 with remainingAmount 15 hides the banner. At 15 or
                // more it stays visible, and a null remainingAmount never hides it.
                if (dto.spendMoreForFree != null) {
                    withState(viewModel) { state: DeliveryPanelState ->
                        dto.spendMoreForFree.remainingAmount?.let {
                            if (state.productAmount < it) {
                                ViewUtils.setVisibility(View.GONE, this@LogisticViewHolder.itemView.findViewById<View>(R.id.o1f))
                            }
                        }
                    }
                    if (StringUtils8.hasText(dto.spendMoreForFree.contentText)) {
                        val text = SpannableStringBuilder()
                        // The icon span replaces a single space character, and the drawable is
                        // sized to 16dp by 16dp.
                        val icon = SpannableString(" ").apply {
                            val iconSpan = IconSpan(
                                TuxIconDrawable(context, R.raw.icon_truck_moving_ltr).apply {
                                    setBounds(
                                        0,
                                        0,
                                        DensityUtils2.toIntPx(DpConverter.dpToPx(16)),
                                        DensityUtils2.toIntPx(DpConverter.dpToPx(16)),
                                    )
                                    // Tints the truck icon with the same color attribute used for
                                    // the head text, so they match.
                                    LJFF(
                                        DarkModeChecker.resolveColor(R.attr.a0r, context),
                                    )
                                },
                                2,
                            )
                            // Failures while setting a span are ignored.
                            try {
                                setSpan(iconSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                        }
                        text.append(icon)

                        // A null headText falls back to a single space, so the spans below always
                        // have a non-empty range.
                        val headTxt = SpannableString(
                            dto.spendMoreForFree.headText ?: " ",
                        ).apply {
                            val colorSpan = ForegroundColorSpan(
                                DarkModeChecker.resolveColor(R.attr.a0r, context),
                            )
                            val styleSpan = TextStyleSpan(
                                62,
                                false,
                            )
                            try {
                                setSpan(styleSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                            try {
                                setSpan(colorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                        }

                        // The banner text is assembled as icon, space, styled head text, space,
                        // then the plain content text.
                        text.append(" ").append(headTxt)
                        val contentTxt = dto.spendMoreForFree.contentText
                        text.append(" ").append(
                            contentTxt,
                        )
                        this@apply.findViewById<TextView>(R.id.tv_buy_more).text = text
                    }
                    // The banner reports an "upper" panel click only when a schema is present.
                    // Without one, no listener is set here.
                    if (StringUtils8.hasText(dto.spendMoreForFree.schema)) {
                        ViewUtils.setClickListener(
                            View.OnClickListener {
                                fragment.ecCheckoutDeliveryPanelClick(
                                    dto = dto,
                                    area = "upper",
                                )
                            },
                            this@apply.findViewById<View>(R.id.o1f),
                        )
                    }
                }
            }
        }

        /**
         * Visibility is set before the text, and the text is assigned even when the view is
         * hidden.
         */
        fun TextView.setOrHide(txt: String?) {
            ViewUtils.applyVisibility(if (txt.isNullOrEmpty()) View.GONE else View.VISIBLE, this)
            text = txt
        }

        // Looks the container up once and caches it.
        fun getDescriptionContainer(): LinearLayout? = descriptionContainer
            ?: containerView?.findViewById<View>(R.id.o00).also { descriptionContainer = it as LinearLayout? } as LinearLayout?
    }

    var footerVisible: Boolean = false

    /**
     * The view type for each position comes from avatarView.viewTypeAt.
     */
    override fun getBasicItemViewType(position: Int): Int = avatarView.viewTypeAt(position)

    /**
     * Each call returns a new DefaultLogisticStrategyService.
     */
    override fun createStrategyService(): IComponentStrategyService = DefaultLogisticStrategyService()
}
