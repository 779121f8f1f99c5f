/*
 * Handles clicks for many admin and comment-moderation screens through one View.OnClickListener,
 * picking the action from the integer id given at construction. The untyped target holds the
 * screen that owns the clicked view, and each branch casts it to the one type that branch expects,
 * so pairing an id with a target of another type throws on click. Most branches follow a few
 * patterns: send an analytics event and then move the broadcast dialog flow by writing a
 * BroadcastDialogPage into the owner's data channel, show a new sheet or dialog through the
 * owner's fragment manager, or dismiss or close the owner. Ids with no branch do nothing.
 */
package listener

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentApproveDialog
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentApproveFragment
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentPopUpFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingFragment
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingReviewInfoDialog
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingReviewInfoDialogNew
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingWhatInfoDialog
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentsFlagUpdatesDialog
import com.bytedance.android.livesdk.adminsetting.LiveMuteRuleDurationFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesEditFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesQuestionFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveMuteSuggestFragmentSheet
import com.bytedance.android.livesdk.adminsetting.MarkViewerNotionFragment
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.android.livesdk.adminsetting.comment.filter.LiveFilterCommentSettingFragmentNew
import com.bytedance.android.livesdk.adminsetting.fastaddblockwords.LiveFastAddBlockKeywordsDialog
import com.bytedance.android.livesdk.adminsetting.fastaddblockwords.LiveFastAddBlockKeywordsFragment
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageCloseInternal
import com.bytedance.android.livesdk.dataChannel.RefreshMoreRedDotEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveFest25EoyBubbleConfig
import app.ui.BroadcastDialogPage
import app.ui.BundleUtils
import app.ui.CameraOptionManager
import app.ui.CommentKeywordHelper
import app.ui.CoroutineLauncher
import app.ui.DataChannelProvider
import app.ui.EditTextUtils
import app.ui.EffectListener
import app.ui.EffectLoadCallback
import app.ui.EncodedText
import app.ui.EventFactory
import app.ui.FragmentShowHelper
import app.ui.LiveEventReporter
import app.ui.RedDotType
import app.ui.SaveMuteRulesBlock
import app.ui.ServiceLocator
import app.ui.ToggleSwitchView
import app.ui.ToolbarItemHolder
import app.ui.ViewUtils
import androidx.lifecycle.lifecycleScope
import webcast.api.room.MuteRule

class AdminSettingClickListener(private val id: Int, @JvmField var target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // The when has no else branch, so a click on an unknown id is silently ignored.
        when (id) {
            7 -> {
                // Hides the changeAvatarApi view first, then calls release and then reset on the
                // same listener, in that order.
                ViewUtils.hideView((target as EffectListener).changeAvatarApi)
                (target as EffectListener).release()
                (target as EffectListener).reset()
            }
            8 -> {
                // Resolves the action handler from ServiceLocator on every click rather than
                // keeping it. It passes the editPreviewApi value with the schema string from the
                // bubble config, so the configured schema decides what the handler opens.
                ServiceLocator.get(IActionHandlerService::class.java)
                    .handle((target as EffectLoadCallback).editPreviewApi, LiveFest25EoyBubbleConfig.bubbleConfig.schema)
            }
            9 -> {
                // A camera option is applied only when the source view is a ToggleSwitchView,
                // which the next line treats as a CompoundButton. The option receives the negation
                // of isChecked as read at click time, together with the fixed flags true and
                // false.
                if (view is ToggleSwitchView) {
                    val switchView = view as CompoundButton
                    CameraOptionManager.applyOption(!switchView.isChecked, true, false)
                }
                // The toolbar view is hidden whatever kind of view was clicked, not only for the
                // switch.
                ViewUtils.hideView((target as ToolbarItemHolder).toolbarView)
                // diContainer is read twice. The red-dot refresh is skipped when it is null, but
                // bindChannel below still receives the second read even when that read is null.
                val diContainer = (target as ToolbarItemHolder).diContainer
                if (diContainer != null) {
                    diContainer.notifyEvent(RefreshMoreRedDotEvent::class.java)
                }
                val diContainer2 = (target as ToolbarItemHolder).diContainer
                CameraOptionManager.bindChannel(diContainer2)
            }
            66 -> {
                // Each event is set up before parameters are added. addParam takes the value first
                // and the key second.
                val event = EventFactory.create("livesdk_comment_filter_filter_access_click")
                event.setup()
                event.addParam(if ((target as LiveCommentSettingFragment).isAnchor()) "anchor" else "admin", "admin_type")
                val redDotView = (target as LiveCommentSettingFragment).redDotView()
                // A visibility of 0 is View.VISIBLE, so red_dot is 1 only when the dot view exists
                // and is showing. This is read before the clearRedDot calls below, so the event
                // records the dot as it was before the click.
                event.addParam(if (redDotView != null && redDotView.visibility == 0) 1 else 0, "red_dot")
                event.send()
                val channelOf = DataChannelProvider.channelOf(target as LiveCommentSettingFragment)
                if (channelOf != null) {
                    // next() is called on the FILTER_COMMENT page before it is published under
                    // BroadcastDialogPageChannel. When the fragment has no channel, nothing is
                    // published, but the event above has already been sent.
                    val page = BroadcastDialogPage.FILTER_COMMENT
                    page.next()
                    channelOf.updateValue(BroadcastDialogPageChannel::class.java, page)
                }
                // All three red dots are cleared whether or not a channel was found.
                clearRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_FILTER_COMMENT)
                clearRedDot(RedDotType.COMMUNITY_FLAG_COMMENT_FILTER)
                clearRedDot(RedDotType.COMMUNITY_FLAG_COMMENT_ADMIN_FILTER)
            }
            67 -> {
                // The red dot is cleared before the report and the sheet, so it clears even when
                // the sheet has no channel.
                clearRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_MUTE_RULE)
                val channelOf3 = DataChannelProvider.channelOf(target as LiveCommentSettingFragmentSheet)
                if (channelOf3 != null) {
                    LiveEventReporter.report(channelOf3, "livesdk_comment_mute_rule_click", null)
                }
                // The mute-rules sheet is shown under the tag live_mute_rules_dialog whether or
                // not the report above was sent.
                FragmentShowHelper.show((target as LiveCommentSettingFragmentSheet).fragmentManager, LiveMuteRulesFragmentSheet(), "live_mute_rules_dialog", null, 0)
            }
            68 -> {
                (target as LiveFilterCommentApproveDialog).dismiss()
            }
            69 -> {
                // Publishing DISMISS closes the approve page through the shared page channel
                // instead of dismissing the fragment directly.
                val approveFragment = (target as LiveFilterCommentApproveFragment)
                val dataChannel = DataChannelProvider.channelOf(approveFragment)
                if (dataChannel != null) {
                    dataChannel.updateValue(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.DISMISS)
                }
            }
            70 -> {
                // Ids 70 and 71 send the same event and differ only in the feedback value. Only 71
                // also invokes the dialogPageChannel callback before dismissing.
                val event2 = EventFactory.create("livesdk_comment_filter_feedback")
                event2.setup()
                event2.addParam("no", "feedback")
                event2.addParam(if ((target as LiveFilterCommentApproveFragment).isAnchorApi.value) "anchor" else "admin", "admin_type")
                val commentMessage = (target as LiveFilterCommentApproveFragment).commentMessage
                // msg_id is sent as null when the fragment holds no comment message.
                event2.addParam(commentMessage?.messageId, "msg_id")
                event2.send()
                val approveFragment = (target as LiveFilterCommentApproveFragment)
                val dataChannel3 = DataChannelProvider.channelOf(approveFragment)
                if (dataChannel3 != null) {
                    dataChannel3.updateValue(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.DISMISS)
                }
            }
            71 -> {
                val event2 = EventFactory.create("livesdk_comment_filter_feedback")
                event2.setup()
                event2.addParam("yes", "feedback")
                event2.addParam(if ((target as LiveFilterCommentApproveFragment).isAnchorApi.value) "anchor" else "admin", "admin_type")
                val commentMessage = (target as LiveFilterCommentApproveFragment).commentMessage
                event2.addParam(commentMessage?.messageId, "msg_id")
                event2.send()
                // The callback runs before DISMISS is published, so it runs while the approve page
                // is still the current page.
                val dialogPageChannel2 = (target as LiveFilterCommentApproveFragment).dialogPageChannel
                if (dialogPageChannel2 != null) {
                    dialogPageChannel2.invoke()
                }
                val approveFragment = (target as LiveFilterCommentApproveFragment)
                val dataChannel2 = DataChannelProvider.channelOf(approveFragment)
                if (dataChannel2 != null) {
                    dataChannel2.updateValue(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.DISMISS)
                }
            }
            72 -> {
                // The manage-settings event carries no parameters.
                val event2 = EventFactory.create("livesdk_comment_filter_manage_settings")
                event2.setup()
                event2.send()
                val channelOf10 = DataChannelProvider.channelOf(target as LiveFilterCommentApproveFragment)
                if (channelOf10 != null) {
                    // This works the same way as id 66: next() is called on FILTER_SETTING and the
                    // page is published only when a channel exists.
                    val page = BroadcastDialogPage.FILTER_SETTING
                    page.next()
                    channelOf10.updateValue(BroadcastDialogPageChannel::class.java, page)
                }
            }
            73 -> {
                val event2 = EventFactory.create("livesdk_comment_filter_learn_more")
                event2.setup()
                event2.send()
                // The learn-more dialog is shown with an empty tag, and only when the fragment
                // manager is not null.
                val fragmentManager = (target as LiveFilterCommentApproveFragment).fragmentManager
                if (fragmentManager != null) {
                    LiveFilterCommentSettingWhatInfoDialog().show(fragmentManager, "")
                }
            }
            74 -> {
                (target as LiveFilterCommentPopUpFragmentSheet).close(1)
            }
            75 -> {
                // The same review-info dialog is opened from ids 75, 77 and 98, each on a
                // different owner type.
                val fragmentManager = (target as LiveFilterCommentSettingFragment).fragmentManager
                if (fragmentManager != null) {
                    LiveFilterCommentSettingReviewInfoDialog().show(fragmentManager, "")
                }
            }
            76 -> {
                // The source page is always null at this point, so neither comparison matches.
                if (null == "from_page_approve_comment") {
                    val dataChannel8 = DataChannelProvider.channelOf(target as LiveFilterCommentSettingFragment)
                    if (dataChannel8 != null) {
                        val page = BroadcastDialogPage.FILTER_APPROVE
                        page.pre()
                        dataChannel8.updateValue(BroadcastDialogPageChannel::class.java, page)
                    }
                } else {
                    // COMMENT_SETTING is stepped with pre() before it is published, where the
                    // forward moves in ids 66 and 72 use next().
                    val dataChannel4 = DataChannelProvider.channelOf(target as LiveFilterCommentSettingFragment)
                    if (dataChannel4 != null) {
                        val page = BroadcastDialogPage.COMMENT_SETTING
                        page.pre()
                        dataChannel4.updateValue(BroadcastDialogPageChannel::class.java, page)
                    }
                }
                if (null == "from_broadcast_end") {
                    val dataChannel9 = DataChannelProvider.channelOf(target as LiveFilterCommentSettingFragment)
                    if (dataChannel9 != null) {
                        dataChannel9.postValue(BroadcastDialogPageCloseInternal::class.java, true)
                    }
                }
            }
            77 -> {
                val fragmentManager = (target as LiveFilterCommentSettingFragmentSheet).fragmentManager
                if (fragmentManager != null) {
                    LiveFilterCommentSettingReviewInfoDialog().show(fragmentManager, "")
                }
            }
            // Ids 78, 79 and 80 share one action, as do 81 to 83 and 84 to 86: each simply
            // dismisses its dialog.
            78 -> {
                (target as LiveFilterCommentSettingReviewInfoDialog).dismiss()
            }
            79 -> {
                (target as LiveFilterCommentSettingReviewInfoDialog).dismiss()
            }
            80 -> {
                (target as LiveFilterCommentSettingReviewInfoDialog).dismiss()
            }
            81 -> {
                (target as LiveFilterCommentSettingReviewInfoDialogNew).dismiss()
            }
            82 -> {
                (target as LiveFilterCommentSettingReviewInfoDialogNew).dismiss()
            }
            83 -> {
                (target as LiveFilterCommentSettingReviewInfoDialogNew).dismiss()
            }
            84 -> {
                (target as LiveFilterCommentsFlagUpdatesDialog).dismiss()
            }
            85 -> {
                (target as LiveFilterCommentsFlagUpdatesDialog).dismiss()
            }
            86 -> {
                (target as LiveFilterCommentsFlagUpdatesDialog).dismiss()
            }
            87 -> {
                (target as LiveMuteRuleDurationFragmentSheet).close(1)
            }
            88 -> {
                // Runs SaveMuteRulesBlock in the sheet's lifecycleScope, so the save is tied to
                // that sheet's lifecycle and is cancelled when the lifecycle is destroyed.
                val liveMuteRulesEditFragmentSheet = (target as LiveMuteRulesEditFragmentSheet)
                CoroutineLauncher.launch(liveMuteRulesEditFragmentSheet.lifecycleScope, null, null, SaveMuteRulesBlock(liveMuteRulesEditFragmentSheet, null), 3)
            }
            89 -> {
                // Clears the content input in place through its Editable. Nothing happens when
                // getEditable returns null.
                val editable = EditTextUtils.getEditable((target as LiveMuteRulesEditFragmentSheet).contentInput(),
                    EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6i5qfP8xlUTU2p2v5UQGOxs8ySUUrl+V/LCUjWqEEt30EcltNBv9fEEbhRHIkocvMLEKs/Dp7vjbhfEZYrQYbHqvg6hklsyCy3Q=",
                        null))
                if (editable != null) {
                    editable.clear()
                }
            }
            90 -> {
                val fragmentManager6 = (target as LiveMuteRulesEditFragmentSheet).fragmentManager
                val liveMuteRuleDurationFragmentSheet2 = LiveMuteRuleDurationFragmentSheet()
                val liveMuteRulesEditFragmentSheet2 = (target as LiveMuteRulesEditFragmentSheet)
                // A new MuteRule carries only the currently selected duration, in seconds, into
                // the duration sheet. The edit sheet is registered as the listener that receives
                // the duration chosen there.
                val rule = MuteRule()
                rule.durationSecond = liveMuteRulesEditFragmentSheet2.selectedDuration.seconds
                liveMuteRuleDurationFragmentSheet2.muteRule = rule
                liveMuteRuleDurationFragmentSheet2.durationListener = liveMuteRulesEditFragmentSheet2
                FragmentShowHelper.show(fragmentManager6, liveMuteRuleDurationFragmentSheet2, "live_mute_rule_duration_dialog", null, 0)
            }
            91 -> {
                // The help-text click is reported only when a channel exists, but the questions
                // sheet is shown either way.
                val dataChannel5 = DataChannelProvider.channelOf(target as LiveMuteRulesFragmentSheet)
                if (dataChannel5 != null) {
                    LiveEventReporter.report(dataChannel5, "livesdk_comment_mute_rule_help_text_click", null)
                }
                FragmentShowHelper.show((target as LiveMuteRulesFragmentSheet).fragmentManager, LiveMuteRulesQuestionFragmentSheet(), "live_mute_rules_questions_dialog", null, 0)
            }
            92 -> {
                (target as LiveMuteRulesFragmentSheet).showAddRuleDialog()
            }
            93 -> {
                (target as LiveMuteRulesFragmentSheet).showAddRuleDialog()
            }
            94 -> {
                (target as LiveMuteSuggestFragmentSheet).close(1)
            }
            95 -> {
                val fragmentManager2 = (target as LiveMuteSuggestFragmentSheet).fragmentManager
                val liveMuteRuleDurationFragmentSheet4 = LiveMuteRuleDurationFragmentSheet()
                // Unlike id 90, this passes the suggested rule itself rather than a new rule, and
                // it marks the duration sheet with fromSuggest.
                val liveMuteSuggestFragmentSheet = (target as LiveMuteSuggestFragmentSheet)
                liveMuteRuleDurationFragmentSheet4.muteRule = liveMuteSuggestFragmentSheet.suggestedRule
                liveMuteRuleDurationFragmentSheet4.durationListener = liveMuteSuggestFragmentSheet
                liveMuteRuleDurationFragmentSheet4.fromSuggest = true
                FragmentShowHelper.show(fragmentManager2, liveMuteRuleDurationFragmentSheet4, "live_mute_rule_duration_dialog", null, 0)
            }
            96 -> {
                (target as MarkViewerNotionFragment).promptText.show(1)
                (target as MarkViewerNotionFragment).reportGuideEvent("click_x")
            }
            97 -> {
                val pageNavigator = (target as CommunityFlaggedManageSheetFragment).pageNavigator
                // The bundle carries entry set to comment_community_flagged_manage, which the
                // navigator passes to the filter-setting page it opens under the tag
                // live_filter_comment_setting.
                val bundle = Bundle()
                BundleUtils.putString("entry", "comment_community_flagged_manage", bundle)
                pageNavigator.navigate(LiveFilterCommentSettingFragmentNew::class.java, "live_filter_comment_setting", null, bundle)
            }
            98 -> {
                val fragmentManager = (target as LiveFilterCommentSettingFragmentNew).fragmentManager
                if (fragmentManager != null) {
                    LiveFilterCommentSettingReviewInfoDialog().show(fragmentManager, "")
                }
            }
            99 -> {
                // The fragment is taken from the dialog's avatarView value. Its data channel is
                // attached to the event, and its keywordObserver value decides the extra
                // parameters CommentKeywordHelper adds.
                val keywordsFragment: LiveFastAddBlockKeywordsFragment = (target as LiveFastAddBlockKeywordsDialog).avatarView.value
                val event = EventFactory.create("quick_add_close_prompt")
                event.withDataChannel(keywordsFragment.dataChannel)
                val booleanValue = keywordsFragment.keywordObserver.value
                CommentKeywordHelper.appendEventParams(event, booleanValue)
                // The event is sent before dismiss, so the values are read while the dialog is
                // still open.
                event.send()
                (target as LiveFastAddBlockKeywordsDialog).dismiss()
            }
        }
    }
}
