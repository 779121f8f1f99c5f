/*
 * Static lambda bodies that each cast the bound `target` and read the two call arguments, serving
 * either a repost share panel or a feed reply fragment. For the panel they attach an internal
 * share sheet beneath a guideline, hide it at first, and later refresh, dismiss or re-flag it. For
 * the reply fragment they check and trim reply text, build share-reply content, and send it
 * through the IM core user store when a feature flag is on, or else configure a nudge send
 * builder; they also handle retry and draft events. The functions share state through the send
 * model's `sendErrorCode`: `handleReplyEvent` writes it before pushing a new state, and
 * `showSendResultToast` reads it on an `ErrorState` to pick the toast.
 */
package kotlin.jvm.internal

import shared.AbilityLocator
import app.ui.ActivityAttachedChecker
import app.ui.AwemeDmChecker
import shared.AwemeUtils
import app.ui.BackgroundBuilder
import shared.ChatMessage2
import app.ui.ClientRequest
import app.ui.ConstraintGuideline
import shared.ConstraintLayoutParams
import app.ui.ConstraintSetBuilder
import app.ui.ContactServiceProvider
import app.ui.ContentRequestWrapper
import app.ui.ContentTypeResolver
import shared.ContextCheckUtil
import app.ui.ConversationId2
import app.ui.DefaultRequestOptions2
import app.ui.DownloadController
import app.ui.DpConverter
import app.ui.EmojiIdMapper
import shared.ErrorState
import app.ui.FeatureFlags24
import app.ui.FragmentUtils2
import shared.HostActivity
import app.ui.IMCoreProxyHolder
import app.ui.IMCoreSession
import app.ui.ImBizType
import app.ui.ImMessageStore
import app.ui.ImRuntimeBridge
import app.ui.InternalShareServiceFactory
import app.ui.JsonUtils4
import shared.LambdaBase
import app.ui.LongParser
import app.ui.NudgeListeners
import app.ui.NudgeSendBuilder
import app.ui.NudgeSendBuilderProvider
import app.ui.NudgeSendListener
import app.ui.PanelCallback7
import app.ui.PendingCoverState
import shared.ReplyContentEvent
import shared.ReplyDraftEvent
import shared.ReplyEvent
import shared.ReplyResultCallback
import shared.ReplyRetryEvent
import shared.ReplySendCallback
import app.ui.RtlUtils
import app.ui.ServiceLocator15
import app.ui.ShareActionHandler
import shared.ShareCounter
import shared.ShareMessageToastHelperProvider
import app.ui.SharePosition
import app.ui.StateWrapper2
import shared.StringBuilderUtils
import app.ui.StringUtils4
import shared.ToastBuilder
import app.ui.UnknownStateException
import app.ui.ValueHolder5
import app.ui.ValueState
import app.ui.ViewModelState2
import shared.ViewUtils
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.IShareMessageToastHelper
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel
import com.ss.android.ugc.aweme.upvote.detail.repostshare.IRepostInternalShareAbility
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanelBehavior
import com.ss.android.ugc.aweme.upvote.detail.repostshare.TuxRepostSharePanelBehavior

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import online.lihon.tiktok.R

// Lambda bodies that drive the repost share panel, feed reply sending
// and the toasts that report on it.
class BoundLambda3 : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Receiver that every function casts to its own expected type: `RepostSharePanel`, `Aweme` or
     * `DetailFeedReplyMessageFragment`. If a function is bound to the wrong kind of object, the
     * cast throws `ClassCastException`.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every function takes the lambda plus two arguments and returns Unit; most read their input
     * from `arg1`, usually a `ValueHolder5`.
     */
    companion object {
        @JvmStatic
        fun closePanel(lambda: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // The panel callback is refreshed first, and only then is the panel dismissed through
            // the host's ability.
            val panel = lambda.target as RepostSharePanel
            val panelCallback = panel.panelCallback
            // `panelCallback` is only assigned in `setUpSharePanel`, so before that runs the
            // refresh is skipped.
            if (panelCallback != null) {
                panelCallback.onRefresh()
            }
            // The ability is located from the panel's resolved host; if none is found, nothing is
            // dismissed, but the refresh above has still happened.
            val ability: IRepostInternalShareAbility? = AbilityLocator.locate(FragmentUtils2.resolveHost(panel, null), IRepostInternalShareAbility::class.java, null)
            if (ability != null) {
                ability.dismissPanel()
            }
            return Unit
        }

        @JvmStatic
        fun dismissDialog(lambda: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // Acts only when the holder's value is true; a value that is not a Boolean makes the
            // cast throw.
            if ((arg1 as ValueHolder5).value as Boolean) {
                val fragment = (lambda.target as RepostSharePanel).emptyCallbacks
                if (fragment != null) {
                    fragment.dismiss()
                }
            }
            return Unit
        }

        @JvmStatic
        fun setUpSharePanel(lambda: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // Runs the whole setup only when the holder carries true; on false, nothing changes.
            if ((arg1 as ValueHolder5).value as Boolean) {
                val panel = lambda.target as RepostSharePanel
                val context = panel.getContext()
                // Without a context the sheet attachment is skipped, but the `ShareCounter` block
                // further down still runs.
                if (context != null) {
                    val ability: IRepostInternalShareAbility? = AbilityLocator.locate(FragmentUtils2.resolveHost(panel, null), IRepostInternalShareAbility::class.java, null)
                    if (ability != null) {
                        // The sheet pair supplies the controller whose config is adjusted and the
                        // handler that is passed on to `attachPanel`; a null pair skips the
                        // attachment.
                        val pair: Pair<DownloadController, ShareActionHandler>? = ability.getSheetPair()
                        if (pair != null) {
                            val first = pair.first
                            val second = pair.second
                            // These flags are put into the sheet config before `attachPanel` is
                            // called, so the attached panel is built with them already set.
                            first.sheetConfig.extras.putBoolean("key_force_cover_style", true)
                            first.sheetConfig.extras.putBoolean("key_force_operation_layout_background", true)
                            first.sheetConfig.extras.putBoolean("key_force_operation_layout_divider", true)
                            // A fresh share view replaces any previous `shareService` each time
                            // the setup runs with true.
                            panel.shareService = InternalShareServiceFactory.get().shareService().createView()
                            val view = panel.getView()
                            // The guideline is looked up now because the constraint added below
                            // anchors the sheet frame to it.
                            panel.guideline = view?.findViewById<ConstraintGuideline>(R.id.jvf)
                            // `attachPanel` returns the frame view and its callback, and either
                            // may be null; both are stored on the panel further down.
                            val pair1: Pair<FrameLayout?, PanelCallback7?> = InternalShareServiceFactory.get().shareService().attachPanel(context, first, panel, second)
                            val first1 = pair1.first
                            val second1 = pair1.second
                            if (first1 != null) {
                                // The frame gets a fixed id so that the constraint connection
                                // below can refer to it by id.
                                first1.setId(R.id.uc8)
                                val background: Drawable? = first1.getBackground()
                                // The frame's existing background is kept and combined with a new
                                // one built in a themed context, using a width of -2 and a 16 dp
                                // margin, both converted by `DpConverter`.
                                val wrapper: ContextThemeWrapper = ContextThemeWrapper(context, R.style.uv)
                                val h1 = BackgroundBuilder()
                                h1.width = DpConverter.toPx(-2)
                                h1.margin = DpConverter.toPx(16)
                                h1.colorAttr = R.attr.c7
                                first1.setBackground(RtlUtils.withBackground(background, h1.build(wrapper)))
                            }
                            // Both values are stored even when null, and `closePanel` later reads
                            // `panelCallback` from here.
                            panel.frameView = first1
                            panel.panelCallback = second1
                            val view1 = panel.getView()
                            // The frame is only inserted when the panel's root view is a
                            // `ConstraintLayout`; with any other root it is created but not added.
                            if (view1 is ConstraintLayout) {
                                val layout = view1 as ConstraintLayout
                                if (layout != null) {
                                    val ck = ConstraintLayoutParams(-1, -2)
                                    layout.addView(panel.frameView, ck)
                                    val layout1 = panel.frameView
                                    if (layout1 != null) {
                                        // Visibility 8 matches `View.GONE`, so the sheet starts
                                        // hidden after it is inserted.
                                        ViewUtils.setVisibility(8, layout1)
                                    }
                                    // The layout is cloned, one connection is added, and the set
                                    // is applied back. In `ConstraintSet` side numbering, 4 is
                                    // BOTTOM and 3 is TOP, so the frame's bottom is pinned to the
                                    // guideline's top.
                                    val cz = ConstraintSetBuilder()
                                    cz.clone(layout)
                                    cz.connect(R.id.uc8, 4, R.id.jvf, 3)
                                    cz.applyTo(layout)
                                }
                            }
                        }
                    }
                }
                // This block runs independently of whether the sheet was attached above; it only
                // needs the counter to be positive and a panel view to be found.
                if (ShareCounter.count() > 0) {
                    val ability: IRepostInternalShareAbility? = AbilityLocator.locate(FragmentUtils2.resolveHost(lambda.target as RepostSharePanel, null), IRepostInternalShareAbility::class.java, null)
                    if (ability != null) {
                        val view = ability.getPanelView()
                        if (view != null) {
                            val ch = (lambda.target as RepostSharePanel).delegatedProperties
                            // Both behavior types receive the same weak reference, so the behavior
                            // does not keep the view alive; any other behavior type is left
                            // unchanged.
                            if (ch is TuxRepostSharePanelBehavior) {
                                ch.viewRef = WeakReference(view)
                            } else if (ch is RepostSharePanelBehavior) {
                                ch.viewRef = WeakReference(view)
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun applyPanelVisibility(lambda: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // `feedView` is set to the inverse of the holder's Boolean, so a true value turns it
            // off.
            val eo = arg1 as ValueHolder5
            (lambda.target as RepostSharePanel).feedView = !(eo.value as Boolean)
            return Unit
        }

        @JvmStatic
        fun onPhotoModeImageLoaded(lambda: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // `arg0` is the loaded bitmap and `arg1` the failure. The error is checked first, so a
            // failure is logged even when a bitmap is also present.
            val bitmap = arg0 as Bitmap?
            val error = arg1 as Throwable?
            val aid = (lambda.target as Aweme).aid
            if (error != null) {
                StringBuilderUtils.log(StringBuilderUtils.builder().append("preloadPhotoModeImage bitmap failed: ").append(aid)
                    .append(", err=").append(error.message))
            } else if (bitmap == null) {
                StringBuilderUtils.log(StringBuilderUtils.builder().append("preloadPhotoModeImage bitmap null: ").append(aid))
            } else {
                // The bitmap is kept only while a cover is pending for this exact aid; otherwise
                // it is logged as late, together with the current pending target, and dropped.
                if (PendingCoverState.hasPending() && aid == PendingCoverState.pendingAid) {
                    PendingCoverState.pendingBitmap = bitmap
                    StringBuilderUtils.log(StringBuilderUtils.builder().append("preloadPhotoModeImage bitmap ready: ").append(aid)
                        .append(", size=").append(bitmap.width).append('x').append(bitmap.height))
                } else {
                    StringBuilderUtils.log(StringBuilderUtils.builder().append("preloadPhotoModeImage bitmap late: ").append(aid)
                        .append(", hasPending=").append(PendingCoverState.hasPending()).append(", target=").append(PendingCoverState.pendingAid))
                }
            }
            return Unit
        }

        @JvmStatic
        fun handleReplyEvent(lambda: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // A null event falls through to the final check and returns Unit, while any unhandled
            // subtype throws.
            val mu: ReplyEvent? = (arg1 as ValueHolder5).readValue() as ReplyEvent?
            if (mu is ReplyContentEvent) {
                val model = (lambda.target as DetailFeedReplyMessageFragment).getSendModel()
                val mt = mu
                val sequence = mt.content
                val aweme = mt.aweme
                val s = mt.quoteId
                val s1 = mt.sourceId
                val s2 = mt.conversationId
                val z1 = mt.isReaction
                // Empty or whitespace-only text sets error code 1, which `showSendResultToast`
                // turns into its first toast.
                if (sequence == null || sequence.length == 0 || sequence.toString().trim().length == 0) {
                    model.sendErrorCode = 1
                    model.setState(AssemblerLambda(model, 354))
                    return Unit
                }
                // The 6000 limit is checked on the untrimmed text, so 5990 letters plus 20 spaces
                // (6010 characters) is rejected with code 2.
                if (sequence.length > 6000) {
                    model.sendErrorCode = 2
                    model.setState(AssemblerLambda(model, 355))
                    return Unit
                }
                // The text is pushed into the model's state before any send is attempted,
                // including the early returns further down.
                model.setState(AssemblerLambda(sequence, 356))
                // The timestamp is taken before the content is built and is stamped on it as the
                // send start time.
                val currentTimeMillis = System.currentTimeMillis()
                val s3 = sequence.toString()
                // Trims characters up to ' ' from both ends.
                var i1 = s3.length - 1
                // `i2` is the left index, `i1` the right one, and `i3` the phase (0 scans from the
                // left, 1 from the right). For "  hi ", `i2` stops at 2 and `i1` moves from 4 to
                // 3, which gives "hi". All-whitespace input never reaches this loop because of the
                // check above.
                var i2 = 0
                var i3 = 0
                while (i2 <= i1) {
                    var i4: Int
                    i4 = if (s3[if (i3 == 0) i2 else i1].code <= 32) 1 else 0
                    if (i3 == 0) {
                        if (i4 == 0) {
                            i3 = 1
                            continue
                        }
                        ++i2
                    } else {
                        if (i4 == 0) {
                            break
                        }
                        --i1
                    }
                }
                val s4 = s3.subSequence(i2, i1 + 1).toString()
                // The parsed pair's text becomes the reply body, and its list is passed as the
                // last argument to `obtainShareReplyContent`.
                val pair = EmojiIdMapper.parse(s4)
                val first = pair.first as CharSequence
                val second = pair.second as List<*>
                val content: BaseContent = TextContent.Companion.obtainShareReplyContent(first.toString(), s, s1, aweme, null, null, null, second)
                content.setSendStartTime(currentTimeMillis)
                var s5: String
                // A tag is chosen only when the Aweme type is not a DM and its author uid equals
                // the value parsed from the conversation id. A story with a reaction gives
                // "story_reaction", a post without one gives "post_reply", and so on; otherwise
                // the tag is empty.
                if (!AwemeDmChecker.isDm(aweme.awemeType)
                    && aweme.authorUid == ImRuntimeBridge.parseTimestamp(s2).toString()) {
                    s5 = if (AwemeUtils.isStoryAweme(aweme) && z1) {
                        "story_reaction"
                    } else if (AwemeUtils.isStoryAweme(aweme) && !z1) {
                        "story_reply"
                    } else if (!AwemeUtils.isStoryAweme(aweme) && z1) {
                        "post_reaction"
                    } else {
                        "post_reply"
                    }
                } else {
                    s5 = ""
                }
                val linkedHashMap = LinkedHashMap<String, String>()
                linkedHashMap.put("enter_from", "chat_video_detail")
                linkedHashMap.put("enter_method", "quick_reply_auto")
                linkedHashMap.put("author_id", aweme.authorUid)
                // A tag that `StringUtils4` rejects is normalized to the empty string before it is
                // sent.
                if (!StringUtils4.isValid(s5)) {
                    s5 = ""
                }
                // With no conversation id nothing is sent, although the state set above remains in
                // place.
                if (s2 == null) {
                    return Unit
                }
                // When the flag is on, the message goes directly through the IM core user store;
                // otherwise it goes through the nudge send builder below.
                if (FeatureFlags24.isEnabled()) {
                    val pc = ImBizType.TIKTOK_SOCIAL_IM
                    val service: IIMCoreProxyService? = IMCoreProxyHolder.get()
                    val session: IMCoreSession? = service?.getSession(pc)
                    val xa = session?.getUserStore()
                    // A missing service, session or user store all end up here and set error code
                    // 3, which maps to the failure toast with the x-mark icon.
                    if (xa == null) {
                        model.sendErrorCode = 3
                        model.setState(IndexedFunction1.getArr(261))
                        return Unit
                    }
                    val conversationId: ConversationId2 = ConversationId2(s2)
                    // The request carries the conversation, the content type resolved from the
                    // content, the content serialized to JSON, the tag and the extras map.
                    val request: ClientRequest = ClientRequest(conversationId, ContentTypeResolver.resolve(content), ContentRequestWrapper(JsonUtils4.serialize(content, false)), s5, null, null, linkedHashMap, null, null, null, null, null, 16304)
                    val mw = ReplyResultCallback(model)
                    // The send result is delivered to a `ReplyResultCallback` that holds the
                    // model.
                    xa.sendMessageAsync(request, DefaultRequestOptions2(null, 3), mw)
                    return Unit
                }
                val listeners: CopyOnWriteArrayList<NudgeSendListener> = NudgeListeners.listeners
                // The builder receives the same target, content, tag and extras as the IM core
                // path, plus a `ReplySendCallback` bound to the model.
                val builder: NudgeSendBuilder = NudgeSendBuilderProvider.get()
                builder.setTarget(s2)
                builder.setContent(content)
                builder.setSource(s5)
                builder.setExtras(linkedHashMap)
                builder.setListener(ReplySendCallback(model))
                return Unit
            }
            if (mu is ReplyRetryEvent) {
                val model = (lambda.target as DetailFeedReplyMessageFragment).getSendModel()
                val mr = mu
                // A retry resends the event's stored text, quote, target, source, extras and
                // reaction flag through `sendReply`.
                SendMessageViewModel.sendReply(model, mr.text, mr.quoteId, mr.target, mr.sourceId, mr.extras, mr.isReaction, 104)
                return Unit
            }
            if (mu is ReplyDraftEvent) {
                val model = (lambda.target as DetailFeedReplyMessageFragment).getSendModel()
                val ms = mu
                val sequence = ms.text
                val s = ms.quoteId
                val s1 = ms.sourceId
                val map = ms.extras
                val s2 = ms.conversationId
                val s3 = ms.draftTag
                // The source id of the draft is compared with the index of the message currently
                // held in the model state. That index is null unless the state is a `ValueState`
                // holding a message.
                val yc: StateWrapper2<ChatMessage2> = (model.state as ViewModelState2).messageState
                val ya = yc as? ValueState<*>
                val bag = ya?.value as ChatMessage2?
                val s4: String? = if (ya != null && bag != null) bag.index.toString() else null
                // On a match the draft is sent directly. A null source id also matches when there
                // is no current message, so that case sends directly too.
                if (s1 == s4) {
                    SendMessageViewModel.sendReply(model, sequence, s, s2, map, null, s3, 232)
                    return Unit
                }
                // Otherwise the source id must parse as a Long and a quote id must be present; if
                // either check fails, the event is dropped.
                if (s1 == null) {
                    return Unit
                }
                val l1: Long? = LongParser.parse(s1)
                if (l1 == null) {
                    return Unit
                }
                val longValue = l1.toLong()
                if (s == null) {
                    return Unit
                }
                // The parsed id and the quote are passed to `pullAndSend`, together with a
                // `SendCallback` that holds the draft text, conversation, extras and draft tag.
                model.pullAndSend(longValue, s, SendCallback(model, sequence, s, s2, map, s3, 0))
                return Unit
            }
            if (mu == null) {
                return Unit
            }
            throw UnknownStateException()
        }

        @JvmStatic
        fun showSendResultToast(lambda: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // A `ValueState` leads to a success toast, an `ErrorState` leads to an error-code
            // toast, and any other value does nothing.
            val value = arg1
            val z1 = value is ValueState<*>
            if (z1) {
                val l0 = lambda.target as DetailFeedReplyMessageFragment
                // The success toast is suppressed when the fragment is not attached or is muted,
                // hidden or locked.
                if (!ActivityAttachedChecker.isAttached(l0) || l0.isMuted || l0.isPanelHidden || l0.isLocked) {
                    return Unit
                }
                val hostActivity: HostActivity? = l0.activity
                if (hostActivity == null) {
                    return Unit
                }
                // Each lookup in turn (store, message for the conversation, contact service,
                // contact) returns quietly on null, so a missing link shows no toast.
                val bqq = ServiceLocator15.resolve(ImMessageStore.Companion) ?: return Unit
                val bp = bqq.findMessage(l0.conversationId) ?: return Unit
                val service = ContactServiceProvider.get() ?: return Unit
                val contact: IMContact? = service.toContact(bp) ?: return Unit
                val list = Collections.singletonList(contact)
                val iShareMessageToastHelper: IShareMessageToastHelper? = ShareMessageToastHelperProvider.get()
                if (iShareMessageToastHelper == null) {
                    return Unit
                }
                // The toast text is built for a single contact at the TOP position; a null text
                // means no toast is shown.
                val s = iShareMessageToastHelper.buildToastText(list, SharePosition.TOP, false, false, 0)
                if (s != null) {
                    val toast1 = ToastBuilder(hostActivity)
                    toast1.setText(s)
                    toast1.setIcon(R.raw.icon_tick_circle_fill)
                    toast1.setTintAttr(R.attr.a2a)
                    toast1.show()
                }
                return Unit
            }
            if (value is ErrorState) {
                // The code is the one written by `handleReplyEvent`: 1 (empty text) and 2 (too
                // long) show plain text toasts once the activity passes `ContextCheckUtil`, 3
                // shows an icon toast only under the same attached and not muted, hidden or locked
                // checks as the success toast, and any other code shows nothing.
                val i1 = (lambda.target as DetailFeedReplyMessageFragment).getSendModel().sendErrorCode
                if (i1 != 1) {
                    if (i1 != 2) {
                        if (i1 == 3) {
                            val l0 = lambda.target as DetailFeedReplyMessageFragment
                            if (ActivityAttachedChecker.isAttached(l0) && !l0.isMuted && !l0.isPanelHidden && !l0.isLocked) {
                                val hostActivity: HostActivity? = l0.activity
                                if (hostActivity == null) {
                                    return Unit
                                }
                                val toast1 = ToastBuilder(hostActivity)
                                toast1.setTextRes(R.string.md9)
                                toast1.setIcon(R.raw.icon_x_mark_small)
                                toast1.setTintAttr(R.attr.a0f)
                                toast1.show()
                            }
                            return Unit
                        }
                        return Unit
                    }
                    val hostActivity: HostActivity? = (lambda.target as DetailFeedReplyMessageFragment).getActivity()
                    if (hostActivity == null || !ContextCheckUtil.isValid(hostActivity)) {
                        return Unit
                    }
                    val toast1 = ToastBuilder(hostActivity)
                    toast1.setTextRes(R.string.qlx)
                    toast1.show()
                    return Unit
                }
                val activity: HostActivity? = (lambda.target as DetailFeedReplyMessageFragment).getActivity()
                if (activity != null && ContextCheckUtil.isValid(activity)) {
                    val toast1 = ToastBuilder(activity)
                    toast1.setTextRes(R.string.qm3)
                    toast1.show()
                }
                return Unit
            }
            return Unit
        }

        @JvmStatic
        fun onMessageStateChanged(lambda: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // Only a `ValueState` holding a non-null message rebinds the sender, but `refresh` at
            // the end runs for every state.
            val yc = arg1 as StateWrapper2<*>
            if (yc is ValueState<*>) {
                val bag: ChatMessage2? = yc.value as ChatMessage2?
                if (bag != null) {
                    val l0 = lambda.target as DetailFeedReplyMessageFragment
                    l0.currentMessage = bag
                    val s = bag.sender.toString()
                    // The previous Aweme is first rebound with an empty sender before the current
                    // one is bound to the new sender. It is then saved as `lastAweme`, so the next
                    // change clears it in the same way.
                    l0.bindSender(l0.lastAweme, "")
                    val aweme: Aweme? = l0.currentAweme()
                    l0.bindSender(aweme, s)
                    l0.lastAweme = aweme
                }
            }
            (lambda.target as DetailFeedReplyMessageFragment).refresh()
            return Unit
        }
    }
}
