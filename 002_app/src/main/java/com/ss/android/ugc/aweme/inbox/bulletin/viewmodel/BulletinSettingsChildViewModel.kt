/*
 * Builds the rows of a bulletin settings screen: section headers, switch rows and action rows, all
 * made from mutable fields that callers fill in before a refresh. onRefresh returns an empty list
 * until settingsData carries a badge count. After that, each block appears only when its flag
 * field is non-null or its gate passes. Switch clicks only write the matching field back, so a
 * later refresh shows the new value. Building the list can also launch guide-card and update tasks
 * and tell the profile ability it is refreshing. onLoadMore adds nothing, so the whole list is one
 * page.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.viewmodel

import account.EncryptUtils
import androidx.lifecycle.viewModelScope
import app.ui.AccountEditService
import app.ui.ActionSettingItem
import app.ui.AutoSharePromptInfo
import app.ui.AutoShareType
import app.ui.AvatarListParams
import app.ui.BulletinAccountService
import app.ui.BulletinLogger
import app.ui.BulletinProfileAbility
import app.ui.BulletinSettingType
import app.ui.BulletinSettingsListState
import app.ui.ClickHandler
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GuideCardTask
import app.ui.IdentityType
import app.ui.InboxBus
import app.ui.OperatorHolder
import app.ui.OperatorHolderLazy
import app.ui.PatSettingSwitch
import app.ui.PrivacyRestrictionResolver
import app.ui.SectionHeaderItem
import app.ui.SettingsManager
import app.ui.SettingsRepository
import app.ui.StringResolver
import app.ui.SuccessResponse
import app.ui.SwitchSettingItem
import app.ui.SwitchState
import app.ui.UpdateChannelCommentTask
import app.ui.UpdatePostsSettingTask
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import kotlinx.coroutines.launch

/**
 * 公告板设置页的子设置项 ViewModel，根据设置数据构建设置项列表
 */
class BulletinSettingsChildViewModel(
    profileViewModel: BulletinProfileViewModel
) : AssemListViewModel<BulletinSettingsListState, Any, Any>() {

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * When null, or when its badgeCount is null, onRefresh returns no rows. isEnabled and
     * isChecked gate the auto-share block, and identityType gates the download and pats blocks.
     */
    var settingsData: AutoSharePromptInfo? = null
    /**
     * Null and false both render the live room switch as OFF. Only true renders ON.
     */
    var autoShareLiveRoomEnable: Boolean? = null
    var autoShareLiveEventEnable: Boolean? = null
    /**
     * Null hides the whole first block (comment, notification, privacy and live rows), while false
     * still shows the comment switch as OFF.
     */
    var channelCommentEnabled: Boolean? = null
    /**
     * Null hides the download row even when every other gate passes.
     */
    var channelDownloadEnabled: Boolean? = null
    /**
     * Null hides the pats block. False shows it with the switch OFF.
     */
    var receivePatsEnabled: Boolean? = null
    var autoSharePostsEnabled: Boolean? = null
    /**
     * A one-shot flag: once a pending posts row is built, it is reset to false and the posts
     * update task is launched.
     */
    var autoSharePostsPending: Boolean? = null
    /**
     * True marks the comment switch as pending and launches the update task on every refresh.
     * Together with a comment switch that is not on, it also launches the guide card task.
     */
    var guideCardEnabled: Boolean? = null

    /**
     * Kept only as the ability interface; the list uses it to flag refreshing and to open live
     * settings.
     */
    private val profileViewModel: BulletinProfileAbility = profileViewModel

    private val operatorHolderLazy = OperatorHolderLazy(this, AccountEditService::class)

    private val settingsRepository: SettingsRepository = SettingsRepository
    /**
     * Read from the repository once, at construction. Later changes come only from the switch's
     * onClick.
     */
    var messageNotifyEnabled = settingsRepository.soaNotifyState

    /**
     * Looked up once with the key "filter_spam" and may be null; the privacy row's visibility,
     * enabled state and hint derive from it.
     */
    private val restrictionItem: PrivacySettingsRestrictionItem? = InboxBus.getPrivacySettingItem(0, "filter_spam")

    /**
     * Only the value 2 renders the switch OFF. Toggling writes 0 for on and 2 for off, so any
     * other starting value first shows ON.
     */
    var privacyMode = settingsRepository.currentPrivacyMode
    /**
     * Read once at construction; it decides whether the live settings action row is added.
     */
    private val liveSettingsEnabled = settingsRepository.isPersonalCenterLiveSettingEnabled

    /**
     * Each access re-reads the lazy holder and casts it unchecked to an account-service holder.
     */
    @Suppress("UNCHECKED_CAST")
    val operatorHolder: OperatorHolder<BulletinAccountService>
        get() = operatorHolderLazy.value as OperatorHolder<BulletinAccountService>

    override fun defaultState() = BulletinSettingsListState(0)

    /**
     * Stores the incoming params as the list state with no other changes.
     */
    override fun newState(params: AvatarListParams) {
        setState { copy(listState = params) }
    }

    /**
     * Always empty, so the list never grows past what onRefresh returns.
     */
    override suspend fun onLoadMore(cursor: Any?): SuccessResponse<Any> {
        // 不需要加载更多
        return SuccessResponse(emptyList())
    }

    override suspend fun onRefresh(): SuccessResponse<Any> {
        // The badge count gates the whole list and is copied into every row built below.
        val badgeCount = settingsData?.badgeCount

        return if (badgeCount != null) {
            BulletinLogger.info(
                "BulletinSettingsChildViewModelonRefresh(): autoShareLiveRoomEnable = $autoShareLiveRoomEnable, autoShareLiveEventEnable = $autoShareLiveEventEnable"
            )

            // Rows are appended in a fixed order: the comment block, then the auto-share block
            // with the download rows nested inside it, then the pats block.
            val result = buildList<Any> {
                if (channelCommentEnabled != null) {
                    // The guide card is launched only when guideCardEnabled is true and the
                    // comment switch is off or unset. The profile is then flagged as refreshing.
                    if (guideCardEnabled == true && channelCommentEnabled != true) {
                        viewModelScope.launch(
                            block = GuideCardTask(this@BulletinSettingsChildViewModel, true, "guide_card", null)
                        )
                        profileViewModel.setRefreshing(true)
                    }
                    //渠道评论主体
                    add(
                        SectionHeaderItem(
                            titleRes = R2.string.im_comment
                        )
                    )
                    // ClickHandler gets four 12 values and a last value of 16dp converted to
                    // pixels and rounded. Its pending state follows guideCardEnabled, with null
                    // counting as false.
                    add(
                        SwitchSettingItem(
                            title = StringResolver.getString(R2.string.im_notification_channel_comment_title),
                            settingType = BulletinSettingType.BULLETIN_SETTING_TYPE_CHANNEL_COMMENT.type,
                            switchState = if (channelCommentEnabled == true) SwitchState.ON else SwitchState.OFF,
                            badgeCount = badgeCount,
                            summary = settingsData?.summary,
                            description = settingsData?.description,
                            identityType = settingsData?.identityType,
                            onClick = { _, checked -> channelCommentEnabled = checked },
                            clickHandler = ClickHandler(
                                12,
                                12,
                                12,
                                12,
                                DimenUtils.roundToInt(DpConverter.dpToPx(16))
                            ),
                            pendingState = guideCardEnabled ?: false
                        )
                    )
                    // Launched whenever guideCardEnabled is true, whatever the comment switch's
                    // value.
                    if (guideCardEnabled == true) {
                        viewModelScope.launch(
                            block = UpdateChannelCommentTask(this@BulletinSettingsChildViewModel, null)
                        )
                    }

                    //消息通知
                    add(
                        SwitchSettingItem(
                            title = StringResolver.getString(R2.string.im_notification_setting_title),
                            subtitle = StringResolver.getString(R2.string.im_message_notify_description),
                            switchState = if (messageNotifyEnabled) {
                                SwitchState.ON
                            } else {
                                SwitchState.OFF
                            },
                            badgeCount = badgeCount,
                            summary = settingsData?.summary,
                            description = settingsData?.description,
                            identityType = settingsData?.identityType,
                            onClick = { _, checked -> messageNotifyEnabled = checked },
                            clickHandler = ClickHandler(
                                12,
                                12,
                                0,
                                0,
                                DimenUtils.roundToInt(DpConverter.dpToPx(16))
                            )
                        )
                    )

                    //私信许可设置
                    if (PrivacyRestrictionResolver.resolve(restrictionItem).show) {
                        // Shown only when the resolved restriction says show, and enabled only
                        // when it says native. The hint appears only for a non-null item whose
                        // showType and resType are both 1; a null item gets no hint.
                        add(
                            SwitchSettingItem(
                                title = StringResolver.getString(R2.string.im_connect_send_msg_mode_label),
                                subtitle = StringResolver.getString(R2.string.bulletin_privacy_private_description),
                                switchState = if (privacyMode != 2) SwitchState.ON else SwitchState.OFF,
                                badgeCount = badgeCount,
                                summary = settingsData?.summary,
                                description = settingsData?.description,
                                identityType = settingsData?.identityType,
                                onClick = { _, checked -> privacyMode = if (checked) 0 else 2 },
                                enabled = PrivacyRestrictionResolver.resolve(restrictionItem).native,
                                hintRes = if (restrictionItem != null && restrictionItem.showType == 1 && restrictionItem.resType == 1) {
                                    R2.string.privacy_tips
                                } else {
                                    null
                                }
                            )
                        )
                    }

                    //隐私设置
                    add(
                        ActionSettingItem(
                            title = StringResolver.getString(R2.string.im_connect_privacy_setting_label),
                            subtitle = StringResolver.getString(R2.string.bulletin_privacy_setting_jump_desc),
                            badgeCount = badgeCount,
                            summary = settingsData?.summary,
                            description = settingsData?.description,
                            identityType = settingsData?.identityType,
                            onClick = {
                                it.openMainLink(
                                    BulletinConstants.EventParity.RouterEvent.SETTING_PRIVACY
                                )
                            }
                        )
                    )

                    // Unlike the rows above, the live row passes ClickHandler four values starting
                    // 0,0, with no pixel values.
                    if (liveSettingsEnabled) {
                        //直播设置
                        add(
                            ActionSettingItem(
                                title = StringResolver.getString(R2.string.im_live_setting_label),
                                subtitle = StringResolver.getString(R2.string.im_live_send_setting_label),
                                badgeCount = badgeCount,
                                summary = settingsData?.summary,
                                description = settingsData?.description,
                                identityType = settingsData?.identityType,
                                onClick = { profileViewModel.openLiveSetting(it) },
                                clickHandler = ClickHandler(
                                    0,
                                    0,
                                    12,
                                    12
                                )
                            )
                        )
                    }
                }

                // Copied to a local so the checks below see one non-null snapshot.
                val autoShareData = settingsData
                if (autoShareData != null) {
                    val isEnabled = autoShareData.isEnabled
                    val isChecked = autoShareData.isChecked
                    // With both flags false, no auto-share header or rows are added, and the
                    // download rows nested below are skipped too.
                    if (isEnabled || isChecked) {
                        add(
                            SectionHeaderItem(
                                titleRes = R2.string.im_live_notification_setting,
                            )
                        )
                        if (isEnabled) {
                            // Private accounts get a disabled posts switch that is never pending;
                            // only public accounts can consume autoSharePostsPending.
                            val isPublicAccount = !EncryptUtils.isPrivateAccount()
                            val pendingState = isPublicAccount && autoSharePostsPending == true
                            // ClickHandler values depend on whether live rows follow. With
                            // isChecked true they are 12,12,0,0,16dp,0; with it false they are
                            // 12,12,12,12,16dp,16dp.
                            add(
                                SwitchSettingItem(
                                    title = StringResolver.getString(R2.string.im_live_posts_share_title),
                                    settingType = AutoShareType.AUTO_SHARE_POSTS_TO_BULLETIN_BOARD.type,
                                    switchState = if (autoSharePostsEnabled == true) SwitchState.ON else SwitchState.OFF,
                                    badgeCount = badgeCount,
                                    summary = settingsData?.summary,
                                    description = settingsData?.description,
                                    identityType = settingsData?.identityType,
                                    onClick = { _, checked -> autoSharePostsEnabled = checked },
                                    clickHandler = ClickHandler(
                                        12,
                                        12,
                                        if (isChecked) 0 else 12,
                                        if (isChecked) 0 else 12,
                                        DimenUtils.roundToInt(DpConverter.dpToPx(16)),
                                        if (isChecked) 0 else DimenUtils.roundToInt(DpConverter.dpToPx(16))
                                    ),
                                    pendingState = pendingState,
                                    enabled = isPublicAccount,
                                    hintRes = R2.string.profile_share_story_as_post_title
                                )
                            )
                            // The flag is cleared before the task launches, so the next rebuild
                            // does not launch it again. This launch uses assemVMScope rather than
                            // viewModelScope.
                            if (pendingState) {
                                autoSharePostsPending = false
                                assemVMScope.launch(
                                    block = UpdatePostsSettingTask(this@BulletinSettingsChildViewModel, null)
                                )
                            }
                        }
                        // When the posts row sits above, the live room row's first two
                        // ClickHandler values and its pixel value drop from 12, 12 and 16dp to 0.
                        if (isChecked) {
                            add(
                                SwitchSettingItem(
                                    title = StringResolver.getString(R2.string.im_live_room_title),
                                    settingType = AutoShareType.AUTO_SHARE_LIVE_ROOM_TO_BULLETIN_BOARD.type,
                                    switchState = if (autoShareLiveRoomEnable == true) SwitchState.ON else SwitchState.OFF,
                                    badgeCount = badgeCount,
                                    summary = settingsData?.summary,
                                    description = settingsData?.description,
                                    identityType = settingsData?.identityType,
                                    onClick = { _, checked -> autoShareLiveRoomEnable = checked },
                                    clickHandler = ClickHandler(
                                        if (isEnabled) 0 else 12,
                                        if (isEnabled) 0 else 12,
                                        0,
                                        0,
                                        if (isEnabled) 0 else DimenUtils.roundToInt(DpConverter.dpToPx(16))
                                    )
                                )
                            )
                            // As the last row of the group, the event row takes 0,0 first and
                            // 12,12 after, plus a 16dp marginBottom.
                            add(
                                SwitchSettingItem(
                                    title = StringResolver.getString(R2.string.im_live_event_title),
                                    settingType = AutoShareType.AUTO_SHARE_LIVE_EVENT_TO_BULLETIN_BOARD.type,
                                    switchState = if (autoShareLiveEventEnable == true) SwitchState.ON else SwitchState.OFF,
                                    badgeCount = badgeCount,
                                    summary = settingsData?.summary,
                                    description = settingsData?.description,
                                    identityType = settingsData?.identityType,
                                    onClick = { _, checked -> autoShareLiveEventEnable = checked },
                                    clickHandler = ClickHandler(
                                        0,
                                        0,
                                        12,
                                        12,
                                        marginBottom = DimenUtils.roundToInt(DpConverter.dpToPx(16))
                                    )
                                )
                            )
                        }
                        // Requires a non-null download flag and the remote int setting to read 1.
                        // The call passes 1 as its default.
                        if (channelDownloadEnabled != null &&
                            SettingsManager.getInstance().getIntValue(31744, 1, "enable_bulletin_download", true) == 1
                        ) {
                            // identityType is a string, so the creator identity's value is
                            // converted to a string before the comparison.
                            if (settingsData?.identityType == IdentityType.IDENTITY_CREATOR.value.toString()) {
                                //资源下载设置
                                add(
                                    SectionHeaderItem(
                                        titleRes = R2.string.im_resource_management,
                                    )
                                )
                                add(
                                    SwitchSettingItem(
                                        title = StringResolver.getString(R2.string.im_resource_download_setting),
                                        settingType = BulletinSettingType.BULLETIN_SETTING_TYPE_CHANNEL_ALLOW_DOWNLOAD_VIDEO.type,
                                        switchState = if (channelDownloadEnabled == true) SwitchState.ON else SwitchState.OFF,
                                        badgeCount = badgeCount,
                                        summary = settingsData?.summary,
                                        description = settingsData?.description,
                                        identityType = settingsData?.identityType,
                                        onClick = { _, checked -> channelDownloadEnabled = checked },
                                        clickHandler = ClickHandler(
                                            12,
                                            12,
                                            12,
                                            12,
                                            DimenUtils.roundToInt(DpConverter.dpToPx(16)),
                                            DimenUtils.roundToInt(DpConverter.dpToPx(16))
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                // Sits outside the auto-share block, so it can appear even when both auto-share
                // flags are false. It needs a non-null flag, the pat switch at 1 and a creator
                // identity.
                if (receivePatsEnabled != null && PatSettingSwitch.getValue() == 1) {
                    if (settingsData?.identityType == IdentityType.IDENTITY_CREATOR.value.toString()) {
                        //戳一戳设置
                        add(
                            SectionHeaderItem(
                                titleRes = R2.string.im_local_life_entry,
                            )
                        )
                        add(
                            SwitchSettingItem(
                                title = StringResolver.getString(R2.string.im_local_life_entry_pats_setting_title),
                                settingType = BulletinSettingType.BULLETIN_SETTING_TYPE_RECEIVE_PATS.type,
                                switchState = if (receivePatsEnabled == true) SwitchState.ON else SwitchState.OFF,
                                badgeCount = badgeCount,
                                summary = settingsData?.summary,
                                description = settingsData?.description,
                                identityType = settingsData?.identityType,
                                onClick = { _, checked -> receivePatsEnabled = checked },
                                clickHandler = ClickHandler(
                                    12,
                                    12,
                                    12,
                                    12,
                                    DimenUtils.roundToInt(DpConverter.dpToPx(16)),
                                    DimenUtils.roundToInt(DpConverter.dpToPx(16))
                                )
                            )
                        )
                    }
                }
            }

            // Non-null settings data with a badge count can still yield an empty list when every
            // flag and gate is off.
            SuccessResponse(result)
        } else {
            SuccessResponse(emptyList())
        }
    }
}
