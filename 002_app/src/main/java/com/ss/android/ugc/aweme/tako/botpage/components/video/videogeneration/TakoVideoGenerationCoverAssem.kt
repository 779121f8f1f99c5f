/*
 * Shows a generated video inside a chat card: either a static cover image or, when
 * NonZeroConfigFlag is on, an autoplay player, sized from the first video's aspect ratio.
 * onViewCreated finds the views, styles them, attaches click and touch listeners, and registers
 * this object with the autoplay registry and ProtocolRegistry. onBind reads the GenerationHandler,
 * shows or hides the overlays and computes coverSize. It then either hands the video to the player
 * and returns, or loads the cover image. Abilities and scopes are looked up on first use and
 * cached in fields, or read through lazy delegates when LazyConfig.mode is negative.
 * onBeforeDestroy undoes the registration and releases the player.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration

import common.AbilityHost
import common.AbilityLocator
import common.AbilityScope
import common.AnchorPosition
import common.AssemBindable
import common.AttachStateListener
import common.AttrResolver
import common.AutoPlayData
import common.AutoPlayProvider
import common.AutoPlayUIConfig
import common.AutoPlayView
import app.ui.BackStackGuard
import common.BindableItem
import common.CornerOutlineProvider
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ExperimentHelper
import app.ui.FileExtensions
import app.ui.FloatRect
import app.ui.GenerationHandler
import app.ui.GradientDrawableBuilder
import app.ui.ImageDialogLauncher
import common.ImageLoadCallback
import common.ImageLoader
import app.ui.ImageUrlList
import common.LazyConfig
import common.LazyFactory
import common.ListFactory
import app.ui.ListUtils
import app.ui.LoadingDrawable
import common.LongClickListener
import common.MapUtils
import app.ui.NonZeroConfigFlag
import app.ui.PreviewItemData
import app.ui.ProtocolRegistry
import app.ui.RoundingParams
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SizeCalculator
import app.ui.TemplateAutoPlayEvent
import app.ui.ThemeUtils
import app.ui.TuxIconParams
import app.ui.ViewListenerUtils
import common.ViewUtils
import app.ui.ViewVisibility
import common.VisibilityUtils

import listener.OverlayClickListener
import listener.ViewClickListener
import listener.ViewTouchListener

import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayRegistryAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoCardCellScope
import com.ss.android.ugc.aweme.tako.botpage.components.share.TakoSharePreviewAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewCellProtocol
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

import kotlin.jvm.internal.AwS125S1100000_29_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.text.b0

import online.lihon.tiktok.R

public class TakoVideoGenerationCoverAssem : ReusedUISlotAssem<TakoVideoGenerationCoverAssem>(), 
                                             TakoContentPreviewCellProtocol, 
                                             AssemBindable, 
                                             TemplateAutoPlayEvent, 
                                             AutoPlayProvider, 
                                             ScopeProvider {
    /**
     * Returns this because the class implements TemplateAutoPlayEvent itself, so play, pause,
     * release and mute requests that go through the provider act on this instance's autoPlayView.
     */
    override fun getAutoPlayEvent(): TemplateAutoPlayEvent {
        return this
    }
    private var coverImage: SmartImageView? = null
    private var autoPlayView: AutoPlayView? = null
    private var playIcon: TuxIconView? = null
    private var coverContainer: View? = null
    private var generationHandler: GenerationHandler? = null
    private var aspectWidth = 0.0f
    private var aspectHeight = 0.0f
    /**
     * Holds the vid most recently passed to the player, so rebinding the same video does not call
     * setData again. onBeforeDestroy clears it so the next bind reloads the data.
     */
    private var lastVideoId: String? = null
    /**
     * Null means not yet computed. After the first computation, the value stays fixed for this
     * instance when the cached fields are in use.
     */
    private var cachedHasActiveFragment: Boolean? = null
    /**
     * Set on each bind from the computed cover dimensions. It stays null when coverImage was not
     * found, and the player path needs it to be non-null.
     */
    private var coverSize: Size? = null
    private var leftOverlay: FrameLayout? = null
    private var leftIcon: TuxIconView? = null
    private var expanded = false
    private var rightOverlay: FrameLayout? = null
    private var isActive = false
    @Volatile
    private var previewAbilityCache: ImageDialogLauncher? = null
    @Volatile
    private var sharePreviewAbility: TakoSharePreviewAbility? = null
    private var hostScope: AbilityHost? = null
    private var cardScope: AbilityScope? = null
    private var contextAbility: ITakoContextAbility? = null
    // A negative mode reads values through the lazy delegates below instead of the cached fields.
    private val lazyMode: Int = LazyConfig.mode
    /**
     * The same lazy value is cast to both Drawable and LoadingDrawable in setExpanded.
     */
    private val placeholder = LazyFactory.create(AwS536S0100000_33_I1(this, 653))
    /**
     * These delegates exist only when lazyMode is negative. The getters that force them with !!
     * check lazyMode first, so they never touch a null delegate.
     */
    private val contextAbilityLazy = if (lazyMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 655)) else null
    private val hasActiveFragmentLazy = if (lazyMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 654)) else null
    private val visibilityListener = AwS567S0100000_33_I1(this, 255)
    /**
     * Uses double-checked locking: it reads once without the lock, then rereads under the lock
     * before resolving ImageDialogLauncher through getCardScope. A null result is stored as null,
     * so a later call repeats the lookup.
     */
    val previewAbility: ImageDialogLauncher?
        get() {
            val cached = this.previewAbilityCache
            if (cached == null) {
                synchronized(this) {
                    val current = this.previewAbilityCache
                    if (current == null) {
                        val scope = getCardScope()
                        val ability = if (scope != null) {
                            scope.getAbility(ImageDialogLauncher::class.java)
                        } else {
                            null
                        }
                        previewAbilityCache = ability
                        return ability
                    }
                }
            }
            return cached
        }

    /**
     * False when the experiment is off or no context ability is found. The result chooses the
     * horizontal margin of 32 dp or 48 dp in onBind.
     */
    private val hasActiveFragment: Boolean
        get() {
            if (lazyMode < 0) {
                return hasActiveFragmentLazy!!.value as Boolean
            }
            var value = cachedHasActiveFragment
            if (value == null) {
                value = if (!ExperimentHelper.isEnabled()) {
                    false
                } else {
                    findContextAbility()?.hasActiveFragment() ?: false
                }
                cachedHasActiveFragment = value
            }
            return value
        }
    /**
     * Requires the same two parent scopes that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(TakoCardCellScope::class.java, TakoFragmentScope::class.java))
    }
    override fun getItemType(): Int {
        return 0
    }
    override fun getLayout(): Int {
        return R.layout.ft6
    }
    /**
     * Accepts every item, but onBind casts without a check, so any item that is not a
     * GenerationHandler throws ClassCastException there.
     */
    override fun isValidItem(item: Any?): Boolean {
        return true
    }
    /**
     * Payloads are ignored, so every bind does a full rebind.
     */
    override fun onBind(item: BindableItem, payloads: List<*>) {
        onBind(item)
    }
    override fun onBind(item: Any?) {
        val handler = item as GenerationHandler
        generationHandler = handler
        setExpanded(handler.isExpanded())
        val videos = handler.getVideoList()
        var messageId: String? = null
        var drawable: Drawable? = null
        // Only the first video is used. A null or empty list gives a null video, which leads to a
        // square aspect and a null image URL.
        val video: BaseVideo? = videos?.let { ListUtils.firstOrNull(it) }
        val isExpired = FileExtensions.isExpired(video?.expireTime)
        val chatUIAbility = AbilityLocator.findAbility(AbilityLocator.getOwner(this), TakoChatUIAbility::class.java, null)
        val isExpandState: Boolean = chatUIAbility?.isExpanded() ?: false
        // Both overlays are shown only when the video is not expired and the chat UI is not
        // expanded. A missing TakoChatUIAbility counts as not expanded.
        if (!isExpired && !isExpandState) {
            rightOverlay?.let { local ->
                VisibilityUtils.show(local)
            }
            leftOverlay?.let { local ->
                VisibilityUtils.show(local)
            }
        } else {
            rightOverlay?.let { local ->
                VisibilityUtils.hide(local)
            }
            leftOverlay?.let { local ->
                VisibilityUtils.hide(local)
            }
        }
        // Evaluates to null when coverImage is missing, which later sends the bind down the static
        // image path.
        coverSize = coverImage?.let { local ->
            if (!NonZeroConfigFlag.isEnabled()) {
                local.getHierarchy()?.let { hierarchy ->
                    val roundingParams = RoundingParams()
                    roundingParams.setCornersRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    roundingParams.setBorder(DpConverter.dpToPx(0.5), AttrResolver.resolve(R.attr.a0p, local.getContext()) ?: 0)
                    hierarchy.setRoundingParams(roundingParams)
                }
            }
            // A 1080x1920 video gives 0.5625. A missing, zero or negative dimension falls back to
            // 1.0.
            val aspect: Float = if (video == null) {
                1.0f
            } else {
                val width = video.width ?: 0
                val height = video.height ?: 0
                if (width > 0 && height > 0) {
                    width.toFloat() / height
                } else {
                    1.0f
                }
            }
            val screenWidth = ScreenUtils.getScreenWidth(local.getContext())
            // At a density of 3 on a 1080 px screen, maxWidth is 1080 - 96 = 984 px with an active
            // fragment, or 1080 - 144 = 936 px without one.
            val maxWidth = screenWidth - DimenUtils.round(DpConverter.dpToPx(if (hasActiveFragment) 32 else 48))
            // 170 dp and maxWidth are each passed twice as bounds. The returned pair sets the
            // image size and becomes coverSize.
            val dimensions = SizeCalculator.calculate(aspect, DimenUtils.round(DpConverter.dpToPx(170)), maxWidth, DimenUtils.round(DpConverter.dpToPx(170)), maxWidth)
            ViewVisibility.setSize(dimensions.first, dimensions.second, local)
            Size(dimensions.first, dimensions.second)
        }
        // The player path needs all of the following: the flag on, a first video, a non-empty
        // videoModel string and vid, a computed coverSize and a found autoPlayView. If any of
        // these fails, the code falls through to the static image load.
        if (NonZeroConfigFlag.isEnabled()) {
            val videoList = handler.getVideoList()
            val videoModel = videoList?.let { ListUtils.firstOrNull(it) }
            if (videoModel != null) {
                val videoModelString = videoModel.videoModel
                if (videoModelString != null && videoModelString.length != 0 && videoModel.vid.length != 0) {
                    val size = coverSize
                    if (size != null) {
                        val videoId = videoModel.vid
                        val playerView = autoPlayView
                        if (playerView != null) {
                            coverImage?.let { local ->
                                VisibilityUtils.hide(local)
                            }
                            autoPlayView?.let { local ->
                                VisibilityUtils.show(local)
                            }
                            // Visibility, size and UI config are applied on every bind, even when
                            // the data is not reset.
                            ViewVisibility.setSize(size.getWidth(), size.getHeight(), playerView)
                            playerView.setUIConfig(AutoPlayUIConfig(Size(20, 20), AnchorPosition.TOP_END, ListFactory.listOf(0, 0, 0, 0), ListFactory.listOf(8, 8, 8, 8), 48))
                            // The message lookup and setData run only when the vid differs from
                            // the last one. messageId stays null otherwise, but it is then unused.
                            if (lastVideoId != videoId) {
                                lastVideoId = videoId
                                val message: Message? = AbilityLocator.findAbility(AbilityLocator.getOwner(this), TakoCardAbility::class.java, null)?.getMessage()
                                if (message != null) {
                                    messageId = message.uuid
                                }
                                val duration = videoModel.duration
                                // Duration is scaled by 1000 and truncated to Long: 12.5 becomes
                                // 12500, and a null duration becomes 0.
                                playerView.setData(AutoPlayData(videoModel.videoModel, videoModel.vid, videoModel.fileHash, videoModel.urlList, videoModel.width, videoModel.height, size, "tako_auto_play_chat_generated_video", videoModel.videoUrl, (1000 * (duration ?: 0.0)).toLong(), videoModel.expireTime, messageId, handler.getExtraList(), buildParams(messageId, message), true))
                            }
                            // Returning here skips the image load, so coverImage stays hidden
                            // while the player is shown.
                            return
                        }
                    }
                }
            }
        }

        val urlList = video?.urlList
        // Takes the first URL, or null when the video or its URL list is absent.
        val imageUrl = if (urlList != null) ListUtils.getOrNull(0, urlList) else null
        val context = getContext()
        // Without a context the drawable stays null, so the load runs with no placeholder or
        // failure image.
        if (context != null) {
            drawable = GradientDrawableBuilder().apply {
                backgroundColorAttr = R.attr.bv
            }.build(context)
        }
        // The same themed drawable serves as placeholder and failure image. The callback receives
        // the common params, or an empty map when no context ability exists.
        ImageLoader.load(ImageUrlList(listOf(imageUrl))).apply {
            into(coverImage)
            setPlaceholder(drawable)
            setFailureImage(drawable)
            val commonParams = findContextAbility()?.getCommonParams() ?: MapUtils.emptyMap()
            listener = ImageLoadCallback("tako_generate_video", commonParams, coverImage, imageUrl, 16)
            submit()
        }
    }
    /**
     * Common params go in first, so the fixed source and message_id keys overwrite any entries
     * with the same name. The template keys are added only when the b0.LJJJJIZL check on
     * imageTemplateId returns false. LinkedHashMap keeps insertion order.
     */
    fun buildParams(messageId: String?, message: Message?): Map<String, String?> {
        val params = LinkedHashMap<String, String?>()
        val commonParams = findContextAbility()?.getCommonParams()
        if (commonParams != null) {
            params.putAll(commonParams)
        }
        params.put("source", "session_page")
        params.put("message_id", messageId)
        if (message != null && !b0.LJJJJIZL(message.ext.imageTemplateId)) {
            params.put("image_template_id", message.ext.imageTemplateId)
            params.put("is_unchanged_tako_template", message.ext.isUnchangedTakoTemplate.toString())
        }
        return params
    }
    /**
     * A non-null lookup is cached in contextAbility. A null result is not cached, so later calls
     * search again.
     */
    fun findContextAbility(): ITakoContextAbility? {
        if (lazyMode < 0) {
            return contextAbilityLazy!!.value as ITakoContextAbility?
        }
        var ability = contextAbility
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.getOwner(this), ITakoContextAbility::class.java, null)
            contextAbility = ability
        }
        return ability
    }
    /**
     * autoPlayView is looked up only when the flag is on. With the flag off it stays null, and
     * play, pause, release and mute do nothing.
     */
    override fun onViewCreated(view: View) {
        coverImage = view.findViewById(R.id.video_cover)
        if (NonZeroConfigFlag.isEnabled()) {
            autoPlayView = view.findViewById(R.id.video_autoplay_view)
        }
        playIcon = view.findViewById(R.id.video_play_icon)
        val container = view.findViewById<View>(R.id.uvj)
        coverContainer = container
        container?.let { local ->
            if (NonZeroConfigFlag.isEnabled()) {
                // With the flag on, the container is clipped to a 16 dp rounded outline and given
                // a 0.5 dp stroke background. This replaces the hierarchy rounding that onBind
                // skips in that mode.
                val radius = cornerRadius
                local.setOutlineProvider(CornerOutlineProvider(radius))
                local.setClipToOutline(true)
                local.setBackground(GradientDrawableBuilder().apply {
                    strokeWidth = DimenUtils.round(DpConverter.dpToPx(0.5))
                    strokeColor = local.getContext()?.let { context ->
                        AttrResolver.resolve(R.attr.a0p, context)
                    } ?: 0
                    cornerRadius = radius
                }.build(local.getContext()))
            }
            // Click, touch and long-click handling are all attached to the container, not to the
            // image.
            ViewUtils.bindClickListener(ViewClickListener(this, local, 23), local)
            local.setOnTouchListener(ViewTouchListener(this, 10))
            local.setOnLongClickListener(LongClickListener(this, 13))
        }
        // The overlays are wired only when BackStackGuard is enabled. Otherwise leftOverlay,
        // leftIcon and rightOverlay stay null, and the calls on them in onBind and setExpanded do
        // nothing.
        if (BackStackGuard.isEnabled()) {
            leftOverlay = view.findViewById<FrameLayout>(R.id.y_v)?.let {
                ViewUtils.setClickListener(it, OverlayClickListener(this, 81))
                it
            }
            leftIcon = view.findViewById<TuxIconView>(R.id.y_u)?.let { local ->
                val themedContext = ThemeUtils.getThemedContext(local.getContext(), false)
                local.setTuxIcon(TuxIconParams().apply {
                    resId = R.raw.icon_arrow_down_to_line
                    size = DimenUtils.round(DpConverter.dpToPx(14))
                    width = DimenUtils.round(DpConverter.dpToPx(14))
                    colorRes = AttrResolver.resolve(R.attr.a00, themedContext)
                })
                local.setBackground(GradientDrawableBuilder().apply {
                    cornerRadius = DpConverter.dpToPx(8)
                    color = AttrResolver.resolve(R.attr.zy, themedContext) ?: 0
                }.build(themedContext))
                local
            }
            rightOverlay = view.findViewById<FrameLayout>(R.id.y_x)?.let {
                ViewUtils.setClickListener(it, OverlayClickListener(this, 82))
                it
            }
            view.findViewById<View>(R.id.y_w)?.let {
                val themedContext = ThemeUtils.getThemedContext(it.getContext(), false)
                it.setBackground(GradientDrawableBuilder().apply {
                    cornerRadius = DpConverter.dpToPx(8)
                    color = AttrResolver.resolve(R.attr.zy, themedContext) ?: 0
                }.build(themedContext))
                ViewListenerUtils.attach(it, AwS567S0100000_33_I1(this, 256))
            }
            view.findViewById<TextView>(R.id.y_z)?.let { local ->
                local.setTextColor(AttrResolver.resolve(R.attr.a00, ThemeUtils.getThemedContext(local.getContext(), false)) ?: 0)
            }
            view.findViewById<TuxIconView>(R.id.y_y)?.let { local ->
                val themedContext = ThemeUtils.getThemedContext(local.getContext(), false)
                local.setTuxIcon(TuxIconParams().apply {
                    resId = R.raw.icon_plus
                    size = DimenUtils.round(DpConverter.dpToPx(14))
                    width = DimenUtils.round(DpConverter.dpToPx(14))
                    colorRes = AttrResolver.resolve(R.attr.a00, themedContext)
                })
            }
        }
        // Registration with the autoplay registry and the attach listener happen only in flag-on
        // mode, which is the mode where autoPlayView exists.
        if (NonZeroConfigFlag.isEnabled()) {
            val autoPlayAbility = AbilityLocator.findAbility(AbilityLocator.getOwner(this), TakoAutoPlayRegistryAbility::class.java, null)
            if (autoPlayAbility != null) {
                autoPlayAbility.register(view, this)
            }
            view.addOnAttachStateChangeListener(AttachStateListener(this, 22))
        }
        // Registers this instance under the owner. It is paired with the unregister call in
        // onBeforeDestroy.
        ProtocolRegistry.register(AbilityLocator.getOwner(this), TakoContentPreviewCellProtocol::class.java, ListFactory.mutableListOf<TakoContentPreviewCellProtocol>(this))
    }
    override fun onAppear() {
    }
    override fun onSelected(selected: String?) {
    }
    override fun unBind() {
    }
    override val detectView: View?
        get() {
            return getContentView()
        }
    /**
     * Returns null unless the container exists and messageUuid equals the vid of the first bound
     * video. For a container at screen position (100, 400) with size 300x500, the result is (100,
     * 400, 400, 900).
     */
    override fun getCoverRect(messageUuid: String?): FloatRect? {
        val container = coverContainer
        if (container == null || messageUuid != (generationHandler?.let { handler ->
            handler.getVideoList()?.let { baseVideos ->
                ListUtils.firstOrNull(baseVideos)
            }?.vid
        })) {
            return null
        }
        val location = IntArray(2)
        container.getLocationOnScreen(location)
        val left = location[0]
        return FloatRect(left, location[1], left + container.getWidth(), location[1] + container.getHeight())
    }
    override fun setCoverVisibility(messageUuid: String?, isVisible: Boolean) {
        // Uses the same match rule as getCoverRect. A null messageUuid also matches when there is
        // no handler or no first video.
        if (messageUuid != (generationHandler?.let { handler ->
            handler.getVideoList()?.let { baseVideos ->
                ListUtils.firstOrNull(baseVideos)
            }?.vid
        })) {
            return
        }
        coverContainer?.let { local ->
            ViewUtils.setVisibility(if (isVisible) 0 else 4, local)
        }
    }
    /**
     * Always returns a 16 radius for all four corners, whatever the uuid.
     */
    override fun getCornerRadius(messageUuid: String?): PreviewItemData {
        return PreviewItemData(16.0f, 16.0f, 16.0f, 16.0f)
    }
    override fun onRecycled() {
    }
    override fun setMuteCallback(callback: AwS125S1100000_29_I1?) {
        autoPlayView?.setMuteClickCallback(AwS563S0100000_29_I1(callback, 330))
    }
    /**
     * The play icon is shown while paused and hidden while playing, mirroring the player state.
     */
    override fun pause() {
        autoPlayView?.pause()
        playIcon?.let { local ->
            VisibilityUtils.show(local)
        }
    }
    override fun play() {
        autoPlayView?.play()
        playIcon?.let { local ->
            VisibilityUtils.hide(local)
        }
    }
    override fun release() {
        autoPlayView?.release()
    }
    override fun setMute(isMute: Boolean) {
        autoPlayView?.setMuteState(isMute)
    }
    override fun onEvent(event: Any?) {
    }
    /**
     * Unregisters first, then releases the player, then clears lastVideoId so that a later bind
     * passes the data to the player again.
     */
    override fun onBeforeDestroy() {
        ProtocolRegistry.unregister(AbilityLocator.getOwner(this), TakoContentPreviewCellProtocol::class.java, this)
        release()
        lastVideoId = null
    }
    override fun getParentScopes(): MutableList<Class<*>>? {
        return mutableListOf(TakoCardCellScope::class.java, TakoFragmentScope::class.java)
    }
    /**
     * The host and the scope are cached separately. The search is for TakoFragmentScope, and a
     * null scope is not cached, so later calls retry.
     */
    fun getCardScope(): AbilityScope? {
        var scope = cardScope
        if (scope == null) {
            var host = hostScope
            if (host == null) {
                host = ScopeChecker.hostOf(this)
                hostScope = host
            }
            scope = ScopeChecker.findScope(host, arrayOf<Class<*>>(TakoFragmentScope::class.java))
            cardScope = scope
        }
        return scope
    }
    /**
     * With BackStackGuard on, expanded shows the placeholder and starts its animation, and
     * collapsed restores the arrow icon and stops the animation. Both branches read
     * placeholder.value, so the lazy drawable is created on the first call in either state.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        if (BackStackGuard.isEnabled()) {
            if (expanded) {
                leftIcon?.setImageDrawable(placeholder.value as Drawable?)
                (placeholder.value as LoadingDrawable?)?.startAnimation()
            } else {
                val context = getContext()
                leftIcon?.setTuxIcon(TuxIconParams().apply {
                    resId = R.raw.icon_arrow_down_to_line
                    size = DimenUtils.round(DpConverter.dpToPx(14))
                    width = DimenUtils.round(DpConverter.dpToPx(14))
                    colorRes = context?.let { hostContext ->
                        AttrResolver.resolve(R.attr.a00, hostContext)
                    }
                })
                (placeholder.value as LoadingDrawable?)?.stopAnimation()
            }
        }
    }
    companion object {
        /**
         * Computed once when the class loads. It is shared by the image rounding in onBind and the
         * container outline in onViewCreated.
         */
        val cornerRadius = DpConverter.dpToPx(16)
    }
}
