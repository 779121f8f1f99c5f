/*
 * Packs three untyped captured values and an integer kind into a Runnable, so one class can serve
 * eight different posted tasks. run() hands off to onRunImpl, which picks a companion wrapper by
 * kind. Each wrapper opens a named trace section and runs its task inside try/catch, rethrowing
 * only errors that ExceptionFilter does not treat as recoverable. Every task casts firstArg,
 * secondArg and thirdArg to the types its kind expects, so the creator must pair each kind with
 * arguments of matching type and order. Otherwise a ClassCastException is raised inside the try
 * and goes through the same filter.
 */
package Y

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.AssetHolder
import app.ui.AssetReporter
import app.ui.ApiException
import app.ui.ApprovalStatus
import app.ui.AutoCutGate
import app.ui.BindIdListCoroutine
import app.ui.Callback8
import app.ui.ChallengeEvent
import app.ui.ChatEntryParams
import app.ui.ChatNavigator
import app.ui.ClickTrackParams
import app.ui.ContactServiceProvider
import app.ui.Conversation
import app.ui.CoroutineLauncher
import app.ui.DescriptionScrollCoroutine
import app.ui.ExceptionFilter
import app.ui.FadeTarget
import app.ui.GroupJoinTrackParams
import app.ui.IMServiceProvider
import app.ui.IndexInfo
import app.ui.OptionItem2
import app.ui.PowerListView
import app.ui.RecyclerPresenter
import app.ui.SelectorPageLayout
import app.ui.StringBuilderUtils
import app.ui.TaskItem
import app.ui.TraceLogger
import app.ui.ViewGroupChildren
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.feed.invitation.JoinGroupBottomButtonAssem
import com.ss.android.ugc.aweme.publicgroup.data.GroupForInvitation
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinResponseV2
import com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown.IdTabPowerCell
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.MixStudioResultsPageV2Assem
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloader
import kotlin.jvm.internal.AwS386S0200000_21_I1

// Runnable that carries three captured values and runs one of several tasks selected by kind.
class ARunnableS38S0300000_21_I1(firstArg: Any?, secondArg: Any?, thirdArg: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * First captured value, cast per kind: a RecyclerView, Context, GroupForInvitation,
     * MixAssetDownloader, IdTabPowerCell, fragment, ViewGroup or assem. It is mutable and not
     * synchronized, so it should not be reassigned while the task may be running.
     */
    @JvmField
    var firstArg: Any? = firstArg

    /**
     * Second captured value; its expected type also depends on kind, for example an AssetHolder
     * for kind 2 or a Conversation for kind 6.
     */
    @JvmField
    var secondArg: Any? = secondArg

    /**
     * Third captured value. For kind 2 it must be an Exception, and it is cast again at each use
     * rather than once.
     */
    @JvmField
    var thirdArg: Any? = thirdArg

    /**
     * Handles a failed asset download. It builds a log line from the asset's title, id and
     * consumer type plus the exception, then sends onError to every registered callback whose
     * holder matches this asset. It then reports the failure and registers two observers on the
     * downloader before refreshing it.
     */
    fun notifyDownloadFailure() {
        val mixAssetDownloader = firstArg as MixAssetDownloader
        val assetHolder = secondArg as AssetHolder
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onFail(), name=").append(assetHolder.info.title).append(", data=").append(assetHolder.info.asset_id).append(", type=").append(assetHolder.info.asset_consumer_type).append(", ").append(thirdArg as Exception))
        // callbackList holds pairs of (AssetHolder, Callback8). Only pairs whose holder matches
        // the failed one are notified, so callbacks for other assets are left untouched; if none
        // match, no callback fires.
        for (pair in mixAssetDownloader.callbackList.filter { item ->
            MixAssetDownloader.matches((item as Pair<*, *>).first as AssetHolder?, assetHolder)
        }) {
            ((pair as Pair<*, *>).second as Callback8).onError(thirdArg as Exception)
        }
        // The error code is passed only when the exception is an ApiException; any other exception
        // reports a null code.
        val e = thirdArg as Exception
        AssetReporter.report(
            assetHolder,
            false,
            1,
            (e as? ApiException)?.code,
            mixAssetDownloader.modelProvider.invoke()
        )
        // Both observers receive the same downloader and holder and differ only by their kind
        // number. They are attached after the callbacks have already received onError.
        AutoCutGate.observe(mixAssetDownloader.callbackList, AwS386S0200000_21_I1(mixAssetDownloader, assetHolder, 119))
        AutoCutGate.observe(mixAssetDownloader.progressLiveData, AwS386S0200000_21_I1(mixAssetDownloader, assetHolder, 120))
        // Refresh runs last, after notification, reporting and observer registration have
        // finished.
        mixAssetDownloader.refresh()
    }

    /**
     * Shows the join dialog for a group invitation. Tracking params combine a fixed bottom-button
     * event and pending-approval status with the conversation short id and the response's popup
     * tracking data.
     */
    fun joinGroupFromBottomButton() {
        val groupForInvitation = firstArg as GroupForInvitation
        val response = secondArg as GroupJoinResponseV2
        val groupJoinTrackParams = GroupJoinTrackParams(
            ChallengeEvent.JOIN_CLICK_FYP_BOTTOM_BUTTON,
            ApprovalStatus.REQUEST_PENDING_APPROVAL,
            ClickTrackParams(0, 0, 124, "homepage_hot", "click_join_group_button", null, false),
            groupForInvitation.convShortId.toString(),
            response.popupMeta.eventTracking
        )
        val groupChatService = IMGroupChatApi.Companion.get()
        // If IMGroupChatApi returns no service, the safe call skips the dialog without an error.
        // The dialog context comes from the assem's view.
        groupChatService?.showJoinDialog((thirdArg as JoinGroupBottomButtonAssem).view().context, response, groupJoinTrackParams)
    }

    /**
     * Opens the chat screen for a newly created group. Contact lookup returns null when no contact
     * service is available, and EnterChatParams is then built with a null contact.
     */
    fun enterChatRoomAfterGroupCreated() {
        val service = IMServiceProvider.get().imChatService
        val context = firstArg as Context
        val contactService = ContactServiceProvider.get()
        val contact = contactService?.contactOf(secondArg as Conversation)
        val params = EnterChatParams(context, contact)
        val chatEntryParams = thirdArg as ChatEntryParams
        val conversation = secondArg as Conversation
        // The entry method and entry source come from the caller's chat context page params, and
        // the session id is the conversation's id.
        ChatNavigator.navigate(
            service, params.apply {
                setNewGroupChat(true)
                setChatType(3)
                setEnterFrom(15)
                setEnterMethodForMob(chatEntryParams.chatContext.pageParams().eventInfo().enterMethod())
                setSessionId(conversation.conversationId)
                setEnterFromForMob(chatEntryParams.chatContext.pageParams().eventInfo().enterFrom())
                setTrafficType(chatEntryParams.trafficInfo.trafficType)
                // Quick-chat settings are applied only for quick-chat entries. The background-mask
                // flag is converted from a boolean to 1 or 0.
                if (chatEntryParams.quickChat) {
                    setQuickChat(true)
                    setQuickChatViewType(chatEntryParams.quickChatViewType)
                    setDisableBackGroundMaskForQuickChat(if (chatEntryParams.trafficInfo.disableBackgroundMask) 1 else 0)
                }
            }
        )
    }

    // Dims every child except the selected one; the selected child is shown fully opaque.
    fun updateChildViewAlphas() {
        // Returns early when the first RecyclerView has no parent, so detached views are never
        // touched.
        val recyclerView = firstArg as RecyclerView
        if (recyclerView.parent == null) {
            return
        }
        val recyclerView2 = secondArg as RecyclerView
        val childIterator = ViewGroupChildren(recyclerView2).iterator()
        while (true) {
            if (!childIterator.hasNext()) {
                return
            }
            val next = childIterator.next() as View
            val recyclerPresenter = thirdArg as RecyclerPresenter
            // A child that is neither selected nor pending gets alpha max(0.15, min(1 -
            // animatedValue, 1)). An animated value of 0.6 gives 0.4, 0.9 is clamped up to 0.15,
            // and a non-Float value counts as 0, which gives 1.0.
            if (next != recyclerPresenter.selectedView) {
                // When nothing is selected, the pending child fails both tests and falls through
                // without any alpha change, so it keeps its current alpha while the others dim.
                if (recyclerPresenter.selectedView != null || recyclerPresenter.pendingView != next) {
                    val animatedValue = recyclerPresenter.alphaAnimator.animatedValue
                    ViewUtils.setAlphaSafe(
                        next,
                        Math.max(0.15f, Math.min(1.0f - ((animatedValue as? Float) ?: 0.0f), 1.0f))
                    )
                    continue
                }
            }
            // The selected child is reset to full opacity on every pass, regardless of the
            // animator's value.
            if (next == recyclerPresenter.selectedView) {
                ViewUtils.setAlphaSafe(next, 1.0f)
            }
        }
    }

    /**
     * Does all its work through onRunImpl on whichever thread posts this Runnable.
     */
    override fun run() {
        onRunImpl()
    }

    /**
     * Each helper wraps one task between TraceLogger.begin and TraceLogger.end under a fixed
     * section name. Recoverable throwables are swallowed, so end is still reached and run()
     * returns normally.
     */
    companion object {
        @JvmStatic
        fun bindIdList(runnable: ARunnableS38S0300000_21_I1) {
            TraceLogger.begin("IdTabPowerCell@8d1e.bindIdList\$4")
            try {
                // Starts BindIdListCoroutine in the cell's lifecycleScope with the list view, the
                // cell and the option item. The launch call only starts the coroutine; work inside
                // it runs outside this try/catch.
                CoroutineLauncher.launch(
                    (runnable.firstArg as IdTabPowerCell).lifecycleScope,
                    null,
                    null,
                    BindIdListCoroutine(
                        runnable.secondArg as PowerListView,
                        runnable.firstArg as IdTabPowerCell,
                        runnable.thirdArg as OptionItem2,
                        null
                    ),
                    3
                )
            } catch (e: Throwable) {
                // Only throwables that the filter rejects propagate out of run(); all others are
                // dropped without further handling here.
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
            TraceLogger.end("IdTabPowerCell@8d1e.bindIdList\$4")
        }

        @JvmStatic
        fun scrollToDescriptionArea(runnable: ARunnableS38S0300000_21_I1) {
            TraceLogger.begin("PostModeCommentListFragmentV2@35e6.scrollToDescriptionArea\$1\$1")
            try {
                // Launches the description scroll in the fragment's lifecycleScope. thirdArg may
                // be null because it is cast to a nullable Float.
                CoroutineLauncher.launch(
                    (runnable.firstArg as PostModeCommentListFragmentV2).lifecycleScope,
                    null,
                    null,
                    DescriptionScrollCoroutine(
                        runnable.secondArg as FadeTarget,
                        runnable.thirdArg as Float?,
                        null
                    ),
                    3
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
            TraceLogger.end("PostModeCommentListFragmentV2@35e6.scrollToDescriptionArea\$1\$1")
        }

        @JvmStatic
        fun notifyDownloadFailureSafely(runnable: ARunnableS38S0300000_21_I1) {
            TraceLogger.begin("MixAssetDownloader@efb0.getWrappedCallback\$1\$onFail\$1")
            try {
                // Runs notifyDownloadFailure under the trace section, so a cast or callback error
                // there is filtered rather than crashing the posting thread.
                runnable.notifyDownloadFailure()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
            TraceLogger.end("MixAssetDownloader@efb0.getWrappedCallback\$1\$onFail\$1")
        }

        @JvmStatic
        fun bindGuideToSearchRow(runnable: ARunnableS38S0300000_21_I1) {
            TraceLogger.begin("ExcludeUserSelectorUiCustomizer@c7bf.bindGuideToSearchRow\$2")
            try {
                // The listener is added only if the group is attached and is the very same
                // instance (identity comparison) as the layout's lastIconGroup. A stale or
                // replaced group is skipped.
                if (
                    (runnable.firstArg as ViewGroup).parent != null &&
                    (runnable.secondArg as SelectorPageLayout).lastIconGroup === (runnable.firstArg as ViewGroup)
                ) {
                    // Wraps the captured Function0 in a listener and attaches it to the group; the
                    // function itself is not invoked here.
                    ViewUtils.addAttachListener(
                        runnable.firstArg as ViewGroup,
                        ACListenerS148S0100000_21_I1(
                            runnable.thirdArg as Function0<Unit>,
                            95
                        )
                    )
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ExcludeUserSelectorUiCustomizer@c7bf.bindGuideToSearchRow\$2")
        }

        @JvmStatic
        fun joinGroupSafely(runnable: ARunnableS38S0300000_21_I1) {
            TraceLogger.begin("JoinGroupBottomButtonAssem@7087.tryJoinGroup\$1\$1")
            try {
                // Delegates to joinGroupFromBottomButton; a missing service or a wrong argument
                // type is handled by the surrounding filter.
                runnable.joinGroupFromBottomButton()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
            TraceLogger.end("JoinGroupBottomButtonAssem@7087.tryJoinGroup\$1\$1")
        }

        @JvmStatic
        fun indexUpdate(runnable: ARunnableS38S0300000_21_I1) {
            TraceLogger.begin("MixStudioResultsPageV2Assem@459e.onIndexUpdate\$1")
            try {
                // Binds the task and index info only when the page view exists and is attached.
                // The view is read again through a safe call at bind time.
                val liveSettingsHolder = (runnable.firstArg as MixStudioResultsPageV2Assem).pageView
                if (liveSettingsHolder != null) {
                    if (liveSettingsHolder.parent != null) {
                        (runnable.firstArg as MixStudioResultsPageV2Assem).pageView?.bind(
                            runnable.secondArg as TaskItem, runnable.thirdArg as IndexInfo
                        )
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
            TraceLogger.end("MixStudioResultsPageV2Assem@459e.onIndexUpdate\$1")
        }

        @JvmStatic
        fun enterChatRoomSafely(runnable: ARunnableS38S0300000_21_I1) {
            TraceLogger.begin("NewConversationButtonProtocol@745a.enterChatRoomAfterGroupCreated\$1")
            try {
                // Delegates to enterChatRoomAfterGroupCreated inside the same trace and exception
                // filter as the other tasks.
                runnable.enterChatRoomAfterGroupCreated()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
            TraceLogger.end("NewConversationButtonProtocol@745a.enterChatRoomAfterGroupCreated\$1")
        }

        @JvmStatic
        fun updateStateSafely(runnable: ARunnableS38S0300000_21_I1) {
            TraceLogger.begin("MessageLongPressDecorationHelper@9454.updateState\$\$inlined\$postWhenAttached\$1")
            try {
                // Runs the alpha update; the early return for a detached RecyclerView happens
                // inside it, still within the trace section.
                runnable.updateChildViewAlphas()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) {
                    throw e
                }
            }
            TraceLogger.end("MessageLongPressDecorationHelper@9454.updateState\$\$inlined\$postWhenAttached\$1")
        }
    }

    /**
     * Prefixes the default Object string with kind. For example, kind 5 gives "5_" followed by the
     * class name, "@" and the hash.
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }

    /**
     * Maps kinds 0 to 7 onto the companion helpers. Any other kind matches no branch, so run()
     * does nothing.
     */
    private fun onRunImpl() {
        when (kind) {
            0 -> bindIdList(this)
            1 -> scrollToDescriptionArea(this)
            2 -> notifyDownloadFailureSafely(this)
            3 -> bindGuideToSearchRow(this)
            4 -> joinGroupSafely(this)
            5 -> indexUpdate(this)
            6 -> enterChatRoomSafely(this)
            7 -> updateStateSafely(this)
        }
    }
}
