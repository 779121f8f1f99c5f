package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import callbacks.AssemObserver
import callbacks.AssemRunnable
import callbacks.ViewTextRunnable
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem.EditGroupNameEditTextAssem
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.actionbar.viewmodel.ActionBarViewModelImpl
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.b2c.autoreply.BusinessAutoReplyLocalAssem
import com.ss.android.ugc.aweme.im.b2c.autoreply.BusinessLocalAutoReplyController
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessLeadInfoAssem
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessLeadInfoViewModel
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.AiReplySingleChatAbilityAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.BotChatRoomAbilityAssem
import com.ss.android.ugc.aweme.network.model.GroupInviteInfoModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkGroupInfoAssem
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarRightAssem
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorContainerAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchBarAssem
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM
import common.ActionBarItem
import common.ActionBarItemOptions
import common.AiReplyActionType
import common.AnalyticsParams
import common.AssemHosts
import common.AsyncFail
import common.AsyncLoading
import common.AsyncSendSwitch
import common.AsyncState
import common.AsyncSuccess
import common.AsyncUninitialized
import app.ui.AvatarLoadOptions
import common.BotActionType
import common.ChatSessionState
import common.CollectionChecks
import common.CollectionUtils
import common.ContactListPresenter
import common.ContactListState
import common.ContactSearchPresenter
import common.CoroutineContexts
import common.CoroutineLauncher
import common.DependItemLoader
import common.EmptyList
import common.FinishableFragment
import common.GroupAvatarBinding
import app.ui.GroupRole
import common.HighlightTextModel
import common.InviteLaunchBlock
import common.InvitePlatform
import common.JoinUtils
import common.LambdaBase
import common.LeadCardItem
import common.LeadEventParams
import common.LeadInfoItem
import common.LeadInfoState
import common.ListUtils
import common.LoadingButton
import common.MapUtils
import common.MessageContentFactory
import common.MessageSendListener
import common.MessageSendListeners
import common.MessageSender
import common.MessageSenders
import common.ReentryGuard
import common.RelationServices
import common.ScriptSources
import common.SearchRequestBlock
import common.SearchTrigger
import common.SelectorPage
import common.SendLeadInfoBlock
import common.SingleChatSessionInfo
import common.StringChecks
import common.SubscriptionOwner
import common.TextHighlighter
import common.TransferUserSelector
import common.TtPropUtils
import common.ValueEvent
import app.ui.ViewPoster
import common.ViewUtils
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.JobSupport

open class AwS586S0100000_21_I1 : LambdaBase, Function2<Any?, Any?, Any?> {

    @JvmField
    var l0: Any? = null

    companion object {

        @JvmStatic
        fun `invoke$211`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val query = arg2 as String
            // An empty query leaves search mode; any other new query restarts the search job.
            if (query.length == 0) {
                (self.l0 as SelectorContainerAssem).getSearchPageVM().query = query
                if ((self.l0 as SelectorContainerAssem).getContainerVM().getSelectorConfig().getSearchConfig().enabled) {
                    (self.l0 as SelectorContainerAssem).getSearchPageVM().resetSearch()
                } else {
                    (self.l0 as SelectorContainerAssem).getPageSwitchVM().switchTo(SelectorPage.CONTENT_PAGE)
                }
            } else {
                val searchPageVM: SelectorSearchPageVM = (self.l0 as SelectorContainerAssem).getSearchPageVM()
                if (query != searchPageVM.query) {
                    searchPageVM.query = query
                    searchPageVM.searchTrigger = SearchTrigger.INVOKE_SEARCH
                    val previousJob: JobSupport? = searchPageVM.searchJob
                    if (previousJob != null) {
                        previousJob.cancel(null)
                    }
                    searchPageVM.searchJob = CoroutineLauncher.launch(
                        searchPageVM.viewModelScope,
                        CoroutineContexts.BACKGROUND,
                        null,
                        SearchRequestBlock(searchPageVM, null),
                        2
                    )
                }
                (self.l0 as SelectorContainerAssem).getPageSwitchVM().switchTo(SelectorPage.SEARCH_PAGE)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$212`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val searchBar = self.l0 as SelectorSearchBarAssem
            val inputView: View? = searchBar.getInputView()
            if (inputView != null && inputView.hasFocus()) {
                inputView.clearFocus()
            }
            KeyboardUtils.hideKeyboard(searchBar.getInputView())
            return Unit
        }

        @JvmStatic
        fun `invoke$213`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val assem = arg1 as UIAssem
            val searchBar = self.l0 as SelectorSearchBarAssem
            val guard: ReentryGuard = searchBar.textChangeGuard
            val clearAction = AwS524S0100000_21_I1(searchBar, 1172)
            // The action runs while the guard is raised.
            guard.depth++
            try {
                clearAction.invoke()
            } finally {
                guard.depth--
            }
            val inputView: View? = searchBar.getInputView()
            if (inputView != null) {
                inputView.clearFocus()
            }
            val focusedView: View? = searchBar.getInputView()
            if (focusedView != null && focusedView.hasFocus()) {
                focusedView.clearFocus()
            }
            KeyboardUtils.hideKeyboard(searchBar.getInputView())
            val rootView: View = assem.getRootView()
            val target = self.l0 as SelectorSearchBarAssem
            HandlerHook.viewPostDelay(rootView, AssemRunnable(target, 43), 150L)
            return Unit
        }

        @JvmStatic
        fun `invoke$214`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val source = arg1 as String
            val prop = arg2 as String
            val assetId: String = (self.l0 as Asset).getAsset_id()
            return TtPropUtils.addTtPropToJson(source, prop, assetId)
        }

        @JvmStatic
        fun `invoke$215`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val item = arg1 as TextTemplateTools.DependItem
            val longValue: Long = (arg2 as Number).toLong()
            val loader = self.l0 as DependItemLoader?
            if (loader != null) {
                loader.load(longValue, false, item.id, item.type)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$216`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val position: Int = (arg1 as Number).toInt()
            val user = arg2 as User
            return (self.l0 as TransferUserSelector).onUserSelected(position, user, "p2p_transfer_section_search")
        }

        @JvmStatic
        fun `invoke$217`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val state = arg2 as ContactListState
            val items: List<*>? = state.items
            if (items != null) {
                val request: AsyncState? = state.request
                if (request !is AsyncUninitialized && request !is AsyncLoading && request !is AsyncFail
                    && state.loadMoreRequest !is AsyncFail
                ) {
                    (self.l0 as ContactListPresenter).adapter.submitList(items, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$218`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val collection = arg2 as Collection<*>?
            if (collection != null) {
                val presenter = self.l0 as ContactSearchPresenter
                if (!presenter.stateInitialized) {
                    presenter.stateInitialized = true
                    presenter.statusViewModel.value.setState(AwS2S0011000_21_I1(0, false, 2))
                }
                (self.l0 as ContactSearchPresenter).adapter.submitList(collection, null)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$219`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val collection = arg2 as Collection<*>?
            if (CollectionChecks.isNotEmpty(collection) && collection != null) {
                val controller: BusinessLocalAutoReplyController? = (self.l0 as BusinessAutoReplyLocalAssem).getController()
                if (controller != null) {
                    (controller.replies as ArrayList<Any?>).clear()
                    (controller.replies as ArrayList<Any?>).addAll(collection)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$22`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val view = arg1 as TuxTextView
            val intValue: Int = (arg2 as Number).toInt()
            var range: Pair<*, *>? = (self.l0 as HighlightTextModel).highlightRange
            if (range == null) {
                range = Pair(-1, -1)
            }
            val start: Int = (range.first as Number).toInt()
            val end: Int = (range.second as Number).toInt()
            val ranges: List<*>
            // Only a range inside the text is highlighted.
            if (start >= 0 && end > start && end <= (self.l0 as HighlightTextModel).text.length) {
                ranges = Collections.singletonList(Pair(start, end))
            } else {
                ranges = EmptyList.INSTANCE
            }
            val text: String = (self.l0 as HighlightTextModel).text
            return TextHighlighter.highlight(view, text, intValue, 0, ranges, 42)
        }

        @JvmStatic
        fun `invoke$220`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val collection = arg2 as Collection<*>?
            if (collection != null && CollectionChecks.isNotEmpty(collection)) {
                val controller: BusinessLocalAutoReplyController? = (self.l0 as BusinessAutoReplyLocalAssem).getController()
                if (controller != null) {
                    (controller.localReplies as ArrayList<Any?>).clear()
                    (controller.localReplies as ArrayList<Any?>).addAll(collection)
                }
            }
            (self.l0 as BusinessAutoReplyLocalAssem).replyViewModel.value.setState(AFwS177S0000000_15_I1.`get$arr$`(541))
            return Unit
        }

        @JvmStatic
        fun `invoke$221`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val url = arg2 as String
            val assem = self.l0 as InviteLinkGroupInfoAssem
            if (StringChecks.isNotEmpty(url)) {
                val model = UrlModel()
                model.setUrlList(ListUtils.asList(arrayOf(url)))
                val loader = assem.avatarLoader.value as IDMAvatarLoader?
                if (loader != null) {
                    loader.loadAvatar(
                        (assem.avatarBinding.value as GroupAvatarBinding).avatarView,
                        null,
                        model,
                        AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255)
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$222`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val state = arg2 as AsyncState?
            if (state is AsyncSuccess) {
                val urlView = (self.l0 as InviteLinkGroupInfoAssem).shortUrlView.value as TextView
                val inviteShortUrl: String? = (state.value as GroupInviteInfoModel).inviteShortUrl
                urlView.text = if (inviteShortUrl == null) "" else inviteShortUrl
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$223`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val groupName = arg2 as String
            val nameView: TextView = (self.l0 as InviteLinkGroupInfoAssem).groupNameView.value as TuxTextView
            nameView.text = groupName
            ViewPoster.post(nameView, ViewTextRunnable(nameView, nameView, groupName, 2))
            return Unit
        }

        @JvmStatic
        fun `invoke$224`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val item = arg1 as LeadCardItem
            (arg2 as Number).toInt()
            if (item is LeadInfoItem) {
                val viewModel: BusinessLeadInfoViewModel = (self.l0 as BusinessLeadInfoAssem).getLeadInfoViewModel()
                val session: SingleChatSessionInfo? = viewModel.getSingleChatSession()
                if (session != null) {
                    val content: TextContent = MessageContentFactory.createTextContent(item.content, null, false, null, 24)
                    val localExt: HashMap<String, String> = LinkedHashMap()
                    localExt["s:lead_send_info"] = item.infoType
                    val ext = MessageContentFactory.buildExt(null, null, session, null, null)
                    if (ScriptSources.isScript((viewModel.state as LeadInfoState).scriptSource)) {
                        ext["if_click_script_conv_suggested_answer"] = "1"
                    }
                    val trackParams = MessageContentFactory.buildTrackParams(null, session, null)
                    trackParams["a:landing_msg_type"] = "high_intent_let_leave_info"
                    if (AsyncSendSwitch.isEnabled()) {
                        CoroutineLauncher.launch(
                            viewModel.viewModelScope,
                            null,
                            null,
                            SendLeadInfoBlock(session, content, ext, viewModel, trackParams, localExt, null),
                            3
                        )
                    } else {
                        val listeners: CopyOnWriteArrayList<MessageSendListener> = MessageSendListeners.LISTENERS
                        val sender: MessageSender = MessageSenders.create()
                        sender.setConversationId(session.conversationId)
                        sender.setContent(content)
                        sender.setLocalExt(localExt)
                        sender.setExt(MapUtils.copyOf(ext))
                        sender.setScriptSource((viewModel.state as LeadInfoState).scriptSource)
                        sender.setTrackParams(trackParams)
                        sender.send()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$225`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val items = arg1 as List<*>
            val sessionState = (self.l0 as BusinessLeadInfoAssem).sessionState.value as ChatSessionState?
            var session: SingleChatSessionInfo? = null
            val info: SessionInfo?
            if (sessionState != null) {
                info = sessionState.sessionInfo
            } else {
                info = null
            }
            if (info is SingleChatSessionInfo) {
                session = info
            }
            val infoTypes = ArrayList<Any?>(CollectionUtils.sizeOrDefault(items, 10))
            for (item in items as List<LeadInfoItem>) {
                infoTypes.add(item.infoType)
            }
            val fromScript: Boolean = ScriptSources.isScript(
                ((self.l0 as BusinessLeadInfoAssem).getLeadInfoViewModel().state as LeadInfoState).scriptSource
            )
            val params: HashMap<String, Any?> = LinkedHashMap()
            LeadEventParams.fill(params, session)
            params["message_source"] = arg2
            params["auto_fill_info"] = JoinUtils.joinToString(infoTypes, ",", null, null, 0, null, null, 62)
            params["is_from_script"] = if (fromScript) "1" else "0"
            AnalyticsParams.getApi().sendEvent("lead_card_show", params)
            return Unit
        }

        @JvmStatic
        fun `invoke$226`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val owner = arg1 as SubscriptionOwner
            val assem = self.l0 as BusinessSingleChatNoticeAssem
            // Subscribe to relation changes only once.
            if (assem.relationDisposable == null) {
                assem.relationDisposable = RelationServices.DEFAULT.getService().getRelationObservable()
                    .subscribe(owner, AssemObserver(self.l0 as BusinessSingleChatNoticeAssem, 27))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$227`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val hidden = arg2 as Boolean
            val viewModel = (self.l0 as AiReplySingleChatAbilityAssem).actionBarViewModel.value as ActionBarViewModel
            val actionType: AiReplyActionType = AiReplyActionType.INSTANCE
            val options = ActionBarItemOptions(0)
            val item = ActionBarItem(options, actionType)
            (viewModel as ActionBarViewModelImpl).setItemVisible(item, !hidden)
            return Unit
        }

        @JvmStatic
        fun `invoke$228`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            ((self.l0 as BotChatRoomAbilityAssem).messageListViewModel.value as IIMessageListViewModel)
                .setFeatureEnabled("smart_reply", true)
            return Unit
        }

        @JvmStatic
        fun `invoke$229`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val event = arg2 as ValueEvent?
            if (event != null && event.value as Boolean) {
                val assem = self.l0 as BotChatRoomAbilityAssem
                // Close the hosting fragment if it can finish itself, otherwise the activity.
                if (AssemHosts.getFragment(assem) is FinishableFragment) {
                    val fragment: Fragment? = AssemHosts.getFragment(assem)
                    if (fragment is FinishableFragment) {
                        fragment.finish()
                    }
                } else {
                    val activity: Activity? = AssemHosts.getActivity(assem)
                    if (activity != null) {
                        activity.finish()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$23`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val loading = arg2 as Boolean
            ((self.l0 as EditGroupNameEditTextAssem).confirmButton.value as LoadingButton).setLoading(loading)
            return Unit
        }

        @JvmStatic
        fun `invoke$230`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val hidden = arg2 as Boolean
            val viewModel = (self.l0 as BotChatRoomAbilityAssem).actionBarViewModel.value as ActionBarViewModel
            val actionType: BotActionType = BotActionType.INSTANCE
            val options = ActionBarItemOptions(0)
            val item = ActionBarItem(options, actionType)
            (viewModel as ActionBarViewModelImpl).setItemVisible(item, !hidden)
            return Unit
        }

        @JvmStatic
        fun `invoke$231`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val context = arg1 as Context
            val platform: InvitePlatform = InvitePlatform.KAKAO
            FriendsEmptyPageMainSectionVM.reportInviteClick(platform)
            CoroutineLauncher.launch(
                (self.l0 as FriendsEmptyPageMainSectionVM).viewModelScope,
                null,
                null,
                InviteLaunchBlock(context, self.l0 as FriendsEmptyPageMainSectionVM, null),
                3
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$232`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val role = arg2 as GroupRole?
            (self.l0 as GroupTitleBarCenterAssem).updateRole(role)
            if (role == GroupRole.MEMBER) {
                (self.l0 as GroupTitleBarCenterAssem).showMemberEntry()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$233`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val highlighted = arg2 as Boolean
            val assem = self.l0 as GroupTitleBarRightAssem
            if (highlighted) {
                (assem.settingsIcon.value as TuxIconView).setTintColorRes(online.lihon.tiktok.R.attr.a2a)
            } else {
                (assem.settingsIcon.value as TuxIconView).setTintColorRes(online.lihon.tiktok.R.attr.a2i)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$234`(self: AwS586S0100000_21_I1, arg1: Any?, arg2: Any?): Any? {
            val contentView = (self.l0 as GroupTitleBarRightAssem).getContentView()
            // Only members see the right side of the title bar.
            ViewUtils.setVisibility(if (arg2 !== GroupRole.MEMBER) 8 else 0, contentView)
            return Unit
        }
    }
}
