/*
 * Reacts to UI and view-model events for a one-to-one chat screen. It wires the message input
 * field, updates the title bar's avatar, text, icons and visibility, builds highlighted search
 * text, and forwards quick-input panel events such as sending text or stickers and inserting
 * emoji. Each handler is a static function that receives the holder plus two untyped arguments and
 * casts the shared target field to the component type it expects. The target therefore has to
 * match the handler being invoked, or the cast throws ClassCastException. Every handler returns
 * Unit except updateTextSpan, which returns the text it builds.
 */
package kotlin.jvm.internal

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.ui.ActionType17
import app.ui.ActivityAttachedChecker
import app.ui.AssemHost
import app.ui.ChatFeatureGate
import app.ui.ChatInputBinder
import app.ui.ChatInputCameraKt
import app.ui.ConstraintLayoutParams
import app.ui.ConversationWidgetFactory
import app.ui.EditTextBinder
import app.ui.EditTextView
import app.ui.EmptyList
import app.ui.EmojiIdMapper
import app.ui.FavouriteTabType
import app.ui.FeatureFlags94
import app.ui.FragmentUtils3
import app.ui.GroupSearchText
import app.ui.InputState
import app.ui.LambdaBase
import app.ui.LazyValue
import app.ui.LifecycleBinder
import app.ui.MentionEditText
import app.ui.MentionServiceProvider2
import app.ui.MessageDraftAssemblerKt
import app.ui.RecordInputUiKt
import app.ui.SearchTextWatcher5
import app.ui.SpanTextState
import app.ui.StickerConfigAction
import app.ui.StickerSelection
import app.ui.StickerSendRequest
import app.ui.TitleViewState
import app.ui.UserSelection
import app.ui.ValueHolder5
import app.ui.VoiceCallEntranceAnalyticsHolder
import app.ui.ViewConstants2
import app.ui.ViewUtils
import app.ui.ContactApiProvider
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.emoji.model.Emoji
import com.ss.android.ugc.aweme.im.b2c.input.BusinessSingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.bot.impl.chat.BotChatroomInputAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.QuickTitleBarCenterSingleAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.ReportTitleBarRightAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarRightAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.PauseEventObserver
import com.ss.android.ugc.aweme.im.contacts.api.model.FeatureResult
import com.ss.android.ugc.aweme.im.quickchat.ui.IMUnifiedQuickInputDialogFragment
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessagePanelContainerAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.ClearEditTextObserver
import com.ss.android.ugc.aweme.im.sdk.chat.ui.view.SearchableEditText
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerSceneConfig
import java.util.Collections
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

// Handlers that bind the chat input, title bar and quick-input panel actions.
class AwS586S0100000_21_I1(
    @JvmField var target: Any?,
) : LambdaBase(1), Function2<Any?, Any?, Any?> {

    /**
     * Each handler reads its second and third arguments by position and often casts them without a
     * null check. A null where a Boolean, view or owner is cast throws, so callers must pass the
     * arguments in the order each signature expects.
     */
    companion object {
        @JvmStatic
        fun bindChatInput(handler: AwS586S0100000_21_I1, lifecycleOwner: Any?, view: Any?): Any? {
            // The owner must be a UIAssem and the view an EditTextView. EditTextBinder.bind runs
            // first, before any of the feature-specific listeners or observers below are attached.
            val lifecycleOwner = lifecycleOwner as UIAssem
            val view = view as EditTextView
            EditTextBinder.bind(lifecycleOwner, view)
            val target = handler.target as BusinessSingleChatroomInputAssem
            // The search text watcher is added only while this flag is on. The number 15 passed
            // here differs from the 16 that bindBotChatInput passes to the same watcher type.
            if (FeatureFlags94.isEnabled()) {
                view.addTextChangedListener(SearchTextWatcher5(target, 15))
            }
            // Mention wiring needs a MentionEditText. The mention service is optional: when it is
            // null, the lifecycle listener is still observed but no edit text or conversation id
            // is bound to the service.
            if (view is MentionEditText) {
                val listener = AwS386S0200000_21_I1(lifecycleOwner, view, 167)
                LifecycleBinder.observe(lifecycleOwner, listener)
                val mentionService = MentionServiceProvider2.get()
                if (mentionService != null) {
                    mentionService.bindEditText(view, target, target.getChatHierarchyData().sessionInfo.getConversationId())
                }
            }
            // An extra lifecycle observer is attached only when the session carries a story-viewer
            // reply message.
            if (target.getChatHierarchyData().sessionInfo.getStoryViewerListReplyMsg() != null) {
                LifecycleBinder.observe(lifecycleOwner, AwS555S0100000_21_I1(lifecycleOwner, 694))
            }
            if (ChatFeatureGate.isEnabled()) {
                ChatInputCameraKt.registerResetInputObserver(lifecycleOwner.getLifecycle(), target.getChatHierarchyData().sessionInfo.getConversationId(), view)
            }
            // Draft assembly runs on every call, whatever the flags and view type above.
            MessageDraftAssemblerKt.assembleMessageDraft(lifecycleOwner, AwS555S0100000_21_I1(target, 135))
            // The record state is read from the view model's current state. When recording is
            // enabled, user input is blocked while recording is active, and a PauseEventObserver
            // on the same lifecycle gets a callback built from the target and the view.
            if (target.getSingleChatInputVM2().getState().isRecordEnabled()) {
                RecordInputUiKt.blockUserInputWhenRecordActivated(lifecycleOwner, view, target.getSingleChatInputVM2().getState().recordState)
                val lifecycle = lifecycleOwner.getLifecycle()
                val callback = AwS417S0200000_21_I1(target, view, 7)
                lifecycle.addObserver(PauseEventObserver(lifecycle, callback))
            }
            // Only a SearchableEditText gets the clear observer and the full ChatInputBinder
            // wiring. The album guide view model is taken from its LazyValue holder and must be an
            // IAlbumUpdateGuideViewModel, or the cast throws.
            if (view is SearchableEditText) {
                val searchView = view
                lifecycleOwner.getLifecycle().addObserver(ClearEditTextObserver(searchView))
                ChatInputBinder.bind(searchView, FragmentUtils3.getOwner(lifecycleOwner), target, target.getChatHierarchyData().sessionInfo, (target.albumGuideViewModel as LazyValue).getValue() as IAlbumUpdateGuideViewModel, target.getCachedAbility())
            }
            return Unit
        }

        @JvmStatic
        fun onStickerConfigChanged(handler: AwS586S0100000_21_I1, lifecycleOwner: Any?, view: Any?): Any? {
            val preshownStickerSceneConfig = view as PreshownStickerSceneConfig?
            if (preshownStickerSceneConfig != null) {
                val target = handler.target as BusinessSingleChatNoticeAssem
                target.getNoticeViewModel().dispatch(StickerConfigAction(preshownStickerSceneConfig))
            }
            return Unit
        }

        @JvmStatic
        fun bindBotChatInput(handler: AwS586S0100000_21_I1, lifecycleOwner: Any?, view: Any?): Any? {
            // Slimmer counterpart of bindChatInput for the bot input. It has no mention service,
            // story-reply, camera reset, draft or recording wiring, and the target is cast only
            // when the search flag is on.
            val lifecycleOwner = lifecycleOwner as UIAssem
            val view = view as EditTextView
            EditTextBinder.bind(lifecycleOwner, view)
            if (FeatureFlags94.isEnabled()) {
                val target = handler.target as BotChatroomInputAssem
                view.addTextChangedListener(SearchTextWatcher5(target, 16))
            }
            if (view is MentionEditText) {
                val listener = AwS386S0200000_21_I1(lifecycleOwner, view, 167)
                LifecycleBinder.observe(lifecycleOwner, listener)
            }
            if (view is SearchableEditText) {
                val searchView = view
                lifecycleOwner.getLifecycle().addObserver(ClearEditTextObserver(searchView))
            }
            return Unit
        }

        @JvmStatic
        fun updateTitleLayout(handler: AwS586S0100000_21_I1, underLine: Any?, candidate: Any?): Any? {
            // The second argument is shadowed here and never read. Only the third, a Boolean,
            // decides anything, and false leaves the layout untouched.
            val underLine = candidate as Boolean
            if (underLine) {
                val target: SingleTitleBarCenterAssem = handler.target as QuickTitleBarCenterSingleAssem
                val view = target.avatarView
                if (view != null) {
                    val tuxSize = ViewConstants2.lazyInstance
                    view.setAvatarSize(32, 40)
                }
                val linearLayout = target.titleLayout
                if (linearLayout != null) {
                    val layoutParams = linearLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
                    // The title layout width becomes 0 while the content layout width becomes -1,
                    // which is ViewGroup.LayoutParams.MATCH_PARENT. Both casts assume margin
                    // layout params.
                    layoutParams.width = 0
                    ViewUtils.applyLayoutParams(linearLayout, layoutParams)
                }
                val linearLayout2 = target.contentLayout
                if (linearLayout2 != null) {
                    val layoutParams2 = linearLayout2.getLayoutParams() as ViewGroup.MarginLayoutParams
                    layoutParams2.width = -1
                    ViewUtils.applyLayoutParams(linearLayout2, layoutParams2)
                }
                // The view model is observed and the conversation refreshed only after the width
                // changes above. The avatar is then read again from target, and its horizontal
                // bias is set to 0 only when its params are ConstraintLayoutParams; any other
                // params type is left alone.
                target.observeViewModel()
                target.refreshConversation()
                val avatarView = target.avatarView
                if (avatarView != null) {
                    val layoutParams = avatarView.getLayoutParams()
                    if (layoutParams is ConstraintLayoutParams) {
                        layoutParams.horizontalBias = 0.0f
                        ViewUtils.applyConstraintLayoutParams(avatarView, layoutParams)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun applyVisibility(handler: AwS586S0100000_21_I1, threadInfo: Any?, candidate: Any?): Any? {
            // True hides the target view with GONE (8), and false shows it with VISIBLE (0). The
            // second argument is not used.
            ViewUtils.setVisibility(if (!(candidate as Boolean)) 0 else 8, handler.target as View)
            return Unit
        }

        /**
         * The report button is enabled exactly when the incoming set is non-empty. For example,
         * one element enables it, and an empty set disables it.
         */
        @JvmStatic
        fun updateReportTitleEnabled(handler: AwS586S0100000_21_I1, conversationId: Any?, candidate: Any?): Any? {
            (handler.target as ReportTitleBarRightAssem).updateTitleEnabled(!(candidate as Set<*>).isEmpty())
            return Unit
        }

        @JvmStatic
        fun updateTitleText(handler: AwS586S0100000_21_I1, unread: Any?, candidate: Any?): Any? {
            // The title is passed with false as the second argument. When animController is null,
            // nothing is updated.
            val title = candidate as String
            (handler.target as SingleTitleBarCenterAssem).animController?.setTitle(title, false)
            return Unit
        }

        @JvmStatic
        fun bindSingleUser(handler: AwS586S0100000_21_I1, conversationId: Any?, candidate: Any?): Any? {
            // A null selection is ignored. Otherwise the user is bound to the view, a new state
            // built from the user and the view model is set, and status plus statusExtra are then
            // read back from currentState, which must be a TitleViewState.
            val userSelection = candidate as UserSelection?
            if (userSelection != null) {
                val target = handler.target as SingleTitleBarCenterAssem
                target.bindUser(userSelection.user)
                val model = target.viewModel
                model.setState(AwS397S0200000_32_I1(userSelection.user, model, 88))
                target.updateStatus((target.viewModel.currentState as TitleViewState).status, (target.viewModel.currentState as TitleViewState).statusExtra)
            }
            return Unit
        }

        @JvmStatic
        fun updateFeatureResult(handler: AwS586S0100000_21_I1, uid: Any?, candidate: Any?): Any? {
            // featureResult is stored on the target even when null and even when the icon view is
            // missing, so later reads of the field see the latest value.
            val featureResult = candidate as FeatureResult?
            val target = handler.target as SingleTitleBarRightAssem
            target.featureResult = featureResult
            val liveIconView = target.rightIconView
            if (liveIconView != null) {
                // A non-null result shows the icon and null hides it. The gray tint attribute is
                // used only when displayGrayEntrance is exactly true, so null counts the same as
                // false.
                ViewUtils.setVisibility(if (featureResult != null) 0 else 8, liveIconView)
                liveIconView.setTintColorRes(if (featureResult != null && featureResult.displayGrayEntrance == true) R.attr.a2i else R.attr.a2a)
                // hasTooltipShown makes this report fire at most once per target. The first
                // non-null result that arrives while the icon view exists sets the flag, and later
                // results skip reporting.
                if (featureResult != null && !target.hasTooltipShown) {
                    target.hasTooltipShown = true
                    val imUser = target.sessionInfo?.singleChatFromUser
                    // With no analytics service, nothing is reported. A missing conversation id,
                    // user id or user label each fall back to an empty string, and the label
                    // lookup is skipped when there is no user.
                    VoiceCallEntranceAnalyticsHolder.getAnalytics()?.let { analyticsService ->
                        var conversationId = target.sessionInfo?.conversationId
                        if (conversationId == null) {
                            conversationId = ""
                        }
                        analyticsService.reportEntranceClick(conversationId, imUser?.uid ?: "", "click_top_btn", imUser?.let { ContactApiProvider.getApi()?.getHelper()?.getUserLabel(it) } ?: "")
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateStarIcon(handler: AwS586S0100000_21_I1, conversationId: Any?, candidate: Any?): Any? {
            // There are three states. Null hides the left icon, true shows the filled star with
            // its own tint, and false shows the outline star with the same tint attribute the
            // right icon uses when it is not gray. A missing icon view skips everything.
            val favourite = candidate as Boolean?
            val liveIconView = (handler.target as SingleTitleBarRightAssem).leftIconView
            if (liveIconView != null) {
                if (favourite == null) {
                    ActivityAttachedChecker.hide(liveIconView)
                } else {
                    ActivityAttachedChecker.show(liveIconView)
                    liveIconView.setIconRes(if (favourite) R.raw.icon_star_fill else R.raw.icon_star)
                    liveIconView.setTintColorRes(if (favourite) R.attr.ts else R.attr.a2a)
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateTextSpan(handler: AwS586S0100000_21_I1, textView: Any?, candidate: Any?): Any? {
            val textView = textView as TuxTextView
            // The third argument is a number passed through as traceId. A null highlightRange is
            // replaced by (-1, -1) so the bounds check below rejects it.
            val traceId = (candidate as Number).toInt()
            val pair = (handler.target as SpanTextState).highlightRange ?: Pair(-1, -1)
            val intValue = (pair.first as Number).toInt()
            val intValue2 = (pair.second as Number).toInt()
            // The string is formatted once with an empty argument, and its length, prefixLength,
            // is added to both ends of highlightRange to map them into the string formatted with
            // formatArg.
            val prefixLength = textView.context.getString(2131836898, "").length
            val localizedString = textView.context.getString(2131836898, (handler.target as SpanTextState).formatArg)
            // Example: prefixLength 4 and range (2, 5) give start 6 and end 9, which pass the
            // check for a 20-character string. A null range becomes (-1, -1), giving start = end =
            // 3, which fails end > start and falls through to the count text.
            val start = intValue + prefixLength
            val end = intValue2 + prefixLength
            // Highlight the matched range when it lies inside the formatted text; otherwise show the count text.
            if (start >= 0 && end > start && end <= localizedString.length) {
                val ranges = Collections.singletonList(Pair(start, end))
                return ConversationWidgetFactory.buildHighlightText(textView, localizedString, traceId, prefixLength, ranges, 61)
            }
            val lazyText = GroupSearchText.lazyInstance
            val count = (handler.target as SpanTextState).count
            // The fallback uses a plural resource with count as both the quantity and the format
            // argument. It passes offset 0 and an empty range list, so nothing in it is
            // highlighted.
            val countText = GroupSearchText.getQuantityString(2131755426, count, count)
            return ConversationWidgetFactory.buildHighlightText(textView, countText, traceId, 0, EmptyList.INSTANCE, 61)
        }

        @JvmStatic
        fun sendStickerFromPanel(handler: AwS586S0100000_21_I1, view: Any?, candidate: Any?): Any? {
            // Only events with non-null content act. When there is no message sender and the view
            // sits inside an IMUnifiedQuickInputDialogFragment, that dialog is told a sticker was
            // sent.
            val view = view as AssemHost
            val event = candidate as ValueHolder5?
            if (event != null && event.getContent() != null) {
                if ((handler.target as IMQuickMessagePanelContainerAssem).getMessageSender() != null) {
                    // This path always ends in a NullPointerException.
                    StickerSendRequest()
                    Emoji()
                    throw NullPointerException()
                }
                val dialogFragment = FragmentUtils3.findFragment(view)
                if (dialogFragment is IMUnifiedQuickInputDialogFragment) {
                    dialogFragment.onQuickAction(ActionType17.ACTION_SEND_STICKER)
                }
            }
            return Unit
        }

        @JvmStatic
        fun sendMessageFromPanel(handler: AwS586S0100000_21_I1, view: Any?, candidate: Any?): Any? {
            val view = view as AssemHost
            val event = candidate as ValueHolder5?
            if (event != null && event.getContent() != null) {
                // The text comes from the current input state. Null or blank text sends nothing
                // and leaves both the input and the dialog untouched.
                val messageText = ((handler.target as IMQuickMessagePanelContainerAssem).getInputViewModel().inputState.getValue() as InputState).text
                if (messageText != null && !messageText.isBlank()) {
                    (handler.target as IMQuickMessagePanelContainerAssem).getMessageSender()?.sendText(messageText, false)
                    (handler.target as IMQuickMessagePanelContainerAssem).getInputViewModel().clearInput()
                    // When the sender is null, the text is not sent, but the input is still
                    // cleared and the dialog still notified, because only the send call is
                    // null-guarded.
                    val dialogFragment = FragmentUtils3.findFragment(view)
                    if (dialogFragment is IMUnifiedQuickInputDialogFragment) {
                        dialogFragment.onQuickAction(ActionType17.ACTION_SEND_MESSAGE)
                    }
                }
            }
            return Unit
        }

        /**
         * The event content must be a KeyEvent. A null event, null content or a missing edit text
         * drops it with no effect, and the second argument is never read.
         */
        @JvmStatic
        fun dispatchKeyEventFromPanel(handler: AwS586S0100000_21_I1, view: Any?, view2: Any?): Any? {
            ((view2 as ValueHolder5?)?.getContent() as KeyEvent?)?.let { keyEvent ->
                (handler.target as IMQuickMessagePanelContainerAssem).getInputViewModel().editText?.dispatchKeyEvent(keyEvent)
            }
            return Unit
        }

        @JvmStatic
        fun setPanelEditText(handler: AwS586S0100000_21_I1, iconView: Any?, candidate: Any?): Any? {
            ((candidate as ValueHolder5?)?.getContent() as CharSequence?)?.let { emojiText ->
                val target = handler.target as IMQuickMessagePanelContainerAssem
                // With an edit text present, the emoji text is inserted through EmojiIdMapper.
                // Otherwise it is appended through the view model, so it still reaches the input
                // state when no field is attached.
                val editText = target.getInputViewModel().editText
                if (editText != null) {
                    EmojiIdMapper.insertText(editText, emojiText)
                } else {
                    target.getInputViewModel().appendText(emojiText)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onStickerSelected(handler: AwS586S0100000_21_I1, view: Any?, candidate: Any?): Any? {
            val view = view as AssemHost
            ((candidate as ValueHolder5?)?.getContent() as StickerSelection?)?.let { favourite ->
                val target = handler.target as IMQuickMessagePanelContainerAssem
                // Selections from the search tab clear the input before sending. Every selection
                // is sent when a sender exists, and the dialog gets the search-specific action
                // type only for STICKER_SEARCH; all other tabs report the plain sticker action.
                if (favourite.tabType == FavouriteTabType.STICKER_SEARCH) {
                    target.getInputViewModel().clearInput()
                }
                target.getMessageSender()?.sendSticker(favourite.sticker, false)
                val dialogFragment = FragmentUtils3.findFragment(view)
                if (dialogFragment is IMUnifiedQuickInputDialogFragment) {
                    dialogFragment.onQuickAction(if (favourite.tabType == FavouriteTabType.STICKER_SEARCH) ActionType17.ACTION_SEND_STICKER_FROM_SEARCH else ActionType17.ACTION_SEND_STICKER)
                }
            }
            return Unit
        }
    }
}
