/*
 * Shows one chosen media item as a thumbnail tile in a list. onItemViewCreated styles the inflated
 * layout once. The full onBindItemView loads and rounds the thumbnail and wires taps to
 * TakoPhotoChooseViewModel. The payload overload refreshes only the selection border or the click
 * handlers. A tap on clickView's view asks the view model to unselect the item's media, and the
 * listener on itemView asks it to preview that media; featureFlag, read once per cell, decides
 * between an 80 dp and a 64 dp thumbnail size.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.ActivityVMScope
import app.ui.ClipOutlineProvider
import app.ui.CornerRounding
import app.ui.CoverImageView
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.Disposable2
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FragmentVMScope
import app.ui.GradientDrawableBuilder
import app.ui.ListItem2
import app.ui.SelectedItem
import app.ui.SelectionPayload
import app.ui.ThumbnailDecoder
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import online.lihon.tiktok.R

class SelectedCell : PowerCell() {
    private val featureFlag = FeatureFlags.value
    private val containerView = lazy {
        itemView.findViewById<View>(R.id.hrg)
    }

    private val imageView = lazy {
        itemView.findViewById<CoverImageView>(R.id.goj)
    }
    
    private val selectionView = lazy {
        itemView.findViewById<View>(R.id.id2)
    }

    private val clickView = lazy {
        itemView.findViewById<View>(R.id.id2)
    }
    
    private val backgroundView = lazy {
        itemView.findViewById<View>(R.id.a1t)
    }
    
    /**
     * Non-null only when featureFlag is negative, which is the same test under which
     * onBindItemView dereferences it with !!, so the two conditions must change together. Because
     * featureFlag is read once per cell, they cannot disagree at runtime.
     */
    private val fixedSize = if (featureFlag < 0) lazy { 
        val size = DimenUtils.roundToInt(DpConverter.toPx(80))
        Size(size, size)
    } else null
    
    /**
     * Caches the 64 dp square used when the flag is zero or positive; the first bind fills it and
     * later binds on the same cell reuse it.
     */
    private var cachedSize: Size? = null
    
    // 按 VMScope 创建 TakoPhotoChooseViewModel 的懒加载
    private val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by run {
        // scope is set to DefaultVMScope just above, so the first branch supplies the lazy. An
        // unlisted scope would throw IllegalArgumentException while the cell is being constructed,
        // because run executes during property initialization.
        val scope: Any = DefaultVMScope
        val viewModelClass = TakoPhotoChooseViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val onViewModelCreated = { _: TakoPhotoChooseViewModel -> }
        if (scope == DefaultVMScope) {
            AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@SelectedCell },
                { this@SelectedCell },
                { this@SelectedCell },
                onViewModelCreated,
                { this@SelectedCell },
                null,
                { this@SelectedCell }
            )
        } else if (scope is CustomVMScope) {
            val ownerProducer = { this@SelectedCell }
            val customOwner = lazy { scope.resolveOwner(ownerProducer()) }
            AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                DefaultViewModelFactory(),
                { customOwner.value },
                { customOwner.value },
                { this@SelectedCell },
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
                { this@SelectedCell },
                { this@SelectedCell },
                { this@SelectedCell },
                onViewModelCreated,
                { this@SelectedCell },
                null,
                { this@SelectedCell }
            )
        } else {
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@SelectedCell },
                { this@SelectedCell },
                { this@SelectedCell },
                onViewModelCreated,
                null,
                null,
                { this@SelectedCell }
            )
        }
    }
    
    private var imageBinding: Disposable2? = null

    override fun onBindItemView(u: ListItem2) {
        // Throws ClassCastException if this cell is bound to anything other than a SelectedItem.
        u as SelectedItem
        super.onBindItemView(u)

        // 配置 ImageView
        imageView.value.scaleType = ImageView.ScaleType.CENTER_CROP

        // 缩略图加载
        imageBinding = ThumbnailDecoder.bind(imageView.value, u.mediaModel, if (featureFlag < 0) {
            // A negative flag gives the 80 dp square from fixedSize; otherwise the branch below
            // gives the 64 dp square from cachedSize. The final lambda resets scaleType to
            // CENTER_CROP whenever ThumbnailDecoder invokes it.
            fixedSize!!.value
        } else {
            val size = cachedSize ?: Size(DimenUtils.roundToInt(DpConverter.toPx(64)), DimenUtils.roundToInt(DpConverter.toPx(64)))
            cachedSize = size
            size
        }, { imageView.value.scaleType = ImageView.ScaleType.CENTER_CROP })

        // 圆角裁剪
        imageView.value.hierarchy.setRoundingParams(CornerRounding.ofRadius(DpConverter.toPx(8)))
        // Corners are rounded twice at the same 8 dp radius: once by the image hierarchy's
        // rounding params and once by an outline clip. The outline clip only takes effect because
        // clipToOutline is set on the next line.
        imageView.value.outlineProvider = ClipOutlineProvider(DpConverter.toPx(8))
        imageView.value.clipToOutline = true

        // 点击事件
        ViewUtils.setOnClickListener(View.OnClickListener { takoPhotoChooseViewModel.unselect(u.mediaModel) }, clickView.value)
        // Both listeners capture u, so they are set again on every bind; otherwise a recycled cell
        // would act on the previous item's media.
        ViewUtils.setOnClickListener(View.OnClickListener { takoPhotoChooseViewModel.preview(u.mediaModel) }, itemView)
        
        // 初始化配置选择背景
        updateSelectionBackground(u)
    }
    
    /**
     * Selected items get a 2 dp stroke in R.attr.or and others a 0.5 dp stroke in R.attr.a0p; the
     * fill and the 5 dp radius are shared. It is called from both binds, so a selection change
     * redraws the border without reloading the thumbnail.
     */
    private fun updateSelectionBackground(item: SelectedItem) {
        // 更新选中背景
        selectionView.value.background = if (item.isSelected) {
            // 选中：较粗描边
            GradientDrawableBuilder().apply {
                colorAttr = R.attr.v1
                strokeWidth = DimenUtils.roundToInt(DpConverter.toPx(2))
                strokeColorAttr = R.attr.or
                cornerRadius = DpConverter.toPx(5)
            }.build(containerView.value.context)
        } else {
            // 未选中：细描边
            GradientDrawableBuilder().apply {
                colorAttr = R.attr.v1
                strokeWidth = DimenUtils.roundToInt(DpConverter.toPx(0.5))
                strokeColorAttr = R.attr.a0p
                cornerRadius = DpConverter.toPx(5)
            }.build(containerView.value.context)
        }
    }

    /**
     * Only SelectionPayload entries are handled and other payloads are skipped, so an empty list
     * changes nothing. The thumbnail and rounding from the full bind stay in place.
     */
    override fun onBindItemView(u: ListItem2, list: MutableList<Any>) {
        u as SelectedItem
        list.forEach { payload ->
            when (payload) {
                is SelectionPayload -> {
                    // 处理选择状态更新
                    if (payload.isSelectedChanged) {
                        updateSelectionBackground(u)
                    }
                    // The new listeners capture the current u, replacing ones that still hold an
                    // earlier SelectedItem.
                    if (payload.isBackgroundChanged) {
                        // 重新绑定点击事件
                        ViewUtils.setOnClickListener(View.OnClickListener { takoPhotoChooseViewModel.unselect(u.mediaModel) }, clickView.value)
                        ViewUtils.setOnClickListener(View.OnClickListener { takoPhotoChooseViewModel.preview(u.mediaModel) }, itemView)
                    }
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.context), R.layout.fyh, parent, false)
    }

  
    /**
     * Runs once per inflated view rather than on each bind, so it holds styling that does not
     * depend on the item. That is a 20 by 20 dp badge rounded at 6 dp only on its top-right and
     * bottom-left corners, plus an 8 dp outline clip on the container.
     */
    override fun onItemViewCreated() {
        // 设置背景样式
        val backgroundTarget = backgroundView.value
        backgroundTarget.background = GradientDrawableBuilder().apply {
            width = DimenUtils.roundToInt(DpConverter.toPx(20))
            height = DimenUtils.roundToInt(DpConverter.toPx(20))
            colorAttr = R.attr.zy
            topRightRadius = DpConverter.toPx(6)
            bottomLeftRadius = DpConverter.toPx(6)
        }.build(backgroundTarget.context)
        
        // 圆角裁剪
        containerView.value.outlineProvider = ClipOutlineProvider(DpConverter.toPx(8))
        containerView.value.clipToOutline = true
    }
}
