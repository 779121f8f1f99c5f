/*
 * Implements IAIMEServices by forwarding each call to AIME helpers, the AIMEModule service, share
 * and chat launchers, and menu builders. Status queries go through an AimeGenerationState or a
 * task repository, and checkResult turns the returned model statuses into an AiMeState2 using a
 * fixed order of precedence. The repository and the Keva store come from lazy providers or from
 * per-instance cached fields. Which source is used depends on the sign of the flag value read once
 * at construction. Work that must outlive the call is launched on the lifecycleScope of the passed
 * fragment or activity.
 */
package com.ss.android.ugc.aweme.aime.services

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment
import com.ss.android.ugc.aweme.aime.network.AIMEListResponse
import com.ss.android.ugc.aweme.aime.network.AIMEModel
import com.ss.android.ugc.aweme.aime.network.AIMEStyleCreateRequest
import com.ss.android.ugc.aweme.aime.network.TaskExtra
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.utils.GsonProvider

import java.util.UUID

import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

import app.ui.AigcTaskRequest
import app.ui.AigcTaskSummary
import app.ui.AiMeState2
import app.ui.AiMeVideoPanel
import app.ui.AiSelfResult
import app.ui.AimeChatLauncher
import app.ui.AimeComposeFactory
import app.ui.AimeCreationContinuation
import app.ui.AimeEntry
import app.ui.AimeGenerationState
import app.ui.AimeKevaProvider
import app.ui.AimeModuleDefaultProvider
import app.ui.AimeNewState
import app.ui.AimeServiceGate
import app.ui.AimeShareService
import app.ui.AimeTabEntry
import app.ui.AimeTabLambda
import app.ui.AsyncStyleReuseTask
import app.ui.BooleanRef
import app.ui.ComposeHost
import app.ui.CoroutineLauncher
import app.ui.FaceVerifyLambda
import app.ui.FeatureFlags52
import app.ui.FragmentAimeLambda
import app.ui.HostActivity
import app.ui.IEditPreviewViewModel
import app.ui.KevaUtil
import app.ui.MenuItem
import app.ui.MenuPanelBuilder
import app.ui.NavigationPageBuilder
import app.ui.ObjectRef
import app.ui.PagedAiContentResponse
import app.ui.PersonalProfileLoader
import app.ui.ReportStyleClickLambda
import app.ui.ResourceHelper
import app.ui.SceneHost
import app.ui.ShowActionHandler
import app.ui.StringUtils4
import app.ui.StyleApplyHelper
import app.ui.StyleDeleteLambda
import app.ui.VideoPanel
import app.ui.VideoPanelConfig
import app.ui.VideoViewParams
import app.ui.ViewClickAction3
import app.ui.ViewModelProviderHelper
import app.ui.ViewUtils

/**
 * Only configValue is fixed at construction; the repository and Keva store are resolved on first
 * use through getRepository and getKevaStore.
 */
class AIMEServicesImpl : IAIMEServices {
    /**
     * Cache used by getRepository when configValue is non-negative; because it is a public field,
     * a value assigned here before the first call is returned as is.
     */
    @JvmField
    var repository: AimeGenerationState? = null
    /**
     * Cache used by getKevaStore when configValue is non-negative, with the same rule that a
     * preset value is used without a lookup.
     */
    @JvmField
    var kevaStore: Keva? = null
    /**
     * Read once, so every getRepository and getKevaStore call on this instance takes the same
     * branch.
     */
    @JvmField
    val configValue: Int
    /**
     * Both lazy fields are non-null exactly when configValue is negative, which is what makes the
     * !! in the getters hold.
     */
    @JvmField
    val kevaLazy: Lazy<Keva>?
    @JvmField
    val repositoryLazy: Lazy<AimeGenerationState>?

    init {
        // A negative value resolves the Keva store and the repository through the lazy providers.
        val value = FeatureFlags52.value
        configValue = value
        kevaLazy = if (value < 0) lazy(AimeKevaProvider()) else null
        repositoryLazy = if (value < 0) lazy(AimeModuleDefaultProvider()) else null
    }

    /**
     * The unchecked cast throws if the service lookup returns null or a different type; otherwise
     * the formatting is entirely up to AIMEModule.formatUrl.
     */
    override fun buildUrl(url: String?): String {
        return (ServiceManager.get()
            .getService(AIMEModule::class.java) as AIMEModule).formatUrl(url)
    }

    /**
     * Returns null when the module is absent, the response is null, or models is null or empty.
     * Otherwise it summarises only the first model, so with models [A, B] the result carries A's
     * taskId, genDataUrl and status. This path bypasses the cached repository from getRepository.
     */
    override suspend fun fetchConfig(): AigcTaskSummary? {
        val module = pluggableSpi(AIMEModule::class.java) ?: return null
        val generation = module.getGenerationState()
        val response = generation.queryStatusAsync(true).await()

        return response?.models?.let {
            it.firstOrNull()?.let { model ->
                AigcTaskSummary(
                    model.taskId,
                    model.genDataUrl,
                    model.status
                )
            }
        }
    }

    override fun createFragmentPanel(
        activity: HostActivity,
        scene: SceneHost?
    ): IEditPreviewViewModel {
        return ViewModelProviderHelper.of(activity, scene)
            .get(AiMeEditPreviewViewModel::class.java)
    }

    override fun createComposeView(scene: ComposeHost?, context: Context?): ComposeView {
        return AimeComposeFactory().create(scene, context)
    }

    /**
     * True only when a response arrives and its model list is non-null and non-empty; a missing
     * module yields false without querying.
     */
    override suspend fun checkPermission(): Boolean {
        val module = pluggableSpi(AIMEModule::class.java) ?: return false
        val generation = module.getGenerationState()
        val response = generation.queryStatusAsync(true).await()

        return response != null && response.models?.isNotEmpty() == true
    }

    override fun bindVideo(
        id: Long,
        host: HostActivity,
        showLikeFace: String?,
        deleteCallback: AwS527S0100000_24_I1?
    ) {
        // LinkedHashMap keeps insertion order, so root_style_id precedes style_id whenever it is
        // present.
        val params = LinkedHashMap<String, String?>()

        if (showLikeFace != null) {
            params["root_style_id"] = showLikeFace
        }
        // style_id is always set, as the decimal text of id; for example, 42 becomes "42".
        params["style_id"] = id.toString()

        // Shows a one-item action sheet whose click runs StyleDeleteLambda with the same host,
        // params, id and callback passed here.
        val menuItem = MenuItem()
        menuItem.title = ResourceHelper.getText(host.resources, 2131826158)
        menuItem.itemType = 1
        menuItem.setOnClick(
            ViewClickAction3(
                StyleDeleteLambda(host, params, id, deleteCallback)
            )
        )

        MenuPanelBuilder()
            .addItems(menuItem)
            .build()
            .show(
                host.supportFragmentManager,
                "AIMEDeleteActionSheet"
            )
    }

    /**
     * Writes true under the key that getKevaValue reads, so calls made afterwards see the stored
     * value rather than their default.
     */
    override fun release() {
        val store = getKevaStore()
        store.storeBoolean(
            "ai_self_edit_page_toast",
            true
        )
    }

    override fun createVideoPanel(
        activity: Activity,
        owner: LifecycleOwner,
        view: View,
        context: ShortVideoContext,
        callback: AwS543S0100000_40_I1,
        config: VideoPanelConfig,
        params: VideoViewParams
    ): VideoPanel {
        return AiMeVideoPanel(activity, owner, view, context, callback, config, params)
    }

    override suspend fun loadSuggestions(
        page: Int,
        pageSize: Int
    ): PagedAiContentResponse {
        // With no module, the method returns no flag, no further pages and an empty list, without
        // issuing a request.
        val module = pluggableSpi(AIMEModule::class.java) ?: return PagedAiContentResponse(
            false,
            false,
            emptyList()
        )
        val taskRepository = module.getTaskRepository()
        // These type ids, together with the page values and the "aime_styles" tag, are forwarded
        // unchanged inside the AigcTaskRequest.
        val typeIds = listOf(
            3, 10, 1, 2
        )
        val request = AigcTaskRequest(
            null, null, typeIds, page, pageSize, false,
            true, "aime_styles", 1
        )
        val response = taskRepository.queryTaskStatus(request)
        val results = ArrayList<AiSelfResult>()
        // Set inside the loop and returned as the first field of the response; it starts false and
        // is never reset once true.
        val deleted = BooleanRef()

        if (response != null) {
            val taskStatusList = response.taskStatusList
            if (taskStatusList != null) {
                for (status in taskStatusList) {
                    val statusResults = status.results
                    if (statusResults != null) {
                        for (result in statusResults) {
                            val createTime = result.createTime
                            val styleInfo = result.aigcStyle

                            var extraInfo: TaskExtra? = null

                            // The extra JSON is parsed only when StringUtils4 accepts it and a
                            // Gson instance is available; otherwise extraInfo stays null and every
                            // style-id lookup below yields null.
                            if (StringUtils4.isValid(result.extra)) {
                                val gson = pluggableSpi(GsonProvider::class.java)?.gson
                                if (gson != null) {
                                    extraInfo = GsonProtectorUtils.fromJson(
                                        gson,
                                        result.extra,
                                        TaskExtra::class.java
                                    )
                                }
                            }

                            val urls = result.resultUrls
                            if (urls != null) {
                                // The URL index selects the matching entry of extraInfo.styleIds.
                                // For example, with three URLs and two style ids, the third item
                                // gets null from getOrNull instead of throwing.
                                urls.forEachIndexed { currentIndex, url ->
                                    if (status.taskId != null &&
                                        result.aigcId != null &&
                                        styleInfo != null &&
                                        url.originalUrl != null
                                    ) {
                                        // Each URL is turned into an item only if taskId, aigcId,
                                        // styleInfo and originalUrl are all non-null. Status 1 or
                                        // 2 then sets the flag and adds no item; any other status,
                                        // including null, adds one.
                                        val statusCode = status.status
                                        if (statusCode != null && statusCode == 1) {
                                            deleted.element = true
                                        } else {
                                            val statusCode2 = status.status
                                            if (statusCode2 != null && statusCode2 == 2) {
                                                deleted.element = true
                                            } else {
                                                // A missing display name or style image becomes an
                                                // empty string, and a missing createTime becomes the
                                                // current time in milliseconds.
                                                val item = AiSelfResult(
                                                    status.taskId,
                                                    styleInfo.id.toString(),
                                                    styleInfo.displayName ?: "",
                                                    extraInfo?.styleIds?.getOrNull(currentIndex),
                                                    styleInfo.styleImage ?: "",
                                                    url.originalUrl,
                                                    createTime ?: System.currentTimeMillis(),
                                                    status.status
                                                )
                                                results.add(item)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // hasMore is true only when a response exists and its hasMore is exactly true; a null
        // response gives false with an empty list.
        return PagedAiContentResponse(
            deleted.element,
            response != null && response.hasMore == true,
            results
        )
    }

    /**
     * Reads the same key that release writes; what comes back when nothing is stored is decided by
     * KevaUtil.getOrDefault and the given default.
     */
    override fun getKevaValue(default: Any?): Any? {
        return KevaUtil.getOrDefault(
            getKevaStore(),
            default,
            "ai_self_edit_page_toast"
        )
    }

    override fun reportEvent(
        fragment: Fragment,
        eventName: String?,
        param2: String?,
        param3: String?,
        param4: String?,
        param5: String?,
        param6: String?
    ) {
        // Starts empty and is handed to the launched block; the work runs in the fragment's
        // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
        val activity = ObjectRef<Activity>()
        // The string arguments reach FragmentAimeLambda in the order param5, param3, param6,
        // eventName, param4, param2, not in the parameter order, so keep that mapping when
        // changing either side.
        CoroutineLauncher.launch(
            fragment.lifecycleScope,
            block = FragmentAimeLambda(
                fragment,
                activity,
                this,
                param5,
                param3,
                param6,
                eventName,
                param4,
                param2,
                null
            )
        )
    }

    override suspend fun queryHistory(
        param1: Long?,
        param2: Long?,
        param3: String?,
        param4: String?,
        param5: String?,
        param6: String?
    ): Int? {
        // The six parameters fill AIMEStyleCreateRequest in the same order. The call awaits
        // createStyle and returns its statusCode, or null when the response is null.
        val service = ServiceManager.get().getService(AIMEModule::class.java) as AIMEModule
        val styleApi = service.getStyleApi()
        val response = styleApi.createStyle(
            AIMEStyleCreateRequest(
            param1,
            param2,
            param3,
            param4,
            param5,
            param6
        )).await()
        return response?.statusCode
    }

    override suspend fun sendSuggestion(
        callback: AwS564S0100000_30_I1?,
        onStart: AwS533S0100000_30_I1?,
        onFinish: AwS533S0100000_30_I1?
    ): Any? {
        // A thin delegate: the fixed key and the three callbacks go to PersonalProfileLoader,
        // whose result is returned unchanged.
        return PersonalProfileLoader().load(
            "personal_homepage_profile",
            callback,
            onStart,
            onFinish
        )
    }

    /**
     * Resolves the same view model class as createFragmentPanel, but scoped through the Scene
     * alone rather than an activity and scene pair.
     */
    override fun createScene(host: Scene): IEditPreviewViewModel {
        return ViewModelProviderHelper.of(host)
            .get(AiMeEditPreviewViewModel::class.java)
    }

    override fun sendChatMessage(
        scene: Scene,
        entry: AimeEntry?,
        param3: String?,
        param4: String?,
        param5: String?,
        param6: String?,
        param7: String?,
        param8: String?,
        param9: String?,
        param10: String?,
        onError: (() -> Unit)?,
        param12: Int
    ) {
        // Requires the scene's activity to be a HostActivity; any other activity makes the cast
        // throw before anything is launched.
        val context = scene.requireSceneContext()
        val fragmentManager = (scene.requireActivity() as HostActivity).supportFragmentManager

        // A non-null param5 wins; otherwise the value comes from the scene's "enter_from"
        // argument, or "" when that argument or the bundle is missing.
        var enterFrom = param5
        if (param5 == null) {
            enterFrom = scene.mArguments?.getString("enter_from") ?: ""
        }

        // Same fallback as enterFrom, using the "shoot_way" argument.
        var shootWay = param8
        if (param8 == null) {
            shootWay = scene.mArguments?.getString("shoot_way") ?: ""
        }

        // Unlike the two values above, creation_id has no caller override and always comes from
        // the scene arguments, defaulting to "".
        var params2 = ""
        val paramField = scene.mArguments
        if (paramField != null) {
            params2 = paramField.getString("creation_id") ?: ""
        }

        // The tenth argument is passed as onDismiss, so it runs when the launched chat is
        // dismissed.
        AimeChatLauncher.launch(
            context, fragmentManager, entry, param3, param6, param7,
            enterFrom, shootWay, params2, param4, param9, false,
            param10, onDismiss = onError, tabType = param12
        )
    }

    override fun showConfirmDialog(
        host: Activity,
        confirmText: String,
        title: String,
        onComplete: () -> Unit
    ) {
        // A fresh random id per call, handed only to AimeTabLambda together with both texts, the
        // host and onComplete.
        val requestId = UUID.randomUUID().toString()
        (ServiceManager.get().getService(IExternalService::class.java) as IExternalService).asyncService(
            host,
            "aiMe_tab",
            AimeTabLambda(
                title,
                requestId,
                confirmText,
                host,
                onComplete
            )
        )
    }

    override suspend fun openShare(
        context: Context?,
        shareTitle: String?,
        dialog: String?,
        shareLink: String?,
        shareUrl: String?,
        title: String?,
        flow: Boolean,
        endFlow: (() -> Unit)?
    ) {
        // Note the reordering: title is passed before shareUrl, and endFlow before flow, relative
        // to this method's parameters.
        AimeShareService.openShareSheet(
            context,
            shareTitle,
            dialog,
            shareLink,
            title,
            shareUrl,
            endFlow,
            flow
        )
    }

    override suspend fun startShare(
        activity: Activity?,
        shareTitle: String?,
        dialog: String?,
        shareLink: List<*>?,
        shareUrl: String?,
        title: String?,
        callback: String?,
        endFlow: Boolean,
        productParams: AwS517S0100000_14_I1?
    ) {
        // The page name "aime_face_verify_page" and the panel "effect_panel" are fixed here, and
        // productParams reaches the flow only wrapped in FaceVerifyLambda.
        AimeShareService.startShareFlow(
            activity,
            shareTitle,
            dialog,
            shareLink,
            shareUrl,
            "aime_face_verify_page",
            title,
            callback,
            "effect_panel",
            endFlow,
            FaceVerifyLambda(productParams)
        )
    }

    override suspend fun checkResult(forceRefresh: Boolean): Pair<AiMeState2, String?> {
        // Uses the cached repository, unlike fetchConfig and checkPermission. A null response or
        // an empty model list maps to NONE with no task id.
        val response = getRepository().queryStatusAsync(forceRefresh).await()
        if (response?.models?.isNotEmpty() != true) {
            return AiMeState2.NONE to null
        }

        val models = response.models
        // Every non-NONE result reports the last model's task id, whichever model matched; with
        // statuses [1, 3] the result is GENERATED with the second model's id.
        val taskId = models?.lastOrNull()?.taskId

        // 检查是否有成功状态(3)
        models?.forEach {
            if (it.status == 3) {
                return AiMeState2.GENERATED to taskId
            }
        }

        // 状态为 4~9 时返回 NONE
        models?.forEach {
            // This runs before the URL check, so models [status 2 with a genDataUrl, status 5]
            // give NONE and null rather than REGENERATING.
            when (it.status) {
                4, 5, 6, 7, 8, 9 -> return AiMeState2.NONE to null
            }
        }

        // 检查是否有正在生成的URL
        models?.forEach {
            // Any non-blank genDataUrl wins over queue or first-generation statuses; an empty or
            // whitespace-only URL does not count.
            if (!it.genDataUrl.isNullOrBlank()) {
                return AiMeState2.REGENERATING to taskId
            }
        }

        // 检查是否在排队中(1)
        models?.forEach {
            if (it.status == 1) {
                return AiMeState2.IN_QUEUE to taskId
            }
        }

        // 检查是否正在生成(2)
        models?.forEach {
            if (it.status == 2) {
                return AiMeState2.FIRST_GENERATING to taskId
            }
        }

        // Reached when no model has status 1 to 9 and no model has a URL, for example a null
        // status; the task id is still returned here.
        return AiMeState2.NONE to taskId
    }

    override suspend fun checkNewState(): Boolean {
        return AimeNewState().check()
    }

    override fun startChat(
        fragment: Fragment, source: AimeEntry?, param3: String?, param4: String?,
        param5: String?, param6: String?, param7: String?, param8: String?, param9: Boolean,
        param10: Boolean, param11: Boolean, param12: String?, param13: Boolean,
        param14: (() -> Unit)?, param15: Int
    ) {
        // param6, param7 and param8 become "" when null. The sixth positional slot and extraParams
        // are always null, and param5 is sent as eventScene.
        AimeChatLauncher.launch(
            fragment.context, fragment.childFragmentManager, source, param3,
            param4, null, param6 ?: "", param7 ?: "", param8 ?: "",
            eventScene = param5, fromEditor = param9, extraParams = null, showLoading = param10,
            isRetry = param11, requestSource = param12, fromAlbum = param13, onDismiss = param14,
            tabType = param15
        )
    }

    override fun openPage(host: HostActivity, param2: String?, param3: String?) {
        // Same one-item action sheet pattern as bindVideo, but the item's title comes from
        // setTitleRes and a click runs ReportStyleClickLambda with the two strings.
        MenuPanelBuilder()
            .addItems(
                MenuItem().apply {
                    setTitleRes(2131834329)
                    itemType = 1
                    setOnClick(ReportStyleClickLambda(host, param2, param3))
                }
            )
            .build()
            .show(
                host.supportFragmentManager,
                "Report AIME Style"
            )
    }

    override fun startAimeChat(
        host: HostActivity,
        param2: List<*>?,
        param3: String?,
        param4: String?,
        param5: (() -> Unit)?,
        param6: String?,
        param7: String?,
        param8: String?,
        param9: String?,
        param10: Int,
        param11: Boolean?,
        param12: Boolean,
        param13: String?,
        param14: String?,
        extraParams: Map<String, Any?>?,
        param16: (() -> Unit)?,
        param17: ((String?, String?) -> Unit)?
    ) {
        // The handler is built first so that the launched continuation can pass results back
        // through param17.
        val result = ShowActionHandler(param17, param4, host, param6, param8, param9, param3, param7, param12, param13, param10)
        // Starts empty and is handed to the continuation, which runs in the host activity's
        // lifecycleScope.
        val launchParams = ObjectRef<Any>()
        CoroutineLauncher.launch(
            host.lifecycleScope,
            block = AimeCreationContinuation(
                param3,
                param2,
                param4,
                extraParams,
                param7,
                param12,
                param13,
                param11,
                param10,
                param14,
                host,
                param16,
                launchParams,
                result,
                param5,
                null
            )
        )
    }

    /**
     * With a negative configValue the lazy provider always wins, and any value in repository is
     * ignored. Otherwise the first call fetches the state from AIMEModule and stores it, and later
     * calls return the stored instance.
     */
    fun getRepository(): AimeGenerationState {
        if (configValue < 0) {
            return repositoryLazy!!.value
        }

        if (repository == null) {
            val module = ServiceManager.get().getService(AIMEModule::class.java) as AIMEModule
            repository = module.getGenerationState()
        }
        return repository!!
    }

    /**
     * Mirrors getRepository: the lazy store when configValue is negative, otherwise a Keva
     * obtained once from AIMEModule and then reused.
     */
    fun getKevaStore(): Keva {
        if (configValue < 0) {
            return kevaLazy!!.value
        }

        if (kevaStore == null) {
            val module = ServiceManager.get().getService(AIMEModule::class.java) as AIMEModule
            kevaStore = module.getKeva()
        }
        return kevaStore!!
    }

    override fun createAimeFragment(scene: SceneHost?, from: Boolean, param3: String?, param4: String?, param5: String?, param6: Boolean, param7: String?, param8: ((String?, String?) -> Unit)?, tab: AimeTabEntry, param10: Int): Fragment {
        // Only the Bundle carries these values; the shoot-way key here is "shootWay", and param10
        // is stored as an int under the album-tab key.
        val args = Bundle().apply {
            ViewUtils.putString("enter_from", param3, this)
            ViewUtils.putString("shootWay", param4, this)
            ViewUtils.putString("creation_id", param5, this)
            this.putBoolean("is_from_editor_tab", from)
            this.putBoolean("arg_is_editor_pro_outlinker", param6)
            ViewUtils.putString("arg_editor_pro_outlinker", param7, this)
            ViewUtils.putString("aime_tab_entry", tab.name, this)
            this.putInt("ai_self_is_from_album_ai_tab", param10)
        }

        val fragment = AiMeTabFragment().apply {
            arguments = args
        }
        // parentScene and onResult are set as plain fields after construction, so they are not
        // part of the arguments bundle.
        fragment.parentScene = scene
        fragment.onResult = param8
        return fragment
    }

    companion object {
        @JvmStatic
        fun openStylePage(
            host: Fragment,
            model: AIMEListResponse?,
            hook: String?,
            enterFrom: String?,
            shootWay: String?,
            eventScene: String?
        ) {
            // Only the first model is used; a null response, a null list or an empty list all
            // leave item null, and a null genDataUrl is then passed on.
            var item: AIMEModel? = null
            if (model != null && model.models != null) {
                item = model.models?.getOrNull(0)
            }

            // Nothing opens when the fragment has no context. Otherwise the page is built with
            // "style_page" and the given tracking values, then opened.
            val context = host.context ?: return
            NavigationPageBuilder.build(
                context,
                "",
                item?.genDataUrl,
                hook,
                "",
                enterFrom,
                "style_page",
                shootWay,
                eventScene
            ).open()
        }

        @JvmStatic
        fun openCreateNow(
            styleName: String?,
            fragment: Fragment,
            soundSelectSource: String?,
            hook: String?,
            eventScene: String?,
            currentAwemeId: String?
        ) {
            val context = fragment.context ?: return
            // When the gate is enabled the service comes from pluggableSpi, otherwise from
            // ServiceManager; a null service skips the call through the safe call.
            val chatService = if (AimeServiceGate.isEnabled()) {
                pluggableSpi(IAIMEServices::class.java)
            } else {
                ServiceManager.get().getService(IAIMEServices::class.java)
            }

            // Trace into startChat: eventScene lands in param4, currentAwemeId in both param5
            // (passed on as eventScene) and param6, styleName in param7, and a fresh UUID in
            // param8. The AsyncStyleReuseTask becomes the dismiss callback, and the tab type is 0.
            chatService?.startChat(
                fragment, StyleApplyHelper.build(
                    null
                ), null, eventScene, currentAwemeId, currentAwemeId, styleName,
                UUID.randomUUID().toString(), false, false, false, "", false,
                AsyncStyleReuseTask(context, styleName, currentAwemeId, soundSelectSource, hook), 0
            )
        }
    }
}
