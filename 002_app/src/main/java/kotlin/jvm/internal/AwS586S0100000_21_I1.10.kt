/*
 * Holds static callbacks that each take the handler and two arguments. Each one casts the
 * handler's target to a particular assem, cell or holder, then applies the second argument to that
 * UI; the argument may be a title, flag, count, list, config or ValueHolder event. The first
 * argument is ignored except where a method needs the owning UIAssem (checkBusinessFanGroup,
 * bindInputEditText) or a tab key (updateCustomDot). The only state the methods share is the
 * target field, which must hold the exact type a method expects before that method runs. Some
 * methods also write back onto the target, such as a cached ability, a checked flag or a launched
 * job.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleRegistry
import app.AbilityChecks
import app.AbilityLocator
import app.ui.AccessoryHolder
import app.AccountService
import app.ui.ActivityAttachedChecker
import app.AppDispatchers
import app.AvatarImageView
import app.ui.BusinessChatServiceHolder
import app.CameraEntranceFlag
import app.ui.ChatContext
import app.ui.ChatFeatureGate
import app.ui.ChatInputBinder
import app.ChatMessageEvent
import app.ui.ChatRoomEntrySource
import app.ConstraintLayoutParams
import app.ui.ConversationGuard
import app.CoroutineLauncher
import app.CoroutineScopeFactory
import app.ui.CurrentUserProvider
import app.CustomDotUpdateJob
import app.ui.EditTextBinder
import app.ui.EditTextView
import app.EmptyPayload
import app.ui.FakeMsgBuilder
import app.FeatureFlags
import app.FragmentUtils
import app.GroupInfoState
import app.GroupMemberItem
import app.InputObservers
import app.KClassFactory
import app.LambdaBase
import app.LazyValue
import app.ui.LifecycleBinder
import app.LiveEntranceHolder
import app.LocalFile
import app.MentionEditText
import app.MentionServiceProvider
import app.ui.MessageDraftAssembler
import app.ui.NavTitle
import app.ui.PowerListView
import app.ui.RecordInputUi
import app.SearchTextWatcher
import app.ui.StickerConfigAction
import app.StringBuilderUtils
import app.StringUtils
import app.ui.SwitchAccessory
import app.ui.TitleBarText
import app.ui.ToggleAccessory
import app.ui.UpdateMessageEvent
import app.ValueHolder
import app.ViewUtils
import com.bytedance.android.live.liveinteract.multilive.model.GroupChatLiveEntranceResponse
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailNavAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.cell.GroupDetailMemberCell
import com.ss.android.ugc.aweme.chatdetail.redesign.notify.GroupNotifyAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoChangeAvatarAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoEditDescAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoEditNameAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.JoinRequestAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.RequireApprovalAssem
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem
import com.ss.android.ugc.aweme.chatroom.GroupChatAssem
import com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem
import com.ss.android.ugc.aweme.chatroom.QRGroupLogicAssem
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bottomtab.BottomTabCustomDotHandler
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.bot.impl.chat.title.BotTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.bot.impl.chat.title.QuickBotTitleBarCenterSingleAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.`RecordInputUiExtKt$observePauseEvent$observer$1`
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.`ChatroomEditTextExtKt$clearEditTextListener$observer$1`
import com.ss.android.ugc.aweme.im.sdk.chat.ui.view.SearchableEditText
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerSceneConfig
import com.ss.android.ugc.aweme.mention.IMentionService
import kotlin.Pair
import kotlin.Unit

// Two-argument callbacks bound to assems and views.
// target: the object each callback acts on.
class AwS586S0100000_21_I1 : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Read by every method and cast to that method's concrete type. A null or mismatched target
     * makes the first cast throw before any UI changes.
     */
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun updateNavTitle(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val title = p2 as String?
            val navBar: TuxNavBar = (handler.target as GroupDetailNavAssem).getNavBar()
            val navTitle = NavTitle()
            navTitle.text = title
            navBar.setNavTitle(navTitle)
            return Unit
        }

        @JvmStatic
        fun refreshMemberCell(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val contact = (p2 as ValueHolder).content as BaseContact?
            if (contact != null) {
                val uid = contact.uid
                // If the cell has no item, memberUid is null, so only a contact whose uid is also
                // null passes the check below. The null item is then skipped by the null check.
                val item = (handler.target as GroupDetailMemberCell).item as GroupMemberItem?
                val memberContact: BaseContact? = item?.imMember
                val memberUid = memberContact?.uid
                // Rebind the cell only when the changed contact is the one it shows
                if (uid == memberUid) {
                    // The item is read again from the cell rather than reused, and bindMember gets
                    // it only when it is non-null.
                    val currentItem = (handler.target as GroupDetailMemberCell).item as GroupMemberItem?
                    if (currentItem != null) {
                        (handler.target as GroupDetailMemberCell).bindMember(currentItem)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateNotifyList(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val items = p2 as Collection<*>?
            ((handler.target as GroupNotifyAssem).listView.value as PowerListView).state.submitList(items, null)
            return Unit
        }

        @JvmStatic
        fun bindBotUser(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val user = p2 as IMUser?
            (handler.target as BotTitleBarCenterAssem).bindUser(user)
            return Unit
        }

        @JvmStatic
        fun loadGroupAvatar(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            if (StringUtils.isNotEmpty(p2 as String?)) {
                val avatarPath = ((handler.target as EditGroupInfoChangeAvatarAssem).getViewModel()
                    .getCurrentState() as GroupInfoState).avatarPath
                if (StringUtils.isNotEmpty(avatarPath) && avatarPath != null) {
                    // 1022 marks every argument after the model as default
                    AvatarImageView.loadWithDefaults(
                        (handler.target as EditGroupInfoChangeAvatarAssem).avatarView.value as AvatarImageView,
                        LocalFile(avatarPath), false, null, null, false, false, null, null, false, null, 1022
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateEditDescState(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val enabled = p2 as Boolean
            (handler.target as EditGroupInfoEditDescAssem).updateInputState(2131832054, enabled)
            return Unit
        }

        @JvmStatic
        fun updateEditNameState(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val enabled = p2 as Boolean
            (handler.target as EditGroupInfoEditNameAssem).updateInputState(2131832055, enabled)
            return Unit
        }

        @JvmStatic
        fun updateAccessorySwitch(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            // Only a SwitchAccessory gets its checked state set; any other accessory, or none, is
            // left as is. The cast assumes a SwitchAccessory is also a ToggleAccessory, and throws
            // otherwise.
            val enabled = p2 as Boolean
            val accessory = (handler.target as AccessoryHolder).accessory
            if (accessory is SwitchAccessory) {
                val toggle = accessory as ToggleAccessory?
                toggle?.setChecked(enabled)
            }
            return Unit
        }

        @JvmStatic
        fun updateCellVisibility(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            ViewUtils.setVisibility(if (p2 as Boolean) View.VISIBLE else View.GONE, handler.target as AccessoryHolder)
            return Unit
        }

        @JvmStatic
        fun refreshAccessorySwitch(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val enabled = p2 as Boolean
            val accessory = (handler.target as AccessoryHolder).accessory
            if (accessory is SwitchAccessory) {
                val toggle = accessory as ToggleAccessory?
                toggle?.setChecked(enabled)
            }
            return Unit
        }

        @JvmStatic
        fun toggleCellVisibility(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            ViewUtils.setVisibility(if (p2 as Boolean) View.VISIBLE else View.GONE, handler.target as AccessoryHolder)
            return Unit
        }

        @JvmStatic
        fun updateJoinRequestEntry(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val enabled = p2 as Boolean
            // Visibility is read before it is changed, so the event fires only on a transition.
            // GONE with true logs and shows the cell; VISIBLE with true logs nothing; false never
            // logs.
            val currentVisibility = ((handler.target as JoinRequestAssem).titleCell.value as View).visibility
            // Log only when the entry turns visible
            if (currentVisibility != View.VISIBLE && enabled) {
                IMGroupChatDetailAnalytics.INSTANCE.logEvent(
                    "show_audit_request",
                    arrayOf(Pair("enter_from", "group_management")),
                    AccountService.current()
                )
            }
            ViewUtils.setVisibility(
                if (!enabled) View.GONE else View.VISIBLE,
                (handler.target as JoinRequestAssem).titleCell.value as View
            )
            return Unit
        }

        @JvmStatic
        fun updateJoinRequestCount(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            // Any Number is accepted and truncated by toInt, so 2.9 becomes 2. Zero hides the
            // avatar stack without updating its count. Every other value, negatives included, sets
            // the count and shows the stack.
            val count = (p2 as Number).toInt()
            if (count == 0) {
                ActivityAttachedChecker.hide((handler.target as JoinRequestAssem).getAvatarStack())
            } else {
                (handler.target as JoinRequestAssem).getAvatarStack().setCount(count)
                ActivityAttachedChecker.show((handler.target as JoinRequestAssem).getAvatarStack())
            }
            return Unit
        }

        @JvmStatic
        fun updateRequireApprovalVisibility(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            ViewUtils.setVisibility(
                if (p2 as Boolean) View.VISIBLE else View.GONE,
                (handler.target as RequireApprovalAssem).contentView
            )
            return Unit
        }

        @JvmStatic
        fun updateBotSubtitle(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            // When the flag is true, the subtitle is a string resource read from the assem
            // context. When it is false, or the context is null, the text stays null and the
            // subtitle is set to an empty string.
            val isOnline = p2 as Boolean
            val assem = handler.target as BotTitleBarCenterAssem
            var text: String? = null
            if (isOnline) {
                val context: Context? = assem.getAssemContext()
                text = context?.getString(2131832961)
            }
            (assem.extraLazy.value as TitleBarText).setSubtitle(text ?: "", false)
            return Unit
        }

        @JvmStatic
        fun updateItemVisibility(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            ViewUtils.setVisibility(if (p2 as Boolean) View.VISIBLE else View.GONE, handler.target as AccessoryHolder)
            return Unit
        }

        @JvmStatic
        fun showPreshownSticker(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val config = p2 as PreshownStickerSceneConfig?
            if (config != null) {
                val feature = DMCameraFeature.Companion.get()
                if (feature == null ||
                    !feature.isSupported((handler.target as GroupChatNoticeAssem).conversationIdLazy.value as String)
                ) {
                    (handler.target as GroupChatNoticeAssem).getNoticeViewModel().sendAction(StickerConfigAction(config))
                }
            }
            return Unit
        }

        @JvmStatic
        fun onGroupEvent(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            // Closes the chat for any non-null consumed value, even false. onGroupLeave below
            // closes only on true.
            if ((p2 as ValueHolder).consume() != null) {
                (handler.target as GroupChatAssem).closeChat()
            }
            return Unit
        }

        @JvmStatic
        fun onGroupLeave(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            // The content must be a non-null Boolean, or the cast inside the log line throws
            // before consume runs.
            val event = p2 as ValueHolder
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("groupLeave value = ").append(event.content as Boolean)
            )
            // A consumed value of false or null leaves the chat open.
            if (event.consume() == true) {
                (handler.target as GroupChatAssem).closeChat()
            }
            return Unit
        }

        @JvmStatic
        fun hideCameraMessage(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val conversationId = (handler.target as GroupChatAssem).getSessionInfo().conversationId
            if (CameraEntranceFlag.INSTANCE.isEnabled(
                    "group_chat_camera_entrance", conversationId, CurrentUserProvider.getUid(), false
                )
            ) {
                val assem = handler.target as GroupChatAssem
                // Resolve the event ability once, with double-checked locking on the assem
                var ability: ChatroomEventAbility? = assem.chatroomEventAbility
                if (ability == null) {
                    synchronized(assem) {
                        ability = assem.chatroomEventAbility
                        if (ability == null) {
                            // Without an ability host the ability stays null, and storing null
                            // leaves the field unset. A later call therefore takes the lock and
                            // asks the host again, and ability!! below throws
                            // NullPointerException.
                            val host = assem.getAbilityHost()
                            if (host != null) {
                                // verify receives the looked-up ability and its class before the
                                // result is cached on the assem.
                                ability = host.getAbility(ChatroomEventAbility::class.java) as ChatroomEventAbility?
                                AbilityChecks.verify(ability, ChatroomEventAbility::class.java)
                            } else {
                                ability = null
                            }
                            assem.chatroomEventAbility = ability
                        }
                    }
                }
                ability!!.postEvent(
                    UpdateMessageEvent(
                        ChatMessageEvent("group chat is temp banned, should hide camera msg"),
                        EmptyPayload.INSTANCE
                    )
                )
            }
            return Unit
        }

        @JvmStatic
        fun updateLiveEntrance(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val data = p2 as GroupChatLiveEntranceResponse.ResponseData?
            val liveEntranceHolder = (handler.target as GroupChatAssem).scopeLazy.value as LiveEntranceHolder?
            if (liveEntranceHolder != null) {
                liveEntranceHolder.updateEntrance(data)
            }
            return Unit
        }

        @JvmStatic
        fun checkBusinessFanGroup(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val assem = p1 as UIAssem
            val event = p2 as ValueHolder?
            if (event != null) {
                // consume yields the event's user. A null user, or an assem already marked as
                // checked, ends the check.
                val user = event.consume() as IMUser?
                if (user != null && !(handler.target as GroupChatAssem).businessFanGroupChecked) {
                    val conf: ChatFeatureListConf? = BusinessChatServiceHolder.get(IIMBusinessChatService.Companion)
                        .getFeatureListConf((handler.target as GroupChatAssem).getSessionInfo(), null, user)
                    // The check repeats on each event until a conf reports a business fan group.
                    // Only then is the input assem hidden and a deferred task queued with the
                    // assem, target and conf. businessFanGroupChecked is then set so this happens
                    // once.
                    if (conf != null && conf.isBusinessFanGroup()) {
                        ((handler.target as GroupChatAssem).chatCommonVM.value as ChatCommonViewModel)
                            .hideAssem(KClassFactory.of(GroupChatroomInputAssem::class.java))
                        LifecycleBinder.runDeferred(
                            assem,
                            AwS212S0300000_21_I1(assem, handler.target as GroupChatAssem, conf, 5)
                        )
                        (handler.target as GroupChatAssem).businessFanGroupChecked = true
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateQrTopMessage(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val show = p2 as Boolean
            val assem = handler.target as QRGroupLogicAssem
            // The builder gets the same session, fixed uuid and message type on every call, so
            // insert and remove calls describe one identical message.
            val builder = FakeMsgBuilder()
            val info: SessionInfo = (assem.featureEnabledCache.value as ChatContext).sessionInfo
            builder.setSession(ChatRoomEntrySource.INSTANCE, info)
            builder.uuid = "group_chat_top_qr_message_uuid"
            builder.setMessageType(7)
            builder.attachContext(assem.getAssemContext())
            // Removes the pinned QR message when hidden, inserts it when shown
            if (!show) {
                // The ability is looked up from the assem's host; if none is found, the call does
                // nothing.
                val ability: ChatRoomFakeMsgOperatorAbility? = AbilityLocator.find(
                    AbilityLocator.hostOf(assem), ChatRoomFakeMsgOperatorAbility::class.java, null
                )
                if (ability != null) {
                    ability.removeFakeMessage(builder, null)
                }
            } else {
                val ability: ChatRoomFakeMsgOperatorAbility? = AbilityLocator.find(
                    AbilityLocator.hostOf(assem), ChatRoomFakeMsgOperatorAbility::class.java, null
                )
                if (ability != null) {
                    ability.insertFakeMessage(builder, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun bindInputEditText(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            val assem = p1 as UIAssem
            val editText = p2 as EditTextView
            // The base binding runs first, before any listener or observer is added.
            EditTextBinder.bind(assem, editText)
            if (FeatureFlags.isEnabled()) {
                val inputAssem = handler.target as GroupChatroomInputAssem
                editText.addTextChangedListener(SearchTextWatcher(inputAssem, 0))
            }
            if (editText is MentionEditText) {
                // A lifecycle-bound task holding the assem and edit text is run only when the view
                // is a MentionEditText.
                LifecycleBinder.runBound(assem, AwS386S0200000_21_I1(assem, editText, 167))
            }
            // The mention service is optional; without it, no mention binding is done.
            val mentionService: IMentionService? = MentionServiceProvider.get()
            if (mentionService != null) {
                val conversationId = (handler.target as GroupChatroomInputAssem).getConversationId()
                mentionService.bindMention(editText, handler.target as GroupChatroomInputAssem, conversationId)
            }
            // The reset observer is keyed by the conversation id from the chat hierarchy session.
            // getConversationId only feeds the allow check.
            if (ChatFeatureGate.isEnabled() &&
                ConversationGuard.INSTANCE.isAllowed((handler.target as GroupChatroomInputAssem).getConversationId(), true)
            ) {
                InputObservers.registerResetInputObserver(
                    assem.lifecycle,
                    (handler.target as GroupChatroomInputAssem).getChatHierarchyData().session.conversationId,
                    editText
                )
            }
            // Draft assembly runs for every edit text, with a callback created around the input
            // assem.
            MessageDraftAssembler.assembleMessageDraft(
                assem,
                AwS555S0100000_21_I1(handler.target as GroupChatroomInputAssem, 115)
            )
            // Record input: block typing while recording and observe pause events
            if ((handler.target as GroupChatroomInputAssem).getInputController().getInputConfig().isRecordEnabled()) {
                RecordInputUi.blockUserInputWhenRecordActivated(
                    assem,
                    editText,
                    (handler.target as GroupChatroomInputAssem).getInputController().getInputConfig().recordState
                )
                // The pause observer is added to the assem's lifecycle and given a callback that
                // holds the input assem and the edit text.
                val lifecycle: LifecycleRegistry = assem.lifecycle
                val focusCallback = AwS417S0200000_21_I1(handler.target as GroupChatroomInputAssem, editText, 6)
                lifecycle.addObserver(`RecordInputUiExtKt$observePauseEvent$observer$1`(lifecycle, focusCallback))
            }
            if (editText is SearchableEditText) {
                val inputAssem = handler.target as GroupChatroomInputAssem
                // The clearing observer is registered before ChatInputBinder.bind. Reading
                // albumGuideVmLazy forces its value, which must be an IAlbumUpdateGuideViewModel.
                assem.lifecycle.addObserver(`ChatroomEditTextExtKt$clearEditTextListener$observer$1`(editText))
                ChatInputBinder.bind(
                    editText,
                    FragmentUtils.getActivity(assem),
                    inputAssem,
                    inputAssem.getChatHierarchyData().session,
                    (inputAssem.albumGuideVmLazy as LazyValue).value as IAlbumUpdateGuideViewModel,
                    inputAssem.getDataBinder()
                )
            }
            return Unit
        }

        @JvmStatic
        fun updateCustomDot(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            // The first argument is the tab key and the second the bitmap. Both may be null, and
            // both are handed to a CustomDotUpdateJob.
            val tabKey = p1 as String?
            val bitmap = p2 as Bitmap?
            // 3 marks the context and start arguments as default
            (handler.target as BottomTabCustomDotHandler).dotJob = CoroutineLauncher.launch(
                CoroutineScopeFactory.create(AppDispatchers.background),
                null,
                null,
                CustomDotUpdateJob(handler.target as BottomTabCustomDotHandler, bitmap, tabKey, null),
                3
            )
            return Unit
        }

        @JvmStatic
        fun adjustTitleLayout(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any {
            // false leaves the layout untouched; true resizes the title views and adjusts the
            // avatar.
            if (p2 as Boolean) {
                // The target must be a QuickBotTitleBarCenterSingleAssem, though only members of
                // its BotTitleBarCenterAssem type are used.
                val assem: BotTitleBarCenterAssem = handler.target as QuickBotTitleBarCenterSingleAssem
                val contentRoot: View? = assem.contentLayout
                if (contentRoot != null) {
                    val params = contentRoot.layoutParams as ViewGroup.MarginLayoutParams
                    // The content root gets width 0, while the secondary view below gets
                    // MATCH_PARENT, each applied through ViewUtils.applyLayoutParams. Both views'
                    // layout params must be MarginLayoutParams or the cast throws.
                    params.width = 0
                    ViewUtils.applyLayoutParams(contentRoot, params)
                }
                val secondTitle: View? = assem.secondaryView
                if (secondTitle != null) {
                    val params = secondTitle.layoutParams as ViewGroup.MarginLayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    ViewUtils.applyLayoutParams(secondTitle, params)
                }
                val avatar: AvatarComponentView? = assem.avatarView
                if (avatar != null) {
                    val layoutParams = avatar.layoutParams
                    // The bias is set to 0.0f only when the avatar carries ConstraintLayoutParams;
                    // other layout params are left untouched.
                    if (layoutParams is ConstraintLayoutParams) {
                        layoutParams.horizontalBias = 0.0f
                        ViewUtils.applyConstraintParams(avatar, layoutParams)
                    }
                }
            }
            return Unit
        }
    }
}
