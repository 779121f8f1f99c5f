/*
 * Routes AI portrait entry points to their pages and hands a finished result to the editing flow.
 * The open and click methods first give the enter params a creation id through ensureCreationId.
 * They then either launch a scene directly with a Bundle or build a router route for a path.
 * handlePortraitRoute maps each of those paths to a root scene name and stamps a start time. After
 * a successful generation, enterPhotoEditPageAfterSuccess marks the generation applied and starts
 * the editor with the first result image as its only imported photo.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.tangram.dsl.basic.BasicModelCompat
import com.ss.android.ugc.aweme.creative.tangram.dsl.edit.ImportItemModelCompat
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.mediachoose.helper.AlbumAigc
import com.ss.android.ugc.aweme.portrait.customize.AIPortraitCustomizeRootScene
import com.ss.android.ugc.aweme.portrait.generate.scene.AIPortraitGenerationRootScene
import com.ss.android.ugc.aweme.portrait.model.AIPortraitResultItem
import com.ss.android.ugc.aweme.portrait.model.GenerateStatus
import com.ss.android.ugc.aweme.portrait.model.OpenGenerationPageParams
import com.ss.android.ugc.aweme.portrait.model.PortraitStyleItem
import com.ss.android.ugc.aweme.portrait.preview.AIPortraitStylePreviewRootScene
import com.ss.android.ugc.aweme.portrait.route.AIPortraitEnterParams
import com.ss.android.ugc.aweme.portrait.service.IAIPortraitLauncher
import com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabRootScene
import com.ss.android.ugc.aweme.services.external.ITangramService
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.ugc.aweme.CreationConfigModel
import com.ss.ugc.aweme.creation.base.CanvasComposer
import com.ss.ugc.aweme.creation.base.EditConfigModel
import com.ss.ugc.aweme.creation.base.PhotoModeComposer
import com.ss.ugc.aweme.creation.base.TrackModel
import com.ss.ugc.aweme.creation.base.VideoGroupComposer
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Holds no fields of its own, so every call works only from its arguments and the services and
 * flags it looks up.
 */
class AIPortraitLauncherImpl : IAIPortraitLauncher {

    companion object {
        /**
         * Returns the same params when a creation id is already set; a null or empty id is
         * replaced by a random UUID string in a copy, so the caller's object is left as it was. A
         * second call is a no-op because it sees the id set by the first.
         */
        fun AIPortraitEnterParams.ensureCreationId(): AIPortraitEnterParams =
            if (creationId.isNullOrEmpty()) copy(creationId = UUID.randomUUID().toString()) else this
    }

    /**
     * When the creative tools plugin is in plugin mode and not yet loaded, this only asks it to
     * load and returns without opening a page. The page opens only when the plugin service is
     * absent, not in plugin mode, or already loaded.
     */
    override fun launchGeneratePage(params: OpenGenerationPageParams, context: Context) {
        val creativePlugin = pluggableSpi(CreativeToolsPluginService::class.java)
        if (creativePlugin != null && creativePlugin.isPluginMode() && !creativePlugin.isPluginLoaded(context)) {
            creativePlugin.loadPlugin(context, "ai_portrait_generate", true)
            return
        }
        SceneLauncher.launchScene(
            context,
            Bundle().apply {
                // The params go under the key enter_params, and start_time takes the wall-clock
                // millis at launch, as handlePortraitRoute also does for its scenes.
                BundleUtils.putValue(this, "enter_params", params)
                putBoolean("ignoreVEPluginCheck", true)
                putLong("start_time", System.currentTimeMillis())
            },
            "AIPortraitGenerationRootScene",
            reuseWindow = true,
        )
    }

    /**
     * The page and the click event both use the params with a creation id assured. The customize
     * path keeps that id through copy, so the event and the page carry the same id.
     */
    override fun onClickPortraitFromProfileAsset(
        context: Context,
        params: AIPortraitEnterParams,
    ) {
        val safeParams = params.ensureCreationId()

        if (PortraitFlags.openTabDirectly.value) {
            openPortraitTab(context, safeParams)
        } else {
            val cameoProvider = ProfileServiceLocator.getService()
                ?.profileAssetManager()?.currentState()
            // If the profile service is missing, or its asset state is anything but CameoReady,
            // the method returns here and no click event is sent.
            if (cameoProvider !is CameoReady) {
                return
            }
            // The customize page gets the cameo id, the first cover URL (null when the list is
            // null or empty), free-create mode and a dark or light theme string from the current
            // setting.
            val theme = if (ColorResolver.isDarkTheme(context)) "dark" else "light"
            val coverUrl = cameoProvider.cover.urlList?.firstOrNull()
            val paramsWithCameo = safeParams.copy(
                cameoId = cameoProvider.cameoId,
                cameoCoverUrl = coverUrl,
                isFreeCreate = true,
                theme = theme,
            )
            openPortraitCustomizeTab(context, paramsWithCameo)
        }

        // Reached only after a page was opened; styleItem is passed only when it is a
        // PortraitStyleItem, otherwise null.
        EventTracker.sendV3Event(
            event = PortraitEventType.PROFILE_ASSET_CLICK,
            params = safeParams.toEventParams(),
            args = PortraitStyleEventArgs(
                styleItem = safeParams.styleItem as? PortraitStyleItem,
                enterParams = safeParams,
            ),
        )
    }

    /**
     * The three open methods differ only in route path: the params become a Bundle, and
     * handlePortraitRoute has a case for each path.
     */
    fun openPortraitCustomizeTab(context: Context, params: AIPortraitEnterParams) {
        val safeParams = params.ensureCreationId()
        val route = SmartRouter.buildRoute(context, "//ai_portrait/customize")
        route.withParam(safeParams.toBundle())
        route.open()
    }

    fun openPortraitTab(context: Context, params: AIPortraitEnterParams) {
        val safeParams = params.ensureCreationId()
        val route = SmartRouter.buildRoute(context, "//ai_portrait/tab")
        route.withParam(safeParams.toBundle())
        route.open()
    }

    fun openStylePreviewScene(context: Context, params: AIPortraitEnterParams) {
        val safeParams = params.ensureCreationId()
        val route = SmartRouter.buildRoute(context, "//ai_portrait/stylePreview")
        route.withParam(safeParams.toBundle())
        route.open()
    }

    /**
     * Returns true when it knows the route and has launched its scene, and false for any other
     * route. Every matched branch writes start_time into the given bundle, so the caller's Bundle
     * is changed.
     */
    fun handlePortraitRoute(
        context: Context,
        routeName: String,
        bundle: Bundle,
    ): Boolean {
        when (routeName) {
            "//ai_portrait/stylePreview" -> {
                bundle.putLong("start_time", System.currentTimeMillis())
                SceneLauncher.launchScene(
                    context,
                    bundle,
                    "AIPortraitStylePreviewRootScene",
                )
                return true
            }

            "//ai_portrait/freeCreate",
            "//ai_portrait/customize",
            -> {
                // freeCreate and customize open the same scene. is_free_create becomes true if the
                // bundle already had it true or the route is freeCreate. For example, customize
                // without the flag gives false, because getBoolean defaults to false, while
                // freeCreate always gives true.
                bundle.putBoolean(
                    "is_free_create",
                    bundle.getBoolean("is_free_create") || routeName == "//ai_portrait/freeCreate",
                )
                bundle.putLong("start_time", System.currentTimeMillis())
                SceneLauncher.launchScene(
                    context,
                    bundle,
                    "AIPortraitCustomizeRootScene",
                )
                return true
            }

            "//ai_portrait/tab" -> {
                bundle.putLong("start_time", System.currentTimeMillis())
                SceneLauncher.launchScene(
                    context,
                    bundle,
                    "AIPortraitTabRootScene",
                )
                return true
            }
        }
        return false
    }

    /**
     * These give the four root scenes as classes or as new instances, each typed as ParentScene.
     */
    fun customizeRootSceneClass(): Class<out ParentScene> = AIPortraitCustomizeRootScene::class.java

    fun stylePreviewRootSceneClass(): Class<out ParentScene> = AIPortraitStylePreviewRootScene::class.java

    fun tabRootSceneClass(): Class<out ParentScene> = AIPortraitTabRootScene::class.java

    fun generationRootSceneClass(): Class<out ParentScene> = AIPortraitGenerationRootScene::class.java

    fun customizeRootSceneInstance(): ParentScene = AIPortraitCustomizeRootScene()

    fun stylePreviewRootSceneInstance(): ParentScene = AIPortraitStylePreviewRootScene()

    fun tabRootSceneInstance(): ParentScene = AIPortraitTabRootScene()

    fun generationRootSceneInstance(): ParentScene = AIPortraitGenerationRootScene()

    /**
     * Opens the profile sheet in select mode for asset management, tagged as an AI portrait
     * business coming from creation. Nothing happens if the profile service is unavailable.
     */
    override fun openAssetHub(
        activity: Activity,
        businessId: String,
        traceId: String,
        enterFrom: String,
    ) {
        ProfileServiceLocator.getService()?.openProfileSheet(
            activity,
            ProfileSheetParams(
                true,
                scene = "ai_theater_profile_management",
                aiTheaterProfileModel = AITheaterProfileEventModel(
                    businessType = BusinessType.AI_PORTRAIT,
                    businessId = businessId,
                    traceId = traceId,
                    enterFrom = enterFrom,
                    isFromCreate = true,
                ),
                isSelectMode = true,
            ),
            null,
            null,
        )
    }

    /**
     * Opens the photo edit page with the first generated image as an imported item.
     * Without any generation result, a restore event is reported instead.
     */
    fun enterPhotoEditPageAfterSuccess(
        activity: HostActivity,
        restoredCreativeInfo: CreativeInfo?,
        creativeModel: CreativeModel?,
        isFromDraft: Boolean,
        onCreateSuccess: () -> Unit,
    ) {
        // The create-button result is reported on every call, before any of the early returns
        // below.
        CreateResultReporter().reportCreateButtonResult(creativeModel)
        ScopeTracer.trace((AppLoggers.portraitLogger as ScopedLogger).scope, "enterPhotoEditPageAfterSuccess")

        val results = creativeModel?.aigcBusinessModel?.aiPortraitModel?.creationModel?.result
        // With no model, or a null or empty result list, only a restore event is reported. It uses
        // the trace id, or an empty string when the chain is null, and the editor is not opened.
        if (creativeModel == null || results.isNullOrEmpty()) {
            TaskReporter.report(
                creativeModel?.aigcBusinessModel?.aiPortraitModel?.sessionModel?.traceId.orEmpty(),
                AlsLogLevel.V,
                EventName.of(EventCategory.AI_PORTRAIT, "restore"),
                RestoreCallback(),
            )
            return
        }

        // Only the first result is used. A null first item, or one without a local file path, ends
        // the method silently: the create report was sent but no restore event is.
        val resultItem = ListProtector.get(results, 0) as AIPortraitResultItem? ?: return
        val resultFilePath = resultItem.localFilePath ?: return

        val creativeInfo = restoredCreativeInfo ?: creativeModel.creativeInfo
        // The imported image is tagged with AIGC info that links it to the creation id and marks
        // it viewed.
        val aigcInfo = AIGCInfo(
            sourceType = 2,
            hasViewed = true,
            aigcMaterialInfoList = listOf(
                AlbumAigc(creativeInfo.creationId, 5, null),
            ),
        )
        // The portrait and workflow models set into the config below are these same objects, so
        // the editor receives them already marked applied and with the new-framework task flag
        // cleared.
        creativeModel.aigcBusinessModel.aiPortraitModel?.contextModel
            ?.generatingModel?.status = GenerateStatus.APPLIED
        creativeModel.aigcWorkflowModel.hasAigcNewFrameworkTask = false

        // If the tangram service is unavailable, nothing starts and onCreateSuccess is never
        // handed on.
        pluggableSpi(ITangramService::class.java)?.start(
            activity = activity,
            model = CreationConfigModel("", null, null, null, null, null).apply {
                basic = BasicModelCompat().apply {
                    creationId = creativeInfo.creationId
                    track = TrackModel(
                        null, null, null, null, null, null, null, null, LinkedHashMap(),
                        null, null, null, null, LinkedHashMap(),
                    ).apply {
                        shootWay = creativeModel.aigcBusinessModel.aiPortraitModel
                            ?.contextModel?.aigcEntranceInfo?.shootWay
                        // Records whether the flow came from a draft or from a fresh generation.
                        enterFromPage = if (isFromDraft) "draft" else "generate"
                    }
                    aiPortraitModel = creativeModel.aigcBusinessModel.aiPortraitModel
                    aigcWorkflowModel = creativeModel.aigcWorkflowModel
                    draftInfoModel = creativeModel.draftInfoModel
                }
                edit = EditConfigModel(null, null, null, null, null, null, null, null, null).apply {
                    // The edit page is always assembled as a photo mode composer.
                    val composerType: KClass<*> = PhotoModeComposer::class
                    when (composerType) {
                        PhotoModeComposer::class ->
                            photomodeComposer = PhotoModeComposer(null, ArrayList()).apply {
                                images.add(
                                    ImportItemModelCompat().apply {
                                        type = ImportItemType.ImportItemType_IMAGE
                                        // The result's local file is the single image of the photo
                                        // mode composer.
                                        path = resultFilePath
                                        this.aigcInfo = aigcInfo
                                    },
                                )
                            }

                        VideoGroupComposer::class ->
                            videoGroupComposer = VideoGroupComposer(ArrayList(), null).apply {
                                (this as PhotoModeComposer).images.add(
                                    ImportItemModelCompat().apply {
                                        type = ImportItemType.ImportItemType_IMAGE
                                        path = resultFilePath
                                        this.aigcInfo = aigcInfo
                                    },
                                )
                            }

                        CanvasComposer::class ->
                            canvasComposer = CanvasComposer(null).apply {
                                (this as PhotoModeComposer).images.add(
                                    ImportItemModelCompat().apply {
                                        type = ImportItemType.ImportItemType_IMAGE
                                        path = resultFilePath
                                        this.aigcInfo = aigcInfo
                                    },
                                )
                            }
                    }
                }
            },
            callback = PhotoEditCallback(onCreateSuccess),
        )
    }
}
