/*
 * Builds the music and mic area of an editing sheet. It resolves collaborators from diContainer,
 * creates one shared MusicPanelManager, and creates one mic controller, either
 * MicStatusBannerController or MicIconPanel depending on FeatureFlags9 and params.newStyle. It
 * forwards refresh, bindView and observe to that controller. loadUiData seeds musicSoundEnabled
 * from the edit model, bindView inflates the panel stub and wires clicks, and observe ties state
 * changes to layout visibility, enablement and playback. playMusicIfReady is the one gate that
 * every path here uses to start playback.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class MusicPanelComponent3(
    override val diContainer: DiContainer
) : SheetHooks(),
    DiContainerOwner {
    /**
     * Read once at construction. Its sign decides which of the two caches holds the mic
     * controller: micPanelLazy when negative, the presenter field otherwise.
     */
    val musicMode: Int = MusicPanelMode.value

    var presenter: BaseMicBannerController? = null
    var panelView: View? = null
    var containerLayout: RelativeLayout? = null
    var frameContainer: FrameLayout? = null
    var micImage: ImageView? = null
    var MoSegmentLeftLayout: ViewGroup? = null
    var MoSegmentRightLayout: ViewGroup? = null
    var mic: TuxIconView? = null

    /**
     * Resolved through diContainer by delegate. The nullable optional ones below are checked for
     * null before use.
     */
    val params: Context3 by DiProvider.required(diContainer, Context3::class.java, null)
    val musicPanelContext: MusicStatus by DiProvider.required(diContainer, MusicStatus::class.java, null)
    val verticalMusicView: Config3 by DiProvider.required(diContainer, Config3::class.java, null)
    val musicLogicPresenter: MusicServiceContainer by DiProvider.required(
        diContainer,
        MusicServiceContainer::class.java,
        null
    )
    private val lyricsApi: LyricsApi? by DiProvider.optional(diContainer, LyricsApi::class.java, null)
    private val editModel: VideoPublishEditModel? by DiProvider.optional(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )

    /**
     * Built on first access and handed to the mic controller, so the component and the controller
     * read and write the same state holder.
     */
    val musicPanelManager: MusicPanelManager by lazy {
        MusicPanelManager(
            params,
            musicLogicPresenter,
            { musicPanelContext.volumeState },
            { musicPanelContext.isMusicForcedOff },
            diContainer,
            verticalMusicView
        )
    }

    // Only used when the panel mode is negative; otherwise the panel is created on first access.
    private val micPanelLazy: Lazy<BaseMicBannerController>? = if (musicMode < 0) {
        lazy {
            // The new-style banner is chosen only when the flag and params.newStyle.enabled are
            // both true. Every other combination gets MicIconPanel.
            if (FeatureFlags9.isEnabled() && params.newStyle.enabled) {
                MicStatusBannerController(
                    params,
                    musicPanelContext,
                    verticalMusicView,
                    musicLogicPresenter,
                    musicPanelManager
                )
            } else {
                MicIconPanel(
                    params,
                    musicPanelContext,
                    verticalMusicView,
                    musicLogicPresenter,
                    musicPanelManager
                )
            }
        }
    } else {
        null
    }

    override fun loadUiData() {
        // Refreshing first lets the controller's own derivation run before the model-based value
        // below is written.
        micPanel().refresh()

        val manager = musicPanelManager
        val model = manager.model
        if (model != null) {
            // On the OnThisDay preview page, music counts as enabled when that API's data has a
            // path or play URI. If the API is absent, the value is null and hasMusicSource returns
            // false.
            val isMusicEnabled = if (model.creativeModel.onThisDayData.isInOnThisDayPreviewPage) {
                MusicPanelManager.hasMusicSource(manager.onThisDayMusicApi?.musicBuzModelData()?.value)
            } else {
                model.hasMusic()
            }

            val musicPath = model.creativeModel.musicBuzModel.musicPath
            LogHelper.log(
                LogHelper.newBuilder()
                    .append("MusicPanelManager.loadUiData: isOnThisDay=")
                    .append(model.creativeModel.onThisDayData.isInOnThisDayPreviewPage)
                    .append(", modelHasMusic=")
                    .append(model.hasMusic())
                    .append(", musicPathPresent=")
                    .append(!musicPath.isNullOrEmpty())
                    .append(", currentMusicId=")
                    .append(model.creativeModel.musicBuzModel.extractAVMusic()?.musicId ?: "")
                    .append(", selectedListMusicId=")
                    .append(manager.verticalMusicView.selectedMusic()?.musicId ?: "")
                    .append(", musicVolume=")
                    .append(model.creativeModel.musicBuzModel.musicVolume)
                    .append(", enableMusicSound=")
                    .append(model.creativeModel.musicBuzModel.enableMusicSound)
                    .append(", resolvedIsMusicEnabled=")
                    .append(isMusicEnabled)
            )

            // Written after refresh, so when a model exists this value replaces whatever refresh
            // left. With no model, refresh's result stands.
            manager.stateHolder.setState({ it.copy(musicSoundEnabled = isMusicEnabled) }, true)
        }

        if (params.autoPlayEnabled) {
            playMusicIfReady()
        }
    }

    /**
     * Both branches cache the controller, so bindView, observe and refresh all reach one instance.
     * The !! holds because micPanelLazy is non-null exactly when musicMode is negative.
     */
    fun micPanel(): BaseMicBannerController {
        if (musicMode < 0) {
            return micPanelLazy!!.value
        }
        var panel = presenter
        if (panel == null) {
            // The same choice as in micPanelLazy, made on the first call and stored in presenter.
            panel = if (FeatureFlags9.isEnabled() && params.newStyle.enabled) {
                MicStatusBannerController(
                    params,
                    musicPanelContext,
                    verticalMusicView,
                    musicLogicPresenter,
                    musicPanelManager
                )
            } else {
                MicIconPanel(
                    params,
                    musicPanelContext,
                    verticalMusicView,
                    musicLogicPresenter,
                    musicPanelManager
                )
            }
            presenter = panel
        }
        return panel
    }

    fun playMusicIfReady() {
        val music = musicLogicPresenter.musicHolder().currentMusic().extractAVMusic()
        // All three conditions must hold. For example, music that is playable but has no AVMusic
        // from extractAVMusic, or any blocked playback, leaves playback untouched.
        if ((musicLogicPresenter.isPlayable() || musicLogicPresenter.isPreviewPlayable()) &&
            !musicLogicPresenter.isPlaybackBlocked() &&
            music != null
        ) {
            params.playback.start(true)
        }
    }

    override fun bindView(view: View) {
        containerLayout = view.findViewById(R.id.pnd)
        ViewVisibility3.hide(view.findViewById(R.id.ckq))

        val panel = ViewHelpers.inflateStub(view.findViewById<ViewStub>(R.id.mbl))
        val frame = panel.findViewById<FrameLayout>(R.id.chr)
        ViewHelpers.attachFrame(params.frameConfig, frame)
        frameContainer = frame
        micImage = panel.findViewById(R.id.mic)
        MoSegmentLeftLayout = panel.findViewById(R.id.o8c)
        MoSegmentRightLayout = panel.findViewById(R.id.o_3)
        mic = panel.findViewById(R.id.kf8)

        // The controller looks its ids up inside the inflated stub content, not in the root view.
        micPanel().bindView(panel)

        if (!params.newStyle.enabled) {
            val image: View? = micImage
            if (image != null) {
                val builder = StrokeBuilder()
                // A fill colour of 0 is fully transparent in Android's ARGB colour ints, so the
                // mic image gets a transparent background.
                builder.setFillColor(0)
                image.background = builder.build(params.context)
            }
        }

        panelView = panel

        if (params.newStyle.enabled) {
            if (FeatureFlags9.isEnabled()) {
                // Gives the banner two callbacks, one for the playback gate and one for refreshing
                // the mic controller.
                MusicBarController(
                    params,
                    verticalMusicView,
                    musicPanelManager,
                    view,
                    { playMusicIfReady() },
                    { micPanel().refresh() }
                )
            } else {
                RecoverBannerController(
                    params,
                    verticalMusicView,
                    view,
                    panelView,
                    { playMusicIfReady() }
                )
            }
        }

        if (params.autoPlayEnabled) {
            playMusicIfReady()
        }

        val playView = view.findViewById<View>(R.id.iyw)
        if (playView != null) {
            ViewHelpers.bindClickListener(View.OnClickListener { playMusicIfReady() }, playView)
        }

        val refreshView = view.findViewById<View>(R.id.wv_)
        if (refreshView != null) {
            ViewHelpers.bindClickListener(View.OnClickListener { micPanel().refresh() }, refreshView)
        }

        // -1 is MATCH_PARENT for the width. The height is 44 dp and the top margin 14 dp, both
        // rounded to whole pixels.
        val layoutParams = LinearLayout.LayoutParams(
            -1,
            DensityUtils.roundPx(DimensionUtils.dpToPx(44f))
        )
        layoutParams.topMargin = DensityUtils.roundPx(DimensionUtils.floatDpToPx(14f))
        val layout = containerLayout
        if (layout != null) {
            ViewHelpers.applyLayoutParams(layout, layoutParams)
        }
    }

    override fun observe(owner: LifecycleOwner) {
        val requireCurrentState = musicPanelManager.publicState

        // The controller's callbacks are registered before this component's own, for the same
        // state fields.
        micPanel().observe(owner)

        // The left segment follows micVisible and the right segment's enabled flag follows
        // micClickable, matching what the controller does for its container.
        requireCurrentState.stateOf(MusicState::micVisible)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { visible: Boolean ->
                MoSegmentLeftLayout?.visibility = if (visible) View.VISIBLE else View.GONE
            }

        requireCurrentState.stateOf(MusicState::micClickable)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { clickable: Boolean ->
                MoSegmentRightLayout?.isEnabled = clickable
            }

        requireCurrentState.stateOf(MusicState::musicSoundEnabled)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { enabled: Boolean ->
                if (enabled &&
                    owner.lifecycle.currentState == Lifecycle.State.RESUMED &&
                    (musicLogicPresenter.isPlayable() || musicLogicPresenter.isPreviewPlayable())
                ) {
                    playMusicIfReady()
                }
            }

        // Selecting music while resumed refreshes the controller so its icon follows the new
        // selection.
        verticalMusicView.musicSelectedEvent.observeWithState(owner, Lifecycle.State.RESUMED) {
            micPanel().refresh()
        }

        val manager = musicPanelManager
        val previewApi = manager.editPreviewApi
        // Each optional source, when present, re-runs refreshMusicState. previewEvent() may itself
        // return null, hence the safe call.
        if (previewApi != null) {
            val event = previewApi.previewEvent()
            event?.LIZ(owner) { manager.refreshMusicState() }
        }

        val onThisDayApi = manager.onThisDayMusicApi
        if (onThisDayApi != null) {
            val data = onThisDayApi.musicBuzModelData()
            data?.observe(owner) { manager.refreshMusicState() }
        }
    }
}
