/*
 * Turns two-argument callbacks into UI reactions across chat, mini-app, poll, share and
 * authorization screens. Each static invokeN method in the companion takes an instance as self,
 * casts its target field and both arguments to the types that method expects, then updates views,
 * view models or navigation. Most methods return Unit. The bridge and weak-reference handlers
 * return true or false, and invoke31 can return null. The instance carries no state besides
 * target, so the result of every method depends only on target and the two arguments.
 */
package kotlin.jvm.internal

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.runnables.FragmentCallbackRunnable
import app.ui.AiBotServices
import app.ui.AssemActivities
import app.ui.AssemHost
import app.ui.BotCreateEvent
import app.ui.BotInfo
import app.ui.BridgeCallback
import app.ui.ChatMessage2
import app.ui.ChatMessageItem
import app.ui.ChatNavigator
import app.ui.CollectionUtils
import app.ui.Conversation
import app.ui.ConversationIds
import app.ui.ConversationStore
import app.ui.EditShareTracker
import app.ui.EventPoster
import app.ui.FamilyPairingStatus
import app.ui.ImServiceHolder
import app.ui.JsEventReceiver
import app.ui.LambdaBase
import app.ui.ListenerHelper
import app.ui.LogConfig
import app.ui.MapBuilders
import app.ui.MessageUtils
import app.ui.PollLayoutListener
import app.ui.PollListState
import app.ui.PollOptionItem
import app.ui.PollOptionState
import app.ui.ProfileController
import app.ui.ReactionState
import app.ui.ServiceLocator
import app.ui.ShareDmLayoutListener
import app.ui.StateScope
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StringBuilderUtils
import app.ui.SubscriptionRequest
import app.ui.ValueHolder
import app.ui.ViewRecycler
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.sdk.chat.ui.interraction.InteractionCardReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem
import com.ss.android.ugc.aweme.im.service.model.IMChatExt
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateProgressAssem
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.page.main.functions.notification.MinisNotificationSubscriptionAssem
import com.ss.android.ugc.aweme.notice.api.services.INoticeService
import com.ss.android.ugc.aweme.poll.result.GroupPollResultListAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import com.ss.android.ugc.aweme.setting.model.AuthorizedStruct
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoListFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostActionCell
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostChannelShareCell
import java.lang.ref.WeakReference
import java.util.ArrayList
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * A Function2 whose behaviour lives in the companion's static methods; those methods read only
 * target from the instance they receive as self.
 */
open class AwS594S0100000_29_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Each companion method casts this to its own expected type, such as a message, an assem, a
     * fragment, a cell, or a WeakReference to a fragment or receiver; a mismatched type throws
     * ClassCastException at the cast.
     */
    @JvmField
    public var target: Any? = null

    companion object {

        @JvmStatic
        fun invoke23(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // A null item resets the slot to ReactionState.EMPTY; otherwise the fortune cookie
            // shows the item's alternate text for the user's own message in target and its primary
            // text for anyone else's.
            val model = arg1 as InteractionCardReusedUISlot
            val value = arg2 as ChatMessageItem?
            if (value == null) {
                model.uiStateLiveData.setValue(ReactionState.EMPTY)
            } else {
                model.renderFortuneCookie(if (MessageUtils.isSelfMessage(self.target as ChatMessage2)) value.alternate else value.primary)
            }
            return Unit
        }

        @JvmStatic
        fun invoke24(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // arg1 is ignored; when arg2 differs from the uuid of the assem's current message, the
            // layout animation runs with false, and an equal id leaves the view untouched.
            if (arg2 != (self.target as QuickLiveReactionVideoAssem).getMessage().uuid) {
                (self.target as QuickLiveReactionVideoAssem).animateLayout(false)
            }
            return Unit
        }

        @JvmStatic
        fun invoke25(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // Passes the conversation and message to the listener from the provider; a null
            // listener makes this a no-op.
            val value = arg1 as Conversation
            val value2 = arg2 as ChatMessage2
            (self.target as ProfileController).listenerProvider.getListener()?.onMessageAction(value, value2)
            return Unit
        }

        @JvmStatic
        fun invoke26(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // Runs only when bot info is non-null and the host has an assem context; otherwise it
            // returns Unit with no effect.
            val state = arg1 as AssemHost
            val value = arg2 as BotInfo?
            if (value != null) {
                val context = state.getAssemContext()
                if (context != null) {
                    val assem = self.target as IMBotCreateProgressAssem
                    // The host activity is finished before the chat opens, and a missing activity
                    // skips only this step, not the navigation.
                    val activity = AssemActivities.findActivity(state)
                    if (activity != null) {
                        activity.finish()
                    }
                    // Creation is marked finished on the assem before the session id is built and
                    // the chat entered.
                    assem.finishCreation()
                    // The session id comes from the bot id, so the lookup below finds any
                    // conversation already open with this bot.
                    val sessionId = ConversationIds.buildSessionId(5, value.id)
                    val user = AiBotServices.get().toImUser(value)
                    // The existing conversation, if any, supplies the unread count and pin state.
                    val store = ServiceLocator.find(ConversationStore.KEY)
                    val conversation = if (store != null) {
                        store.findConversation(sessionId)
                    } else {
                        null
                    }
                    val chatExt = IMChatExt()
                    chatExt.commerceScene = "msg_list"
                    // Builds the entry parameters for the new chat from the assem context and the
                    // bot converted to an IM user.
                    val params = EnterChatParams(context, user)
                    params.setEnterFrom(3)
                    params.setEnterFromForMob("")
                    params.setEnterMethodForMob("ai_create_panel")
                    params.setMobEnterMethodForEditShare(EditShareTracker.currentEnterMethod())
                    params.setSessionId(sessionId)
                    params.setChatExt(chatExt)
                    params.setHasCameraIcon(false)
                    // With no stored conversation the chat opens with zero unread; otherwise the
                    // stored count is narrowed with toInt.
                    val unreadCount = if (conversation != null) {
                        conversation.getUnreadCount().toInt()
                    } else {
                        0
                    }
                    params.setUnreadCount(unreadCount)
                    params.setRecommendedChat(false)
                    // Pin state falls back to false when no conversation exists, matching the
                    // unread default above.
                    val stickyTop = if (conversation != null) {
                        conversation.isStickTop()
                    } else {
                        false
                    }
                    params.setStickyTop(stickyTop)
                    params.setHighRiskConversation(false)
                    ChatNavigator.enterChat(ImServiceHolder.get().getImChatService(), params)
                    // The creation event is posted only after the chat has been entered.
                    EventPoster.post(BotCreateEvent())
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke27(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // The bridge callback runs through FragmentCallbackRunnable on the UI thread; if the
            // fragment has no host activity, the callback is dropped and never invoked.
            val messageUuid = arg1 as String?
            val callback = arg2 as BridgeCallback?
            val activity = (self.target as MiniDramaFragment).hostActivity()
            if (activity != null) {
                activity.runOnUiThread(FragmentCallbackRunnable(self.target as MiniDramaFragment, callback,
                    messageUuid, 2))
            }
            return Unit
        }

        /**
         * Records arg2 under key arg1 in the fragment's pendingCallbacks and always returns true;
         * a repeated key replaces the earlier callback.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invoke28(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            ((self.target as MiniDramaFragment).pendingCallbacks as MutableMap<Any?, Any?>).put(arg1, arg2)
            return true
        }

        @JvmStatic
        fun invoke29(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // target holds the fragment weakly, so once it is collected the method returns false
            // and does nothing.
            val messageUuid = arg1 as String?
            val options = arg2 as JSONObject?
            val fragment = (self.target as WeakReference<*>).get() as MiniGameFragment?
            return if (fragment != null) {
                // The session and layout controller are each skipped when null, and true is still
                // returned even if both are absent.
                fragment.activeSession?.handle(options)
                fragment.layoutController?.dispatch(messageUuid, options)
                true
            } else {
                false
            }
        }

        /**
         * Switches the screen to its status state: the status view is shown with a fresh
         * StatusModel, while the empty hint and the content layout are hidden.
         */
        @JvmStatic
        fun invoke3(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            val logLevel = LogConfig.LEVEL
            ViewUtils.applyVisibility((self.target as AuthAppInfoListFragment).statusView(), 0)
            val statusView = (self.target as AuthAppInfoListFragment).statusView()
            val status = StatusModel()
            // The status model is configured with a callback bound to the fragment before it is
            // set on the view.
            StatusBinder.configure(status, AwS532S0100000_29_I1(self.target as AuthAppInfoListFragment, 36))
            statusView.setStatus(status)
            val fragment = self.target as AuthAppInfoListFragment
            // The empty hint view is looked up once and cached on the fragment; while the fragment
            // has no root view it stays null, and the lookup is tried again on the next call.
            var view: View? = fragment.emptyHintView
            if (view == null) {
                val root = fragment.getView()
                view = if (root != null) {
                    root.findViewById<View>(R.id.b_p)
                } else {
                    null
                }
                fragment.emptyHintView = view as TuxTextView?
            }
            // 8 and 0 passed to these helpers match Android's View.GONE and View.VISIBLE.
            ViewUtils.setTextViewVisibility(view as TuxTextView?, 8)
            ViewUtils.setLayoutVisibility(8, (self.target as AuthAppInfoListFragment).contentLayout())
            return Unit
        }

        /**
         * Same flow as invoke27 but for the mini game fragment and with a different runnable tag;
         * a missing host activity drops the callback.
         */
        @JvmStatic
        fun invoke30(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            val messageUuid = arg1 as String?
            val callback = arg2 as BridgeCallback?
            val activity = (self.target as MiniGameFragment).hostActivity()
            if (activity != null) {
                activity.runOnUiThread(FragmentCallbackRunnable(self.target as MiniGameFragment, callback,
                    messageUuid, 4))
            }
            return Unit
        }

        @JvmStatic
        fun invoke31(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // arg1 may be any Number and is narrowed to Int for the subscription request.
            val uuid = (arg1 as Number).toInt()
            val callback = arg2 as Function1<*, *>?
            val activity = AssemActivities.findHostActivity(self.target as MinisNotificationSubscriptionAssem)
            // Needs a host activity, schema data and a non-null client key; missing any of these
            // returns Unit without a request.
            if (activity != null) {
                val params = (self.target as MinisNotificationSubscriptionAssem).schemaViewModel().getSchemaData()
                if (params != null) {
                    val key = params.clientKey
                    if (key != null) {
                        val source = (self.target as MinisNotificationSubscriptionAssem).schemaViewModel().getSchemaData()
                        val enterFrom = source?.getEnterFrom()
                        val service = pluggableSpi(INoticeService::class.java) as INoticeService?
                        if (service == null) {
                            // Without the notice service the result is null rather than Unit.
                            return null
                        }
                        val request = SubscriptionRequest(key, uuid)
                        // The extra map always has two entries: minis_id is the client key, and
                        // minis_type is the schema's type, or an empty string when the schema data
                        // or its type is null.
                        val pairs = arrayOfNulls<Pair<String, String>>(2)
                        pairs[0] = Pair("minis_id", key)
                        val source2 = (self.target as MinisNotificationSubscriptionAssem).schemaViewModel().getSchemaData()
                        val string = source2?.minisType() ?: ""
                        pairs[1] = Pair("minis_type", string)
                        // The caller's callback is wrapped before it is handed to the notice
                        // service.
                        service.requestSubscription(activity, 666, null, enterFrom, request, MapBuilders.mapOf(*pairs),
                            AwS563S0100000_29_I1(callback, 169))
                        return Unit
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke32(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // Forwards the event name and payload to the weakly held receiver and returns true;
            // returns false if it has been collected.
            val counter = arg1 as String?
            val value = arg2 as JSONObject?
            val receiver = (self.target as WeakReference<*>).get() as JsEventReceiver?
            return if (receiver != null) {
                receiver.onJsEvent(counter, value)
                true
            } else {
                false
            }
        }

        @JvmStatic
        fun invoke33(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // arg2 true shows the content view and hides the list, and false does the reverse, so
            // exactly one of the two is shown after each call.
            val value2 = arg2 as Boolean
            if (value2) {
                ViewRecycler.show(
                    (self.target as GroupPollResultListAssem).contentView.value as View)
                ViewRecycler.hide(
                    (self.target as GroupPollResultListAssem).getPowerList())
            } else {
                ViewRecycler.hide(
                    (self.target as GroupPollResultListAssem).contentView.value as View)
                ViewRecycler.show(
                    (self.target as GroupPollResultListAssem).getPowerList())
            }
            return Unit
        }

        @JvmStatic
        fun invoke34(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // Rebuilds the list from scratch: each PollOptionState becomes a PollOptionItem in
            // input order, and an element of any other type throws. An empty input submits an
            // empty list.
            val value2 = arg2 as List<*>
            val state = (self.target as GroupPollResultListAssem).getPowerList().getState()
            // Capacity comes from CollectionUtils.collectionSizeOrDefault with 10 as the fallback
            // size.
            val listData = ArrayList<PollOptionItem>(CollectionUtils.collectionSizeOrDefault(value2, 10))
            for (option in value2) {
                val pollOptionItem = PollOptionItem(option as PollOptionState)
                listData.add(pollOptionItem)
            }
            state.submitList(listData, null)
            return Unit
        }

        @JvmStatic
        fun invoke35(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // A null holder or null content does nothing; otherwise the content is the option id
            // to scroll to.
            val value2 = arg2 as ValueHolder<*>?
            if (value2 != null) {
                val value3 = value2.takeContent() as Int?
                if (value3 != null) {
                    val pollId = value3
                    val assem = self.target as GroupPollResultListAssem
                    // index counts options in the current poll state. For example, with option ids
                    // [7, 9, 12] and pollId 12 the match is found at index 2, and the listener is
                    // created with 2.
                    var index = 0
                    for (pollItem in (assem.pollViewModel().getCurrentState() as PollListState).options) {
                        // The loop stops at the first match, so duplicate ids resolve to the
                        // earliest option; no match means no listener is added.
                        if (pollItem.optionId == pollId) {
                            // The listener is attached only when the list uses a
                            // LinearLayoutManager, and each matching call adds another listener.
                            if (index >= 0 &&
                                assem.getPowerList().getLayoutManager() is LinearLayoutManager
                            ) {
                                assem.getPowerList()
                                    .addOnLayoutChangeListener(
                                        PollLayoutListener(assem, index))
                            }
                            break
                        }
                        index++
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke36(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            val value2 = arg2 as ValueHolder<*>?
            if (value2 != null) {
                val assem = self.target as BaseTakoFloatingButtonAssem
                // The holder's content must be a Boolean; a null holder leaves the button as it
                // is.
                assem.updateVisibility(value2.content as Boolean)
            }
            return Unit
        }

        @JvmStatic
        fun invoke37(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            (self.target as MixStudioShareDMAssem).sharePanel?.refresh()
            return Unit
        }

        @JvmStatic
        fun invoke38(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            val valueExtra = arg2 as ValueHolder<*>?
            if (valueExtra != null) {
                // true maps to 0 and false to 8, the values of View.VISIBLE and View.GONE, and the
                // change is applied only when the content layout exists.
                val show = valueExtra.content as Boolean
                val assem = self.target as MixStudioShareDMAssem
                val layout = assem.contentLayout
                if (layout != null) {
                    val visible = if (show) {
                        0
                    } else {
                        8
                    }
                    ViewUtils.setViewVisibility(visible, layout)
                }
                val viewTarget: View? = assem.contentLayout
                if (viewTarget != null) {
                    val view: ViewTreeObserver? = viewTarget.getViewTreeObserver()
                    if (view != null) {
                        // Unlike invoke39, this listener gets an empty label and false; it is both
                        // added to the observer and registered with ListenerHelper, once per call.
                        val listener = ShareDmLayoutListener(assem, "", false)
                        view.addOnGlobalLayoutListener(listener)
                        ListenerHelper.registerListener(view, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke39(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            val value2 = arg2 as ValueHolder<*>?
            if (value2 != null) {
                // The pair's first value picks the label and its second is passed through
                // unchanged. For example, (true, false) gives a listener with "group_show" and
                // false.
                val result = value2.content as Pair<*, *>?
                if (result != null) {
                    val assem = self.target as MixStudioShareDMAssem
                    val label = if (result.first as Boolean) "group_show" else "group_hide"
                    val param2 = result.second as Boolean
                    val viewTarget: View? = assem.contentLayout
                    if (viewTarget != null) {
                        val view: ViewTreeObserver? = viewTarget.getViewTreeObserver()
                        if (view != null) {
                            val valueExtra = ShareDmLayoutListener(assem, label, param2)
                            view.addOnGlobalLayoutListener(valueExtra)
                            ListenerHelper.registerListener(view, valueExtra, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invoke4(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // Handles successful loading of authorized apps: the progress view is hidden and the
            // content layout cleared, then sections are rebuilt and the layout shown.
            val state = arg1 as StateScope
            val result = arg2 as List<AuthorizedStruct>?
            val logLevel = LogConfig.LEVEL
            // The log text is built with an acquired builder that is released straight after;
            // nothing reads it here.
            StringBuilderUtils.release(StringBuilderUtils.acquire().append("initViewModel, onSuccess\uff0c data:")
                .append(result))
            ViewUtils.applyVisibility(
                (self.target as AuthAppInfoListFragment).progressView(),
                8)
            // withState runs a fragment-bound callback against the auth list view model before the
            // layout is cleared.
            state.withState(
                (self.target as AuthAppInfoListFragment).authListViewModel(),
                AwS563S0100000_29_I1(self.target as AuthAppInfoListFragment, 30))
            ViewUtils.clearLayout(
                (self.target as AuthAppInfoListFragment).contentLayout())
            // Sections are added only when the fragment has a context; the content layout is made
            // visible either way.
            val context = (self.target as AuthAppInfoListFragment).getContext()
            if (context != null) {
                val fragment = self.target as AuthAppInfoListFragment
                val listData = fragment.authListViewModel()
                val listLayout = fragment.contentLayout()
                // The first-party section is added only for a non-empty result. Its title follows
                // familyPairing, and a null view model or any other status falls back to the same
                // string as NONE.
                if (result != null && !result.isEmpty()) {
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("initViewModel, familyPairing:")
                        .append(listData?.familyPairing))
                    fragment.addAuthSection(context, result, listLayout,
                        when (listData?.familyPairing) {
                            FamilyPairingStatus.NONE -> fragment.getString(2131827129)
                            FamilyPairingStatus.PARENT -> fragment.getString(2131840254)
                            FamilyPairingStatus.TEEN -> fragment.getString(2131840255)
                            else -> fragment.getString(2131827129)
                        }, null)
                }
                val model = fragment.authListViewModel()
                val layout = fragment.contentLayout()
                // One section is added for each second-party auth that has apps, in list order,
                // with the auth passed as the last argument; the first-party section passes null
                // there.
                if (model != null) {
                    val auths = model.secondPartyAuths
                    if (auths != null && !auths.isEmpty()) {
                        for (auth in auths) {
                            val title = auth.secondPartyAccessTitle
                            val apps = auth.authApps
                            if (apps != null && !apps.isEmpty()) {
                                fragment.addAuthSection(context, apps, layout, title, auth)
                            }
                        }
                    }
                }
            }
            ViewUtils.setLayoutVisibility(0, (self.target as AuthAppInfoListFragment).contentLayout())
            return Unit
        }

        @JvmStatic
        fun invoke40(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // true disables the cell: the item alpha goes to 0.2 and the icon and label to 0.3.
            // false re-enables it with all three at 1.0.
            val value2 = arg2 as ValueHolder<*>
            val cell = self.target as RepostActionCell
            val disabled = value2.content as Boolean
            cell.enabled = !disabled
            val alpha = if (disabled) 0.2f else 1.0f
            ViewUtils.setViewAlpha(cell.itemView, alpha)
            val targetIcon = if (disabled) 0.3f else 1.0f
            // The icon and label are optional, and each missing one is skipped.
            val icon = cell.icon
            if (icon != null) {
                ViewUtils.setIconAlpha(icon, targetIcon)
            }
            val iconText = cell.label
            if (iconText != null) {
                ViewUtils.setTextAlpha(iconText, targetIcon)
            }
            return Unit
        }

        @JvmStatic
        fun invoke41(self: AwS594S0100000_29_I1, arg1: Any?, arg2: Any?): Any? {
            // Traced values: true shows the g7_ view and sets the item to 0.2, icons and text to
            // 0.3, and the three radius backgrounds to 0.2; false hides g7_ and sets all of them
            // to 1.0.
            val value2 = arg2 as ValueHolder<*>
            val cell = self.target as RepostChannelShareCell
            val isEnable = value2.content as Boolean
            ViewUtils.setViewVisibility(if (isEnable) {
                0
            } else {
                8
            }, cell.itemView.findViewById<View>(R.id.g7_))
            val alpha = if (isEnable) 0.2f else 1.0f
            ViewUtils.setViewAlpha(cell.itemView, alpha)
            val targetIcon = if (isEnable) 0.3f else 1.0f
            val targetIconText = if (isEnable) 0.3f else 1.0f
            val backgroundAlpha = if (isEnable) 0.2f else 1.0f
            val panelView = cell.panelView
            if (panelView != null) {
                // Each child is looked up in panelView, and missing children are skipped; a null
                // panelView leaves only the item-level changes above.
                val icon = panelView.findViewById<TuxIconView?>(R.id.w2r)
                if (icon != null) {
                    ViewUtils.setIconAlpha(icon, targetIcon)
                }
                val iconText = panelView.findViewById<TuxTextView?>(R.id.w3_)
                if (iconText != null) {
                    ViewUtils.setTextAlpha(iconText, targetIconText)
                }
                val radiusLayout = panelView.findViewById<RadiusLayout?>(R.id.dw_)
                if (radiusLayout != null) {
                    ViewUtils.setRadiusLayoutAlpha(radiusLayout, backgroundAlpha)
                }
                val radiusLayout1 = panelView.findViewById<RadiusLayout?>(R.id.dwa)
                if (radiusLayout1 != null) {
                    ViewUtils.setRadiusLayoutAlpha(radiusLayout1, backgroundAlpha)
                }
                val backView = panelView.findViewById<RadiusLayout?>(R.id.dwb)
                if (backView != null) {
                    ViewUtils.setRadiusLayoutAlpha(backView, backgroundAlpha)
                }
                val closeButton = panelView.findViewById<TuxIconView?>(R.id.edm)
                if (closeButton != null) {
                    ViewUtils.setIconAlpha(closeButton, targetIcon)
                }
            }
            return Unit
        }
    }

}
