/*
 * Binds one review row in a point-of-interest review list: the author's avatar, nickname and
 * rating, the review text (original or translated), up to three thumbnails with a count of the
 * extra images, the creation time and the like state. onItemViewCreated runs first and does the
 * setup. It finds the view model through the hosting fragment, looks up the views, sizes the
 * thumbnails and attaches listeners. onBindItemView then fills those views from a PoiReviewModel.
 * It does a full bind unless the first payload is an ExpandPayload, in which case only the like
 * state can change. collectAnchors reads the screen position and size of each visible thumbnail
 * through reportAnchor.
 */
package com.ss.android.ugc.aweme.poi.reviews.tab.adapter

import common.AbilityLocator
import common.AppContextHolder6
import common.AttrResolver
import app.ui.AvatarView3
import app.ui.CircleOptions
import app.ui.CommentServiceProvider
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExpandPayload
import app.ui.ExpandableTextView2
import app.ui.FeatureFlags52
import app.ui.FeatureFlags8
import app.ui.FontFeatureFlag
import common.FragmentUtils2
import app.ui.FragmentUtils4
import app.ui.GradientDrawableBuilder
import app.ui.ImageConfig4
import app.ui.ImageDisplayOptions
import app.ui.ImageFallback
import app.ui.ImageLoadRequest
import app.ui.ImageRequestBuilder2
import app.ui.ImageRoundingConfig
import app.ui.ImageUrlList
import common.LazyFactory
import common.LazyValue
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.LongClickDispatcher
import common.NumberFormatter
import app.ui.OptionalTextBinder
import app.ui.OverlayMode
import app.ui.ReviewUtils
import app.ui.ReviewViewHolder
import app.ui.RtlUtils2
import app.ui.ScreenUtils4
import common.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.TimeFormatter3
import app.ui.TuxIconParams
import app.ui.TypefaceFactory
import app.ui.UrlModelConverter
import app.ui.ViewAlphaUtils
import common.ViewInjector
import app.ui.ViewListenerUtils
import common.ViewUtils
import guard.ClickGuardWrapper
import app.click.TrackedClickListener
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import Y.ACListenerS106S0200000_25_I1
import Y.ACListenerS152S0100000_25_I1
import Y.ACListenerS43S0400000_25_I1
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData
import online.lihon.tiktok.R

/**
 * Every view field stays null until onItemViewCreated assigns it, so every later use goes through
 * a safe call.
 */
class PoiCommentReviewListItemCell : PowerCell<ListItem2>() {

    @JvmField
    var pageFinder: PageFinder? = null
    @JvmField
    var viewModel: PoiCommentReviewListVM? = null

    @JvmField
    var reviewHolder: ReviewViewHolder? = null
    @JvmField
    var expandableText: ExpandableTextView2? = null

    @JvmField
    var imageGroup: ViewGroup? = null
    @JvmField
    var imageOne: SmartImageView? = null
    @JvmField
    var imageTwo: SmartImageView? = null
    @JvmField
    var imageThree: SmartImageView? = null
    @JvmField
    var moreImagesMask: View? = null
    @JvmField
    var moreImagesCount: TuxTextView? = null

    @JvmField
    var actionsView: View? = null
    @JvmField
    var likeCountText: TuxTextView? = null
    @JvmField
    var likeIcon: TuxIconView? = null

    @JvmField
    var timeText: TuxTextView? = null
    /**
     * Pixel edge of each square thumbnail. It is computed once in onItemViewCreated and stays 0
     * before that.
     */
    @JvmField
    var imageSize: Int = 0

    /**
     * Set before the payload check, so it holds the latest model after both full and partial
     * binds.
     */
    @JvmField
    var currentModel: PoiReviewsApi.PoiReviewModel? = null

    /**
     * Read once when the cell is built. A negative value makes obtainPageFinder use pageFinderLazy
     * instead of the cached pageFinder field.
     */
    @JvmField
    val featureFlag: Int = FeatureFlags52.value
    /**
     * Created only on the negative-flag path. Otherwise it is null, and obtainPageFinder never
     * reads it in that case.
     */
    @JvmField
    val pageFinderLazy: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS528S0100000_25_I1(this, 1245))
    } else null

    /**
     * A single instance, created with the cell and attached to all three thumbnails in
     * onItemViewCreated.
     */
    @JvmField
    val imageClickListener = ACListenerS152S0100000_25_I1(this, 89)

    /**
     * bindingAdapterPosition counts from zero, so the first row reports 1. This value is what the
     * avatar, nickname and rating click listeners receive.
     */
    fun getDisplayPosition(): Int = bindingAdapterPosition + 1

    /**
     * Reuses one IntArray for every screen-location lookup. Anchors come out in slot order with
     * hidden thumbnails skipped, so the list holds zero to three entries and an index need not
     * match a slot.
     */
    fun collectAnchors(): ArrayList<PoiGalleryAnchorData> {
        val anchors = ArrayList<PoiGalleryAnchorData>()
        val loc = IntArray(2)

        if (imageOne?.visibility == View.VISIBLE) {
            reportAnchor(imageOne, loc) { anchors.add(it) }
        }
        if (imageTwo?.visibility == View.VISIBLE) {
            reportAnchor(imageTwo, loc) { anchors.add(it) }
        }
        if (imageThree?.visibility == View.VISIBLE) {
            reportAnchor(imageThree, loc) { anchors.add(it) }
        }
        return anchors
    }

    /**
     * With a negative flag, the lazy value is cast and the pageFinder field is ignored. Otherwise
     * PageFinder.via(this) runs on the first call only, and later calls return the same cached
     * finder.
     */
    fun obtainPageFinder(): PageFinder {
        if (featureFlag < 0) {
            return pageFinderLazy!!.value as PageFinder
        }
        var finder = pageFinder
        if (finder == null) {
            finder = PageFinder.via(this)
            pageFinder = finder
        }
        return finder
    }

    /**
     * attachToRoot is false because the list attaches the row itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.inflaterOf(parent.context), R.layout.e8f, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // viewModel stays null when no fragment or no ability is found. Every later use of it is a
        // safe call, so the row still binds without it.
        val fragment: Fragment? = FragmentUtils4.findFragment(this)
        if (fragment != null) {
            val ability: PoiCommentReviewCellVAbility? = AbilityLocator.find(
                FragmentUtils2.abilityScope(fragment, null),
                PoiCommentReviewCellVAbility::class.java, null
            )
            if (ability != null) {
                viewModel = ability.provideListViewModel()
            }
        }

        val v = this.itemView
        reviewHolder = v.findViewById(R.id.uk9)
        expandableText = v.findViewById(R.id.text)

        actionsView = v.findViewById(R.id.nbx)
        likeIcon = v.findViewById(R.id.nce)
        likeCountText = v.findViewById(R.id.nc1)
        v.findViewById<View>(R.id.muw)
        ViewAlphaUtils.setFloat(v, 0.0f)
        // Like-area tap listener, one of several built from the same listener class with different
        // integer arguments.
        actionsView?.let { ViewUtils.setClickListener(ACListenerS152S0100000_25_I1(this, 90), it) }

        imageGroup = v.findViewById(R.id.kzx)
        moreImagesMask = v.findViewById(R.id.pbn)
        moreImagesCount = v.findViewById(R.id.pbm)
        timeText = v.findViewById(R.id.frp)
        // Three thumbnails share the screen width left after paddings and the avatar column.
        imageSize = DimenUtils.round((ScreenUtils4.getScreenWidth(context)
            - DimenUtils.round(DpConverter.dpToPx(12)) * 2
            - DimenUtils.round(DpConverter.dpToPx(5)) * 2
            - DimenUtils.round(DpConverter.dpToPx(36))
            - DimenUtils.round(DpConverter.dpToPx(8))) / 3.0f)
        // Example, assuming a 1080 px screen at density 3: subtract 72, 30, 108 and 24 px, giving
        // 846 px. Divided by three, each thumbnail becomes a 282 px square through these
        // LinearLayout params.
        imageOne = imageGroup?.findViewById<SmartImageView?>(R.id.ujg)?.apply {
            ViewUtils.setLayoutParamsOf(this, LinearLayout.LayoutParams(this@PoiCommentReviewListItemCell.imageSize, this@PoiCommentReviewListItemCell.imageSize))
        }
        imageTwo = imageGroup?.findViewById<SmartImageView?>(R.id.ujh)?.apply {
            ViewUtils.setLayoutParamsOf(this, LinearLayout.LayoutParams(this@PoiCommentReviewListItemCell.imageSize, this@PoiCommentReviewListItemCell.imageSize))
        }
        imageThree = imageGroup?.findViewById<SmartImageView?>(R.id.uji)?.apply {
            ViewUtils.setLayoutParamsOf(this, LinearLayout.LayoutParams(this@PoiCommentReviewListItemCell.imageSize, this@PoiCommentReviewListItemCell.imageSize))
        }

        // A positive weight on API 26 or later sets a weighted typeface directly. Any other case
        // falls back to the comment service's text style and layout.
        val compact = FontFeatureFlag.getFontWeight()
        if (Build.VERSION.SDK_INT >= 26 && compact > 0) {
            expandableText?.typeface = TypefaceFactory.create(weight = compact)
        } else {
            CommentServiceProvider.get().applyTextStyle(expandableText)
            CommentServiceProvider.get().applyTextLayout(expandableText)
        }

        imageOne?.let { ViewUtils.setImageClickListener(it, imageClickListener) }
        imageTwo?.let { ViewUtils.setImageClickListener(it, imageClickListener) }
        imageThree?.let { ViewUtils.setImageClickListener(it, imageClickListener) }

        // The mask behind the extra-image count gets a theme-colored background with a 99 dp
        // corner radius. The mask is also clickable.
        val maskDrawable: Drawable = GradientDrawableBuilder().apply {
            colorAttr = R.attr.ef
            cornerRadius = DimenUtils.round(DpConverter.dpToPx(99)).toFloat()
        }.build(v.context)
        moreImagesMask?.let { mask ->
            mask.background = maskDrawable
            ViewUtils.setClickListener(ACListenerS152S0100000_25_I1(this, 91), mask)
        }

        // The review text gets both a click listener, which also receives the text view itself,
        // and a long-click listener.
        expandableText?.let { et ->
            ViewUtils.setExpandableClickListener(et, ACListenerS106S0200000_25_I1(et, this, 69))
            et.setOnLongClickListener(LongClickDispatcher(this, 35))
        }

        ViewListenerUtils.observe(v, AwS559S0100000_25_I1(this, 952))
    }

    /**
     * Clears the view model's pendingItem whenever the cell resumes. Nothing happens without a
     * view model.
     */
    override fun onResume(flag: Boolean) {
        super.onResume(flag)
        viewModel?.pendingItem = null
    }

    /**
     * The cast throws if the list hands this cell any other item type. If the first payload is an
     * ExpandPayload, like state is rebound only when the last payload is also an ExpandPayload
     * carrying statistics or userStatus. Any other payloads, including an empty list, do a full
     * bind. Example: payloads [ExpandPayload with statistics set] refresh only the like count and
     * icon.
     */
    override fun onBindItemView(item: ListItem2, payloads: List<Any>) {
        val model = item as PoiReviewsApi.PoiReviewModel
        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("payloads: ").append(payloads))
        this.currentModel = model

        // A partial payload only refreshes the like state.
        if (ListUtils3.firstOrNull(payloads) is ExpandPayload) {
            val s = ListUtils3.lastOrNull(payloads)
            if (s is ExpandPayload) {
                if (s.statistics != null || s.userStatus != null) {
                    bindLikeState(model)
                }
            }
        } else {
            bindLikeState(model)
            // When translated content exists, translateReview is called with the inverse of the
            // model's wantTranslate flag.
            val transText = model.content?.translatedContent
            if (StringUtils4.isNotEmpty(transText)) {
                viewModel?.translateReview(model, !model.wantTranslate)
            }
            val holder = reviewHolder
            if (holder != null) {
                val vm = viewModel
                val view = this.itemView
                val position = getDisplayPosition()
                holder.editExitApi = vm
                holder.aiLivePhotoApi = model

                // Takes the first non-null URL list among the thumb, medium and larger avatars. It
                // is null when there is no author or none of them is set.
                val avatar = model.author?.let { author ->
                    author.avatarThumb?.urlList
                        ?: author.avatarMedium?.urlList
                        ?: author.avatarLarger?.urlList
                }
                holder.featureEnabledCache.bindImage(ImageUrlList(avatar))

                val nickColor = holder.nicknameView
                nickColor.setText(model.author?.nickname)
                // 4 and 3 are View.TEXT_DIRECTION_RTL and View.TEXT_DIRECTION_LTR, chosen from the
                // context's layout direction.
                nickColor.textDirection = if (RtlUtils2.isRtl(holder.nicknameView.context)) 4 else 3

                // A missing content block shows a rating of 0.
                val ratingVal = model.content?.let { ReviewUtils.getRating(it) } ?: 0.0f
                holder.diContainer.setValue(ratingVal)

                OptionalTextBinder.bind(holder.editPreviewApi, holder.avatarView, model.verifiedDisplay)

                // && binds tighter than ||. So avatar, nickname and rating taps are disabled for a
                // restricted, non-exempt review, and for any anonymous review whether restricted
                // or not.
                if (ReviewUtils.shouldRestrict(model) && !ReviewUtils.isExempt(model) || model.isAnonymous) {
                    holder.featureEnabledCache.setClickable(false)
                    holder.nicknameView.setClickable(false)
                    holder.diContainer.setClickable(false)
                } else {
                    // Each listener captures the model, holder, display position and item view.
                    // The last integer differs per target: 3 for the avatar, 4 for the nickname, 5
                    // for the rating.
                    ViewUtils.setAvatarClickListener(holder.featureEnabledCache,
                        ACListenerS43S0400000_25_I1(model, holder, position, view, 3))
                    ViewUtils.setTextClickListener(holder.nicknameView,
                        ACListenerS43S0400000_25_I1(model, holder, position, view, 4))
                    val ratingView: View = holder.diContainer
                    val listener: View.OnClickListener = ACListenerS43S0400000_25_I1(model, holder, position, view, 5)
                    // The rating listener is wrapped in ClickGuardWrapper only when FeatureFlags8
                    // is enabled, and is then always wrapped in TrackedClickListener. The offline
                    // injection runs before the listener is set.
                    val guarded: View.OnClickListener = if (FeatureFlags8.enabled) ClickGuardWrapper(listener) else listener
                    val tracked = TrackedClickListener(guarded)
                    if (AppContextHolder6.instance.isOffline()) {
                        ViewInjector.instance.injectViewListener(ratingView)
                    }
                    ratingView.setOnClickListener(tracked)
                }
            }

            // bindLikeState above has just made the actions view visible, so this hide must come
            // after it. Anonymous but unrestricted reviews keep their actions.
            if (ReviewUtils.shouldRestrict(model) && !ReviewUtils.isExempt(model)) {
                actionsView?.let { ViewUtils.setViewVisibility(8, it) }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. Everything is reset first because a recycled
            // cell would otherwise keep thumbnails from its previous review.
            imageGroup?.let { ViewUtils.setGroupVisibility(8, it) }
            imageOne?.let { ViewUtils.setImageVisibility(8, it) }
            imageTwo?.let { ViewUtils.setImageVisibility(8, it) }
            imageThree?.let { ViewUtils.setImageVisibility(8, it) }

            val imgs = model.content?.images
            if (imgs != null && !imgs.isEmpty()) {
                imageGroup?.let { ViewUtils.setGroupVisibility(0, it) }

                // Null entries are dropped before the first three are taken. If every entry is
                // null, the group is shown but no thumbnail becomes visible.
                val valid = ArrayList<PoiReviewsApi.ImageDataModel>()
                for (img in imgs) img?.let { valid.add(it) }
                ListUtils3.take(valid, 3)?.forEachIndexed { index, img ->
                    val target = when (index) {
                        0 -> imageOne
                        1 -> imageTwo
                        2 -> imageThree
                        else -> null
                    }
                    target?.let { v ->
                        val request: ImageLoadRequest = ImageRequestBuilder2("poi_reviews_comment", "poi_reviews_image",
                            ImageConfig4(this.itemView.context, ImageFallback.FALLBACK_26_PX,
                                ImageRoundingConfig(DpConverter.dpToPx(12)), null))
                            .load(UrlModelConverter.convert(img?.cropImage))
                        val color = AttrResolver.resolveColor(R.attr.c7, this.itemView.context)
                        // The placeholder uses theme color c7, or -1 (opaque white) when the
                        // attribute does not resolve. The request targets the view before it is
                        // submitted.
                        request.options.placeholder = ColorDrawable(color ?: -1)
                        val displayOptions = ImageDisplayOptions()
                        displayOptions.cornerRadius = DpConverter.dpToPx(12)
                        displayOptions.overlayMode = OverlayMode.BITMAP_ONLY
                        request.options.circleOptions = CircleOptions(displayOptions)
                        request.into(v)
                        request.submit()
                        ViewUtils.setImageVisibility(0, v)
                    }
                }
            }

            // Counts all entries, nulls included. Example: five images show three thumbnails and a
            // mask reading "2". Three or fewer hide the mask.
            val total = imgs?.size ?: 0
            val overflow = total - 3
            if (imgs != null && overflow > 0) {
                moreImagesCount?.text = overflow.toString()
                moreImagesMask?.let { ViewUtils.setViewVisibility(0, it) }
            } else {
                moreImagesMask?.let { ViewUtils.setViewVisibility(8, it) }
            }

            timeText?.let { t ->
                val ts = model.basicInfo?.createTime ?: 0L
                // createTime is in seconds and the formatter takes milliseconds. A missing time
                // passes 0.
                t.text = TimeFormatter3.formatTime(1000L * ts, t.context)
            }

            // Visibility depends only on the original text, even when a translation is shown. The
            // shown text is the translation when wantTranslate is set and a translation exists,
            // otherwise the original, otherwise "". Restoring expanded from the model keeps each
            // review's expanded state across recycling.
            expandableText?.let { et ->
                val contentText = model.content?.text
                ViewUtils.setExpandableVisibility(et, if (model.content == null || contentText == null
                    || contentText.length == 0) 8 else 0)
                val wantTrans = model.wantTranslate
                val displayText = (if (wantTrans
                    && StringUtils4.isNotEmpty(model.translatedContent)) model.translatedContent
                    else model.content?.text) ?: ""
                et.setOriginalText(displayText)
                et.expanded = model.expanded
            }
        }
    }

    /**
     * Also reached alone from partial binds. It shows the actions and count, formats the count
     * with a missing value read as 0, and picks both the color and the icon from liked. liked is
     * true only when userStatus exists and its liked flag is true.
     */
    fun bindLikeState(model: PoiReviewsApi.PoiReviewModel) {
        actionsView?.let { ViewUtils.setViewVisibility(0, it) }
        likeCountText?.let { ViewUtils.setTextViewVisibility(it, 0) }
        likeCountText?.text = NumberFormatter.format(model.statistics?.likeCount ?: 0L)
        val liked = model.userStatus != null && model.userStatus?.liked == true
        val txtColor = if (liked) R.attr.a0r else R.attr.a2d
        likeCountText?.setTextColorRes(txtColor)
        likeIcon?.setTuxIcon(TuxIconParams().apply {
            iconRes = if (liked) R.raw.icon_thumbs_up_fill else R.raw.icon_thumbs_up
            tintColorRes = txtColor
        })
        likeCountText?.setTuxFont(71)

        // The count is hidden only when it is known to be zero.
        val statCount = model.statistics?.likeCount
        // Example: missing statistics show a formatted "0" and stay visible, while a likeCount of
        // exactly 0 hides the count.
        if (statCount != null && statCount == 0L) {
            likeCountText?.let { ViewUtils.setTextViewVisibility(it, 8) }
        } else {
            likeCountText?.let { ViewUtils.setTextViewVisibility(it, 0) }
        }
    }

    companion object {
        @JvmStatic
        fun reportAnchor(view: SmartImageView?, loc: IntArray, consumer: (PoiGalleryAnchorData) -> Unit) {
            if (view == null || view.visibility != View.VISIBLE) return
            view.getLocationOnScreen(loc)
            consumer.invoke(PoiGalleryAnchorData(view.width, view.height, loc[0], loc[1], 240))
        }
    }
}
