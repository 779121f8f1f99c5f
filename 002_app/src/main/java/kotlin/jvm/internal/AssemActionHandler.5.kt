/*
 * Receives two-argument callbacks and hands each one to a static function that casts the shared
 * target field to one screen component, presenter or callback holder and acts on it. Every
 * companion function takes the handler, reads target, casts first and second to the types it
 * expects, then does UI, messaging, navigation or analytics work and returns Unit. The target must
 * be assigned an object of the matching type before a function runs, because all casts are
 * unchecked and a wrong or null target throws. Some functions finish their work later, either in a
 * view model's coroutine scope or through a task posted to the main thread.
 */
package kotlin.jvm.internal

import app.ui.AccountService
import app.ui.ActionCallbackHolder
import app.ui.ActionDispatcher
import app.ui.ActionHost
import app.ui.ActionSuspendLambda
import app.ui.ActivityAttachedChecker
import app.ui.AlbumUpdateGuidePresenter
import app.ui.AssemHost
import app.ui.AutoCutLogger
import app.ui.B2CRequestBody
import app.ui.CallbackHolder
import app.ui.ChallengeEvent
import app.ui.ChatContext
import app.ui.ChatDetailNavigator
import app.ui.ChatDetailParams
import app.ui.ChatInboxTracker
import app.ui.ChatMessage
import app.ui.ChatRouteBuilder
import app.ui.ChatType
import app.ui.ChatTypeMapper
import app.ui.CompressCallback
import app.ui.ConversationType
import app.ui.CoroutineLauncher
import app.ui.DeleteForMeCallback
import app.ui.DialogBuilder
import app.ui.DialogHelper
import app.ui.DialogShower
import app.ui.EntrySource
import app.ui.ErrorReporter
import app.ui.FakeMsgBuilder
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.IMErrorUtilsHolder
import app.ui.JsonUtils
import app.ui.LambdaBase
import app.ui.LongParser
import app.ui.MainThreadExecutor
import app.ui.MapUtils
import app.ui.MessageActionParams
import app.ui.MessageAdapterAnalyticsProvider
import app.ui.MessageAnalyticsHolder
import app.ui.MessageDismissHelper
import app.ui.MessageTracker
import app.ui.NameEditorModel
import app.ui.NoOpRecallCallback
import app.ui.PanelData
import app.ui.ReportServiceProvider
import app.ui.SendError
import app.ui.SettingsManager
import app.ui.SheetLauncher
import app.ui.StickerAdapter
import app.ui.StringBuilderUtils
import app.ui.StringResolver
import app.ui.StringUtils
import app.ui.TemplateDependUtils
import app.ui.TextStickerTemplatePresenter
import app.ui.ToastBuilder
import app.ui.UpdateUserSuspendLambda
import app.ui.ValueHolder
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailNameAndDescAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem.EditGroupNameEditTextAssem
import com.ss.android.ugc.aweme.chatroom.GroupChatAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.b2c.fakeinline.UnlimitedStoryRepliesReminderFakeInlineMsgAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageAssem
import com.ss.android.ugc.aweme.im.common.model.GroupCheckMsg
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.DeleteForMeUndoCoordinator
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicStickerPanelAssem
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2

// Function2 回调集合：各静态方法以 target 为接收者执行具体的 Assem 回调逻辑。
open class AssemActionHandler : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Receiver shared by every companion function, each of which casts it to its own type. It
     * starts null, so calling any function before it is assigned fails at that cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * All functions share the shape (handler, first, second) and return Unit on every path,
     * including early exits, so a caller never gets a result value back.
     */
    companion object {
        /**
         * Moves the sticker selection to the page index in second, ignores first, and keeps the
         * adapter, the list and the view pager in step.
         */
        @JvmStatic
        fun onStickerIndexChanged(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val page = (second as Number).toInt()
            val it = handler.target as BasicStickerPanelAssem
            // The bound is checked against stickerItems, not adapter.items. Because of this the
            // notifications below check adapter.items again on their own.
            if (page < 0 || page >= it.stickerItems.size) return Unit
            val adapter = it.stickerAdapter.value as StickerAdapter
            val old = adapter.selectedIndex
            // When the page is already selected no rows are redrawn, but the list scroll, pager
            // sync and panel refresh still run.
            if (page != old) {
                adapter.selectedIndex = page
                // Only rows that exist in the adapter are notified. Example: old selection 2, new
                // page 5, adapter with 4 items: row 2 is notified and row 5 is not.
                if (old in 0 until adapter.items.size) {
                    adapter.notifyItemChanged(old)
                }
                if (page in 0 until adapter.items.size) {
                    adapter.notifyItemChanged(page)
                }
            }
            (it.stickerList.value as RecyclerView).smoothScrollToPosition(page)
            // The pager is moved only when it shows a different page, and without animation.
            if (it.viewPager().getCurrentItem() != page) {
                it.viewPager().setCurrentItem(page, false)
            }
            it.refreshPanel()
            return Unit
        }

        /**
         * Sends a reminder message once the reply list holds at least two story messages from the
         * single-chat partner. first is not used.
         */
        @JvmStatic
        fun onStoryRepliesChanged(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val messages = second as List<ChatMessage>
            // Returns before the target cast, so an empty list never touches the assem.
            if (messages.isEmpty()) return Unit
            val it = handler.target as UnlimitedStoryRepliesReminderFakeInlineMsgAssem
            // 统计发送者为单聊对方的故事消息数
            val count = messages.count { msg ->
                val story = StoryFeature.Companion.get()
                // If the story feature is unavailable, no message counts and no reminder is sent.
                if (story != null && story.isStoryMessage(msg)) {
                    val context = it.chatContextLazy.value as ChatContext?
                    val sessionInfo = context?.sessionInfo
                    val conv = sessionInfo as? B2CRequestBody?
                    if (conv != null) {
                        val target = conv.getSingleChatFromUser()?.getUid()
                        if (target != null) {
                            val sender = msg.getSender()
                            // The partner uid is a string. If it does not parse as a long, nothing
                            // matches. Example: uid "123" and a sender of 123 counts as one.
                            val targetLong = LongParser.toLongOrNull(target)
                            if (targetLong != null && sender == targetLong.toLong()) {
                                true
                            } else false
                        } else false
                    } else false
                } else false
            }
            // Example: three messages, two of them story messages from the partner, give a count
            // of 2, so the fake message is sent. The subscription is disposed here even when the
            // session info or the service is missing and nothing was sent.
            if (count >= 2) {
                val context = it.chatContextLazy.value as ChatContext?
                val sessionInfo = context?.sessionInfo
                val b2cRequestBody = sessionInfo as? B2CRequestBody
                if (b2cRequestBody != null) {
                    pluggableSpiForReal(FakeMsgOperatorService::class.java)?.let { service ->
                        val conversationId = b2cRequestBody.getConversationId()
                        val builder = FakeMsgBuilder()
                        builder.setMsgType(42)
                        builder.setStringResolver(StringResolver.INSTANCE)
                        service.sendMessage(conversationId, builder, b2cRequestBody.getUuid(), null, null)
                    }
                }
                it.subscription?.dispose()
            }
            return Unit
        }

        /**
         * first is the new name and second a non-null Boolean. When true, the model's name is set
         * at once.
         */
        @JvmStatic
        fun onNameSaved(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val name = first as String?
            if (second as Boolean) {
                (handler.target as NameEditorModel).name = name
            }
            // Runs whatever the Boolean was, so the model also gets the name later on the main
            // thread.
            MainThreadExecutor.post(SetNameTask(handler.target as NameEditorModel, name, 8))
            return Unit
        }

        /**
         * Applies a template dependency, passing the duration from second as a Long and the item's
         * id and type. The other arguments are fixed.
         */
        @JvmStatic
        fun onTemplateDependResource(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val item = first as TextTemplateTools.DependItem
            val duration = (second as Number).toLong()
            TemplateDependUtils.applyDepend((handler.target as TextStickerTemplatePresenter).editModel(), false, duration, false, false, "", item.id, item.type)
            return Unit
        }

        /**
         * Passes both arguments unchanged to the holder's firstCallback. The callback must be a
         * two-argument function, or the cast throws.
         */
        @JvmStatic
        fun invokeFirstCallback(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            ((handler.target as CallbackHolder).firstCallback as Function2<Any?, Any?, Any?>).invoke(first, second)
            return Unit
        }

        /**
         * Same as the function above, but uses secondCallback.
         */
        @JvmStatic
        fun invokeSecondCallback(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            ((handler.target as CallbackHolder).secondCallback as Function2<Any?, Any?, Any?>).invoke(first, second)
            return Unit
        }

        /**
         * Handles a failed group-name save. first is the host and second the send error. A null
         * error returns at once, with no feedback and no analytics.
         */
        @JvmStatic
        fun onGroupNameSaveResult(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val host = first as AssemHost
            val member = (second as SendError?) ?: return Unit
            val v = handler.target as EditGroupNameEditTextAssem
            // The error's check message is parsed as JSON into a GroupCheckMsg. If parsing gives
            // null, the code falls through to generic error reporting.
            val errorData = JsonUtils.fromJson(GroupCheckMsg::class.java, member.getCheckMsg()) as GroupCheckMsg?
            val isBlockSelf = errorData != null && errorData.statusCode == 7601
            // Status 7601 shows a dialog, but only while the assem has a context.
            if (isBlockSelf) {
                val ctx = v.context
                if (ctx != null) {
                    val dialog = DialogBuilder(ctx)
                    dialog.setMessage(2131836291)
                    DialogHelper.setPositiveClick(dialog, ClickAction(ctx, 20))
                    DialogShower(dialog).show()
                }
            } else {
                // The labelled block lets the 7602 case leave only the feedback step, so the
                // analytics below still run.
                run feedback@{
                    val statusMsg = errorData?.let {
                        val code = errorData.statusCode
                        if (code != null && code == 7602) {
                            v.showError(2131836124)
                            return@feedback
                        } else {
                            errorData.statusMsg
                        }
                    }
                    // statusMsg is null when no check message was parsed. The error then goes to
                    // the error utilities with the host's context. A non-empty message is shown as
                    // a toast on the fragment found for the host, if one exists.
                    if (StringUtils.isNotEmpty(statusMsg)) {
                        FragmentUtils.findFragment(host)?.let {
                            val toast = ToastBuilder(it)
                            toast.setText(errorData?.statusMsg)
                            toast.show()
                        }
                    } else {
                        host.context?.let {
                            IMErrorUtilsHolder.get()?.reportError(it, member)
                        }
                    }
                }
            }
            // The analytics event is sent for every non-null error, whichever feedback branch ran.
            val from = (v.stateHolder.value as PanelData?)?.source
            val isPanel = from == EntrySource.PANEL.value
            if (isPanel) {
                // fail_code is the status code as text, or "0" when no check message parsed or its
                // code is null. Example: code 7602 gives "7602".
                val result = if (errorData != null) errorData.statusCode?.toString() ?: "0" else "0"
                val enterFrom = v.getViewModel().getEnterParams().enterFrom
                val enter_from = enterFrom
                val enterFrom1 = v.getViewModel().getEnterParams().enterMethod
                // Panel entries also report enter_method. The other branch leaves that key out.
                val params = MapUtils.mapOf(kotlin.Pair("enter_from", enter_from), kotlin.Pair("enter_method", enterFrom1), kotlin.Pair("result", "1"), kotlin.Pair("fail_code", result))
                IMGroupChatDetailAnalytics.Companion.report("save_group_name", params, AccountService.current())
            } else {
                val result = if (errorData != null) errorData.statusCode?.toString() ?: "0" else "0"
                val enterFrom = v.getViewModel().getEnterParams().enterFrom
                val enter_from = enterFrom
                val params = MapUtils.mapOf(kotlin.Pair("enter_from", enter_from), kotlin.Pair("result", "1"), kotlin.Pair("fail_code", result))
                IMGroupChatDetailAnalytics.Companion.report("save_group_name", params, AccountService.current())
            }
            return Unit
        }

        /**
         * Starts the action in the view model's viewModelScope, so the work is cancelled when that
         * view model is cleared. A null action host is passed through as is.
         */
        @JvmStatic
        fun launchAction(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val vm = first as BaseActionViewModel
            val action = second as ActionHost?
            val dispatcher = handler.target as ActionDispatcher
            CoroutineLauncher.launch(vm.viewModelScope, null, null, ActionSuspendLambda(action, dispatcher, vm, null), 3)
            return Unit
        }

        /**
         * Passes both arguments unchanged to the holder's callback, which must be a two-argument
         * function.
         */
        @JvmStatic
        fun invokeActionCallback(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            ((handler.target as ActionCallbackHolder).callback as Function2<Any?, Any?, Any?>).invoke(first, second)
            return Unit
        }

        /**
         * Shows a toast on the nav bar only when second holds a non-null value. first is not used.
         * If the nav bar view is null, nothing is shown.
         */
        @JvmStatic
        fun showArchiveSettingToast(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val errorRef = second as ValueHolder?
            if (errorRef != null && errorRef.get() != null) {
                val nav = (handler.target as ArchiveSettingPageAssem).navBarLazy.value as View?
                nav?.let {
                    val toast = ToastBuilder(it)
                    toast.setTextRes(2131835028)
                    toast.show()
                }
            }
            return Unit
        }

        /**
         * Logs the compression failure code from first and the message from second, then reports
         * them to the compress callback. The callback gets an empty string and an empty map in
         * place of its other arguments.
         */
        @JvmStatic
        fun onCompressMetaFailure(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val code = (first as Number).toInt()
            val msg = second as String?
            AutoCutLogger.log(LogLevel.LEVEL_INFO, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("AutoCutTemplateUtils AutoCutCompressMetaTask startCompressMeta: compressMeta onFailure code=").append(code).append(", msg=").append(msg)))
            (handler.target as CompressCallback).onFailure("", code, msg, UnorderedMapStrStr())
            return Unit
        }

        /**
         * Shows the group name from second in the name view. first is not used.
         */
        @JvmStatic
        fun updateGroupName(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val name = second as String
            val it = handler.target as GroupDetailNameAndDescAssem
            // An empty name hides the view and returns without calling setText, so the old text
            // stays in the hidden view.
            if (name.length == 0) {
                ActivityAttachedChecker.hide(it.nameView.value as View)
                return Unit
            }
            ActivityAttachedChecker.show(it.nameView.value as View)
            (it.nameView.value as TextView).setText(name)
            return Unit
        }

        /**
         * Deletes the message in first from this device and tracks the deletion. The feature flag
         * picks between the undo-capable path and the plain path.
         */
        @JvmStatic
        fun onDeleteMessage(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val msg = first as ChatMessage
            val host = handler.target as SheetLauncher
            if (FeatureFlags.isEnabled()) {
                // A negative pendingIndex uses the lazily created coordinator. Otherwise the
                // coordinator stored on the host is reused, or made from undoHost and stored for
                // the next call.
                val coordinator = if (host.pendingIndex < 0) {
                    host.undoCoordinatorLazy.value as DeleteForMeUndoCoordinator
                } else {
                    host.undoCoordinator ?: DeleteForMeUndoCoordinator(host.undoHost).also {
                        host.undoCoordinator = it
                    }
                }
                // The previous pending toast and the pending flag are cleared before this
                // dismissal, so state from an earlier deletion does not carry into this one.
                coordinator.pendingToast?.dismiss()
                coordinator.pendingToast = null
                coordinator.pending = false
                MessageDismissHelper.dismiss(msg, false, DeleteForMeCallback(coordinator, msg))
                val groupChat = host.conversation.isGroupChat()
                val params = host.buildParams(msg)
                MessageTracker.trackDelete(msg, groupChat, "delete_for_me", params, MessageAnalyticsHolder.get()?.getMessageType(msg))
            } else {
                MessageDismissHelper.dismiss(msg, false, NoOpRecallCallback())
                // Reads an integer setting that defaults to 0. Only the value 1 tracks the event
                // as "delete_for_me". Every other value, including the default, tracks it as
                // "delete".
                val reportType = SettingsManager.settings().getInt(31744, 0, "tt_im_recall_message_entrance_strategy", true)
                if (reportType == 1) {
                    val groupChat = host.conversation.isGroupChat()
                    val params = host.buildParams(msg)
                    MessageTracker.trackDelete(msg, groupChat, "delete_for_me", params, MessageAnalyticsHolder.get()?.getMessageType(msg))
                } else {
                    val groupChat = host.conversation.isGroupChat()
                    val params = host.buildParams(msg)
                    MessageTracker.trackDelete(msg, groupChat, "delete", params, MessageAnalyticsHolder.get()?.getMessageType(msg))
                }
            }
            return Unit
        }

        /**
         * Opens the report dialog for a long-pressed message and sends the matching analytics.
         * second is the activity and may be null.
         */
        @JvmStatic
        fun onLongPressMessage(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val msg = first as ChatMessage
            val activity = second as Activity?
            val sheetHost = handler.target as SheetLauncher
            val conversationType = msg.getConversationType()
            val groupType = ConversationType.GROUP_TYPE
            // Group messages use the label "group_chat_long_press" and all others use "chat". The
            // same label goes to the report dialog and to the single-chat analytics.
            val chat = if (conversationType == groupType) "group_chat_long_press" else "chat"
            ReportServiceProvider.get()?.showReportDialog(MessageActionParams(msg, "button", chat, "long_press_message", 8), activity, "2", msg, true)
            // Appending the sender to an empty string turns the sender id into its decimal text.
            val fromUser = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(msg.getSender()).append(""))
            if (msg.getConversationType() == groupType) {
                IMGroupChatDetailAnalytics.reportLongPress("chat", fromUser, "im", "button", msg, sheetHost.conversation.getUuid(), 32)
            } else {
                // Single-chat analytics are skipped when no analytics provider is available.
                MessageAdapterAnalyticsProvider.get()?.let {
                    val chatType = ChatTypeMapper.map(sheetHost.conversation.getChatType())
                    val uuid = sheetHost.conversation.getUuid()
                    it.reportMessageAction(fromUser, "button", chat, chatType, msg, AccountService.current(), uuid)
                }
            }
            return Unit
        }

        /**
         * Passes the view in first and the alpha from second, as a Float, to the presenter.
         */
        @JvmStatic
        fun onAlphaChanged(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val view = first as View
            val alpha = (second as Number).toFloat()
            (handler.target as AlbumUpdateGuidePresenter).applyAlpha(view, alpha)
            return Unit
        }

        /**
         * Opens a new group chat detail page that starts with the target user. first is not used,
         * and second must be a non-null Context.
         */
        @JvmStatic
        fun openNewGroupChat(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val context = second as Context
            val uid = (handler.target as IMUser).getUid()
            IMGroupChatDetailAnalytics.Companion.reportEntry("private_chat")
            // A null uid becomes an empty string, so the list always has exactly one entry.
            val userId = Collections.singletonList(uid ?: "")
            val encodedFrom = ChallengeEvent.CREATE_GROUP_CHAT_DETAIL
            // 末尾参数为默认参数位掩码
            val params = ChatDetailParams(context, null, null, "private_chat", "new_group", false, userId, null, null, false, null,
                null, null, false, null, null, null, null, null, false, false, true, encodedFrom, 1006632806)
            // The composite type is always built from the public-group value, so the route taken
            // depends only on how ChatInboxTracker judges that fixed type.
            val gct = GroupCompositeType(ChatType.PUBLIC_GROUP.value, "")
            if (ChatInboxTracker.isGroupType(gct)) {
                val tab = ErrorReporter.create(IMGroupChatApi.Companion, "im", "private_chat_detail")
                // The group-chat API route builds its route from the params' conversation id,
                // session info and entrance. The other branch uses the legacy navigator with the
                // same params.
                tab.open(context, ChatRouteBuilder.get().build(params.conversationId, params.sessionInfo, params.entrance), params)
            } else {
                ChatDetailNavigator.openLegacy(context, params, "im", "private_chat_detail", "native")
            }
            return Unit
        }

        /**
         * Behaves the same as invokeFirstCallback: both arguments go unchanged to firstCallback.
         */
        @JvmStatic
        fun forwardToFirstCallback(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            ((handler.target as CallbackHolder).firstCallback as Function2<Any?, Any?, Any?>).invoke(first, second)
            return Unit
        }

        /**
         * Attaches the Assembler in first to the target group chat assem, using a shared lambda
         * taken from LambdaArrays. second is not used.
         */
        @JvmStatic
        fun attachGroupChatAssem(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            (first as Assembler).attachTo(handler.target as GroupChatAssem, LambdaArrays.get(24))
            return Unit
        }

        /**
         * Starts a user update only when the host in second provides an update listener. The
         * coroutine runs in the view model's scope and gets the target's AtomicReference to hold
         * its result.
         */
        @JvmStatic
        fun onAtomicUpdate(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            val vm = first as ViewModel
            val host = second as ActionHost
            val slot = handler.target as AtomicReference<Any?>
            host.userUpdateListener()?.let {
                CoroutineLauncher.launch(vm.viewModelScope, null, null, UpdateUserSuspendLambda(it, slot, null), 3)
            }
            return Unit
        }

        /**
         * Behaves the same as invokeActionCallback: both arguments go unchanged to the holder's
         * callback.
         */
        @JvmStatic
        fun forwardToActionCallback(handler: AssemActionHandler, first: Any?, second: Any?): Any? {
            ((handler.target as ActionCallbackHolder).callback as Function2<Any?, Any?, Any?>).invoke(first, second)
            return Unit
        }
    }
}
