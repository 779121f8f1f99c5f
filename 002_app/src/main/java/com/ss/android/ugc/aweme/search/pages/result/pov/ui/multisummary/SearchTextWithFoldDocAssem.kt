/*
 * Binds one sub-video list item into a card. setupView finds the child views and gives two of them
 * drawn backgrounds. onBindData then fills the title and snippet, loads the first video's cover
 * and decides whether those two extra views appear. setupView must run before onBindData, because
 * binding only touches views already found, and any view that was not found is skipped through
 * null checks. A tap anywhere on the root view calls onCardClick.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.CircleOptions
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.ItemIdSource
import app.ui.StringUtils4
import app.ui.SubVideoListItem
import app.ui.UrlModelConverter
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/*
 * Summary card showing a sub title, a snippet and the cover of the first video,
 * with two stacked backgrounds when more than one video is present.
 */
class SearchTextWithFoldDocAssem : SearchMultiSummaryBaseAssem() {
    @JvmField
    var abilityHost: AbilityHost? = null
    @JvmField
    var snippetView: TuxTextView? = null
    @JvmField
    var subTitleView: TuxTextView? = null
    @JvmField
    var coverView: SmartImageView? = null
    @JvmField
    var pageIndicatorView: View? = null
    @JvmField
    var singleCountBadge: View? = null
    @JvmField
    val initFlag: Int = FeatureFlags52.flag
    /**
     * Built once, on first use; the same drawable then serves as both placeholder and error image
     * for every cover load.
     */
    @JvmField
    val placeholderLazy: Lazy<Drawable> = lazy<Drawable> { ColorDrawable(Color.LTGRAY) }

    // A negative flag value resolves the ability scope lazily
    @JvmField
    val lazyScope: Lazy<AbilityHost>? = if (initFlag < 0) lazy { AbilityLocator.scopeOf(this) } else null

    override fun onBindData(interfaceSubVideoListItem: ItemIdSource) {
        // The cast throws ClassCastException if any other ItemIdSource type is passed in.
        val subVideo = interfaceSubVideoListItem as SubVideoListItem

        subTitleView?.text = subVideo.title
        subTitleView?.let {
            // An empty title hides the view entirely instead of leaving a blank line.
            ViewUtils.setVisibility(if (StringUtils4.isNotEmpty(subVideo.title)) View.VISIBLE else View.GONE, it)
        }

        snippetView?.text = subVideo.snippet
        snippetView?.let {
            ViewUtils.setVisibility(if (StringUtils4.isNotEmpty(subVideo.snippet)) View.VISIBLE else View.GONE, it)
        }
        // A null line limit falls back to a single line.
        snippetView?.maxLines = subVideo.maxLines ?: 1

        // Only the first video's cover is used; an empty list, or a missing video or cover, hides
        // the image view.
        coverView?.let { imageView ->
            val cover = subVideo.awemes.firstOrNull()?.video?.cover
            if (cover == null) {
                ViewVisibilityUtils.hide(imageView)
            } else {
                val request = ImageLoader.load(UrlModelConverter.convert(cover))
                val displayOptions = ImageDisplayOptions()
                displayOptions.cornerRadius = DimenUtils.dp(4)
                // The 4 dp corner rounding reaches the image only through the circle options
                // attached to this request.
                request.circleOptions = CircleOptions(displayOptions)
                request.placeholder(placeholderLazy.value)
                request.error(placeholderLazy.value)
                request.into(imageView)
                request.start()
                ViewVisibilityUtils.show(imageView)
            }
        }

        // This reads the visibility set by the cover block just above, so it must stay after it.
        // For example, two videos with no cover give false, and a missing coverView also gives
        // false because its visibility is null.
        val isShowFlag = subVideo.awemes.size > 1 && coverView?.visibility == View.VISIBLE
        pageIndicatorView?.let { ViewUtils.setVisibility(if (isShowFlag) View.VISIBLE else View.GONE, it) }
        singleCountBadge?.let { ViewUtils.setVisibility(if (isShowFlag) View.VISIBLE else View.GONE, it) }
    }

    override fun setupView(view: View) {
        snippetView = view.findViewById(R.id.tv_snippet)
        subTitleView = view.findViewById(R.id.tv_sub_title)
        coverView = view.findViewById(R.id.gdl)
        pageIndicatorView = view.findViewById(R.id.gdm)
        singleCountBadge = view.findViewById(R.id.gdn)

        // Both backgrounds share a 5 dp width and 4 dp bottom corners and differ only in height
        // (58 against 48 dp) and color attribute. Width and height go through DpConverter.toPx,
        // but the radii do not.
        pageIndicatorView?.background = GradientDrawableBuilder().apply {
            this.width = DpConverter.toPx(DimenUtils.dp(5))
            this.height = DpConverter.toPx(DimenUtils.dp(58))
            this.bottomLeftRadius = DimenUtils.dp(4)
            this.bottomRightRadius = DimenUtils.dp(4)
            this.colorAttr = R.attr.a0o
        }.build(view.context)
        singleCountBadge?.background = GradientDrawableBuilder().apply {
            this.width = DpConverter.toPx(DimenUtils.dp(5))
            this.height = DpConverter.toPx(DimenUtils.dp(48))
            this.bottomLeftRadius = DimenUtils.dp(4)
            this.bottomRightRadius = DimenUtils.dp(4)
            this.colorAttr = R.attr.a0q
        }.build(view.context)

        // The whole root view is clickable, not a single child.
        ViewUtils.setOnClick({ onCardClick() }, view)
    }

    override fun getLayoutId() = R.layout.f6v
}
