/*
 * Hosts the sticker layer of the edit screen and exposes it to other components through the
 * EditSceneApi methods. onCreate adds a full-size FrameLayout to the container, builds a sticker
 * engine from a per-type list of StickerConfig entries, registers a gesture item and wires
 * LiveData observers. restoreStickers later copies the stickers stored in the publish edit model
 * into that engine, sizes the preview, sets isReady and runs the actions queued through
 * runWhenReady. Most API methods forward to the engine, many first checking that the lateinit
 * engine exists, while syncStickerModel and syncStickersToModel write engine state back into the
 * model's sticker lists. Dependencies are resolved from the DI container, and three helpers are
 * cached either in plain fields or in Lazy holders, depending on sdkMode.
 */
package app.ui

import Y.ACListenerS421S0100000_36_I1
import Y.AObjectS241S0100000_36_I1
import Y.AObserverS224S0100000_36_I1
import Y.ARunnableS108S0100000_12_I1
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.bytedance.als.LiveEvent
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkShareFormat
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import app.ui.EditModelUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.IArticleStickerComponentService
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkScenario
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.service.ILiveEventStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.service.ILiveEventStoryStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.liveshare.ILiveShare
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.ISharedCommentStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.vesdk.VESize
import layout.PreviewLayoutHook
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS32S0102000_23_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R
import social.SocialAvatarSetting

/**
 * scene and overlayLayout may be null: without a scene no back-press callback is registered, and
 * overlayLayout is shown and hidden together with the sticker container. fromDraft decides whether
 * onCreate waits for EditStickerApi to be registered or observes its sticker changes at once.
 */
class StickerEditScene(
    private val diContainer: DiContainer,
    private val scene: Scene?,
    private val containerLayout: FrameLayout,
    private val overlayLayout: FrameLayout?,
    private val fromDraft: Boolean,
    private val editContext: EditContext
) : BaseComponent(), EditSceneApi, DiContainerOwner {

    /**
     * Field caches used only when sdkMode is zero or positive; with a negative sdkMode the
     * matching Lazy fields below are used instead, and these stay null.
     */
    private var cachedSecondPageState: EditSecondPageState? = null
    private var editorHelper: EditorHelper? = null
    private var editorState: EditorState? = null
    /**
     * Public and mutable, so any holder of this scene can replace it; no line in this class reads
     * it.
     */
    var mixEditingApi: MixEditingApi? = null
    /**
     * Created in addStickerContainer during onCreate; methods that touch it before then throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var stickerContainer: FrameLayout
    /**
     * Assigned once in onCreate. Methods guarded by ::stickerEngine.isInitialized return an empty
     * or null result before that, while the unguarded ones (for example isInteractionLocked,
     * removeSticker, setStickersEditable) throw.
     */
    private lateinit var stickerEngine: StickerEngine
    /**
     * Set to true only at the end of restoreStickers and never set back in this class; it gates
     * runWhenReady and syncStickersToModel.
     */
    private var isReady: Boolean = false
    /**
     * Set by refreshAddYoursSticker(true) and consumed by the next onResume, which then skips its
     * own add-yours refresh once.
     */
    private var visibleFlag: Boolean = false
    /**
     * Non-null while a gesture item is registered with gestureService; setGestureEnabled uses this
     * null check to avoid adding a second item or removing one twice.
     */
    private var gestureItem: GestureInteractItem? = null

    // A negative mode makes the cached helpers below lazy
    private var sdkMode: Int = ComponentInitSetting.mode

    /**
     * Properties delegated with injectOptional are nullable and every use null-checks them; those
     * delegated with inject are non-null. Both read from the container returned by getDiContainer,
     * which is the constructor's diContainer.
     */
    private val editAdapterApi: EditAdapterApi? by LazyFactory.injectOptional(getDiContainer(), EditAdapterApi::class.java, null)
    val editPreviewApi: EditPreviewApi by LazyFactory.inject(getDiContainer(), EditPreviewApi::class.java, null)
    val editStickerApi: EditStickerApi by LazyFactory.inject(getDiContainer(), EditStickerApi::class.java, null)
    val publishEditModel: VideoPublishEditModel by LazyFactory.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val gestureService: EditorHost by LazyFactory.inject(getDiContainer(), EditorHost::class.java, null)
    private val editorProApi: EditorProApi? by LazyFactory.injectOptional(getDiContainer(), EditorProApi::class.java, null)
    /**
     * A property initializer, so it reads publishEditModel while the scene is being constructed;
     * the VideoPublishEditModel must therefore already be resolvable from the container at that
     * point.
     */
    val stickerArgs = StickerArgs(publishEditModel)
    /**
     * Built only when sdkMode is negative, otherwise null; getEditStickerHelper unwraps it with !!
     * in that same case, which relies on sdkMode keeping the value it had here.
     */
    private var lazyEditorHelper: Lazy<Any?>? = if (sdkMode < 0) lazy<Any?>(AwS539S0100000_36_I1(this, 842)) else null
    /**
     * Filled in createStickerManager, one handler per StickerType; a later put for the same type
     * replaces the earlier one, and LinkedHashMap keeps insertion order.
     */
    private val stickerHandlerMap: MutableMap<StickerType, (StickerModel) -> Unit> = LinkedHashMap()
    val addYoursStickerApi: AddYoursListener? by LazyFactory.injectOptional(getDiContainer(), AddYoursListener::class.java, null)
    val liveCountDownStickerApi: StickerCountdownHost? by LazyFactory.injectOptional(getDiContainer(), StickerCountdownHost::class.java, null)
    val mentionStickerNewApi: EditMentionStickerNewApi? by LazyFactory.injectOptional(getDiContainer(), EditMentionStickerNewApi::class.java, null)
    val textPovApi: TextPovApi? by LazyFactory.injectOptional(getDiContainer(), TextPovApi::class.java, null)
    val hashTagStickerNewApi: StickerModelListener? by LazyFactory.injectOptional(getDiContainer(), StickerModelListener::class.java, null)
    private val editTextAdapterApi: AutoCutDraftStore by LazyFactory.inject(getDiContainer(), AutoCutDraftStore::class.java, null)
    private val musicStickerApi: EditMusicStickerHolder? by LazyFactory.injectOptional(getDiContainer(), EditMusicStickerHolder::class.java, null)
    val editTextMentionApi: EditTextMentionApi? by LazyFactory.injectOptional(getDiContainer(), EditTextMentionApi::class.java, null)
    val lyricStickerApi: ControlState? by LazyFactory.injectOptional(getDiContainer(), ControlState::class.java, null)
    val interactiveEmojiStickerApi: InteractiveStickerHost? by LazyFactory.injectOptional(getDiContainer(), InteractiveStickerHost::class.java, null)
    val emojiSliderStickerApi: EditorStickerHost? by LazyFactory.injectOptional(getDiContainer(), EditorStickerHost::class.java, null)
    val linkStickerApi: LinkStickerStyleView? by LazyFactory.injectOptional(getDiContainer(), LinkStickerStyleView::class.java, null)
    val articleStickerApi: ArticleStickerManager? by LazyFactory.injectOptional(getDiContainer(), ArticleStickerManager::class.java, null)
    val editSecondPageState: ContactStateHolder? by LazyFactory.injectOptional(getDiContainer(), ContactStateHolder::class.java, null)
    val editPrePublishApi: EditEntranceHelper? by LazyFactory.injectOptional(getDiContainer(), EditEntranceHelper::class.java, null)
    private val editUILayerGroupApi: EditLayerSceneApi? by LazyFactory.injectOptional(getDiContainer(), EditLayerSceneApi::class.java, null)
    /**
     * Same pattern as lazyEditorHelper: non-null only for a negative sdkMode, and read with !! by
     * cachedEditorState.
     */
    private var lazyEditorState: Lazy<Any?>? = if (sdkMode < 0) lazy<Any?>(AwS526S0100000_23_I1(this, 605)) else null
    /**
     * Non-null only for a negative sdkMode, and read with !! by secondPageState.
     */
    private var lazySecondPageState: Lazy<Any?>? = if (sdkMode < 0) lazy<Any?>(AwS539S0100000_36_I1(this, 841)) else null
    /**
     * Registered as a consumer of the NLE editor in onResume and removed in onPause, both only
     * while NleStickerSetting is enabled.
     */
    private val lazyEditor = LazyHolder(AwS539S0100000_36_I1(this, 840))

    // Actions queued until the stickers have been restored
    private val pendingRunnables = CopyOnWriteArrayList<Runnable>()
    /**
     * Starts true so that the first onResume after creation only clears it and does not refresh
     * the add-yours sticker.
     */
    private var isEditorVisible: Boolean = true
    /**
     * The same object is exposed read-only as liveEvent through getPageEvent.
     */
    private val eventLiveData = BooleanPairSubject<Boolean>()
    private val liveEvent: LiveEvent<Boolean> = eventLiveData
    private var sizePair: Pair<Int, Int> = Pair(0, 0)

    /**
     * Snaps sticker end times to the editor duration when they are within 20 units of it, in
     * either direction. Example with duration 15000: end 14990 or 15010 differs by 10 and becomes
     * 15000, while 14970 differs by 30 and is left alone. Does nothing when no editor state is
     * available.
     */
    private fun adjustEndTimes() {
        val editor = getEditorState()
        if (editor != null) {
            val duration = editor.getDuration()
            // Goes through every sticker that StickerChecker.allStickers returns from the model,
            // whatever its type.
            for (model in StickerChecker.allStickers(publishEditModel.creativeModel.stickerModel)) {
                val endTime = model.getBaseModel().getEndTime()
                val durationValue = duration.toFloat()
                if (Math.abs(endTime - durationValue) < 20.0f) {
                    model.getBaseModel().setEndTime(durationValue)
                }
            }
        }
    }

    /**
     * Returns a new StickerCallbackImpl on every call; createStickerManager calls it once and
     * registers the result on the engine.
     */
    private fun createStickerCallback(): StickerCallback {
        return StickerCallbackImpl(this)
    }

    /**
     * Screen height minus 218 dp, the status bar and the navigation bar, all in pixels. Example: a
     * 2400 px screen, Dimens.dp(218) giving 654 px after rounding, a 72 px status bar and a 144 px
     * navigation bar give 2400 − 654 − 72 − 144 = 1530.
     */
    private fun computeBottomInset(): Int {
        return ScreenMetrics.screenHeight(ContextHelper.getContext(this)) -
                NumberUtils.roundToInt(Dimens.dp(218)) -
                ScreenMetrics.statusBarHeight(ContextHelper.getContext(this)) -
                ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(ContextHelper.getActivity(this))
    }

    /**
     * Adds the sticker container as a MATCH_PARENT by MATCH_PARENT (the -1 values) child of
     * containerLayout. This must run before createStickerManager, which hands stickerContainer to
     * the StickerManager.
     */
    private fun addStickerContainer() {
        stickerContainer = FrameLayout(ContextHelper.getContext(this))
        val params = FrameLayout.LayoutParams(-1, -1)
        val group: ViewGroup = containerLayout
        group.addView(stickerContainer, params)
    }

    /**
     * Builds the engine and attaches it: per-type configs and params, type handlers, the sticker
     * callback, a gesture item, initService, the back-press hook, and finally dismissal of a panel
     * that is already showing. The photo layout is chosen only when the model is in photo mode or
     * uses an image canvas, and PhotoStickerLayoutSetting also equals 1.
     */
    private fun createStickerManager(): StickerEngine {
        val isPhoto = (EditModelUtils.isPhotoMode(publishEditModel) || CanvasVideoUtils.isImageCanvas(publishEditModel.getCanvasVideoData()))
                && (PhotoStickerLayoutSetting.lazyValue.value as Number).toInt() == 1

        val stickerConfigs = buildStickerList()
        val infoStickerDir = WorkspacePaths.resolveDir(
            ServiceLocator.get().getCreationService().getPathService(),
            publishEditModel.getCreativeInfo(),
            WorkspaceDirType.INFO_STICKER,
            null,
            false,
            12
        )

        // The photo layout takes the first value of each pair and fills the image width, height
        // and radius; otherwise those three stay null and initScale is the other value.
        val initScale = if (isPhoto) 62 else 164
        val imageWidth: Int? = if (isPhoto) 62 else null
        val imageHeight: Int? = if (isPhoto) 12 else null
        val imageRadius: Int? = if (isPhoto) 12 else null
        // The close button is shown only outside the photo layout, and movement constraint is
        // switched off when the edit was entered from DM.
        val showCloseButton = !isPhoto
        val supportMovementConstrain = !publishEditModel.isEnterFromDM()

        // Arguments are positional, so their order must match the StickerParams constructor; the
        // trailing integer is passed through unchanged.
        val stickerParams = StickerParams(
            infoStickerDir, imageWidth, initScale, imageHeight, imageRadius, true, isPhoto, showCloseButton,
            false, stickerConfigs, null, false, supportMovementConstrain, false, 0, false, 504835
        )

        val stickerManager = StickerManager(
            ContextHelper.getActivity(this),
            stickerContainer,
            overlayLayout,
            stickerParams,
            getEditStickerHelper(),
            scene
        )

        // These four handlers are registered for every engine; the music, text and countdown
        // handlers below depend on optional APIs being present.
        stickerHandlerMap[StickerType.ADD_YOURS] = AwS570S0100000_36_I1(this, 540)
        stickerHandlerMap[StickerType.INTERACTIVE_EMOJI] = AwS570S0100000_36_I1(this, 541)
        stickerHandlerMap[StickerType.EMOJI_SLIDER] = AwS570S0100000_36_I1(this, 542)
        stickerHandlerMap[StickerType.LINK] = AwS570S0100000_36_I1(this, 543)

        // A music handler is registered only when the music API exists and returns a non-null
        // handler; otherwise MUSIC_STICKER has no entry in the map.
        val music = musicStickerApi
        if (music != null) {
            val musicHandler = music.stickerHandler()
            if (musicHandler != null) {
                stickerHandlerMap[StickerType.MUSIC_STICKER] = musicHandler
            }
        }

        // The TEXT handler likewise comes only from a non-null caption timeline that provides a
        // non-null handler.
        val textHandler = getCaptionTimeline()
        if (textHandler != null) {
            val handler = textHandler.stickerHandler()
            if (handler != null) {
                stickerHandlerMap[StickerType.TEXT] = handler
            }
        }

        // Both countdown types are handled through the same countdown host, told apart only by the
        // second argument.
        val liveCountDown = liveCountDownStickerApi
        if (liveCountDown != null) {
            stickerHandlerMap[StickerType.LIVE_COUNTDOWN] = AwS570S0100000_36_I1(liveCountDown, 544)
            stickerHandlerMap[StickerType.LIVE_EVENT_COUNTDOWN] = AwS570S0100000_36_I1(liveCountDown, 545)
        }

        stickerManager.addStickerCallback(createStickerCallback())

        // Built from gestureTargetView with the value 550; setGestureEnabled builds its
        // replacement items with the same value but from gestureTarget().
        val gestureItem = GestureInteractItem(550, stickerManager.gestureTargetView)
        this.gestureItem = gestureItem
        gestureService.addGestureItem(gestureItem)

        // Runs after the callback and the gesture item are attached.
        stickerManager.initService()

        // The back-press callback is registered only when a scene was supplied and
        // SceneNavigation.find returns a NavigationScene for it.
        val scene = scene
        if (scene != null) {
            val nav: NavigationScene? = SceneNavigation.find(scene)
            if (nav != null) {
                nav.LLLILZLLLI(scene, SwitchBackPressCallback(stickerManager, 7))
            }
        }

        // This call also creates the editor helper if it is not cached yet; a panel that is
        // showing at this point is dismissed with null arguments.
        val panel = getEditStickerHelper().activePanel()
        if (panel != null && panel.isShowing()) {
            panel.dismiss(null, null)
        }

        return stickerManager
    }

    /**
     * Builds the per-type sticker configs handed to StickerParams. Several entries are added only
     * when a setting allows them or an optional service is present, and for DM entry the whole
     * list is rewritten by filterStickersForDm before it is returned.
     */
    private fun buildStickerList(): List<StickerConfig> {
        val pair = StickerScaleRanges.social()
        val list = ArrayList<StickerConfig>()

        list.add(StickerConfig(StickerType.DONATION, 0, false, false, false, false, true, arrayListOf(3),
            Pair(0.2f, 10.0f), false, false, true, false, false, false, StickerOptions(20), 1291838))
        // aiCaptionTag, musicSticker, memeSongText and lyricSticker are built here but appended
        // further down; the list order follows the list.add calls, not where each value is
        // declared.
        val aiCaptionTag = StickerConfig(StickerType.AI_CAPTION_TAG, 0, false, false, false, false, false, null,
            null, false, false, true, false, false, false, StickerOptions(28), 1818562)
        val musicSticker = StickerConfig(StickerType.MUSIC_STICKER, 0, false, false, false, false, false, null,
            null, false, false, false, false, false, false, StickerOptions(35), 1830886)
        val memeSongText = StickerConfig(StickerType.MEME_SONG_TEXT, 0, false, false, false, false, false, null,
            null, false, true, false, false, false, false, StickerOptions(34), 1793990)
        val lyricSticker = StickerConfig(StickerType.LYRIC_STICKER, 0, false, false, false, true, true,
            ArrayList<Int>(), Pair(0.2f, 10.0f), false, true, true, false, false, false, StickerOptions(33), 1771142)

        // The add-yours config is added here only when AddYoursStickerSetting is not disabled,
        // matching the guard around add-yours stickers in restoreStickers.
        if (!AddYoursStickerSetting.isDisabled()) {
            list.add(AddYoursTracker.createStickerConfig())
        }

        list.add(StickerConfigPresets.defaultConfig())

        val location = StickerConfig(StickerType.LOCATION, 0, false, false, false, false, false, null,
            Pair(0.6f, 1.2f), false, false, true, false, false, false, StickerOptions(32), 1812478)

        // Text gestures are off when the model uses the initial canvas size, when the edit was
        // entered from DM, or when the bulletin camera is enabled and the edit came from the
        // bulletin.
        val textGestureEnabled = !ContentSourceUtils.usesInitialCanvasSize(publishEditModel)
                && !publishEditModel.isEnterFromDM()
                && (!BulletinCameraSetting.isEnabled() || !publishEditModel.isEnterFromBulletin())
        // The bulletin case, with the bulletin camera enabled, gets a one-element action list;
        // every other case gets the three-element list.
        val textAction = if (BulletinCameraSetting.isEnabled() && publishEditModel.isEnterFromBulletin()) {
            arrayListOf(2)
        } else {
            arrayListOf(4, 3, 2)
        }
        // Whether captions are enabled feeds one of the TEXT config flags.
        val captionEnabled = CaptionModelUtil.isCaptionEnabled(publishEditModel)
        val text = StickerConfig(StickerType.TEXT, 0, true, true, true, textGestureEnabled, true, textAction,
            Pair(0.4f, 11.0f), true, captionEnabled, true, false, true, true, StickerOptions(36), 1050242)

        val interactiveEmoji = StickerConfig(StickerType.INTERACTIVE_EMOJI, 0, false, false, false, false, true,
            arrayListOf(3, 2), null, false, false, true, false, false, false, StickerOptions(30), 1818302)

        list.add(AddYoursTracker.createStickerConfig())

        val emojiSlider = StickerConfig(StickerType.EMOJI_SLIDER, 0, false, false, true, false, true,
            arrayListOf(3, 2), Pair(0.6f, 10.0f), false, false, true, false, false, false, StickerOptions(29), 1816238)

        list.add(StickerConfig(StickerType.LINK, 0, false, false, false, false, false, null, Pair(0.5f, 3.0f),
            false, false, false, true, false, false, StickerOptions(31), 1796078))

        // The ARTICLE config is added only when the article service exists and returns non-null
        // options.
        val articleService = IArticleStickerComponentService.service
        if (articleService != null) {
            val articleOptions = articleService.createStickerOptions()
            if (articleOptions != null) {
                list.add(StickerConfig(StickerType.ARTICLE, 0, false, false, false, false, true, arrayListOf(3, 2),
                    Pair(0.75f, 3.0f), false, false, true, false, false, false, articleOptions, 1816254))
            }
        }

        list.add(emojiSlider)
        list.add(aiCaptionTag)

        list.add(StickerConfig(StickerType.LIVE_COUNTDOWN, 0, false, false, false, false, true, arrayListOf(3, 2),
            Pair(0.2f, 10.0f), false, false, true, false, false, false, StickerOptions(21), 1816254))

        // LIVE_EVENT_COUNTDOWN is added only when the live-event service can be loaded. Its two
        // gesture flags are true unless the countdown host exists and reports gestures as
        // disabled; a missing host counts as not disabled.
        if (PluggableExtentionKt.`pluggableSpi$default`(ILiveEventStickerService::class.java, false, false, true, 2, null) != null) {
            val liveCountDownHost = liveCountDownStickerApi
            val gestureDisabled = liveCountDownHost?.isGestureDisabled() ?: false
            val gestureEnabled = !gestureDisabled
            list.add(StickerConfig(StickerType.LIVE_EVENT_COUNTDOWN, 0, false, false, gestureEnabled, false,
                gestureEnabled, arrayListOf(3, 2), Pair(0.2f, 10.0f), false, false, true, false, false, false,
                StickerOptions(22), 1816238))
        }

        list.add(memeSongText)
        list.add(lyricSticker)

        // The COMMENT config is always listed, even though restoreStickers skips comment stickers
        // in text mode.
        list.add(StickerConfig(StickerType.COMMENT, 0, false, false, false, false, false,
            Collections.singletonList(3), null, false, false, true, false, false, false, StickerOptions(41), 1818366))

        list.add(location)
        list.add(musicSticker)

        list.add(StickerConfig(StickerType.MENTION, 0, false, false, false, false, true, arrayListOf(3, 2), pair,
            false, false, true, true, false, false, StickerOptions(23), 1783486))

        list.add(StickerConfig(StickerType.HASH_TAG, 0, false, false, false, false, true, arrayListOf(3, 2), pair,
            false, false, true, true, false, false, StickerOptions(24), 1783486))

        list.add(StickerConfig(StickerType.POLL, 0, false, false, false, false, true, arrayListOf(3, 2),
            Pair(0.2f, 10.0f), false, false, true, false, false, false, StickerOptions(25), 1816254))

        list.add(StickerConfig(StickerType.ATTRIBUTION_LINK, 1, false, false, false, false, false, null, null,
            false, false, false, false, false, false, StickerOptions(26), 1834976))

        // LIVE_SHARE is added only when an ILiveShare implementation can be loaded.
        if (PluggableExtentionKt.`pluggableSpi$default`(ILiveShare::class.java, false, false, true, 2, null) != null) {
            list.add(StickerConfig(StickerType.LIVE_SHARE, 0, false, false, false, false, false, null, null,
                false, false, false, false, false, false, StickerOptions(27), 1802114))
        }

        list.add(interactiveEmoji)
        list.add(text)

        // The provider is cast to a nullable type, so a missing provider, or a provider returning
        // no config, adds nothing.
        val sharedCommentProvider = PluggableExtentionKt.`pluggableSpi$default`(
            ISharedCommentStickerComponentProvider::class.java, false, false, false, 14, null
        ) as ISharedCommentStickerComponentProvider?
        if (sharedCommentProvider != null) {
            val sharedCommentConfig = sharedCommentProvider.createStickerConfig()
            if (sharedCommentConfig != null) {
                list.add(sharedCommentConfig)
            }
        }

        list.add(StickerConfig(StickerType.SECRET_REPLIES, 1, true, false, false, false, true, null,
            Pair(0.4f, 3.0f), false, false, false, false, false, false, StickerOptions(16), 1832872))

        list.add(StickerConfig(StickerType.SECRET_REPLIES_RESPONSE, 1, true, false, false, false, false,
            arrayListOf(1), Pair(0.4f, 3.0f), false, false, false, false, false, false, StickerOptions(17), 1832696))

        list.add(StickerConfig(StickerType.SOCIAL_AVATAR, 0, false, false, false, false, false, arrayListOf(3),
            null, false, false, true, false, false, false, StickerOptions(18), 1818366))

        // LIVE_EVENT_STORY is added only when its story service can be loaded.
        if (PluggableExtentionKt.`pluggableSpi$default`(ILiveEventStoryStickerService::class.java, false, false, true, 2, null) != null) {
            list.add(StickerConfig(StickerType.LIVE_EVENT_STORY, 0, false, false, false, false, false, null, null,
                false, false, false, false, false, false, StickerOptions(19), 1802114))
        }

        // The DM group chat options are given this scene as their argument.
        list.add(StickerConfig(StickerType.DM_GROUP_CHAT, 0, false, false, false, false, false,
            arrayListOf(3, 9, 10), Pair(0.6f, 1.2f), false, false, true, false, false, false,
            DmGroupChatStickerOptions(this), 1816318))

        return filterStickersForDm(list)
    }

    /**
     * Returns null when the text adapter has no caption timeline; createStickerManager then
     * registers no TEXT handler.
     */
    fun getCaptionTimeline(): CaptionTimeline? {
        return editTextAdapterApi.captionTimeline()
    }

    /**
     * Prefers the current value of the preview's editor-state LiveData and falls back to
     * cachedEditorState when that value is null.
     */
    fun getEditorState(): EditorState? {
        val value = editPreviewApi.editorStateData().value as EditorState?
        return value ?: cachedEditorState()
    }

    /**
     * Reads the lock flag from the track's selection state; it throws if the engine is not created
     * yet or if that LiveData holds no value, because of the non-null cast.
     */
    override fun isInteractionLocked(): Boolean {
        return (stickerEngine.viewHost().track().selectionState().value as StickerModelHolder).locked
    }

    /**
     * Returns a new delegate wrapping this scene on each call.
     */
    override fun getEditPreviewDelegate(): EditPreviewDelegate {
        return EditPreviewDelegateImpl(this)
    }

    /**
     * Does nothing unless both an editor state and its NLE model for the current scope exist; the
     * follow-up work is posted to the main thread with the model and this scene.
     */
    fun syncNleModel() {
        val editor = getEditorState()
        if (editor != null) {
            val model = editor.getNleModel(NleModelScope.current())
            if (model != null) {
                MainThreadExecutor.run(AwS432S0200000_36_I1(model, this, 65))
            }
        }
    }

    override fun refreshStickers() {
        stickerEngine.refresh()
    }

    override fun getPageEvent(): LiveEvent<Boolean> {
        return liveEvent
    }

    /**
     * The NLE edit start and end hooks are forwarded only while NleStickerSetting is enabled;
     * neither method checks that the engine exists.
     */
    override fun onEditStart() {
        if (NleStickerSetting.isEnabled()) {
            stickerEngine.viewHost().previewHelper().onEditStart()
        }
    }

    /**
     * Returns null until onCreate has created the engine.
     */
    override fun getEditorController(): EditorController? {
        if (::stickerEngine.isInitialized) {
            return stickerEngine.viewHost().controller()
        }
        return null
    }

    override fun getApiComponent(): ApiComponent {
        asEditSceneApi()
        return this
    }

    /**
     * The delegated properties above resolve through this container.
     */
    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * 4 is View.INVISIBLE, so both views keep their layout space while hidden; show sets them back
     * to 0, View.VISIBLE.
     */
    override fun hide() {
        ViewUtils.setVisibility(4, stickerContainer)
        ViewUtils.setVisibility(4, overlayLayout)
    }

    override fun onEditEnd() {
        if (NleStickerSetting.isEnabled()) {
            stickerEngine.viewHost().previewHelper().onEditEnd()
        }
    }

    /**
     * Before the engine exists, a fixed EditorBounds(0, 1023) is returned instead of the engine's
     * bounds.
     */
    override fun getStickerBounds(): EditorBounds {
        if (::stickerEngine.isInitialized) {
            return stickerEngine.viewHost().bounds()
        }
        return EditorBounds(0, 1023)
    }

    /**
     * Creates a new EditorCallbackImpl on each call; getEditStickerHelper caches the one it uses.
     */
    fun createEditorCallback(): EditorHelper {
        return EditorCallbackImpl(this)
    }

    fun getGestureItem(): GestureInteractItem? {
        return gestureItem
    }

    /**
     * Not guarded: throws if called before onCreate.
     */
    override fun isEditorReady(): Boolean {
        return stickerEngine.viewHost().isReady()
    }

    /**
     * The order matters: the adapter is bound first, the container must exist before
     * createStickerManager, and the observers registered afterwards may use the engine as soon as
     * they fire.
     */
    override fun onCreate() {
        super.onCreate()
        editAdapterApi?.bindStickerScene(this)
        addStickerContainer()
        stickerEngine = createStickerManager()
        // Preview view updates are observed only when the edit was entered from DM.
        if (publishEditModel.isEnterFromDM()) {
            editPreviewApi.previewViewData().observe(this, AObserverS224S0100000_36_I1(this, 93))
        }

        // Sticker events come from stickerEventSource when it is non-null; only otherwise is the
        // integer LiveData from stickerEventData observed, so at most one of the two is watched.
        if (editContext.stickerEventSource() != null) {
            editContext.stickerEventSource()?.observe(this, AObjectS241S0100000_36_I1(this, 186))
        } else {
            val data: LiveData<Int>? = editContext.stickerEventData()
            data?.observe(this, AObjectS241S0100000_36_I1(this, 187))
        }

        // For drafts the handler runs once EditStickerApi is registered in the ApiRegistry;
        // otherwise stickerChangeData is observed immediately through the injected EditStickerApi.
        if (fromDraft) {
            getDiContainer().get(ApiRegistry::class.java, null)
                .whenAvailable(EditStickerApi::class.java, AwS570S0100000_36_I1(this, 546))
        } else {
            editStickerApi.stickerChangeData().observe(this, AObjectS241S0100000_36_I1(this, 189))
        }

        // A handler is also registered for when MixEditingApi becomes available, in both cases.
        getDiContainer().get(ApiRegistry::class.java, null)
            .whenAvailable(MixEditingApi::class.java, AwS570S0100000_36_I1(this, 547))
    }

    /**
     * Unbinds from the adapter, then finishes the NLE session monitor and releases the current
     * editor, but only when both an editor and a session tag exist. secondPageState() creates the
     * page state if it was never requested before.
     */
    override fun onDestroy() {
        super.onDestroy()
        editAdapterApi?.bindStickerScene(null)
        val editorState = secondPageState().currentEditor
        if (editorState != null) {
            val sessionTag = EditorSessionTag.tag
            if (sessionTag != null) {
                NleSessions.get(editorState)?.monitor()?.finish(sessionTag)
                editorState.release()
            }
        }
    }

    /**
     * onPause and onResume remove and add lazyEditor as a consumer of the NLE editor, so it is
     * attached only while the scene is resumed and NleStickerSetting is enabled.
     */
    override fun onPause() {
        super.onPause()
        if (NleStickerSetting.isEnabled()) {
            val editorState = getEditorState()
            if (editorState != null) {
                val editor = NleSessions.get(editorState)?.nleEditor
                editor?.removeConsumer(lazyEditor)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (NleStickerSetting.isEnabled()) {
            val editorState = getEditorState()
            if (editorState != null) {
                val editor = NleSessions.get(editorState)?.nleEditor
                editor?.addConsumer(lazyEditor)
            }
            // The layout-change listener is added on every resume in which NleStickerSetting is
            // enabled.
            stickerContainer.addOnLayoutChangeListener(ACListenerS421S0100000_36_I1(this, 5))
        }

        // A one-shot skip sequence, active only when AddYoursRefreshSetting is non-zero. The first
        // resume clears isEditorVisible, a resume following refreshAddYoursSticker(true) clears
        // visibleFlag, and every other resume calls refreshAddYoursSticker(false). Example:
        // create, resume (skipped), resume (refresh), refresh(true), resume (skipped), resume
        // (refresh).
        val flag = (AddYoursRefreshSetting.lazyValue.value as Number).toInt()
        if (flag != 0) {
            if (isEditorVisible) {
                isEditorVisible = false
            } else if (visibleFlag) {
                visibleFlag = false
            } else {
                refreshAddYoursSticker(false)
            }
        }
    }

    /**
     * Builds the creator header from the current account: avatar thumbnail, display name, font
     * size and secondary name. When the user is null the avatar is null and a null display name
     * becomes an empty string.
     */
    fun buildCreatorInfo(): EditorUserInfo {
        val avatar = ServiceLocator.get().getAccountService().getCurrentUser()?.getAvatarThumb()
        // The display name gets an "@" prefix only when AppFlags.showAtPrefix() is true.
        val userName = if (AppFlags.showAtPrefix()) {
            val currentUser = ServiceLocator.get().getAccountService().getCurrentUser()
            val resources = ContextHelper.getContext(this).getResources()
            "@${UserNameFormatter.displayName(currentUser, resources)}"
        } else {
            val currentUser = ServiceLocator.get().getAccountService().getCurrentUser()
            val resources = ContextHelper.getContext(this).getResources()
            UserNameFormatter.displayName(currentUser, resources)
        }
        // The name is drawn at 17 when the large-name flag is on and at 15 otherwise.
        val nameSize = if (AppFlags.useLargeNameFont()) 17f else 15f
        val context = ContextHelper.getContext(this)
        val currentUser = ServiceLocator.get().getAccountService().getCurrentUser()
        val roleName = "${UserNameFormatter.secondaryName(context, currentUser)}"
        return EditorUserInfo(avatar, userName ?: "", nameSize, roleName, 63)
    }

    /**
     * Returns null until the engine exists.
     */
    override fun getEditorPanelHost(): EditorPanelHost? {
        if (::stickerEngine.isInitialized) {
            return stickerEngine.viewHost().panelHost()
        }
        return null
    }

    override fun show() {
        ViewUtils.setVisibility(0, stickerContainer)
        ViewUtils.setVisibility(0, overlayLayout)
    }

    /**
     * Returns the layout-param width and height, not the measured size. They stay -1,
     * MATCH_PARENT, as set in addStickerContainer, unless they are rewritten, for example by
     * updatePreviewSize when the initial canvas size is used.
     */
    override fun getContainerSize(): Pair<Int, Int> {
        val width = stickerContainer.layoutParams.width
        val height = stickerContainer.layoutParams.height
        return Pair(
            width,
            height
        )
    }

    override fun getPreviewView(): View {
        return stickerContainer
    }

    /**
     * Copies the stickers stored in publishEditModel into the engine, one type at a time, each
     * committed with CommitMode.COMMIT. It then sizes the preview, sets isReady and runs the
     * queued actions. The canvas size falls back to 720 by 1080 when there is no editor state or
     * no initial size.
     */
    override fun restoreStickers() {
        val state = getEditorState()
        val size = if (state != null) {
            val initSize = state.getInitSize()
            initSize ?: VESize(720, 1080)
        } else {
            VESize(720, 1080)
        }
        // Stored sticker models are fitted to the canvas size before any of them is added to the
        // engine.
        StickerModelExtractor.fitToCanvas(publishEditModel.creativeModel, size.width, size.height)

        val session = secondPageState()
        val videoW = size.width
        val videoH = size.height

        // Text stickers are generated for the change-avatar flow in two cases: a social avatar
        // with no text sticker yet, or a first entry into edit that is either not from a draft or
        // comes from a crash.
        if (session.publishModel().creativeModel.changeAvatarModel.isFromChangeAvatar) {
            val isFromSocial = session.publishModel().creativeModel.changeAvatarModel.isFromSocialAvatar
            if ((isFromSocial && !session.publishModel().hasTextSticker()) ||
                ((!session.publishModel().creativeModel.draftInfoModel.isDraft || session.publishModel().isFromCrash())
                        && session.publishModel().creativeModel.changeAvatarModel.firstEnterEdit)
            ) {
                session.publishModel().hasTextSticker()
                // The social-avatar label is a string resource used as is, while the other label
                // gets a sparkle prefix.
                val label = if (session.publishModel().creativeModel.changeAvatarModel.isFromSocialAvatar) {
                    ResourceStrings.getString(2131827427)
                } else {
                    "✨${ResourceStrings.getString(2131846364)}"
                }

                val generator = TextStickerLoader()
                // requireNotNull throws IllegalArgumentException when the session has no activity.
                val activity = requireNotNull(session.activity)
                val textData = generator.load(activity, session.publishModel(), label)

                // Each generated text gets its index as its id in the new engine and is centred on
                // the canvas; for 720 by 1080 that is the point (360, 540), using integer
                // division.
                val models = textData.mapIndexed { index, data ->
                    data.setIdInNewEngine(index)
                    TextStickerModelFactory.create(data, true, Pair(videoW / 2, videoH / 2))
                }
                // The generated text models only go into the model's text list here; they reach
                // the engine through whatever later reads that list, not through this method.
                session.publishModel().creativeModel.stickerModel.textStickerModels.addAll(models)

                // The social-avatar job is launched only when SocialAvatarSetting is enabled. It
                // runs on a shared dispatcher, so its work may finish after restoreStickers has
                // returned.
                val firstIsSocial = session.publishModel().creativeModel.changeAvatarModel.isFromSocialAvatar
                if (firstIsSocial) {
                    if (SocialAvatarSetting.isEnabled()) {
                        val scope = CoroutineScopeFactory.create(CoroutineDispatchers.shared)
                        CoroutineLauncher.launch(scope, null, null, SocialAvatarTextJob(session, null), 3)
                    }
                }
            }
        }

        // Runs after the generated text models were added, so their end times are snapped to the
        // duration too.
        adjustEndTimes()

        val shareContext = publishEditModel.getMainBusinessContext()?.shareContext
        val attributionStruct = shareContext?.attributionLinkStickerStruct
        // An attribution-link sticker is created only for the green-screen share format, using the
        // struct's title and media size and an unknown scenario and format.
        if (attributionStruct != null && attributionStruct.getShareFormat()
            == AttributionLinkShareFormat.ATTRIBUTION_LINK_SHARE_FORMAT_GREEN_SCREEN.getValue()
        ) {
            val title = attributionStruct.getTitle()
            val mediaSize = attributionStruct.getMediaSize()
            val model = AttributionLinkStickerModel(
                BaseStickerModel(),
                true,
                false,
                false,
                AttributionLinkScenario.ATTRIBUTION_LINK_SCENARIO_UNKNOWN,
                title,
                null,
                AttributionLinkShareFormat.ATTRIBUTION_LINK_SHARE_FORMAT_UNKNOWN,
                mediaSize
            )
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        // Stored add-yours stickers are restored only when the feature is not disabled, the same
        // check used for their config.
        if (!AddYoursStickerSetting.isDisabled()) {
            for (model in publishEditModel.creativeModel.stickerModel.addYoursStickerModels) {
                stickerEngine.addSticker(model, CommitMode.COMMIT)
            }
        }

        if (MusicStickerUtils.shouldRestore(publishEditModel)) {
            for (model in publishEditModel.creativeModel.stickerModel.musicStickerModels) {
                stickerEngine.addSticker(model, CommitMode.COMMIT)
            }
        }

        val editorPro = editorProApi
        // Caption stickers are created only when the editor-pro panel is missing or not showing
        // and the model has pending captions; all of them are added in one addStickers call.
        if ((editorPro == null || !editorPro.isShowing()) && CaptionModelUtil.hasPendingCaptions(publishEditModel)) {
            val captions: List<TextStickerModel> = CaptionModelUtil.createCaptionStickers(publishEditModel)
            stickerEngine.addStickers(captions, CommitMode.COMMIT)
        }

        // A null creativeModel or stickerModel gives an empty list here, so no meme text is added.
        val memeModels: List<MemeSongTextStickerModel> =
            publishEditModel.creativeModel?.stickerModel?.memeSongTextStickerModels ?: ArrayList()
        for (model in memeModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        val lyrics: List<LyricStickerModel> = publishEditModel.creativeModel.stickerModel.lyricStickerModels
        if (lyrics.isNotEmpty()) {
            stickerEngine.addStickers(lyrics, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.locationStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.interactiveEmojiStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.emojiSliderStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.linkStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.articleStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.pollStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.liveCountDownStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.liveEventCountDownStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.donationStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        // The mention list is copied and then cleared before its entries are re-added, so
        // afterwards the model holds only what is written back to it later; an entry the engine
        // rejects is no longer in the model. Hashtags below follow the same pattern.
        val mentionModels = publishEditModel.creativeModel.stickerModel.mentionStickerModel.toList()
        publishEditModel.creativeModel.stickerModel.mentionStickerModel.clear()
        for (model in mentionModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        val hashtagModels = publishEditModel.creativeModel.stickerModel.hashtagStickerModel.toList()
        publishEditModel.creativeModel.stickerModel.hashtagStickerModel.clear()
        for (model in hashtagModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        // Comment stickers are not restored in text mode.
        if (!ContentSourceUtils.isTextMode(publishEditModel)) {
            for (model in publishEditModel.creativeModel.stickerModel.commentStickerModels) {
                stickerEngine.addSticker(model, CommitMode.COMMIT)
            }
        }

        for (model in publishEditModel.creativeModel.stickerModel.liveShareStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.sharedCommentStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.secretRepliesStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.secretRepliesResponseStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.socialAvatarStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.liveEventStoryStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.dmGroupChatStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        for (model in publishEditModel.creativeModel.stickerModel.storyRemixStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }

        // The preview is sized before isReady flips, so queued actions see the final container
        // size.
        updatePreviewSize()
        isReady = true

        // Runs the actions queued by runWhenReady in order, then clears the queue. Since isReady
        // is already true, an action that calls runWhenReady runs its function immediately instead
        // of queuing it.
        for (runnable in pendingRunnables) {
            runnable.run()
        }
        pendingRunnables.clear()
    }

    override fun getStickerTrack(): EditorTrack? {
        if (::stickerEngine.isInitialized) {
            return stickerEngine.viewHost().track()
        }
        return null
    }

    /**
     * Fits stickerContainer to the editor's initial size, or 720 by 1080 without one. It then sets
     * exact layout params when the initial canvas size is used, applies a crop outline for DM or a
     * corner radius otherwise, and notifies the UI layer group of the size.
     */
    override fun updatePreviewSize() {
        val state = getEditorState()
        val size = if (state != null) {
            val initSize = state.getInitSize()
            initSize ?: VESize(720, 1080)
        } else {
            VESize(720, 1080)
        }
        StickerLayoutUtils.fitToSize(size.width, size.height, stickerContainer)

        if (ContentSourceUtils.usesInitialCanvasSize(publishEditModel)) {
            val params = stickerContainer.layoutParams
            params.width = size.width
            params.height = size.height
        }

        if (publishEditModel.isEnterFromDM()) {
            applyPreviewOutline(size)
        } else {
            // Outside DM the corner radius is 28 dp when the shoot model's extras exist and are
            // not 9:16, and 20 dp in every other case, including when there are no extras.
            val shootModel = publishEditModel.creativeModel.nowsShootModel
            val nowsExtra = shootModel?.nowsExtra
            if (nowsExtra != null && !nowsExtra.is9To16Ratio) {
                ViewBorder.setCornerRadius(stickerContainer, Density.dpToPx(28f))
            } else {
                ViewBorder.setCornerRadius(stickerContainer, Density.dpToPx(20f))
            }
        }

        editUILayerGroupApi?.onPreviewSizeChanged(size)
    }

    override fun getStickerList(): List<StickerModel> {
        if (!::stickerEngine.isInitialized) {
            return emptyList()
        }
        return stickerEngine.getStickers()
    }

    /**
     * Returns the list unchanged outside DM; for DM each config is replaced by a
     * StickerConfig.copyWith copy with the fixed arguments shown, and the order is kept.
     */
    private fun filterStickersForDm(configs: List<StickerConfig>): List<StickerConfig> {
        return if (!publishEditModel.isEnterFromDM()) {
            configs
        } else {
            configs.map { config ->
                StickerConfig.copyWith(config, false, false, false, false, false, false, null, false, false, 1540095)
            }
        }
    }

    /**
     * Computes one crop rect from the size and the model and uses it to clip both the sticker
     * container and, if the preview LiveData holds a view, that preview view. A zero or negative
     * width or height leaves a view's outline untouched.
     */
    fun applyPreviewOutline(size: VESize) {
        val model = publishEditModel
        val rect = StickerCropCalc.computeCropRect(size.width, size.height, model)

        val view: View = stickerContainer
        val width = size.width
        val height = size.height
        if (width > 0 && height > 0) {
            val outline = AwS32S0102000_23_I1(rect, width, height, 1)
            view.outlineProvider = RoundRectOutlineProvider(outline)
            view.clipToOutline = true
            view.invalidateOutline()
        }

        // The preview view is nullable here; without one only the sticker container is clipped.
        val previewView = editPreviewApi.previewViewData().value as View?
        if (previewView != null) {
            val previewWidth = size.width
            val previewHeight = size.height
            if (previewWidth > 0 && previewHeight > 0) {
                val outline = AwS32S0102000_23_I1(rect, previewWidth, previewHeight, 1)
                previewView.outlineProvider = RoundRectOutlineProvider(outline)
                previewView.clipToOutline = true
                previewView.invalidateOutline()
            }
        }
    }

    /**
     * Replaces the stored item without touching gestureService; setGestureEnabled(false) removes
     * only the item stored here.
     */
    fun setGestureItem(item: GestureInteractItem?) {
        gestureItem = item
    }

    /**
     * Switches the preview between the publish-edit layout and the normal edit layout. Both
     * branches use a top of 30 dp plus the status bar, a 218 dp offset and computeBottomInset().
     * Only the normal branch turns on loop play, and only when an editor state exists.
     */
    fun updateBottomPanel(isPublishEdit: Boolean) {
        val offsetTop = 218
        val gap = 30
        if (isPublishEdit) {
            EditNavigator.setPreviewMode(editPreviewApi, true, false, true, false, 8)
            val api = editPreviewApi
            val bg = ColorResolver.resolve(R.attr.ed, ContextHelper.getContext(this))
            // Example: at density 3 with a 72 px status bar, 30 dp is 90 px, so topPx is 162.
            val topPx = NumberUtils.roundToInt(Dimens.dp(gap)) + ScreenMetrics.statusBarHeight(ContextHelper.getContext(this))
            val offsetPx = NumberUtils.roundToInt(Dimens.dp(offsetTop))
            val bottomInset = computeBottomInset()
            // beforeLayoutUpdate is called immediately before each updatePreviewLayout call, in
            // both branches.
            PreviewLayoutHook.instance.beforeLayoutUpdate()
            api.updatePreviewLayout(ExportParamsFactory.forPublishEdit(bg, topPx, offsetPx, bottomInset))
        } else {
            EditNavigator.setPreviewMode(editPreviewApi, false, false, false, false, 8)
            val api = editPreviewApi
            val bg = PreviewBackground.color(true, false, false, false)
            val topPx = NumberUtils.roundToInt(Dimens.dp(gap)) + ScreenMetrics.statusBarHeight(ContextHelper.getContext(this))
            val offsetPx = NumberUtils.roundToInt(Dimens.dp(offsetTop))
            val bottomInset = computeBottomInset()
            PreviewLayoutHook.instance.beforeLayoutUpdate()
            api.updatePreviewLayout(ExportParamsFactory.forEdit(bg, topPx, offsetPx, bottomInset, false, false, 1984))
            val state = getEditorState()
            state?.setLoopPlay(true)
        }
    }

    /**
     * Before the engine exists the callback is dropped silently and is not queued for later.
     */
    override fun addStickerCallback(callback: StickerCallback) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.addStickerCallback(callback)
        }
    }

    override fun removeStickerCallback(callback: StickerCallback) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.removeStickerCallback(callback)
        }
    }

    /**
     * Not guarded: throws if called before onCreate; the same holds for findStickerById.
     */
    override fun getStickersOfType(type: StickerType): List<StickerModel> {
        return stickerEngine.getStickersOfType(type)
    }

    override fun findStickerById(id: Int): StickerModel? {
        return stickerEngine.findStickerById(id)
    }

    override fun <T> getStickerController(type: StickerType): T? {
        if (::stickerEngine.isInitialized) {
            return stickerEngine.getStickerController<T>(type)
        }
        return null
    }

    override fun getStickerItemsOfType(type: StickerType): List<StickerItem<StickerModel>> {
        if (::stickerEngine.isInitialized) {
            return stickerEngine.getStickerItemsOfType(type)
        }
        return emptyList()
    }

    /**
     * Without NleStickerSetting the full range (0, 1) is returned.
     */
    override fun getVisibleRange(rect: RectF): Pair<Float, Float> {
        if (NleStickerSetting.isEnabled()) {
            return stickerEngine.viewHost().previewHelper().getVisibleRange(rect, false)
        }
        return Pair(0f, 1f)
    }

    /**
     * Removal is by the model's id, so any engine sticker with that id is removed.
     */
    override fun removeSticker(model: StickerModel) {
        stickerEngine.removeSticker(model.getId())
    }

    /**
     * Calling it twice with the same value has no extra effect: enabling returns early while an
     * item exists, and disabling does nothing when none does.
     */
    override fun setGestureEnabled(enabled: Boolean) {
        if (enabled) {
            if (gestureItem != null) return
            val item = GestureInteractItem(550, stickerEngine.gestureTarget())
            gestureItem = item
            gestureService.addGestureItem(item)
        } else {
            val item = gestureItem
            if (item != null) {
                gestureService.removeGestureItem(item)
                gestureItem = null
            }
        }
    }

    override fun findStickerItem(id: Int): StickerItem<StickerModel>? {
        if (::stickerEngine.isInitialized) {
            return stickerEngine.findStickerItem(id)
        }
        return null
    }

    override fun setStickersEditable(editable: Boolean) {
        stickerEngine.setStickersEditable(editable)
    }

    /**
     * Non-empty models are added to the publish model's sticker lists and empty ones are removed;
     * nothing happens before the engine exists.
     */
    override fun syncStickerModel(model: StickerModel) {
        if (!::stickerEngine.isInitialized) return
        if (model.isNotEmptyModel()) {
            StickerChecker.addSticker(publishEditModel.creativeModel.stickerModel, model)
        } else {
            StickerChecker.removeSticker(publishEditModel.creativeModel.stickerModel, model)
        }
    }

    override fun setStickerListener(listener: StickerListener) {
        stickerEngine.setStickerListener(listener)
    }

    /**
     * Runs immediately once restoreStickers has finished; otherwise the function is wrapped in a
     * Runnable and queued until then. The queue is a CopyOnWriteArrayList, so adding while
     * restoreStickers iterates it does not disturb that loop.
     */
    override fun runWhenReady(function: () -> Unit) {
        if (isReady) {
            function.invoke()
        } else {
            pendingRunnables.add(ARunnableS108S0100000_12_I1(function, 54))
        }
    }

    /**
     * Makes the engine's add-yours sticker match the first add-yours model, and does nothing when
     * AddYoursRefreshSetting is 0. No model removes the engine's add-yours stickers; no existing
     * sticker adds the model; the same id refreshes it in place; a different id replaces it.
     */
    override fun refreshAddYoursSticker(skipNextResume: Boolean) {
        val flag = (AddYoursRefreshSetting.lazyValue.value as Number).toInt()
        if (flag == 0) return

        // Only the first stored add-yours model counts; any others in the list are ignored here.
        val addYoursModel = publishEditModel.creativeModel.stickerModel.addYoursStickerModels.firstOrNull()
        if (addYoursModel == null) {
            stickerEngine.removeStickersOfType(StickerType.ADD_YOURS)
        } else {
            val existing = stickerEngine.getStickersOfType(StickerType.ADD_YOURS)
            if (existing.isEmpty()) {
                stickerEngine.addSticker(addYoursModel, CommitMode.COMMIT)
            } else {
                val top = existing.firstOrNull()
                if (top != null && top.getId() == addYoursModel.getId()) {
                    stickerEngine.refreshSticker(addYoursModel)
                } else {
                    stickerEngine.removeStickersOfType(StickerType.ADD_YOURS)
                    stickerEngine.addSticker(addYoursModel, CommitMode.COMMIT)
                }
            }
        }

        // Set whatever branch ran above, so the next onResume skips its refresh.
        if (skipNextResume) {
            visibleFlag = true
        }
    }

    /**
     * The alpha is set on containerLayout, so it also applies to stickerContainer, which is its
     * child.
     */
    override fun setContainerAlpha(alpha: Float) {
        ViewUtils.setAlpha(containerLayout, alpha)
    }

    override fun setStickerOffset(x: Int, y: Int) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.viewHost().setOffset(x, y)
        }
    }

    override fun updateStickers(list: List<StickerModel>, mode: CommitMode) {
        stickerEngine.updateStickers(list, mode)
    }

    override fun setStickerAnchor(index: Int, anchor: StickerAnchor) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.viewHost().setAnchor(index, anchor)
        }
    }

    override fun addSticker(model: StickerModel, mode: CommitMode): StickerModel? {
        return stickerEngine.addSticker(model, mode)
    }

    override fun addStickers(list: List<StickerModel>, mode: CommitMode): List<StickerModel>? {
        return stickerEngine.addStickers(list, mode)
    }

    override fun registerGestureListener(index: Int, listener: GestureListener) {
        stickerEngine.registerGestureListener(index, listener)
    }

    override fun registerEventListener(index: Int, listener: StickerEventListener) {
        stickerEngine.registerEventListener(index, listener)
    }

    /**
     * After changing the type, only the stickers of that type are written back to the model, with
     * no media-size update.
     */
    override fun updateStickerType(index: Int, type: StickerType) {
        stickerEngine.updateStickerType(index, type)
        syncStickersToModel(null, type)
    }

    /**
     * Writes engine stickers back into the publish model, and does nothing until the engine exists
     * and restoreStickers has run. With a null type every sticker list is cleared and refilled;
     * with a type only that type's list is. In text mode it also sets a description candidate from
     * the text stickers.
     */
    override fun syncStickersToModel(pair: Pair<Int, Int>?, type: StickerType?) {
        if (!::stickerEngine.isInitialized || !isReady) return

        val stickers = stickerEngine.getStickers()
        val filtered = if (type == null) {
            StickerChecker.clear(publishEditModel.creativeModel.stickerModel)
            stickers
        } else {
            val list = ArrayList<StickerModel>()
            for (model in stickers) {
                if (model.getStickerType() == type) {
                    list.add(model)
                }
            }
            StickerChecker.clearType(publishEditModel.creativeModel.stickerModel, type)
            list
        }

        for (model in filtered) {
            // With a pair each sticker is stored as returned by updateMediaSize; without one the
            // engine's model itself is stored.
            val updated = if (pair == null) model else model.updateMediaSize(pair)
            // Empty add-yours models are not written back; every other model is written back even
            // when empty.
            if (updated !is AddYoursStickerModel || updated.isNotEmptyModel()) {
                StickerChecker.addSticker(publishEditModel.creativeModel.stickerModel, updated)
            }
        }

        if (ContentSourceUtils.isTextMode(publishEditModel)) {
            // Read with a default of 0, in which case the candidate is cleared.
            val flag = SettingsManager.getInstance().getIntValue(-1, 0, "text_mode_fill_desc_from_image_text", true)
            if (flag != 0) {
                val textStickers: List<TextStickerModel> = publishEditModel.creativeModel.stickerModel.textStickerModels
                val texts = ArrayList<String>()
                // Example: texts "  Hi ", "" and "there" trim to "Hi", "" and "there"; the empty
                // one is dropped and the candidate becomes "Hi\nthere". With no non-empty text the
                // candidate becomes null.
                for (sticker in textStickers) {
                    val text = sticker.getTextStr().trim()
                    if (text.length != 0) {
                        texts.add(text)
                    }
                }
                val desc = texts.joinToString("\n").trim()
                publishEditModel.creativeModel.postPageModel.textModeDescCandidate = if (desc.length > 0) desc else null
            } else {
                publishEditModel.creativeModel.postPageModel.textModeDescCandidate = null
            }
        }
    }

    override fun updateSticker(model: StickerModel, mode: CommitMode) {
        stickerEngine.updateSticker(model, mode)
    }

    override fun resetStickerHandlers(index: Int, list: List<(StickerModel) -> Unit>) {
        stickerEngine.resetStickerHandlers(index)
    }

    override fun updateStickerText(id: Int, text: String, mode: CommitMode) {
        // Forwards with a fixed true flag in addition to the caller's id, text and mode.
        stickerEngine.updateStickerText(id, text, true, mode)
    }

    override fun updateStickerTexts(list: List<Int>, text: String, mode: CommitMode) {
        stickerEngine.updateStickerTexts(list, text, mode)
    }

    override fun editSticker(
        type: StickerType,
        item: StickerItem<out StickerModel>,
        text: String,
        callback: (StickerModel) -> Unit
    ) {
        stickerEngine.editSticker(type, item, null, text, callback)
    }

    override fun replaceStickers(
        type: StickerType,
        list: List<StickerModel>,
        text: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Before the engine exists neither onSuccess nor onFailure is called.
        if (::stickerEngine.isInitialized) {
            stickerEngine.replaceStickers(type, list, text, onSuccess, onFailure)
        }
    }

    override fun showStickerTip(
        show: Boolean,
        text: String,
        stickerId: Int,
        anchor: StickerAnchor,
        marginStart: Int?,
        marginTop: Int?,
        marginEnd: Int?,
        marginBottom: Int?,
        options: StickerTipOptions
    ) {
        // Before the engine exists the request is dropped.
        if (::stickerEngine.isInitialized) {
            stickerEngine.viewHost().showTip(show, text, stickerId, anchor, marginStart, marginTop, marginEnd, marginBottom, options)
        }
    }

    /**
     * With a negative sdkMode the Lazy holder supplies the state; otherwise an EditSecondPageState
     * is created on first use and then reused.
     */
    private fun secondPageState(): EditSecondPageState {
        if (sdkMode < 0) {
            return lazySecondPageState!!.value as EditSecondPageState
        }
        var state = cachedSecondPageState
        if (state == null) {
            state = EditSecondPageState(getDiContainer())
            cachedSecondPageState = state
        }
        return state
    }

    /**
     * In the field-cache path a null LiveData value is stored as null, so the LiveData is read
     * again on the next call until a non-null state has been cached; after that the cached state
     * is returned even if the LiveData changes.
     */
    private fun cachedEditorState(): EditorState? {
        if (sdkMode < 0) {
            return lazyEditorState!!.value as EditorState?
        }
        var state = editorState
        if (state == null) {
            state = editPreviewApi.editorStateData().value as EditorState?
            editorState = state
        }
        return state
    }

    /**
     * With a negative sdkMode the Lazy holder supplies the helper; otherwise createEditorCallback
     * runs once and its result is kept in editorHelper.
     */
    private fun getEditStickerHelper(): EditorHelper {
        if (sdkMode < 0) {
            return lazyEditorHelper!!.value as EditorHelper
        }
        var helper = editorHelper
        if (helper == null) {
            helper = createEditorCallback()
            editorHelper = helper
        }
        return helper
    }

    /**
     * Returns this same instance typed as EditSceneApi.
     */
    fun asEditSceneApi(): EditSceneApi {
        return this
    }

    companion object
}
