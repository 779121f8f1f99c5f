/*
 * Routes two-argument callbacks from chat UI components to specific assems. Each static handler
 * casts the stored target to the assem it expects and casts its arguments to the types it needs
 * before acting on them. The interaction card handler derives fortune cookie captions from
 * incoming messages and a shared preference flag. The report handler publishes the selected
 * messages and toggles the report button, the text formatter renders highlighted chat text, and
 * the input binder attaches listeners and observers to an edit text. The rest forward a boolean or
 * a status to a detail panel assem, and a target of the wrong type fails with a cast exception.
 */
package kotlin.jvm.internal

import android.util.TypedValue
import android.view.View
import app.ui.ActionButton2
import app.ui.AbilityLocator
import app.ui.B2CRequestBody
import app.ui.CardState2
import app.ui.ChatFeatureGate
import app.ui.ChatMessage2
import app.ui.ChatMessageEvent2
import app.ui.ChatTextState
import app.ui.ConversationWidgetFactory
import app.ui.CookieCheck
import app.ui.EditTextBinder
import app.ui.EditTextView
import app.ui.EmptyList
import app.ui.FeatureFlags94
import app.ui.FeatureStatus
import app.ui.FormattedStrings
import app.ui.FragmentUtils3
import app.ui.ChatInputBinder
import app.ui.LambdaBase
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.LifecycleBinder
import app.ui.MentionEditText
import app.ui.MentionServiceProvider2
import app.ui.MessageConverter2
import app.ui.MessageStatus
import app.ui.MessageUtils
import app.ui.MessageWrapper3
import app.ui.ObjectRef
import app.ui.RawImageMessage
import app.ui.RawTextMessage
import app.ui.ScopeChecker
import app.ui.SearchTextWatcher5
import app.ui.SpanCache
import app.ui.StringResolver3
import app.ui.UpdateMessageEvent
import app.ui.ViewUtils
import app.ui.assembleMessageDraft
import app.ui.blockUserInputWhenRecordActivated
import app.ui.registerResetInputObserver
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.PauseEventObserver
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.ClearEditTextObserver
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.interactioncard.InteractionCardAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.report.ChatReportAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.view.SearchableEditText
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.bot.BotDetailMixOperationAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatCircularIconAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailHorizontalAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailHorizontalNewAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailVerticalAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatDetailVerticalNewAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatIconAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem.ChatSwitchAssem
import com.ss.android.ugc.aweme.mention.IMentionService
import kotlin.Pair
import kotlin.jvm.functions.Function2

// Handlers for chat input, message report and detail-panel callbacks; each one reads its assem from [target].
open class AwS586S0100000_21_I1(@JvmField var target: Any?) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Every handler takes the owning instance plus the two callback arguments. All but
     * formatChatText return Unit, so callers see only their side effects.
     */
    companion object {

        @JvmStatic
        fun onInteractionCardMessages(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val target = handler.target
            // p2 must be a List and p1 is unused. An empty list returns Unit without reading or
            // changing the view model state.
            val list = p2 as List<*>
            if (list.isNotEmpty()) {
                // Only the list returned by ListUtils3.takeFirst with a limit of 20 is mapped.
                // Items that are not raw text, raw image or MessageWrapper3 are dropped by
                // mapNotNull.
                val msgs = ListUtils3.takeFirst(list, 20) as List<ListItem2>
                val messages = msgs.mapNotNull {
                    when (it) {
                        is RawTextMessage -> MessageConverter2.convert(it)
                        is RawImageMessage -> MessageConverter2.convert(it)
                        is MessageWrapper3 -> it.content.message
                        else -> null
                    }
                }
                // The view model is read through the assem's lazy holder only after the incoming
                // list is known to be non-empty.
                val vm = (target as InteractionCardAssem).viewModelLazy.value as InteractionCardViewModel

                // mapNotNull never yields null, so this check only skips the state update when no
                // item mapped to a message.
                if (!messages.isNullOrEmpty()) {
                    // Only AVAILABLE messages count, both for picking the pending or notice
                    // message and for checking whether those messages are still present.
                    val availableMessages = messages.filter {
                        it.messageStatus == MessageStatus.AVAILABLE
                    }

                    // Both captions start from the current cookie state and are boxed in
                    // ObjectRef, so the state update below receives whatever this pass leaves in
                    // them. Cases that change nothing keep the old text.
                    val primaryText = ObjectRef<String?>().apply {
                        element = (vm.state as CardState2).cookie?.primaryText
                    }
                    val secondaryText = ObjectRef<String?>().apply {
                        element = (vm.state as CardState2).cookie?.secondaryText
                    }

                    // The pending message is picked once; afterwards its text is cleared when it leaves the list.
                    val pendingMessage = vm.pendingMessage
                    if (pendingMessage == null) {
                        // Example: with no pending message and available messages [text, cookie A,
                        // cookie B], cookie A becomes pending and the caption depends on whether A
                        // is opened.
                        val cookieMessage = availableMessages.firstOrNull {
                            MessageUtils.isCookieMessage(it)
                        }
                        if (cookieMessage != null) {
                            vm.pendingMessage = cookieMessage
                            // An opened cookie gets a caption formatted with the sender nickname;
                            // an unopened one gets the fixed sent string.
                            primaryText.element = if (CookieCheck.isOpened(cookieMessage)) {
                                FormattedStrings.format(
                                    online.lihon.tiktok.R.string.dm_fortuneCookie_inline_nickOpenedCookie,
                                    InteractionCardViewModel.senderNickname(cookieMessage)
                                )
                            } else {
                                StringResolver3.resolve(online.lihon.tiktok.R.string.dm_fortuneCookie_inline_fortuneCookieSent_sender2)
                            }
                        }
                    } else if (availableMessages.none { it.uuid == pendingMessage.uuid }) {
                        // The pending message stays set after it leaves the list and only its
                        // caption is cleared, so no other cookie is picked on later passes.
                        primaryText.element = null
                    }

                    val noticeMessage = vm.noticeMessage
                    if (noticeMessage != null) {
                        if (availableMessages.none { it.uuid == noticeMessage.uuid }) {
                            // Once a notice message exists, later passes only clear the secondary
                            // caption when that message is no longer available.
                            secondaryText.element = null
                        }
                    } else {
                        // lastRegular holds every available non-cookie message, not just the last
                        // one. Its last element becomes the notice target below.
                        val lastRegular = availableMessages.filterNot {
                            MessageUtils.isCookieMessage(it)
                        }
                        if (lastRegular.isNotEmpty()) {
                            // The receive notice is shown at most once; an opened message marks it as shown.
                            if (lastRegular.any {
                                    CookieCheck.isOpened(it)
                                }) {
                                // Any opened regular message sets the preference flag and clears
                                // the secondary caption, so the receive notice is never shown
                                // after that.
                                vm.sharedPrefs().storeBoolean("key_fortune_cookie_receive_notice_showed", true)
                                secondaryText.element = null
                            } else if (!vm.sharedPrefs().getBoolean("key_fortune_cookie_receive_notice_showed", false)) {
                                vm.noticeMessage = ListUtils3.lastItem(lastRegular) as ChatMessage2
                                secondaryText.element = StringResolver3.resolve(online.lihon.tiktok.R.string.dm_fortuneCookie_inline_YouGot_receiver)
                                vm.sharedPrefs().storeBoolean("key_fortune_cookie_receive_notice_showed", true)
                            }
                        }
                    }
                    // The state is replaced immediately with AwS212S0300000_21_I1, built from the
                    // view model and both references, so the captions decided above are what it
                    // reads.
                    vm.setStateImmediate(AwS212S0300000_21_I1(vm, primaryText, secondaryText, 23))
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSelectedMessagesChanged(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            // p2 must be a Set of selected messages and p1 is unused.
            val value = p2 as Set<*>
            with(handler.target as ChatReportAssem) {
                // The ability is looked up in the chat room scope once and cached, even when it is missing.
                val eventAbility = if (reportFlag < 0) {
                    optionalLazy.value as ChatroomEventAbility?
                } else {
                    // When the field is null, the ability is searched for in the host found for
                    // ChatRoomScope, and the result, possibly null, is written back to the field.
                    chatroomEventAbility ?: (ScopeChecker.findHost(AbilityLocator.locate(this), ChatRoomScope::class.java)
                        ?.getAbility(ChatroomEventAbility::class.java) as? ChatroomEventAbility).also { chatroomEventAbility = it }
                }
                // The event carrying the selection as a list is published only when the ability
                // exists. In both branches the report button is enabled only while at least one
                // message is selected.
                if (eventAbility != null) {
                    eventAbility.publish(
                        UpdateMessageEvent(
                            ChatMessageEvent2("chat report assem selected message subscription"),
                            ListUtils3.toList(value)
                        )
                    )
                    (reportButton.value as ActionButton2).setEnabled(value.isNotEmpty())
                } else {
                    (reportButton.value as ActionButton2).setEnabled(value.isNotEmpty())
                }
            }
            return Unit
        }

        @JvmStatic
        fun formatChatText(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            // p1 must be the TuxTextView being rendered and p2 a Number. The result is the
            // rendered text, not Unit.
            val textView = p1 as TuxTextView
            val idx = (p2 as Number).toInt()
            return with(handler.target as ChatTextState) {
                // A missing range becomes (-1, -1), which the bounds check below turns into no
                // highlight.
                val highlight = range ?: Pair(-1, -1)
                val r0 = highlight.first
                val r1 = highlight.second
                val ctx = textView.context
                val text = ConversationWidgetFactory.buildText(ctx, body)
                // A negative cacheIndex uses cacheLazy. Otherwise a SpanCache is created on first
                // use and kept in the cache field for later calls.
                val spanCache = if (cacheIndex < 0) {
                    cacheLazy.value as SpanCache
                } else {
                    this.cache ?: SpanCache().also { cache = it }
                }
                val resolved = spanCache.resolve(textView, anchor)
                val available = if (resolved != null) {
                    // Example: a p2 of 300 with a resolved pair whose second value is 48 passes
                    // 252 to render; with no resolution the full 300 is passed.
                    idx - resolved.second
                } else {
                    idx
                }
                // A highlight is kept only if 0 <= r0 < r1 <= text length. For example, (2, 5) on
                // a 10-character text yields one pair, while (5, 5), (3, 12) or (-1, -1) yield
                // none.
                val newList = if (r0 < 0 || r1 <= r0 || r1 > text.length) {
                    EmptyList.INSTANCE
                } else {
                    listOf(Pair(r0, r1))
                }
                val tv = TypedValue()
                // The text color comes from the theme attribute; resolveAttribute fills tv.data,
                // which setTextColor then uses.
                ctx.theme.resolveAttribute(online.lihon.tiktok.R.attr.a2a, tv, true)
                textView.setTextColor(tv.data)
                textView.setTuxFont(42)
                val render = ConversationWidgetFactory.render(textView, text, available, 0, newList, 42)
                // When the anchor resolved, its first element wraps the rendered text; otherwise
                // the rendering is returned unchanged.
                resolved?.first?.format(render) ?: render
            }
        }

        @JvmStatic
        fun onCameraFeatureStatus(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val status = p2 as FeatureStatus
            // Only a B2CRequestBody session records the status. A null hierarchy, a null session
            // or any other session type drops it without effect.
            val session = (handler.target as SingleChatroomInputAssem).chatHierarchyData?.session
            if (session is B2CRequestBody) {
                session.setCameraFeatureStatus(status)
            }
            return Unit
        }

        @JvmStatic
        fun bindInputEditText(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val target = handler.target
            val assem = p1 as UIAssem
            val editText = p2 as EditTextView
            // The base binding runs first for every edit text. The remaining steps add listeners
            // and observers depending on flags, the edit text subtype and the session.
            EditTextBinder.bind(assem, editText)

            if (FeatureFlags94.isEnabled()) {
                // The search watcher is added only while FeatureFlags94 is enabled at bind time;
                // enabling the flag later does not attach it.
                editText.addTextChangedListener(SearchTextWatcher5(target as SingleChatroomInputAssem, 12))
            }

            if (editText is MentionEditText) {
                LifecycleBinder.bindLifecycle(assem, AwS386S0200000_21_I1(assem, editText, 167))
            }

            // When MentionServiceProvider2.get() returns null, mention binding is skipped. The
            // conversation id passed may itself be null when there is no hierarchy or session.
            MentionServiceProvider2.get()
                ?.bindEditText(editText, (target as SingleChatroomInputAssem), (target as SingleChatroomInputAssem).chatHierarchyData?.session?.conversationId)

            if ((target as SingleChatroomInputAssem).chatHierarchyData?.session?.storyViewerListReplyMsg != null) {
                LifecycleBinder.bindLifecycle(assem, AwS555S0100000_21_I1(assem, 694))
            }

            val hierarchy = (target as SingleChatroomInputAssem).chatHierarchyData
            if (hierarchy != null && ChatFeatureGate.isEnabled()) {
                // Precondition: when the hierarchy exists and the gate is on, its session must be
                // non-null, because session!! throws otherwise.
                registerResetInputObserver(assem.lifecycle, hierarchy.session!!.conversationId, editText)
            }

            // Draft assembly runs for every edit text, after the mention and story reply bindings.
            assem.assembleMessageDraft(AwS555S0100000_21_I1((target as SingleChatroomInputAssem), 194))

            // Record state is checked only once, at bind time. Input is blocked with the current
            // record arguments, and a PauseEventObserver built with AwS417S0200000_21_I1 over this
            // assem and edit text is tied to the assem's lifecycle.
            if ((target as SingleChatroomInputAssem).singleChatInputVM.inputState().isRecordActivated()) {
                assem.blockUserInputWhenRecordActivated(
                    editText,
                    (target as SingleChatroomInputAssem).singleChatInputVM.inputState().recordArgs
                )
                assem.lifecycle.addObserver(
                    PauseEventObserver(
                        assem.lifecycle,
                        AwS417S0200000_21_I1((target as SingleChatroomInputAssem), editText, 18)
                    )
                )
            }

            if (editText is SearchableEditText) {
                (target as SingleChatroomInputAssem).run {
                    // Only a SearchableEditText gets the clear observer and the ChatInputBinder
                    // wiring, which takes the fragment found from the assem, the session, the
                    // album view model and the effect recommendation ability.
                    assem.lifecycle.addObserver(ClearEditTextObserver(editText))
                    ChatInputBinder.bind(
                        editText,
                        FragmentUtils3.find(assem),
                        this,
                        chatHierarchyData?.session,
                        (albumVmLazy as LazyValue<*>).value as IAlbumUpdateGuideViewModel,
                        effectRecommendationAbility
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun onBotCellsEnabled(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            // p2 must be a Boolean, and it is forwarded unchanged; the icon and switch handlers
            // below follow the same pattern.
            val value = p2 as Boolean
            (handler.target as BotDetailMixOperationAssem).setCellsEnabled(value)
            return Unit
        }

        @JvmStatic
        fun onCircularIconShown(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val value = p2 as Boolean
            (handler.target as ChatCircularIconAssem).setShown(value)
            return Unit
        }

        @JvmStatic
        fun onHorizontalVisibility(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val value = p2 as Boolean
            // true shows the container and false uses GONE, so the hidden panel takes no layout
            // space. The three handlers below apply the same mapping to their own containers.
            ViewUtils.setViewVisibility(
                if (value) View.VISIBLE else View.GONE,
                (handler.target as ChatDetailHorizontalAssem).container.value as View
            )
            return Unit
        }

        @JvmStatic
        fun onHorizontalNewVisibility(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val value = p2 as Boolean
            ViewUtils.setViewVisibility(
                if (value) View.VISIBLE else View.GONE,
                (handler.target as ChatDetailHorizontalNewAssem).container.value as View
            )
            return Unit
        }

        @JvmStatic
        fun onVerticalVisibility(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val value = p2 as Boolean
            ViewUtils.setViewVisibility(
                if (value) View.VISIBLE else View.GONE,
                (handler.target as ChatDetailVerticalAssem).container.value as View
            )
            return Unit
        }

        @JvmStatic
        fun onVerticalNewVisibility(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val value = p2 as Boolean
            ViewUtils.setViewVisibility(
                if (value) View.VISIBLE else View.GONE,
                (handler.target as ChatDetailVerticalNewAssem).container.value as View
            )
            return Unit
        }

        @JvmStatic
        fun onChatIconShown(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val value = p2 as Boolean
            (handler.target as ChatIconAssem).setShown(value)
            return Unit
        }

        @JvmStatic
        fun onChatSwitchShown(handler: AwS586S0100000_21_I1, p1: Any?, p2: Any?): Any? {
            val value = p2 as Boolean
            (handler.target as ChatSwitchAssem).setShown(value)
            return Unit
        }
    }
}
