/*
 * Shows one in-site image cell on the image landing page: a zoomable image, a description, a
 * divider, a tappable label, and a "from" text. onBind chooses between the label and the "from"
 * text by the image's insiteType. When the image URL changes, it hides the image until updateState
 * or showCroppedBitmap makes it visible again. lastUrl is the only state kept between binds, and
 * it keeps a rebind with the same URL from hiding the image again. showCroppedBitmap places the
 * label just past the area the fitted bitmap covers, using two offsets computed lazily from the
 * screen size.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image

import app.ui.AppContextHolder
import app.ui.AssemBinder
import app.ui.ClaFeatureGate
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.HideEmptyDescGate
import app.ui.ImageInsiteGate
import app.ui.ImageLandingItemModel
import app.ui.InsiteAwemeGate
import app.ui.LayoutFlags
import app.ui.LazyFactory
import app.ui.ListItemModel
import app.ui.ListUtils
import app.ui.PayloadType
import app.ui.PinchImageView
import app.ui.RoundingUtils
import app.ui.RtlUtils
import app.ui.ScreenUtils
import app.ui.SearchDescGate
import app.ui.SearchDescHelper
import app.ui.SpanAppender
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.TuxIconParams
import app.ui.ViewOffsetUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VisibilityAnimator

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class ImageLandingInsiteItemAssem : ImageLandingItemBaseAssem<ImageLandingItemModel>() {

    var insiteDividerView: View? = null

    var viewFullText: TuxTextView? = null

    var lemon8FromText: TuxTextView? = null

    /**
     * URL of the last image that was hidden for loading; stays null until ImageInsiteGate is on
     * and the first bind runs.
     */
    var lastUrl: String? = null

    val bottomMarginOffset = LazyFactory.create<Int> {
        // Bottom offset is an eighth of the screen height plus the status bar, the navigation bar
        // and 44 dp. With a 2400 px screen, 80 px and 130 px bars and density 3, that gives 300 +
        // 80 + 130 + 132 = 642.
        val variableHeight = ScreenUtils.getScreenHeight() / 8
        val staticHeight = ScreenUtils.getStatusBarHeight() + ScreenUtils.getNavigationBarHeight() +
                RoundingUtils.round(DpConverter.dpToPx(44))
        variableHeight + staticHeight
    }

    val endMarginOffset = LazyFactory.create<Int> {
        // A fifth of the screen width, for example 216 px on a 1080 px screen.
        ScreenUtils.getScreenWidth() / 5
    }

    override val layoutId: Int = R.layout.f3q

    override fun getDescriptionText(): String? {
        val aweme = (this.contentHolder?.item as ImageLandingItemModel).aweme
        val insiteImageData = (this.contentHolder?.item as ImageLandingItemModel).insiteImageData
        val translateSearchDesc = insiteImageData?.searchAwemeInfo?.translateSearchList?.let {
            ListUtils.firstOrNull(it)
        }

        // Prefer the translated description when translation applies to this item
        val searchDesc = SearchDescHelper.resolve(aweme, translateSearchDesc)
        // The translated text wins only when it is non-empty, the resolved description is real,
        // and both ClaFeatureGate and SearchDescGate are on with a valid description.
        if (StringUtils.isNotEmpty(translateSearchDesc?.searchDesc)
            && searchDesc != null && searchDesc != SearchDescHelper.emptyDesc()
            && ClaFeatureGate.isEnabled()
        ) {
            if (SearchDescGate.isEnabled() && SearchDescHelper.isValidDesc(searchDesc)) {
                return translateSearchDesc?.searchDesc
            }
        }
        // Fallback order: the item's search description if it is non-empty, otherwise its plain
        // description, which may still be null.
        return if (StringUtils.isNotEmpty(aweme.searchDesc)) aweme.searchDesc else aweme.desc
    }

    override fun getLayoutRoot(): ConstraintLayout? = contentView.findViewById(R.id.e59)

    override fun getPinchImageView(): PinchImageView? = contentView.findViewById(R.id.m9m)

    override fun getTitleView(): TuxTextView? = contentView.findViewById(R.id.tv_image_desc)

    override fun updateState() {
        this.getPinchImageView()?.let {
            val visibility = it.visibility
            it.visibility = View.VISIBLE
            // The animator gets the old and new visibility so it can react to the change from the
            // hidden state onBind may have set.
            VisibilityAnimator.notifyVisibilityChanged(visibility, View.VISIBLE, it)
        }
    }

    override fun showCroppedBitmap(bitmap: Bitmap, pinchImageView: PinchImageView) {
        val visibility = pinchImageView.visibility
        pinchImageView.visibility = View.VISIBLE
        VisibilityAnimator.notifyVisibilityChanged(visibility, View.VISIBLE, pinchImageView)
        viewFullText?.let {
            val insiteImage = (this.contentHolder?.item as ImageLandingItemModel).content.insiteImage

            // Type 3 always gets the label, and type 1 gets it only when showLabel is set; any
            // other type, or no in-site image, returns early and leaves the label hidden.
            if (insiteImage?.insiteType != 3) {
                val currentInsiteImage = (this.contentHolder?.item as ImageLandingItemModel).content.insiteImage ?: return
                if (currentInsiteImage.insiteType != 1) {
                    return
                }
                if (!(this.contentHolder?.item as ImageLandingItemModel).showLabel) {
                    return
                }
            }

            // With the gate on, the label also needs an aweme id on the in-site image.
            if (InsiteAwemeGate.isEnabled()) {
                val currentInsiteImage = (this.contentHolder?.item as ImageLandingItemModel).content.insiteImage ?: return
                if (currentInsiteImage.awemeData?.aid == null) {
                    return
                }
            }
            ViewUtils.applyVisibility(it, View.VISIBLE)
            // A view wider than it is tall means the bitmap fits by height, so the empty space is
            // at the sides; otherwise it fits by width and the space is above and below.
            val isLandscape = pinchImageView.width > pinchImageView.height
            val marginLp = it.layoutParams as? ViewGroup.MarginLayoutParams

            // Place the label just outside the area the scaled bitmap covers
            if (isLandscape) {
                // Example: a 1080x600 view and an 800x800 bitmap give a scale of 0.75, a drawn
                // width of 600, and 480 spare pixels. Half of that is 240, plus a 216 end offset,
                // for a 456 px end margin; spare space below zero is clamped to 0.
                val dw = pinchImageView.height.toFloat() / bitmap.height
                val endMargin = bitmap.width * dw
                val w = pinchImageView.width - endMargin
                val offset: Float = if (w < 0) 0f else w / 2
                val margin = offset + endMarginOffset.value
                marginLp?.marginEnd = margin.toInt()
                ViewUtils.updateLayoutParams(it, marginLp)
            } else {
                // Example: a 1080x1920 view and a 1000x500 bitmap give a scale of 1.08, a drawn
                // height of 540, and 1380 spare pixels. Half of that is 690, plus the 642 bottom
                // offset, for 1332; the same value also goes to ViewOffsetUtils.
                val dw = pinchImageView.width.toFloat() / bitmap.width
                val bottomMargin = bitmap.height * dw
                val h = pinchImageView.height - bottomMargin
                val offset: Float = if (h < 0) 0f else h / 2
                val margin = offset + bottomMarginOffset.value
                marginLp?.bottomMargin = margin.toInt()
                ViewUtils.updateLayoutParams(it, marginLp)
                ViewOffsetUtils.update(margin.toInt(), it)
            }
        }
    }

    override fun onBind(data: ImageLandingItemModel) {
        // Hidden before the base bind so a recycled cell does not keep the previous item's label;
        // only types 1 and 3 turn it back on.
        viewFullText?.let { ViewVisibility.hide(it) }
        super.onBind(data)

        data.content.insiteImage?.let { insiteImage ->
            val hasDesc = HideEmptyDescGate.isEnabled().let {
                if (!it) {
                    true
                } else {
                    !getDescriptionText().isNullOrEmpty()
                }
            }

            if (hasDesc) {
                insiteDividerView?.let { ViewVisibility.show(it) }
            } else {
                insiteDividerView?.let { ViewVisibility.hide(it) }
            }

            insiteImage.insiteType?.let { insiteType ->
                when (insiteType) {
                    1 -> {
                        if ((this.contentHolder?.item as ImageLandingItemModel).showLabel) {
                            setInsiteTypeLabel(1)
                        } else {
                            viewFullText?.let { ViewVisibility.hide(it) }
                        }
                        updateLemon8Text(false)
                    }
                    3 -> {
                        setInsiteTypeLabel(3)
                        updateLemon8Text(false)
                    }
                    2 -> {
                        viewFullText?.let { ViewVisibility.hide(it) }
                        updateLemon8Text(true)
                        lemon8FromText?.let { textView ->
                            val from = contentView.resources.getString(2131837411)
                            val sb = SpannableStringBuilder().apply {
                                append(from)
                                SpanAppender.appendSpace(RoundingUtils.round(DpConverter.dpToPx(4)), this)
                                append("\u00b7")
                                SpanAppender.appendSpace(RoundingUtils.round(DpConverter.dpToPx(4)), this)
                            }
                            textView.text = sb.toString()
                        }
                    }
                }
            }

            if ((this.contentHolder?.item as ImageLandingItemModel).hasTopPadding) {
                this.getPinchImageView()?.let {
                    ViewOffsetUtils.update(AppContextHolder.getContext().resources.getDimensionPixelSize(R.dimen.a5j), it)
                }
            } else {
                this.getPinchImageView()?.let { ViewOffsetUtils.update(0, it) }
            }

            // Only a new URL hides the image; rebinding the same URL leaves it visible, so it does
            // not flicker.
            if (ImageInsiteGate.isEnabled() && lastUrl != insiteImage.url) {
                lastUrl = insiteImage.url
                this.getPinchImageView()?.let {
                    val visibility = it.visibility
                    it.visibility = View.INVISIBLE
                    VisibilityAnimator.notifyVisibilityChanged(visibility, View.INVISIBLE, it)
                }
            }
        }
    }

    fun updateLemon8Text(hasText: Boolean) {
        // An empty description with the gate on hides the "from" text even when hasText is true.
        if (HideEmptyDescGate.isEnabled() && getDescriptionText().isNullOrEmpty()) {
            lemon8FromText?.let { ViewVisibility.hide(it) }
        } else if (hasText) {
            lemon8FromText?.let { ViewVisibility.show(it) }
        } else {
            lemon8FromText?.let { ViewVisibility.hide(it) }
        }
    }

    fun setInsiteTypeLabel(type: Int) {
        viewFullText?.let {
            // Type 1 uses the square icon; type 3 uses the play icon, and its text depends on
            // showLabel; any other type keeps the current text and uses the play icon.
            val iconRes = when (type) {
                1 -> {
                    it.setText(2131836732)
                    R.raw.icon_square_corner_border_fill
                }
                3 -> {
                    if ((this.contentHolder?.item as ImageLandingItemModel).showLabel) {
                        it.setText(2131836733)
                    } else {
                        it.setText(2131852356)
                    }
                    R.raw.icon_play_fill
                }
                else -> R.raw.icon_play_fill
            }

            val drawable = TuxIconParams().apply {
                this.iconRes = iconRes
                width = RoundingUtils.round(DpConverter.dpToPx(14f))
                height = RoundingUtils.round(DpConverter.dpToPx(14f))
                colorAttr = R.attr.a00
            }.build(it.context)

            // The icon goes at the start in left-to-right layouts and at the end in right-to-left
            // ones, so it always leads the text.
            val linkDrawableStart = if (!RtlUtils.isRtl(it.context)) drawable else null
            val linkDrawableEnd = if (!RtlUtils.isRtl(it.context)) null else drawable
            it.setCompoundDrawablesWithIntrinsicBounds(linkDrawableStart, null, linkDrawableEnd, null)
            it.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.zx
                // A 200 dp radius rounds the label into a pill at any height it is likely to have.
                cornerRadius = DpConverter.dpToPx(200)
            }.build(it.context)
            ViewUtils.setOnClickAction({ _: View -> tapInsiteImage() }, it)
        }
    }

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        // Binds the content view's alpha to the values the binder delivers.
        AssemBinder.bind(this, null) { alpha: Float ->
            this.contentView.alpha = alpha
        }

        insiteDividerView = root.findViewById(R.id.lfx)
        viewFullText = root.findViewById(R.id.tv_view_full)
        lemon8FromText = root.findViewById(R.id.tv_lemon8_from)
        // When the flag is on, the layout root wraps its content instead of keeping the height
        // from the layout file.
        if (LayoutFlags.enabled.value as Boolean) {
            getLayoutRoot()?.let { layout ->
                val params = getLayoutRoot()?.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                ViewUtils.applyLayoutParams(layout, params)
            }
        }
    }

    private fun tapInsiteImage() {
        // Builds the holder's callback and passes the current item; the safe cast passes null when
        // the item has another type.
        this.contentHolder?.callBackFactory?.createCallBack<ImageLandingItemModel>(null)
            ?.invoke(this.contentHolder?.item as? ImageLandingItemModel)
    }

    override fun onBind(data: ListItemModel, payloads: List<*>?) {
        // The cast throws for any other list item type.
        val item = data as ImageLandingItemModel
        // The in-site payload only adds a log line naming the image id and holder hash; both paths
        // then run the same full bind.
        if (payloads != null && payloads.contains(PayloadType.IMAGE_LANDING_INSITE_CELL)) {
            val builder = StringBuilderUtils.obtain().append("update image, id:")
            val insiteImageData = item.insiteImageData
            StringBuilderUtils.release(
                builder.append(insiteImageData?.imageId).append(" holder: ").append(hashCode())
            )
            onBind(item)
            return
        }
        onBind(item)
    }
}
