/*
 * Drives the play button, waveform and duration label of a voice bulletin inflated from a
 * ViewStub, switching between a large creator-style icon and a small consumer icon on a tinted
 * circle. bindSource is the central rendering step: it works out playability and creator mode,
 * compares them with the last rendered values, and re-applies visibility, colors, the play icon
 * and wave colors only when something changed; applyFrontStyle and recordPlayed both call back
 * into it. setLoading overlays a rotating spinner, and while its flag is set bindSource and
 * updatePlayIcon leave the icons alone. Played history is kept per user and owner in
 * BulletinVoicePlayedStore, capped at RECENT_STORE_LIMIT entries, and durations are cached per
 * owner in VoiceCache. onContainerLayout sizes the wave to fit beside the measured duration label
 * once the container has a width.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinVoiceItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMediaViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.voice.BulletinVoicePlayedStore
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import kotlin.jvm.internal.AwS141S1100000_15_I1
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Job
import online.lihon.tiktok.R

/**
 * Controls voice bulletin playback UI and interactions.
 */
class VoicePlayButtonController(
    stub: ViewStub,
    val darkTheme: Boolean,
    val ability: BulletinCommonAbility?,
    val mediaProvider: () -> BulletinMediaViewModel?,
    val scope: LifecycleCoroutineScope,
    val listViewModel: BulletinListViewModel,
) : VoicePlayable {
    override fun getItemView(): View {
        throw NullPointerException()
    }

    companion object {
        private const val DEFAULT_DURATION_LABEL_COLOR_ATTR = R.attr.a0n
        /**
         * Cap on stored played entries per user and owner pair, applied by recordPlayed, which
         * keeps only the newest by playedAt.
         */
        const val RECENT_STORE_LIMIT = 20
        @JvmField
        val DEFAULT_WAVE_SCALES: List<Float> = listOf(0.15f)
        /**
         * Pixel sizes are converted once, when the companion object is initialized.
         */
        val PLAY_BUTTON_SIZE = DimenUtils.toPx(DpConverter.dp(80))
        val ICON_SIZE_SMALL = DimenUtils.toPx(DpConverter.dp(24))
        val WAVE_MARGIN = DimenUtils.toPx(DpConverter.dp(40))
        val FRAME_SIZE_LARGE = DimenUtils.toPx(DpConverter.dp(56))
        val FRAME_SIZE_DEFAULT = DimenUtils.toPx(DpConverter.dp(56))
        /**
         * Icons shown and rotated by setLoading while loading: ICON_PAUSE in creator mode and
         * ICON_RELOAD in consumer mode.
         */
        val ICON_PAUSE = R.raw.icon_spinner_circle_fill
        val ICON_RELOAD = R.raw.icon_spinner_normal

        /**
         * Integer division truncates partial seconds, so 125999 ms gives 125 s, which is 2 minutes
         * and 5 seconds, rendered as "2:05".
         */
        fun formatDuration(durationMs: Long): String {
            val seconds = durationMs / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return String.format("%d:%02d", minutes, remainingSeconds)
        }

        /**
         * Restarts the tracking session for the item's voice id. With no session for that id,
         * nothing happens. If the previous session had started and not ended, it is first logged
         * as ended with "aborted_before_start", then its start time, source and ended flag are
         * reset.
         */
        fun markPlaybackStarted(item: BulletinVoiceItem, source: String) {
            val voiceId = item.voiceId
            if (voiceId.isEmpty()) {
                return
            }
            val state = PlayTracker.sessions[voiceId]
            if (state != null) {
                if (state.startedAt != 0L && !state.ended) {
                    PlayTracker.logEnd(state, "aborted_before_start")
                }
                state.startedAt = System.currentTimeMillis()
                state.source = source
                state.ended = false
            }
        }
    }

    /**
     * Inflates the stub with layout a91 and forces its width to WRAP_CONTENT so the button hugs
     * its content.
     */
    val rootView: View = run {
        stub.layoutResource = R.layout.a91
        val root = ViewUtils.inflateStub(stub)
        val layoutParams = root.layoutParams?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        ViewUtils.setLayoutParams(root, layoutParams)
        root
    }
    /**
     * Every child lookup is nullable, and each use below goes through a null-safe call, so a
     * layout without one of these ids just skips that part.
     */
    val playButtonFrame: FrameLayout? = rootView.findViewById(R.id.voice_play_button_frame)
    val creatorIcon: TuxIconView? = rootView.findViewById(R.id.voice_play_button_creator)
    val consumerBackground: View? = rootView.findViewById(R.id.voice_play_button_consumer_bg)
    val consumerIcon: TuxIconView? = rootView.findViewById(R.id.voice_play_button_consumer_icon)
    val waveView: VoiceWaveView? = rootView.findViewById(R.id.voice_wave_view)
    val durationText: TuxTextView? = rootView.findViewById(R.id.voice_duration_text)

    /**
     * Color attribute read by updatePlayIcon for the icon tint. bindSource resets it to the
     * default label attribute.
     */
    var labelColorAttr: Int = R.attr.a0n
    /**
     * True shows the creator icon and hides the consumer background and icon. bindSource sets it
     * to darkTheme || !isPlaying.
     */
    var creatorMode = darkTheme
    var frontStyle: FrontStyle = FrontStyle.BULLETIN_FRONT_STYLE_NONE
    /**
     * lastDarkMode, lastPlaying, playable and appliedFrontStyle hold what bindSource last
     * rendered. Null starting values mean the first bind never matches, so it always renders.
     */
    var appliedFrontStyle: FrontStyle? = null
    var currentSourceId: String? = null
    var playing = false
    var pendingPlayStats: VoicePlayStats? = null
    var lastProgress: Float? = null
    var durationReported = false
    var rotationAnimator: ObjectAnimator? = null
    var voiceItem: BulletinVoiceItem? = null
    var loadJob: Job? = null
    var fetchJob: Job? = null
    var pendingJob: Job? = null
    var loading = false
    var lastPlaying: Boolean? = null
    var playable = false
    var lastDarkMode: Boolean? = null

    /**
     * Renders the button for a source. hasDuration is true when skipConfigCheck is set, when the
     * store reports the voice cached, or when VoiceCache holds a duration above zero.
     * currentSourceId and playing are stored before the change check, so applyFrontStyle can
     * rebind with them later.
     */
    fun bindSource(sourceId: String, isPlaying: Boolean, skipConfigCheck: Boolean) {
        val context = getThemedContext()
        val hasDuration = if (skipConfigCheck) {
            true
        } else {
            getVoiceStore()?.isVoiceCached(sourceId) == true || ((findCachedVoice(sourceId)?.duration ?: 0) > 0)
        }
        currentSourceId = sourceId
        playing = isPlaying
        // Skips all view work when theme, playing state, playability and front style all match the
        // last render.
        if (lastDarkMode == darkTheme &&
            lastPlaying == isPlaying &&
            playable == hasDuration &&
            appliedFrontStyle == frontStyle
        ) {
            return
        }
        lastDarkMode = darkTheme
        lastPlaying = isPlaying
        playable = hasDuration
        appliedFrontStyle = frontStyle
        // Dark theme always uses creator mode; otherwise creator mode shows only when not playing.
        creatorMode = darkTheme || !isPlaying

        // Visibility is left untouched while loading so the spinner layout set by setLoading stays
        // in place; setLoading(false) re-applies it.
        if (!loading) {
            creatorIcon?.let { ViewUtils.setVisibility(it, if (creatorMode) View.VISIBLE else View.GONE) }
            val visibility = if (creatorMode) View.GONE else View.VISIBLE
            consumerBackground?.let { ViewUtils.applyVisibility(visibility, it) }
            consumerIcon?.let { ViewUtils.setVisibility(it, visibility) }
        }

        val colorAlt = if (creatorMode) null else R.attr.a0q
        labelColorAttr = DEFAULT_DURATION_LABEL_COLOR_ATTR
        // Falls back to white on a dark theme and black otherwise when the attribute can't be
        // resolved in the themed context.
        val labelColor = AttrResolver.resolveColor(DEFAULT_DURATION_LABEL_COLOR_ATTR, context)
            ?: if (darkTheme) Color.WHITE else Color.BLACK
        durationText?.setTextColor(labelColor)

        val isCached = getVoiceStore()?.isVoiceCached(sourceId) == true
        updatePlayIcon(context, isCached)

        // Consumer mode gets a rounded background tinted from a0q with an 11 dp corner radius;
        // creator mode clears the background.
        if (!loading) {
            if (colorAlt != null) {
                consumerBackground?.let { bg ->
                    val drawable = GradientDrawableBuilder().apply {
                        color = AttrResolver.resolveColor(colorAlt, context) ?: Color.TRANSPARENT
                        cornerRadius = DpConverter.dp(11)
                    }.build(context)
                    bg.background = drawable
                }
            } else {
                consumerBackground?.background = null
            }
        }

        val backgroundColor = AttrResolver.resolveColor(DEFAULT_DURATION_LABEL_COLOR_ATTR, context)
            ?: if (darkTheme) Color.WHITE else Color.BLACK
        // The unplayed part of the wave uses a0p only when the voice is playable and a0p resolves;
        // otherwise both parts share the label color, so the wave looks uniform.
        val unplayedColor = (
            if (hasDuration) {
                AttrResolver.resolveColor(R.attr.a0p, context)
            } else {
                null
            }
            ) ?: backgroundColor
        waveView?.playedColor = backgroundColor
        waveView?.unplayedColor = unplayedColor
        waveView?.invalidate()
    }

    /**
     * Maps the item's style value to a FrontStyle only when useExistingActivity is true; unknown
     * or missing values and the false case give NONE. An unchanged style returns early. Clearing
     * appliedFrontStyle makes the next bindSource fail its change check and repaint with the new
     * theme, using the last bound source and playing state; with no source bound yet, only the
     * style is stored.
     */
    fun applyFrontStyle(item: BulletinVoiceItem?, useExistingActivity: Boolean) {
        val style = if (useExistingActivity) {
            val styleValue = item?.styleStruct?.frontStyle
            when (styleValue) {
                FrontStyle.BULLETIN_FRONT_STYLE_LIGHT.value -> FrontStyle.BULLETIN_FRONT_STYLE_LIGHT
                FrontStyle.BULLETIN_FRONT_STYLE_DARK.value -> FrontStyle.BULLETIN_FRONT_STYLE_DARK
                else -> FrontStyle.BULLETIN_FRONT_STYLE_NONE
            }
        } else {
            FrontStyle.BULLETIN_FRONT_STYLE_NONE
        }
        if (style == frontStyle) {
            return
        }
        frontStyle = style
        appliedFrontStyle = null
        val sourceId = currentSourceId ?: return
        bindSource(sourceId, playing, false)
    }

    /**
     * Builds a new ContextThemeWrapper on each call: LIGHT uses y5, DARK uses y1, and NONE uses y1
     * only on a dark theme, else the plain view context. All color lookups in this class resolve
     * attributes through this context.
     */
    fun getThemedContext(): Context {
        val baseContext = rootView.context
        return when (frontStyle) {
            FrontStyle.BULLETIN_FRONT_STYLE_LIGHT -> ContextThemeWrapper(baseContext, R.style.y5)
            FrontStyle.BULLETIN_FRONT_STYLE_DARK -> ContextThemeWrapper(baseContext, R.style.y1)
            FrontStyle.BULLETIN_FRONT_STYLE_NONE ->
                if (darkTheme) ContextThemeWrapper(baseContext, R.style.y1) else baseContext
        }
    }

    /**
     * Asked from mediaProvider on every call and may be null, so each store use is null-safe.
     */
    fun getVoiceStore(): VoiceStore? = mediaProvider()?.voiceStore

    /**
     * Returns false when there is no current user, no owner id, or any id is empty. Otherwise it
     * checks whether the stored entries for that user and owner contain the source.
     */
    fun isVoicePlayed(sourceId: String): Boolean {
        val userId = (ServiceLocator.get() as UserService).getCurUser()?.uid ?: return false
        val ownerId = ability?.ownerId?.toString() ?: return false
        if (userId.isEmpty() || ownerId.isEmpty() || sourceId.isEmpty()) {
            return false
        }
        return BulletinVoicePlayedStore
            .readEntries(userId, ownerId)
            .any { it.sourceId == sourceId }
    }

    /**
     * Looks up a cached duration entry by owner id, then source id; returns null when the owner id
     * is missing or either id is empty.
     */
    fun findCachedVoice(sourceId: String): CachedVoice? {
        val ownerId = ability?.ownerId?.toString() ?: return null
        if (ownerId.isEmpty() || sourceId.isEmpty()) {
            return null
        }
        return VoiceCache.cache[ownerId]?.get(sourceId)
    }

    /**
     * Updates the played history only when user, owner and source ids are all non-empty. Any old
     * entry for the source is removed before the new one is appended, so each source appears once
     * with its latest time.
     */
    fun recordPlayed(sourceId: String) {
        val userId = (ServiceLocator.get() as UserService).getCurUser()?.uid
        val ownerId = ability?.ownerId?.toString()
        if (userId != null && ownerId != null &&
            userId.isNotEmpty() && ownerId.isNotEmpty() && sourceId.isNotEmpty()
        ) {
            val stored = BulletinVoicePlayedStore
                .readEntries(userId, ownerId)
                .apply {
                    removeAll { it.sourceId == sourceId }
                    add(
                        BulletinVoicePlayedStore.Entry(
                            sourceId,
                            System.currentTimeMillis(),
                        ),
                    )
                }
            // Keep only the most recently played entries
            val trimmed = if (stored.size > RECENT_STORE_LIMIT) {
                // For example, with 21 entries the list is sorted newest first and the 20 newest
                // are kept, dropping the oldest.
                stored
                    .sortedWith(compareByDescending { it.playedAt })
                    .take(RECENT_STORE_LIMIT)
            } else {
                stored
            }
            // The whole list is written back as JSON under the "entries" key, replacing what was
            // stored.
            BulletinVoicePlayedStore
                .storage(userId, ownerId)
                .storeString("entries", GsonProtectorUtils.toJson(BulletinVoicePlayedStore.gson, trimmed))
        }
        // Repaints as playing when the bound item is this source; this runs even when the history
        // was not updated.
        if (voiceItem?.sourceId?.toString() == sourceId) {
            bindSource(sourceId, true, false)
        }
    }

    /**
     * Reads the cached duration before anything else, records the source as played (which repaints
     * as playing), clears pendingPlayStats, marks play tracking for the item's voice id, asks the
     * store to play, and then reports the cached duration when one above zero is known.
     */
    fun startPlayback(sourceId: String, voiceId: String) {
        val cached = findCachedVoice(sourceId)
        val duration = cached?.duration ?: 0
        recordPlayed(sourceId)
        pendingPlayStats = null
        voiceItem?.let { item ->
            val id = item.voiceId
            if (id != null && id.length > 0) {
                PlayTracker.markPlayStarted(id, "play_started")
            }
        }
        val store = getVoiceStore()
        // Passes an AwS141S1100000_15_I1 built from this controller, the source id and 5.
        store?.play(sourceId, voiceId, AwS141S1100000_15_I1(this, sourceId, 5))
        if (duration > 0) {
            val store2 = getVoiceStore()
            store2?.reportDuration(duration)
        }
    }

    /**
     * Does nothing while loading so the spinner icon is not replaced. A null context falls back to
     * getThemedContext(). Creator mode sets a 24 dp circle icon; consumer mode sets a 10 dp fill
     * icon; both are tinted from labelColorAttr.
     */
    fun updatePlayIcon(context: Context?, isPlaying: Boolean) {
        if (loading) {
            return
        }
        val themed = context ?: getThemedContext()
        val color = AttrResolver.resolveColor(labelColorAttr, themed)
            ?: if (darkTheme) Color.WHITE else Color.BLACK
        if (creatorMode) {
            creatorIcon?.let { icon ->
                icon.setTuxIcon(
                    TuxIconParams().apply {
                        width = DimenUtils.toPx(DpConverter.dp(24))
                        height = DimenUtils.toPx(DpConverter.dp(24))
                        tintColor = color
                        iconRes = if (isPlaying) R.raw.icon_pause_circle_fill else R.raw.icon_play_circle_fill
                    },
                )
            }
        } else {
            consumerIcon?.let { icon ->
                icon.setTuxIcon(
                    TuxIconParams().apply {
                        width = DimenUtils.toPx(DpConverter.dp(10))
                        height = DimenUtils.toPx(DpConverter.dp(10))
                        tintColor = color
                        iconRes = if (isPlaying) R.raw.icon_pause_fill else R.raw.icon_play_fill
                    },
                )
            }
        }
    }

    /**
     * Leaving the loading state stops the spinner, restores the 10 dp icon and 22 dp background,
     * re-applies the visibility that bindSource skipped while loading, and redraws the icon from
     * the store's playing state for the bound source, or as not playing when none is bound.
     */
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        if (!loading) {
            stopSpinner()
            setIconSizeDp(10, consumerIcon)
            setIconSizeDp(22, consumerBackground)
            if (creatorMode) {
                creatorIcon?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                consumerBackground?.background = null
                consumerBackground?.let { ViewUtils.applyVisibility(View.GONE, it) }
                consumerIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
            } else {
                consumerBackground?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
                consumerIcon?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                creatorIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
            }
            val isPlaying = voiceItem?.sourceId?.toString()?.let { getVoiceStore()?.getPlayingState(it) } ?: false
            updatePlayIcon(null, isPlaying)
        } else {
            // Entering the loading state: creator mode spins a 24 dp ICON_PAUSE on the creator
            // icon; consumer mode enlarges the background to 24 dp with a 12 dp corner radius and
            // spins a 12 dp ICON_RELOAD. A missing icon view returns before the spinner starts.
            val context = getThemedContext()
            val color = AttrResolver.resolveColor(DEFAULT_DURATION_LABEL_COLOR_ATTR, context)
                ?: if (darkTheme) Color.WHITE else Color.BLACK
            if (creatorMode) {
                consumerBackground?.background = null
                consumerBackground?.let { ViewUtils.applyVisibility(View.GONE, it) }
                consumerIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
                val icon = creatorIcon ?: return
                icon.setTuxIcon(
                    TuxIconParams().apply {
                        width = DimenUtils.toPx(DpConverter.dp(24))
                        height = DimenUtils.toPx(DpConverter.dp(24))
                        tintColor = color
                        iconRes = ICON_PAUSE
                    },
                )
                ViewUtils.setVisibility(icon, View.VISIBLE)
                startSpinner(icon)
            } else {
                creatorIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
                setIconSizeDp(24, consumerBackground)
                consumerBackground?.let { bg ->
                    val drawable = GradientDrawableBuilder().apply {
                        this.color = AttrResolver.resolveColor(R.attr.a0q, context) ?: Color.TRANSPARENT
                        cornerRadius = DpConverter.dp(12)
                    }.build(context)
                    bg.background = drawable
                }
                consumerBackground?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
                val icon = consumerIcon ?: return
                setIconSizeDp(12, icon)
                icon.setTuxIcon(
                    TuxIconParams().apply {
                        width = DimenUtils.toPx(DpConverter.dp(12))
                        height = DimenUtils.toPx(DpConverter.dp(12))
                        tintColor = color
                        iconRes = ICON_RELOAD
                    },
                )
                ViewUtils.setVisibility(icon, View.VISIBLE)
                startSpinner(icon)
            }
        }
    }

    /**
     * Stops any running rotation first so only one animator is active. The new one turns the icon
     * a full 360 degrees every 500 ms, repeating indefinitely (-1) in restart mode (1) at constant
     * speed.
     */
    fun startSpinner(view: TuxIconView) {
        stopSpinner()
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0.0f, 360.0f).apply {
            duration = 500L
            repeatCount = -1
            repeatMode = 1
            interpolator = LinearInterpolator()
        }
        ViewUtils.startAnimator(animator)
        rotationAnimator = animator
    }

    /**
     * Cancels and drops the rotation animator; both icons also get alpha 0 here.
     */
    fun stopSpinner() {
        rotationAnimator?.cancel()
        rotationAnimator = null
        creatorIcon?.let { ViewUtils.setAlphaValue(it, 0f) }
        consumerIcon?.let { ViewUtils.setAlphaValue(it, 0f) }
    }

    /**
     * Sizes the wave next to the duration label. A boolean setting from SettingsManager picks the
     * path. When it is off, the label is measured directly and the wave only ever shrinks to fit.
     * When it is on, updateWaveWidth fits the wave to its bar count. In both paths, a container
     * that isn't laid out yet defers the work to a layout change listener.
     */
    fun onContainerLayout(container: LayoutTarget) {
        val item = voiceItem ?: return
        if (!SettingsManager.getInstance().getBoolean(31744, "fix_7338312783_bb_voice_duration_clip", true, true)) {
            val wave = waveView ?: return
            val duration = durationText ?: return
            if (container.isLaidOut && !container.isLayoutRequested) {
                if (voiceItem != item) {
                    return
                }
                // For example, a 300 px container with 10 px padding on each side leaves 280 px;
                // if 40 dp comes to 120 px and the label measures 60 px, the wave may be at most
                // 100 px wide.
                val availableWidth = container.width - container.paddingLeft - container.paddingRight
                if (availableWidth <= 0) {
                    return
                }
                // Two zero specs are UNSPECIFIED measure specs, so the label reports its natural
                // width, which then fixes its layout width.
                duration.measure(
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                )
                val durationWidth = duration.measuredWidth
                val durationLayoutParams = duration.layoutParams
                if (durationLayoutParams != null && durationLayoutParams.width != durationWidth) {
                    durationLayoutParams.width = durationWidth
                    ViewUtils.updateLayoutParams(duration, durationLayoutParams)
                }
                val maxWaveWidth = availableWidth - DimenUtils.toPx(DpConverter.dp(40)) - durationWidth
                val minWidth = if (maxWaveWidth < 0) 0 else maxWaveWidth
                val waveLayoutParams = wave.layoutParams
                if (waveLayoutParams != null && waveLayoutParams.width > minWidth) {
                    waveLayoutParams.width = minWidth
                    ViewLayoutUtils.requestLayout(wave)
                    wave.layoutParams = waveLayoutParams
                }
            } else {
                container.addOnLayoutChangeListener(
                    DurationClipLayoutListener(
                        this,
                        item,
                        container,
                        duration,
                        wave,
                    ),
                )
            }
        } else {
            // An already laid-out container with a width makes this run twice, but updateWaveWidth
            // only writes when the width differs, so the second call changes nothing.
            if (container.width > 0) {
                updateWaveWidth(container, item)
            }
            if (container.isLaidOut && !container.isLayoutRequested) {
                if (voiceItem != item) {
                    return
                }
                updateWaveWidth(container, item)
            } else {
                container.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removes itself on the first layout so the resize runs once, and
                            // skips the resize if voiceItem has changed since the listener was
                            // registered.
                            view.removeOnLayoutChangeListener(this)
                            if (voiceItem == item) {
                                updateWaveWidth(container, item)
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * Gives the wave the smaller of its full width and the space left after a 40 dp margin and the
     * duration label. Full width is ceil(max(1, scale count) * barRatio). For example, 20 scales
     * with a barRatio of 6 want 120 px; with 100 px available the wave gets 100. The method
     * returns without changes when the item is no longer bound, the container has no inner width,
     * or the label measures zero.
     */
    fun updateWaveWidth(container: View, item: BulletinVoiceItem) {
        if (voiceItem != item) {
            return
        }
        val wave = waveView ?: return
        val availableWidth = container.width - container.paddingLeft - container.paddingRight
        if (availableWidth <= 0) {
            return
        }
        val durationWidth = measureDurationTextWidth()
        if (durationWidth <= 0) {
            return
        }
        val maxWaveWidth = availableWidth - DimenUtils.toPx(DpConverter.dp(40)) - durationWidth
        val desiredWidth = if (maxWaveWidth < 0) 0 else maxWaveWidth
        val waveScales = item.waveScales.ifEmpty { DEFAULT_WAVE_SCALES }
        val fullWaveWidth = ceil(max(1, waveScales.size) * VoiceWaveView.barRatio).toInt()
        val finalWidth = if (fullWaveWidth <= desiredWidth) fullWaveWidth else desiredWidth
        val layoutParams = wave.layoutParams ?: return
        // Writes only on change, so repeated calls with the same sizes cause no extra layout
        // passes.
        if (layoutParams.width != finalWidth) {
            layoutParams.width = finalWidth
            ViewLayoutUtils.requestLayout(wave)
            wave.layoutParams = layoutParams
        }
    }

    /**
     * Sets both width and height to the same dp size converted to pixels; a null target is
     * ignored.
     */
    fun setIconSizeDp(sizeDp: Int, target: View?) {
        val view = target ?: return
        val size = DimenUtils.toPx(DpConverter.dp(sizeDp))
        val layoutParams = view.layoutParams?.apply {
            width = size
            height = size
        }
        ViewUtils.setLayoutParams(view, layoutParams)
    }

    /**
     * Measures the label at its natural width, pins its layout width to that value, and returns
     * it; it returns 0 when there is no label or it measures empty, which makes updateWaveWidth
     * stop.
     */
    fun measureDurationTextWidth(): Int {
        val text = durationText ?: return 0
        text.measure(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0),
        )
        val width = text.measuredWidth
        if (width <= 0) {
            return 0
        }
        val layoutParams = text.layoutParams
        if (layoutParams != null && layoutParams.width != width) {
            layoutParams.width = width
            ViewUtils.updateLayoutParams(text, layoutParams)
        }
        return width
    }

    /**
     * Cancels loadJob and fetchJob and clears their references so later checks see no running job.
     */
    fun cancelJobs() {
        loadJob?.cancel(null)
        fetchJob?.cancel(null)
        loadJob = null
        fetchJob = null
    }

    /**
     * Caches the store's current value for the source in VoiceCache under the owner id, but only
     * when a value exists, its duration is above zero, and the owner id is known. findCachedVoice
     * reads this cache back for bindSource and startPlayback.
     */
    fun cacheVoiceInfo(sourceId: String) {
        val store = getVoiceStore() ?: return
        val statsValue = store.observeVoice(sourceId).value ?: return
        if (statsValue.duration <= 0) {
            return
        }
        val ownerId = ability?.ownerId?.toString() ?: return
        VoiceCache.put(statsValue.duration, statsValue.fileId, ownerId, sourceId)
    }

    /**
     * Same caching from pendingPlayStats. startPlayback sets that field to null, so after it runs
     * this does nothing until the field is set again.
     */
    fun cacheCurrentVoice(sourceId: String) {
        val stats = pendingPlayStats
        if (stats == null || stats.duration <= 0) {
            return
        }
        val ownerId = ability?.ownerId?.toString() ?: return
        VoiceCache.put(stats.duration, stats.fileId, ownerId, sourceId)
    }
}
