/*
 * Draws one action tile (camera, photo or add photos) in a three-column grid and forwards a tap on
 * it to TakoPhotoChooseViewModel.onActionClicked with the item's actionType. onItemViewCreated
 * looks up the icon and title views once. onBindItemView then sizes the tile from the screen
 * width, picks a rounded background from cornerType, and fills in the icon and title for the
 * action type. The tile size comes from computeItemSize, which uses fixedSize when featureFlag is
 * negative and otherwise computes the same square once and caches it in cachedSize.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.gallery

import android.util.Size
import android.view.View
import android.view.ViewGroup
import app.ui.ActionItem
import app.ui.ActionType
import app.ui.ActivityVMScope
import app.ui.CornerType
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FragmentVMScope
import app.ui.GradientDrawableBuilder
import app.ui.IconParams
import app.ui.LayoutFlags
import app.ui.ListItem2
import app.ui.ScreenUtils
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class ActionCell : PowerCell() {
    private val featureFlag = FeatureFlags.value
    /**
     * Stays null until onItemViewCreated assigns it. The bind uses safe calls, so a failed lookup
     * skips the icon or text rather than crashing.
     */
    var iconView: TuxIconView? = null
    var titleView: TuxTextView? = null
    /**
     * spanCount, itemSpacing and edgePadding feed the width formula in computeItemSize: three
     * columns, two 4 dp gaps between them and 8 dp on each outer side.
     */
    private val spanCount = 3
    private val itemSpacing = DimenUtils.roundToInt(DpConverter.toPx(4))
    private val edgePadding = DimenUtils.roundToInt(DpConverter.toPx(8))
    private var cachedSize: Size? = null

    // 按 VMScope 创建 TakoPhotoChooseViewModel 的懒加载
    private val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by run {
        // scope is fixed to DefaultVMScope, so the first AssemVMLazy branch is used. A scope
        // outside the four listed would throw IllegalArgumentException during construction, since
        // run executes while the property is initialized.
        val scope: Any = DefaultVMScope
        val viewModelClass = TakoPhotoChooseViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val onViewModelCreated = { _: TakoPhotoChooseViewModel -> }
        if (scope == DefaultVMScope) {
            AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@ActionCell },
                { this@ActionCell },
                { this@ActionCell },
                onViewModelCreated,
                { this@ActionCell },
                null,
                { this@ActionCell }
            )
        } else if (scope is CustomVMScope) {
            val ownerProducer = { this@ActionCell }
            val customOwner = lazy { scope.resolveOwner(ownerProducer()) }
            AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                DefaultViewModelFactory(),
                { customOwner.value },
                { customOwner.value },
                { this@ActionCell },
                onViewModelCreated,
                { customOwner.value },
                { customOwner.value },
                { customOwner.value }
            )
        } else if (scope == ActivityVMScope) {
            AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@ActionCell },
                { this@ActionCell },
                { this@ActionCell },
                onViewModelCreated,
                { this@ActionCell },
                null,
                { this@ActionCell }
            )
        } else {
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@ActionCell },
                { this@ActionCell },
                { this@ActionCell },
                onViewModelCreated,
                null,
                null,
                { this@ActionCell }
            )
        }
    }

    /**
     * Built only when featureFlag is negative, matching the one branch of computeItemSize that
     * dereferences it with !!. The lazy reads itemView.context, so it must not be touched before
     * the item view exists; it is reached only through onBindItemView.
     */
    private val fixedSize = if (featureFlag < 0) lazy {
        val side = (ScreenUtils.getScreenWidth(itemView.context) - (spanCount - 1) * itemSpacing - edgePadding * 2) / spanCount
        Size(side, side)
    } else null

    override fun onBindItemView(u: ListItem2) {
        u as ActionItem
        super.onBindItemView(u)
        
        val layoutParams = itemView.layoutParams
        // Height is always the computed square side; the width depends on the layout flags below.
        layoutParams.height = computeItemSize().height
        val newLayoutEnabled = LayoutFlags.isNewLayoutEnabled()
        val gridLayoutEnabled = LayoutFlags.isGridLayoutEnabled()
        // Either layout flag forces the square width. With both flags off, useFixedWidth chooses
        // between the square width and MATCH_PARENT.
        if (newLayoutEnabled) {
            layoutParams.width = computeItemSize().width
        } else if (gridLayoutEnabled) {
            layoutParams.width = computeItemSize().width
        } else {
            if (u.useFixedWidth) {
                layoutParams.width = computeItemSize().width
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        ViewUtils.setLayoutParams(itemView, layoutParams)
        
        // For TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT or BOTTOM_LEFT, that one corner grows to 10 dp and
        // the other three stay at 4 dp. For example, TOP_RIGHT gives 4, 10, 4, 4 going clockwise
        // from the top left. NONE gives a uniform 4 dp radius.
        if (u.cornerType != CornerType.NONE) {
            val defaultRadius = DpConverter.toPx(4)
            val topLeftRadius = if (u.cornerType == CornerType.TOP_LEFT) DpConverter.toPx(10F) else defaultRadius
            val topRightRadius = if (u.cornerType == CornerType.TOP_RIGHT) DpConverter.toPx(10F) else defaultRadius
            val bottomRightRadius = if (u.cornerType == CornerType.BOTTOM_RIGHT) DpConverter.toPx(10F) else defaultRadius
            val bottomLeftRadius = if (u.cornerType == CornerType.BOTTOM_LEFT) DpConverter.toPx(10F) else defaultRadius
            // 配置圆角背景
            itemView.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0q
                this.topLeftRadius = topLeftRadius
                this.topRightRadius = topRightRadius
                this.bottomRightRadius = bottomRightRadius
                this.bottomLeftRadius = bottomLeftRadius
            }.build(itemView.context)
        } else {
            itemView.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0q
                cornerRadius = DpConverter.toPx(4)
            }.build(itemView.context)
        }
        
        // PHOTO and ADD_PHOTOS share the image-stack icon and differ only in their title string.
        // All three cases use a 28 dp icon tinted with the same attribute.
        when (u.actionType) {
            ActionType.CAMERA -> {
                iconView?.setTuxIcon(IconParams().apply {
                    width = DimenUtils.roundToInt(DpConverter.toPx(28))
                    height = DimenUtils.roundToInt(DpConverter.toPx(28))
                    iconRes = R.raw.icon_camera_fill
                    tintColorAttr = R.attr.a2a
                })
                titleView?.text = itemView.context.getString(2131822656)
            }
            ActionType.PHOTO -> {
                iconView?.setTuxIcon(IconParams().apply {
                    width = DimenUtils.roundToInt(DpConverter.toPx(28))
                    height = DimenUtils.roundToInt(DpConverter.toPx(28))
                    iconRes = R.raw.icon_image_stack_fill
                    tintColorAttr = R.attr.a2a
                })
                titleView?.text = itemView.context.getString(2131851352)
            }
            ActionType.ADD_PHOTOS -> {
                iconView?.setTuxIcon(IconParams().apply {
                    width = DimenUtils.roundToInt(DpConverter.toPx(28))
                    height = DimenUtils.roundToInt(DpConverter.toPx(28))
                    iconRes = R.raw.icon_image_stack_fill
                    tintColorAttr = R.attr.a2a
                })
                titleView?.text = itemView.context.getString(2131822652)
            }
        }
        
        // The listener captures u, so it is reset on every bind and always reports the current
        // item's actionType.
        ViewUtils.setOnClickListener(View.OnClickListener { takoPhotoChooseViewModel.onActionClicked(u.actionType) }, itemView)
    }

    /**
     * Side = (screen width − (spanCount − 1) × itemSpacing − 2 × edgePadding) / spanCount, using
     * integer division. For example, a 1082 px screen with itemSpacing 8 px and edgePadding 16 px
     * gives (1082 − 16 − 32) / 3 = 1034 / 3 = 344 px, dropping a remainder of 2. The result is
     * stored in cachedSize, so later calls, including the repeated call within one bind, return it
     * without reading the screen width again.
     */
    private fun computeItemSize(): Size {
        if (featureFlag < 0) {
            return fixedSize!!.value
        }
        
        val cached = cachedSize
        if (cached != null) { return cached }
        
        val totalWidth = ScreenUtils.getScreenWidth(itemView.context)
        val spacingTotal = (spanCount - 1) * itemSpacing
        val paddingTotal = edgePadding * 2
        val availableWidth = totalWidth - spacingTotal - paddingTotal
        val itemSize = availableWidth / spanCount
        val size = Size(itemSize, itemSize)
        cachedSize = size
        return size
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.context), R.layout.fyi, parent, false)
    }

    /**
     * Runs once per inflated view, so the findViewById lookups are not repeated on each bind.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        
        iconView = itemView.findViewById(R.id.a59)
        titleView = itemView.findViewById(R.id.a6u)
    }
}
