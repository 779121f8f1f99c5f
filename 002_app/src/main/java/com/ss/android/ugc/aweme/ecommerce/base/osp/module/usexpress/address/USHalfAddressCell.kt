/*
 * Binds an Address2 list item into the shipping-address row of a half-screen order submit page. It
 * switches between an address block and a no-address block, tints the content, and wires click,
 * animation and tracking events. Two view models are reached through AssemVMLazy delegates; the
 * order-submit one supplies the module manager, the render flag, the selected-address text and the
 * highlight stream. onInit registers the row and reports its load time, onBindItemView does the
 * binding and reports its own duration, and updateContentTint runs from the highlight subscription
 * and for compact items. Three boolean fields limit some actions to once per cell instance.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.address

import app.ui.ViewUtils
import app.ui.NoopComponentMarker
import app.ui.NoopComponentMarkerB
import app.ui.ComponentFactory
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.ViewVisibility
import app.ui.DarkModeChecker
import app.ui.ListItem2
import app.ui.SubscribeHelper
import app.ui.DefaultViewModelFactory
import app.ui.ViewHider
import app.ui.JsonUtils3
import app.ui.DensityUtils4
import app.ui.StringUtils8
import app.ui.DefaultVMScope
import app.ui.ViewHider3
import app.ui.ECStringUtils
import app.ui.PreloadHelper
import app.ui.Address2
import app.ui.RichTextBinder
import app.ui.RichTextBinder2
import app.ui.ViewBinder6
import app.ui.AnimationEffectTypeA
import app.ui.AnimationConfig6
import app.ui.AddressKeys

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import java.util.LinkedHashMap

import online.lihon.tiktok.R

/**
 * Both getLayoutId and onCreateItemView use R.layout.b1w, so the view ids looked up below must
 * exist in that layout.
 */
class USHalfAddressCell : ECPowerCell() {
    // Builds the view-model lazy for the configured VM scope.
    private val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = NoopComponentMarkerB
        val viewModelClass = OrderSubmitAssemViewModel::class
        // The key is the class's fully qualified name, so every lookup for this view-model class
        // shares one key.
        val keyFactory = { viewModelClass.java.name }
        val viewModelCallback = { }
        // The AssemVMLazy chosen here is the value of run and becomes the property's delegate.
        val viewModelLazy: AssemVMLazy<OrderSubmitAssemViewModel> = when {
            scope == scope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                viewModelCallback,
                { this },
                null,
                { this },
            )
            scope is ComponentFactory -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                // Each producer reads the same lazy holder, so scope.create runs at most once,
                // with this cell as its owner.
                val holder = lazy { scope.create(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { holder.value },
                    { holder.value },
                    hostProducer,
                    viewModelCallback,
                    { holder.value },
                    { holder.value },
                    { holder.value },
                )
            }
            scope == NoopComponentMarker -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                viewModelCallback,
                { this },
                null,
                { this },
            )
            // This branch differs from the NoopComponentMarker one only in passing null for the
            // eighth producer.
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                viewModelCallback,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
        viewModelLazy
    }

    /**
     * Built the same way as viewModel above, but keyed by OspAddressViewModel's own class name.
     */
    private val addressViewModel: OspAddressViewModel by run {
        val scope: Any = NoopComponentMarkerB
        val viewModelClass = OspAddressViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val viewModelCallback = { }
        val viewModelLazy: AssemVMLazy<OspAddressViewModel> = when {
            scope == scope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                viewModelCallback,
                { this },
                null,
                { this },
            )
            scope is ComponentFactory -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                val holder = lazy { scope.create(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { holder.value },
                    { holder.value },
                    hostProducer,
                    viewModelCallback,
                    { holder.value },
                    { holder.value },
                    { holder.value },
                )
            }
            scope == NoopComponentMarker -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                viewModelCallback,
                { this },
                null,
                { this },
            )
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                viewModelCallback,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
        viewModelLazy
    }

    /**
     * Once any of these three flags turns true, the shown code never resets it, so each guarded
     * action runs at most once for this cell.
     */
    private var debugMatcherView = false
    private var debugMatchByView = false
    private var debugScoreView = false

    override fun onInit() {
        // Both calls use the key "shipping_address" and are skipped when moduleManager is null;
        // with loadStartTime 1000 and loadEndTime 1250, the reported load time is 250.
        viewModel.moduleManager?.bindModule(
            "shipping_address",
            itemView
        )
        viewModel.moduleManager?.trackLoadTime(
            loadEndTime - loadStartTime,
            "shipping_address"
        )
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBindItemView(listItem: ListItem2) {
        // The item must be an Address2; any other ListItem2 throws ClassCastException here.
        val item = listItem as Address2
        // The start time is taken before super runs, so the duration tracked at the end includes
        // the superclass binding.
        bindStartTime = System.currentTimeMillis()
        super.onBindItemView(item)

        // Hiding applies only when the view model asks for rendering; INVISIBLE keeps the row's
        // space, and the early return skips all later binding and the timing report.
        if (viewModel.shouldRenderAddress) {
            if (item.hideAddress == true) {
                ViewUtils.setVisibility(View.INVISIBLE, itemView)
                return
            } else {
                ViewUtils.setVisibility(View.VISIBLE, itemView)
            }
        }

        if (ECStringUtils.isValid(viewModel.selectedAddressText)) {
            // Gives 12dp margins on both sides; at density 2.75 that is 33px each.
            val halfPadding = DimenUtils.roundToInt(DensityUtils4.dp2px(12))
            ViewHider.setMarginEnd(halfPadding, itemView)
            ViewHider.setMarginStart(halfPadding, itemView)
        }

        SubscribeHelper.subscribe(this, viewModel, AddressKeys.HIGHLIGHT_ADDRESS) {
            updateContentTint(it)
        }

        // A null isEnabled counts as enabled, so only primary items or items explicitly disabled
        // are invalid.
        val invalid = item.primary || item.isEnabled == false
        ViewHider.bindLabel(itemView.findViewById<TextView>(R.id.us_half_order_submit_address_module_name), item.shipToText, "ship to")
        if (item.showCta) {
            if (invalid) {
                // For invalid items the badge is shown only on the first such bind, while valid
                // items hide it on every bind.
                if (!debugMatchByView) {
                    debugMatchByView = true
                    ViewVisibility.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.us_cta_badge))
                }
            } else {
                // Hide Cta Badge
                ViewHider3.hide(itemView.findViewById<View>(R.id.us_cta_badge))
            }
            // Show Address
            ViewVisibility.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.us_half_order_submit_address_module_content))
            ViewHider3.hide(itemView.findViewById<View>(R.id.us_half_order_submit_no_address_content))

            val contentView = itemView.findViewById<TuxTextView>(R.id.us_half_order_submit_address_module_content)
            // Disabled items prefer plainText, fall back to starlingText's text, and are coloured
            // with R.attr.a2f.
            if (item.isEnabled == false) {
                val disabledText = if (StringUtils8.isValid(item.plainText)) item.plainText else {
                    item.starlingText?.text
                }
                ViewHider.bindAddressText(contentView, disabledText, true)
                contentView.setTextColorRes(R.attr.a2f)
            } else if (item.richInfos != null) {
                // Only the first rich info with showType 0 is used; if there is none, or its title
                // is null, the content keeps whatever text it already had.
                val richInfo = item.richInfos?.firstOrNull { it.showType == 0 }
                val ecRichText = richInfo?.title
                if (null != ecRichText) {
                    // Tinting is applied only for valid items, since the flag passed is !invalid.
                    val richText = RichTextBinder.tint(
                        contentView,
                        RichTextBinder2.build(contentView, ecRichText, "osp_half_delivery_content"),
                        !invalid,
                        R.attr.a2i
                    )
                    ViewHider.bindAddressText(contentView, richText, true)
                }
            }
        } else {
            ViewHider3.hide(itemView.findViewById<View>(R.id.us_half_order_submit_address_module_content))
            // Show No Address Content
            ViewVisibility.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.us_half_order_submit_no_address_content))
            // The badge is shown on this path only the first time, through a separate flag from
            // the one above.
            if (!debugMatcherView) {
                debugMatcherView = true
                ViewVisibility.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.us_cta_badge))
            }
            ViewHider.bindLabel(itemView.findViewById<TextView>(R.id.us_half_order_submit_no_address_content), item.starlingText?.text, "")
        }

        // Clicks are forwarded to the item with this cell as the argument; updateContentTint
        // replaces this listener.
        ViewUtils.bindClickListener({
            // 点击时，向外抛点击事件
            item.clicked(this)
        }, itemView)

        // eventBound makes the extra animation bind only once, even though this method runs on
        // every bind.
        if (!eventBound) {
            eventBound = true
            ViewBinder6.bindEvent(itemView, AnimationConfig6()) {
                item.extraAnimation()
            }
        }

        val richText = item.richText
        if (!debugScoreView && richText != null) {
            debugScoreView = true
            // LinkedHashMap keeps insertion order, and putAll overwrites repeated keys. If the
            // top-level daInfo has button_name "a" and an argument has "b", the map ends with "b".
            val map = LinkedHashMap<String, Any?>()
            val daInfoMap = JsonUtils3.toMap(richText.extraInfo?.daInfo)
            if (daInfoMap != null && daInfoMap.isNotEmpty()) {
                map.putAll(daInfoMap)
            }
            val attributes = richText.arguments
            attributes?.values?.forEach { attr ->
                val attrMap = JsonUtils3.toMap(attr?.extraInfo?.daInfo)
                if (attrMap != null && attrMap.isNotEmpty()) {
                    map.putAll(attrMap)
                }
            }
            // Set after the merges, so it overrides any is_clickable that came from daInfo.
            map["is_clickable"] = 1
            // The event binds only when button_name is a valid string. The flag is already set, so
            // a map without one is never rebuilt on later binds.
            if (StringUtils8.isValid(map["button_name"] as? String)) {
                ViewBinder6.bindEvent(itemView, AnimationEffectTypeA()) {
                    map
                }
            }
        }

        // Compact items use the highlight styling; other items tint the forward icon with
        // R.attr.a2d.
        if (item.isCompact == true) {
            updateContentTint(true)
        } else {
            AttrResolver.resolveColor(R.attr.a2d, itemView.context)?.let {
                itemView.findViewById<TuxIconView>(R.id.us_half_order_submit_address_forward).setTintColor(it)
            }
        }

        val invalidHint = itemView.findViewById<TextView>(R.id.us_half_order_submit_invalid_hint)
        val invalidText = item.richText

        // The hint is shown only when richText exists; clicking its rich text calls performClick
        // on the row, which reaches item.clicked.
        if (invalidText == null) {
            ViewHider3.hide(invalidHint)
        } else {
            ViewVisibility.setVisibility(View.VISIBLE, invalidHint)
            RichTextBinder2.bind(invalidHint, invalidText, "osp_half_invalid_hint") {
                itemView.performClick()
            }
        }
        // Reports the time from bindStartTime to now under the same module key.
        viewModel.moduleManager?.trackTime(
            System.currentTimeMillis() - bindStartTime,
            "shipping_address"
        )
    }

    private fun updateContentTint(compact: Boolean) {
        // An empty listener replaces the one from onBindItemView, so clicks stop reaching
        // item.clicked until the next bind.
        ViewUtils.bindClickListener({ }, itemView)

        val contentView = itemView.findViewById<AppCompatTextView>(R.id.us_half_order_submit_address_module_content)
        // Copies the current text so the colour span can cover all of it; on empty text the span
        // covers 0 to 0.
        val spannable = SpannableStringBuilder(contentView.text)
        val span = ForegroundColorSpan(DarkModeChecker.resolve(R.attr.a2i, contentView.context))
        try {
            // Any failure while setting the span is swallowed, and the copied text is still
            // assigned below.
            spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {}
        contentView.text = spannable

        // The compact case tints the forward icon and the label with R.attr.a2i. Otherwise the
        // forward layout is hidden and the icon falls back to R.attr.a2d.
        if (compact) {
            AttrResolver.resolveColor(R.attr.a2i, itemView.context)?.let {
                itemView.findViewById<TuxIconView>(R.id.us_half_order_submit_address_forward).setTintColor(it)
            }

            itemView.findViewById<TuxTextView>(R.id.us_half_order_submit_address_module_name)
                .setTextColorRes(R.attr.a2i)
        } else {
            ViewHider3.hide(itemView.findViewById<View>(R.id.us_half_order_submit_address_forward_layout))

            AttrResolver.resolveColor(R.attr.a2d, itemView.context)?.let {
                itemView.findViewById<TuxIconView>(R.id.us_half_order_submit_address_forward).setTintColor(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.b1w
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        // Inflates without attaching to the parent, leaving attachment to the list that hosts the
        // cell.
        return PreloadHelper.inflate(context, R.layout.b1w, parent, false)
    }
}
