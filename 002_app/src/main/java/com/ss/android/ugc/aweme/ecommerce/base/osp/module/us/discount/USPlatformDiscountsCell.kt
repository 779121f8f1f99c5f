/*
 * Renders one AggregationOrderItem's platform-discount module on the order-submit screen: a title,
 * a row of deal labels (or a fallback text), and an optional bonus-redeem row with a switch and a
 * timed tooltip. onCreateItemView inflates and tags the row view. onBindItemView then applies
 * visibility and styling, fills the labels through bindLabel, and fills the redeem row through
 * bindRedeemBonusLayout and buildHasBonus when bonusInfo is present. The switch state and the
 * built popup are written into the shared OrderSubmitAssemViewModel, so code holding that view
 * model can read them.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount

import app.ui.ActivityScope
import app.ui.AggregationOrderItem
import app.ui.AssemEventBinder
import app.ui.BannerInfo
import app.ui.ColorFontResolver
import app.ui.DefaultScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DimensionUtils
import app.ui.DiscountLabelView
import app.ui.EventTracker
import app.ui.FragmentScope
import app.ui.GradientDrawableBuilder
import app.ui.IconSpec
import app.ui.JsonUtils
import app.ui.OrderSubmitStateProps
import app.ui.OwnerScope
import app.ui.PopupBuilder
import app.ui.PopupDialog
import app.ui.PopupDismissListener
import app.ui.PopupPosition
import app.ui.PreloadHelper
import app.ui.RedeemSwitchClickListener
import app.ui.RichTextBinder
import app.ui.ScreenUtils
import app.ui.ShowEventConfig
import app.ui.SwitchView
import app.ui.ViewEnabler
import app.ui.ViewHider
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import java.util.HashMap
import java.util.LinkedList

import online.lihon.tiktok.R

class USPlatformDiscountsCell : ECPowerCell<AggregationOrderItem>() {
    // The view model is resolved for the default scope; the other branches serve the remaining scopes.
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { }
        when {
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@USPlatformDiscountsCell },
                { this@USPlatformDiscountsCell },
                { this@USPlatformDiscountsCell },
                argumentsAcceptor,
                { this@USPlatformDiscountsCell },
                null,
                { this@USPlatformDiscountsCell },
            )
            // The owner is resolved lazily, only once, and the same instance is handed to every
            // owner-related provider of this branch.
            scope is OwnerScope -> {
                val hostProvider = { this@USPlatformDiscountsCell }
                val ownerLazy = lazy { scope.resolveOwner(hostProvider) }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { this@USPlatformDiscountsCell },
                    argumentsAcceptor,
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { ownerLazy.value },
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@USPlatformDiscountsCell },
                { this@USPlatformDiscountsCell },
                { this@USPlatformDiscountsCell },
                argumentsAcceptor,
                { this@USPlatformDiscountsCell },
                null,
                { this@USPlatformDiscountsCell },
            )
            scope == FragmentScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@USPlatformDiscountsCell },
                { this@USPlatformDiscountsCell },
                { this@USPlatformDiscountsCell },
                argumentsAcceptor,
                null,
                null,
                { this@USPlatformDiscountsCell },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }
    /**
     * Holds the popup most recently built in buildHasBonus. A bind whose popupTip is null leaves
     * the previous value in place.
     */
    var tooltipPopup: PopupDialog? = null

    /**
     * getOrCreateLabelView takes views from the front of this list and creates a new
     * DiscountLabelView when the list is empty.
     */
    val labelViews = LinkedList<DiscountLabelView>()
    override fun onBindItemView(item: AggregationOrderItem) {
        // Visibility is only touched when hideModulesEnabled is on. INVISIBLE keeps the row's
        // space, unlike GONE. A null isHidden counts as shown. Setting VISIBLE explicitly lets a
        // view hidden on an earlier bind appear again.
        if (viewModel.hideModulesEnabled) {
            if (item.bannerInfo.isHidden == true) {
                itemView.visibility = View.INVISIBLE
                return
            } else {
                itemView.visibility = View.VISIBLE
            }
        }

        // Re-enables the whole item view on every bind that gets past the hidden check.
        ViewEnabler.setEnabled(itemView, true)
        val entity = item.bannerInfo
        // An empty listener still marks the layout clickable, so taps on it are consumed here.
        itemView.findViewById<View>(R.id.us_order_submit_discount_layout).setOnClickListener { }
        RichTextBinder.bindText(
            itemView.findViewById<TextView>(R.id.us_platform_discount_module_name),
            entity.moduleName,
            true
        )
        // Styled banners get a 12dp top inset and a different colour and font on the title, 6dp
        // vertical padding on the labels block, and 12dp start, 6dp end and 10dp bottom padding on
        // the outer layout. They also get an 8×16dp tinted chevron. The non-styled path does not
        // reset these values.
        if (entity.isStyled) {
            itemView.findViewById<TuxTextView>(R.id.us_platform_discount_module_name).apply {
                setPadding(0, DimensionUtils.roundToPx(DimenUtils.dp(12)), 0, 0)
                setTextColorRes(R.attr.a2d)
                setTuxFont(71)
            }
            itemView.findViewById<View>(R.id.us_platform_discount_labels_constraint_layout)
                .setPadding(
                    0,
                    DimensionUtils.roundToPx(DimenUtils.dp(6)),
                    0,
                    DimensionUtils.roundToPx(DimenUtils.dp(6))
                )
            itemView.findViewById<View>(R.id.us_order_submit_discount_layout)
                .setPadding(
                    DimensionUtils.roundToPx(DimenUtils.dp(12)),
                    0,
                    DimensionUtils.roundToPx(DimenUtils.dp(6)),
                    DimensionUtils.roundToPx(DimenUtils.dp(10))
                )
            val iconView = itemView.findViewById<TuxIconView>(R.id.us_platform_discount_icon)
            val iconSpec = IconSpec()
            iconSpec.iconRes = R.raw.icon_chevron_right_slim_thin_ltr
            iconSpec.width = DimensionUtils.roundToPx(DimenUtils.dp(8))
            iconSpec.height = DimensionUtils.roundToPx(DimenUtils.dp(16))
            iconSpec.tintColorAttr = R.attr.a2d
            iconView.setTuxIcon(iconSpec)
        }

        // This is the same condition as the styling block above, so only styled items reach the
        // base-class bind, and they reach it after their styling is applied.
        if (item.bannerInfo.isStyled) {
            super.onBindItemView(item)
        }

        itemView.bindLabel(item.bannerInfo)

        // The redeem row is filled before its visibility is decided. The row is shown exactly when
        // bonusInfo is non-null.
        item.bannerInfo.bonusInfo?.let { itemView.bindRedeemBonusLayout(it) }

        itemView.findViewById<View>(R.id.us_order_submit_redeem_bonus_layout).visibility =
            if (item.bannerInfo.bonusInfo == null) View.GONE else View.VISIBLE
        // Subscribes this cell to the redeem property of the view model's state with an empty
        // handler.
        AssemEventBinder.selectSubscribe(this, viewModel, OrderSubmitStateProps.redeemProp, null) { }
    }

    /**
     * Rebuilds the labels row: existing children are detached, then one view is added per deal
     * label. A null label list falls back to the empty text instead.
     */
    private fun View.bindLabel(entity: BannerInfo) {
        fun getOrCreateLabelView(): DiscountLabelView {
            return labelViews.removeFirstOrNull() ?: DiscountLabelView(this.context)
        }

        labelViews.clear()

        // Detaches every current child so labels from a previous bind do not pile up next to the
        // new ones.
        if (this.findViewById<ViewGroup>(R.id.us_platform_discount_labels_layout).childCount != 0) {
            this.findViewById<ViewGroup>(R.id.us_platform_discount_labels_layout).let {
                val list = labelViews
                while (it.childCount > 0) {
                    // removeViewAt yields Unit, so no removed view is put back into the pool here
                    val removed: Any = it.removeViewAt(0)
                    if (removed is DiscountLabelView) {
                        list.add(removed)
                    }
                }
            }
        }
        // When dealLabels is null, the run block hides the labels layout and shows emptyText. A
        // non-null but empty list runs neither branch, because forEachIndexed returns Unit. In
        // that case the children are removed but the layout and text visibility stay as they were.
        entity.dealLabels?.forEachIndexed { _, label ->
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    // Each label gets an 8dp gap after it and below it, so labels wrapping onto
                    // several lines stay spaced.
                    marginEnd = ScreenUtils.dp(8)
                    bottomMargin = ScreenUtils.dp(8)
                }
            val labelView = getOrCreateLabelView()

            labelView.usLabelContentFromXml.apply {
                tuxTextView.text = label.labelText
            }
            // A labelType of 1 gets a rounded 4dp background and 4dp padding on every side. Every
            // other type, including null, gets no start padding and 4dp on the other sides, and
            // its background is left unchanged.
            if (label.labelType?.toInt() == 1) {
                labelView.background = GradientDrawableBuilder().apply {
                    cornerRadius = DimenUtils.dp(4)
                    colorAttr = R.attr.gp
                }.build(this.context)
                ViewUtils.updatePadding(
                    labelView,
                    ScreenUtils.dp(4),
                    ScreenUtils.dp(4),
                    ScreenUtils.dp(4),
                    ScreenUtils.dp(4)
                )
            } else {
                labelView.setPadding(0, ScreenUtils.dp(4), ScreenUtils.dp(4), ScreenUtils.dp(4))
            }

            // Runs once per label: the fallback text is hidden and the labels layout is shown, so
            // any non-empty list ends with the labels visible.
            ViewHider.hide(this.findViewById<View>(R.id.us_platform_discount_labels_text))
            this.findViewById<ViewGroup>(R.id.us_platform_discount_labels_layout)
                .addView(labelView, layoutParams)
            this.findViewById<ViewGroup>(R.id.us_platform_discount_labels_layout).visibility = View.VISIBLE
        } ?: run {
            ViewHider.hide(this.findViewById<View>(R.id.us_platform_discount_labels_layout))
            RichTextBinder.bindText(
                this.findViewById<TextView>(R.id.us_platform_discount_labels_text),
                entity.emptyText,
                true
            )
        }
    }

    /**
     * Parses the bound item's bonusTrackExtra JSON into a map for the tracking listeners. It is
     * null when there is no bound item, banner or extra. The method then wires a show event, the
     * title and an icon click before building the rest of the row.
     */
    private fun View.bindRedeemBonusLayout(entity: BonusInfo) {
        val itemBonusExtra: HashMap<String, Any>? =
            getItem()?.bannerInfo?.bonusTrackExtra?.let { JsonUtils.toHashMap(it) }

        EventTracker.bindShowEvent(
            this.findViewById<View>(R.id.us_order_submit_redeem_bonus_layout),
            ShowEventConfig(),
            { },
            { }
        )

        RichTextBinder.bindText(
            this.findViewById<TextView>(R.id.us_order_submit_redeem_bonus_title),
            entity.redeemTitle,
            true
        )

        // The empty listener makes the info icon clickable without any action of its own.
        this.findViewById<View>(R.id.us_order_submit_redeem_bonus_icon).setOnClickListener { }

        this.buildHasBonus(entity, itemBonusExtra)
    }

    /**
     * Chooses between two layouts. When redeemCanBeUsed is exactly true, the row shows the earn
     * text, the amount and the switch. A false or null value shows only the no-bonus text and
     * hides the amount, the switch and the has-bonus text.
     */
    private fun View.buildHasBonus(
        entity: BonusInfo,
        itemBonusExtra: HashMap<String, Any>?,
    ) {
        if (entity.redeemCanBeUsed == true) {
            (findViewById<TextView>(
                R.id.us_order_submit_redeem_bonus_explain_text_has_bonus
            ))?.also {
                RichTextBinder.bindText(it, entity.earnBonusText, true)
            }

            findViewById<TuxTextView>(
                R.id.us_order_submit_redeem_bonus_amount
            ).apply {
                // Colour and font come from ColorFontResolver using the amount's own style fields,
                // so a null redeemAmount leaves the text null and passes nulls to the resolver.
                this.text = entity.redeemAmount?.text
                setTextColorRes(
                    ColorFontResolver.resolveColor(
                        entity.redeemAmount?.textColor,
                        null
                    )
                )
                setTuxFont(
                    ColorFontResolver.resolveFont(
                        entity.redeemAmount?.textFont,
                        null
                    )
                )
            }

            val switchView = findViewById<SwitchView>(R.id.us_order_submit_redeem_bonus_switch)
            // The switch is checked only for a useBonusRedeem of exactly true. The view model then
            // copies the switch's resulting state, so both agree right after binding.
            switchView.setChecked(entity.useBonusRedeem == true)
            viewModel.bonusRedeemChecked = switchView.isChecked
            // The tooltip is anchored below the switch with no arrow. It is shifted 20dp
            // horizontally, lets touches pass through, is not fitted to the screen, and dismisses
            // itself. The popup is built here but not shown here: it is stored in tooltipPopup and
            // in the view model's bonusTipPopup.
            if (entity.popupTip != null) {
                val popupBuilder = PopupBuilder(switchView.context)
                popupBuilder.text = entity.popupTip?.content.orEmpty()
                popupBuilder.config.apply {
                    anchor = switchView
                    autoDismiss = true
                    position = PopupPosition.BOTTOM
                    arrow = false
                }
                popupBuilder.setOutsideTouchable(null, true)
                val offset = DimensionUtils.roundToPx(DimenUtils.dp(20))
                popupBuilder.config.apply {
                    offsetX = offset
                    allowClickThrough = true
                    fitToScreen = false
                }
                popupBuilder.prepare()
                // The 5000 ms display duration is set after prepare() and before build().
                popupBuilder.config.duration = 5000L
                val popup = popupBuilder.build()
                tooltipPopup = popup
                // The dismiss listener receives the switch, this cell, the bonus entity and the
                // parsed tracking extras.
                popup.setDismissListener(
                    PopupDismissListener(switchView, this@USPlatformDiscountsCell, entity, itemBonusExtra)
                )
                viewModel.bonusTipPopup = tooltipPopup
            }
            // Switch taps go to RedeemSwitchClickListener with the same entity and extras, and
            // that listener handles what happens on a toggle.
            switchView.setOnClickListener(
                RedeemSwitchClickListener(switchView, this@USPlatformDiscountsCell, entity, itemBonusExtra)
            )
        } else {
            (findViewById<TextView>(
                R.id.us_order_submit_redeem_bonus_explain_text_no_bonus
            ))?.also {
                // Only this branch makes the no-bonus text visible. The has-bonus branch never
                // hides it.
                it.visibility = View.VISIBLE
                RichTextBinder.bindText(it, entity.earnBonusText, true)
            }
            ViewHider.hide(findViewById<View>(R.id.us_order_submit_redeem_bonus_explain_text_has_bonus))
            ViewHider.hide(findViewById<View>(R.id.us_order_submit_redeem_bonus_amount))
            ViewHider.hide(findViewById<View>(R.id.us_order_submit_redeem_bonus_switch))
        }
    }

    /**
     * Adds nothing beyond the base class's creation step.
     */
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Inflates the row layout without attaching it to the parent, so the list attaches it later.
     * The view is tagged with a fixed string.
     */
    override fun onCreateItemView(parent: ViewGroup): View =
        PreloadHelper.inflateItem(
            parent.context,
            R.layout.b3q,
            parent,
            false
        )
            .also { it.tag = "us_platform_discount_item_view" }
}
