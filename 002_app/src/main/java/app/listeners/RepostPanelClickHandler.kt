package app.listeners

import ui.AbilityLocator
import ui.AccountService
import ui.ActivityHost
import app.ui.AiChatRoomActions
import app.ui.AiChatTitleBarFragment
import app.ui.BubbleEventTracker
import app.ui.CallbackHost3
import ui.CellPanelCallback
import app.ui.ChatInputView
import app.ui.ChatMessage4
import app.ui.ChatPanelMarker
import ui.CommentQuoteEvent
import app.ui.ContextUtils
import app.ui.DebouncedClickListener2
import app.ui.DmConfigProvider2
import ui.EventBus4
import ui.EventExtra
import app.ui.EventTracker2
import app.ui.FeatureFlags17
import app.ui.FragmentFinder
import ui.HostActivity
import app.ui.ImageDescScene
import app.ui.InputEntryType
import app.ui.MenuItem
import app.ui.MenuItemBase
import app.ui.MenuPanelBuilder
import app.ui.NavigationTarget
import ui.NoticeParamHelper
import ui.PaidContentHost
import app.ui.ParamBuilder
import app.ui.PreviewActions
import ui.ProfileNavigator
import ui.PublishStatus
import app.ui.ReportHelper
import app.ui.RepostItem4
import ui.RepostToChatConfig
import app.ui.RepostUtils
import app.ui.SubmitIntent
import ui.TitleBarActions
import app.ui.UpvoteCommentItem
import app.ui.UpvotePanelItem

import android.view.View

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelFragmentAbility
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostThenNoteAssem
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostNormalCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostReplyCell

import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS76S0210000_37_I1

open class RepostPanelClickHandler : DebouncedClickListener2 {
    val kind: Int
    var target: Any?

    constructor(target: CallbackHost3, kind: Int) : super(1000L) {
        this.target = target
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) : super() {
        this.target = target
        this.kind = kind
    }

    final override fun onDebouncedClick(view: View?) {
        when (kind) {
            0 -> onCommentRepostQuoteClick(view)
            1 -> onTitleClick(view)
            2 -> onButtonClick(view)
            3 -> onPanelBackClick(view)
            4 -> onPanelCloseClick(view)
            5 -> onMentionClick(view)
            6 -> onEmojiClick(view)
            7 -> onRemoveRepostClick(view)
            8 -> onReplyNameClick(view)
            9 -> onShareContextClick(view)
            10 -> onAiChatPostClick(view)
            11 -> onPrimaryActionClick(view)
            12 -> onPaidContentClick(view)
            13 -> onDismissCallbackClick(view)
            14 -> onAvatarClick(view)
            15 -> onRunCallbackClick(view)
            16 -> onNameClick(view)
            17 -> onBaseRepostAvatarClick(view)
            18 -> onBaseRepostNameClick(view)
            19 -> onRepostTextClick(view)
            20 -> onRepostReplyClick(view)
            21 -> onAgreementLinkClick(view)
            else -> super.onDebouncedClick(view)
        }
    }

    private fun onCommentRepostQuoteClick(view: View?) {
        val _cell = target as CommentRepostPanelCell

        val item = _cell.item as UpvoteCommentItem? ?: return
        val commentInfo = item.upvote.commentInfo
        val comment = commentInfo?.comment
        val commentStatus = comment?.status
        var cidQuoteParam = comment?.cid

        // fall back to the carrier id when the comment can't be quoted
        if (commentInfo == null || comment == null || commentStatus == 0 || commentStatus == 2 || commentStatus == 4 || commentStatus == 7 || cidQuoteParam == null || cidQuoteParam.length <= 0) {
            cidQuoteParam = item.upvote.carrierId ?: return
        }
        val struct = item.upvote
        val tracker = BubbleEventTracker.INSTANCE
        val eventParams = _cell.videoItemParams()
        val _enterFrom = eventParams?.mEventType
        val aweme = _cell.aweme()
        val _groupId = struct.user?.uid
        BubbleEventTracker.mobClickEvent(tracker, _enterFrom, _cell.panelViewModel?.panelSource ?: "", aweme, "comment_repost_quote", _groupId, struct.user?.followStatus, struct.upvoteId, null, null, null, cidQuoteParam, 896)
        val eventSubject = cidQuoteParam
        BubbleEventTracker.mobRepostEvent(tracker, _cell.videoItemParams()?.mEventType, _cell.panelViewModel?.panelSource ?: "", struct, null, "comment_repost_quote", false, null, eventSubject, "comment", EventExtra.current(), 136)
        val fragment = FragmentFinder.findFragment(_cell.itemView)
        if (fragment is RepostPanelFragmentAbility) {
            fragment.bindPanel(NavigationTarget.INSTANCE)
        }

        EventBus4.post(CommentQuoteEvent(eventSubject, AccountService.DEFAULT.currentUserId()))
    }

    private fun onTitleClick(view: View?) {
        if (RepostToChatConfig.isEnabled()) {
            val _cell = target as RepostPanelTitleAssem
            _cell.panelViewModelLazy.value.setState(AFwS215S0000000_37_I1.`get$arr$`(44))
            return
        }

        val _fragment = AbilityLocator.find(AbilityLocator.scopeOf(target as RepostPanelTitleAssem), RepostPanelFragmentAbility::class.java, null)
        _fragment?.bindPanel(ChatPanelMarker.INSTANCE)
    }

    private fun onButtonClick(view: View?) {
        val _cell = target as RepostThenNoteAssem
        _cell.showInput(InputEntryType.BUTTON)
    }

    private fun onPanelBackClick(view: View?) {
        val _cell = target as RepostThenNoteAssem
        _cell.closePanel()
    }

    private fun onPanelCloseClick(view: View?) {
        val _cell = target as RepostThenNoteAssem
        _cell.closePanel()
    }

    private fun onMentionClick(view: View?) {
        val _cell = target as RepostThenNoteAssem
        _cell.showInput(InputEntryType.MENTION)
        val _enterFrom = (target as RepostThenNoteAssem).listViewModel().videoItemParams?.mEventType
        BubbleEventTracker.mobMentionEvent("click", _enterFrom)
    }

    private fun onEmojiClick(view: View?) {
        val _cell = target as RepostThenNoteAssem
        _cell.showInput(InputEntryType.EMOJI)
    }

    private fun onRemoveRepostClick(view: View?) {
        val cellRemove = target as RepostNormalCell
        val activityRemove = ContextUtils.toHostActivity(cellRemove.itemView.context)
        run panel@{
            val managerRemove = pluggableSpi(IDetailFeedSafService::class.java)?.fragmentOf(cellRemove.itemView)?.childFragmentManager ?: run {
                val ctx = cellRemove.itemView.context
                val hostMgrRemove = if (ctx is ActivityHost) (ctx as HostActivity).supportFragmentManager else null
                hostMgrRemove ?: activityRemove?.supportFragmentManager
            } ?: return@panel
            val list = ArrayList<MenuItemBase>()
            val item = cellRemove.item as RepostItem4?
            val struct = item?.upvoteStruct

            val commentRepostLegal = FeatureFlags17.isEnabled() && struct?.isCommentRepost() == true
            // string resource ids of the menu label
            val menuItemRemoveText = if (commentRepostLegal) 2131847381 else 2131847877
            val menuItemRemove = MenuItem().apply {
                type = 0
                text = cellRemove.itemView.context.getString(menuItemRemoveText)
                setOnClick(AwS76S0210000_37_I1(cellRemove, commentRepostLegal, struct, 1))
            }
            list.add(menuItemRemove)

            if (list.isNotEmpty()) {
                MenuPanelBuilder().apply {
                    setItems(list)
                    config.dismissListener = CellPanelCallback(cellRemove, 7)
                }.build().apply {
                    show(managerRemove, "upvote_detail_panel_cell")
                }
                cellRemove.sendRemoveConfirmEvent("show", null)
            }
        }
        val removeParam = ParamBuilder().apply {
            val enterFrom = cellRemove.listViewModel().videoItemParams?.mEventType
            put("enter_from", enterFrom)
            put("enter_method", cellRemove.listViewModel().enterMethod())
            NoticeParamHelper.append(this, "aggregate_notice_type", cellRemove.listViewModel().aggregateNoticeType)
            put("group_id", cellRemove.listViewModel().aweme?.aid)
            putInt(if (RepostUtils.hasText((cellRemove.item as RepostItem4?)?.upvoteStruct)) 1 else 0, "with_text")
            put("repost_id", (cellRemove.item as RepostItem4?)?.upvoteStruct?.upvoteId)
        }.values
        EventTracker2.logEvent("ttsocial_repost_panel_remove_click", removeParam)
    }

    private fun onReplyNameClick(view: View?) {
        val _cell = target as RepostReplyCell
        ProfileNavigator.openProfileById(ContextUtils.toActivity(_cell.itemView.context), _cell.item?.replyStruct?.replyToUserid, _cell.getUpvoteStruct(), _cell.listViewModel().videoItemParams?.mEventType, "cell", _cell.listViewModel().videoItemParams?.baseFeedPageParams?.param?.tabName
                ?: "", if (DmConfigProvider2.isEnabled()) _cell.buildDmPayload() else null, if (DmConfigProvider2.isEnabled()) "recommend_panel" else "")
        _cell.sendPanelEvent("name")
    }

    private fun onShareContextClick(view: View?) {
        ((target as CallbackHost3).actions() as PreviewActions).shareAction.invoke(view?.context)
    }

    private fun onAiChatPostClick(view: View?) {
        val scene = "AiChatPreviewFeatureScene_click_post_btn"
        val _cell = target as CallbackHost3
        if (pluggableSpi(CreativeToolsPluginService::class.java)?.checkScene(_cell.sceneContext, scene, true) == true) {
            (_cell.actions() as PreviewActions).postAction.invoke(view?.context)
        }
    }

    private fun onPrimaryActionClick(view: View?) {
        val _cell = target as ChatInputView
        (_cell.actions() as AiChatRoomActions).primaryAction.invoke(_cell.currentValue)
    }

    private fun onPaidContentClick(view: View?) {
        val _callback = (target as PaidContentHost).paidContentPanelAbility ?: return
        _callback.setPanelLoading(false)
    }

    private fun onDismissCallbackClick(view: View?) {
        val _cell = target as AiChatTitleBarFragment
        (_cell.actions() as TitleBarActions).callback.invoke()
    }

    private fun onAvatarClick(view: View?) {
        val _cell = target as UpvotePanelListCell
        ProfileNavigator.openProfile(ProfileNavigator.INSTANCE, ContextUtils.toActivity(_cell.itemView.context), (_cell.item as UpvotePanelItem?)?.upvote?.user, (_cell.item as UpvotePanelItem?)?.upvote, _cell.getEventParams()?.mEventType, "repost_panel_avatar", null, false, (_cell.item as UpvotePanelItem?)?.videoItemParams?.baseFeedPageParams?.param?.tabName
                ?: "", if (DmConfigProvider2.isEnabled()) _cell.buildDmContext() else null, if (DmConfigProvider2.isEnabled()) "recommend_panel" else "", 96)
        ReportHelper.report(_cell.createPageParams())
        _cell.reportRepostClick("avatar")
    }

    private fun onRunCallbackClick(view: View?) {
        val _callback = target as Function0<*>?
        _callback?.invoke()
    }

    private fun onNameClick(view: View?) {
        val _cell = target as UpvotePanelListCell
        ProfileNavigator.openProfile(ProfileNavigator.INSTANCE, ContextUtils.toActivity(_cell.itemView.context), (_cell.item as UpvotePanelItem?)?.upvote?.user, (_cell.item as UpvotePanelItem?)?.upvote, _cell.getEventParams()?.mEventType, "repost_panel_avatar", null, false, (_cell.item as UpvotePanelItem?)?.videoItemParams?.baseFeedPageParams?.param?.tabName
                ?: "", if (DmConfigProvider2.isEnabled()) _cell.buildDmContext() else null, if (DmConfigProvider2.isEnabled()) "recommend_panel" else "", 96)
        _cell.reportRepostClick("name")
    }

    private fun onBaseRepostAvatarClick(view: View?) {
        val _cell = target as BaseRepostCell
        ProfileNavigator.openProfile(ProfileNavigator.INSTANCE, ContextUtils.toActivity(_cell.itemView.context), (_cell.item as ChatMessage4?)?.repostData?.user, null, _cell.listViewModel().videoItemParams?.mEventType, "repost_panel_avatar", null, false, _cell.listViewModel().videoItemParams?.baseFeedPageParams?.param?.tabName
                ?: "", if (DmConfigProvider2.isEnabled()) _cell.buildDmPayload() else null, if (DmConfigProvider2.isEnabled()) "recommend_panel" else "", 96)
        ReportHelper.report(_cell.buildPanelParams())
        _cell.sendPanelEvent("avatar")
    }

    private fun onBaseRepostNameClick(view: View?) {
        val _cell = target as BaseRepostCell
        ProfileNavigator.openProfile(ProfileNavigator.INSTANCE, ContextUtils.toActivity(_cell.itemView.context), (_cell.item as ChatMessage4?)?.repostData?.user, _cell.getUpvoteStruct(), _cell.listViewModel().videoItemParams?.mEventType, "cell", null, false, _cell.listViewModel().videoItemParams?.baseFeedPageParams?.param?.tabName
                ?: "", if (DmConfigProvider2.isEnabled()) _cell.buildDmPayload() else null, if (DmConfigProvider2.isEnabled()) "recommend_panel" else "", 96)
        _cell.sendPanelEvent("name")
    }

    private fun onRepostTextClick(view: View?) {
        val _cell = target as BaseRepostCell
        if ((_cell.item as ChatMessage4?)?.repostData?.publishStatus == PublishStatus.SUCCESS) {
            _cell.showReplyKeyboard("click_repost_text")
        }
    }

    private fun onRepostReplyClick(view: View?) {
        val _cell = target as BaseRepostCell
        _cell.showReplyKeyboard("click_repost_reply")
    }

    private fun onAgreementLinkClick(view: View?) {
        val _cell = target as ImageDescScene
        val _currentViewModel = _cell.sceneHolder ?: return
        _currentViewModel.ability.viewModel().submit(SubmitIntent.INSTANCE)
    }

}
