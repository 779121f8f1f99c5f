/*
 * Shows a video-stack search result as the first sub-video's cover with two card strips stacked
 * below it, and hides the strips when there is only one video or no cover. Sizes are worked out
 * once in onViewCreated from the screen width and a 176 dp card height. onBind must set the
 * cover's visibility before the strips are toggled, because the strip check reads that visibility.
 * Each bind ends by pushing the item id into the shared view model.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videostack

import app.ui.CircleOptions
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.ImageOptions
import app.ui.InitDrawable
import app.ui.ItemIdState
import app.ui.LayoutAssemContract
import app.ui.LayoutWidthMarginSetter
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.NimbleComponentType
import app.ui.ScreenUtils
import app.ui.UrlModelConverter
import app.ui.ViewLayoutUtils
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper

import android.graphics.drawable.Drawable
import android.view.View

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.base.SearchNimbleBaseAssem

import online.lihon.tiktok.R

class SearchNimbleVideoStackAssem : SearchNimbleBaseAssem() {

    var coverImage: SmartImageView? = null

    var leftCardView: View? = null

    var rightCardView: View? = null

    /**
     * Created once on first use and reused as both the placeholder and the error image for every
     * cover load.
     */
    val placeholderDrawable = LazyFactory.create<Drawable> { InitDrawable.getImageLoadDrawable() }

    /**
     * Screen width in pixels, read lazily the first time cardWidth is used.
     */
    val cardWidthValue = LazyFactory.create<Float> { ScreenUtils.getScreenWidth().toFloat() }

    val cardHeight = LazyFactory.create<Int> { DpConverter.dpToPx(176).toInt() }

    val cardWidth: Float
        get() = cardWidthValue.value

    override fun hasContent(noNullData: Any?): Boolean {
        // A null or empty list counts as no content; any value that is not a List makes the cast
        // throw.
        if ((noNullData as List<*>?).isNullOrEmpty()) {
            return false
        }
        return true
    }

    override fun getCardData(): List<Aweme>? {
        // The unchecked cast throws if the holder or its item is not a LayoutAssemContract.
        return (this.contentHolder?.item as LayoutAssemContract).stackData().subVideos
    }

    override val layoutId = R.layout.f5q

    override fun onViewCreated(root: View) {
        coverImage = root.findViewById(R.id.gdl)
        leftCardView = root.findViewById(R.id.gdm)
        rightCardView = root.findViewById(R.id.gdn)

        // Cover width is three quarters of the screen width; the rest of the fixed card height
        // becomes the strip offset, and half of it is used for strip height and corner radii.
        val coverWidth = cardWidth * 0.75f
        val coverHeight = cardHeight.value - coverWidth
        val cardOffset = coverHeight / 2

        coverImage?.let {
            // The width and margin are applied after layout, because the view has no size before
            // then.
            ViewLayoutUtils.doOnLayout(it, LayoutWidthMarginSetter(coverWidth, this, coverHeight))
        }
        // The stacked cards behind the cover shrink by the offset on each side
        val leftCardWidth = cardWidth - cardOffset * 2
        val rightCardWidth = cardWidth - cardOffset * 4

        leftCardView?.let {
            it.background = GradientDrawableBuilder().apply {
                height = cardOffset.toInt()
                width = leftCardWidth.toInt()
                bottomLeftRadius = cardOffset
                bottomRightRadius = cardOffset
                colorAttr = R.attr.a0o
            }.build(root.context)
        }
        rightCardView?.let {
            it.background = GradientDrawableBuilder().apply {
                height = cardOffset.toInt()
                width = rightCardWidth.toInt()
                bottomLeftRadius = cardOffset
                bottomRightRadius = cardOffset
                colorAttr = R.attr.a0q
            }.build(root.context)
        }

        // Runs only after the sizes and backgrounds are set, so the base bind sees a fully
        // prepared view.
        bindView(root = root, scene = NimbleComponentType.VIDEO_STACK)
    }

    override fun onBind(data: LayoutAssemContract) {
        super.onBind(data)

        coverImage?.let {
            // Only the first sub-video's cover is used; a null list, empty list or missing cover
            // all hide the image.
            val cover = (this.contentHolder?.item as LayoutAssemContract).stackData().subVideos
                ?.let { videos -> ListUtils.firstOrNull(videos) }?.video?.cover
            if (cover != null) {
                val request = ImageLoader.load(UrlModelConverter.convert(cover))
                val circleOptions = CircleOptions()
                circleOptions.cornerRadius = DpConverter.dpToPx(4)
                request.options = ImageOptions(circleOptions)
                request.placeholder(placeholderDrawable.value)
                request.error(placeholderDrawable.value)
                request.into(it)
                request.display()
                ViewVisibilityHelper.show(it)
            } else {
                ViewVisibilityHelper.hide(it)
            }
        }

        // A null sub-video list gives false; otherwise the strips need more than one video and a
        // cover that the block above left visible.
        val hasMoreVideos = data.stackData().subVideos?.size?.let { it > 1 && coverImage?.visibility == View.VISIBLE } ?: false
        leftCardView?.let { ViewUtils.setVisibility(if (hasMoreVideos) View.VISIBLE else View.GONE, it) }
        rightCardView?.let { ViewUtils.setVisibility(if (hasMoreVideos) View.VISIBLE else View.GONE, it) }

        // Set immediately rather than posted, so observers see the current item id as soon as this
        // bind returns.
        nimbleViewModel.setStateImmediate(ItemIdState(data.itemId))
    }
}
