/*
 * Routes a compound button's checked change to one of 22 handlers picked by caseIndex (0 to 21),
 * and indices outside that range do nothing. Each handler casts target to the one type its index
 * expects, so the creator must pair index and target or the cast throws ClassCastException. Most
 * handlers write the new value into an edit model or a settings store, log an analytics event, and
 * then push state through updateState, withState or setStateImmediate. The button passed in is
 * never read; only the checked flag and target drive the result.
 */
package app.ui

import android.os.Bundle
import android.widget.CompoundButton
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.GoLiveReminderAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.HideMembersAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardEditAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.create.BulletinBoardCreateAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinEditShowEntrypointCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel
import com.ss.android.ugc.aweme.inbox.workbench.view.WorkBenchSettingUnsubscribeSwitchCell
import com.ss.android.ugc.aweme.inbox.workbench.view.filter.WorkBenchFilterCheckCell
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchSettingViewModel
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchViewModel
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AIDubbingSheetFragment
import com.ss.android.ugc.aweme.shortvideo.component.hd.HdSwitchComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.CommentPrivacyComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyCheckComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.ContentReuseComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.MatureThemeComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.util.PublishUtil
import com.ss.android.ugc.aweme.tools.draft.DraftSettingFragment
import kotlin.jvm.internal.AwS14S0010000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS57S0210000_15_I1
import kotlin.jvm.internal.AwS58S0301000_15_I1
import kotlin.jvm.internal.AwS85S0201000_15_I1
import kotlin.jvm.internal.AwS90S0110000_15_I1
import comment.CommentSettingStore
import java.util.LinkedHashMap

/**
 * Shared checked-change listener; [caseIndex] selects which switch handler runs for [target].
 */
open class CheckedChangeDispatcher(@JvmField var target: Any?, @JvmField val caseIndex: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * Final, so subclasses can add members but cannot change the dispatch; target is read again at
     * each cast, so reassigning it between calls retargets later events.
     */
    final override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        when (caseIndex) {
            0 -> {
                // Plain holder case: the new checked value is copied into isOn with no side
                // effects.
                val bindData = this.target as SwitchStateHolder
                bindData.isOn = checked
            }
            // Subscription toggle for a workbench setting row; nothing happens, not even tracking,
            // when the cell has no bound item.
            1 -> {
                val cell = this.target as WorkBenchSettingUnsubscribeSwitchCell
                val settingItem: WorkBenchSettingItem? = cell.getItem()
                if (settingItem != null) {
                    val viewModel = cell.viewModelLazy.value as WorkBenchSettingViewModel
                    val callbacks = WorkBenchSettingUnsubscribeCellCallbacks(cell)
                    // Initialisation must run before the flag is read; an exception from the flag
                    // lookup leaves enabled false, which takes the revert branch below.
                    WorkBenchSettingsInitializer.ensureInitialized()
                    var enabled = false
                    try { enabled = FeatureFlagHolder.isEnabled() } catch (e: Exception) {}
                    if (enabled) {
                        run {
                            callbacks.setLoading(true)
                            // Any disposable already stored under this key is disposed before the
                            // new request is stored, so an earlier in-flight request for an equal
                            // key cannot finish after the newer one.
                            val disposeKey = MissionKey()
                            viewModel.subscriptions.get(disposeKey)?.dispose()
                            // The requested state comes from the item's current subscribed field,
                            // not from the switch's checked value, and that field is also passed
                            // to subscribe.
                            val newState: Int = if (settingItem.subscribed) SubscribeState.SUBSCRIBE.value else SubscribeState.UNSUBSCRIBE.value
                            val operator = (viewModel.operatorHolderLazy.value as OperatorHolder).operator as MissionOperator
                            val disposable = operator.subscribe(
                                settingItem.id, settingItem.type,
                                AwS58S0301000_15_I1(callbacks, viewModel, newState, settingItem, 2),
                                AwS518S0100000_15_I1(callbacks, 1261),
                                settingItem.subscribed
                            )
                            // Storing the disposable lets the next toggle, or the view model's
                            // teardown, cancel this request.
                            viewModel.subscriptions.put(disposeKey, disposable)
                        }
                    } else {
                        // With the feature off, the switch is put back and the cell is dismissed,
                        // so the checked change is not kept.
                        callbacks.resetToggle()
                        callbacks.dismiss()
                    }
                    // Tracking runs on both branches and reports the negation of the item's
                    // subscribed field as the new value.
                    MissionTracker.trackSubscribeToggle("setting_page", null, settingItem.sourceLabel, !settingItem.subscribed)
                } else {
                    return
                }
            }
            // Filter checkbox: the state update needs a bound item, but the selection event is
            // logged either way, with an empty tab name when there is no item.
            2 -> {
                val cell = this.target as WorkBenchFilterCheckCell
                val viewModel = cell.viewModelLazy.value as WorkBenchViewModel
                val filterCheckModel: FilterCheckModel? = cell.getItem()
                if (filterCheckModel != null) {
                    viewModel.withState(AwS57S0210000_15_I1(viewModel, filterCheckModel, checked, 4))
                }
                // The tab label comes from the view model's currentTab at click time, so it names
                // the tab the filter was changed on.
                val tabNameFmt = TabIdFormatter.format(((this.target as WorkBenchFilterCheckCell).viewModelLazy.value as WorkBenchViewModel).currentTab)
                val filterCheckModel2: FilterCheckModel? = (this.target as WorkBenchFilterCheckCell).getItem()
                MissionTracker.trackFilterSelect(
                    tabNameFmt,
                    filterCheckModel2?.tabName ?: "",
                    if (checked) "select" else "unselect"
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val bindData = this.target as Function1<Boolean, *>
                // Callback case: the target is any one-argument function, and its result is
                // ignored.
                bindData.invoke(checked)
            }
            // HD upload switch: apply to the component first, then persist, then notify, so later
            // readers see a value the component has already applied.
            4 -> {
                val component = this.target as HdSwitchComponent
                component.applyHdSwitch(checked)

                // Stored as 1 for on and 2 for off, so an explicit off is kept as 2 rather than 0.
                Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeInt(
                    "USER_HD_VIDEO_SWITCH_SETTING",
                    if (checked) 1 else 2,
                )
                // Marks the quality tip as shown, since the user has already used the switch.
                SharePrefCache.inst().hasShowHighQualityVideoTips().setValue(true)
                ToolsServiceLocator.get().getPublishService().onHdSettingChanged()
                SettingChangeBus.post("high_quality_setting_changed")
                (this.target as HdSwitchComponent).updateState(AwS14S0010000_15_I1(checked, 8))
            }
            // Story sharing permission follows the 1 = on, 2 = off encoding used by the other
            // privacy cases.
            5 -> {
                val shareToStory = if (checked) 1 else 2
                (this.target as ShareToStoryComponentApi).getVideoEditModel().creativeModel.privacySettingModel.allowShareToStory = shareToStory
                // The changed mark is set before the value is saved in the privacy store.
                ToolsServiceLocator.get().getPrivacySettingStore().markShareToStoryChanged()
                ToolsServiceLocator.get().getPrivacySettingStore().setShareToStory(shareToStory)
                val params = EventParamsBuilder()
                params.appendParam("enter_from", "video_post_page")
                params.appendParam("creation_id", (this.target as ShareToStoryComponentApi).getVideoEditModel().creationId)
                params.appendParam("to_status", if (checked) "on" else "off")
                // The event carries enter_from, creation_id and to_status, sent through the
                // builder's paramMap.
                EventLogger.logEvent("click_add_story_control", params.paramMap)
                (this.target as ShareToStoryComponentApi).updateState(AwS14S0010000_15_I1(checked, 12))
            }
            // AI remix permission, encoded 1/2 like the others; the getAiRemixLogger result is not
            // used.
            6 -> {
                val component = this.target as ComponentPolicyApi
                component.getPublishEditModel().creativeModel.privacySettingModel.allowAIRemix =
                    if (checked) 1 else 2
                component.updateState(AwS14S0010000_15_I1(checked, 13))
                val publishService = ToolsServiceLocator.get().getPublishService()
                publishService.getAiRemixLogger()
                // Logged as a transition: the third argument is the opposite of the new status and
                // the fourth is the new status, so checked gives "off" then "on".
                PublishLogger.logAiRemixChange(
                    (this.target as ComponentPolicyApi).getPublishEditModel(),
                    "video_post_page",
                    if (checked) "off" else "on",
                    if (checked) "on" else "off",
                )
            }
            // Sticker creation permission: model field, privacy store and event all take the same
            // 1/2 value.
            7 -> {
                val createSticker = if (checked) 1 else 2
                val component = this.target as CreateStickerComponentApi
                component.getVideoPublishModel().creativeModel.privacySettingModel.allowCreateSticker = createSticker
                ToolsServiceLocator.get().getPrivacySettingStore().markCreateStickerChanged()
                ToolsServiceLocator.get().getPrivacySettingStore().setCreateSticker(createSticker)
                val params = EventParamsBuilder()
                params.appendParam("creation_id", (this.target as CreateStickerComponentApi).getVideoPublishModel().creationId)
                params.appendParam("enter_from", "video_post_page")
                // shoot_way is copied from the publish model's mShootWay so the event can be split
                // by capture mode.
                params.appendParam("shoot_way", (this.target as CreateStickerComponentApi).getVideoPublishModel().mShootWay)
                params.appendParam("to_status", if (checked) "on" else "off")
                EventLogger.logEvent("change_sticker_status", params.paramMap)
                (this.target as CreateStickerComponentApi).updateState(AwS14S0010000_15_I1(checked, 14))
            }
            // Visual search is stored as a Boolean, unlike the 1/2 integer privacy fields.
            8 -> {
                val component = this.target as CommerceSettingsComponent
                component.getEditModel().creativeModel.privacySettingModel.allowVisualSearch = checked
                component.logVisualSearchToggle("click")
                component.updateState(AwS14S0010000_15_I1(checked, 16))
            }
            9 -> {
                val component = this.target as CommentPrivacyComponent
                // Comment setting is 0 when checked and 3 when unchecked; the same value read back
                // from the model is what gets saved.
                component.getPublishEditModel().commentSetting = if (checked) 0 else 3
                CommentSettingStore.saveCommentSetting(component.getPublishEditModel().commentSetting)
                // put is called on the object that getEventParams returns, and that object with
                // to_status added is the payload of disable_comment.
                val params = component.getEventParams().apply {
                    put("to_status", if (checked) "on" else "off")
                }
                EventLogger.logEvent("disable_comment", params)
                (this.target as CommentPrivacyComponent).updateState(AwS14S0010000_15_I1(checked, 17))
            }
            // Manual content-check switch: every step through the model is null-safe, so a missing
            // model or check info skips the write, but the refresh, save and log still run.
            10 -> {
                (this.target as PrivacyCheckComponent).getEditModel()?.creativeModel?.privacySettingModel?.contentCheckInfo?.manualChangeSwitch = checked
                // The check is refreshed against the host found for this component's scene, after
                // the manual flag has been written.
                PublishUtil.refreshContentCheck((this.target as PrivacyCheckComponent).getHostActivity(), false, SceneHelper.findHost((this.target as PrivacyCheckComponent).getHostActivity(), (this.target as PrivacyCheckComponent).scene))
                // uid is null when there is no current user, and it is passed to the store as
                // null.
                val uid = (AccountUserProvider.currentUser() as AccountUser?)?.getUid()
                ManualContentCheckStore.saveManualSwitch((this.target as PrivacyCheckComponent).getEditModel(), checked, uid)
                // The event uses an integer 1 or 0, not the on/off strings that other cases use.
                EventLogger.logBundleEvent("content_check_toggle_click", Bundle().apply {
                    putInt("enable", if (checked) 1 else 0)
                })
                val component = this.target as PrivacyCheckComponent
                component.updateState(AwS90S0110000_15_I1(component, checked, 2))
            }
            // Content reuse permission, encoded 1 for on and 2 for off, with the change mark set
            // before the value is saved.
            11 -> {
                val contentReuse = if (checked) 1 else 2
                val component = this.target as ContentReuseComponent
                component.getPublishEditModel().creativeModel.privacySettingModel.contentReusePermission = contentReuse
                ToolsServiceLocator.get().getPrivacySettingStore().markContentReuseChanged()
                ToolsServiceLocator.get().getPrivacySettingStore().setContentReuse(contentReuse)
                val params = EventParamsBuilder()
                params.appendParam("enter_from", "video_post_page")
                params.appendParam("creation_id", (this.target as ContentReuseComponent).getPublishEditModel().creationId)
                params.appendParam("value", if (checked) "on" else "off")
                EventLogger.logEvent("toggle_post_reuse_content_settings", params.paramMap)
                (this.target as ContentReuseComponent).updateState(AwS14S0010000_15_I1(checked, 18))
            }
            // Same content-check flow as case 10 for a PostPrivacyOption target, but only
            // contentCheckInfo is null-safe here, and the updateState call passes 3 instead of 2.
            12 -> {
                (this.target as PostPrivacyOption).getEditModel().creativeModel.privacySettingModel.contentCheckInfo?.manualChangeSwitch = checked
                PublishUtil.refreshContentCheck((this.target as PostPrivacyOption).getHostActivity(), false, SceneHelper.findHost((this.target as PostPrivacyOption).getHostActivity(), (this.target as PostPrivacyOption).scene))
                val uid = (AccountUserProvider.currentUser() as AccountUser?)?.getUid()
                ManualContentCheckStore.saveManualSwitch((this.target as PostPrivacyOption).getEditModel(), checked, uid)
                EventLogger.logBundleEvent("content_check_toggle_click", Bundle().apply {
                    putInt("enable", if (checked) 1 else 0)
                })
                val component = this.target as PostPrivacyOption
                component.updateState(AwS90S0110000_15_I1(component, checked, 3))
            }
            13 -> {
                val component = this.target as MatureThemeComponent
                // While matureThemeOff is true the toggle does not call applyMatureTheme, so the
                // component state is left as it was.
                if (!component.matureThemeOff) {
                    component.applyMatureTheme(checked)
                }
            }
            // Bulletin entry point cell: needs a bound entry model, otherwise nothing happens.
            14 -> {
                val entryModel = (this.target as BulletinEditShowEntrypointCell).getItem()
                if (entryModel != null) {
                    val cell = (this.target as BulletinEditShowEntrypointCell)
                    // The accessory is made active before the state request is sent.
                    cell.accessory?.setActive(true)
                    val viewModel: BulletinBoardEditViewModel = cell.viewModelLazy.value as BulletinBoardEditViewModel
                    // The new status flips the entry's current status and ignores checked: OPEN
                    // becomes CLOSE, and any other status becomes OPEN.
                    val statusCode = if (entryModel.getStatus() == BulletinResourceEntryStatus.RESOURCE_ENTRY_STATUS_OPEN.getStatus())
                        BulletinResourceEntryStatus.RESOURCE_ENTRY_STATUS_CLOSE.getStatus()
                    else BulletinResourceEntryStatus.RESOURCE_ENTRY_STATUS_OPEN.getStatus()
                    viewModel.withState(AwS85S0201000_15_I1(viewModel, entryModel, statusCode, 5))
                }
            }
            // Go-live reminder: the short id is read from the view model's state before anything
            // is changed.
            15 -> {
                val viewModel = (this.target as GoLiveReminderAssem).getVm()
                val conversationId = ((this.target as GoLiveReminderAssem).getVm().getState_2() as ChatViewState).conversationShortId
                IMGroupChatDetailAnalytics.logEvent(
                    "click_go_live_reminder",
                    arrayOf(
                        Pair("enter_from", "group_management"),
                        Pair("status", if (checked) "on" else "off"),
                    ),
                    AnalyticsParams.commonParams(),
                )
                // The UI state is set at once, before the network call, and the callback also gets
                // the checked value, so its handling can depend on which value was requested.
                viewModel.setStateImmediate(AwS14S0010000_15_I1(checked, 29))
                val callback = GoLiveReminderCallback(viewModel, checked)
                GroupInfoHelper.setGoLiveReminder(
                    viewModel.getConversationId(),
                    conversationId,
                    checked,
                    callback,
                )
            }
            // Hide-members switch: the repository call is skipped when there is no conversation
            // id, but the click event is always logged.
            16 -> {
                val vm = (this.target as HideMembersAssem).viewModelLazy.value as ManageGroupViewModel
                val conversationId = vm.getConversationId()
                if (conversationId != null) {
                    vm.getGroupRepository().setHideMembers(conversationId, checked, HideMembersCallback(vm, checked))
                }
                IMGroupChatDetailAnalytics.logEvent(
                    "ttsocial_group_hide_members_click",
                    arrayOf(
                        Pair("enter_from", "group_management"),
                        Pair("enter_method", "group_management_cell"),
                        Pair("status", if (checked) "on" else "off"),
                    ),
                    AnalyticsParams.commonParams(),
                )
            }
            // AI dubbing sheet: the field is set first, then the optional listener is called if
            // one is registered.
            17 -> {
                val fragment = this.target as AIDubbingSheetFragment
                fragment.dubbingEnabled = checked
                fragment.onDubbingToggle?.invoke(checked)
            }
            // The posted-draft flag is written before target is cast, so it is stored even if the
            // cast then fails.
            18 -> {
                DraftStorage.repo.storeBoolean("posted_draft_status", checked)
                val fragment = this.target as DraftSettingFragment
                val fromPage = fragment.fromPage
                val fromCreation = fragment.fromCreation
                val status = if (checked) "on" else "off"
                // A LinkedHashMap keeps insertion order, so the page params come first and
                // to_status last.
                val params = LinkedHashMap<String, String>()
                PageParams.putPageParams(fromPage, fromCreation, params)
                params["to_status"] = status
                EventLogger.logEvent("change_posted_draft_toggle", params)
            }
            19 -> {
                (this.target as BulletinBoardEditAssem).getEditViewModel().showOnProfile = checked
                BulletinEventTracker.recordChangedField("show_on_profile")
            }
            // Draft panel visibility: checked selects "Friends" and unchecked selects "Everyone";
            // nothing is logged or persisted here.
            20 -> {
                val draftSettingModel = (this.target as VideoPublishEditModel).creativeModel.postPageModel.draftPanelModel
                if (checked) {
                    draftSettingModel.draftPanelSelectedVisibility = "Friends"
                } else {
                    draftSettingModel.draftPanelSelectedVisibility = "Everyone"
                }
            }
            // Create-bulletin twin of case 19: sets showOnProfile on the edit view model and
            // records the changed field under the same name.
            21 -> {
                (this.target as BulletinBoardCreateAssem).getEditViewModel().showOnProfile = checked
                BulletinEventTracker.recordChangedField("show_on_profile")
            }
        }
    }
}
