/*
 * Renders one square thumbnail tile in a three-column gallery grid, with a numbered selection
 * badge, tap-to-preview and tap-to-select. A full bind sizes the tile from getCellSize, starts the
 * thumbnail load, applies 4 dp rounding, then runs updateSelectBadge and updateRoundingParams. A
 * partial bind with a MediaPayload reruns only the parts whose flags are set, and animates
 * selection changes. Clicks write into TakoPhotoChooseViewModel state: the tap overlay sets
 * previewMediaState, and the whole tile toggles the media in selectedMedias. The tile size is
 * worked out once and kept in cachedSize, unless CellSizeConfig gives a negative mode.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.gallery

import X.AvatarImageView
import X.CellSizeConfig
import X.CornerType
import X.DefaultArgumentsAcceptor
import X.Disposable
import X.DpConverter
import X.GenericRoundingParams
import X.GlobalVMScope
import X.GradientDrawableBuilder
import X.LocalVMScope
import X.MathUtils
import X.MediaListItem
import X.MediaPayload
import X.ParentVMScope
import X.ProviderVMScope
import X.RoundOutlineProvider
import X.RoundingParams
import X.ScreenUtils
import X.ThumbnailLoader
import X.ViewHelper
import X.ViewUtils

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.views.RoundingCornerLayout

import online.lihon.tiktok.R

class PhotoCell : PowerCell<MediaListItem>() {

    private val columnCount: Int = 3
    /**
     * Gap between adjacent tiles; with 3 columns there are 2 such gaps per row, which getCellSize
     * subtracts from the screen width.
     */
    private val gapSpacing: Float = DpConverter.toPx(4)
    /**
     * Padding on each side of the grid row; getCellSize subtracts it twice.
     */
    private val horizontalPadding: Float = DpConverter.toPx(8)

    private val imageView by lazy {
        itemView.findViewById<AvatarImageView>(R.id.iv_photo_item)
    }
    private val roundingLayout by lazy {
        itemView.findViewById<RoundingCornerLayout>(R.id.rounding_layout)
    }
    private val selectBadge by lazy {
        itemView.findViewById<TextView>(R.id.tv_photo_select)
    }
    private val tapOverlay by lazy {
        itemView.findViewById<View>(R.id.view_photo_tap_overlay)
    }
    private val fadeOverlay by lazy {
        itemView.findViewById<View>(R.id.view_photo_fade)
    }

    private val cellSizeMode = CellSizeConfig.cellSize
    // Only created when a fixed cell size is configured (negative mode).
    private val fixedSize: Lazy<Size>? = if (cellSizeMode < 0) lazy {
        Size(cellSizeMode, cellSizeMode)
    } else null
    /**
     * Filled on the first getCellSize call when the mode is not negative, then reused on every
     * later bind.
     */
    var cachedSize: Size? = null

    /**
     * Resolved lazily through AssemVMLazy, keyed by the view model class name; the scope is
     * LocalVMScope, so the first branch is taken and the cell itself is handed to the owner
     * producers.
     */
    private val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by run {
        val scope: Any = LocalVMScope
        val viewModelClass = TakoPhotoChooseViewModel::class
        val viewModelClassProvider = { viewModelClass.java }
        val stateInitializer: (Any?) -> Any? = { it }
        when (scope) {
            LocalVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { it },
                { this@PhotoCell },
                { this@PhotoCell },
                { this@PhotoCell },
                stateInitializer,
                { this@PhotoCell },
                null,
                { this@PhotoCell }
            )
            is ProviderVMScope -> {
                val ownerProducer = { this@PhotoCell }
                val lifecycleOwnerProducer = { this@PhotoCell }
                val keyFactory = { viewModelClass.java.name }
                // Lazy so that scope.provide runs once, on first use, and every producer below
                // shares that one owner.
                val resolvedOwner = lazy { scope.provide(ownerProducer) }
                AssemVMLazy(
                    keyFactory,
                    viewModelClassProvider,
                    DefaultArgumentsAcceptor(),
                    { resolvedOwner.value },
                    { resolvedOwner.value },
                    lifecycleOwnerProducer,
                    stateInitializer,
                    { resolvedOwner.value },
                    { resolvedOwner.value },
                    { resolvedOwner.value }
                )
            }
            ParentVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { it },
                { this@PhotoCell },
                { this@PhotoCell },
                { this@PhotoCell },
                stateInitializer,
                { this@PhotoCell },
                null,
                { this@PhotoCell }
            )
            GlobalVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { it },
                { this@PhotoCell },
                { this@PhotoCell },
                { this@PhotoCell },
                stateInitializer,
                null,
                null,
                { this@PhotoCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }
    /**
     * Holds the handle returned by the latest ThumbnailLoader.load call made in onBindItemView.
     */
    var loadTask: Disposable? = null

    /**
     * Returns a square size in pixels. Example: a 1080 px screen with a 12 px gap and 24 px
     * padding gives (1080 - 2*12 - 2*24) / 3 = 336, so 336x336; the Int conversion drops any
     * fraction.
     */
    fun getCellSize(): Size {
        if (cellSizeMode < 0) return fixedSize!!.value
        return cachedSize ?: run {
            val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
            val size = ((screenWidth - (columnCount - 1) * gapSpacing - horizontalPadding * 2) / columnCount).toInt()
            val newSize = Size(size, size)
            cachedSize = newSize
            newSize
        }
    }

    fun getPhotoImageView(): AvatarImageView = imageView

    /**
     * Inflates with the parent but does not attach to it.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewHelper.inflate(ViewHelper.getLayoutInflater(parent.context), R.layout.fyj, parent, false)
    }

    override fun onBindItemView(item: MediaListItem) {
        super.onBindItemView(item)

        // Mutating the existing params and then assigning them back makes the layout pick up the
        // new size.
        val layoutParams = roundingLayout.layoutParams
        layoutParams.height = getCellSize().height
        layoutParams.width = getCellSize().width
        ViewUtils.clearMargins(roundingLayout)
        roundingLayout.layoutParams = layoutParams

        // CENTER_CROP fills the square tile and crops whatever does not fit the aspect ratio.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        imageView.hierarchy?.let { hierarchy ->
            val params = GenericRoundingParams()
            params.setBorderWidth(DpConverter.toPx(4))
            hierarchy.setRoundingParams(params)
        }
        // The thumbnail is requested at the tile size, so it is decoded at the size it is shown.
        loadTask = ThumbnailLoader.load(imageView, item.sharpMedia, getCellSize()) { }
        val roundingParams = GenericRoundingParams.fromCornersRadius(DpConverter.toPx(4))
        imageView.hierarchy.setRoundingParams(roundingParams)
        // Clipping the view to a 4 dp rounded outline rounds the drawn view as well as the image
        // hierarchy.
        imageView.outlineProvider = RoundOutlineProvider(DpConverter.toPx(4))
        imageView.clipToOutline = true
        // The badge goes before the corners; each sets a separate view, so either order gives the
        // same result.
        updateSelectBadge(item)

        updateRoundingParams(item)
    }

    override fun onBindItemView(item: MediaListItem, payloads: MutableList<Any>) {
        super.onBindItemView(item, payloads)

        // Payloads that are not MediaPayload are ignored; the two flags are checked independently,
        // so one payload can both animate selection and update corners.
        payloads.forEach { p ->
            if (p is MediaPayload) {
                if (p.selectionChanged) {
                    updateSelectBadge(item)
                    // A selected tile grows to 110% over 300 ms while the fade overlay is shown
                    // and fades in to full opacity.
                    if (item.sharpMedia.selectIndex > 0) {
                        imageView.animate().scaleY(1.1f).scaleX(1.1f).setDuration(300).start()
                        // 0 is View.VISIBLE; the overlay must be visible before its alpha
                        // animation can be seen.
                        ViewHelper.setVisibility(0, fadeOverlay)
                        fadeOverlay.animate().alpha(1.0f).setDuration(300).start()
                    } else {
                        imageView.animate().scaleY(1f).scaleX(1f).setDuration(300).start()
                        // The overlay is set GONE only when the fade-out ends, so the fade is seen
                        // before the view is removed from layout.
                        fadeOverlay.animate().alpha(0.0f).setDuration(300).withEndAction {
                            fadeOverlay.visibility = View.GONE
                        }.start()
                    }
                }
                if (p.cornersChanged) {
                    updateRoundingParams(item)
                }
            }
        }
    }

    /**
     * selectIndex above 0 means the media is chosen: the badge shows that number on a filled 24 dp
     * circle, since a 12 dp radius on a 24 dp square makes a circle. Otherwise the badge is empty
     * and gets an outlined 1.5 dp ring.
     */
    fun updateSelectBadge(item: MediaListItem) {
        if (item.sharpMedia.selectIndex > 0) {
            selectBadge.text = item.sharpMedia.selectIndex.toString()
            val builder = GradientDrawableBuilder()
            builder.cornerRadius = DpConverter.toPx(12)
            builder.fillColorAttr = R.attr.a0r
            builder.width = MathUtils.roundToInt(DpConverter.toPx(24))
            builder.height = MathUtils.roundToInt(DpConverter.toPx(24))
            selectBadge.background = builder.build(itemView.context)
        } else {
            selectBadge.text = ""
            val builder = GradientDrawableBuilder()
            builder.cornerRadius = DpConverter.toPx(12)
            builder.fillColorAttr = R.attr.a1y
            builder.strokeWidth = MathUtils.roundToInt(DpConverter.toPx(1.5))
            builder.strokeColorAttr = R.attr.a00
            builder.width = MathUtils.roundToInt(DpConverter.toPx(24))
            builder.height = MathUtils.roundToInt(DpConverter.toPx(24))
            selectBadge.background = builder.build(itemView.context)
        }

        // Listeners are set again on every call, so they always capture the item from the latest
        // bind; the preview position comes from the adapter's index for that item.
        ViewHelper.setOnClick({
            takoPhotoChooseViewModel.updateState {
                previewMediaState = PreviewMediaState(item.sharpMedia, findAdapter().getIndexFor(item))
            }
        }, tapOverlay)

        // A tap on any other part of the tile toggles this media in selectedMedias, passing the
        // view model along.
        ViewHelper.setOnClick({
            takoPhotoChooseViewModel.updateState {
                selectedMedias.toggle(item.sharpMedia, vm = takoPhotoChooseViewModel)
            }
        }, itemView)
    }

    /**
     * One named corner gets a 10 dp radius and the other three keep 4 dp; NONE gives 4 dp on all
     * four. RoundingParams takes topLeft, topRight, bottomRight, bottomLeft, so TOP_RIGHT yields
     * 4, 10, 4, 4 dp.
     */
    fun updateRoundingParams(item: MediaListItem) {
        if (item.corners != CornerType.NONE) {
            val defaultRadius = DpConverter.toPx(4)
            val topLeft = if (item.corners == CornerType.TOP_LEFT) DpConverter.toPx(10f) else defaultRadius
            val topRight = if (item.corners == CornerType.TOP_RIGHT) DpConverter.toPx(10f) else defaultRadius
            val bottomLeft = if (item.corners == CornerType.BOTTOM_LEFT) DpConverter.toPx(10f) else defaultRadius
            val bottomRight = if (item.corners == CornerType.BOTTOM_RIGHT) DpConverter.toPx(10f) else defaultRadius
            roundingLayout.setRoundingParams(RoundingParams(topLeft, topRight, bottomRight, bottomLeft))
        } else {
            roundingLayout.setRoundingParams(
                RoundingParams(DpConverter.toPx(4), DpConverter.toPx(4), DpConverter.toPx(4), DpConverter.toPx(4))
            )
        }
    }
}
