/*
 * Manages a profile page's top background: given a media type with image URLs or a video item, it
 * either removes the views it injected and restores saved window and view state, or inserts a
 * black frame holding an image view, a rounded content card and a status bar spacer, then loads
 * the image or video cover into it. The caller must assign the view fields before calling
 * setBackgroundInfo, because each step is skipped when its view is null. A scroll listener feeds
 * onScrollChanged, which switches between transparent bars (applyTransparentLayout) and solid
 * scrolledBarColor bars once the anchor scrolls past; bgActive records which state is current.
 * applyBackground then passes a ProfileBgInfo to an image or video renderer, held either in a
 * field or in a LazyValue depending on initMode.
 */
package app.ui

import adapters.ActionClickListener
import adapters.ClickListener
import adapters.RunnableLambda10
import adapters.RunnableLambda31
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.profile.platform.base.data.ProfileBgInfo
import com.ss.android.ugc.profile.platform.base.data.ProfileBgVideoInfo
import online.lihon.tiktok.R

class ProfileBackgroundManager(val fragment: Fragment) {
    // A negative value makes the renderers get created lazily.
    val initMode: Int = FeatureFlags.backgroundInitMode
    var videoRenderer: VideoBackgroundRenderer? = null
    var imageRenderer: ImageBackgroundRenderer? = null
    /**
     * Non-null only when initMode is negative; getImageRenderer dereferences it with !! under that
     * same condition, so the two checks must stay in step.
     */
    val rendererLazy: LazyValue<ImageBackgroundRenderer>? =
        if (initMode < 0) LazyFactory.create {
            ImageBackgroundRenderer(this.fragment) { }
        } else {
            null
        }
    /**
     * Non-null only when initMode is negative; applyBackground uses !! under the same condition
     * for video.
     */
    val videoLazy: LazyValue<VideoBackgroundRenderer>? =
        if (initMode < 0) LazyFactory.create {
            VideoBackgroundRenderer()
        } else {
            null
        }
    val callback = ProfileBgCallback(this)

    var backgroundContainer: FrameLayout? = null
    var backgroundImage: SmartImageView? = null
    var contentCard: View? = null
    var statusBarSpacer: View? = null
    var parentContainer: ViewGroup? = null
    var contentRoot: ViewGroup? = null
    var navBar: TuxNavBar? = null
    var navBackground: View? = null
    var scrollContainer: View? = null
    var anchorView: View? = null
    var actionView: View? = null
    var actionLabel: TuxTextView? = null
    var navIconView: TuxIconView? = null
    /**
     * The saved values are restored on the teardown path of setBackgroundInfo. Drawables are
     * assigned even when null, which clears that view's background; the Int and Boolean values are
     * applied only when non-null.
     */
    var savedStatusBackground: android.graphics.drawable.Drawable? = null
    var savedNavBackground: android.graphics.drawable.Drawable? = null
    var savedContentBackground: android.graphics.drawable.Drawable? = null
    var savedScrollBackground: android.graphics.drawable.Drawable? = null
    var savedStatusBarColor: Int? = null
    var savedFitsSystemWindows: Boolean? = null
    var savedPaddingTop: Int? = null
    var savedStatusHeight: Int? = null
    var savedSpacerVisibility: Int? = null
    /**
     * Default used when setBackgroundInfo receives a null ratio; it is passed on to the video info
     * in applyBackground.
     */
    var offsetYRatio: Float = 0.5f
    var offsetY: Float = 0f
    var awemeInfo: Aweme? = null
    var imageUrls: List<String>? = null
    /**
     * 1 selects image mode and 2 selects video mode; any other value counts as no background.
     */
    var mediaType: Int = 0
    /**
     * True while a background is shown; onScrollChanged ignores scrolling while this is false.
     */
    var lightMode: Boolean = false
    /**
     * True once the anchor has scrolled past the threshold and the bars are solid; while set, the
     * action label is hidden and the injected views are not clickable.
     */
    var bgActive: Boolean = false
    var scrolledBarColor: Int = 0
    /**
     * Last positive anchor offset, kept so a threshold remains available when the offset cannot be
     * measured.
     */
    var scrollThreshold: Int? = null
    var overlayShown: Boolean = false
    /**
     * True when applyTransparentLayout created the spacer itself. Teardown then removes that
     * spacer rather than restoring a height and visibility on one the caller supplied.
     */
    var statusBarSpacerAdded: Boolean = false

    /**
     * Image mode needs mediaType 1 with a non-empty URL list, and video mode needs mediaType 2
     * with a non-null item. Anything else, for example mediaType 1 with an empty list, takes the
     * teardown path and returns. Otherwise the method builds the views once, refreshes the card,
     * makes the bars transparent and starts loading the image or cover.
     */
    fun setBackgroundInfo(
        mediaType: Int,
        imageUrls: List<String>?,
        awemeInfo: Aweme?,
        offsetYRatio: Float?
    ) {
        this.mediaType = mediaType
        this.imageUrls = imageUrls
        this.awemeInfo = awemeInfo
        this.offsetYRatio = offsetYRatio ?: 0.5f

        val hasImage = mediaType == 1 && !imageUrls.isNullOrEmpty()
        val hasVideo = mediaType == 2 && awemeInfo != null
        if (!hasImage && !hasVideo) {
            bgActive = false
            showActionLabel(false)
            // The injected views are torn down only if a container was built. Card removal and the
            // flag resets after this block run in either case.
            val container = backgroundContainer
            if (container != null) {
                parentContainer?.let { ViewUtils.removeFromParent(container, it) }
                backgroundContainer = null
                backgroundImage = null
                fragment.activity?.window?.let { window ->
                    StatusBarUtils.setDarkIcons(window, true)
                    savedStatusBarColor?.let { window.statusBarColor = it }
                }
                contentRoot?.let { root ->
                    savedFitsSystemWindows?.let { root.fitsSystemWindows = it }
                    // When no padding was saved, the current top padding is kept, so the call only
                    // re-requests insets.
                    val padTop = savedPaddingTop ?: root.paddingTop
                    root.setPadding(root.paddingLeft, padTop, root.paddingRight, root.paddingBottom)
                    root.requestApplyInsets()
                }
                // A spacer this class created is removed. A spacer the caller supplied instead
                // gets its saved height and visibility back.
                if (statusBarSpacerAdded) {
                    statusBarSpacer?.let { spacer ->
                        parentContainer?.let { ViewUtils.removeFromParent(spacer, it) }
                    }
                    statusBarSpacer = null
                    statusBarSpacerAdded = false
                } else {
                    val spacer = statusBarSpacer
                    val params = spacer?.layoutParams
                    if (params != null) {
                        savedStatusHeight?.let {
                            params.height = it
                        }
                        val spacerView = statusBarSpacer
                        if (spacerView != null) {
                            ViewUtils.setLayoutParams(spacerView, params)
                        }
                    }
                    savedSpacerVisibility?.let {
                        val spacerView = statusBarSpacer
                        if (spacerView != null) {
                            ViewUtils.setViewVisibility(it, spacerView)
                        }
                    }
                }
                navBackground?.background = savedContentBackground
                navBar?.background = savedNavBackground
                actionLabel?.let {
                    ViewUtils.setVisibility(it, android.view.View.VISIBLE)
                }
                updateActionVisibility()
                tintNavIcon(false)
                statusBarSpacer?.background = savedStatusBackground
                scrollContainer?.background = savedScrollBackground
                (scrollContainer as? android.widget.ScrollView)?.setOnScrollChangeListener(null)
                bgActive = false
            }
            // The card is removed from whichever parent it currently has, not only from the
            // embedded layout.
            contentCard?.let { card ->
                val parent = card.parent
                if (parent is ViewGroup) {
                    ViewUtils.removeFromParent(card, parent)
                }
            }
            contentCard = null
            scrollThreshold = null
            lightMode = false
            overlayShown = false
            // Called with false, this makes the action view, container and card non-clickable.
            showClickableState(false)
            return
        }

        // lightMode has to be true before applyTransparentLayout below, which passes it on to
        // showClickableState.
        lightMode = true
        showClickableState(true)
        showActionLabel(true)

        val container = parentContainer
        // The container is built only once; later calls reuse it and only reload its content.
        if (container != null && backgroundContainer == null) {
            val context = fragment.context
            if (context != null) {
                // Status height comes from the spacer's measured height, then from its positive
                // layout param height, then from the provider, and finally falls back to 0.
                val statusHeight = statusBarSpacer?.let {
                    val h = it.height
                    if (h > 0) h else it.layoutParams?.height?.takeIf { lp -> lp > 0 }
                } ?: fragment.context?.let { StatusBarHeightProvider.getHeight(it) } ?: 0
                val navHeight = navBar?.let { nav ->
                    if (nav.height > 0) nav.height else PxUtils.roundPx(DimenUtils.getPx(52))
                } ?: PxUtils.roundPx(DimenUtils.getPx(52))
                // Worked example: a status height of 72, a nav height of 156, and extras that
                // round to 24 and 168 give a 420 px frame.
                val containerHeight = statusHeight + navHeight +
                    PxUtils.roundPx(DimenUtils.getPx(8)) + PxUtils.roundPx(DimenUtils.getPx(56))
                val layout = FrameLayout(context).apply {
                    ViewUtils.setFrameLayoutParams(this, RelativeLayout.LayoutParams(-1, containerHeight).apply {
                        addRule(10)
                    })
                    setBackgroundColor(-16777216)
                    ViewUtils.setFrameClickListener(this, ClickListener(this@ProfileBackgroundManager, 262))
                }
                backgroundContainer = layout
                val image = SmartImageView(context).apply {
                    ViewUtils.setImageLayoutParams(this, FrameLayout.LayoutParams(
                        -1,
                        -1
                    ))
                    scaleType = android.widget.ImageView.ScaleType.FIT_XY
                }
                backgroundImage = image
                backgroundContainer?.addView(image)
                // Index 0 puts the frame behind the other children of parentContainer.
                container.addView(layout, 0)
                val scroll = scrollContainer as? android.widget.ScrollView
                if (scroll != null) {
                    // The scroll view jumps to the anchor's centre before the listener is
                    // attached, so this jump does not reach onScrollChanged through the listener
                    // installed here.
                    anchorView?.let { scroll.scrollTo(0, anchorCenterY()) }
                    scroll.setOnScrollChangeListener(ProfileBgScrollListener(this))
                }
            }
        }

        val scrollView = scrollContainer as? android.widget.ScrollView
        // The card is added only when the scroll view's first child is a RelativeLayout.
        val embedded = scrollView?.getChildAt(0) as? android.widget.RelativeLayout
        if (embedded != null) {
            val context = fragment.context
            if (context != null) {
                // An existing card is reused. A new card starts at zero height with only its first
                // four radii rounded, which are the top corners in GradientDrawable's order.
                val card = contentCard ?: View(context).apply {
                    val radius = PxUtils.roundPx(DimenUtils.getPx(19)).toFloat()
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadii = floatArrayOf(
                            radius,
                            radius,
                            radius,
                            radius,
                            0f,
                            0f,
                            0f,
                            0f
                        )
                        val color = AttrResolver.resolveColor(R.attr.a0_, fragment.requireContext())
                        // If the theme attribute does not resolve, -1 is used as the fill colour.
                        setColor(color ?: -1)
                    }
                    isClickable = true
                    isFocusable = true
                    ViewUtils.bindClickListener(ClickListener(this@ProfileBackgroundManager, 263), this)
                    ViewUtils.setLayoutParams(this, RelativeLayout.LayoutParams(-1, 0).apply {
                        addRule(10)
                    })
                    embedded.addView(this, 0)
                    contentCard = this
                }
                // The runnable is posted to the embedded layout's queue and receives both the
                // layout and the card.
                HandlerHook.viewPost(
                    embedded,
                    RunnableLambda31(this, embedded, card, 17)
                )
            }
        }

        // This runs on every non-empty call, even when no container could be built.
        applyTransparentLayout()

        val info = awemeInfo
        if (mediaType == 1) {
            backgroundImage?.let { image ->
                val layoutParams = image.layoutParams
                // Resets the image to fill the frame with no translation, whatever earlier calls
                // left in place.
                if (layoutParams !is FrameLayout.LayoutParams || layoutParams.width != -1 || layoutParams.height != -1) {
                    ViewUtils.setImageLayoutParams(image, FrameLayout.LayoutParams(
                        -1,
                        -1
                    ))
                }
                image.scaleType = android.widget.ImageView.ScaleType.FIT_XY
                ViewUtils.setTranslationX(image, 0f)
                ViewUtils.setTranslationY(image, 0f)
            }
            val urls = imageUrls
            if (urls != null && urls.isNotEmpty()) {
                try {
                    // Load failures are logged and not rethrown, so the frame stays black.
                    val request = ImageLoader.loadModel(ImageUrlModel("", urls))
                    request.into(backgroundImage)
                    ViewUtils.loadImage(request)
                } catch (e: Exception) {
                    ErrorLogger.log(
                        "ProfileBgEditHelper",
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder().append("showImageBackground failed: ").append(e.message)
                        ),
                        LogCategory.OTHERS,
                        ""
                    )
                }
            }
        } else {
            // In video mode the cover image is shown. If the converted model fails, the first
            // cover URL string is loaded instead.
            val cover = info?.video?.cover
            backgroundImage?.let { image ->
                ViewUtils.setImageVisibility(android.view.View.VISIBLE, image)
            }
            if (cover != null) {
                val urls = cover.urlList
                if (urls != null && urls.isNotEmpty()) {
                    try {
                        val model = UrlModelConverter.toImageUrlModel(cover)
                        val request = ImageLoader.loadModel(model)
                        request.into(backgroundImage)
                        request.display()
                    } catch (e: Exception) {
                        val coverUrls = info?.video?.cover?.urlList
                        if (coverUrls != null) {
                            val url = ListUtils.firstOrNull(coverUrls)
                            if (!url.isNullOrEmpty()) {
                                val fallback = ImageLoader.loadUrl(url)
                                fallback.into(backgroundImage)
                                fallback.display()
                            }
                        }
                    }
                }
            }
            // The runnable is posted to the image view's queue with the image view as an argument.
            backgroundImage?.let { image ->
                HandlerHook.viewPost(
                    image,
                    RunnableLambda10(0, this, image, 9)
                )
            }
        }
    }

    /**
     * Builds a ProfileBgInfo from the state stored by setBackgroundInfo, applying the same
     * emptiness checks, so nothing renders after a teardown. The image renderer draws into
     * backgroundImage and the video renderer into backgroundContainer, with autoPlay set. Nothing
     * happens for any media type other than 1 or 2.
     */
    fun applyBackground() {
        val hasImage = mediaType == 1 && !imageUrls.isNullOrEmpty()
        val hasVideo = mediaType == 2 && awemeInfo != null
        if (!hasImage && !hasVideo) {
            return
        }
        val info = ProfileBgInfo()
        info.mediaType = mediaType
        // The URL list is copied into a new ArrayList.
        info.imageUrlList = imageUrls?.let { ArrayList(it) }
        if (hasVideo) {
            val videoInfo = ProfileBgVideoInfo()
            videoInfo.awemeInfo = awemeInfo
            videoInfo.offsetYRatio = offsetYRatio
            videoInfo.autoPlay = true
            info.videoInfo = videoInfo
        }
        if (!info.hasBackground()) {
            return
        }
        when (info.mediaType) {
            1 -> getImageRenderer().render(fragment, info, true, backgroundImage)
            2 -> {
                val renderer = if (initMode < 0) {
                    videoLazy!!.value
                } else {
                    // The video renderer is created on first use and cached for later calls.
                    videoRenderer ?: VideoBackgroundRenderer().also { videoRenderer = it }
                }
                renderer.render(fragment, info, true, backgroundContainer)
            }
        }
    }

    /**
     * Returns the lazy instance when initMode is negative. Otherwise it creates the renderer on
     * the first call and caches it in imageRenderer.
     */
    fun getImageRenderer(): ImageBackgroundRenderer {
        if (initMode < 0) {
            return rendererLazy!!.value
        }
        var renderer = imageRenderer
        if (renderer == null) {
            renderer = ImageBackgroundRenderer(fragment) { }
            imageRenderer = renderer
        }
        return renderer
    }

    /**
     * The first call creates the label, but only when navBar is set, and registers it as a nav bar
     * action. Later calls go through updateActionText, which also sets lightMode and tints the nav
     * icon; the creation path does neither.
     */
    fun showActionLabel(withBackground: Boolean) {
        if (actionLabel == null) {
            val navBar = navBar ?: return
            val actionText = if (withBackground) fragment.getString(2131846723) else fragment.getString(2131846722)
            val label = TuxTextView(fragment.requireContext()).apply {
                setText(actionText)
                setTuxFont(62)
                gravity = 17
                maxWidth = PxUtils.roundPx(DimenUtils.getPx(200))
                setSingleLine(true)
                ellipsize = android.text.TextUtils.TruncateAt.END
                setPadding(
                    PxUtils.roundPx(DimenUtils.getPx(12)),
                    PxUtils.roundPx(DimenUtils.getPx(7.5f)),
                    PxUtils.roundPx(DimenUtils.getPx(12)),
                    PxUtils.roundPx(DimenUtils.getPx(7.5f))
                )
                styleActionLabel(this, withBackground)
                ViewUtils.setClickListener(this, ActionClickListener(this@ProfileBackgroundManager, 132))
            }
            actionLabel = label
            val action = BuildResult().apply {
                id = "nav_bar_bg_action"
                view = label
                enabled = true
            }
            navBar.addAction(action)
            // The label is hidden while the bars are solid.
            ViewUtils.setVisibility(label, if (bgActive) android.view.View.GONE else android.view.View.VISIBLE)
            updateActionVisibility()
            return
        }
        updateActionText(withBackground)
    }

    /**
     * Also writes lightMode, so passing false makes onScrollChanged ignore scrolling.
     */
    fun updateActionText(withBackground: Boolean) {
        lightMode = withBackground
        val label = actionLabel
        if (label != null) {
            label.text = if (withBackground) fragment.getString(2131846723) else fragment.getString(2131846722)
        }
        actionLabel?.let {
            ViewUtils.setVisibility(it, if (bgActive) android.view.View.GONE else android.view.View.VISIBLE)
        }
        actionLabel?.let {
            styleActionLabel(it, withBackground)
        }
        tintNavIcon(withBackground)
        updateActionVisibility()
    }

    /**
     * With a background, the text colour and fill are resolved from a themed context, and the fill
     * attribute changes. The large corner radius rounds the label's ends fully.
     */
    fun styleActionLabel(view: TuxTextView, withBackground: Boolean) {
        val baseContext = fragment.requireContext()
        val themeContext = if (withBackground) ThemeUtils.themedContext(baseContext, true) else baseContext
        val color = AttrResolver.resolveColor(R.attr.a2a, themeContext)
        if (color != null) {
            view.setTextColor(color)
        }
        view.background = GradientDrawableBuilder().apply {
            fillColorAttr = if (withBackground) R.attr.a1j else R.attr.a0q
            cornerRadius = DimenUtils.getPx(200)
        }.build(themeContext)
    }

    fun showClickableState(enable: Boolean) {
        // Example: with lightMode true and bgActive true, everything becomes non-clickable.
        val clickable = enable && !bgActive
        actionView?.isClickable = clickable
        actionView?.isFocusable = clickable
        backgroundContainer?.isClickable = clickable
        backgroundContainer?.isFocusable = clickable
        contentCard?.isClickable = clickable
        contentCard?.isFocusable = clickable
    }

    // Sum of the tops from the view up to the scroll container, or null if it is not inside it.
    fun getOffsetInScroll(target: View?): Int? {
        val scroll = scrollContainer ?: return null
        var y = 0
        var current = target
        while (current != null) {
            if (current === scroll) {
                return y
            }
            // Each top is relative to its parent, so the sum gives the offset within the scroll
            // view's content, independent of the current scroll position.
            y += current.top
            // A parent that is not a View means the root was reached without meeting the scroll
            // view, so the method returns null.
            val parent = current.parent as? View ?: break
            current = parent
        }
        return null
    }

    /**
     * Returns the anchor's vertical centre in scroll content. Example: an offset of 300 and a
     * height of 200 give 400. If there is no anchor or it is not inside the scroll view, the
     * rounded getPx(64) value is returned.
     */
    fun anchorCenterY(): Int {
        val anchor = anchorView
        if (anchor == null) {
            return PxUtils.roundPx(DimenUtils.getPx(64))
        }
        val offset = getOffsetInScroll(anchor)
        if (offset == null) {
            return PxUtils.roundPx(DimenUtils.getPx(64))
        }
        // Height falls back to the positive layout param height and then to the rounded getPx(112)
        // value.
        val height = anchor.height.takeIf { it > 0 }
            ?: anchor.layoutParams?.height?.takeIf { it > 0 }
            ?: PxUtils.roundPx(DimenUtils.getPx(112))
        return offset + height / 2
    }

    fun onScrollChanged(scrollY: Int) {
        if (!lightMode) return
        val anchor = anchorView ?: return
        if (!anchor.isAttachedToWindow) return
        // The threshold is the anchor's top offset; a new measurement replaces the cached one.
        val threshold = getOffsetInScroll(anchor)?.takeIf { it > 0 }?.also {
            scrollThreshold = it
        } ?: scrollThreshold?.takeIf { it > 0 } ?: return
        // Example: with a threshold of 600, scrollY 599 keeps the bars transparent and 600 makes
        // them solid. Because of the equality return, work happens only when the threshold is
        // crossed.
        val shouldActivate = scrollY >= threshold
        if (shouldActivate == bgActive) return
        if (shouldActivate) {
            fragment.activity?.window?.let {
                StatusBarUtils.setDarkIcons(it, false)
                it.statusBarColor = scrolledBarColor
            }
            navBackground?.setBackgroundColor(scrolledBarColor)
            navBar?.setNavBackground(scrolledBarColor)
            navBar?.setBackgroundColor(scrolledBarColor)
            navBar?.background = null
            actionLabel?.let {
                ViewUtils.setVisibility(it, android.view.View.GONE)
            }
            updateActionVisibility()
            tintNavIcon(false)
            statusBarSpacer?.setBackgroundColor(scrolledBarColor)
            bgActive = true
            // With bgActive now true, this disables clicks.
            showClickableState(lightMode)
        } else {
            applyTransparentLayout()
        }
    }

    /**
     * Makes the status bar transparent with light icons and removes the root's top padding so
     * content draws under it. It then ensures a transparent, visible spacer of status bar height
     * sits at the top of parentContainer. The bars are cleared, the label is shown, and bgActive
     * is reset.
     */
    fun applyTransparentLayout() {
        fragment.activity?.window?.let {
            StatusBarUtils.setDarkIcons(it, false)
            it.statusBarColor = 0
        }
        contentRoot?.let { root ->
            root.fitsSystemWindows = false
            root.setPadding(root.paddingLeft, 0, root.paddingRight, root.paddingBottom)
            root.requestApplyInsets()
        }
        val container = parentContainer
        if (container != null) {
            val context = fragment.context
            if (context != null) {
                val statusBarHeight = StatusBarHeightProvider.getHeight(context)
                // When the provider reports 0 or less, the spacer is neither created nor resized.
                if (statusBarHeight > 0) {
                    // A missing spacer is created here, and statusBarSpacerAdded is set so
                    // teardown removes it.
                    val spacer = statusBarSpacer ?: run {
                        statusBarSpacerAdded = true
                        val newSpacer = android.view.View(context).apply {
                            id = R.id.x5o
                            ViewUtils.setLayoutParams(this, RelativeLayout.LayoutParams(-1, statusBarHeight).apply {
                                addRule(10)
                            })
                            setBackgroundColor(0)
                            ViewUtils.setViewVisibility(0, this)
                        }
                        container.addView(newSpacer, 0)
                        statusBarSpacer = newSpacer
                        newSpacer
                    }
                    val params = spacer.layoutParams
                    if (params != null && params.height != statusBarHeight) {
                        params.height = statusBarHeight
                        ViewUtils.setLayoutParams(spacer, params)
                    }
                    spacer.setBackgroundColor(0)
                    ViewUtils.setViewVisibility(0, spacer)
                }
            }
        }
        navBackground?.setBackgroundColor(0)
        navBar?.setNavBackground(0)
        navBar?.setBackgroundColor(0)
        navBar?.background = null
        actionLabel?.let {
            ViewUtils.setVisibility(it, android.view.View.VISIBLE)
        }
        updateActionVisibility()
        tintNavIcon(true)
        statusBarSpacer?.setBackgroundColor(0)
        scrollContainer?.setBackgroundColor(0)
        bgActive = false
        showClickableState(lightMode)
    }

    fun updateActionVisibility() {
        val actionBg = navBar?.findViewById<android.view.View>(R.id.ps5) ?: return
        val visible = actionLabel?.visibility == android.view.View.VISIBLE
        // INVISIBLE keeps the view's space while the label is showing; the view becomes visible
        // again when the label is not.
        ViewUtils.setViewVisibility(if (visible) android.view.View.INVISIBLE else android.view.View.VISIBLE, actionBg)
    }

    fun tintNavIcon(lightMode: Boolean) {
        // The icon is looked up once and cached. The method returns silently when no icon or
        // colour is found. The parameter shadows the lightMode field.
        val iconView = navIconView ?: findNavIcon(navBar).also { navIconView = it } ?: return
        val baseContext = fragment.requireContext()
        val themeContext = if (lightMode) ThemeUtils.themedContext(baseContext, true) else baseContext
        val color = AttrResolver.resolveColor(R.attr.a2a, themeContext) ?: return
        iconView.setTintColor(color)
    }

    companion object {
        @JvmStatic
        fun findNavIcon(navBar: TuxNavBar?): TuxIconView? {
            if (navBar == null) {
                return null
            }
            val actionContainer = navBar.findViewById<ViewGroup>(R.id.psp) ?: return null
            for (index in 0 until actionContainer.childCount) {
                val child = actionContainer.getChildAt(index)
                if (child is TuxIconView) {
                    return child
                }
            }
            return null
        }
    }
}
