package app.ui.click

import android.view.View
import app.ui.AccessCriteriaFilter
import app.ui.AccessCriteriaSelectCallback
import app.ui.AgreeAction
import app.ui.AppContextProvider
import app.ui.AppDispatchers
import app.ui.AssemHostResolver
import app.ui.AssemItemHelper
import app.ui.BooleanStrings
import app.ui.CallRoomLauncher
import app.ui.ChatRoomAnalyticsProvider
import app.ui.ChooseGroupItem
import app.ui.ClickBinding
import app.ui.ContactItem
import app.ui.ConversationExt
import app.ui.ConversationModel
import app.ui.ConversationTag
import app.ui.CoroutineLauncher
import app.ui.CreateEventParams
import app.ui.CreateGroupCallback
import app.ui.CreateGroupClickEventTask
import app.ui.CreationErrorReducer
import app.ui.CurrentUser
import app.ui.DebouncedClickListener
import app.ui.DialogBuilder
import app.ui.DialogButtons
import app.ui.DialogPresenter
import app.ui.EditGroupInfoState
import app.ui.EmptyItemList
import app.ui.EnterChatHolder
import app.ui.EventLogger
import app.ui.EventParamMap
import app.ui.EventParamsBuilder
import app.ui.EventTrackingServiceProvider
import app.ui.FakeMsgBuilder
import app.ui.FakeMsgScene
import app.ui.FastClickChecker
import app.ui.FinishAction
import app.ui.GroupCoroutineSwitch
import app.ui.GroupCreateRequest
import app.ui.GroupCreationConfigStore
import app.ui.GroupCreationParams
import app.ui.GroupCreationRepository
import app.ui.GroupEntranceConfig
import app.ui.GroupEntranceSource
import app.ui.GroupManagerRegistry
import app.ui.GroupPermissionChecker
import app.ui.GroupRowChunk
import app.ui.GroupShareBannerTracker
import app.ui.GroupTypeMapper
import app.ui.GsonProvider
import app.ui.IMContactApiProvider
import app.ui.InstantVoiceCloneView
import app.ui.MainDispatcherHolder
import app.ui.MainThreadHelper
import app.ui.MapCopier
import app.ui.MapUtils
import app.ui.NoticeType
import app.ui.PublicGroupCreationState
import app.ui.ReadTextDeleteAction
import app.ui.ReadTextPanelView
import app.ui.ReadTextSaveAction
import app.ui.RecommendGroupItem
import app.ui.ScopeFactory
import app.ui.SelectMode
import app.ui.SelectorPage
import app.ui.SelectorState
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder
import app.ui.UpdateGroupInfoTask
import app.ui.ViewModelResultCallback
import app.ui.ViewUtils
import app.ui.VoiceCallEntranceAnalyticsProvider
import app.ui.VoiceCallExperiment
import app.ui.VoiceCallStarter
import app.ui.VoiceCloneEventReporter
import app.ui.WhoCanJoinPanelLauncher

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailAvatarAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailNameAndDescAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoChangeAvatarAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoNavAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoViewModel
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.group.MockedConvVM
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarRightAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarRightViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatActionAssem
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionNavAssem
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionViewModel
import com.ss.android.ugc.aweme.msg.GroupCreationAssem
import com.ss.android.ugc.aweme.msg.GroupSharePostBannerReusedUISlot
import com.ss.android.ugc.aweme.newselector.protocol.custom.cell.guidesearch.GuideToSearchAssem
import com.ss.android.ugc.aweme.newselector.protocol.custom.cell.recomreason.RecomReasonAssem
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationAccessCriteriaAssem
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationConfirmWidgetAssem
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationFullStatusAssem
import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM
import com.ss.android.ugc.aweme.selector.choosegroup.FanGroupChooseGroupRowCell
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkGroupInfoAssem
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarRightAssem
import com.ss.android.ugc.aweme.ttsvoice.ui.TTSVoiceDetailsFragment
import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomVM
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorConfirmWidgetAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchBarAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListContactCell
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListHeaderCell

import detailpage.assem.SingleDetailAvatarAssem
import detailpage.assem.SingleDetailNameAssem
import detailpage.vm.SingleDetailViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

// One debounced listener shared by many screens; the type selects the action run on target.
open class ClickHandler(
    @JvmField var target: Any,
    @JvmField val type: Int
) : DebouncedClickListener(300L) {
    final override fun onDebouncedClick(v: View?) {
        when (type) {
            0 -> if (v != null) {
                val taskHolder = (target as InstantVoiceCloneView).audioTaskHolder
                if (taskHolder == null || !taskHolder.isRunning()) {
                    (target as InstantVoiceCloneView).sendPageEvent("agreement_page")
                }
            }
            1 -> if (v != null) {
                (target as InstantVoiceCloneView).sendPageEvent("agreement_page")
                VoiceCloneEventReporter.reportAgreementPage("decline")
            }
            2 -> if (v != null) {
                val progressView = (target as InstantVoiceCloneView).agreePatternTimeTextView
                if (progressView != null) {
                    ViewUtils.setVisibility(progressView, 0)
                }
                val progressView2 = (target as InstantVoiceCloneView).agreePatternTimeTextView
                progressView2?.start()
                VoiceCloneEventReporter.reportAgreementPage("agree")
                CoroutineLauncher.launchDefault(
                    (target as InstantVoiceCloneView).coroutineScope,
                    MainDispatcherHolder.dispatcher,
                    null,
                    AgreeAction(target as InstantVoiceCloneView, null),
                    2
                )
            }
            3 -> if (v != null) {
                if ((target as InstantVoiceCloneView).currentPage == "finish_page") {
                    CoroutineLauncher.launchDefault(
                        (target as InstantVoiceCloneView).coroutineScope,
                        MainDispatcherHolder.dispatcher,
                        null,
                        FinishAction(target as InstantVoiceCloneView, null),
                        2
                    )
                } else {
                    VoiceCloneEventReporter.reportLeavePage(
                        (target as InstantVoiceCloneView).recordFragment?.recordType ?: 1,
                        (target as InstantVoiceCloneView).currentPage
                    )
                    (target as InstantVoiceCloneView).panelAbility?.closePanel()
                    (target as InstantVoiceCloneView).panelClosed = true
                }
            }
            4 -> if (v != null) {
                (target as GroupDetailAvatarAssem).detailViewModel().openEditInfo((target as GroupDetailAvatarAssem).avatarView().getContext())
            }
            5 -> if (v != null) {
                (target as GroupDetailNameAndDescAssem).detailViewModel().openEditInfo((target as GroupDetailNameAndDescAssem).nameView().getContext())
            }
            6 -> if (v != null) {
                val value = (target as EditGroupInfoNavAssem).viewModelLazy.value as EditGroupInfoViewModel
                var descriptionValid = false
                IMGroupChatDetailAnalytics.INSTANCE.logEvent(
                    "save_group_info",
                    arrayOf(Pair("enter_from", value.pageParams().enterFrom)),
                    EventTrackingServiceProvider.get()
                )
                val nameValid: Boolean
                if ((value.getState_2() as EditGroupInfoState).groupName.trim().length == 0) {
                    value.setState(AFwS187S0000000_21_I1.`get$arr$`(361))
                    nameValid = false
                } else {
                    nameValid = true
                }
                if (value.pageParams().descriptionRequired && (value.getState_2() as EditGroupInfoState).groupDescription.length == 0) {
                    value.setState(AFwS187S0000000_21_I1.`get$arr$`(360))
                } else {
                    descriptionValid = true
                }
                if (nameValid && descriptionValid) {
                    value.setState(AFwS187S0000000_21_I1.`get$arr$`(363))
                    val manager = GroupManagerRegistry.find(value.pageParams().conversationId)
                    if (manager != null) {
                        // Unchanged values are sent as null
                        var name: String? = (value.getState_2() as EditGroupInfoState).groupName
                        if (name == value.originalName()) {
                            name = null
                        }
                        var description: String? = (value.getState_2() as EditGroupInfoState).groupDescription
                        if (description == value.originalDescription()) {
                            description = null
                        }
                        val avatarUri = (value.getState_2() as EditGroupInfoState).avatarUri
                        val callback = ViewModelResultCallback(value, 5)
                        if (!GroupCoroutineSwitch.isEnabled()) {
                            manager.infoUpdater().updateGroupInfo(name, avatarUri, description, callback)
                            return
                        }
                        CoroutineLauncher.launchDefault(
                            manager.scope,
                            MainDispatcherHolder.dispatcher.immediate(),
                            null,
                            UpdateGroupInfoTask(callback, null, manager, name, avatarUri, description),
                            2
                        )
                    }
                }
            }
            7 -> if (v != null) {
                val value = (target as SingleTitleBarRightAssem).viewModelLazy.value as SingleTitleBarRightViewModel
                val model = value.conversationModel()
                if (model != null) {
                    val conversation = model.getConversation()
                    if (conversation != null) {
                        if (ConversationExt.isStarred(conversation)) {
                            val model1 = value.conversationModel()
                            if (model1 != null) {
                                ConversationModel.updateTags(model1, null, listOf(ConversationTag.STARRED), null, null, 5)
                            }
                        } else {
                            val model1 = value.conversationModel()
                            if (model1 != null) {
                                ConversationModel.updateTags(model1, listOf(ConversationTag.STARRED), null, null, null, 6)
                            }
                        }
                        val analytics = ChatRoomAnalyticsProvider.get()
                        analytics?.logStarClick("chat_room", if (ConversationExt.isStarred(conversation)) "unstar" else "star")
                    }
                }
            }
            8 -> if (v != null) {
                val assem = target as SingleTitleBarRightAssem
                val icon = assem.voiceCallIcon
                if (icon == null || !FastClickChecker.isFastClick(icon)) {
                    val currentTimeMillis = System.currentTimeMillis()
                    var previousPage: String? = null
                    val singleChatFromUser = assem.sessionInfo()?.getSingleChatFromUser()
                    val conversationId = assem.sessionInfo()?.getConversationId() ?: ""
                    var relation = ""
                    val uid = singleChatFromUser?.getUid() ?: ""
                    val fromRelation = if (singleChatFromUser != null) {
                        IMContactApiProvider.get()?.relationHelper()?.getRelation(singleChatFromUser) ?: ""
                    } else {
                        ""
                    }
                    VoiceCallEntranceAnalyticsProvider.get()?.logEntranceClick(conversationId, uid, "click_top_btn", fromRelation)
                    val result = assem.voiceCallFeature
                    if (result != null && result.displayGrayEntrance == true) {
                        val grayEntranceTips = result.grayEntranceTips
                        if (grayEntranceTips != null) {
                            val contentView = assem.getContentView()
                            if (contentView != null) {
                                val toast = ToastBuilder(contentView)
                                toast.setText(grayEntranceTips)
                                toast.show()
                            }
                        }
                        VoiceCallEntranceAnalyticsProvider.get()?.logEntranceResult(
                            "fail_entrance_disabled", conversationId, uid, "click_top_btn", fromRelation
                        )
                    } else {
                        val context = assem.getContentView()?.getContext() ?: return
                        if (!VoiceCallExperiment.isEnabled(context, false)) {
                            CallRoomLauncher.launch(context, conversationId, uid, "click_top_btn", fromRelation)
                            return
                        }
                        val info = assem.sessionInfo() ?: return
                        val user = info.getSingleChatFromUser() ?: return
                        if (info.getEntranceType() == 50) {
                            val holder = assem.enterChatLazy.value as EnterChatHolder?
                            val params = holder?.enterChatParams
                            if (params != null) {
                                previousPage = params.getPreviousPage()
                            }
                        }
                        val callConversationId = info.getConversationId()
                        val avatarThumb = user.getAvatarThumb()
                        val callUid = user.getUid() ?: ""
                        val displayName = user.getDisplayName() ?: ""
                        val userRelation = IMContactApiProvider.get()?.relationHelper()?.getRelation(user)
                        if (userRelation != null) {
                            relation = userRelation
                        }
                        val entranceType = info.getEntranceType()
                        val contentView = assem.getContentView()
                        VoiceCallStarter.INSTANCE.startVoiceCall(
                            context, callConversationId, callUid, displayName, avatarThumb, relation,
                            "click_top_btn", entranceType, previousPage, contentView, currentTimeMillis
                        )
                    }
                }
            }
            9 -> if (v != null) {
                ((target as EditJoinQuestionNavAssem).viewModelLazy.value as EditJoinQuestionViewModel).save()
            }
            10 -> if (v != null) {
                (target as ClickBinding).action(v)
            }
            11 -> if (v != null) {
                (target as ClickBinding).action(v)
            }
            12 -> if (v != null) {
                (target as ClickBinding).action(v)
            }
            13 -> if (v != null) {
                (target as GroupSharePostBannerReusedUISlot).reportBannerEvent("dismiss")
                val slot = target as GroupSharePostBannerReusedUISlot
                val fakeMsg = FakeMsgBuilder()
                fakeMsg.bindSession(FakeMsgScene.DEFAULT, slot.chatParams().sessionInfo)
                fakeMsg.uuid = "group_share_post_banner_fake_msg_uuid"
                fakeMsg.setMsgType(28)
                fakeMsg.setContext(slot.getContext_2())
                val service = pluggableSpiForReal(FakeMsgOperatorService::class.java)
                service?.insertFakeMsg(
                    slot.chatParams().sessionInfo.getConversationId(),
                    fakeMsg,
                    slot.chatParams().sessionInfo.getUuid(),
                    null
                )
                (slot.noticeViewModelLazy.value as GroupChatNoticeViewModel).dismissNotice(NoticeType.GROUP_SHARE_POST_BANNER)
                GroupShareBannerTracker.logAction(
                    (target as GroupSharePostBannerReusedUISlot).chatParams().sessionInfo.getConversationId(),
                    "click_close"
                )
            }
            14 -> if (v != null) {
                (target as GroupSharePostBannerReusedUISlot).reportBannerEvent("click_share")
                (target as GroupSharePostBannerReusedUISlot).sharePost()
            }
            15 -> if (v != null) {
                (target as GroupSharePostBannerReusedUISlot).reportBannerEvent("click_share")
                (target as GroupSharePostBannerReusedUISlot).sharePost()
            }
            16 -> if (v != null) {
                val assem = target as GuideToSearchAssem
                val searchVm = (assem.customVmDelegate.getValue(assem, GuideToSearchAssem.delegatedProperties[0]) as ContactSelectorCustomVM).navigator()
                searchVm?.switchPage(SelectorPage.SEARCH_PAGE)
            }
            17 -> if (v != null) {
                val schema = (AssemItemHelper.currentItem(target as RecomReasonAssem) as RecommendGroupItem).reasonSchema
                SmartRouter.buildRoute((target as RecomReasonAssem).getContentView().getContext(), schema).open()
                val pairs = arrayOf(
                    Pair("enter_from", (target as RecomReasonAssem).getEnterFrom()),
                    Pair("enter_method", (target as RecomReasonAssem).enterMethod())
                )
                val map = MapUtils.fromPairs(pairs)
                EventTrackingServiceProvider.get().sendEvent("click_recom_group_reason", map)
            }
            18 -> if (v != null) {
                val item = (target as FanGroupChooseGroupRowCell).getItem() as ChooseGroupItem?
                if (item != null && item.clickable && !item.loading) {
                    val chunk = (target as FanGroupChooseGroupRowCell).getChunk()
                    if (chunk is GroupRowChunk) {
                        chunk.onItemClick?.invoke(item)
                    }
                }
            }
            19 -> if (v != null) {
                val item = (target as FanGroupChooseGroupRowCell).getItem() as ChooseGroupItem?
                if (item != null && item.detailEnabled) {
                    val chunk = (target as FanGroupChooseGroupRowCell).getChunk()
                    if (chunk is GroupRowChunk) {
                        chunk.onDetailClick?.invoke(item)
                    }
                }
            }
            20 -> if (v != null) {
                (target as InviteLinkGroupInfoAssem).shareViewModel().handleClick(v, "group_info_copy_link")
            }
            21 -> if (v != null) {
                ((target as GroupTitleBarCenterAssem).convViewModelLazy.value as MockedConvVM).handleClick(
                    (target as GroupTitleBarCenterAssem).getContentView(),
                    "title_bar_avatar",
                    AwS524S0100000_21_I1(target as GroupTitleBarCenterAssem, 814)
                )
            }
            22 -> if (v != null) {
                ((target as GroupTitleBarCenterAssem).convViewModelLazy.value as MockedConvVM).handleClick(
                    (target as GroupTitleBarCenterAssem).getContentView(),
                    "title_bar_group_name",
                    AwS524S0100000_21_I1(target as GroupTitleBarCenterAssem, 815)
                )
            }
            23 -> if (v != null) {
                ((target as GroupTitleBarRightAssem).convViewModelLazy.value as MockedConvVM).handleClick(
                    (target as GroupTitleBarRightAssem).getContentView(),
                    "title_bar_detail_page",
                    AwS524S0100000_21_I1(target as GroupTitleBarRightAssem, 819)
                )
            }
            24 -> if (v != null) {
                val rp = EventParamsBuilder()
                rp.putInt(1, "is_delete")
                rp.putString("to_status", "")
                EventLogger.log("voice_manage", rp.params)

                val rp1 = EventParamsBuilder()
                rp1.putString("enter_from", VoiceCloneEventReporter.enterFrom)
                VoiceCloneEventReporter.addCommonParams(rp1, VoiceCloneEventReporter.enterFrom, VoiceCloneEventReporter.isFromCreateTemplate)
                EventLogger.log("delete_voice", rp1.params)

                MainThreadHelper.post(AwS524S0100000_21_I1(target as ReadTextPanelView, 896))
                CoroutineLauncher.launchDefault(
                    (target as ReadTextPanelView).panelScope,
                    MainDispatcherHolder.dispatcher,
                    null,
                    ReadTextDeleteAction(target as ReadTextPanelView, null),
                    2
                )
            }
            25 -> if (v != null) {
                VoiceCloneEventReporter.reportSave("voice_panel")
                CoroutineLauncher.launchDefault(
                    (target as ReadTextPanelView).panelScope,
                    MainDispatcherHolder.dispatcher,
                    null,
                    ReadTextSaveAction(target as ReadTextPanelView, null),
                    2
                )
            }
            26 -> if (v != null) {
                val vm = (target as SelectorListContactCell).selectionViewModel()
                if (vm == null || !vm.isLocked()) {
                    val item = (target as SelectorListContactCell).getItem() as ContactItem?
                    if (item != null && item.selectable) {
                        if (!(target as SelectorListContactCell).selectorContext().selection().isPreselected(item) && !item.fixedSelection && (target as SelectorListContactCell).selectorContext().selection().config().selectMode() != SelectMode.DISABLE) {
                            val vm2 = (target as SelectorListContactCell).selectionViewModel()
                            vm2?.setSelected(item, !item.selected)
                        }
                        (target as SelectorListContactCell).selectorContext().selection().onItemClick(item)
                    }
                }
            }
            27 -> if (v != null) {
                val vm = (target as SelectorListHeaderCell).selectionViewModel()
                if (vm == null || !vm.isLocked()) {
                    val tracker = (target as SelectorListHeaderCell).eventTracker()
                    tracker?.trackHeaderClick()

                    val listener = (target as SelectorListHeaderCell).headerConfig().clickListener()
                    if (listener != null) {
                        (target as SelectorListHeaderCell).getItem()
                        listener.onHeaderClick()
                    }
                }
            }
            28 -> if (v != null && (target as GroupCreationAssem).canEditGroup((target as GroupCreationAssem).conversation().getConversationId()) && GroupPermissionChecker.INSTANCE.hasPermission("group_chat_edit_group_info", (target as GroupCreationAssem).conversation().getConversationId(), CurrentUser.uid(), false)) {
                (target as GroupCreationAssem).convViewModel().handleClick(
                    (target as GroupCreationAssem).getContentView(),
                    "group_creation_card_avatar",
                    AwS524S0100000_21_I1(target as GroupCreationAssem, 1131)
                )
            }
            29 -> if (v != null) {
                (target as GroupCreationAssem).convViewModel().handleClick(
                    (target as GroupCreationAssem).getContentView(),
                    "group_creation_card_edit",
                    AwS524S0100000_21_I1(target as GroupCreationAssem, 1132)
                )
            }
            30 -> if (v != null) {
                val host = AssemHostResolver.findHost(target as ChatActionAssem)
                if (host != null) {
                    (target as ChatActionAssem).actionConfig().clickHandler().invoke((target as ChatActionAssem).actionContext(), host)
                }
            }
            31 -> if (v != null) {
                ((target as SingleDetailAvatarAssem).detailViewModelLazy.value as SingleDetailViewModel).onProfileClick("click_head")
            }
            32 -> if (v != null) {
                ((target as SingleDetailNameAssem).detailViewModelLazy.value as SingleDetailViewModel).onProfileClick("click_name")
            }
            33 -> if (v != null) {
                val api = IMCrossAppFeatureDiffApi.Companion.get()
                if (api != null && api.canChangeAvatar()) {
                    val picker = (target as EditGroupInfoChangeAvatarAssem).avatarPicker()
                    if (picker != null) {
                        (target as EditGroupInfoChangeAvatarAssem).editViewModel().changeAvatar(picker, AssemHostResolver.findHost(target as EditGroupInfoChangeAvatarAssem))
                    }
                }
            }
            34 -> if (v != null) {
                (target as SelectorConfirmWidgetAssem).customViewModel().confirmSelection(((target as SelectorConfirmWidgetAssem).selectorViewModel().getState_2() as SelectorState).selectedContacts)
            }
            35 -> if (v != null) {
                (target as SelectorConfirmWidgetAssem).customViewModel().confirmSelection(((target as SelectorConfirmWidgetAssem).selectorViewModel().getState_2() as SelectorState).selectedGroups)
            }
            36 -> if (v != null) {
                (target as SelectorSearchBarAssem).searchViewModel().setState(AFwS187S0000000_21_I1.`get$arr$`(468))
            }
            37 -> if (v != null) {
                val t = DialogBuilder((target as TTSVoiceDetailsFragment).requireContext())
                t.cancelable = false
                t.setMessage((target as TTSVoiceDetailsFragment).getContext()?.getString(2131860876) ?: "")
                DialogButtons.addConfirmButton(t, AwS555S0100000_21_I1(target as TTSVoiceDetailsFragment, 519))
                DialogPresenter(t).show()
            }
            38, 39 -> if (v != null) {
                (target as Function0<Unit>).invoke()
            }
            40 -> if (v != null) {
                val assem = target as GroupCreationFullStatusAssem
                val context = assem.getContext_2()
                if (context != null) {
                    GroupCreationRepository.creator(
                        GroupCreationRepository.INSTANCE,
                        (assem.creationParamsLazy.value as GroupCreationParams).scene,
                        (assem.creationParamsLazy.value as GroupCreationParams).source
                    ).showFullStatus(context, (assem.creationParamsLazy.value as GroupCreationParams).statusInfo)
                }
            }
            41 -> if (v != null && !((target as GroupCreationAccessCriteriaAssem).creationViewModel().getState_2() as PublicGroupCreationState).isCreating) {
                val vm = (target as GroupCreationAccessCriteriaAssem).creationViewModel()
                var list = GroupCreationConfigStore.accessCriteriaOptions ?: EmptyItemList.INSTANCE
                if (list.isEmpty()) {
                    list = vm.defaultAccessCriteria ?: EmptyItemList.INSTANCE
                }
                val criteriaOptions = AccessCriteriaFilter.filter(list, vm.entranceParams().supportedCriteriaTypes) ?: EmptyItemList.INSTANCE
                val context = (target as GroupCreationAccessCriteriaAssem).getContext_2() ?: AppContextProvider.getContext()
                val collection = ((target as GroupCreationAccessCriteriaAssem).creationViewModel().getState_2() as PublicGroupCreationState).accessCriteriaCollection
                val eventParams: HashMap<String, String> = LinkedHashMap()
                eventParams["enter_from"] = "creation_page"
                val userTags = IMContactApiProvider.get()?.userRepository()
                    ?.getUser(CurrentUser.uid(), null, "im_local_db")
                    ?.getImUserBizInfo()?.getUserB2CAccountInfo()?.userTags
                if (userTags != null) {
                    eventParams["account_type"] = userTags
                }
                WhoCanJoinPanelLauncher.show(
                    context,
                    criteriaOptions,
                    collection,
                    eventParams,
                    AccessCriteriaSelectCallback(target as GroupCreationAccessCriteriaAssem)
                )
            }
            42 -> if (v != null) {
                val vm = (target as GroupCreationConfirmWidgetAssem).creationViewModelLazy.value as PublicGroupCreationVM
                val context = (target as GroupCreationConfirmWidgetAssem).getContext_2() ?: AppContextProvider.getContext()
                val state = vm.getState_2() as PublicGroupCreationState
                val selectedCollection = state.accessCriteriaCollection
                val criteria = selectedCollection?.selectedAccessCriteria
                val showGroupNameError = state.groupName.length == 0
                val showCriteriaError = criteria == null
                val showDescriptionError = state.groupDescription.length == 0
                if (showGroupNameError || showCriteriaError || showDescriptionError) {
                    vm.setState(CreationErrorReducer(showGroupNameError, showCriteriaError, showDescriptionError))
                    return
                }

                val eventTracking: HashMap<String, String> = LinkedHashMap()
                state.accessCriteriaCollection?.eventTracking?.let { eventTracking.putAll(it) }
                eventTracking["selected_access_criteria_key"] = criteria?.key ?: ""
                eventTracking["selected_access_criteria_type"] = criteria?.accessCriteriaType?.toString() ?: ""
                eventTracking["display_status"] = if (state.showOnProfile) "on" else "off"
                val enterFrom = vm.entranceParams().enterFrom
                val enterMethod = vm.entranceParams().enterMethod
                val trackingService = EventTrackingServiceProvider.get()
                CoroutineLauncher.launchDefault(
                    ScopeFactory.create(AppDispatchers.background),
                    null,
                    null,
                    CreateGroupClickEventTask(vm, enterFrom, enterMethod, eventTracking, trackingService, null),
                    3
                )

                vm.setState(AFwS187S0000000_21_I1.`get$arr$`(8))
                val entrance = GroupEntranceConfig.load(GroupEntranceSource.DEFAULT).entrances.find { groupEntrance ->
                    val collections = groupEntrance.accessCriteriaCollections
                    !collections.isNullOrEmpty() && collections.any {
                        it.collectionId == state.collectionId
                    }
                }
                val cb = GroupTypeMapper.fromGroupType(entrance?.type?.groupType ?: "")
                StringBuilderUtils.build(StringBuilderUtils.create().append("public group creation. groupType = $cb"))
                val mr = GroupCreationRepository.creator(GroupCreationRepository.INSTANCE, vm.creationParams().scene, vm.creationParams().source)
                val members = EmptyItemList.INSTANCE
                val s4 = state.groupName
                val s5 = state.groupDescription
                val extraInfo = MapUtils.fromPairs(
                    arrayOf(
                        Pair("a:show_on_profile", BooleanStrings.toFlag(state.showOnProfile)),
                        Pair("a:audit_question", state.auditQuestion),
                        Pair("a:access_criteria", GsonProtectorUtils.toJson(GsonProvider.get().getGson(), listOf(criteria)) ?: "")
                    )
                )
                val mr1 = GroupCreateRequest(members, cb, null, null, extraInfo, null, s4, s5, 44)

                val createEnterFrom = vm.entranceParams().enterFrom
                val createEnterMethod = vm.entranceParams().enterMethod
                val eventMap = EventParamMap<String, Any>()
                val extraParams = vm.entranceParams().extraParams
                eventMap.putAll(eventTracking)
                val enterPosition = extraParams["enter_position"]
                if (enterPosition != null) {
                    eventMap["enter_position"] = enterPosition
                }
                val map3 = MapCopier.toMap(eventMap)
                mr.createGroup(mr1, CreateEventParams(createEnterFrom, createEnterMethod, map3, 8), CreateGroupCallback(vm, context), null)
            }
            43 -> if (v != null) {
                (target as Function0<Unit>).invoke()
            }
            44 -> if (v != null) {
                (target as Function1<View, Unit>).invoke(v)
            }
            else -> super.onDebouncedClick(v)
        }
    }
}
