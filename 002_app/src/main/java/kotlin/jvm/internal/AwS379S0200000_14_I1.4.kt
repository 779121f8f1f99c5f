package kotlin.jvm.internal

import X.ActionButton2
import X.AiContentGuideConfig
import X.AlbumRestoreScene
import X.AlbumRouteLauncher
import X.AlbumSelectionComponentImpl
import X.CameraTemplatePlayerComponent
import X.ComponentRegistry2
import X.DiContainer
import X.DialogHolder3
import X.DpConverter
import X.EventParams3
import X.EventParamsBuilder2
import X.FeatureExtractionStep
import X.GradientDrawableBuilder
import X.HostActivity
import X.ImageClipMonitor
import X.LightRecordContainerComponent
import X.MainDispatcherHolder
import X.MediaImageLoader
import X.MediaImportResult
import X.MediaPathResolver
import X.MediaRestoreSource
import X.MixedEditTarget
import X.MusicServiceHolder
import X.PermissionHelper
import X.PrivacySettingDialog
import X.RecordProgressComponent
import X.RestoreMode
import X.RevealStoryGuideFragment
import X.ScaleRules
import X.SceneHolder
import X.SceneHost
import X.ScreenHost
import X.SelectableItem
import X.ServiceLocator5
import X.SuppliedMediaRestoreSource
import X.ViewExtensions
import X.ViewUtils
import X._00jZ
import X._02pH
import X._03XA
import X._04r6
import X._05Ab
import X._05p4
import X._05pP
import X._0Vuf
import X._0Vui
import Y.ACListenerS96S0200000_14_I1
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.component.performance.PerformanceScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MediaListState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import com.ss.android.ugc.aweme.shortvideo.ui.VideoLightRecordContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.BasicMediaEngine
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine
import com.ss.android.ugc.aweme.story.ai.remix.sticker.IStoryRemixExternalStickerComponentProvider
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListAssem
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.ugc.aweme.creation.base.AlbumSelectionRestoreModeConfigModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Bodies of merged lambdas; l0 and l1 hold the values each lambda captured.
open class AwS379S0200000_14_I1 : _02pH(), Function1<Any?, Any?> {
    /**
     * Each invoke$N casts l0 and l1 to the types its own lambda stored. A value of another type
     * throws ClassCastException at the cast.
     */
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$46`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val state = o as MediaListState
                    // 处理AI接口媒体列表数据
                    (i.l0 as MvChoosePhotoScene).isAiContentLoaded = true
                    (i.l0 as MvChoosePhotoScene).mvChooseAlbumFragment?.let { mvChooseAlbumFragment ->
                        val mediaList = state.mediaList
                        // With no album fragment, or a null adapter or item list, nothing is added
                        // here, but the rest of the handler still runs.
                        mvChooseAlbumFragment.mediaSource.currentAdapter()?.items?.addAll(mediaList)
                    }
                    // Media goes into the adapter on every emission, but the guide and the view
                    // model append run only when l1 belongs to this scene's context.
                    if ((i.l1 as ChooseMediaViewModel).isSameContext((i.l0 as MvChoosePhotoScene).requireSceneContext())) {
                        if (AiContentGuideConfig.isEnabled()) {
                            (i.l0 as MvChoosePhotoScene).findLatestNewAiContent(state.mediaList)?.let { latestAi ->
                                if ((i.l0 as MvChoosePhotoScene).floatGuideModel == (i.l0 as MvChoosePhotoScene).initialGuideModel) {
                                    (i.l0 as MvChoosePhotoScene).floatGuideModel = latestAi
                                    (i.l0 as MvChoosePhotoScene).chooseAllFragment?.showFloatGuide(latestAi)
                                    (i.l0 as MvChoosePhotoScene).mobAiImageTabEntraneShow("button")
                                }
                            }
                        }
                        (i.l0 as MvChoosePhotoScene).chooseMediaViewModel?.appendAiContentMedia(state.mediaList, true)
                    }
                    return Unit
        }

        @JvmStatic
        fun `invoke$47`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    // startTime is read before the component is built, so afterInit receives a
                    // time that covers construction and registration.
                    val startTime = SystemClock.uptimeMillis()
                    val restoreConfig = i.l1 as AlbumSelectionRestoreModeConfigModel
                    val suppliedMediaIds = restoreConfig.suppliedMediaIds
                    // Supplied IDs are used only when the mode asks for them and the ID holder is
                    // present. Any other mode, or a null holder under that mode, restores from
                    // MainDispatcherHolder.
                    val dispatcher: MediaRestoreSource = if (restoreConfig.mode == RestoreMode.SuppliedMediaIds && suppliedMediaIds != null) {
                        SuppliedMediaRestoreSource(suppliedMediaIds.mediaIds)
                    } else {
                        MainDispatcherHolder
                    }
                    val component = AlbumRestoreScene(container, dispatcher)
                    (i.l0 as ComponentRegistry2).register(component)
                    // afterInit runs only after registration, so the component is already in the
                    // registry when it starts.
                    component.afterInit(startTime)
                    return component
        }

        @JvmStatic
        fun `invoke$48`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    // As in invoke$47, the time is taken before construction and registration.
                    val startTime = SystemClock.uptimeMillis()
                    val component = AlbumSelectionComponentImpl(
                        diContainer = container,
                        showChooseScenes = (i.l1 as MvChoosePhotoScene).chooseScene == 0
                    )
                    (i.l0 as ComponentRegistry2).register(component)
                    // Registration comes before afterInit here too. showChooseScenes is true only
                    // when chooseScene is 0.
                    component.afterInit(startTime)
                    return component
        }

        @JvmStatic
        fun `invoke$49`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    // canExpand is true only when the scene lacks standalone story album support
                    // and the feature-extraction service lists the current chooseScene. If no
                    // service is registered, the list is empty and canExpand is false.
                    val supportStoryStandalone = !(i.l1 as MvChoosePhotoScene).supportStoryStandaloneAlbum() &&
                            (pluggableSpi(IMixEditingFeatureExtractionService::class.java)?.supportedChooseScenes()
                                ?: emptyList())
                                .contains((i.l1 as MvChoosePhotoScene).chooseScene)
                    val component = FeatureExtractionStep(
                        diContainer = container,
                        canExpand = supportStoryStandalone
                    )
                    (i.l0 as ComponentRegistry2).register(component)
                    component.afterInit(startTime)
                    return component
        }

        @JvmStatic
        fun `invoke$5`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    // The cancel action is sent before the element of l1 is set to true.
                    ServiceLocator5.get().editService()
                        .onEditAction(i.l0 as VideoPublishEditModel, "cancel")
                    (i.l1 as _04r6).element = true
                    return Unit
        }

        @JvmStatic
        fun `invoke$50`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    val holder = SceneHolder(i.l1 as SceneHost, container)
                    (i.l0 as ComponentRegistry2).register(holder)
                    holder.afterInit(startTime)
                    return holder
        }

        @JvmStatic
        fun `invoke$51`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    // Unlike invoke$50, this host is only passed through afterInit and is not
                    // registered with a ComponentRegistry2. The same holds for
                    // CameraTemplatePlayerComponent and RecordProgressComponent below.
                    val host = ScreenHost(i.l1 as SceneHost, container)
                    host.afterInit(startTime)
                    return host
        }

        @JvmStatic
        fun `invoke$52`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    val component = CameraTemplatePlayerComponent(i.l1 as SceneHost, container)
                    component.afterInit(startTime)
                    return component
        }

        @JvmStatic
        fun `invoke$53`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    val progress = RecordProgressComponent(i.l1 as SceneHost, container)
                    progress.afterInit(startTime)
                    return progress
        }

        @JvmStatic
        fun `invoke$54`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val eventParams = o as EventParams3
                    (i.l0 as VideoImageMixedController).onMixedEditEvent(eventParams, i.l1 as MixedEditTarget)
                    // The event is forwarded together with the target captured in l1; nothing is
                    // returned but Unit.
                    return Unit
        }

        @JvmStatic
        fun `invoke$55`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    (i.l0 as AutoDismissPermissionDialog).permissionDialog?.let { dialog ->
                        (i.l0 as AutoDismissPermissionDialog).permissionRequest?.invoke(dialog)
                    }
                    (i.l0 as AutoDismissPermissionDialog).permissionDialog = null
                    (i.l1 as Lifecycle).removeObserver(i.l0 as AutoDismissPermissionDialog)
                    return Unit
        }

        @JvmStatic
        fun `invoke$56`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    val component = LightRecordContainerComponent(i.l1 as VideoLightRecordContainerScene, container)
                    (i.l0 as ComponentRegistry2).register(component)
                    component.afterInit(startTime)
                    return component
        }

        @JvmStatic
        fun `invoke$57`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    (o as DialogHolder3).enabled = false
                    // The dialog holder is disabled before the music service handles the activity
                    // and before l1 runs. Here l1 is cast as non-null, whereas invoke$64 skips a
                    // null callback.
                    MusicServiceHolder.service().handle(i.l0 as HostActivity)
                    (i.l1 as Function0<*>).invoke()
                    return Unit
        }

        @JvmStatic
        fun `invoke$58`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    val perf = PerformanceScene(i.l1 as VideoPublishContainerScene, container)
                    (i.l0 as ComponentRegistry2).register(perf)
                    perf.afterInit(startTime)
                    return perf
        }

        @JvmStatic
        fun `invoke$59`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    (i.l0 as ActionButton2).background = GradientDrawableBuilder().apply {
                        colorRes = R.attr.buttonBackgroundColor
                        radius = 200f
                    }.build((i.l1 as RevealStoryGuideFragment).requireSceneContext())

                    // 内间距
                    val hPad = _05Ab.LIZIZ(DpConverter.dpToPx(24))
                    // The same 24 dp is used for left and right and the same 8 dp for top and
                    // bottom.
                    val vPad = _05Ab.LIZIZ(DpConverter.dpToPx(8))
                    ViewExtensions.updatePadding(i.l0 as ActionButton2, hPad, vPad, hPad, vPad)

                    (i.l0 as ActionButton2).setTextColorRes(R.attr.buttonContentColor)
                    (i.l0 as ActionButton2).setIconTintColorRes(R.attr.buttonContentColor)
                    return Unit
        }

        @JvmStatic
        fun `invoke$6`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    with(o as TuxIconView) {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setImageDrawable(
                            ViewExtensions.combineDrawables(i.l0 as TuxIconDrawable, i.l1 as Drawable)
                        )
                    }
                    return Unit
        }

        @JvmStatic
        fun `invoke$60`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val imageView = o as SmartImageView
                    val media = i.l0 as SocMediaResource
                    if (media.needsAsyncLoad()) {
                        // If the view tree has no lifecycle owner, nothing is launched and the
                        // image is not loaded. Launched work is tied to that owner's
                        // lifecycleScope.
                        ViewTreeLifecycleOwner.get(imageView)?.lifecycleScope?.let { lifecycleScope ->
                            _03XA.LIZLLL(lifecycleScope, null, null, _0Vui(media, imageView, null), 3)
                        }
                    } else {
                        val engine = i.l1 as BasicMediaEngine
                        engine.imageLoader.load(
                            imageView,
                            media,
                            engine.forceFitCenterPreview
                        )
                    }
                    return Unit
        }

        @JvmStatic
        fun `invoke$61`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val imageView = o as SmartImageView
                    val media = i.l0 as SocMediaResource
                    if (media.needsAsyncLoad()) {
                        // Same rule as invoke$60: without a lifecycle owner on the view tree, the
                        // async path loads nothing.
                        ViewTreeLifecycleOwner.get(imageView)?.lifecycleScope?.let { lifecycleScope ->
                            _03XA.LIZLLL(lifecycleScope, null, null, _0Vuf(media, imageView, null), 3)
                        }
                    } else {
                        val engine = i.l1 as PurePreviewMediaEngine
                        engine.imageLoader.load(
                            imageView,
                            media,
                            engine.forceFitCenterPreview
                        )
                    }
                    return Unit
        }

        @JvmStatic
        fun `invoke$62`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val hierarchy = o as _05pP
                    val loaderDefaults = MediaImageLoader.defaults
                    // Fit-center is chosen when ScaleRules accepts this media together with the
                    // engine's forceFitCenterPreview. Otherwise the other scale type applies.
                    hierarchy.LJIJ(
                        if (ScaleRules.useFitCenter(i.l0 as SocMediaResource, (i.l1 as PurePreviewMediaEngine).forceFitCenterPreview)) _05p4.LJI else _05p4.LJIIJ
                    )
                    return Unit
        }

        @JvmStatic
        fun `invoke$63`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    val component = (i.l1 as IStoryRemixExternalStickerComponentProvider).createComponent(container)
                    (i.l0 as ComponentRegistry2).register(component)
                    component.afterInit(startTime)
                    return component
        }

        @JvmStatic
        fun `invoke$64`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    (o as DialogHolder3).enabled = false
                    // The dialog holder is disabled before the permission request. A null l1 is
                    // allowed and simply not invoked.
                    PermissionHelper.request(i.l0 as Activity)
                    (i.l1 as Function0<*>?)?.invoke()
                    return Unit
        }

        @JvmStatic
        fun `invoke$65`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val button = o as ActionButton2
                    val context = i.l0 as Context
                    val buttonText = context.getString(2131834790)
                    button.setText(buttonText)
                    button.setButtonVariant(1)
                    button.setButtonSize(2)
                    button.setSingleLineMode(true)
                    val horizontalPadding = _05Ab.LIZIZ(DpConverter.dpToPx(32))
                    val desiredMinWidth = (button.paint.measureText(buttonText) + horizontalPadding).toInt()
                    val minAcceptableWidth = _05Ab.LIZIZ(DpConverter.dpToPx(120))
                    // Width example: text measuring 150 px plus padding converted to 96 px gives
                    // 246. If the 120 dp floor comes to 360 px, minWidth is 360; a wider text
                    // width wins over the floor.
                    button.minWidth = if (desiredMinWidth < minAcceptableWidth) minAcceptableWidth else desiredMinWidth
                    val screenWidth = context.resources.displayMetrics.widthPixels
                    // On a 1080 px wide screen where 96 dp converts to 288 px, maxWidth is 792.
                    button.maxWidth = screenWidth - _05Ab.LIZIZ(DpConverter.dpToPx(96))
                    ViewUtils.setClickListener(
                        button,
                        ACListenerS96S0200000_14_I1(i.l0 as Context, i.l1 as StoryArchiveV2ListAssem, 13)
                    )
                    return Unit
        }

        @JvmStatic
        fun `invoke$66`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    (i.l0 as ActionButton2).background = GradientDrawableBuilder().apply {
                        val itemColor = (i.l1 as SelectableItem).itemColor
                        // Only red, green and blue are read, so any alpha in itemColor is not
                        // carried into the background.
                        val r = Color.red(itemColor)
                        val g = Color.green(itemColor)
                        val b = Color.blue(itemColor)

                        val hsv = FloatArray(3)
                        _00jZ.LIZIZ(r, g, b, hsv)
                        // Only index 2 of the three-value array is overwritten, with 0.95. The
                        // other two values come straight from the item color.
                        hsv[2] = 0.95f

                        color = _00jZ.LIZ(hsv)
                        radius = DpConverter.dpToPx(24)
                    }.build((i.l0 as ActionButton2).context)
                    return Unit
        }

        @JvmStatic
        fun `invoke$67`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val container = o as DiContainer
                    val startTime = SystemClock.uptimeMillis()
                    val dialog = PrivacySettingDialog(container, i.l1 as TextToImageChooseScene)
                    (i.l0 as ComponentRegistry2).register(dialog)
                    dialog.afterInit(startTime)
                    return dialog
        }

        @JvmStatic
        fun `invoke$68`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    (i.l0 as Function0<*>).invoke()

                    // The l0 callback runs before the media type cache is updated for the model's
                    // path.
                    ServiceLocator5.get().mediaTypeService()
                        .updateMediaTypeCache((i.l1 as MediaModel).path)
                    return Unit
        }

        @JvmStatic
        fun `invoke$69`(i: AwS379S0200000_14_I1, o: Any?): Any? {
                    val result = o as MediaImportResult
                    (i.l0 as Function0<*>).invoke()

                    // 打点上报
                    EventParamsBuilder2().run {
                        // The error code is stored as a string alongside the message and the file
                        // extension of the model's path.
                        params.put("errorCode", result.errorCode.toString())
                        params.put("errorMsg", result.errorMessage)
                        params.put("file_subfix", MediaPathResolver.fileExtension((i.l1 as MediaModel).path, false))
                        // Each failed import adds a single sample of 1 under this key.
                        ImageClipMonitor.report("aweme_movie_import_error_rate", 1, build())
                    }

                    AlbumRouteLauncher.onImportError(result.errorCode, 0)
                    return Unit
        }
    }
}
