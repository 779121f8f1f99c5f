/*
 * Binds one square photo thumbnail in a selectable gallery grid: it inflates the cell layout,
 * sizes and rounds the thumbnail, loads the image, and shows the item's selection number and check
 * mark. A full bind through onBindItemView sets every visual from the item, while the payload bind
 * redraws only what a SquarePhotoPayload marks as changed, and animates the check mark. Taps on
 * the touch area or on the whole cell go to the shared TakoPhotoChooseViewModel, which adds or
 * removes the media; the cell never writes the selection index itself. Thumbnail size is computed
 * once per cell, either through a lazy value or through cachedSize, depending on the experiment
 * value.
 */
package com.ss.android.ugc.aweme.tako.menuwindow

import ability.AbilityOwners
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.views.RoundingCornerLayout
import common.AbilityLookup
import common.CornerPosition
import common.CornerRadii
import common.CornerRoundingParams
import common.CustomVMScope
import common.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import common.DimenHelpers
import common.DraweeImageView
import common.ExperimentSwitch
import common.GlobalVMScope
import common.ImageBindHandle
import common.LayoutParamsHelper
import common.ParentVMScope
import common.PixelHelpers
import common.PixelRounding
import common.RoundedOutlineProvider
import common.ShapeDrawableBuilder
import common.SquarePhotoItem
import common.SquarePhotoPayload
import common.ThumbnailLoader
import common.ViewHelpers
import online.lihon.tiktok.R

class SquarePhotoCell : PowerCell<SquarePhotoItem>() {

    /**
     * Memo for getThumbnailSize on the non-negative flag path; it stays null until the first call.
     */
    var cachedSize: Size? = null

    /**
     * Handle returned by ThumbnailLoader.bind; each full bind replaces the previous handle.
     */
    var bindRequest: ImageBindHandle? = null

    // A negative value switches the thumbnail size to the lazily computed default.
    val featureFlag = ExperimentSwitch.VALUE

    init {
        // Return values are not used.
        DimenHelpers.dp(4)
        DimenHelpers.dp(8)
    }

    /**
     * These child views are looked up on first access and then reused, so they must not be read
     * before the item view has been created.
     */
    val imageView by lazy {
        itemView.findViewById<DraweeImageView>(R.id.iv_thumbnail)
    }
    val photoContainer by lazy {
        itemView.findViewById<RoundingCornerLayout>(R.id.photo_container)
    }
    val photoContainerSecondary by lazy {
        itemView.findViewById<RoundingCornerLayout>(R.id.photo_container_secondary)
    }
    val indexText by lazy {
        itemView.findViewById<TextView>(R.id.tv_index)
    }
    val touchArea by lazy {
        itemView.findViewById<View>(R.id.v_touch_area)
    }
    val checkView by lazy {
        itemView.findViewById<View>(R.id.check_icon)
    }
    /**
     * Non-null only when featureFlag is negative, which is exactly when getThumbnailSize
     * dereferences it with !!; both paths produce the same 96 dp square.
     */
    val defaultThumbnailSize: Lazy<Size>? = if (featureFlag < 0) lazy {
        val px = PixelHelpers.dpToPx(96.0f)
        Size(px, px)
    } else {
        null
    }

    /**
     * The scope is fixed to DefaultVMScope, so the first branch builds the delegate, with this
     * cell passed as every owner and the view model keyed by its class name; any scope outside the
     * four listed throws IllegalArgumentException.
     */
    val takoMenuWindowViewModel: TakoMenuWindowViewModel by run {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = TakoMenuWindowViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsFactory = { arguments: Any? -> arguments }
        when (scope) {
            DefaultVMScope.INSTANCE -> AssemVMLazy<TakoMenuWindowViewModel>(
                { viewModelClass.java }, keyFactory, { },
                { this }, { this },
                { this }, argumentsFactory, { this }, null,
                { this }
            )
            is CustomVMScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                val classProducer = { viewModelClass.java }
                val scopedOwner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy<TakoMenuWindowViewModel>(
                    classProducer, keyFactory, DefaultArgumentsAcceptor(),
                    { scopedOwner.value }, { scopedOwner.value }, hostProducer, argumentsFactory,
                    { scopedOwner.value }, { scopedOwner.value }, { scopedOwner.value }
                )
            }
            ParentVMScope.INSTANCE -> AssemVMLazy<TakoMenuWindowViewModel>(
                { viewModelClass.java }, keyFactory, { },
                { this }, { this },
                { this }, argumentsFactory, { this }, null,
                { this }
            )
            GlobalVMScope.INSTANCE -> AssemVMLazy<TakoMenuWindowViewModel>(
                { viewModelClass.java }, keyFactory, { },
                { this }, { this },
                { this }, argumentsFactory, null, null,
                { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Built the same way as takoMenuWindowViewModel; every click handler set in bindSelectIndex
     * calls this view model to add or remove media.
     */
    val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by run {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = TakoPhotoChooseViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsFactory = { arguments: Any? -> arguments }
        when (scope) {
            DefaultVMScope.INSTANCE -> AssemVMLazy<TakoPhotoChooseViewModel>(
                { viewModelClass.java }, keyFactory, { },
                { this }, { this },
                { this }, argumentsFactory, { this }, null,
                { this }
            )
            is CustomVMScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                val classProducer = { viewModelClass.java }
                val scopedOwner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy<TakoPhotoChooseViewModel>(
                    classProducer, keyFactory, DefaultArgumentsAcceptor(),
                    { scopedOwner.value }, { scopedOwner.value }, hostProducer, argumentsFactory,
                    { scopedOwner.value }, { scopedOwner.value }, { scopedOwner.value }
                )
            }
            ParentVMScope.INSTANCE -> AssemVMLazy<TakoPhotoChooseViewModel>(
                { viewModelClass.java }, keyFactory, { },
                { this }, { this },
                { this }, argumentsFactory, { this }, null,
                { this }
            )
            GlobalVMScope.INSTANCE -> AssemVMLazy<TakoPhotoChooseViewModel>(
                { viewModelClass.java }, keyFactory, { },
                { this }, { this },
                { this }, argumentsFactory, null, null,
                { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Both paths give a square of 96 dp converted to pixels; the second path computes it on the
     * first call and returns the cached instance after that, so the repeated calls during one bind
     * are cheap.
     */
    fun getThumbnailSize(): Size {
        if (featureFlag < 0) {
            return defaultThumbnailSize!!.value
        }
        var size = cachedSize
        if (size == null) {
            val px = PixelHelpers.dpToPx(96.0f)
            size = Size(px, px)
            cachedSize = size
        }
        return size
    }

    /**
     * Applies identical radii to both rounded containers so they stay aligned. When a corner is
     * named, each radius starts from dp(8) and the named corner is set to dp(8) again, so for
     * TOP_LEFT all four values are dp(8); NONE sets dp(8) on every corner directly.
     */
    fun updateCornerRadius(item: SquarePhotoItem) {
        if (item.cornerPosition != CornerPosition.NONE) {
            var bottomRight = DimenHelpers.dp(8)
            val topLeft = if (item.cornerPosition == CornerPosition.TOP_LEFT) DimenHelpers.dp(8) else bottomRight
            val topRight = if (item.cornerPosition == CornerPosition.TOP_RIGHT) DimenHelpers.dp(8) else bottomRight
            val bottomLeft = if (item.cornerPosition == CornerPosition.BOTTOM_LEFT) DimenHelpers.dp(8) else bottomRight
            if (item.cornerPosition == CornerPosition.BOTTOM_RIGHT) {
                bottomRight = DimenHelpers.dp(8)
            }
            photoContainer.setRoundingParams(CornerRadii(topLeft, topRight, bottomRight, bottomLeft))
            photoContainerSecondary.setRoundingParams(CornerRadii(topLeft, topRight, bottomRight, bottomLeft))
        } else {
            photoContainer.setRoundingParams(
                CornerRadii(DimenHelpers.dp(8), DimenHelpers.dp(8), DimenHelpers.dp(8), DimenHelpers.dp(8))
            )
            photoContainerSecondary.setRoundingParams(
                CornerRadii(DimenHelpers.dp(8), DimenHelpers.dp(8), DimenHelpers.dp(8), DimenHelpers.dp(8))
            )
        }
    }

    /**
     * A positive selectIndex is shown as its number on a filled 24 dp circle (corner radius 12 dp,
     * half the side); any other value clears the text and draws an outlined empty circle. The
     * listeners are set again on every call, so they capture the current item rather than the one
     * this reused cell showed before.
     */
    fun bindSelectIndex(item: SquarePhotoItem) {
        if (item.media.selectIndex > 0) {
            indexText.text = item.media.selectIndex.toString()
            indexText.background = ShapeDrawableBuilder().apply {
                cornerRadius = DimenHelpers.dp(12)
                solidColorAttr = R.attr.selectedIndexFillColor
                height = PixelRounding.round(DimenHelpers.dp(24))
                width = PixelRounding.round(DimenHelpers.dp(24))
            }.build(itemView.context)
        } else {
            indexText.text = ""
            indexText.background = ShapeDrawableBuilder().apply {
                cornerRadius = DimenHelpers.dp(12)
                strokeWidth = PixelRounding.round(DimenHelpers.dp(1.5))
                strokeColorAttr = R.attr.indexStrokeColor
                solidColorAttr = R.attr.unselectedIndexFillColor
                height = PixelRounding.round(DimenHelpers.dp(24))
                width = PixelRounding.round(DimenHelpers.dp(24))
            }.build(itemView.context)
        }
        // The small touch area removes the media when selectIndex is above -1 and otherwise asks
        // the view model to add it.
        ViewHelpers.setDebouncedClickListener({
            if (item.media.selectIndex > -1) {
                takoPhotoChooseViewModel.removeMedia(item.media)
            } else {
                takoPhotoChooseViewModel.requestMediaAdd(item.media)
            }
        }, touchArea)

        // The whole cell is also clickable and treats exactly -1 as unselected; both listeners go
        // through ViewHelpers' debounced click handling.
        ViewHelpers.setDebouncedClickListener({
            if (item.media.selectIndex == -1) {
                takoPhotoChooseViewModel.requestMediaAdd(item.media)
            } else {
                takoPhotoChooseViewModel.removeMedia(item.media)
            }
        }, itemView)
    }

    /**
     * Looks up the tako context ability from this cell's ability owner and returns its common
     * parameters; a missing owner, a missing ability or a null parameter map each yield an empty
     * map, so callers never receive null.
     */
    fun getCommonParams(): Map<String, String> {
        val owner = AbilityOwners.ownerOf(this)
        if (owner != null) {
            val ability = AbilityLookup.find(owner, ITakoContextAbility::class.java, null)
            if (ability != null) {
                val commonParams = ability.getCommonParams()
                if (commonParams != null) {
                    return commonParams
                }
            }
        }
        return emptyMap()
    }

    /**
     * Full bind: each property here is set in both the selected and the unselected case, because a
     * cell can still carry state from an item it showed earlier.
     */
    override fun onBindItemView(item: SquarePhotoItem) {
        super.onBindItemView(item)
        val container: View = photoContainer
        val layoutParams = photoContainer.layoutParams
        // The container is resized to the thumbnail square before the image loads, so the grid
        // cell has its final size while the image is still pending.
        layoutParams.height = getThumbnailSize().height
        layoutParams.width = getThumbnailSize().width
        LayoutParamsHelper.prepare(container)
        container.layoutParams = layoutParams
        // Center crop fills the square by cropping non-square photos instead of letterboxing them.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val target = imageView
        val hierarchy = target.hierarchy
        if (hierarchy != null) {
            val roundingParams = CornerRoundingParams()
            roundingParams.setCornersRadius(DimenHelpers.dp(8))
            hierarchy.setRoundingParams(roundingParams)
        }
        // The image is requested at the thumbnail size; the completion callback invalidates the
        // item view so that the loaded image is drawn.
        bindRequest = ThumbnailLoader.bind(target, item.media, getThumbnailSize()) {
            itemView.invalidate()
        }

        imageView.hierarchy.setRoundingParams(CornerRoundingParams.fromCornersRadius(DimenHelpers.dp(8)))
        // Clips the image view's own drawing to an 8 dp rounded rectangle, in addition to the
        // rounding set on the drawee hierarchy.
        imageView.outlineProvider = RoundedOutlineProvider(DimenHelpers.dp(8))
        imageView.clipToOutline = true
        // Selected items (index above 0) are enlarged by 10% and show the check icon; all other
        // items get normal scale back and the icon is removed with GONE.
        if (item.media.selectIndex > 0) {
            ViewHelpers.setScaleXOf(imageView, 1.1f)
            ViewHelpers.setScaleYOf(imageView, 1.1f)
            ViewHelpers.setVisibilityOf(View.VISIBLE, checkView)
        } else {
            ViewHelpers.setScaleXOf(imageView, 1.0f)
            ViewHelpers.setScaleYOf(imageView, 1.0f)
            ViewHelpers.setVisibilityOf(View.GONE, checkView)
        }
        bindSelectIndex(item)
        updateCornerRadius(item)
    }

    /**
     * Partial bind: payloads of any other type are ignored, and each SquarePhotoPayload updates
     * only the parts it flags, so the image is not reloaded.
     */
    override fun onBindItemView(item: SquarePhotoItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is SquarePhotoPayload -> {
                    if (payload.selectionChanged) {
                        bindSelectIndex(item)
                        // The check view is made visible before it fades in so the animation can
                        // be seen; on fade-out it becomes GONE only when the 300 ms animation
                        // ends, so it disappears from layout only after the fade.
                        if (item.media.selectIndex > 0) {
                            ViewHelpers.setVisibilityOf(View.VISIBLE, checkView)
                            checkView.animate().alpha(1f).setDuration(300L).start()
                        } else {
                            checkView.animate().alpha(0f).setDuration(300L)
                                .withEndAction { checkView.visibility = View.GONE }.start()
                        }
                    }
                    if (payload.cornerChanged) {
                        updateCornerRadius(item)
                    }
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot set to false: the parent supplies the layout parameters, and
     * attaching the view is left to the list.
     */
    override fun onCreateItemView(parent: ViewGroup): View =
        ViewHelpers.inflate(ViewHelpers.layoutInflaterOf(parent.context), R.layout.item_square_photo_cell, parent, false)
}
