/*
 * Shows a friends-tab guide card inside a recyclable feed cell in place of a video. The player
 * callback interface is implemented almost entirely as no-ops, and lifecycle calls are turned into
 * ActualState values sent through one lazily created state dispatcher. bindAweme is the main path:
 * it parses the card JSON carried by the aweme, refreshes view references on rootAssem, picks one
 * or two card items (authors in the red-dot avatar list first), and sizes, styles and wires the
 * views per experiment variant. It then records and optionally prefetches the chosen aweme ids and
 * dispatches INIT. A resume gate (lifecycleHelper) is cleared by some pause reasons and re-armed
 * only by onResumeRequested.
 */
package com.ss.android.ugc.aweme.friendstab.guidecard.ui

import X.AbilityHost
import X.AbilityHost4
import X.AbilityOwnerResolver
import X.ActualState
import X.AdAbility
import X.AttrResolver
import X.AvatarCountConfig
import X.AvatarInfo
import X.AvatarLoadOptions2
import X.AvatarLoaderBuilder
import X.AwemeFilter6
import X.BackgroundBuilder
import X.BottomBarConfig
import X.BottomBarImageCallback
import X.ButtonStyle
import X.ButtonStyleApplier
import X.ButtonStyles
import X.CellChangeListener
import X.CellEventArgs
import X.CellHolder
import X.CommentDialogEvent
import X.CompactLayoutFlag
import X.CompletionListener
import X.CoverImageCallback
import X.DensityUtils
import X.DimensionUtils
import X.EventParams5
import X.FeatureFlags9
import X.FeedScene
import X.FriendsGuideCardManager
import X.FriendsRedDotManager
import X.GuideCardExperiment
import X.GuideCardSource
import X.HandlerHolder
import X.HostActivity
import X.ImageLoader
import X.ImageUrlConverter
import X.JsonSerializer
import X.ListenerHolder
import X.LogoImageCallback
import X.MarginUtils
import X.PauseReporter
import X.PlayerController
import X.PlayerEventListener
import X.PlayerState
import X.PlayerTracker
import X.PlayerWrapper
import X.PowerItemHolder
import X.PrefetchSetting
import X.PreloadListener
import X.ReleaseStrategySetting
import X.RenderListener
import X.RoundCornerUtils
import X.RtlUtils
import X.SceneUtils
import X.SchedulerProvider
import X.ScreenUtils
import X.SeekListener
import X.StateCallback
import X.StateDispatcher
import X.StateHolder
import X.SurfaceLifecycleListener
import X.SurfaceListener
import X.TextLayoutBuilder
import X.VideoPlayerCallbacks
import X.VideoPlayerView2
import X.ViewTags
import X.ViewUtils
import Y.AfS185S0100000_28_I1
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.guidecard.CardItem
import com.ss.android.ugc.aweme.friendstab.guidecard.FriendsFypGuideCardData
import com.ss.android.ugc.aweme.friendstab.guidecard.component.FriendsGuideCardRootAssem
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import app.ui.click.AbS60S0200000_37_I1
import app.ui.click.AbS74S0100000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R
import java.util.HashMap

/**
 * Holds the cell holder y for its item view, fragment and feed params, and passes j to
 * AssemReusedContainer.
 */
class FriendsFYPGuideCardViewHolder(
    y: CellHolder,
    j: ViewTags
) : AssemReusedContainer(j), AbilityHost4, VideoPlayerCallbacks, ViewModelStoreOwner {
    /**
     * StateHolder built on the first stateDispatcher call when debugMatchByView is not negative,
     * then reused for every later dispatch.
     */
    @JvmField
    var debugMatcherView: StateHolder? = null
    /**
     * Last non-null aweme given to bindAweme or bindAwemeWithParams; getAweme, getBoundAweme,
     * getDisplayedAweme and getAwemeType all read it.
     */
    @JvmField
    var delegatedProperties: Aweme? = null
    /**
     * Read once at construction. A negative value routes stateDispatcher through emptyCallbacks,
     * any other value through debugMatcherView.
     */
    @JvmField
    val debugMatchByView: Int = FeatureFlags9.LIZ
    /**
     * Source of itemView for LJJIZ and getPlayViewContainer, of the fragment for getActivity and
     * getHostLifecycleOwner, and of the feed params copied in bindAwemeWithParams.
     */
    @JvmField
    val debugScoreView: CellHolder = y
    /**
     * Resolved once from the cell's ability owner; it stays null when that owner is null, and
     * getAbilityHost returns it as is.
     */
    @JvmField
    val darkTextColors: AbilityHost? = y.abilityOwner?.let { AbilityOwnerResolver.resolve(it) }
    @JvmField
    val fragment: Fragment = y.fragment
    /**
     * bindAweme asks this filter first; when shouldSkip is true the aweme is still stored, but
     * nothing is laid out and INIT is not dispatched.
     */
    @JvmField
    val FLAG_BITS: AwemeFilter6? = AwemeFilter6(y)
    /**
     * Holds musicUrl from the last parsed card data, or empty when the data has none.
     */
    @JvmField
    var darkCardColors: String = ""
    /**
     * The one assem returned by LJJLIIIIJ; bindAweme writes its view fields, text builder,
     * disposables and preload flag.
     */
    @JvmField
    val rootAssem: FriendsGuideCardRootAssem = FriendsGuideCardRootAssem()
    /**
     * Resume gate, true at start. pauseForReason clears it for reasons 1, 4 and 5, and only
     * onResumeRequested sets it again; onResume and resumeIfAllowed dispatch RESUME only while it
     * is true.
     */
    @JvmField
    var lifecycleHelper: Boolean = true
    /**
     * Created only when debugMatchByView is negative, which is exactly when stateDispatcher reads
     * it, so the non-null assertion there holds.
     */
    @JvmField
    val emptyCallbacks: Lazy<*>? = if (debugMatchByView < 0) {
        lazy(AwS540S0100000_37_I1(this, 1406))
    } else {
        null
    }

    /**
     * Player callbacks that return Unit here have no effect. Only the lifecycle methods further
     * down that dispatch an ActualState change anything.
     */
    override fun setPlayerEventListener(listener: PlayerEventListener?) = Unit

    override fun onPlayCompleted() = Unit

    override fun setPreloadListener(listener: PreloadListener?) = Unit

    override fun onRenderFirstFrame() = Unit

    override fun onVisibilityChanged(visibility: Int, visible: Boolean) = Unit

    override fun onBufferingStart() = Unit

    override fun isAutoPlayEnabled(): Boolean = true

    override fun getCoverView(): View? = null

    override fun isPlaying(): Boolean = false

    override fun onAwemeUpdated(aweme: Aweme?) = Unit

    override fun getAdAbility(): AdAbility? = null

    override fun onBufferingEnd() = Unit

    override fun onPlayPrepared() = Unit

    override fun setSeekListener(listener: SeekListener?) = Unit

    override fun onPlayPaused() = Unit

    override fun onPlaySpeedChanged(rateChange: Boolean) = Unit

    /**
     * Returns the host resolved at construction, not a fresh lookup.
     */
    override fun getAbilityHost(): AbilityHost? = darkTextColors

    override fun onBitrateChanged(bitrateIndex: Int, playerKey: String?) = Unit

    override fun onPlayStopped() = Unit

    override fun isFullScreen(): Boolean = throw NullPointerException()

    override fun onPlayError(errorId: Int, action: String?) = Unit

    override fun onProgressUpdate(progress: Long) = Unit

    override fun setLooping(looping: Boolean): Unit = throw NullPointerException()

    override fun onBufferingUpdate(progress: Int, bufferingPercent: Long) = Unit

    override fun getPlayerController(): PlayerController? = null

    override fun getBoundAweme(): Aweme? = getAweme()

    override fun getPlayerWrapper(): PlayerWrapper? = null

    override fun retryPlay(): Unit = throw NullPointerException()

    /**
     * Releases unconditionally, unlike onPageLeave and unBind, whose release depends on
     * ReleaseStrategySetting.
     */
    override fun onRelease() {
        stateDispatcher().dispatch(ActualState.RELEASE)
    }

    /**
     * Binds the card: parse the JSON, find the views, choose cards, lay out the cover, mask, title
     * and buttons when at least one card exists, then record the ids, prefetch, apply the margins
     * that depend on the bars, and dispatch INIT.
     */
    @Suppress("SwallowedException")
    override fun bindAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        // Stored before the skip check, so getAweme returns even a skipped aweme.
        delegatedProperties = aweme
        // A null filter makes the safe call yield null, and null is not true, so the bind
        // continues.
        if (FLAG_BITS?.shouldSkip(aweme) == true) {
            return
        }
        val result = runCatching {
            // A missing cardInsertInfo or status gives the parser an empty string rather than
            // null.
            val cardInsertStatus = aweme.cardInsertInfo?.cardInsertStatus ?: ""
            JsonSerializer.fromJson(cardInsertStatus, FriendsFypGuideCardData::class.java) as FriendsFypGuideCardData?
        }
        // A parse exception becomes data with all three fields null; cardItems is then null, no
        // card is laid out, and the id recording, margins and INIT still run.
        val data = if (result.exceptionOrNull() != null) {
            FriendsFypGuideCardData(null, null, null)
        } else {
            result.getOrNull()
        }
        darkCardColors = data?.musicUrl ?: ""
        val assem = rootAssem
        // View references are looked up again on every bind, before any of them is used below.
        assem.cardLayout = assem.LJJIZ().findViewById(R.id.f5z)
        assem.contentLayout = assem.LJJIZ().findViewById(R.id.f5_)
        assem.coverContainer = assem.LJJIZ().findViewById(R.id.dm4)
        assem.titleView = assem.LJJIZ().findViewById(R.id.z9g)
        assem.hintIconView = assem.LJJIZ().findViewById(R.id.lvt)
        assem.decorImageView = assem.LJJIZ().findViewById(R.id.m6w)
        assem.LJJIZ().findViewById<View>(R.id.tv_go_to_friends)
        assem.notInterestedView = assem.LJJIZ().findViewById(R.id.tv_not_interested)
        assem.coverImageView = assem.LJJIZ().findViewById(R.id.m1a)
        assem.notInterestedButton = assem.LJJIZ().findViewById(R.id.cz_)
        assem.goToFriendsButton = assem.LJJIZ().findViewById(R.id.cxg)
        assem.goToFriendsLayout = assem.LJJIZ().findViewById(R.id.jk3)
        assem.bottomBarImageView = assem.LJJIZ().findViewById(R.id.bnv)
        assem.logoImageView = assem.LJJIZ().findViewById(R.id.fec)
        assem.gradientMaskView = assem.LJJIZ().findViewById(R.id.oqo)
        // Applied on every bind; in variant 1 the background and text color set later override
        // parts of this style.
        ButtonStyleApplier.apply(assem.goToFriendsButton, ButtonStyles.secondaryStyle.value as ButtonStyle)

        val cardItems = data!!.cardItems
        val cards: List<CardItem> = if (cardItems == null) {
            emptyList()
        } else {
            // With avatars disabled, friendUids is empty, every card lands in the second
            // partition, and the original order is kept.
            val friendContents: List<UserNewContent> = if (FriendsGuideCardManager.INSTANCE.isFriendsAvatarDisabled()) {
                emptyList()
            } else {
                val manager = FriendsRedDotManager.INSTANCE
                // The avatar count is capped at AvatarCountConfig's maximum. With 10 avatars and a
                // maximum of 5, subList(0, 5) keeps the first five; with no response, size is 0
                // and the list is empty.
                var size = manager.getContentRepository().latestResponse?.friendsFeedResponse?.avatarList?.size ?: 0
                val maxCount = AvatarCountConfig.getMaxCount()
                if (maxCount <= size) {
                    size = maxCount
                }
                manager.getContentRepository().latestResponse?.friendsFeedResponse?.avatarList?.subList(0, size)
                    ?: emptyList()
            }
            // A user without a uid contributes a null entry, which matches a card only if that
            // card's authorId is also null.
            val friendUids = friendContents.map { it.user?.uid }
            // Cards by friends shown in the red dot come first
            val pair = cardItems.partition { friendUids.contains(it.authorId) }
            // partition keeps the relative order within each group. Cards A (non-friend), B
            // (friend), C (friend) become B, C, A.
            val sorted = pair.first + pair.second
            val size = sorted.size
            // Variant 2 keeps up to two cards, and every other variant keeps one. Sorted B, C, A
            // under variant 2 gives B, C; fewer cards than the limit are kept as they are.
            val limit = if (GuideCardExperiment.getVariant() == 2) 2 else 1
            sorted.subList(0, if (size > limit) limit else size)
        }
        // The second element holds the aweme ids of the chosen cards. It is used for recording and
        // prefetch even when empty.
        val pair = if (cards.isEmpty()) {
            Pair(cards, emptyList())
        } else {
            Pair(cards, cards.map { it.awemeId })
        }
        val first = pair.first
        val second = pair.second
        val staticResource = data.staticResource
        // All cover, mask, title, logo and button styling happens only when at least one card
        // survived selection.
        if (first.isNotEmpty()) {
            val context2 = assem.getContext_2()
            // The cover is 40% of screen height with a 1:1.72 width ratio. A 2400 px screen gives
            // 960 x 558 (960 / 1.72 = 558.1, truncated). With no context, both sizes are 0.
            val coverHeight = (if (context2 != null) ScreenUtils.getScreenHeight(context2) else 0) * 0.4f
            // Held in an IntRef so the same width holder can be handed to BottomBarImageCallback
            // as well as used for the cover and mask.
            val coverWidth = Ref.IntRef()
            coverWidth.element = (coverHeight / 1.72f).toInt()
            assem.coverImageView?.let { view ->
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = coverHeight.toInt()
                layoutParams.width = coverWidth.element
                ViewUtils.setLayoutParams(view, layoutParams)
            }
            // Two-layer mask: a top-to-bottom gradient above a solid fill. The cornerRadii pairs
            // run top-left, top-right, bottom-right, bottom-left, so only the bottom corners are
            // rounded, by 18dp.
            val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, -16777216))
            val solid = GradientDrawable()
            solid.setColor(-16777216)
            solid.cornerRadii = floatArrayOf(
                0.0f, 0.0f, 0.0f, 0.0f,
                DensityUtils.dp2px(18), DensityUtils.dp2px(18), DensityUtils.dp2px(18), DensityUtils.dp2px(18)
            )
            val layers = LayerDrawable(arrayOf<Drawable>(gradient, solid))
            // The mask is two-thirds of the cover height. For 960 that is 640; layer 0 is inset
            // 217 px at the bottom (640 × 0.34) and layer 1 is inset 422 px at the top (640 ×
            // 0.66), so the gradient spans 0..423 and the solid fill spans 422..640.
            val maskHeight = (coverHeight / 3 * 2).toInt()
            val maskHeightValue = maskHeight.toDouble()
            layers.setLayerInset(0, 0, 0, 0, (maskHeightValue * 0.34).toInt())
            layers.setLayerInset(1, 0, (maskHeightValue * 0.66).toInt(), 0, 0)
            assem.gradientMaskView?.background = layers
            assem.gradientMaskView?.let { view ->
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = maskHeight
                layoutParams.width = coverWidth.element
                ViewUtils.setLayoutParams(view, layoutParams)
            }
            // The bottom bar image is chosen by layout direction; when the static resource lacks
            // it, no image is requested.
            val bottomBar = if (RtlUtils.isRtl()) {
                staticResource?.friendsTabBottomBarRtl
            } else {
                staticResource?.friendsTabBottomBar
            }
            if (bottomBar != null) {
                ImageLoader.load(ImageUrlConverter.convert(bottomBar))
                    .fetchBitmap(BottomBarImageCallback(assem, coverWidth))
            }
            // Only the first chosen card supplies the cover, even when variant 2 keeps two; the
            // avatars below use every chosen card.
            val item = first.first()
            assem.coverImageView?.let {
                RoundCornerUtils.setCornerRadius(it, DensityUtils.dp2px(18), null, null, null, null)
            }
            ImageLoader.load(ImageUrlConverter.convert(item.coverUrl)).fetchBitmap(CoverImageCallback(assem))

            val text = assem.LJJIZ().context.getText(2131838596)
            val wrapper = ContextThemeWrapper(assem.getContext_2(), R.style.y1)
            val builder: TextLayoutBuilder
            // A negative textLayoutInitMode uses the assem's lazy builder. Otherwise one builder
            // is created on first need and reused across binds, so the settings below overwrite
            // the previous bind's.
            if (assem.textLayoutInitMode < 0) {
                builder = assem.textLayoutBuilderLazy.value as TextLayoutBuilder
            } else {
                var cached = assem.textLayoutBuilder
                if (cached == null) {
                    cached = TextLayoutBuilder()
                    assem.textLayoutBuilder = cached
                }
                builder = cached
            }
            builder.setText(text)
            val textColor = AttrResolver.resolveColor(R.attr.a2a, wrapper)
            // The color comes from the theme attribute resolved through the R.style.y1 wrapper;
            // when it cannot be resolved, 0 is passed.
            builder.setTextColor(textColor ?: 0)
            val screenWidth = DensityUtils.getScreenWidth(assem.LJJIZ().context)
            // Variant 2 uses 48dp side margins and others use 40dp. At density 3 on a 1080 px
            // screen, 40dp is 120 px, so textWidth = 1080 − 240 = 840.
            val horizontalMargin: Int
            if (GuideCardExperiment.getVariant() == 2) {
                if (CompactLayoutFlag.isEnabled()) {
                    DimensionUtils.roundToPx(DensityUtils.dp2px(32))
                }
                horizontalMargin = DimensionUtils.roundToPx(DensityUtils.dp2px(48))
            } else {
                horizontalMargin = DimensionUtils.roundToPx(DensityUtils.dp2px(40))
            }
            val textWidth = screenWidth - horizontalMargin * 2
            val params = builder.params
            params.width = textWidth
            params.ellipsize = TextUtils.TruncateAt.END
            params.textDirection = TextDirectionHeuristics.LOCALE
            builder.setTextSize(13)
            builder.params.alignment = Layout.Alignment.ALIGN_CENTER
            builder.setMaxLines(3)
            // The title is a prebuilt layout: centered, at most three lines, ellipsized at the
            // end, and as wide as textWidth.
            val layout = TextLayoutBuilder.build(
                builder,
                0.0f,
                false,
                listOf(Pair(24, 12), Pair(24, 12), Pair(24, 12)),
                27
            )
            assem.titleView?.setTextLayout(layout)
            // The card background gets 14dp corners in the color of attribute a0q, built with the
            // assem view's context.
            assem.cardLayout?.let { view ->
                val background = BackgroundBuilder()
                background.colorAttr = R.attr.a0q
                background.cornerRadius = DensityUtils.dp2px(14)
                view.background = background.build(assem.LJJIZ().context)
            }
            // The logo is loaded only when the static resource provides one.
            staticResource?.friendsTabLogo?.let {
                ImageLoader.load(ImageUrlConverter.convert(it)).fetchBitmap(LogoImageCallback(assem, 8))
            }
            // Variant 2 styles goToFriendsLayout as a 24dp-corner pill, wires clicks on the layout
            // and on notInterestedView, tags notInterestedView with R.id.eur, and loads the
            // stacked avatars.
            if (GuideCardExperiment.getVariant() == 2) {
                assem.goToFriendsLayout?.let { view ->
                    val background = BackgroundBuilder()
                    background.colorAttr = R.attr.a00
                    background.cornerRadius = DensityUtils.dp2px(24)
                    view.background = background.build(assem.LJJIZ().context)
                }
                assem.goToFriendsLayout?.let {
                    ViewUtils.setOnClickListener(AbS74S0100000_37_I1(assem, 13), it)
                }
                assem.notInterestedView?.setTag(R.id.eur, true)
                assem.notInterestedView?.let {
                    ViewUtils.setOnClickListener(AbS60S0200000_37_I1(assem, aweme, 3), it)
                }
                val avatarUrls = ArrayList<UrlModel>()
                // Cards without an avatarUrl are skipped, so the avatar count can be smaller than
                // the number of chosen cards.
                for (card in first) {
                    val avatarUrl = card.avatarUrl
                    if (avatarUrl != null) {
                        avatarUrls.add(avatarUrl)
                    }
                }
                val avatarInfo = AvatarInfo(avatarUrls, avatarUrls.size)
                val options = AvatarLoadOptions2(
                    DimensionUtils.roundToPx(DensityUtils.dp2px(28)),
                    DimensionUtils.roundToPx(DensityUtils.dp2px(2)),
                    null, 0, 2, 0.8f, 0.0f, 0, 0, null, null,
                    false, false, false, null, 261948
                )
                // The avatar result is observed on the main thread. The subscription is kept in
                // the assem's disposables rather than dropped.
                val disposable = AvatarLoaderBuilder(assem.LJJIZ().context, avatarInfo, options).load()
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(AfS185S0100000_28_I1(assem, 67))
                assem.disposables.add(disposable)
            }
            // Variant 1 styles both buttons with 8dp corners in different color attributes, then
            // wires their clicks and tags notInterestedButton with R.id.eur, mirroring variant 2
            // on different views.
            if (GuideCardExperiment.getVariant() == 1) {
                val radius = 8
                assem.notInterestedButton?.let { view ->
                    val background = BackgroundBuilder()
                    background.colorAttr = R.attr.a01
                    background.cornerRadius = DensityUtils.dp2px(radius)
                    view.background = background.build(assem.LJJIZ().context)
                }
                assem.goToFriendsButton?.let { view ->
                    val background = BackgroundBuilder()
                    background.colorAttr = R.attr.a00
                    background.cornerRadius = DensityUtils.dp2px(radius)
                    view.background = background.build(assem.LJJIZ().context)
                }
                assem.goToFriendsButton?.setTextColor(-16777216)
                assem.goToFriendsButton?.let {
                    ViewUtils.setOnClickListener(AbS74S0100000_37_I1(assem, 12), it)
                }
                assem.notInterestedButton?.setTag(R.id.eur, true)
                assem.notInterestedButton?.let {
                    ViewUtils.setOnClickListener(AbS60S0200000_37_I1(assem, aweme, 2), it)
                }
            }
        }
        // Runs whether or not a card was laid out, so an empty id list is also recorded.
        val manager = FriendsGuideCardManager.INSTANCE
        manager.recordShownAwemeIds(second)
        // preloadRequested lets this assem request the prefetch at most once, on the first bind
        // where the setting is enabled; the chosen ids are sent as JSON.
        if (PrefetchSetting.enabled.value as Boolean && !assem.preloadRequested) {
            assem.preloadRequested = true
            manager.prefetchAwemes(
                FeedScene.FYP_GUIDE_CARD.scene,
                JsonSerializer.toJson(second),
                SceneUtils.buildParams(GuideCardSource.FYP_GUIDE_CARD)
            )
        }
        // Both heights fall back to 0 when the screen component ability is missing.
        val topBarHeight = assem.getScreenComponentAbility()?.getTopBarHeight() ?: 0
        val bottomBarHeight = assem.getScreenComponentAbility()?.getBottomBarHeight() ?: 0
        // Without a top bar the card has to clear the status bar itself
        val statusBarHeight = if (topBarHeight <= 0) {
            val context2 = assem.getContext_2()
            if (context2 != null) ScreenUtils.getStatusBarHeight(context2) else 0
        } else {
            0
        }
        // The configured bottom bar height is added only when no bottom bar is reported. At
        // density 3 with 50dp configured, the hint icon's bottom margin is 48 + 150 = 198 px.
        val bottomOffset = if (bottomBarHeight > 0) {
            0
        } else {
            DimensionUtils.roundToPx(DensityUtils.dp2px(BottomBarConfig.bottomBarHeightDp))
        }
        assem.hintIconView?.let { view ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = DimensionUtils.roundToPx(DensityUtils.dp2px(16)) + bottomOffset
            ViewUtils.setLayoutParams(view, params)
        }
        // Variant 1 places the card 58dp plus the status bar height from the top; at density 3
        // with a 72 px status bar that is 174 + 72 = 246 px.
        if (GuideCardExperiment.getVariant() == 1) {
            assem.cardLayout?.let { view ->
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = DimensionUtils.roundToPx(DensityUtils.dp2px(58.0)) + statusBarHeight
                ViewUtils.setLayoutParams(view, params)
            }
        }
        // Variant 2 places the title 58dp plus the status bar height from the top, plus 9% of
        // screen height; a 2400 px screen adds 216 px.
        if (GuideCardExperiment.getVariant() == 2) {
            assem.titleView?.let { view ->
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                val top = statusBarHeight + DimensionUtils.roundToPx(DensityUtils.dp2px(58.0))
                val context2 = assem.getContext_2()
                params.topMargin = top + ((if (context2 != null) ScreenUtils.getScreenHeight(context2) else 0) * 0.09f).toInt()
                ViewUtils.setLayoutParams(view, params)
            }
            val context2 = assem.getContext_2()
            // Screens shorter than 740dp get 32dp left and right content margins. At density 3 the
            // cutoff is 2220 px, so a 2160 px screen qualifies.
            if ((if (context2 != null) ScreenUtils.getScreenHeight(context2) else 0) <
                DimensionUtils.roundToPx(DensityUtils.dp2px(740))
            ) {
                assem.contentLayout?.let {
                    MarginUtils.updateMargins(
                        it,
                        DimensionUtils.roundToPx(DensityUtils.dp2px(32)),
                        null,
                        DimensionUtils.roundToPx(DensityUtils.dp2px(32)),
                        null,
                        false,
                        26
                    )
                }
            }
        }
        // Dispatched at the end of every bind that was not skipped, including binds with no cards.
        stateDispatcher().dispatch(ActualState.INIT)
    }

    override fun findHolder(key: String?): AbilityHost4? = null

    /**
     * Returns the cell's itemView, the same view getPlayViewContainer searches.
     */
    override fun LJJIZ(): View = debugScoreView.itemView

    /**
     * Re-arms the resume gate before resuming, so this path resumes even after a pause with reason
     * 1, 4 or 5.
     */
    override fun onResumeRequested() {
        lifecycleHelper = true
        stateDispatcher().dispatch(ActualState.RESUME)
    }

    override fun LJJLIIIIJ(): ReusedUIAssem<*> {
        return rootAssem
    }

    /**
     * Lifecycle owner is the fragment taken from the cell holder at construction.
     */
    override fun LJJLIIIJJIZ(): LifecycleOwner = fragment

    override fun bindPowerItem(i: Int, t: PowerItemHolder?) = LJJLJ(i, t, null)

    /**
     * Picks the dispatcher once per holder setting: the lazy value when debugMatchByView is
     * negative, otherwise a StateHolder created on first call and cached, so every lifecycle
     * method reaches the same instance.
     */
    fun stateDispatcher(): StateDispatcher {
        if (debugMatchByView < 0) {
            return emptyCallbacks!!.value as StateDispatcher
        }
        var holder = debugMatcherView
        if (holder == null) {
            holder = StateHolder(this, StateCallback(this))
            debugMatcherView = holder
        }
        return holder
    }

    override fun onHolderRecycled() = Unit

    override fun onHolderDetached() = Unit

    override fun getParentHolder(): AbilityHost4? = null

    /**
     * The reason is ignored; only the gate decides whether RESUME is sent.
     */
    override fun resumeIfAllowed(reason: Int) {
        if (lifecycleHelper) {
            stateDispatcher().dispatch(ActualState.RESUME)
        }
    }

    /**
     * PAUSE is dispatched for every reason. With reason 4 a later onResume does nothing until
     * onResumeRequested; with reason 2 the gate stays set and onResume resumes.
     */
    override fun pauseForReason(reason: Int) {
        if (reason == 1 || reason == 4 || reason == 5) {
            lifecycleHelper = false
        }
        stateDispatcher().dispatch(ActualState.PAUSE)
    }

    override fun setSurfaceListener(listener: SurfaceListener?) = Unit

    override fun onPlayKeyChanged(callback: String?) = Unit

    override fun isReusable(): Boolean = true

    override fun isPreloaded(): Boolean = false

    override fun setCellEventArgs(props: CellEventArgs?): Unit = throw NullPointerException()

    override fun setCellChangeListener(onPreDrewListener: CellChangeListener?) = Unit

    override fun onPlayStateChanged(
        oldState: Int,
        newState: Int,
        reason: Int,
        playerKey: String?,
        listenerKey: String?
    ) = Unit

    override fun onBackgroundChanged(combineByBackground: Boolean) = Unit

    override fun onDragStart() = Unit

    override fun isLoading(): Boolean = false

    /**
     * Always reports INITIALIZED, since no player state is tracked.
     */
    override fun getPlayerState(): PlayerState = PlayerState.INITIALIZED

    override fun getLongPressView(): View? = null

    override fun onSceneChanged(sceneChange: Boolean, forcePause: Boolean) = Unit

    override fun canPlay(): Boolean = true

    /**
     * Stores the aweme and forwards a VideoItemParams built from the cell's feed params. It does
     * not run the filter or card parsing that bindAweme does.
     */
    @Suppress("SwallowedException")
    override fun bindAwemeWithParams(i: Int, aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        delegatedProperties = aweme
        val y = debugScoreView
        val params = VideoItemParams.newBuilder().apply {
            setEventType(y.feedParams.eventType)
            setMyProfile(y.feedParams.isMyProfile)
            setPageType(y.feedParams.pageType)
            setFromPostList(y.feedParams.isFromPostList)
            setFragment(y.fragment)
            setBaseFeedParams(y.feedParams)
            setFrom(y.feedParams.param.from)
            setAwemeFromPage(y.feedParams.awemeFromPage)
            trackerData = y.feedParams.param.tracker
            setAweme(aweme)
        }
        LJJLJ(i, params, null)
    }

    override fun getTouchListener(): View.OnTouchListener? = null

    override fun animateProgress(
        duration: Float,
        endAction: Int,
        startPos: Int,
        endPos: Int
    ): Unit = throw NullPointerException()

    override fun isCompleted(): Boolean = false

    override fun isSurfaceReady(): Boolean = false

    override fun setRenderListener(listener: RenderListener?) = Unit

    override fun onAllowPlayChanged(allowPlay: Boolean) = Unit

    override fun updateExtraParams(params: Map<*, *>?) = Unit

    override fun onPlayStatistics(
        cvResult: Int,
        dataLoaderFallback: Int,
        preloadTime: Long,
        drainedTimeElapsed: Long,
        codecStartDuration: Long,
        loopCount: Long,
        drainedTime: Long
    ) = Unit

    override fun getVideoPlayerView(): VideoPlayerView2? = null

    override fun onExternalEvent(event: Any?) = Unit

    override fun getPlayerTracker(): PlayerTracker? = null

    override fun getFeedPlayerView(): BaseFeedPlayerView? = null

    override fun onUserVisibleHintChanged(visible: Boolean) = Unit

    override fun onPlayUrlChanged(params: String?) = Unit

    override fun onDecoderReady() = Unit

    override fun onScreenModeChanged(fullScreen: Boolean) = Unit

    override fun onPlayerReset() = Unit

    override fun isMuted(): Boolean = false

    /**
     * Listeners in ListenerHolder are told about the start before START is dispatched; index is
     * not used.
     */
    override fun startPlay(index: Int) {
        for (listener in ListenerHolder.listeners) {
            listener.onPlayStart()
        }
        stateDispatcher().dispatch(ActualState.START)
    }

    override fun onSeekCompleted() = Unit

    override fun isSeeking(): Boolean = false

    override fun isVisibleToUser(): Boolean = true

    override fun onPlayFailed(ecode: Int) = Unit

    override fun getCoverImageView(): ImageView? = null

    override fun onPreloadFinished(pkey: String?, always: Boolean) = Unit

    override fun onFocusLost() = Unit

    override fun onPreRender(pre: Boolean) = Unit

    override fun onAwemeChanged(aweme: Aweme?) = Unit

    override fun onStallStart() = Unit

    override fun onTouchEnd(endTouch: Boolean, params: EventParams5?) = Unit

    override fun onSeiUpdated(videoSeiNoti: Int, scrollInOk: Boolean) = Unit

    override fun onStallEnd() = Unit

    override fun onPreloadStateChanged(preload: Boolean) = Unit

    override fun hasPlayed(): Boolean = false

    override fun findViewByKey(key: String?, create: Boolean): View? = null

    /**
     * The index is dropped; binding goes through bindAweme with its skip check.
     */
    override fun onBindAweme(i1: Int, aweme: Aweme?) = bindAweme(aweme)

    override fun isPausedByUser(): Boolean = false

    override fun isReleased(): Boolean = false

    override fun getActivity(): HostActivity? = debugScoreView.fragment.activity

    override fun getAweme(): Aweme? = delegatedProperties

    /**
     * Returns 0 when no aweme has been bound yet.
     */
    override fun getAwemeType(): Int = delegatedProperties?.awemeType ?: 0

    override fun getCustomSurfaceLifecycleListener(): SurfaceLifecycleListener? = null

    /**
     * A new empty map is returned on every call.
     */
    override fun getParams(): HashMap<*, *> = HashMap<Any, Any>()

    /**
     * Looked up in itemView on every call, not cached.
     */
    override fun getPlayViewContainer(): FrameLayout? = debugScoreView.itemView.findViewById(R.id.c68)

    override fun getSurface(): Surface? = null

    /**
     * A fresh store is created on every call, so nothing put in one store is seen through a later
     * call.
     */
    override fun getViewModelStore(): ViewModelStore {
        return ViewModelStore()
    }

    override fun onVolumeChanged(seekToVolume: Int) = Unit

    override fun onPlayerCreated() = Unit

    override fun getViewByTag(tag: String?): View? = null

    override fun getHostLifecycleOwner(): LifecycleOwner = debugScoreView.fragment

    override fun onPlayerKeyUpdated(playerKey: String?) = Unit

    override fun tryPlay(): Unit = throw NullPointerException()

    override fun onPlayInterrupted() = Unit

    override fun attachView(view: View?) = this.gZ1(view, this)

    /**
     * params must be a VideoItemParams or null; any other type fails the cast.
     */
    override fun bindParams(i: Int, params: Any?) = LJJLJ(i, params as VideoItemParams?, null)

    override fun onLongVideoChanged(isLongView: Boolean) = Unit

    override fun isAd(): Boolean = false

    /**
     * The pause report is sent at most once while PauseReporter.reported stays true, and never
     * while reporting is disabled. PAUSE always follows, and release mode 1 also releases here.
     */
    override fun onPageLeave(leave: Boolean) {
        if (!PauseReporter.reported && !PauseReporter.disabled) {
            PauseReporter.report()
            PauseReporter.reported = true
        }
        stateDispatcher().dispatch(ActualState.PAUSE)
        if ((ReleaseStrategySetting.mode.value as Number).toInt() == 1) {
            stateDispatcher().dispatch(ActualState.RELEASE)
        }
    }

    override fun getDisplayedAweme(): Aweme? = getAweme()

    override fun onDestroyView() = Unit

    override fun onPageSelected(cell: Int) = Unit

    /**
     * Pauses without touching the resume gate.
     */
    override fun onPause() {
        stateDispatcher().dispatch(ActualState.PAUSE)
    }

    /**
     * Resumes only while the gate is set, the same rule as resumeIfAllowed.
     */
    override fun onResume() {
        if (lifecycleHelper) {
            stateDispatcher().dispatch(ActualState.RESUME)
        }
    }

    override fun onScrollEnd(): Unit = throw NullPointerException()

    override fun onPanelShown(bound: Boolean, show: Boolean) = Unit

    override fun shouldShowCover(): Boolean = true

    override fun onViewTypeChanged(viewType: Int) = Unit

    override fun onMaskVisibilityChanged(showOrHide: Boolean, disableTouch: Boolean) = Unit

    override fun setValidDuration(validDurationMs: Long?) = Unit

    override fun onVideoPageStateChanged(inVideoPlayerPage: Boolean) = Unit

    override fun setCompletionListener(listener: CompletionListener?) = Unit

    override fun onDnsResolved(protocol: String?, ip: String?) = Unit

    /**
     * Sends STOP on every unbind and releases only under mode 2. Mode 1 releases in onPageLeave
     * instead, and other modes release only through onRelease.
     */
    override fun unBind() {
        F41()
        stateDispatcher().dispatch(ActualState.STOP)
        if ((ReleaseStrategySetting.mode.value as Number).toInt() == 2) {
            stateDispatcher().dispatch(ActualState.RELEASE)
        }
    }

    override fun onResolutionChanged(
        bitrateIndex: Int,
        enableNet: String?,
        playerKey: String?
    ) = Unit

    override fun onFullyVisible() = Unit

    override fun onLoadStatistics(
        mdatSize: Long,
        rdt: Long,
        startLoad: Long,
        firstFrame: Long,
        fetchBitRate: Int,
        dnsCost: Long,
        reuseFetch: Int
    ) = Unit

    /**
     * A replay counts as a resume with reason 2, so it still honours the resume gate.
     */
    override fun onReplay(onRepeatRender: Boolean) = this.resumeIfAllowed(2)

    override fun onPlayRestarted() = Unit

    override fun onCommentDialogEvent(params: CommentDialogEvent?) = Unit

    override fun setTouchListener(listener: View.OnTouchListener?) = Unit

    override fun onNetworkChanged() = Unit

    override fun onPlayerMessage(event: Int, msgTag: String?, arg: String?) = Unit

    override fun setVideoReadyHandler(videoReadyRunnable: HandlerHolder?) = Unit
}
