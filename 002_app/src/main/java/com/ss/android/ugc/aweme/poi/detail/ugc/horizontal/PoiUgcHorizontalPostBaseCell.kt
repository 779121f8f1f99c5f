/*
 * Renders one post in a horizontal list of place-detail posts: a rounded cover, a play or square
 * badge, a title, the author, and a like button with its count. onCreateItemView sizes the root,
 * onItemViewCreated finds the child views, fixes their sizes and wires clicks, and onBindItemView
 * fills them from a PoiUgcItem. Before the like state is shown, it is checked against the copy
 * held by IAwemeService. A lazily built InteractionHelper handles like and touch clicks and
 * reports back through updateLikeState. unBind clears the helper's binding and the current item.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc.horizontal

import app.ui.ViewUtils
import app.ui.ViewListenerUtils
import app.ui.StringUtils4
import app.ui.DpConverter
import app.ui.TuxIconParams
import app.ui.AttrResolver
import app.ui.FragmentUtils2
import app.ui.AbilityLocator
import app.ui.DimenUtils
import app.ui.DarkModeChecker
import app.ui.ActionItemView
import app.ui.ListItem2
import app.ui.FragmentUtils4
import app.ui.ImagePriority
import app.ui.UrlModelConverter
import app.ui.ImageRequestBuilder2
import app.ui.FloatUtils
import app.ui.CircleOptions
import app.ui.AvatarView3
import app.ui.ImageDisplayOptions
import app.ui.OverlayMode
import app.ui.ImageRoundingConfig
import app.ui.ImageConfig4
import app.ui.ImageSizeBinder
import app.ui.ImageFallback
import app.ui.LikeButton
import app.ui.DiggCountFormatter
import app.ui.InteractionHelper
import app.ui.ListItemData
import app.ui.CoverSizeUtils

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem
import com.ss.android.ugc.aweme.poi.detail.ugc.list.PoiUgcCellAbility

import kotlin.Pair

import online.lihon.tiktok.R

abstract class PoiUgcHorizontalPostBaseCell : PowerCell<ListItem2>() {

    /**
     * The view fields stay null until onItemViewCreated looks them up, so each use goes through a
     * null-safe call.
     */
    @JvmField var coverImage: SmartImageView? = null
    @JvmField var playIconView: TuxIconView? = null
    @JvmField var shadeView: ActionItemView? = null
    @JvmField var titleView: TuxTextView? = null
    @JvmField var avatarView: AvatarView3? = null
    @JvmField var authorNameView: TuxTextView? = null
    @JvmField var actionLayout: LinearLayout? = null
    @JvmField var likeButton: LikeButton? = null
    @JvmField var likeCountView: TuxTextView? = null
    @JvmField var touchArea: View? = null

    @JvmField var interactionHelper: InteractionHelper? = null
    /**
     * Set on each bind and cleared in unBind; the itemView observers read it to rebind the helper.
     */
    @JvmField var currentItem: PoiUgcItem? = null

    companion object {
        /**
         * Held in the companion, so every cell instance shares these icons; each is built once
         * from the first context that needs it.
         */
        @JvmField var squareBorderIconDrawable: TuxIconDrawable? = null
        @JvmField var playIconDrawable: TuxIconDrawable? = null
    }

    /**
     * Chooses the size from CoverSizeUtils, used both for the root width and for the cover's width
     * and height.
     */
    abstract fun isLargeCover(): Boolean

    /**
     * Returns null when the cell has no enclosing fragment; otherwise it asks the fragment's host
     * for a PoiUgcCellAbility.
     */
    fun getAbility(): PoiUgcCellAbility? {
        val fragment = FragmentUtils4.findFragment(this) ?: return null
        return AbilityLocator.locate(FragmentUtils2.hostOf(fragment, null), PoiUgcCellAbility::class.java, null)
    }

    /**
     * Built on first use and then reused. The page tag falls back to "poi_detail" when no ability
     * or params are found.
     */
    fun getInteractionHelper(): InteractionHelper {
        var helper = interactionHelper
        if (helper == null) {
            val context = itemView.context
            val ability = getAbility()
            val pageTag = ability?.detailParams()?.pageTag ?: "poi_detail"
            val fragment = FragmentUtils4.findFragment(this)
            val host = if (fragment != null) FragmentUtils2.hostOf(fragment, null) else null
            // The callback swaps the argument order: it receives (liked, count) and calls
            // updateLikeState(count, liked). It always returns true.
            helper = InteractionHelper(pageTag, context, null, host) { liked, likeCount ->
                updateLikeState(likeCount, liked)
                true
            }
            interactionHelper = helper
        }
        // Cannot be null here, because the branch above assigns it.
        return helper!!
    }

    // Falls back to the ability's index when the cell has no adapter position yet.
    fun resolvePosition(item: PoiUgcItem): Int {
        val position = bindingAdapterPosition
        if (position < 0) {
            return getAbility()?.positionOf(item) ?: 0
        }
        return position
    }

    /**
     * Marked final, so subclasses change only the cover size and never the layout.
     */
    final override fun getLayoutId(): Int = R.layout.efe

    final override fun onBindItemView(listItem: ListItem2) {
        val data = (listItem as ListItemData).item
        currentItem = data
        val iconView = playIconView
        if (iconView != null) {
            // The play icon and title are hidden first, so a recycled cell keeps neither from an
            // earlier item; the branches below show them again only when there is content.
            ViewUtils.setVisibility(8, iconView)
        }
        titleView?.let { ViewUtils.setVisibility(8, it) }

        // The cover source is chosen in order: the video cover, then the first image with a
        // display URL, then the post's video cover if it has URLs.
        coverImage?.let { cover ->
            val coverUrl = data.videoPayload?.displayCover()
                ?: data.postPayload?.imageList?.firstNotNullOfOrNull { it.displayUrl() }
                ?: data.postPayload?.aweme?.video?.cover?.takeIf { !it.urlList.isNullOrEmpty() }

            val context = itemView.context
            val imageDisplayOptions = ImageDisplayOptions().apply {
                cornerRadius = DimenUtils.toPx(DpConverter.dp(12))
                overlayMode = OverlayMode.BITMAP_ONLY
                placeholderColor = AttrResolver.resolveColor(R.attr.a0q, context) ?: 0
                borderWidth = DimenUtils.toPx(DpConverter.dp(0.5))
            }
            // Reads the cover's layout width and height, which onItemViewCreated has already set
            // to the CoverSizeUtils size.
            val imageConfig = ImageConfig4(
                context,
                ImageFallback.FALLBACK_32_PX,
                ImageRoundingConfig(DpConverter.dp(12)),
                Pair(FloatUtils.valueOrZero(cover.layoutParams?.width), FloatUtils.valueOrZero(cover.layoutParams?.height))
            )
            val loadRequest = ImageRequestBuilder2("poi_detail", "poi_ugc_horizontal_cover", imageConfig)
                .load(UrlModelConverter.convert(coverUrl))
            loadRequest.imageRequest.setContext(context)
            ImageSizeBinder.bind(
                loadRequest,
                itemView.context,
                FloatUtils.valueOrZero(cover.layoutParams?.width),
                FloatUtils.valueOrZero(cover.layoutParams?.height),
                DimenUtils.toPx(DpConverter.dp(36)),
                DimenUtils.toPx(DpConverter.dp(36))
            )
            // A missing layoutParams resizes to 0 by 0.
            loadRequest.resize(cover.layoutParams?.width ?: 0, cover.layoutParams?.height ?: 0)
            val imageRequest = loadRequest.imageRequest
            imageRequest.displayConfig = CircleOptions(imageDisplayOptions)
            imageRequest.priority = ImagePriority.HIGH
            loadRequest.into(cover)
            loadRequest.load()
        }

        // In dark mode the context is wrapped in a theme style, so the shade attribute below
        // resolves against that style.
        val shadeContext = DarkModeChecker.isDarkMode(itemView.context).let { isDark ->
            when (isDark) {
                true -> ContextThemeWrapper(
                    itemView.context,
                    R.style.y5
                )
                else -> itemView.context
            }
        }
        val shadeColor = AttrResolver.resolveColor(R.attr.zr, shadeContext)
        // If the attribute does not resolve, setting the shade color is skipped.
        if (shadeColor != null) {
            shadeView?.setShadeColorRes(shadeColor)
        }

        iconView?.let { icon ->
            val context = itemView.context
            // Type 2 always gets the square badge. Other types get it only when their playable
            // post is in photo mode, and otherwise get the play icon.
            val showSquareIcon = when (data.type) {
                2 -> true
                else -> data.playableAweme()?.isPhotoMode() == true
            }
            val iconDrawable = when {
                showSquareIcon -> {
                    if (context == null) {
                        null
                    } else {
                        if (squareBorderIconDrawable == null) {
                            squareBorderIconDrawable = TuxIconParams().apply {
                                iconRes = R.raw.icon_square_corner_border_fill
                                tintAttr = R.attr.a00
                                filled = true
                            }.build(context)
                        }
                        squareBorderIconDrawable
                    }
                }
                // With no context, no drawable is built and the icon stays hidden.
                context == null -> null
                else -> {
                    if (playIconDrawable == null) {
                        playIconDrawable = TuxIconParams().apply {
                            iconRes = R.raw.icon_play_fill
                            tintAttr = R.attr.a00
                            filled = true
                        }.build(context)
                    }
                    playIconDrawable
                }
            }
            icon.setImageDrawable(iconDrawable)
            // The icon is shown only when a drawable was chosen.
            ViewUtils.setVisibility(if (iconDrawable != null) 0 else 8, icon)
        }

        val aweme = data.playableAweme()
        val titleText = when {
            aweme != null && data.type == 2 -> aweme.photoModeImageInfo?.title?.takeIf { StringUtils4.isNotBlank(it) } ?: aweme.desc?.takeIf { StringUtils4.isNotBlank(it) } ?: data.text?.template ?: ""
            aweme != null -> aweme.desc?.takeIf { StringUtils4.isNotBlank(it) } ?: data.text?.template ?: ""
            else -> data.text?.template ?: ""
        }
        when {
            // A blank title hides the view instead of leaving an empty slot.
            !StringUtils4.isNotBlank(titleText) -> titleView?.let { ViewUtils.setVisibility(8, it) }
            else -> {
                titleView?.let { ViewUtils.setVisibility(0, it) }
                titleView?.text = titleText
            }
        }

        val author = data.author
        avatarView?.bindAvatar(UrlModelConverter.convert(author?.avatar))
        authorNameView?.text = author?.name ?: ""

        // This is the same dark-mode theming as for the shade, here resolving the text color for
        // the author name, the like icon and the count.
        val actionContext = DarkModeChecker.isDarkMode(itemView.context).let { isDark ->
            when (isDark) {
                true -> ContextThemeWrapper(
                    itemView.context,
                    R.style.y5
                )
                else -> itemView.context
            }
        }
        val actionTextColor = AttrResolver.resolveColor(R.attr.a1b, actionContext)
        if (actionTextColor != null) {
            authorNameView?.setTextColor(actionTextColor)
        }
        actionLayout?.let { ViewUtils.applyVisibility(0, it) }
        if (actionTextColor != null) {
            likeButton?.setInactiveIconTintColor(actionTextColor)
            likeCountView?.setTextColor(actionTextColor)
        }
        // An empty ID from the item falls back to the diggable post's aid.
        val awemeId = data.awemeId().takeIf { !it.isNullOrEmpty() } ?: data.diggableAweme()?.aid
        if (!awemeId.isNullOrEmpty()) {
            // This cached copy from the service may hold a newer like state than the item.
            // userDigg 1 counts as liked, and a missing or negative count becomes 0.
            val freshAweme = pluggableSpi(IAwemeService::class.java)?.fetchAweme(awemeId)
            if (freshAweme != null) {
                val freshLiked = freshAweme.userDigg == 1
                val freshLikeCount = freshAweme.statistics?.diggCount?.takeIf { it >= 0 } ?: 0L
                // The item is rewritten only when the liked flag or the count differ. For example,
                // a cached count of 12 against an item count of 10 triggers the sync.
                if (data.isLiked() != freshLiked || data.likeCount() != freshLikeCount) {
                    data.applyAwemeDiggSync(freshLiked, freshLikeCount)
                }
            }
        }
        // In both branches the like UI is refreshed from the item after the sync. Only a post that
        // can be hydrated is bound to the helper for clicks.
        val diggableAweme = data.hydrateDiggableAweme()
        if (diggableAweme != null) {
            getInteractionHelper().bind(diggableAweme)
            val isLiked = data.isLiked()
            val likeCount = data.likeCount()
            updateLikeState(likeCount, isLiked)
        } else {
            val isLiked = data.isLiked()
            val likeCount = data.likeCount()
            updateLikeState(likeCount, isLiked)
        }
    }

    /**
     * Called on bind and from the helper's callback after a like click.
     */
    fun updateLikeState(likeCount: Long, isLiked: Boolean) {
        actionLayout?.let { ViewUtils.applyVisibility(0, it) }
        when {
            // A count of 0 or less hides the count text, so a new post shows only the heart.
            likeCount <= 0 -> likeCountView?.let { ViewUtils.setVisibility(8, it) }
            else -> {
                likeCountView?.let { ViewUtils.setVisibility(0, it) }
                likeCountView?.text = DiggCountFormatter.format(likeCount)
            }
        }
        likeButton?.setSelected(isLiked)
    }

    final override fun onCreateItemView(parent: ViewGroup): android.view.View {
        val view = super.onCreateItemView(parent)
        val (width, _) = CoverSizeUtils.calculate(parent.context, isLargeCover())
        // The root width follows the cover width, and -2 (WRAP_CONTENT) lets the height grow with
        // the title and the author row.
        ViewUtils.setLayoutParams(view, ViewGroup.LayoutParams(width, -2))
        return view
    }

    final override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverImage = itemView.findViewById(R.id.sbs)
        playIconView = itemView.findViewById(R.id.sbz)
        shadeView = itemView.findViewById(R.id.sbv)
        titleView = itemView.findViewById(R.id.sbt)
        avatarView = itemView.findViewById(R.id.sbp)
        authorNameView = itemView.findViewById(R.id.sc0)
        actionLayout = itemView.findViewById(R.id.sbu)
        likeButton = itemView.findViewById(R.id.sbw)
        likeCountView = itemView.findViewById(R.id.sbx)
        touchArea = itemView.findViewById(R.id.sbq)

        val (coverW, coverH) = CoverSizeUtils.calculate(itemView.context, isLargeCover())
        coverImage?.layoutParams?.width = coverW
        coverImage?.layoutParams?.height = coverH
        // Fixes the title to exactly two lines plus padding, so one-line and two-line titles take
        // the same height. For example, a line height of 20 with padding 4 and 4 gives 48 px.
        titleView?.let { title ->
            title.layoutParams.height =
                title.lineHeight * 2 + title.paddingBottom + title.paddingTop
        }
        // Both click handlers go through getInteractionHelper, so the helper is created on the
        // first click if binding has not created it yet.
        actionLayout?.let { layout ->
            ViewUtils.setSafeClickListener({ getInteractionHelper().handleLikeClick() }, layout)
        }
        touchArea?.let { area ->
            ViewUtils.setSafeClickListener({ getInteractionHelper().handleTouchAreaClick() }, area)
        }
        // The first observer rebinds the helper to the current item's post. The second clears its
        // binding without creating a helper.
        ViewListenerUtils.observe(itemView) {
            currentItem?.hydrateDiggableAweme()?.let { aweme -> getInteractionHelper().bind(aweme) }
        }
        ViewListenerUtils.observe(itemView) {
            interactionHelper?.bind(null)
        }
    }

    final override fun unBind() {
        // The helper binding is cleared before the item is dropped, so later click callbacks do
        // not update a cell that has been reused.
        interactionHelper?.bind(null)
        currentItem = null
        super.unBind()
    }
}
