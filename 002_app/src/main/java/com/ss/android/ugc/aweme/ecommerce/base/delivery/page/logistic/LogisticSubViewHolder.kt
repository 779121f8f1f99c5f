/*
 * Binds one selectable shipping option in the delivery panel and keeps its check mark in step with
 * DeliveryPanelViewModel. Each bind fills the ship name, price and description lines from the
 * option's area and styles the e7r container from its layout flags. It routes taps to the option's
 * clickAll handler and reports a show event to the view model. A state subscription, replaced on
 * every bind, re-reads dto.selected whenever the selected logistic state changes. When a
 * spend-more-for-free offer is present, a truck icon and a styled headline are composed into
 * tv_buy_more, and a click can open the offer's schema.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CheckableView
import app.ui.ClickableTextView
import app.ui.CollectionUtils
import app.ui.ColorResolver
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.GradientDrawableBuilder
import app.ui.IconSpan
import app.ui.JediSubscribeHelper
import app.ui.LayoutUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LogisticOption
import app.ui.LogisticState
import app.ui.LogisticStateKeys
import app.ui.PaddingUtils
import app.ui.RichTextBinder
import app.ui.StateSubscription
import app.ui.StringUtils
import app.ui.TextStyleSpan
import app.ui.ViewEnabler
import app.ui.ViewHider
import app.ui.ViewUtils
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

class LogisticSubViewHolder(group: ViewGroup) : ECJediViewHolder(
        ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.amu, group, false)
) {
    var logisticState: LogisticState? = null
    /**
     * These hold views found by the getters below, so each findViewById normally runs once per
     * holder rather than once per bind.
     */
    var cachedDescriptionLayout: LinearLayout? = null
    var cachedShipNameView: ClickableTextView? = null
    var cachedShipPriceView: ClickableTextView? = null
    /**
     * Kept so that the next bind can dispose the previous subscription before subscribing again.
     */
    var subscription: StateSubscription? = null
    /**
     * Read once, at construction; fallbackViewModelLazy is created only when this value is
     * negative.
     */
    val featureFlag: Int = FeatureFlags.value
    val viewModelLazy: LazyValue<DeliveryPanelViewModel>
    val fallbackViewModelLazy: LazyValue<DeliveryPanelViewModel>?

    init {
        val viewModelClass = DeliveryPanelViewModel::class
        // The view model is obtained lazily, keyed by the DeliveryPanelViewModel class name, on
        // the first access through viewModel.
        viewModelLazy = LazyFactory.create { obtainViewModel(viewModelClass, viewModelClass.java.name) }
        // When created, the fallback just defers to viewModel, so both resolve to the same
        // instance.
        fallbackViewModelLazy = if (featureFlag < 0) LazyFactory.create { viewModel } else null
    }

    // Container lookups are cached after the first successful find
    val descriptionLayout: LinearLayout?
        get() {
            var view: View? = cachedDescriptionLayout
            if (view == null) {
                // If containerView is null or the id is missing, the cache stays null, so the
                // lookup is retried on the next access.
                view = containerView?.findViewById(R.id.o00)
                cachedDescriptionLayout = view as LinearLayout?
            }
            return view as LinearLayout?
        }

    private val shipNameView: ClickableTextView?
        get() {
            var view: View? = cachedShipNameView
            if (view == null) {
                view = containerView?.findViewById(R.id.w93)
                cachedShipNameView = view as ClickableTextView?
            }
            return view as ClickableTextView?
        }

    private val shipPriceView: ClickableTextView?
        get() {
            var view: View? = cachedShipPriceView
            if (view == null) {
                view = containerView?.findViewById(R.id.w94)
                cachedShipPriceView = view as ClickableTextView?
            }
            return view as ClickableTextView?
        }

    val viewModel: DeliveryPanelViewModel
        get() = viewModelLazy.value

    override fun onBind(item: Any?) {
        item as LogisticOption
        val v = itemView
        val dto = item.dto

        // Everything in this block needs item.area; when area is null, the name, price and
        // description views keep whatever an earlier bind set.
        item.area?.apply {
            listOf(
                    v.findViewById<TuxTextView>(R.id.z1y),
                    v.findViewById<TuxTextView>(R.id.fxl),
                    v.findViewById<TuxTextView>(R.id.vwy),
                    v.findViewById<TuxTextView>(R.id.g90),
                    v.findViewById<TuxTextView>(R.id.n7c),
                    v.findViewById<TuxTextView>(R.id.fn8),
                    v.findViewById<TuxTextView>(R.id.qkf),
                    v.findViewById<TuxTextView>(R.id.f8x)
            ).forEach { ViewHider.hide(it) }

            shipNameView?.let {
                RichTextBinder.bind(it, title, "delivery_ttv_logistic_ship_name", null)
            }
            // The name, the price, the description lines and the e7r container all route taps to
            // the same dto.clickAll handler.
            shipNameView!!.setDefaultClickListener {
                dto.clickAll?.onClick(it as View)
            }

            shipPriceView?.let {
                RichTextBinder.bind(it, logisticPrice, "delivery_ttv_logistic_ship_price", null)
            }
            shipPriceView!!.setDefaultClickListener {
                dto.clickAll?.onClick(it as View)
            }

            val layout = descriptionLayout
            // The description box is shown only for a non-empty list. It is then emptied and
            // refilled, so rebinding never stacks lines from earlier items.
            ViewUtils.setVisibility(
                    if (CollectionUtils.isNotEmpty(logisticsDescriptions)) View.VISIBLE else View.GONE,
                    layout
            )
            ViewUtils.removeAllViews(descriptionLayout)

            logisticsDescriptions?.forEachIndexed { index, richText ->
                val parent: ViewGroup = descriptionLayout!!
                val textView = ClickableTextView(v.context, null, 6)
                // Every line gets 2dp of top padding; only the last gets 8dp at the bottom. With
                // three descriptions, the first two get 0 and the third gets 8dp.
                val bottomPadding = if (index == logisticsDescriptions!!.lastIndex) DensityUtils.dpToPx(8)
                else DensityUtils.dpToPx(0)
                PaddingUtils.updatePadding(textView, top = DensityUtils.dpToPx(2), bottom = bottomPadding)
                // A tap on a rich-text link and a tap on the line itself both end in clickAll.
                RichTextBinder.bind(textView, richText, "logisticsDescriptions") {
                    item.dto.clickAll?.onClick(textView)
                }
                textView.setDefaultClickListener {
                    dto.clickAll?.onClick(it as View)
                }
                parent.addView(textView)
            }
        }

        itemView.findViewById<ConstraintLayout>(R.id.e7r)?.apply {
            val res = itemView.context.resources
            val flags = item.flags
            val parentLp = layoutParams as? ViewGroup.MarginLayoutParams
            // With null flags, the container keeps the background, margins, padding and enabled
            // state from before.
            if (flags != null) {
                val radius = res.getDimension(R.dimen.b1)
                val drawableBuilder = GradientDrawableBuilder()
                // topRounded rounds the two top corners and bottomRounded the two bottom ones,
                // using the R.dimen.b1 radius. With both set, all four corners are round; with
                // neither, the fill is square.
                if (flags.topRounded) {
                    drawableBuilder.topLeftRadius = radius
                    drawableBuilder.topRightRadius = radius
                }
                if (flags.bottomRounded) {
                    drawableBuilder.bottomLeftRadius = radius
                    drawableBuilder.bottomRightRadius = radius
                }
                drawableBuilder.colorAttr = R.attr.a25
                background = drawableBuilder.build(itemView.context)
                val offset = DimenUtils.roundToInt(DpConverter.dpToPx(16))
                // The 16dp start and end margins are applied only when the container's layout
                // params carry margins.
                if (parentLp != null) {
                    parentLp.marginStart = offset
                    parentLp.marginEnd = offset
                    ViewUtils.setLayoutParams(this, parentLp)
                }

                // Padding follows the same flags: 16dp on top instead of 12dp when topRounded, and
                // 8dp at the bottom instead of 4dp when bottomRounded. A row with only topRounded
                // therefore gets 16dp and 4dp.
                val topPadding = if (flags.topRounded) DimenUtils.roundToInt(DpConverter.dpToPx(16))
                else DimenUtils.roundToInt(DpConverter.dpToPx(12))
                val bottomPadding = if (flags.bottomRounded) DimenUtils.roundToInt(DpConverter.dpToPx(8))
                else DimenUtils.roundToInt(DpConverter.dpToPx(4))
                PaddingUtils.updatePadding(this, top = topPadding, bottom = bottomPadding)
                ViewEnabler.setEnabled(itemView, flags.enabled)
            }
        }
        // Only the highlighted case touches e7r visibility here; otherwise it is left as it was.
        if (item.highlighted) {
            LayoutUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.e7r))
        }
        val container = itemView.findViewById<View>(R.id.e7r)
        ViewUtils.setOnClickListener(View.OnClickListener {
            dto.clickAll?.onClick(it)
        }, container)

        val checkView = v.findViewById<CheckableView>(R.id.tov)
        // The check mark is set at once from dto.selected, then again each time the selected
        // LogisticStateKeys.stateProp changes.
        withState(viewModel) {
            checkView.setChecking(dto.selected)
        }
        // Disposing first keeps a single subscription per holder. Without it, callbacks from
        // earlier binds would keep setting checkView from stale options.
        subscription?.dispose()
        subscription = JediSubscribeHelper.selectSubscribe(this, viewModel, LogisticStateKeys.stateProp) { _: Any? ->
            checkView.setChecking(dto.selected)
        }
        withState(viewModel) {
            viewModel.reportLogisticShow(v, dto, item)
        }
        // The o1f banner is visible exactly when spendMoreForFree is present.
        ViewUtils.setVisibility(
                if (dto.spendMoreForFree != null) View.VISIBLE else View.GONE,
                v.findViewById(R.id.o1f)
        )

        dto.spendMoreForFree?.also { spendMoreForFree ->
            withState(viewModel) {
                // The free-shipping show event is reported whenever the offer exists, even if
                // contentText is empty and tv_buy_more is left unchanged.
                viewModel.reportFreeShippingShow(dto, item)
            }

            if (StringUtils.isNotEmpty(spendMoreForFree.contentText)) {
                // The text is built as icon, space, headline, space, content. For headText "Free
                // shipping", the result reads truck, "Free shipping", then contentText, with the
                // headline coloured from R.attr.a0r.
                val tv = SpannableStringBuilder()
                // A single space carries the truck drawable, bounded to 16dp by 16dp.
                val icon = SpannableString(" ").apply {
                    val drawable = TuxIconDrawable(itemView.context, R.raw.icon_truck_moving_ltr).apply {
                        setBounds(
                                0,
                                0,
                                DimenUtils.roundToInt(DpConverter.dpToPx(16)),
                                DimenUtils.roundToInt(DpConverter.dpToPx(16))
                        )
                        LJFF(ColorResolver.resolve(R.attr.a0r, itemView.context))
                    }
                    val iconSpan = IconSpan(drawable, 2)
                    // Failures from setSpan are swallowed here and below, so that span is left off
                    // and the bind carries on.
                    try {
                        setSpan(iconSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (ignored: Throwable) {
                    }
                }
                tv.append(icon)
                // A null headText falls back to one space, so the headline spans still cover a
                // character.
                val title = SpannableString(spendMoreForFree.headText ?: " ").apply {
                    val colorSpan = ForegroundColorSpan(ColorResolver.resolve(R.attr.a0r, itemView.context))
                    val textStyleSpan = TextStyleSpan(62, false)
                    try {
                        setSpan(textStyleSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (ignored: Throwable) {
                    }
                    try {
                        setSpan(
                                colorSpan,
                                0,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (ignored: Throwable) {
                    }
                }
                tv.append(" ").append(title)
                tv.append(" ").append(spendMoreForFree.contentText)
                itemView.findViewById<TextView>(R.id.tv_buy_more).text = tv
            }
            // The banner opens the schema through the view model only when schema is non-empty.
            if (StringUtils.isNotEmpty(spendMoreForFree.schema)) {
                ViewUtils.setOnClickListener(View.OnClickListener {
                    viewModel.openFreeShippingSchema(v, dto, item)
                }, itemView.findViewById(R.id.o1f))
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
