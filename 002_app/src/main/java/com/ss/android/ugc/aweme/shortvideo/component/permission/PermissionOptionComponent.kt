/*
 * Keeps the post's permission (privacy level) option in step with the edit model, other publish
 * options and the permission sheet. permissionLiveData holds the current level. onComponentCreated
 * seeds it from the model, and later changes come from applyPrivacyLevel, setPermissionValue and
 * the geo-fencing selection. Its observer copies each value into the PermissionState that
 * PermissionOptionAdapter renders. clickHandler opens the sheet; when the sheet closes,
 * onDialogDismiss informs the collab and template options, logs the change and may mark the post
 * subscriber-only. The event-bus subscription taken at creation is released in onDestroy.
 */
package com.ss.android.ugc.aweme.shortvideo.component.permission

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.ui.state.LiveState
import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.aweme.publish.privacy.PostBtnConfigure
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.component.PermissionConditions
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacyHelper
import common.AddToPlaylistOptionApiComponent
import common.BasePublishAudioCopyrightHandler
import common.BasePublishSyncModule
import common.CollabOptionApiComponent
import common.CreativeToastHelper
import common.DiContainer
import common.DiDelegates
import common.GeoFencingOptionApi
import common.HostActivity
import common.ImageAlbumUtils
import common.OptionComponentTracker
import common.OptionKey
import common.OptionSection
import common.PUGCTemplateOptionApiComponent
import common.PermissionClickHandler
import common.PermissionOptionApi
import common.PermissionSelectListener
import common.PermissionSheetDialog
import common.PermissionSheetLauncher
import common.PublishPrefs
import common.PugcTemplateUtils
import common.ScheduleOptionApiComponent
import common.ServiceHub
import common.SheetDismissTypeResolver
import common.SovDraftUtils
import common.SovPrivateSetting
import common.SovToastSetting
import common.SubOnlyPhotoSetting
import common.SubOnlyPhotoUtils
import common.SubOnlyVideoSetting
import common.Subscription
import common.SubscriptionBag
import events.PrivacyEventBus
import options.PublishOptionKey
import pugc.PugcSetting
import rules.PublicOnlyRules
import settings.PugcTemplateSetting
import subscriptions.SubscriptionExt

class PermissionOptionComponent(container: DiContainer, private val eventTracker: OptionComponentTracker) :
    OptionItem<Int, PermissionState, PermissionClickHandler>(container), PermissionOptionApi {
    /**
     * Primary store of the level; it starts at 0, so getCurrentPrivacyLevel has a value even
     * before onComponentCreated seeds it.
     */
    private val permissionLiveData = MutableLiveData<Int>(0)
    /**
     * Holds the PrivacyEventBus subscription so onDestroy can dispose of it.
     */
    private val disposables = SubscriptionBag()

    val editModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val extensionDataRepo by DiDelegates.inject(diContainer, ExtensionDataRepo::class.java, null)
    /**
     * The injectOptional dependencies are nullable, so each use below goes through ?. and is
     * skipped when absent.
     */
    val syncModule by DiDelegates.injectOptional(diContainer, BasePublishSyncModule::class.java, null)

    private val fragmentActivity by DiDelegates.inject(diContainer, HostActivity::class.java, null)
    val publishAudioCopyrightHandler by DiDelegates.inject(diContainer, BasePublishAudioCopyrightHandler::class.java, null)
    private val moreOptionApi by DiDelegates.injectOptional(diContainer, MoreOptionView::class.java, null)
    private val pugcTemplateOptionApi by DiDelegates.injectOptional(diContainer, PUGCTemplateOptionApiComponent::class.java, null)
    private val collabOptionApi by DiDelegates.injectOptional(diContainer, CollabOptionApiComponent::class.java, null)
    private val geoFencingOptionApi by DiDelegates.injectOptional(diContainer, GeoFencingOptionApi::class.java, null)
    val addToPlaylistOptionApi by DiDelegates.injectOptional(diContainer, AddToPlaylistOptionApiComponent::class.java, null)
    private val scheduleOptionApi by DiDelegates.injectOptional(diContainer, ScheduleOptionApiComponent::class.java, null)

    /**
     * Reads editModel.isPrivate on every call, so a newly created state reflects the model at that
     * moment.
     */
    private val stateProvider: () -> PermissionState = {
        PermissionState(privacyLevel = editModel.isPrivate)
    }
    /**
     * Opens the permission sheet with no post text.
     */
    val clickHandler = PermissionClickHandler { showPermissionSheet(null) }
    private val optionKey: OptionKey = PublishOptionKey.PERMISSION
    private val optionSection: OptionSection = OptionSection.Default

    /**
     * Returns a new adapter on every read; the adapter keeps no fields.
     */
    override val controller: OptionController<*, PermissionState, PermissionClickHandler>
        get() = PermissionOptionAdapter()

    override fun createStateProvider(): () -> PermissionState {
        return stateProvider
    }

    override fun createLayoutConfig(): OptionSection {
        return optionSection
    }

    override fun createDefaultAction(): Any {
        return clickHandler
    }

    override fun createComponentType(): OptionKey {
        return optionKey
    }

    override fun onComponentCreated() {
        // A preset disables the option before the level is seeded.
        if (PermissionConditions.shouldApplyPreset(editModel)) {
            updateState { copy(enabled = false) }
        }

        // The observer is attached before the initial level is written below.
        permissionLiveData.observe(this) { privacyLevel ->
            updateState { copy(privacyLevel = privacyLevel) }
        }

        // Initial privacy level: forced public, subscriber-only draft, or the model's own value
        val model = editModel
        // Seeding order: forced public gives 0; otherwise a subscribe-only draft gives 4;
        // otherwise the model's own isPrivate is used.
        if (PublicOnlyRules.requiresPublic(model)) {
            permissionLiveData.value = 0
        } else {
            val aweme = editModel
            SubOnlyVideoSetting.isEnabled()
            if (SovDraftUtils.isSubscribeOnly(aweme)) {
                permissionLiveData.value = 4
            } else {
                permissionLiveData.value = editModel.isPrivate
            }
        }
        val currentPrivacyState = getCurrentPrivacyLevel()
        // The starting level is saved under a key that includes the current user's key, after
        // seeding, so it records the seeded value.
        PrivacyHelper.storage().storeInt("initial_permission_enter_publish_page_${PrivacyHelper.userKey()}", currentPrivacyState)

        // A null selection becomes level 0 and goes through applyPrivacyLevel, so the model and
        // logging change just as for a sheet pick.
        geoFencingOptionApi?.observeSelection { level ->
            applyPrivacyLevel(level ?: 0)
        }
        // Explicitly copies the seeded level into state.
        updateState { copy(privacyLevel = getCurrentPrivacyLevel()) }

        if (SubOnlyPhotoSetting.isEnabled()) {
            // Subscriber-only photo posts need a preview image in the album
            if (permissionLiveData.value == 4) {
                val albumModel = editModel
                // Example: with 3 images, 3 subscriber-only gives a direct ensurePreviewPhoto; 1
                // subscriber-only calls it only if the last image lacks preview info or has
                // isPreview false; 0 does nothing. With no image list, 0 equals 0, so
                // ensurePreviewPhoto runs.
                val num = ImageAlbumUtils.countSubOnlyImages(albumModel)
                val imageCount = albumModel.imageAlbumData?.imageList?.size ?: 0
                val isForbidden = num > 0
                val forbiddenModel = albumModel.imageAlbumData?.imageList?.lastOrNull()
                if (num == imageCount) {
                    SubOnlyPhotoUtils.ensurePreviewPhoto(albumModel)
                } else if (isForbidden) {
                    if (forbiddenModel?.subOnlyPhotoPreviewInfo == null || forbiddenModel?.subOnlyPhotoPreviewInfo?.isPreview == false) {
                        SubOnlyPhotoUtils.ensurePreviewPhoto(albumModel)
                    }
                }
            }
        }

        subscribeStates()
    }

    private fun subscribeStates() {
        // Every bus event re-reads the current level into state. The subscription is tracked in
        // disposables so onDestroy can release it.
        val subscription: Subscription = PrivacyEventBus.stream.subscribe {
            updateState { copy(privacyLevel = getCurrentPrivacyLevel()) }
        }
        SubscriptionExt.track(disposables, subscription)
    }

    override fun onDestroy() {
        // Subscriptions are disposed of before the base class tears down.
        disposables.disposeAll()
        super.onDestroy()
    }

    override fun getCurrentPrivacyLevel(): Int {
        // The LiveData value wins; the state's privacyLevel is used only when that value is null.
        // The cast assumes currentState holds a PermissionState.
        return permissionLiveData.value ?: (currentState() as PermissionState).privacyLevel
    }

    override fun setEnabled(isEnabled: Boolean) {
        updateState { copy(enabled = isEnabled) }
    }

    override fun setSubscribeOnly(isSubscribeOnly: Boolean) {
        updateState { copy(subscribeOnly = isSubscribeOnly) }
    }

    override fun setAdvPromotable(isAdvPromotable: Boolean) {
        updateState { copy(advPromotable = isAdvPromotable) }
    }

    /**
     * Goes through the same path as a geo-fencing selection.
     */
    override fun onPrivacyLevelSelected(value: Int) {
        applyPrivacyLevel(value)
    }

    override fun buildPermissionConfigure(postBtnEnable: Boolean, postText: String?): PermissionConfigure {
        // The level is read at call time, and the post button config always carries an empty
        // string.
        return PermissionConfigure(getCurrentPrivacyLevel(), editModel, PostBtnConfigure(postBtnEnable, ""), postText)
    }

    override fun showPermissionSheet(postText: String?) {
        // postBtnEnable is false here, and closing the sheet runs onDialogDismiss through the
        // dismiss listener.
        PermissionSheetLauncher.show(
            buildPermissionConfigure(false, postText),
            fragmentActivity,
            PermissionSelectListener(this),
            null,
            DialogInterface.OnDismissListener { dialog -> onDialogDismiss(dialog) },
            diContainer,
        )
    }

    /**
     * Another route into the same dismiss handling.
     */
    override fun onPermissionSheetDismissed(di: DialogInterface) {
        onDialogDismiss(di)
    }

    fun onDialogDismiss(di: DialogInterface) {
        // A PermissionSheetDialog reports its own dismiss type; any other dialog is resolved by
        // SheetDismissTypeResolver.
        val dismissType = if (di is PermissionSheetDialog) {
            di.dismissType
        } else {
            SheetDismissTypeResolver.resolve(di)
        }
        // The level is read when the sheet closes and is shared by every notification below.
        val newPrivacyLevel = getCurrentPrivacyLevel()
        eventTracker.markChanged("publish_collab_option_component")

        collabOptionApi?.onPrivacyLevelChanged(newPrivacyLevel)

        if (PugcTemplateSetting.isEnabled()) {
            // The template option gets true only for level 0.
            pugcTemplateOptionApi?.onPublicChanged(newPrivacyLevel == 0)
        }

        val bizType = editModel.creativeModel.transientPostPageModel.bizType
        // A null bizType is logged as an empty string.
        ServiceHub.get().publishService.privacyMobHelper().logPermissionChanged(newPrivacyLevel, "video_post_page", bizType ?: "", dismissType)

        // Level 4 marks the model subscriber-only only while the has_sov_mark pref is false (its
        // default). The toast needs the setting's value to be exactly true, so null counts as off.
        if (newPrivacyLevel == 4 && !PublishPrefs.prefs.getBoolean("has_sov_mark", false)) {
            editModel.creativeModel.privacySettingModel.apply {
                isSubscribeOnly = true
            }
            if (SovToastSetting.enabled.value == true) {
                CreativeToastHelper.show(fragmentActivity, 8001, CreativeToastBuilder().apply {
                    messageRes(2131840527)
                })
            }
        }
        // The sheetShowing flag is cleared last, after every listener has been told.
        updateState { copy(sheetShowing = false) }
    }

    override fun setPermissionValue(value: Int) {
        // Writes only the LiveData (its observer updates state); unlike applyPrivacyLevel, it
        // leaves the model, logging and sync untouched.
        permissionLiveData.value = value
    }

    override fun getPermissionState(): LiveState<Int> {
        return observeState(PermissionState::privacyLevel)
    }

    fun dispatchPermission(value: Int) {
        // Changes state only; permissionLiveData keeps its value, so getCurrentPrivacyLevel still
        // returns the old level when that value is not null.
        updateState { copy(privacyLevel = value) }
    }

    /**
     * Order: log the selection, update the model, publish to LiveData, sync, mark the permission
     * as edited, refresh more options, then recompute template eligibility. Example: 4 sets
     * isSubscribeOnly true and writes isPrivate only if SovPrivateSetting is on; 1 sets isPrivate
     * to 1 and isSubscribeOnly false.
     */
    fun applyPrivacyLevel(privacyLevel: Int) {
        val publishService = ServiceHub.get().publishService
        publishService.privacyMobHelper().logPermissionSelected(editModel, "video_post_page", privacyLevel, editModel.creativeModel.transientPostPageModel.contentSource, null)
        if (privacyLevel == 4) {
            if (SovPrivateSetting.isEnabled()) {
                editModel.isPrivate = privacyLevel
            }
            editModel.apply {
                creativeModel.privacySettingModel.isSubscribeOnly = true
            }
        } else {
            editModel.apply {
                isPrivate = privacyLevel
                creativeModel.privacySettingModel.isSubscribeOnly = false
            }
        }
        permissionLiveData.value = privacyLevel

        val publishService2 = ServiceHub.get().publishService
        publishService2.privacyMobHelper().syncPermission(fragmentActivity, privacyLevel)

        editModel.creativeModel.transientPostPageModel.permissionEdited = true
        moreOptionApi?.refresh()

        // Computed after the model update, so canPublishAsTemplate sees the new level.
        val isPugcEnable = PugcTemplateUtils.canPublishAsTemplate(editModel) && PugcSetting.isEnabled()
        editModel.creativeModel.ugcTemplateData.apply {
            enablePublishAsTemplate = isPugcEnable
        }
    }

    fun setCmPreviewInfo(cmPreviewInfo: CMPreviewInfo?) {
        // The model's cmPreviewInfo is written only while SubOnlyPhotoSetting is off; the state
        // always receives it.
        if (!SubOnlyPhotoSetting.isEnabled()) {
            editModel.creativeModel.privacySettingModel.cmPreviewInfo = cmPreviewInfo
        }
        updateState { copy(cmPreviewInfo = cmPreviewInfo) }
    }
}
