/*
 * Hosts the comment image editor. The activity keeps itself in portrait, paints its window black
 * and attaches a root scene into its container. When the launching intent carries a comment image
 * model, onCreate prepares that scene's edit state before the user sees it. It reuses or creates a
 * publish edit model, picks the image list from chosen media or from the scene, and wraps it in
 * album data. It then derives crop-only and tracking fields from intent extras and stores them in
 * an EditStore on the scene. Back presses, activity results, configuration changes and finish are
 * forwarded to rootScene whenever it is non-null, and lastScreenState carries the last seen aspect
 * from onCreate into onConfigurationChanged.
 */
package com.ss.android.ugc.aweme.comment.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import app.ui.ActivityHelper
import app.ui.ActivityResolver
import app.AppContextHolder2
import app.ui.AppCoroutineScope
import app.AppInitializer
import app.AttrResolver
import app.ui.BaseActivity2
import app.ui.BonusSettings
import app.ui.BooleanSwitch
import app.ui.CacheFiles
import app.ui.ConfigPathResolver
import app.ui.ContextFactory
import app.CoroutineLauncher
import app.CreativeIntentHelper
import app.ui.Dispatchers2
import app.ui.EditInstanceFactory
import app.ui.EditStore
import app.ui.EventTracker2
import app.ui.ExitFlags
import app.FinishSceneBlock
import app.ui.ListUtils
import app.ui.LongParser
import app.ui.MobEventLogger2
import app.ui.ParamBuilder
import app.ui.PhotoMobParams
import app.ui.PreviewFlagGate
import app.ui.PromptSegmentSwapper
import app.SceneBuilder
import app.SceneListener
import app.ui.ScreenAspectChecker
import app.ScreenSizeHelper
import app.ui.ServiceLocator5
import app.SingleImageFactory
import app.TextFontStyleRepository
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ThemeVersion
import app.WindowStyler
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.CameraPhotoInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ReuseEffectTemplateInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class CommentImageEditActivity : BaseActivity2() {

    /**
     * Root scene of the editor. It is read right after attach in onCreate and by the back, result,
     * finish and configuration callbacks, each of which skips its scene step while this is null.
     */
    @JvmField
    var rootScene: CommentImageEditRootScene? = null
    /**
     * Last aspect reported by ScreenAspectChecker, or -1 when unknown or unsupported. A -1 on
     * either side of a comparison makes onConfigurationChanged record the new value without
     * refreshing.
     */
    @JvmField
    var lastScreenState = -1

    /**
     * Any orientation a caller requests is replaced by portrait. The other methods here call super
     * directly with the same constant instead of going through this override.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity", "onResume", true)
        super.onResume()
        // Checks the request again on each resume; only a value other than portrait leads to a new
        // call to super.
        if (this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity", "onResume", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties everything the superclass just wrote, so a recreated activity receives an empty
        // bundle in onCreate instead of saved view or fragment state.
        outState.clear()
    }

    /**
     * After stopping, forces a pre-draw dispatch on the decor view, twice when
     * EnterTransitionCrashOptimizer holds a context. Any throwable is swallowed so onStop itself
     * never fails here.
     */
    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) { }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) { }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            // Resources are refreshed right after the base context is attached; failures are
            // ignored so attaching still completes.
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (ignored: Throwable) { }
    }

    /**
     * Example: lastScreenState 1 and a new aspect 2 record 2 and refresh the editor controller. A
     * new aspect of 1, or either value being -1, only records it. When the checker reports the
     * screen unsupported, the method returns before lastScreenState changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        val supported = ScreenAspectChecker.isSupported(this)
        if (!supported) return
        val cur = if (ScreenAspectChecker.isSupported(this)) {
            ScreenAspectChecker.currentAspect(this)
        } else {
            -1
        }

        if (lastScreenState == -1 || cur == -1 || lastScreenState == cur) {
            lastScreenState = cur
            return
        }
        lastScreenState = cur
        val scene = rootScene ?: return
        scene.editorController?.refresh()
    }

    /**
     * Starts FinishSceneBlock for the root scene on the background dispatcher in the global scope,
     * before the superclass finishes the activity.
     */
    override fun finish() {
        val scene = rootScene
        if (scene != null) {
            CoroutineLauncher.launch(AppCoroutineScope.global, Dispatchers2.background, null, FinishSceneBlock(scene, null), 2)
        }
        super.finish()
    }

    /**
     * The scene handles the back press first; default handling runs only when there is no scene or
     * the scene returns false.
     */
    override fun onBackPressed() {
        val k = rootScene
        if (k == null || !k.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        // The window is taken out of fullscreen and its navigation bar and decor background are
        // set to black before the layout is inflated.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        WindowStyler.apply(this)
        window.navigationBarColor = Color.BLACK
        window.decorView.setBackgroundColor(Color.BLACK)

        setContentView(R.layout.activity_comment_image_edit)

        // These setup calls run before the scene is attached below.
        ServiceLocator5.get().warmUp()
        ServiceLocator5.get().registry().init()
        AppInitializer.init(application)

        // Registers a callback that finishes the object it is given; anything that is not an
        // Activity throws ClassCastException naming that object.
        ActivityResolver.register(this, { activity ->
            (activity as? Activity ?: throw ClassCastException("Cannot cast $activity to Activity")).finish()
        })

        ActivityHelper.register(this, { activity: Activity?, requestCode: Int, resultCode: Int, data: Intent? ->
            activity?.setResult(requestCode, data)
        })

        // Attaches CommentImageEditRootScene into scene_container with a listener bound to this
        // activity and keep-alive off. The model setup below runs only if rootScene is set by the
        // time attach returns.
        SceneBuilder(this, CommentImageEditRootScene::class.java).apply {
            containerId = R.id.scene_container
            sceneListener = SceneListener(this@CommentImageEditActivity)
            isKeepAlive = false
        }.attach()

        // Both extras are optional. Without a model or a root scene, only the font repository and
        // the screen state are set up at the end of onCreate.
        val model = intent.getSerializableExtra("image_edit_model") as CommentImageModel?
        val editPath = intent.getSerializableExtra("image_edit_path") as String?

        if (model != null && rootScene != null) {
            val scene = rootScene!!
            val initIntent: Intent? = intent
            // A pending swapper in ExitFlags is taken once and the shared field is nulled;
            // otherwise a fresh one is created. Either way its pending item and consumed flag are
            // reset before the scene receives it.
            val swapper = ExitFlags.pendingSwapper?.also {
                ExitFlags.pendingSwapper = null
            } ?: PromptSegmentSwapper(0)
            swapper.pendingItem = null
            swapper.isConsumed = false
            scene.promptSwapper = swapper

            // When the swapper already holds an init result, its model is used and the creation
            // steps below are skipped.
            val initResult = swapper.initResult
            var videoModel: com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel? = initResult?.model

            // A new edit instance is built from the scene arguments, or an empty Bundle when they
            // are missing, after creation mode 2 is written into them. The result is stored on the
            // scene's swapper.
            if (videoModel == null) {
                val sceneLauncher = ContextFactory.createLauncher(scene)
                val sceneArgs = scene.getArgumentsSafely() ?: Bundle()

                CreativeIntentHelper.instance(sceneArgs).creationTypeModel.creationMode = 2

                val result = EditInstanceFactory.create(sceneArgs, sceneLauncher)
                scene.promptSwapper?.initResult = result
                videoModel = result.model.apply {
                    setCreationMode(2)
                    avetParameter.setContentType("multi_photo")
                    // Only non-draft models are adjusted. Music volume is capped at 2.0, so 2.5
                    // becomes 2.0 and 1.2 stays 1.2. Auto-enhance is turned on when the switch is
                    // true or unset.
                    if (!mIsFromDraft) {
                        musicVolume = if (musicVolume > 2.0f) 2.0f else musicVolume
                        val enableSwitch = BooleanSwitch.get()
                        if (enableSwitch == null || enableSwitch == true) {
                            setAutoEnhanceOn(true)
                        }
                    }
                }
            }

            val swapperForSwitch = scene.promptSwapper
            // The flag is true only when the swapper already has an active item. It must be read
            // before markActive below changes the swapper.
            videoModel.setEnterFromImageSwitch(swapperForSwitch?.getActiveItem() != null)
            scene.promptSwapper?.markActive(true)

            videoModel.setCanvasVideoData(CanvasVideoData())
            // For drafts, the AIGC label type from the privacy settings is copied into the draft
            // info.
            videoModel.creativeModel.draftInfoModel.let { draftInfo ->
                if (draftInfo.isDraft) {
                    draftInfo.draftAIGCType = videoModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType
                }
            }
            videoModel.creativeModel.livePhotoModel?.let { livePhotoModel ->
                livePhotoModel.enterToImageFramework = true
            }

            // Album data is cleared here and set again from scene.imageAlbumData once the image
            // list is built.
            videoModel.setImageAlbumData(null)

            val imageList: List<SingleImageData?>
            val commentModel = model
            // AI images always take the list built by the scene. Other images try the media passed
            // in the intent and fall back to the scene's list when none is passed or no media
            // matches.
            if (commentModel.isAIImage) {
                imageList = scene.buildImageList(commentModel, videoModel, editPath)
            } else {
                val templateAsset = videoModel.creativeModel.imageEffectTemplateData.templateAsset
                val generateNewImage = templateAsset?.getGenerateNewImage() ?: false
                val mediaList = initIntent?.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")

                if (initIntent != null && mediaList != null && mediaList.isNotEmpty()) {
                    // Several media chosen: match the comment image by media id first, then by its uri.
                    val chosenMedia = if (mediaList.size != 1) {
                        commentModel.mediaId?.let { mediaId ->
                            mediaList.find { media ->
                                media.id?.let { id ->
                                    LongParser.parse(id) == mediaId
                                } ?: false
                            }
                        } ?: run {
                            // The uri is the original uri, else the first url. A media matches
                            // when its non-empty path equals the uri or either one contains the
                            // other; for example, uri /a/b/c.jpg matches path b/c.jpg.
                            val uri = model.originalUri ?: model.urlList?.let { urlList ->
                                ListUtils.first(urlList)
                            }
                            if (!uri.isNullOrEmpty()) {
                                mediaList.find { media ->
                                    val path = media.getMediaPath() ?: ""
                                    path.isNotEmpty() && (uri == path || uri.contains(path) || path.contains(uri))
                                }
                            } else {
                                null
                            }
                        }
                    } else {
                        // A single chosen media is used as it is, without matching.
                        ListProtector.get(mediaList, 0) as MediaModel?
                    }

                    if (chosenMedia != null) {
                        val newImageList = arrayListOf<SingleImageData>()
                        // The page path is the editPath extra, else a path resolved from the
                        // model, else the chosen media's path.
                        val pageNum = if (editPath != null) editPath else (CommentImageEditRootScene.resolveEditPath(model) ?: chosenMedia.getMediaPath())
                        // An empty or unreadable preview-mode extra counts as absent.
                        val previewMode = (try {
                            initIntent.getStringExtra("image_edit_livephoto_preview_mode")
                        } catch (e: Exception) {
                            null
                        })?.takeIf { it.isNotEmpty() }

                        var liveVideoInfo: SrcLiveVideoInfo? = null
                        var hasLiveVideoFlag = false
                        val liveEnabled = PreviewFlagGate.value()
                        // Live video is attached only when the gate returns 1 and live-photo info
                        // exists, taken from the model first and then the media. It also needs a
                        // non-empty video path, taken from the info first and then the model. The
                        // preview-mode override is written to the copy, not to the source info.
                        if (liveEnabled == 1) {
                            val livePhotoInfo = model.livePhotoInfo ?: chosenMedia.livePhotoInfo
                            val livePhotoInfoCopy = livePhotoInfo?.copy()
                            if (livePhotoInfo != null && livePhotoInfoCopy != null) {
                                previewMode?.let { livePhotoInfoCopy.livePhotoPreviewModeStr = it }
                                var videoPath: String? = livePhotoInfoCopy.videoPath
                                if (videoPath.isNullOrEmpty()) {
                                    videoPath = model.videoPath
                                }
                                if (!videoPath.isNullOrEmpty()) {
                                    liveVideoInfo = SrcLiveVideoInfo(
                                        videoPath,
                                        height = chosenMedia.height,
                                        width = chosenMedia.width,
                                        previewMode = when (livePhotoInfoCopy.livePhotoPreviewModeStr) {
                                            LivePhotoPreviewMode.LOOP.name -> LivePhotoPreviewMode.LOOP
                                            LivePhotoPreviewMode.STATIC.name -> LivePhotoPreviewMode.STATIC
                                            LivePhotoPreviewMode.LIVE_PHOTO.name -> LivePhotoPreviewMode.LIVE_PHOTO
                                            else -> LivePhotoPreviewMode.STATIC
                                        },
                                        hasUserClickedIcon = livePhotoInfoCopy.hasUserClickedIcon
                                    )
                                    hasLiveVideoFlag = true
                                }
                            }
                        }
                        // hasLiveVideo stays false whenever any condition above fails.
                        scene.hasLiveVideo = hasLiveVideoFlag

                        // The first image is marked with ReuseEffectTemplateInfo(true). When the
                        // template asks to generate a new image, a second image from the same
                        // media is appended with index 1 and no marker.
                        newImageList.add(
                            SingleImageFactory.create(
                                chosenMedia,
                                videoModel,
                                newImageList.size,
                                pageNum,
                                liveVideoInfo
                            ).apply {
                                setReuseEffectTemplateInfo(ReuseEffectTemplateInfo(true))
                            }
                        )
                        if (generateNewImage) {
                            newImageList.add(
                                SingleImageFactory.create(
                                    chosenMedia,
                                    videoModel,
                                    newImageList.size,
                                    pageNum,
                                    liveVideoInfo
                                )
                            )
                        }
                        imageList = newImageList
                    } else {
                        imageList = scene.buildImageList(commentModel, videoModel, editPath)
                    }
                } else {
                    imageList = scene.buildImageList(commentModel, videoModel, editPath)
                }
            }

            // An unset switch counts as true.
            val aiLineFaceEnable = BooleanSwitch.get() ?: true
            val measuredHeight = ScreenSizeHelper.measure(scene.mActivity).second
            val measuredWidth = ScreenSizeHelper.measure(scene.mActivity).first

            // Album data is built with the measured screen width and height. singleWhenInit then
            // records whether exactly one image was present at creation.
            scene.imageAlbumData = ImageAlbumData(
                imageList,
                0,
                aiLineFaceEnable,
                null,
                measuredWidth,
                measuredHeight
            )
            videoModel.setImageAlbumData(scene.imageAlbumData)
            scene.imageAlbumData?.apply {
                singleWhenInit = this.imageList?.size == 1
            }

            // When the first image has a source path, the album's config path becomes the absolute
            // path resolved from it; otherwise configPath is left unset.
            scene.imageAlbumData?.imageList?.let { list ->
                ListUtils.getAt(0, list)
            }?.srcImageInfo?.path?.let { path ->
                val configPath = ConfigPathResolver.resolve(path).absolutePath
                scene.imageAlbumData?.configPath = configPath
            }

            // cropOnly comes from the crop-only extra and defaults to false. With bonus settings
            // enabled, a camera photo info extra is also set on the first image and marks the
            // album as coming from a camera photo, before the crop flag is read.
            scene.cropOnly = if (BonusSettings.isBonusEnabled()) {
                if (initIntent == null) {
                    false
                } else {
                    initIntent.getParcelableExtra<CameraPhotoInfo>("camera_photo_info")?.let { cameraPhotoInfo ->
                        scene.imageAlbumData?.imageList?.let { imgList ->
                            val firstSingleImage = ListUtils.first(imgList)
                            firstSingleImage?.setCameraPhotoInfo(cameraPhotoInfo)
                        }
                        scene.imageAlbumData?.isFromCameraPhoto = true
                    }
                    initIntent.getBooleanExtra("image_edit_crop_only", false)
                }
            } else {
                initIntent?.getBooleanExtra("image_edit_crop_only", false) ?: false
            }

            // String extras that cannot be read are treated as absent.
            val enterFrom = initIntent?.let { try { it.getStringExtra("image_edit_enter_from") } catch (e: Exception) { null } }
            val sessionId = initIntent?.let { try { it.getStringExtra("image_edit_session_id") } catch (e: Exception) { null } }
            val awemeForEdit = initIntent?.getSerializableExtra("image_edit_aweme") as? Aweme
            val isFromInternalImagePage = initIntent?.getBooleanExtra("is_from_internal_image_page", false) ?: false
            val isMultiPhotoMode = initIntent?.getBooleanExtra("image_edit_is_multi_photo_mode", false) ?: false

            val staticPhotoCount: Int
            val livePhotoCount: Int
            val previewModeExtra: String?

            if (initIntent != null) {
                staticPhotoCount = initIntent.getIntExtra("image_edit_static_photo_count", 0)
                livePhotoCount = initIntent.getIntExtra("image_edit_live_photo_count", 0)
                previewModeExtra = (try { initIntent.getStringExtra("image_edit_livephoto_preview_mode") } catch (e: Exception) { null })
                    ?.takeIf { it.isNotEmpty() }
                    ?: model.livePhotoInfo?.livePhotoPreviewModeStr
            } else {
                staticPhotoCount = 0
                livePhotoCount = 0
                previewModeExtra = model.livePhotoInfo?.livePhotoPreviewModeStr
            }

            // LOOP and LIVE_PHOTO are reported as live_once; STATIC, any other string and null are
            // reported as static.
            val photoMobParams = PhotoMobParams(staticPhotoCount, livePhotoCount, when (previewModeExtra) {
                LivePhotoPreviewMode.LOOP.name, LivePhotoPreviewMode.LIVE_PHOTO.name -> "live_once"
                else -> "static"
            })

            // Both path slots receive the same editPath, and the two LinkedHashSets start empty.
            val store = EditStore(
                model, editPath, editPath, videoModel, scene.cropOnly, LinkedHashSet<String>(), LinkedHashSet<String>(),
                awemeForEdit, enterFrom, sessionId, false, null, 0, 0, null, isFromInternalImagePage, isMultiPhotoMode,
                photoMobParams
            )
            scene.editStore = store

            // The enter event takes group id, aweme type and author id from the aweme extra when
            // one was passed; the enter method is always cmt_input_box.
            val paramsEnter = ParamBuilder()
            paramsEnter.putEncoded("group_id", store.aweme?.aid)
            paramsEnter.putObject(store.aweme?.awemeType, "aweme_type")
            paramsEnter.putEncoded("author_id", store.aweme?.getAuthorUid())
            paramsEnter.putEncoded("curr_page_enter_method", "cmt_input_box")
            MobEventLogger2.addCommonParams(paramsEnter, store.photoMobParams, false)
            EventTracker2.track("ttinter_photo_comment_edit_page_enter", paramsEnter.values)

            // Function-click event for the entry action. Unlike the enter event, a missing group
            // id is sent as an empty string, and is_visual_poet is sent as 0.
            val paramsFunc = ParamBuilder()
            paramsFunc.putEncoded("action_type", "entry")
            paramsFunc.putEncoded("group_id", store.aweme?.aid ?: "")
            paramsFunc.putInt(0, "is_visual_poet")
            MobEventLogger2.addCommonParams(paramsFunc, store.photoMobParams, true)
            EventTracker2.track("photo_comment_edit_function_click", paramsFunc.values)

            scene.cacheFiles = CacheFiles()
        }
        // Font styles are initialised on every create, whether or not the model block ran. The
        // fallback context is used only when the holder allows it and the application context is
        // null.
        val appContext = applicationContext
        TextFontStyleRepository.getInstance().init(
            if (AppContextHolder2.fallbackEnabled && appContext == null) AppContextHolder2.fallbackContext else appContext
        )
        // Seeds lastScreenState so the first configuration change compares against the aspect at
        // creation; the value is -1 when unsupported.
        lastScreenState = if (ScreenAspectChecker.isSupported(this)) ScreenAspectChecker.currentAspect(this) else -1
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity", "onCreate", false)
    }

    @Suppress("OverridingDeprecatedMember", "deprecated")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results always reach the superclass; the scene receives them only when it exists.
        val k = rootScene ?: return
        k.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Extra styles are layered over the requested theme, each with force true, so later styles
     * overwrite attributes from earlier ones. When ThemeConfig mode is non-zero and resid is not
     * one of the four listed styles, two styles chosen from the theme attributes are applied. Then
     * ThemeManager's version adds the font-size-16 style for V1 or the V2 style, and nothing for
     * other versions.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeConfig.mode() != 0) {
            val validThemes = listOf(
                R.style.BaseAppTheme,
                R.style.BaseAppThemeFontSize14,
                R.style.BaseAppThemeLegacy,
                R.style.BaseAppThemeDark
            )
            if (!validThemes.contains(resid)) {
                // isDark needs the attribute to resolve to exactly 0xFFFFFFFF, while isLegacy
                // holds for any non-zero value.
                val isDark = AttrResolver.resolve(R.attr.isDarkTheme, this) == 0xFFFFFFFF.toInt()
                val isLegacy = AttrResolver.resolve(R.attr.isLegacyTheme, this) != 0x00000000

                if (isDark) {
                    theme.applyStyle(R.style.BaseAppThemeFontSize14, true)
                } else {
                    theme.applyStyle(R.style.BaseAppTheme, true)
                }

                if (isLegacy) {
                    theme.applyStyle(R.style.BaseAppThemeLegacy, true)
                } else {
                    theme.applyStyle(R.style.BaseAppThemeDark, true)
                }
            }
        }

        val current = ThemeManager.current()
        when (current) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.BaseAppThemeFontSize16, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.BaseAppThemeV2, true)
            else -> { }
        }
    }

    /**
     * Holds a constant page identifier string that no code in this class reads.
     */
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2JjHELIOSFiICIyLyBiCiA+JSAiPQY+KSIpDCs6PAQvPSYlITE1"
    }
}
