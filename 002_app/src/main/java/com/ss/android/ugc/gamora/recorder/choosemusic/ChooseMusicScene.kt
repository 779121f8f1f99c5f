/*
 * Wires the recorder's choose-music entry into the record screen. It pulls its collaborators from
 * the DI container and attaches the entry scene to the parent root scene on create. It also clears
 * the local understanding key on both create and destroy. registerObservers subscribes to panel,
 * permission, tab, split-shoot and layout events, each routed through a shared lambda object
 * tagged with an index, so the reactions live outside this class. setEnable and canShowMusicEntry
 * read the short video context's modes to decide whether the entry is usable and what music it
 * shows.
 */
package com.ss.android.ugc.gamora.recorder.choosemusic

import shared.ActivityStack
import shared.BaseChooseMusicScene
import shared.BooleanBox
import shared.BottomTabApiComponent
import shared.CameraLayoutEvent
import shared.CameraLayoutSettings
import shared.ComponentLoader
import shared.CreativeServiceProvider
import shared.DiContainer
import shared.DiInjection
import shared.LiveEvent
import shared.LocalUnderstandingKey
import shared.Logger
import shared.MiniAppMusicAlbumOpenPageUtils
import app.ui.MusicBuzHelper
import shared.MusicPanelHost
import shared.MusicSelectState
import shared.NoTouchListenerApi
import shared.PermissionHelper
import app.ui.RecordAdapterApi
import shared.RecordEnabledStateProvider
import shared.RecordMusicPanelHost
import shared.RecordPanelSettings
import shared.RecordPermissionUIApiComponent
import shared.RecordRootScene
import shared.RecordSceneHelper
import shared.SplitShootApiComponent
import shared.StitchParamsHelper
import shared.ToastBuilder
import shared.UnderstandingLog
import shared.UnderstandingSession

import lambdas.LambdaObject129
import lambdas.LambdaObject233
import lambdas.LambdaObserver181

import android.view.View

import androidx.lifecycle.LiveData

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoModeUtils
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams
import com.ss.android.ugc.gamora.recorder.layout.CameraLayoutHost

import kotlin.jvm.internal.AwS554S0100000_20_I1

import panel.core.StickerApiComponent

/**
 * Scene that owns the recorder's music entry; the parent root scene is kept privately so onCreate
 * can add the entry scene into its container.
 */
class ChooseMusicScene(parentScene: RecordRootScene, diContainer: DiContainer) :
    BaseChooseMusicScene(parentScene, diContainer) {
    /**
     * Returned by isChooseMusicEnabled and used as the starting value of the shared flag in
     * bindMusicLiveData; it starts false and nothing in this class assigns it.
     */
    var resumeFlag: Boolean = false

    private val parentScene: RecordRootScene = parentScene

    /**
     * Required collaborators come through inject, optional ones through injectOptional and may be
     * null, so each optional one is null-checked at its use sites.
     */
    val recordAdapterApi: RecordAdapterApi by DiInjection.inject(
        getDiContainer(), RecordAdapterApi::class.java, null
    )

    val stickerApiComponent: StickerApiComponent? by DiInjection.injectOptional(
        getDiContainer(), StickerApiComponent::class.java, null
    )

    private val bottomTabApiComponent: BottomTabApiComponent by DiInjection.inject(
        getDiContainer(), BottomTabApiComponent::class.java, null
    )

    private val planCUIApiComponent: ShortVideoComponentApi by DiInjection.inject(
        getDiContainer(), ShortVideoComponentApi::class.java, null
    )

    val recordPermissionApi: RecordPermissionUIApiComponent? by DiInjection.injectOptional(
        getDiContainer(), RecordPermissionUIApiComponent::class.java, null
    )

    private val splitShootApiComponent: SplitShootApiComponent? by DiInjection.injectOptional(
        getDiContainer(), SplitShootApiComponent::class.java, null
    )

    private val cameraLayoutApiComponent: CameraLayoutHost? by DiInjection.injectOptional(
        getDiContainer(), CameraLayoutHost::class.java, null
    )

    /**
     * Built once with this scene and the container, then returned as-is by getMusicPanelHost.
     */
    private val musicPanelHost: MusicPanelHost = RecordMusicPanelHost(this, diContainer)

    /**
     * True when the album open page is showing or the context is not music-restricted;
     * canShowMusicEntry requires this to be true.
     */
    private val isMusicEntryDisabled: Boolean
        get() = MiniAppMusicAlbumOpenPageUtils.isAlbumOpenPage(shortVideoContext) || !shortVideoContext.isMusicRestricted()

    override fun isChooseMusicEnabled(): Boolean {
        return resumeFlag
    }

    override fun isEnterFromDm(): Boolean {
        return shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM
    }

    /**
     * In the foreground the panel always closes. In the background it stays open if the music
     * service's activity is on top, the music cut view is showing, the short video panel is
     * showing or the sticker panel is showing; it closes only when none of these hold.
     */
    override fun closeChooseMusicIfAllowed(isForegroundFragment: Boolean) {
        val anotherMusicService = CreativeServiceProvider.getInstance()
            .getAnotherMusicService() as IAnotherMusicService
        if (!isForegroundFragment) {
            val topActivity = ActivityStack.getTopActivity()
            if (topActivity?.javaClass == anotherMusicService.getMusicActivityClass()) {
                return
            }
            // Local copies are needed because Kotlin cannot smart-cast delegated properties to
            // non-null.
            val musicCutAssem = musicCutAssem
            if (musicCutAssem != null && musicCutAssem.isShowing()) {
                return
            } else if (planCUIApiComponent.isPanelShowing()) {
                return
            }
            val stickerApiComponent = stickerApiComponent
            if (stickerApiComponent != null && stickerApiComponent.isStickerPanelShowing()) {
                return
            }
        }
        panelController.close()
    }

    override fun isOtherCreationMode(): Boolean {
        return ShortVideoModeUtils.isTextMode(shortVideoContext) || ShortVideoModeUtils.isCanvasMode(
            shortVideoContext
        )
    }

    override fun getRecordEnabledState(): LiveEvent<Boolean> {
        // Looks the short video component up again and casts it to RecordEnabledStateProvider; the
        // cast throws ClassCastException if the registered instance does not implement that
        // interface.
        val recorderPadApi = getDiContainer()
            .get(ShortVideoComponentApi::class.java, null) as RecordEnabledStateProvider

        return recorderPadApi.getRecordEnabledState()
    }

    override fun getMusicPanelHost(): MusicPanelHost {
        return musicPanelHost
    }

    override fun onCreate() {
        super.onCreate()
        // Registers this scene with the record adapter so the adapter can reach it; onDestroy
        // unregisters it by passing null.
        recordAdapterApi.setChooseMusicApi(this)


        // The entry scene goes into the choose-music container of the parent under the tag
        // "RecordChooseMusicScene".
        parentScene.add(
            online.lihon.tiktok.R.id.choose_music_container,
            getEntryScene(),
            "RecordChooseMusicScene"
        )
        // The toast is shown only when camera permission is granted and the shoot extra data flags
        // offline-music replacement; the == true check treats a null flag as false.
        if (PermissionHelper.hasPermission(
                "android.permission.CAMERA"
            )
        ) {
            val shootExtraData: ShootExtraData? = shortVideoContext.creativeFlowData.getShootExtraData()
            if (shootExtraData != null && shootExtraData.getReplaceOfflineMusic() == true) {
                val toastBuilder = ToastBuilder(
                    activity
                )
                toastBuilder.setMessage(
                    2131849866
                )
                toastBuilder.show()
            }
        }
        // Clears the locally cached understanding key
        Logger.info(UnderstandingLog.TAG, "UnderstandingKeyCenter clearLocalUnderstandingKey")
        LocalUnderstandingKey.key = null
    }

    override fun onDestroy() {
        // Mirrors onCreate in reverse: it unregisters from the adapter, clears the cached key
        // again and also releases the understanding session.
        super.onDestroy()
        recordAdapterApi.setChooseMusicApi(null)
        Logger.info(UnderstandingLog.TAG, "UnderstandingKeyCenter clearLocalUnderstandingKey")
        LocalUnderstandingKey.key = null
        UnderstandingSession.release()
    }

    override fun setupNoTouchListener() {
        // Turns the no-touch listener on, then observes the no-block touch event for as long as
        // this scene's lifecycle allows.
        val mainReduceAdapterViewModel = getDiContainer()
            .get(NoTouchListenerApi::class.java, null)

        mainReduceAdapterViewModel.setNeedNoTouchListener(true)

        mainReduceAdapterViewModel
            .getNoBlockTouchEvent()
            .observe(this, LambdaObject233(this, 259))
    }


    // Each observer is a shared lambda class that dispatches on the index passed with it
    override fun registerObservers() {
        super.registerObservers()
        getDiContainer()
        // With panel alpha enabled, an alpha below 1 switches the content view to a hardware layer
        // and also listens for the alpha animation end; the alpha itself is observed in either
        // case.
        if (RecordPanelSettings.isPanelAlphaEnabled()) {
            if ((planCUIApiComponent.getPanelAlpha().getValue() as Number).toFloat() < 1.0f) {
                getContentScene().mView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                planCUIApiComponent.getPanelAlphaAnimEnd().observe(
                    this,
                    LambdaObject233(this, 262)
                )
            }
            planCUIApiComponent.getPanelAlpha().observe(
                this,
                LambdaObject233(this, 263)
            )
        }
        planCUIApiComponent.getRecordStateEvent().observe(
            this,
            LambdaObject233(this, 264)
        )
        ChooseMusicEvents.observe(this, LambdaObject233(this, 265))
        // Permission and split-shoot observers are attached only when the optional component
        // exists and returns a non-null event.
        val recordPerPermissionState = recordPermissionApi
        if (recordPerPermissionState != null) {
            recordPerPermissionState
                .getPermissionStateEvent()
                ?.observe(
                    this,
                    LambdaObject233(this, 266)
                )
        }
        bottomTabApiComponent.getBottomTabIndexChangeEvent().observe(
            this,
            LambdaObject233(this, 267)
        )
        planCUIApiComponent.getVisibilityEvent().observe(
            this,
            LambdaObject233(this, 268)
        )
        planCUIApiComponent.getLayoutEvent().observe(
            this,
            LambdaObject233(this, 269)
        )
        val splitShootApiComponent = splitShootApiComponent
        if (splitShootApiComponent != null) {
            splitShootApiComponent
                .getSplitShootStateEvent()
                ?.observe(
                    this,
                    LambdaObject233(this, 270)
                )
        }
        planCUIApiComponent.getMusicResetEvent().observe(
            this,
            LambdaObject233(this, 260)
        )
        // Stitch music is applied at once if the panel is already initialized; otherwise it waits
        // for the panel init event, so it never runs before the panel exists.
        if (RecordSceneHelper.isPanelInitialized(this)) {
            applyStitchMusic()
        } else {
            planCUIApiComponent.getPanelInitEvent().observe(
                this,
                LambdaObject233(this, 261)
            )
        }
        planCUIApiComponent.getPanelCloseEvent().observe(
            this,
            LambdaObject129(this, 3)
        )
        // With async layout on, the layout host comes either from the component loader once it is
        // ready or from getOrNull, and both branches return here. The injected
        // cameraLayoutApiComponent is therefore used only when async layout is off, and a null
        // from getOrNull leaves no layout data bound.
        if (CameraLayoutSettings.isAsyncLayoutEnabled()) {
            val component = getDiContainer()
            if (RecordPanelSettings.isAsyncComponentEnabled()) {
                component
                    .get(ComponentLoader::class.java, null)
                    .whenReady(
                        CameraLayoutHost::class.java,
                        AwS554S0100000_20_I1(this, 381)
                    )
            } else {
                val layoutHost = component
                    .getOrNull(null, CameraLayoutHost::class.java)
                if (layoutHost != null) {
                    bindMusicLiveData(layoutHost.getCameraLayoutEvent())
                    return
                }
            }
            return
        }
        bindMusicLiveData(cameraLayoutApiComponent?.getCameraLayoutEvent())
    }

    /**
     * Does nothing outside stitch mode. With stitch music, it writes that music into the music
     * model, marks the source as "stitch" and dispatches a selection state that carries the stitch
     * music and its path. Without stitch music, it clears the model's music instead. In stitch
     * mode the entry is refreshed on both paths.
     */
    fun applyStitchMusic() {
        if (shortVideoContext.isStitchMode()) {
            if (StitchParamsHelper.hasStitchMusic(
                    shortVideoContext.stitchContext.stitchParams
                )
            ) {
                val stitchParams: StitchParams? = shortVideoContext.stitchContext.stitchParams
                MusicBuzHelper.updateMusic(
                    stitchParams?.music,
                    false,
                    shortVideoContext.creativeModel.musicBuzModel
                )
                shortVideoContext.setMusicSource("stitch")
                dispatchMusicState(
                    MusicSelectState(
                        false,
                        "",
                        shortVideoContext.stitchContext.stitchParams?.music,
                        shortVideoContext.stitchContext.stitchParams?.musicPath,
                        true,
                        -1L
                    )
                )
            } else {
                MusicBuzHelper.updateMusic(
                    null,
                    false,
                    shortVideoContext.creativeModel.musicBuzModel
                )
            }
            refreshMusicEntry()
        }
    }

    fun setEnable(isEnable: Boolean) {
        var isEnable = isEnable
        // Stitch, react, editor-pro-record and template modes force the entry off whatever value
        // is passed, and the resulting value sets both the enabled and the clickable state.
        if (shortVideoContext.isStitchMode()
            || shortVideoContext.isReactMode()
            || shortVideoContext.cameraComponentModel.isEditorProRecordMode
            || shortVideoContext.isTemplateMode()
        ) {
            isEnable = false
        }
        setEntryEnabled(isEnable)
        setEntryClickable(isEnable)
        // Green screen, duet, photo and live modes always clear the selection. Otherwise, enable
        // true with no music in the model shows an empty selection, while enable true with music
        // present changes nothing. Enable false with music restores that music and its path only
        // when the context says music should be restored.
        if (shortVideoContext.isGreenScreenMode() || shortVideoContext.isDuetMode || shortVideoContext.isPhotoMode() || shortVideoContext.isLiveMode()) {
            updateMusicSelection(false, null, null)
        } else {
            val aVMusic: AVMusic? = extractAVMusic(
                shortVideoContext.creativeModel.musicBuzModel
            )
            // Editor-pro-record mode has already forced isEnable to false above, so a missing
            // music there clears the selection rather than reaching the restore branch.
            if (aVMusic == null && shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
                updateMusicSelection(false, null, null)
            } else if (isEnable) {
                if (aVMusic == null) {
                    showSelectedMusic(null, null)
                }
            } else if (aVMusic != null && shortVideoContext.shouldRestoreMusic()) {
                showSelectedMusic(aVMusic, shortVideoContext.getMusicPath())
            }
        }
    }

    fun canShowMusicEntry(): Boolean {
        // True only when none of the listed modes apply, isMusicEntryDisabled is true, the DM
        // camera model is not a bulletin and there is no album open API model; any single failing
        // check hides the entry.
        return !shortVideoContext.isLiveMode() && !shortVideoContext.isPhotoMode() && !ShortVideoModeUtils.isKaraokeMode(
                shortVideoContext
            ) && !shortVideoContext.isMvMode() && isMusicEntryDisabled && !shortVideoContext.isDraftMode() && !shortVideoContext.isQuickShootMode() && !shortVideoContext.creativeModel.initialModel
            .dmCameraModel.isBulletin && !shortVideoContext.isGreenScreenMode() && !shortVideoContext.isDuetMode && !ShortVideoModeUtils.isTextMode(
                shortVideoContext
            ) && !ShortVideoModeUtils.isCanvasMode(shortVideoContext) && shortVideoContext.creativeModel.albumOpenApiModel == null
    }

    fun bindMusicLiveData(liveDataCUI: LiveData<CameraLayoutEvent>?) {
        // The BooleanBox is a mutable holder shared with the observer and seeded from
        // isChooseMusicEnabled, so the observer can read and change it across deliveries; a null
        // LiveData binds nothing.
        val firstTime = BooleanBox()
        firstTime.element = isChooseMusicEnabled()
        if (liveDataCUI != null) {
            liveDataCUI.observe(
                this,
                LambdaObserver181(this, firstTime, 3)
            )
        }
    }
}
