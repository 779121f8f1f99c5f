/*
 * Draws an article link sticker as a centered, shadowed frame holding one or more article layouts.
 * bind stores the sticker struct, builds a layout through createLayout, fills in title, brand and
 * theme, and registers exposure. It can also scale that layout by the parent's width over the
 * screen width. observeLiveStates instead adds a fixed placeholder plus a second layout whose
 * visibility, title, brand, icon and theme follow live states from the owner. reportEvent logs a
 * show or click event with author, source, group and article fields.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerSettingsConfig
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel

class ArticleStickerView : BaseStickerView<ArticleStickerModel> {

    var animator: Animator? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Both constructors set the same wrap-content, centered frame parameters and
        // text-and-graphic shadow, so the sticker looks the same however it is built.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }
        ShadowUtils.setTextAndGraphicShadow(this)
        layoutParams = params
    }

    constructor(lifecycleOwner: HostActivity, param: InteractStickerCommonParam?) : super(
        lifecycleOwner,
        param
    ) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }
        ShadowUtils.setTextAndGraphicShadow(this)
        layoutParams = params
    }

    fun createLayout() = ArticleViewHolder(this).also {
        // Container width is the smaller of this value and 249dp; for example, 600px against 747px
        // at density 3 gives 600px.
        val availableWidth =
            DisplayUtils.getScreenHeight(context) - SpacingConstants.getTopSpacing() - SpacingConstants.getBottomSpacing()
        val maxWidth = NumberUtils.roundToInt(DimensionUtils.dpToPx(249))
        ViewSizeUtils.setWidth(if (availableWidth > maxWidth) maxWidth else availableWidth, it.container)

        // Unlike the placeholder in observeLiveStates, this layout shows the icon with no title
        // margin and a fixed 156dp subtitle.
        ViewUtils.setVisibility(View.VISIBLE, it.icon)
        ViewSizeUtils.setMarginStart(0, it.title)
        ViewSizeUtils.setWidth(NumberUtils.roundToInt(DimensionUtils.dpToPx(156)), it.subtitle)
    }

    override fun bindClickAction() {
        struct.articleSticker?.run {
            // Only clickable article stickers get a listener; a click hands the struct to
            // stickerCallback, and nothing happens when that callback is null.
            if (clickable()) {
                ViewUtils.bindClickListener({
                    stickerCallback?.onLinkClicked(struct)
                }, this@ArticleStickerView)
            }
        }
    }

    fun reportEvent(isShown: Boolean) {
        val container = interactStickerContainerCommonParam
        val authorId = container?.addYours?.user?.uid.orEmpty()
        val enterFrom = container?.addYours?.enterFromInfo?.enterFrom.orEmpty()
        val groupId = container?.addYours?.groupId.orEmpty()
        val articleTitle = struct.articleSticker?.articleTitle.orEmpty()
        val articleLinkUrl = struct.articleSticker?.articleLink.orEmpty()
        // One method serves both events; isShown picks the name, and every missing field is sent
        // as an empty string.
        val eventName = if (isShown) "article_link_sticker_show" else "article_link_sticker_click"

        val paramMap = linkedMapOf(
            "author_id" to authorId,
            "enter_from" to enterFrom,
            "group_id" to groupId,
            "article_link_id" to "",
            "article_link_title" to articleTitle,
            "article_link_url" to articleLinkUrl,
        )
        Statistics.logEvent(eventName, paramMap)
    }

    override fun bind(struct: InteractStickerStruct, stickers: StickerModel) {
        // Stored first, so textSupplier, bindClickAction and reportEvent read this sticker.
        this.struct = struct
        val holder = createLayout()
        val view = holder.container
        val textHolder = ArticleStickerTextHolder(view, this, struct)
        view.bindExposure(textHolder)
        val enableStickerAutoResize = ArticleStickerSettingsConfig.get().enableStickerAutoResize
        // Auto resize is on unless the setting is present and not 1
        if (enableStickerAutoResize == null || enableStickerAutoResize == 1) {
            // Scale is parent width over screen width: a 540px parent on a 1080px screen gives
            // scaleX 0.5.
            val block: (Float) -> Unit = {
                view.updateDependWidth(scaleX = it)
            }
            val stickerView = getArticleStickerView()
            if (stickerView.isAttachedToWindow) {
                val parentView = stickerView.parent
                if (parentView is View) {
                    val stageWidth = ScreenUtils.getScreenWidth(view.context)
                    // A zero screen width skips resizing and avoids dividing by zero.
                    if (stageWidth > 0) {
                        if (parentView.width > 0) {
                            block.invoke(parentView.width.toFloat() / stageWidth)
                        } else {
                            // A parent that is not laid out yet has width 0, so the ratio is
                            // computed once its layout runs.
                            LayoutUtils.doOnLayout(parentView) {
                                block.invoke(parentView.width.toFloat() / stageWidth)
                            }
                        }
                    }
                }
            } else {
                // When the view is detached, resizing is left to AutoResizeAttachListener, which
                // receives this view, the layout and the scale block.
                stickerView.addOnAttachStateChangeListener(AutoResizeAttachListener(this, view, block))
            }
        }
        holder.bindTitle(null, struct.articleSticker?.articleTitle)
        val containerCommonParam = interactStickerContainerCommonParam
        holder.bindBrand(
            struct.articleSticker?.brandIconUrl,
            containerCommonParam?.addYours?.user?.nickname.orEmpty()
        )
        holder.bindTheme(
            struct.articleSticker?.brandThemeColor,
            struct.articleSticker?.clickable() ?: false
        )
        // The layout is added only after its title, brand and theme are bound.
        addView(holder.container)
    }

    fun observeLiveStates(owner: LifecycleOwner, holder: StateHolder) {
        run {
            // The placeholder uses a 154dp container, an animated icon, a 12dp title margin and a
            // full-width subtitle, with its title taken from resources.
            val placeHolder = ArticleViewHolder(this)

            ViewSizeUtils.setWidth(NumberUtils.roundToInt(DimensionUtils.dpToPx(154)), placeHolder.container)
            StickerIconAnimator.startAnimation(placeHolder.icon)
            ViewSizeUtils.setMarginStart(NumberUtils.roundToInt(DimensionUtils.dpToPx(12)), placeHolder.title)
            ViewSizeUtils.setWidth(FrameLayout.LayoutParams.MATCH_PARENT, placeHolder.subtitle)

            placeHolder.bindTitle(StringResUtils.getString(R.string.pve_article_sticker_title), null)

            addView(placeHolder.container)
        }
        // This second layout, added after the placeholder, is the one the live states update.
        val stateHolder = createLayout()
        addView(stateHolder.container)
        holder.getLiveState(StickerVisibilityKey).LJIIIZ(owner, Lifecycle.State.STARTED) {
            // A false state hides the whole sticker view with GONE, so it takes no layout space.
            getArticleStickerView().isGone = it.not()
        }
        holder.getLiveState(TitleUpdateKey).LJIIIZ(owner, Lifecycle.State.STARTED) {
            stateHolder.bindTitle(null, it)
        }
        holder.getLiveState(UserUpdateKey).LJIIIZ(owner, Lifecycle.State.STARTED) {
            // User and icon updates share bindBrand, each passing null for the other argument.
            stateHolder.bindBrand(null, it)
        }
        holder.getLiveState(IconUpdateKey).LJIIIZ(owner, Lifecycle.State.STARTED) {
            stateHolder.bindBrand(it, null)
        }
        holder.getLiveState(ThemeUpdateKey).LJIIIZ(owner, Lifecycle.State.STARTED) {
            stateHolder.bindTheme(it)
        }
    }

    /**
     * Returns this view itself; visibility and attach checks in this class act on the whole
     * sticker.
     */
    private fun getArticleStickerView(): View {
        return this
    }
}
