package app.ui

import Y.ADListenerS192S0300000_31_I1
import Y.ADListenerS440S0100000_31_I1
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder6
import com.bytedance.scene.Scene
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.aweme.publish.privacy.PostBtnConfigure
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import app.ui.VideoPublishUtils
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import dmt.av.video.VEEditorAutoStartStopArbiter
import editsync.EditModelBinder
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS427S0200000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import online.lihon.tiktok.R
import permission.PermissionSheetHandle
import postedit.PostEditChecker
import theme.ThemeHelper

open class PrivacySettingDialog(
    override val diContainer: DiContainer,
    private val scene: Scene
) : BaseComponent(), PrivacyApi, DiContainerOwner {
    private val privacyApi: PrivacyApi = this
    val model by DiProvider.get(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApi by DiProvider.lazyGet(diContainer, EditPreviewApi2::class.java, null)
    private val editSecondPageState by DiProvider.lazyGet(diContainer, EditSecondPageState::class.java, null)
    private val useNickname: Boolean
    private var currentSheet: TuxSheet? = null
    private var previewPausedByUs = false
    private var lastPrivacyLevel = -1
    private val loadingLiveData = MutableLiveData(false)

    init {
        ServiceLocator.get().regionService
        useNickname = NicknameFlags.isEnabled()
    }

    private fun pauseEditPlayback() {
        val preview = editPreviewApi ?: return
        val arbiter = preview.autoStartStopState.value as VEEditorAutoStartStopArbiter? ?: return
        if (arbiter.isAutoStopped) return

        previewPausedByUs = true
        preview.setPreviewMuted(true)
        (preview.editorStateLive.value as EditorState4?)?.pause()
    }

    private fun resumeEditPlayback() {
        if (!previewPausedByUs) return
        previewPausedByUs = false
        editPreviewApi?.setPreviewMuted(false)

        editPreviewApi?.editorStateLive?.value?.play()
    }

    private fun resetRestrictedPrivacy() {
        if (model.isPrivate == -1) return
        if (
            model.creativeModel.commerceModel.tcmModel.tcmPreventSelfSee == 2 &&
            model.isPrivate == 1
        ) {
            model.isPrivate = 0
            val activity = ActivityResolver.getActivity(this)
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastConfig.isCenterToast())
            val activity2 = ActivityResolver.getActivity(this)
            val message = activity2.getString(2131860655)
            builder.message(message)
            builder.acrossActivities(true)
            ToastHelper10.show(activity, 2031, builder)
        }
    }

    override fun getLoadingState(): LiveData<Boolean> = loadingLiveData

    fun submitPrivacyChange() {
        loadingLiveData.value = true
        editSecondPageState?.updateSection(AFwS204S0000000_31_I1.`get$arr$`(54))

        ServiceLocator.get().publishService.getPrivacyRegistrar()
        val enterFrom = getEnterFrom()
        PublishLogger2.logPrivacySheetShow(model.isPrivate(), model, enterFrom, AwS565S0100000_31_I1(this, 51))
    }

    override fun showPrivacySheet() {
        val hostActivity = ActivityResolver.getActivity(this) as? HostActivity
        if (hostActivity == null || ContextProvider3.isSceneInvalid(hostActivity, scene)) {
            return
        }
        if (ExperimentFlagR.isEnabled()) {
            if (AppContextHolder6.isActive()) {
                AppContextHolder6.release()
            }
        }

        val registrar = ServiceLocator.get().publishService.getPrivacyRegistrar()
        lastPrivacyLevel = model.isPrivate

        val privacyCallback = AwS565S0100000_31_I1(this, 52)
        val editor = editPreviewApi?.editorStateLive?.value
        if (editor != null) {
            EditModelBinder.bindEditor(editor, model)
            val existingNleEditorContext = NleModelExtractor.getNleModel(editor)
            val enablePostEditTrack = if (existingNleEditorContext != null) {
                PostEditChecker.isPostEdited(existingNleEditorContext)
            } else {
                false
            }
            EditModelBinder.bindPrivacy(model, enablePostEditTrack)
        }
        val externalHandler = ComponentFeatureGate.isEnabled() &&
            PrivacyComponentRegistrar.notifyPermissionDismiss(
                diContainer,
                ADListenerS440S0100000_31_I1(this, 1),
                privacyCallback,
            )

        if (externalHandler) {
            pauseEditPlayback()
        }
        if (!externalHandler) {
            val fragment = PrivacyComponentRegistrar.createPermissionFragment(
                buildPermissionConfig(false),
                privacyCallback,
            )
            val sheetBuilder = SheetBuilder(false)
            sheetBuilder.sheet.content = fragment
            val hostContext = getHostContext()
            val sheetBackground = if (hostContext != null) {
                val isDark = ThemeHelper.isDark()
                AttrResolver.resolveColor(
                    if (isDark) R.attr.a1z else R.attr.a25,
                    hostContext
                )
            } else {
                null
            }
            sheetBuilder.sheet.backgroundColor = sheetBackground
            sheetBuilder.sheet.dismissListener =
                ADListenerS192S0300000_31_I1(registrar, fragment, this, 0)
            sheetBuilder.setStyle(getThemeResource(), false)
            sheetBuilder.setEnterAnimation(1)
            val screenHeight = ScreenUtils.getScreenHeight().toDouble()
            val maxHeight = (0.65 * screenHeight).toInt()
            sheetBuilder.sheet.maxHeight = maxHeight
            if (ThemeHelper.isDark()) {
                sheetBuilder.setDark(!PrivacyThemeFlag.isEnabled())
            }
            currentSheet = sheetBuilder.sheet
            val animation = ActivityAnimUtils.getFragmentManager(hostActivity, scene)
            currentSheet?.show(animation, "PrivacySettingSheet")
        }

        submitPrivacyChange()

        val complianceService = ComplianceServiceProvider.get()
        val restrictedPrivacyItem: PrivacySettingsRestrictionItem? = complianceService.getRestrictionItem(1, "content_reuse_permission")

        if (
            (VideoPublishUtils.isContentReuseEligible(model) || VideoPublishUtils.isContentReuseCandidate(model)) &&
            (restrictedPrivacyItem == null || restrictedPrivacyItem.showType != 2) &&
            model.creationMode != 2
        ) {
            val complianceService2 = ComplianceServiceProvider.get()
            val activity = ContextProvider3.getContext(hostActivity, scene)
            val animation2 = ActivityAnimUtils.getFragmentManager(hostActivity, scene)
            complianceService2.showPermissionNotice(activity, animation2, "edit_sheet")
        }
    }

    override fun dismissSheet() {
        currentSheet?.dismiss()
    }

    open fun getThemeResource(): Int = scene.mThemeResource

    open fun getHostContext(): Context? = scene.sceneContext

    override fun getApiComponent(): ApiComponent = privacyApi

    override fun onResume() {
        super.onResume()
        resetRestrictedPrivacy()
    }

    open fun getPrivacyApi(): PrivacyApi = privacyApi

    private fun handleTagUserChange(newPrivacy: Int) {
        if (newPrivacy != 0) {
            model.playlist_id = null
            model.playlist_name = null
        }
        if (FeatureFlagN.isFeatureFlagNOn() && newPrivacy == 4) {
            updateMusicBuzModel(model)
        }
        val tagUserList = model.tagUserList
        if (tagUserList != null && !tagUserList.isEmpty()) {
            val removedNames = ArrayList<String>()
            when (newPrivacy) {
                1 -> {
                    val users = model.tagUserList ?: emptyList()
                    for (info in users) {
                        var uniqueId = info.uniqueId
                        val nickname = info.nickname
                        if (useNickname) {
                            uniqueId = nickname
                        }
                        removedNames.add(uniqueId)
                    }
                    val users2 = model.tagUserList
                    users2?.clear()
                }

                2 -> {
                    val users = model.tagUserList
                    if (users != null) {
                        var iter = users.iterator()
                        while (iter.hasNext()) {
                            val info = iter.next()
                            var uniqueId = info.uniqueId
                            val nickname = info.nickname
                            if (info.followStatus != 2) {
                                if (useNickname) {
                                    uniqueId = nickname
                                }
                                removedNames.add(uniqueId)
                                iter.remove()
                            }
                        }
                    }
                }
            }
            if (!CollectionUtils2.isEmpty(removedNames) && removedNames.toString().length >= 2) {
                val names = removedNames.toString()
                val formatString = ViewUtils.formatString(ActivityResolver.getActivity(this).getString(2131851286), names.substring(1, names.length - 1))
                val activity = ActivityResolver.getActivity(this)
                val builder = CreativeToastBuilder()
                val message = formatString
                builder.message(message)
                ToastHelper10.show(activity, 2031, builder)
            }
        }
    }

    private fun updateMusicBuzModel(model: VideoPublishEditModel) {
        val musicService = diContainer.getService(null, MusicControllerApi::class.java) as MusicControllerApi?
        MusicBuzHelper.updateBuz(null, false, model.creativeModel.musicBuzModel)
        musicService?.setMusicEnabled(false)
    }

    fun onSheetDismissed(di: DialogInterface) {
        val feedbackResult = if (di is DialogWrapper) {
            di.feedbackResult
        } else {
            FragmentNavigator.getFeedbackResult(di)
        }
        loadingLiveData.value = false

        editSecondPageState?.updateSection(AFwS204S0000000_31_I1.`get$arr$`(53))

        ServiceLocator.get().publishService.getPrivacyRegistrar()
        val isPrivate = model.isPrivate()
        val postPageFrom = model.creativeModel.transientPostPageModel.postPageFrom
        val entFrom = postPageFrom ?: ""
        PublishLogger2.logPrivacySheetDismiss(isPrivate, "video_edit_page", entFrom, feedbackResult)
        resumeEditPlayback()
    }

    fun applyPrivacy(newPrivacy: Int) {
        val registrar = ServiceLocator.get().publishService.getPrivacyRegistrar()
        model.isPrivate = newPrivacy
        val isFlagA = FeatureFlagN.isFeatureFlagNOn()
        if (isFlagA) {
            model.creativeModel.privacySettingModel.isSubscribeOnly = newPrivacy == 4
        } else {
            model.creativeModel.privacySettingModel.isSubscribeOnly = false
        }
        handleTagUserChange(newPrivacy)
        ActivityResolver.getActivity(this)
        PrivacyTracker.track(newPrivacy)
        ServiceLocator.get().publishService.getPrivacyRegistrar()
        PublishLogger2.logPrivacyChange(model, getEnterFrom(), newPrivacy, lastPrivacyLevel, null)
    }

    private fun buildPermissionConfig(
        hasChanged: Boolean,
        isEvade: Boolean = false
    ): PermissionConfigure {
        val isPrivate = model.isPrivate
        val btnTitle = if (isEvade) ServiceLocator.appContext.resources.getString(2131850770) else ""
        val postBtnConfigure = PostBtnConfigure(hasChanged, btnTitle)
        return PermissionConfigure(isPrivate, model, postBtnConfigure, "")
    }

    override fun showPermissionDialog(onDismiss: () -> Unit, hasPendingUpload: Boolean, isEvade: Boolean): PermissionSheetHandle<*>? {
        val hostActivity = ActivityResolver.getActivity(this) as? HostActivity ?: return null
        ServiceLocator.get().publishService.getPrivacyRegistrar()
        val config = buildPermissionConfig(true, hasPendingUpload)
        return PrivacyComponentRegistrar.showPermission(
            ActivityResolver.getActivity(this) as HostActivity,
            model,
            config,
            ADListenerS440S0100000_31_I1(this, 0),
            AwS427S0200000_31_I1(onDismiss, this, 15),
            AwS565S0100000_31_I1(this, 50),
            isEvade,
            diContainer,
        )
    }

    open fun getEnterFrom(): String = "video_edit_page"
}
