package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS119S0100000_23_I1
import Y.ARunnableS74S0200000_23_I1
import android.os.Build
import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.MutableLiveState
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishHelper
import creation.creationIdHolder
import editcheck.PostEditChecker
import editsync.EditModelSync
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS125S0110000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.json.JSONObject
import savelocal.SaveLocalToastSetting

class EditBottomBarComponent(
    private val diContainer: DiContainer,
    val parentScene: ParentScene,
    val sceneId: Int,
) : BaseComponent(),
    StoryEditRules,
    DiContainerOwner {

    private var publishComponent: PublishComponent? = null
    private var overlayView: OverlayView3? = null
    var isPublishing = false
    var storyEnabledFlag = false
    var albumEditPending = false

    // A negative mode resolves the publish component and the overlay through the lazy holders below.
    var injectMode: Int = FeatureFlags9.injectMode

    private val apiComponent: StoryEditRules = this

    val handler = SafeHandler(this)

    private val editMusicApi: EditMusicApi? by DiDelegates.optional(diContainer, EditMusicApi::class.java, null)

    val editSlideApi: EditorProSlideApi? by DiDelegates.optional(diContainer, EditorProSlideApi::class.java, null)

    var lazyPublishComponent: Lazy<Any?>? =
        if (injectMode < 0) lazy(AwS526S0100000_23_I1(this, 450)) else null

    val editCoverGenerator: IEditCoverGneratator? by
        DiDelegates.optional(diContainer, IEditCoverGneratator::class.java, null)

    private val editRootScene: IEditRootScene? by DiDelegates.optional(diContainer, IEditRootScene::class.java, null)

    val mModel: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)

    val lighteningPublishApiComponent: LighteningPublishApiComponent by
        DiDelegates.required(diContainer, LighteningPublishApiComponent::class.java, null)

    val lighteningQuickPublishApiComponent: LighteningQuickPublishApiComponent? by
        DiDelegates.optional(diContainer, LighteningQuickPublishApiComponent::class.java, null)

    val quickPostApiComponent: LighteningQuickPostApiComponent? by
        DiDelegates.optional(diContainer, LighteningQuickPostApiComponent::class.java, null)

    private val editPreviewApi: EditPreviewApi by DiDelegates.required(diContainer, EditPreviewApi::class.java, null)

    val editModel: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)

    private val publishButtonVisibility: LighteningBottomPublishButtonVisibility? by
        DiDelegates.optional(diContainer, LighteningBottomPublishButtonVisibility::class.java, null)

    private val changeAvatarApiComponent: ChangeAvatarApiComponent? by
        DiDelegates.optional(diContainer, ChangeAvatarApiComponent::class.java, null)

    val editorProApi: EditorProApi? by DiDelegates.optional(diContainer, EditorProApi::class.java, null)

    private val aiLivePhotoApi: AILivePhotoApi? by DiDelegates.optional(diContainer, AILivePhotoApi::class.java, null)

    private val autoCutBottomLayoutCheckApi: AutoCutBottomLayoutCheckApi? by
        DiDelegates.optional(diContainer, AutoCutBottomLayoutCheckApi::class.java, null)

    private val hostActivity: FragmentActivity by DiDelegates.required(diContainer, FragmentActivity::class.java, null)

    val postButtonVisible = MutableLiveState<Boolean>(true)
    val saveButtonVisible = MutableLiveState<Boolean>(true)
    val refreshEvent = MutableLiveState<Unit>(Unit)
    val nextButtonVisible = MutableLiveState<Boolean>(true)
    val quickPostButtonVisible = MutableLiveState<Boolean>(true)
    val bottomBarVisibilityEvent = MutableLiveState<Pair<Boolean, () -> Unit>>(null)

    private val imageGlobalStickerApi: GlobalEditStickerNewEngineApi? by
        DiDelegates.optional(diContainer, GlobalEditStickerNewEngineApi::class.java, null)

    val editExitApiComponent: EditExitApiComponent? by
        DiDelegates.optional(diContainer, EditExitApiComponent::class.java, null)

    private val editExitHelper: IEditExitHelper? by DiDelegates.optional(diContainer, IEditExitHelper::class.java, null)

    private val switchModeApi: ImageModeSwitchApi? by DiDelegates.optional(diContainer, ImageModeSwitchApi::class.java, null)

    var lazyHostComponent: Lazy<Any?>? =
        if (injectMode < 0) lazy(AwS526S0100000_23_I1(this, 462)) else null

    val sendToDMApi: SendToDMApiComponent? by DiDelegates.optional(diContainer, SendToDMApiComponent::class.java, null)

    val rootScene: TikTokSAARootGroupScene? by
        DiDelegates.optional(diContainer, TikTokSAARootGroupScene::class.java, null)

    val bottomLayout: BottomLayoutState = BottomLayoutState().also { state ->
        state.postVisible = postButtonVisible
        state.saveVisible = saveButtonVisible
        state.nextVisible = nextButtonVisible
        state.onPostClick = PostClickAction(this)
        state.onSaveClick = SaveClickAction(this)
        state.onNextClick = NextClickAction(this)
        state.quickPostVisible = quickPostButtonVisible
        state.onQuickPostClick = QuickPostClickAction(this)
        state.visibilityEvent = bottomBarVisibilityEvent
        state.onLayoutChanged = LayoutChangeAction(this)
        state.onExitClick = ExitClickAction(this)
        state.onPreviewClick = AwS526S0100000_23_I1(this, 451)
        state.refreshEvent = refreshEvent
        BottomBarBinder(this)
    }

    val storyEditScene = StoryEditScene(bottomLayout, diContainer)

    private val currentEditor: VideoEditor?
        get() = editPreviewApi.editorLiveData().value

    private val overlay: OverlayView3?
        get() {
            if (injectMode < 0) {
                return lazyHostComponent!!.value as OverlayView3?
            }
            var view = overlayView
            if (view == null) {
                view = findReadyComponent(this, OverlayView3::class.java)
                overlayView = view
            }
            return view
        }

    private fun tryPostPublish(): Boolean {
        if (!EditModelUtils.isDirectPost(mModel)) {
            return false
        }
        handler.post(ARunnableS119S0100000_23_I1(this, 73))
        return true
    }

    private fun takePreviewSnapshot() {
        val root = rootScene
        val snapshotView: View? = root?.requireFragmentActivity()?.findViewById<View>(R.id.h50)
        val editor = currentEditor
        val surfaceView: SurfaceView? = editPreviewApi.surfaceViewLiveData().value
        val model = mModel
        PreviewSnapshotHelper.takeSnapshot(editor, surfaceView, snapshotView, model, AwS557S0100000_23_I1(this, 333))
    }

    private fun syncEditData() {
        EditModelSyncHelper.syncDraftInfo(mModel)
        val editor = currentEditor
        if (editor != null) {
            mModel.getPreviewInfo().setPreviewVideoLength(editor.getDuration())
            mModel.setNleData(editor.getNleData())
            if (NleSyncSetting.enabled()) {
                mModel.setNleModel(editor.exportNleModel(false))
                mModel.setNleDataChange(false)
            }
        }
        if (mModel.mIsFromDraft && mModel.isDraftMusicIllegal() &&
            extractAVMusic(mModel.creativeModel.musicBuzModel) != null
        ) {
            mModel.setDraftMusicIllegal(false)
        }
    }

    fun exitEditPage() {
        ExitHandlerFinder.find(hostActivity)?.exit()
        CreativeServices.instance.onEditExit()
    }

    fun showPostButton() {
        postButtonVisible.setValue(true)
    }

    override fun getHostScene(): ParentScene = parentScene

    override fun onSaveLocalClick() {
        val postAsStory = SettingsManager.getInstance()
            .getBooleanValue(31744, "studio_save_local_post_story_as_story", true, false) &&
            (VideoPublishHelper.isStoryMode(mModel) || mModel.creativeModel.changeAvatarModel.isFromChangeAvatar) ||
            mModel.creativeModel.editSaveLocalModel.isQuickPostAsStory
        val quickPublish = QuickPublishSetting.enabled() && !postAsStory
        val action: () -> Unit =
            if (SettingsManager.getInstance()
                    .getIntValue(31744, 0, "studio_quick_post_storage_permission_check", true) > 0
            ) {
                SaveWithPermissionAction(this, quickPublish, postAsStory)
            } else {
                SaveLocalAction(this, quickPublish, postAsStory)
            }
        if (editModel.getAILivePhotoModel().isLivePhotoEnabled() && aiLivePhotoApi != null) {
            aiLivePhotoApi?.checkBeforeSave(!quickPublish, AwS526S0100000_23_I1(action, 452))
            return
        }
        action.invoke()
    }

    override fun prepareAndGoNext() {
        val model = mModel
        EditModelSync.syncFromEditor(currentEditor, model)
        if (EditPerfConfig.isAsyncMode(mModel)) {
            val scope = lifecycleScope
            val asyncModel = mModel
            var hasPostEdit = false
            val editor = currentEditor
            if (editor != null) {
                val nleModel = NleModelHelper.getNleModel(editor)
                if (nleModel != null) {
                    hasPostEdit = PostEditChecker.hasPostEdit(nleModel)
                }
            }
            val onPrepared = AwS526S0100000_23_I1(this, 453)
            scope.launch(block = PublishPrepareTask(onPrepared, asyncModel, hasPostEdit, null))
            return
        }
        val syncModel = mModel
        var hasPostEdit = false
        val editor = currentEditor
        if (editor != null) {
            val nleModel = NleModelHelper.getNleModel(editor)
            if (nleModel != null) {
                hasPostEdit = PostEditChecker.hasPostEdit(nleModel)
            }
        }
        PublishPrepareHelper.prepare(syncModel, hasPostEdit, AwS526S0100000_23_I1(this, 454))
    }

    override fun performPublishClick() {
        val scene = storyEditScene
        val listener = scene.publishClickListener.value
        listener.onClick(scene.publishButton)
    }

    fun getBottomApi(): StoryEditRules = apiComponent

    fun onClickNext() {
        findReadyComponent(this, OverlayView3::class.java)
            ?.reportPublishEntrance(PublishEntrance.CLICK_NEXT.getValue())
        mModel.setClickNextToPublishPage(true)
        editPreviewApi.openNextPage()
    }

    override fun refreshLayout() {
        val view = storyEditScene.mView
        if (view != null) {
            HandlerHook.viewPostDelay(view, ARunnableS119S0100000_23_I1(this, 69), 16L)
        }
    }

    fun sendHighlightSuccessEvent() {
        val toUserId = editModel.creativeModel.initialModel.highLightVideoParametersModel.toUserId
        val api: IMContactApi? = IMContactProvider.get()
        val contact: BaseContact? = api?.getContactRepository()?.getContact(toUserId, null, "im_share")
        // Follow status reported with the event; "-1" when the user cannot be resolved.
        val followStatus = IMContactProvider.get()?.getContactRepository()?.getUser(toUserId, null)?.let { user ->
            when (user.getFollowStatus()) {
                1 -> "3"
                2, 4 -> user.getFollowStatus().toString()
                else -> if (user.getFollowerStatus() == 1) "1" else "0"
            }
        } ?: "-1"
        val currentTimeMillis = System.currentTimeMillis()
        val params = JSONObject()
        params.put("anchor_id", editModel.creativeModel.initialModel.highLightVideoParametersModel.itemAnchorId)
        params.put("to_user_id", toUserId)
        params.put("follow_status", followStatus)
        params.put("enter_from", editModel.creativeModel.initialModel.highLightVideoParametersModel.enterFrom)
        params.put("gifter_ranking", editModel.creativeModel.initialModel.highLightVideoParametersModel.gifterRanking)
        params.put("fragment_id", editModel.creativeModel.initialModel.highLightVideoParametersModel.fragmentId)
        params.put("toast", AppContextHolder.getContext().getString(2131854819, contact?.getDisplayName()))
        EventCenter.post(HighlightEvent(currentTimeMillis, EventPayload(params), "send_highlight_success_event"))
    }

    fun getBottomBarLocation(): IntArray {
        val location = IntArray(2)
        storyEditScene.mView?.getLocationOnScreen(location)
        return location
    }

    override fun notifyRefresh() {
        refreshEvent.setValue(Unit)
    }

    override fun getApiComponent(): ApiComponent = apiComponent

    override fun getDiContainer(): DiContainer = diContainer

    fun obtainPublishComponent(): PublishComponent? {
        if (injectMode < 0) {
            return lazyPublishComponent!!.value as PublishComponent?
        }
        var component = publishComponent
        if (component == null) {
            component = getDiContainer().get(PublishComponent::class.java, null)
            publishComponent = component
        }
        return component
    }

    fun onDmSend() {
        if (mModel.creativeModel.initialModel.dmCameraModel.albumEditReturn) {
            if (albumEditPending) {
                return
            }
            val exitApi = editExitApiComponent
            if (exitApi == null || !exitApi.hasUnsavedChanges()) {
                handleDmAlbumReturn()
                return
            }
        }
        EditModelSyncHelper.syncDraftInfo(mModel)
        val editor = currentEditor
        if (editor != null) {
            mModel.getPreviewInfo().setPreviewVideoLength(editor.getDuration())
            mModel.setNleData(editor.getNleData())
        }
        handler.post(ARunnableS119S0100000_23_I1(this, 74))
    }

    fun goToPublishPage() {
        val previewApi = editPreviewApi
        if (previewApi is EditPreviewPauseApi) {
            previewApi.pauseForPublish()
        }
        val model = mModel
        EditModelSync.syncFromEditor(currentEditor, model)
        val publishModel = mModel
        val editor = currentEditor
        val nleModel = if (editor != null) NleModelHelper.getNleModel(editor) else null
        val hasPostEdit = if (nleModel != null) PostEditChecker.hasPostEdit(nleModel) else false
        PublishPrepareHelper.prepare(publishModel, hasPostEdit, AwS526S0100000_23_I1(this, 457))
    }

    fun publishNormally() {
        if (isPublishing) {
            return
        }
        isPublishing = true
        val boostDuration = JatoBoostSetting.boostDuration
        if (boostDuration.value > 0L) {
            val service: IExternalService? = pluggableSpi(IExternalService::class.java)
            service?.performanceMonitorService()?.startJatoBoostAbility(boostDuration.value)
        }
        val saveModel = mModel.getSaveModel()
        if (saveModel != null && saveModel.isSaveLocal() && SaveLocalToastSetting.enabled() &&
            AVServiceProvider.get().getPublishService().isSaveLocalSupported(mModel) &&
            mModel.getCreationMode() == 1
        ) {
            val activity = AppLifecycle.getActivityTracker()?.getTopActivity()?.let { ActivityUnwrapper.unwrap(it) }
            if (activity is FragmentActivity) {
                val builder = CreativeToastBuilder()
                builder.messageRes(2131860665)
                CreativeToast.show(activity, 2058, builder)
            }
        }
        overlay?.reportPublishEntrance(PublishEntrance.NORMAL_POST.getValue())
        syncEditData()
        if (confirmModeSwitch(AwS526S0100000_23_I1(this, 458))) {
            return
        }
        compileIfNeeded(AwS526S0100000_23_I1(this, 459))
    }

    fun publishVideo() {
        creationIdHolder.instance.record(mModel.getCreationId())
        EditLog.i(
            "LighteningBottomComponent:publishVideo,isPublishing:$isPublishing" +
                ",isMvThemeVideoType:${mModel.isMvThemeVideoType()}" +
                ",isMultiVideoEdit:${mModel.isMultiVideoEdit()}" +
                ",isMixedFastImport:${EditModelUtils.isMixedFastImport(mModel)}"
        )
        if (editModel.creativeModel.changeAvatarModel.isFromChangeAvatar &&
            !editModel.creativeModel.draftInfoModel.isDraft
        ) {
            EditLog.d("change_avatar_mode: start upload avatar info")
            changeAvatarApiComponent?.uploadAvatarInfo(
                AwS526S0100000_23_I1(this, 460),
                AFwS191S0000000_23_I1.`get$arr$`(186)
            )
            return
        }
        postAction(AwS526S0100000_23_I1(this, 461))
    }

    override fun onCreate() {
        val traced = MethodIDManager.enter(71862)
        super.onCreate()
        parentScene.add(sceneId, storyEditScene, "StoryEditBottomBarScene")
        getDiContainer().get(ApiReadyRegistry::class.java, null)
            .onReady(BottomBarVisibilityApi::class.java, AwS557S0100000_23_I1(this, 341))
        editorProApi?.enterEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 112))
        editorProApi?.exitEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 113))
        imageGlobalStickerApi?.stickerEditEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 114))
        if (ComponentLoadStrategy.of(getDiContainer()).deferAll) {
            getDiContainer().get(ApiReadyRegistry::class.java, null)
                .onReady(EditTabApi::class.java, AwS557S0100000_23_I1(this, 331))
        } else {
            val container = getDiContainer()
            val model = mModel
            if (ComponentLoadStrategy.of(container).deferOptional) {
                container.get(ApiReadyRegistry::class.java, null)
                    .onReady(EditTabApi::class.java, AwS557S0100000_23_I1(this, 335))
            } else if (!EditPerfConfig.isAsyncMode(model)) {
                container.find(null, EditTabApi::class.java)
                    ?.tabChangedEvent()
                    ?.observe(this, AObjectS235S0100000_23_I1(this, 116))
            } else {
                container.get(ApiReadyRegistry::class.java, null)
                    .onReady(EditTabApi::class.java, AwS557S0100000_23_I1(this, 336))
            }
        }
        val container = getDiContainer()
        val model = mModel
        if (ComponentLoadStrategy.of(container).deferOptional) {
            container.get(ApiReadyRegistry::class.java, null)
                .onReady(EditMusicApi::class.java, AwS557S0100000_23_I1(this, 337))
        } else if (!EditPerfConfig.isAsyncMode(model)) {
            container.find(null, EditMusicApi::class.java)
                ?.musicChangedEvent()
                ?.observe(this, AObjectS235S0100000_23_I1(this, 117))
        } else {
            container.get(ApiReadyRegistry::class.java, null)
                .onReady(EditMusicApi::class.java, AwS557S0100000_23_I1(this, 338))
        }
        updateButtonVisibility()
        getDiContainer().get(ApiReadyRegistry::class.java, null)
            .onReady(StickerPanelApi::class.java, AwS557S0100000_23_I1(this, 332))
        publishButtonVisibility?.visibilityEvent?.observe(this, AObjectS235S0100000_23_I1(this, 108))
        editorProApi?.heightChangedEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 109))
        val textContainer = getDiContainer()
        val textModel = mModel
        if (ComponentLoadStrategy.of(textContainer).deferOptional) {
            textContainer.get(ApiReadyRegistry::class.java, null)
                .onReady(EditTextPanelApi::class.java, AwS557S0100000_23_I1(this, 339))
        } else if (!EditPerfConfig.isAsyncMode(textModel)) {
            val textPanelApi = textContainer.find(null, EditTextPanelApi::class.java)
            if (textPanelApi != null) {
                textPanelApi.panelShownEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 110))
                textPanelApi.panelDismissEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 111))
            }
        } else {
            textContainer.get(ApiReadyRegistry::class.java, null)
                .onReady(EditTextPanelApi::class.java, AwS557S0100000_23_I1(this, 340))
        }
        if (traced) {
            MethodIDManager.exit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mModel.creativeModel.initialModel.dmCameraModel.albumEditReturn) {
            CreativeServices.instance.dmService().albumEditManager().clear(editModel.getCreationId())
            albumEditPending = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (extractAVMusic(mModel.creativeModel.musicBuzModel) != null) {
            updateButtonVisibility()
        }
        val view = storyEditScene.mView
        if (view != null) {
            HandlerHook.viewPostDelay(view, ARunnableS119S0100000_23_I1(this, 70), 16L)
        }
    }

    fun pausePreviewAndPost() {
        editPreviewApi.stopPreview()
        handler.post(ARunnableS119S0100000_23_I1(this, 76))
    }

    override fun publish() {
        if (isPublishing) {
            return
        }
        val commonMobModel = mModel.creativeModel.commonMobModel
        val exitApi = editExitApiComponent
        commonMobModel.hasEdit = exitApi?.hasEdit()
        val draftApi = getDiContainer().find(null, DraftSaveApi::class.java)
        if (draftApi != null) {
            draftApi.saveDraft(null, currentEditor, editExitHelper?.shouldSaveDraft() ?: true)
        }
        isPublishing = true
        overlay?.reportPublishEntrance(PublishEntrance.STORY_POST.getValue())
        syncEditData()
        if (tryPostPublish()) {
            return
        }
        if (confirmModeSwitch(AwS526S0100000_23_I1(this, 455))) {
            return
        }
        if (PreviewSnapshotHelper.needsSnapshot(mModel)) {
            takePreviewSnapshot()
            return
        }
        compileIfNeeded(AwS526S0100000_23_I1(this, 456))
    }

    fun handleDmAlbumReturn() {
        val exitApi = editExitApiComponent
        if (exitApi != null && exitApi.hasUnsavedChanges()) {
            if (albumEditPending) {
                return
            }
            albumEditPending = true
            val dmMediaModel = mModel.creativeModel.dmMediaModel
            val isVideo = dmMediaModel != null && dmMediaModel.type == 2
            CreativeServices.instance.dmService().albumEditManager()
                .saveAndReturn(hostActivity, editModel, isVideo, AwS557S0100000_23_I1(this, 334))
            return
        }
        CreativeServices.instance.dmService().albumEditManager().clear(editModel.getCreationId())
        exitEditPage()
    }

    fun onNextOrPublish() {
        if (editRootScene is DirectPublishRootScene) {
            val previewApi = editPreviewApi
            if (previewApi is EditPreviewPauseApi) {
                previewApi.pauseForPublish()
            }
            publishNormally()
            return
        }
        goToPublishPage()
    }

    fun updateButtonVisibility() {
        postButtonVisible.setValue(PostButtonConfig.shouldShowPostButton(mModel))
        val directPost = EditModelUtils.isDirectPost(mModel)
        if (!directPost) {
            saveButtonVisible.setValue(
                (!EditModelUtils.isImageEditMode(mModel) || ImagePostConfig.allowSaveLocal(mModel)) &&
                    !CreativeModelChecker.isRestrictedPost(mModel.creativeModel) ||
                    VideoPublishHelper.isSaveLocalForced(editModel)
            )
        }
        if (postButtonVisible.getValue() == true && mModel.mShootWay != null) {
            if (mModel.mShootWay == "direct_shoot") {
                postButtonVisible.setValue(StoryButtonSetting.mode() != 1)
            } else {
                val shootWays = setOf("single_song", "prop_page")
                if (mModel.mShootWay in shootWays) {
                    postButtonVisible.setValue(StoryButtonSetting.mode() != 4)
                    return
                }
            }
        }
    }

    override fun getBottomBarScene(): Scene = storyEditScene

    override fun startSaveLocal() {
        val draftApi = getDiContainer().find(null, DraftSaveApi::class.java)
        if (draftApi != null) {
            draftApi.saveDraft(null, currentEditor, editExitHelper?.shouldSaveDraft() ?: true)
        }
        val scene = storyEditScene
        scene.startSave(AwS526S0100000_23_I1(scene, 476), false, true)
    }

    private fun confirmModeSwitch(function: () -> Unit): Boolean {
        val confirmApi = getDiContainer().find(null, ModeSwitchConfirmApi::class.java)
        if (EditModelUtils.isImageEditMode(mModel) && confirmApi != null) {
            switchModeApi?.hide()
            confirmApi.confirmSwitch(AwS419S0200000_23_I1(this, function, 42))
            return true
        }
        return false
    }

    fun postAction(function: () -> Unit) {
        handler.post(ARunnableS74S0200000_23_I1(this, function, 20))
    }

    fun setBottomBarVisible(visible: Boolean) {
        if (visible) {
            parentScene.show(storyEditScene)
        }
        bottomBarVisibilityEvent.setValue(Pair(visible, AwS125S0110000_23_I1(this, visible, 7)))
    }

    fun observeBottomBarApi(api: BottomBarVisibilityApi?) {
        api?.visibilityLiveData()?.observe(this, AObserverS211S0100000_23_I1(this, 130))
        if (api is ExtendedBottomBarVisibilityApi) {
            api.highlightedLiveData()?.observe(this, AObserverS211S0100000_23_I1(this, 131))
            api.enabledLiveData()?.observe(this, AObserverS211S0100000_23_I1(this, 132))
        }
    }

    fun onBottomLayoutChanged(pair: Pair<Int, Int>) {
        autoCutBottomLayoutCheckApi?.onBottomLayoutChanged(pair)
    }

    fun compileIfNeeded(function: () -> Unit) {
        if (PreCompileSetting.mode.value == 2) {
            function.invoke()
            return
        }
        val target = EditModelSyncHelper.getCompileTarget(mModel, true, null)
        if (target != null) {
            val builder = CompileTaskBuilder(mModel)
            val config = builder.config
            config.editor = currentEditor
            config.showProgress = true
            config.outputPath = target.first
            config.type = target.second
            config.progressListener = CompileProgressListener(this)
            config.onFinish = CompileFinishCallback(function)
            CompileTaskRunner.start(config)
            return
        }
        function.invoke()
    }

    fun resetMvMode(model: VideoPublishEditModel) {
        model.setPhotoMvMode(false)
        model.setPhotoMvMode1080p(false)
        model.setPhotoMvMusic(false)
        model.setMvCreateVideoData(null)
        model.setVideoEditorType(12)
        model.getUploadMiscInfoStruct()?.mvInfo = null
        model.getUploadMiscInfoStruct()?.mvThemeId = null
    }

    override fun openPublishPage(enterFrom: String) {
        storyEditScene.openPublishPage(enterFrom)
    }

    override fun onPanelStateChanged(show: Boolean) {}

    companion object {
        @JvmStatic
        fun saveLocally(isQuickPublish: Boolean, component: EditBottomBarComponent, publishAfterSave: Boolean) {
            if (isQuickPublish) {
                component.mModel.creativeModel.editSaveLocalModel.isClickQuickPublishToNext = true
                component.openPublishPage("edit_quick_publish")
                return
            }
            val model = component.mModel
            model.setSaveModel(
                AVServiceProvider.get().getPublishService().saveModelHelper()
                    .createSaveModel(component.mModel, 0, false, SaveModelCustomizer(), false)
            )
            component.editModel.getSaveModel()?.setSaveLocal(true)
            if (EditModelSyncHelper.needWatermark(component.editModel) &&
                AVServiceProvider.get().settingsService().isWatermarkEnabled()
            ) {
                component.editModel.getSaveModel()?.setWaterMark(true)
            } else {
                component.editModel.getSaveModel()?.setWaterMark(false)
            }
            val saveModel = component.editModel.getSaveModel()
            if (saveModel != null) {
                val creativeModel = component.editModel.creativeModel
                saveModel.setAIWaterMark(AigcLabelServiceProvider.getService().needAIWaterMark(creativeModel))
            }
            if (component.mModel.creativeModel.editSaveLocalModel.forceQuickPublicPost) {
                component.editModel.isPrivate = 0
            }
            if (publishAfterSave) {
                component.publish()
                return
            }
            val draftApi = component.getDiContainer().find(null, DraftSaveApi::class.java)
            if (draftApi != null) {
                draftApi.saveDraft(null, component.currentEditor, component.editExitHelper?.shouldSaveDraft() ?: true)
            }
            val scene = component.storyEditScene
            scene.startSave(AwS526S0100000_23_I1(scene, 476), false, true)
        }

        @JvmStatic
        fun requestStorageThenSave(component: EditBottomBarComponent, isQuickPublish: Boolean, publishAfterSave: Boolean) {
            // The storage permission is only requested below API 29.
            if (Build.VERSION.SDK_INT < 29) {
                val activity = component.rootScene?.requireFragmentActivity()
                if (activity != null) {
                    StoragePermissionHelper.requestStoragePermission(
                        activity,
                        StorageGrantedCallback(component, isQuickPublish, publishAfterSave),
                        onDenied = StorageDeniedCallback(component, isQuickPublish, publishAfterSave),
                        onNeverAskAgain = StorageNeverAskCallback(component, isQuickPublish, publishAfterSave),
                        cert = TokenCert.Companion.with("bpea-tools_request_storage_permission_edit_page_save_local"),
                    )
                }
                return
            }
            saveLocally(isQuickPublish, component, publishAfterSave)
        }
    }
}
