/*
 * Renders one square action tile in a PowerList menu. It sizes the tile, paints a rounded, stroked
 * background, shows an icon and title chosen by the item's action type, and forwards taps to
 * TakoMenuWindowViewModel. onCreateItemView inflates the layout, onItemViewCreated then caches the
 * icon and title views, and onBindItemView fills them for each item, so binding relies on views
 * found earlier. A tap passes the item, the fragment-scoped TakoFragmentViewModel and the common
 * params looked up at tap time.
 */
package com.ss.android.ugc.aweme.tako.menuwindow

import ability.FragmentScopes
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import common.AbilityLocator
import common.ActionType
import common.BackgroundBuilder
import common.CellItem
import common.CornerPosition
import common.DefaultScope
import common.DensityUtils
import common.FeatureFlags
import common.FragmentScope
import common.IconDrawableBuilder
import common.assemViewModel
import common.getDP
import common.toPx
import online.lihon.tiktok.R

class SquareActionCell : PowerCell<CellItem>() {

    private val radius8Dp = getDP(4).toPx()
    private val radius8 = getDP(8).toPx()
    private val flag = FeatureFlags.squareCellFlag
    /**
     * Built only when flag is negative; flag is a val read once, so iconSize reaches the !! only
     * in the case where this is non-null.
     */
    private val lazyIconSize: Lazy<Size>? = if (flag >= 0) null else lazy {
        with(getDP(96).toPx()) {
            Size(this, this)
        }
    }
    private var cachedSize: Size? = null

    // A negative flag switches to the lazily computed size; otherwise a cached 96dp square is used.
    val iconSize: Size
        get() = if (flag < 0) {
            lazyIconSize!!.value
        } else {
            // The first read converts 96dp to pixels and stores the Size, so later binds on this
            // cell reuse the same object instead of recomputing it.
            cachedSize ?: with(DensityUtils.dpToPx(96f)) {
                Size(this, this)
            }.also {
                cachedSize = it
            }
        }

    val takoMenuWindowViewModel by assemViewModel<TakoMenuWindowViewModel>(DefaultScope)

    /**
     * Recomputed on every read; a missing ability host, a missing ITakoContextAbility or null
     * params each give an empty map rather than an exception.
     */
    val commonParams: Map<String, String>
        get() {
            val scope = FragmentScopes.abilityHostOf(this) ?: return emptyMap()
            return AbilityLocator.locate(
                scope,
                ITakoContextAbility::class.java,
                null
            )?.getCommonParams() ?: emptyMap()
        }

    private val fragmentVM by assemViewModel<TakoFragmentViewModel>(FragmentScope)

    override fun onBindItemView(item: CellItem) {
        super.onBindItemView(item)

        // The !! holds because onCreateItemView inflates with a parent and attachToRoot false,
        // which gives the root view layout params generated by that parent.
        itemView.layoutParams = itemView.layoutParams!!.apply {
            height = iconSize.height
            width = iconSize.width
        }

        // When a corner position is set, the four corner radii are assigned one by one; otherwise
        // a single radius covers every corner. Both paths share the same color attribute and
        // stroke.
        val cornerRadius = if (item.cornerPosition != CornerPosition.NONE) {
            val defaultRadius = getDP(8)
            val topLeft = if (item.cornerPosition == CornerPosition.TOP_LEFT) defaultRadius else getDP(8)
            val topRight = if (item.cornerPosition == CornerPosition.TOP_RIGHT) defaultRadius else getDP(8)
            val bottomRight = if (item.cornerPosition == CornerPosition.BOTTOM_RIGHT) defaultRadius else getDP(8)
            val bottomLeft = if (item.cornerPosition == CornerPosition.BOTTOM_LEFT) defaultRadius else getDP(8)

            BackgroundBuilder().apply {
                colorAttr = R.attr.a0q
                topLeftRadius = topLeft
                topRightRadius = topRight
                bottomRightRadius = bottomRight
                bottomLeftRadius = bottomLeft

                strokeWidth = getDP(0.5f).toPx()
                strokeColor = ColorProtector.parseColor("#0D000000")
            }
        } else {
            BackgroundBuilder().apply {
                colorAttr = R.attr.a0q
                radius = getDP(8)
                strokeWidth = getDP(0.5f).toPx()
                strokeColor = ColorProtector.parseColor("#0D000000")
            }
        }
        itemView.background = cornerRadius.build(itemView.context)

        // An action type not listed here leaves the icon and title unchanged, which on a recycled
        // cell means the previous item's.
        when (item.actionType) {
            ActionType.CAMERA -> {
                iconView?.setTuxIcon(
                    IconDrawableBuilder().apply {
                        width = getDP(24).toPx()
                        height = getDP(24).toPx()
                        icon = R.raw.icon_camera_fill
                        tint = R.attr.a2a
                    }
                )
                titleView?.text = itemView.context.getString(2131822656)
            }
            ActionType.ADD_PHOTOS -> {
                iconView?.setTuxIcon(
                    IconDrawableBuilder().apply {
                        width = getDP(24).toPx()
                        height = getDP(24).toPx()
                        icon = R.raw.icon_image_alt_1_fill
                        tint = R.attr.a2a
                    }
                )
                titleView?.text = itemView.context.getString(2131822652)
            }
            ActionType.PHOTO -> {
                iconView?.setTuxIcon(
                    IconDrawableBuilder().apply {
                        width = getDP(24).toPx()
                        height = getDP(24).toPx()
                        icon = R.raw.icon_image_alt_1_fill
                        tint = R.attr.a2a
                    }
                )
                titleView?.text = itemView.context.getString(2131851352)
            }
        }
        // The listener is replaced on every bind so it captures the current item, and commonParams
        // is read when the tap happens, not at bind time.
        itemView.setOnClickListener {
            takoMenuWindowViewModel.onActionClick(item, fragmentVM, commonParams)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.fym, parent, false)
    }

    private var iconView: TuxIconView? = null
    private var titleView: TuxTextView? = null

    /**
     * Runs after onCreateItemView. If an id is absent the view stays null, and the safe calls in
     * onBindItemView then skip it.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        iconView = itemView.findViewById(R.id.a59)
        titleView = itemView.findViewById(R.id.a6u)
    }
}
