/*
 * Builds and drives a choose-music entry dock, binding view-model data to its views. onCreateView
 * inflates one of two layouts depending on a layout experiment flag. onViewCreated then looks up
 * the views, picks the title text and icons, wires the root view as a MusicIconHolder when it is
 * one, and subscribes to the view model's live data. Most observers either call refreshMusicButton
 * or forward values straight to the holder, so the cancel-button state is recomputed whenever the
 * music, download or cancel data change. Clicks are handed to the StickerPanelPresenter to open
 * the music panel or cancel the music.
 */
package app.ui

import accessibility.AccessibilityHelper

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel

import online.lihon.tiktok.R

class ChooseMusicScene3(
    val musicViewModel: ChooseMusicViewModel,
    val isPhotoModeLiveData: ValueHolder3<Boolean>?,
    val creativeDelegate: StickerPanelPresenter,
    val shortVideoContext: ShortVideoContext,
    val fromTemplate: Boolean,
    val useNewTitle: Boolean,
) : Scene(), JediView {

    // Below zero the cached values come from lazy delegates, otherwise from plain fields
    private val mode = LazyInitConfig.mode

    /**
     * Filled on first read by musicNoteIconRes when mode is not negative; null means the
     * experiment has not been read yet.
     */
    private var cachedFlag: Boolean? = null
    /**
     * Created on demand by getUiHandler when mode is not negative.
     */
    private var uiHandler: SafeHandler? = null

    private var sceneState: MusicPanelState? = null
    private var musicPresenter: PopupDialog? = null

    private var shortVideoViewModel: ShortVideoContextViewModel? = null

    private var primaryIconView: TuxIconView? = null

    private var secondaryIconView: TuxIconView? = null

    private var topTextView: TuxTextView? = null

    private var rootLayer: RelativeLayout? = null
    private var musicLayerContainer: View? = null

    private var animator: Animator? = null

    private var musicEntryView: View? = null

    private var isMusicSelected = false

    private var lastTimestamp: Long? = null

    private val receiverNickname: String
        get() {
            // Falls back to an empty string when the camera model has no nickname, so the format
            // call in onViewCreated always gets a non-null argument.
            return shortVideoContext.creativeModel.initialModel.dmCameraModel.receiverNickname ?: ""
        }

    /**
     * Built only when mode is negative, and null otherwise. Because mode is a val, the !! in
     * getUiHandler only runs on the branch where this delegate exists.
     */
    private val uiHandlerLazy: Lazy<SafeHandler>? = if (mode < 0) lazy {
        SafeHandler(this)
    } else {
        null
    }

    private val cachedFlagLazy: Lazy<Boolean>? = if (mode < 0) lazy {
        MusicNoteIconExperiment.config.value
    } else {
        null
    }

    /**
     * Resolved once during construction, so a later change to the experiment value does not affect
     * this scene. True picks the single-note icon and false the alternative one. cachedFlag and
     * cachedFlagLazy are declared above, so their initializers have already run when this one
     * reads them.
     */
    private val musicNoteIconRes: Int = if (
        if (mode < 0) {
            cachedFlagLazy!!.value
        } else {
            cachedFlag ?: MusicNoteIconExperiment.config.value.also {
                cachedFlag = it
            }
        }
    ) {
        R.raw.icon_camera_single_note
    } else {
        R.raw.icon_music_note_s_alt
    }

    private var cachedTitle: String? = null

    /**
     * Deferred so that requireSceneContext is only called when the value is first used, in
     * onViewCreated.
     */
    private val contextLazy: Lazy<Context> = lazy {
        requireSceneContext()
    }

    private val cachedLayoutFlagLazy: Lazy<Boolean>? = if (mode < 0) lazy {
        ExperimentFlagOne.isEnabled()
    } else {
        null
    }

    private var cachedLayoutFlag: Boolean? = null

    /**
     * Always true here, so in setTopTextVisible only the visible argument decides the fallback
     * branch.
     */
    private val isCardAllowed: Boolean = true

    private var musicIconHolder: MusicIconHolder? = null

    /**
     * Reads the layout experiment at most once per scene in either mode. onCreateView and
     * onViewCreated both call this and must agree, because the inflated layout decides which views
     * the later lookups find.
     */
    private fun isNewLayout(): Boolean {
        if (mode < 0) {
            return cachedLayoutFlagLazy!!.value
        }
        return cachedLayoutFlag ?: ExperimentFlagOne.isEnabled().also {
            cachedLayoutFlag = it
        }
    }

    /**
     * Shared handler for the delayed and posted work in setTopTextVisible. In field mode the first
     * call creates it, and later calls return the same instance.
     */
    fun getUiHandler(): SafeHandler {
        if (mode < 0) {
            return uiHandlerLazy!!.value
        }
        return uiHandler ?: SafeHandler(this).also {
            uiHandler = it
        }
    }

    /**
     * Both icons get the same parameter object: a paper-plane glyph, a tint from a theme
     * attribute, and a 16 dp square converted to rounded pixels. Only the new-title path calls
     * this.
     */
    private fun setPaperPlaneIcons() {
        val tuxIconParam = TuxIconParams().also {
            it.iconRes = R.raw.icon_paperplane_fill
            it.tintColorAttr = R.attr.er
            it.width = DimenUtils.roundPx(DpConverter.dpToPx(16))
            it.height = DimenUtils.roundPx(DpConverter.dpToPx(16))
        }
        primaryIconView?.setTuxIcon(tuxIconParam)
        secondaryIconView?.setTuxIcon(tuxIconParam)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        animator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Focus goes first to the plain text view and then, when the root is a MusicIconHolder, to
        // its choose-music text view, so the second request is the last one made.
        topTextView?.requestFocus()
        musicIconHolder?.run {
            getChooseMusicTextView()?.requestFocus()
        }
    }

    /**
     * 根据音乐的来源类型返回恰当的 title
     */
    private fun getDisplayTitle(music: AVMusic): String {
        // The decider's result selects where the title comes from. A missing PGC title or a null
        // music name becomes an empty string through the elvis operator below.
        return when (SoundSourceDecider.decide(music)) {
            SoundSource.USE_PGC -> {
                music.matchedPGCSoundInfo?.title
            }
            SoundSource.USE_ONLINE -> {
                music.name
            }
            SoundSource.USE_NEW_TITLE -> {
                view.context.getString(R.string.z_1, music.authorName)
            }
        } ?: ""
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the entry stops taking layout space. The holder's
     * cut view is hidden whether visible is true or false.
     */
    private fun setChooseMusicVisible(visible: Boolean) {
        val destinationVis = if (visible) View.VISIBLE else View.GONE
        musicEntryView?.let {
            ViewHelper.setVisibility(destinationVis, it)
        }
        musicIconHolder?.setIconContainerVisibilityAB(visible)
        musicIconHolder?.setUpCutVisibilityAB(false)
    }

    private fun setTopTextVisible(visible: Boolean) {
        // There are two paths. When the root view is a MusicIconHolder, its text view is toggled
        // and VisibilityTracker is given the old and new visibility. Otherwise the plain
        // topTextView is toggled through ViewHelper.
        musicIconHolder?.also {
            if (visible) {
                it.getChooseMusicTextView()?.run {
                    val lastVisibility = visibility
                    visibility = View.VISIBLE
                    VisibilityTracker.onVisibilityChanged(lastVisibility, View.VISIBLE, this)
                }
                // After the text is shown, the holder's follow-up visibility update runs 100 ms
                // later on the shared handler.
                getUiHandler().postDelayed({
                    it.setVisibilityAfterProductionAB()
                }, 100L)
            } else {
                it.getChooseMusicTextView()?.run {
                    val lastVisibility = visibility
                    visibility = View.GONE
                    VisibilityTracker.onVisibilityChanged(lastVisibility, View.GONE, this)
                }
            }
        } ?: run {
            if (!visible || !isCardAllowed) {
                topTextView?.let {
                    ViewHelper.setTextViewVisibility(it, View.GONE)
                }
            } else {
                topTextView?.let {
                    ViewHelper.setTextViewVisibility(it, View.VISIBLE)
                }
                // Focus is requested in a posted message, so it runs after the current pass has
                // applied the visibility change.
                getUiHandler().post {
                    topTextView?.requestFocus()
                }
            }
        }
    }

    /**
     * Chooses between the dock states with and without a cancel button. Any of these conditions
     * removes the button: no music pair; background download on (experiment value 2 with the shoot
     * flag set) but not finished; background download off and no first element in the pair; fixed
     * music; locked preset music; or cancel turned off. Example: pair (null, x) with background
     * download off gives the state without cancel. The same pair with background download on and
     * finished keeps the cancel button if no later condition holds.
     */
    private fun refreshMusicButton() {
        val pair = musicViewModel.musicPairData.value
        if (pair == null
            || (BackgroundMusicDownloadExperiment.config.value == 2 && shortVideoContext.creativeFlowData.shootExtraData?.downloadMusicInBackground == true && !shortVideoContext.creativeModel.musicBuzModel.isMDPMusicDownloadFinished)
            || (!(BackgroundMusicDownloadExperiment.config.value == 2 && shortVideoContext.creativeFlowData.shootExtraData?.downloadMusicInBackground == true) && pair.first == null)
            || shortVideoContext.isMusicFixed()
            || (shortVideoContext.hasPresetMusic() && shortVideoContext.isPresetMusicLocked())
            || musicViewModel.showCancelData.value == false
        ) {
            musicIconHolder?.setIconContainerVisibility(DockMusicIconUIState.DARK_COLOR_WITHOUT_CANCEL_BUTTON)
        } else {
            musicIconHolder?.setIconContainerVisibility(DockMusicIconUIState.DARK_COLOR_WITH_CANCEL_BUTTON)
        }
        // Runs after either state is set, so the icon status follows the chosen container state.
        musicIconHolder?.setMusicIconStatusAB()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lookups use nullable casts, so a view missing from the inflated layout leaves its
        // field null, and later uses go through safe calls.
        rootLayer = findViewById(R.id.urv) as RelativeLayout?
        primaryIconView = findViewById(R.id.lzp) as TuxIconView?
        secondaryIconView = findViewById(R.id.e15) as TuxIconView?
        topTextView = findViewById(R.id.tv_top_text) as TuxTextView?
        if (useNewTitle) {
            // The nickname fills the placeholder in the format string.
            topTextView?.setText(String.format(getString(R.string.zid), receiverNickname))
            setPaperPlaneIcons()
            val bg = findViewById(R.id.e10) as RoundCornerLayout?

            if (bg != null) {
                bg.setRadius(100)
                // Falls back to dark gray when the theme attribute does not resolve to a color.
                bg.setBackgroundColor(AttrResolver.resolveColor(R.attr.zy, contextLazy.value) ?: Color.DKGRAY)
            }

        } else {
            topTextView?.setText(R.string.cwv)
            // Only the older title path applies the experiment-chosen note icon, and only with the
            // new layout.
            if (isNewLayout()) {
                primaryIconView?.setIconRes(musicNoteIconRes)
                secondaryIconView?.setIconRes(musicNoteIconRes)
            }
        }

        if (TitleEllipsizeExperiment.config.value == 2) {
            topTextView?.ellipsize = TextUtils.TruncateAt.END
        }
        musicLayerContainer = findViewById(R.id.lzs)
        musicEntryView = findViewById(R.id.o1h)?.also {
            ViewHelper.setVisibility(View.GONE, it)
        }
        // Null when the inflated root is not a MusicIconHolder. The holder-specific setup and
        // observers then do nothing, and setTopTextVisible takes its fallback path.
        musicIconHolder = view as? MusicIconHolder
        musicIconHolder?.run {
            chooseMusicDockerContentView = findViewById<View>(R.id.e10)
            if (BlackThemeConfig.shouldFitAppBlackTheme()) {
                AttrResolver.resolveColor(R.attr.zy, context)?.let { color ->
                    chooseMusicDockerContentView?.setBackgroundColor(color)
                }
            }
            chooseMusicClickContainer = findViewById<View>(R.id.e18)
            chooseMusicTextView = findViewById<MusicTextView>(R.id.tv_top_text)
            chooseMusicIconView = findViewById<TuxIconView>(R.id.e15)
            cancelMusicClickContainer = findViewById<View>(R.id.e0y)
            chooseMusicLoadingView = findViewById<ImageView>(R.id.lzu)
            cancelMusicIconView = findViewById<TuxIconView>(R.id.e0z)
            chooseMusicDockerDivider = findViewById<View>(R.id.e13)
            chooseMusicClickContainerNew = findViewById<View>(R.id.e1_)
            chooseMusicClickContainerNew?.let {
                AccessibilityHelper.setDelegate(it, ButtonAccessibilityDelegate(3))
            }
            chooseMusicClickContainer?.let {
                AccessibilityHelper.setDelegate(it, ButtonAccessibilityDelegate(3))
            }
            cancelMusicClickContainer?.let {
                AccessibilityHelper.setDelegate(it, ButtonAccessibilityDelegate(3))
            }
        }

        // Sets the initial dock state from the current view-model values before the observers
        // below repeat it on every change.
        refreshMusicButton()

        // Must be assigned before the photo-MV check further down, which dereferences it with !!.
        shortVideoViewModel = SceneViewModelProviders.of(this).get(ShortVideoContextViewModel::class.java)

        if (useNewTitle) {
            topTextView?.setTuxFont(52)
        } else if (!isNewLayout()) {
            TypefaceFactory.createTypeface(0F, 500, 17F, 0F, 16F)?.let {
                topTextView?.setTypeface(it)
            }
        }

        // Only a true value hides the entry and the holder. False or null leaves them as they are,
        // so this observer never shows a hidden dock again.
        isPhotoModeLiveData?.observe(this) { isPhotoModel ->
            if (isPhotoModel == true) {
                musicEntryView?.visibility = View.GONE
                musicIconHolder?.visibility = View.GONE
            }
        }
        if (!useNewTitle) {
            musicViewModel.secondaryIconData.observe(this) {
                musicIconHolder?.setSecondaryIconAB(it)
            }
        }
        if (AbTestHelper2.isEnabled(TabFeature.USE_TRIMMED_SOUND)) {
            // True when any of three entrance configs applies: the challenge flag alone, the
            // single-song flag with shoot way "single_song", or the no-music flag with shoot way
            // "prop_reuse" or "prop_page".
            val challengeEnable = TrimmedSoundEntranceConfig.IMPROVE_CHALLENGE_SOUND_ENTRANCE_SHOW.value
                    || (TrimmedSoundEntranceConfig.IMPROVE_SINGLE_SHOOT_MUSIC_ENTRANCE_SHOW.value && shortVideoContext.shootWay == "single_song")
                    || (TrimmedSoundEntranceConfig.IMPROVE_CHALLENGE_SOUND_ENTRANCE_SHOW_NO_MUSIC.value && (shortVideoContext.shootWay == "prop_reuse" || shortVideoContext.shootWay == "prop_page"))
            if (!useNewTitle) {
                musicViewModel.musicEntryTextData.observe(this, MusicEntryTextObserver(challengeEnable, this))
            }
            musicViewModel.trimStartTimeData.observe(this) {
                musicIconHolder?.trimTrackStartTimeLiveData?.value = it
            }
        }

        // Both observers recompute the whole button state, because refreshMusicButton reads
        // showCancelData and musicPairData together.
        musicViewModel.showCancelData.observe(this) {
            refreshMusicButton()
        }

        musicViewModel.musicPairData.observe(this) {
            refreshMusicButton()
        }
        musicViewModel.iconStatusData.observe(this) {
            if (it == true) {
                musicIconHolder?.setMusicIconStatusAB()
            }
        }
        musicViewModel.downloadStatusData.observe(this) {
            // Status 0 shows the loading layer and clears success. Status 200 marks success and
            // hides the layer. Any other value leaves both untouched.
            if (it == 0) {
                musicIconHolder?.setUpLoadingLayerVisibility(true)
                musicIconHolder?.setDownloadSuccess(false)
            } else if (it == 200) {
                musicIconHolder?.setDownloadSuccess(true)
                musicIconHolder?.setUpLoadingLayerVisibility(false)
            }
        }

        musicViewModel.changeTrackData.observe(this) {
            musicIconHolder?.changeTrack()
        }

        val currentShortVideoViewModel = shortVideoViewModel
        // A photo-MV scene opened from a draft hides both the title and the whole holder.
        // setTopTextVisible(false) runs first, so the text view's own visibility is also GONE.
        if (currentShortVideoViewModel!!.shortVideoContext.isPhotoMvMode && currentShortVideoViewModel.shortVideoContext.mIsFromDraft) {
            setTopTextVisible(false)
            musicIconHolder?.let {
                ViewHelper.setHolderVisibility(it, View.GONE)
            }
        }

        musicViewModel.trimDurationData.observe(this) {
            musicIconHolder?.trimTrackDurationLiveData?.value = it
        }

        musicViewModel.musicStreamData.observe(this) {
            musicIconHolder?.musicStreamLiveData?.value = it
        }
        musicViewModel.allowStyleData.observe(this) {
            musicIconHolder?.allowStyle = it
        }
        musicEntryView?.let {
            // Clicks are forwarded to the presenter; this scene keeps no selection state of its
            // own here.
            ViewHelper.setOnClickListener(View.OnClickListener {
                creativeDelegate.showMusicPanel()
            }, it)
        }
        musicIconHolder?.setCancelMusicLayerListener(View.OnClickListener {
            creativeDelegate.cancelMusic()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The same flag as isNewLayout decides the layout, so the lookups in onViewCreated find
        // only the views present in whichever layout is inflated.
        return ViewHelper.inflate(inflater, if (isNewLayout()) R.layout.iie else R.layout.iif, container, false)
    }
}
