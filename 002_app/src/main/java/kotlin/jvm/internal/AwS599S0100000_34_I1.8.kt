/*
 * Reacts to state changes from comment, like and message-center UI parts. Each static invoke
 * method takes the owning instance as u, casts its l0 to the assem it serves, casts the two
 * untyped arguments to the expected state types, and then updates views, list state or tracking.
 * Every handler returns Unit. None of them reads or writes state on the instance besides l0, so
 * they share data only through the assems and view models they reach from it.
 */
package kotlin.jvm.internal

import adapters.PostDelayRunnable
import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterAssem
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.now.interaction.api.CommentPublishState
import com.ss.android.ugc.now.interaction.api.LikeState
import com.ss.android.ugc.now.interaction.assem.CommentListAssem
import com.ss.android.ugc.now.interaction.assem.LikeItem
import com.ss.android.ugc.now.interaction.assem.LikeListAssem
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem
import helpers.AssemHost
import app.ui.AwemeChecks2
import app.ui.AwemeHolderUtils
import app.ui.CollapseState
import app.ui.DebugLog6
import helpers.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EditTextUtils
import helpers.EncodedText
import app.ui.EventTracker2
import app.ui.FooterCell
import app.ui.FragmentUtils3
import helpers.LambdaBase
import app.ui.ListItem2
import helpers.ListState2
import app.ui.LoadState37
import helpers.Logger8
import app.ui.ParamBuilder
import app.ui.RefreshLayout
import app.ui.ReplyEvent2
import app.ui.ServiceLocator3
import helpers.StatusModel
import helpers.StatusView
import helpers.ToastBuilder
import app.ui.UserService2
import app.ui.ValueHolder5
import helpers.ViewUtils
import helpers.runIfAwemeIdMatches
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

/**
 * Implements a two-argument function over Any so an instance can be passed wherever such a
 * callback is expected. The static handlers below do the work and receive the instance as u.
 */
open class AwS599S0100000_34_I1 : LambdaBase(), Function2<Any, Any, Any> {
    /**
     * Holds the object the handlers act on. Each handler casts it to the assem type it needs, so a
     * handler that receives an l0 of another type, or a null l0, throws at its first cast.
     */
    @JvmField
    var l0: Any? = null

    companion object {
        /**
         * Applies a reply event to the keyboard input assem by setting the reply target, choosing
         * the input hint and, when asked, logging an enter_text event. A null event only produces
         * the log line.
         */
        @JvmStatic
        fun `invoke$86`(u: AwS599S0100000_34_I1, assemHost: Any?, replyEvent: Any?): Any {
            // host is cast as nullable but is force-unwrapped when the hint is set, so a non-null
            // event with a null host throws.
            val host = assemHost as AssemHost?
            val event = replyEvent as ReplyEvent2?
            Logger8.log("CommentInputAssem", "nowkeyboard reply ${(u.l0 as NowKeyboardInputAssem).getPanel().featureEnabledCache?.author?.nickname} $event")
            if (event != null) {
                val assem = u.l0 as NowKeyboardInputAssem
                val comment = event.comment
                // Events for another post are dropped. If the comment's awemeId is "A" and the
                // panel's cached aid is "B", the method returns before anything changes. A null
                // comment skips this check.
                if (comment != null && comment.awemeId != assem.getPanel().featureEnabledCache?.aid) return Unit

                // With a null comment, all three reply fields become null, which leads to the
                // plain hint below.
                assem.replyCommentId = event.comment?.cid
                assem.replyUserName = event.comment?.user?.nickname
                assem.replyComment = event.comment
                // A missing id or nickname selects the plain hint string. Otherwise the nickname
                // is passed as the format argument of the other string.
                if (assem.replyCommentId.isNullOrEmpty() || assem.replyUserName.isNullOrEmpty()) {
                    assem.getEditText().hint = host!!.getContext_2()?.getString(2131839475)
                } else {
                    assem.getEditText().hint = host!!.getContext_2()?.getString(2131839484, assem.replyUserName)
                }
                // just clear content
                if (assem.replyCommentId != null && assem.replyCommentId != event.comment?.cid) {
                    EditTextUtils.callMethod(
                        assem.getEditText(),
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YeU4v41TZMm75o/bQ9rd8iuammtK2oWTKfdCN263XLkbIvNJExcs43Z8LVHRf00LmTiXfeoE/WuCiiINwRX5BXB9dPRUnpnL8akYxXblVp+7g+Q4eBjeILTYsNSk6av/BrKi6C2vHx7VIxZyO/BzHslozxomsjHgkNGOp8EaOSvPItSGQmvEBKamQNug==", null)
                    ).clear()
                }

                val aweme = assem.getPanel().featureEnabledCache

                // Tracking needs both a cached post and shouldReport. Without either, the reply
                // state is still updated but nothing is logged.
                if (aweme != null && event.shouldReport) {
                    val enterFrom = assem.getPanel()?.editApi?.enterFrom
                    val enterMethod = event.enterMethod
                    val groupId = aweme.aid
                    val authorId = aweme.authorUid
                    val nowType = aweme.nowPostInfo?.nowMediaType
                    val awemeType = aweme.awemeType
                    ParamBuilder().apply {
                        appendParam("enter_from", enterFrom)
                        appendParam("enter_method", enterMethod)
                        appendParam("group_id", groupId)
                        appendParam("author_id", authorId)
                        appendParam("now_type", nowType)
                        // Unlike the calls above, appendIntParam takes the value first and the key
                        // second.
                        appendIntParam(awemeType, "aweme_type")
                    }.let {
                        EventTracker2.logEvent("enter_text", it.values)
                    }
                }
            }
            return Unit
        }

        /**
         * Schedules the runnable built from the input assem on its edit text after a focus change.
         * The value inside the holder must be a Pair whose second element is a Boolean.
         */
        @JvmStatic
        fun `invoke$87`(u: AwS599S0100000_34_I1, a1: Any?, a2: Any?): Any {
            val v2 = a2 as ValueHolder5<*>?
            if (v2 != null) {
                val b = v2.value as Pair<*, *>?
                if (b != null) {
                    val assem = u.l0 as NowKeyboardInputAssem
                    // A second element that is not a Boolean throws here. A null holder or a null
                    // pair does nothing.
                    val focus = b.second as Boolean
                    // Example: focus true posts with a 200 ms delay, and false posts with 0 ms.
                    val delay = if (focus) 200L else 0L
                    HandlerHook.viewPostDelay(assem.getEditText(), PostDelayRunnable(assem, 141), delay)
                }
            }
            return Unit
        }

        /**
         * For a non-null publish state, passes the state, the holder's cached aid and a callback
         * object built from the same state and list assem to runIfAwemeIdMatches.
         */
        @JvmStatic
        fun `invoke$88`(u: AwS599S0100000_34_I1, a1: Any?, a2: Any?): Any {
            val v2 = a2 as CommentPublishState?
            if (v2 != null) {
                val list = u.l0 as CommentListAssem
                val h = AwemeHolderUtils.getHolder(list).featureEnabledCache
                runIfAwemeIdMatches(v2, h?.aid, AwS430S0200000_34_I1(v2, u.l0 as CommentListAssem, 57))
            }
            return Unit
        }

        /**
         * Stores a non-null string as the panel's editExitApi. A null value is only logged and
         * leaves the earlier value in place.
         */
        @JvmStatic
        fun `invoke$89`(u: AwS599S0100000_34_I1, a1: Any?, a2: Any?): Any {
            val v2 = a2 as String?
            Logger8.log("CommentInputAssem", " $v2")
            if (v2 != null) {
                (u.l0 as NowKeyboardInputAssem).getPanel().editExitApi = v2
            }
            return Unit
        }

        /**
         * Shows the message center's load state. x73 is a StatusView, ozq is a RefreshLayout, and
         * ozj is toggled opposite to x73. Both arguments are cast as non-null, and nothing changes
         * when no activity is found.
         */
        @JvmStatic
        fun `invoke$9`(u: AwS599S0100000_34_I1, a1: Any?, a2: Any?): Any {
            val assem = a1 as UIAssem
            val v2 = a2 as ValueHolder5<*>
            val act = FragmentUtils3.getActivity(u.l0 as MessageCenterAssem)
            if (act != null) {
                // The holder's value must be a LoadState37. States not listed below fall into the
                // empty else branch and change nothing.
                when (v2.value as LoadState37) {
                    LoadState37.LOADING -> {
                        ViewUtils.setVisibility(View.VISIBLE, assem.getContainerView()?.findViewById(R.id.x73))
                        assem.getContainerView()?.findViewById<StatusView?>(R.id.x73)!!.showLoading()
                        ViewUtils.setVisibility(View.GONE, assem.getContainerView()?.findViewById(R.id.ozj))
                        // Every state except EMPTY removes the footer cell, so the footer can only
                        // stay in the list in the flagged EMPTY case.
                        ListState2.remove((u.l0 as MessageCenterAssem).getLoadMoreState().editStickerScene, (u.l0 as MessageCenterAssem).getFooterCell())
                    }

                    LoadState37.EMPTY -> {
                        // EMPTY is ignored while the activity is finishing, which also leaves
                        // refreshing unchanged.
                        if (act.isFinishing.not()) {
                            // With the flag set, the empty case is shown as a footer cell in the
                            // list. Without it, the empty case is shown in the status view.
                            if ((u.l0 as MessageCenterAssem).getFeatureFlags().editStickerScene) {

                                ViewUtils.setVisibility(View.GONE, assem.getContainerView()?.findViewById(R.id.x73))
                                with((u.l0 as MessageCenterAssem).getLoadMoreState().editStickerScene) {
                                    // add the footer only when the list has none yet
                                    if ((getItems() as ArrayList<*>).none { it is FooterCell }) {
                                        ListState2.insert(this, 0, (u.l0 as MessageCenterAssem).getFooterCell())
                                    }
                                }
                            } else {
                                // The status view gets two strings, falling back to empty strings
                                // without a context, and a 130 by 96 dp image converted to pixels.
                                assem.getContainerView()?.findViewById<StatusView?>(R.id.x73)?.let {
                                    ViewUtils.setVisibility(View.VISIBLE, it)
                                    it.setStatus(
                                        StatusModel().apply {
                                            title = assem.getContext_2()?.getString(2131859671) ?: ""
                                            description = assem.getContext_2()?.getString(2131859670) ?: ""
                                            imageWidth = DimenUtils.toPx(DpConverter.dp(130))
                                            imageHeight = DimenUtils.toPx(DpConverter.dp(96))
                                            image = DrawableBuilder().apply {
                                                resId = R.drawable.nn
                                            }.build(assem.getContainerView()!!.findViewById<View>(R.id.x73).context)
                                            imageRes = 0
                                        }
                                    )
                                }
                            }

                            // Both EMPTY branches end by showing ozj and stopping the refresh
                            // indicator.
                            ViewUtils.setVisibility(View.VISIBLE, assem.getContainerView()?.findViewById(R.id.ozj))
                            assem.getContainerView()?.findViewById<RefreshLayout?>(R.id.ozq)!!.setRefreshing(false)
                        }
                    }

                    // The three data states hide the status view, show ozj, reset the notice
                    // section to COLLAPSE and stop refreshing.
                    LoadState37.BOTH, LoadState37.NOTICE_ONLY, LoadState37.MESSAGE_ONLY -> {
                        ViewUtils.setVisibility(View.GONE, assem.getContainerView()?.findViewById(R.id.x73))
                        ViewUtils.setVisibility(View.VISIBLE, assem.getContainerView()?.findViewById(R.id.ozj))
                        (u.l0 as MessageCenterAssem).getNoticeState().getExpandState().value = CollapseState.COLLAPSE
                        assem.getContainerView()?.findViewById<RefreshLayout?>(R.id.ozq)!!.setRefreshing(false)

                        ListState2.remove((u.l0 as MessageCenterAssem).getLoadMoreState().editStickerScene, (u.l0 as MessageCenterAssem).getFooterCell())
                    }

                    // The status view gets an error model built with a callback object on the same
                    // assem. The network case below differs only in the model builder and the
                    // number passed.
                    LoadState37.ERROR -> {
                        ViewUtils.setVisibility(View.VISIBLE, assem.getContainerView()?.findViewById(R.id.x73))
                        assem.getContainerView()?.findViewById<StatusView?>(R.id.x73)!!.setStatus(ListItem2.errorStatus(true, AwS537S0100000_34_I1(u.l0 as MessageCenterAssem, 121)))
                        ViewUtils.setVisibility(View.GONE, assem.getContainerView()?.findViewById(R.id.ozj))
                        assem.getContainerView()?.findViewById<RefreshLayout?>(R.id.ozq)!!.setRefreshing(false)

                        ListState2.remove((u.l0 as MessageCenterAssem).getLoadMoreState().editStickerScene, (u.l0 as MessageCenterAssem).getFooterCell())
                    }

                    LoadState37.NETWORK_UNAVAILABLE -> {
                        ViewUtils.setVisibility(View.VISIBLE, assem.getContainerView()?.findViewById(R.id.x73))
                        assem.getContainerView()?.findViewById<StatusView?>(R.id.x73)!!.setStatus(ListItem2.networkStatus(true, AwS537S0100000_34_I1(u.l0 as MessageCenterAssem, 122)))
                        ViewUtils.setVisibility(View.GONE, assem.getContainerView()?.findViewById(R.id.ozj))
                        assem.getContainerView()?.findViewById<RefreshLayout?>(R.id.ozq)!!.setRefreshing(false)

                        ListState2.remove((u.l0 as MessageCenterAssem).getLoadMoreState().editStickerScene, (u.l0 as MessageCenterAssem).getFooterCell())
                    }

                    else -> {}
                }
            }
            return Unit
        }

        /**
         * Handles a failed comment response. The response is taken through consume(), and when
         * that yields null nothing happens.
         */
        @JvmStatic
        fun `invoke$90`(u: AwS599S0100000_34_I1, assemHost: Any?, error: Any?): Any {
            val host = assemHost as AssemHost?
            val state = error as ValueHolder5<*>?
            (state?.consume() as BaseResponse?)?.let { response ->
                val list = u.l0 as CommentListAssem
                // The toast shows the server's status_msg and is skipped when no host activity is
                // found. The code check below still runs.
                FragmentUtils3.getHostActivity(host)?.let {
                    val toast = ToastBuilder(it)
                    toast.setText(response.status_msg)
                    toast.show()
                }

                // Only for status code 3057, and only when the holder has a cached aid, the
                // comment count for that aid is synced to 0 and the author's commentSetting is set
                // to 3.
                if (response.status_code == 3057) {
                    val value = AwemeHolderUtils.getHolder(list)?.featureEnabledCache?.aid
                    value?.let {
                        list.getInteractionSyncVm()?.syncCommentCount(0L, value)
                        AwemeHolderUtils.getHolder(list)?.featureEnabledCache?.author?.commentSetting = 3
                    }

                }
            }
            return Unit
        }

        /**
         * Pushes a new like count to the interaction handle. Both a missing cached post and a null
         * holder skip it.
         */
        @JvmStatic
        fun `invoke$91`(u: AwS599S0100000_34_I1, a1: Any?, a2: Any?): Any {
            val v2 = a2 as ValueHolder5<*>?
            val aweme = (u.l0 as LikeListAssem).getAwemeContext()?.featureEnabledCache
            if (aweme != null) {
                val list = u.l0 as LikeListAssem
                v2?.let {
                    // The value must be a Number. For example, Int 5 becomes 5L, and a null value
                    // throws here.
                    val likeCount = (it.value as Number).toLong()
                    val interactionHandle = list.getInteractionHandle()
                    // The post's current isLike is passed along unchanged, with true as the last
                    // argument.
                    interactionHandle?.updateLikeCount(likeCount, aweme.aid, aweme.isLike, true)
                }
            }
            return Unit
        }

        /**
         * Keeps the like list in step with the current user's like state. States for another post,
         * or a missing current user, change nothing.
         */
        @JvmStatic
        fun `invoke$92`(u: AwS599S0100000_34_I1, a1: Any?, a2: Any?): Any {
            val likeState = a2 as LikeState?
            likeState?.let {
                val list = u.l0 as LikeListAssem
                if (likeState.awemeId == list.getAwemeContext()?.featureEnabledCache?.aid) {
                    DebugLog6.log("xjccccccc", "${likeState}  Like list assem ")
                    val user = (ServiceLocator3.getUserService() as UserService2).getCurUser()
                    val isLike = likeState.isLiked
                    if (user != null) {
                        if (isLike) {
                            // The user's item is looked up with areItemTheSame, so a repeated like
                            // state does not add a duplicate entry.
                            val existing = list.getLikeListVm().listItems.firstOrNull {
                                it.areItemTheSame(LikeItem(user, list.getAwemeContext()?.featureEnabledCache, list.getMobHolder().editApi))
                            }
                            if (existing == null) {
                                ListState2.add(
                                    list.getLikeListVm().state, LikeItem(user, list.getAwemeContext()?.featureEnabledCache, list.getMobHolder().editApi)
                                )
                            }
                            // Any visible status view is hidden once the list has the user's item.
                            if (list.getStatusView().visibility == View.VISIBLE) {
                                ViewUtils.applyVisibility(list.getStatusView(), View.GONE)
                            }
                        } else {
                            // On unlike, only an existing matching item is removed. If none is
                            // found, nothing else happens.
                            list.getLikeListVm().listItems.firstOrNull {
                                it.areItemTheSame(LikeItem(user, list.getAwemeContext()?.featureEnabledCache, list.getMobHolder().editApi))
                            }?.let {
                                ListState2.remove(list.getLikeListVm().state, it)
                                // Example: if the user's item was the only entry, the count drops
                                // to 0 and the status view is shown.
                                if (list.getLikeListVm().state.count() == 0) {
                                    // The status model is set only when a context is available,
                                    // but the visibility change below runs in either case.
                                    list.context_2?.let {
                                        list.getStatusView().setStatus(
                                            StatusModel().apply {
                                                title = list.getStatusView().context.getString(2131839538)
                                                val aweme = list.getAwemeContext()?.featureEnabledCache
                                                description =
                                                    list.getStatusView().context.getString(if (aweme != null && AwemeChecks2.isAuthorSelf(aweme)) 2131839537 else 2131839485)
                                            }
                                        )
                                    }
                                    ViewUtils.applyVisibility(list.getStatusView(), View.VISIBLE)
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }
    }
}
