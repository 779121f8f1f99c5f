/*
 * Holds shared state and helpers for the rematch playbook flow in one object whose @JvmField
 * fields are static and seen by all callers. currentPlaybookId takes the first id from the
 * recommended or last RecommendedPlaybookInfo. currentPlaybook resolves the recommended id against
 * the match punish manager's playbooks, and populateRecommendedPlaybook sends that id to the
 * populate API. showRematchGuide sends an interact request for a given playbook, and
 * dismissRematchGuide consumes pendingHost on the main thread.
 */
package app.ui

import Y.ActionConsumer3
import Y.LambdaRunnable
import android.os.Looper
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateParams
import com.bytedance.android.livesdkapi.depend.model.live.match.RecommendedPlaybookInfo
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import webcast.data.multi_guest_play.Playbook

object RematchPlaybookUtils {
    /**
     * Read by currentPlaybookId(false) and by populateRecommendedPlaybook for custom capabilities.
     */
    @JvmField
    var lastPlaybookInfo: RecommendedPlaybookInfo? = null
    /**
     * Source of the id used by currentPlaybook and populateRecommendedPlaybook.
     */
    @JvmField
    var recommendedPlaybookInfo: RecommendedPlaybookInfo? = null
    @JvmField
    var rematchSource: String? = null
    /**
     * Consumed and cleared by dismissRematchGuide.
     */
    @JvmField
    var pendingHost: RematchGuideHost? = null

    @JvmStatic
    fun currentPlaybook(): Playbook? {
        // Always the recommended id. The result is null when no recommended info or id exists,
        // when the manager or its list is missing, or when no playbook matches.
        val id = currentPlaybookId(true)
        if (id != null) {
            val repo = ServiceLocator18.getInstance().matchPunishManager
            if (repo != null) {
                return repo.playbooks?.firstOrNull<Playbook>({ it.playbookId == id })
            }
        }
        return null
    }

    @JvmStatic
    fun currentPlaybookId(isRecommended: Boolean): Long? {
        val info = if (isRecommended) recommendedPlaybookInfo else lastPlaybookInfo
        return info?.playbookIds?.takeFirst()
    }


    @JvmStatic
    fun populateRecommendedPlaybook(callback: Function1<Any, Unit>) {
        val id: Long = currentPlaybookId(true) ?: return
        // Capabilities come from lastPlaybookInfo, keyed by the recommended id; an empty map is
        // sent when either is absent.
        val customCaps = lastPlaybookInfo
            ?.playbookBizExtras?.get(id)
            ?.customAtomicCapabilities ?: mutableMapOf<String, String>()
        PlaybookPopulateParams()
            .apply {
                playbookId = id
                baseOnOnlineTemplateContent = true
                functionNameToParamsMap = customCaps
            }.let { params ->
                RetrofitProvider.getInstance().javaClass
                val apiInterface = RetrofitProvider.createApi(IPlaybookApi::class.java)
                val subscription = apiInterface.populate(params)
                // The request runs on the computation scheduler and delivers to the callback on
                // the main thread. The disposed flag is read and discarded, so nothing here keeps
                // a handle to cancel it.
                NetworkRequestWrapper.wrap(
                    NetworkRequestWrapper.wrapNamed(subscription, "MatchRecommendedPlaybookRepo", "populate")
                        .subscribeOn(SchedulerProvider.computation())
                        .observeOn(MainScheduler.mainThread),
                )
                    .subscribe(ActionConsumer3(callback, 134))
                    .isDisposed
            }
    }


    @JvmStatic
    fun showRematchGuide(pb: Playbook, source: String) {
        // Returns without sending anything when there is no host data channel or no session for
        // it.
        val dataChannel: DataChannel = ServiceLocator18.getHost().dataChannel ?: return
        val session = ServiceLocator18.getSessionManager().getSession(dataChannel) ?: return
        // A playbook without content uses 0, and the same content id fills both content id
        // arguments of PlaybookRef.
        val playbookContentId = pb.content?.playbookContentId ?: 0L
        val playbookRef = PlaybookRef(pb.playbookId, playbookContentId, playbookContentId)
        val newRequest =
            InteractRequest(
                playbookRef = playbookRef,
                buttonAction = "rematch_guide",
                requestId = RequestIdGenerator.generate(),
                scene = "rematch_guide",
                source = source,
            )
        // The event stack is adjusted before the request is sent.
        clearRematchGuide()
        session.sendRequest(newRequest)
    }


    @JvmStatic
    fun dismissRematchGuide() {
        // Cleared before posting, so a second call made before the post runs finds null and posts
        // nothing.
        val pendingHost = pendingHost ?: return
        this.pendingHost = null
        ViewUtils.postOnHandler(
            BPEAHandler(Looper.getMainLooper()),
            LambdaRunnable(AwS531S0100000_28_I1(pendingHost, 1293), 240)
        )
    }


    @JvmStatic
    fun clearRematchGuide() {
        // Pushes the event only when it is not already current, and pops it only when the last
        // event is something else.
        if (ChannelEventReporter.currentEvent() != "rematch_guide") {
            ChannelEventReporter.pushEvent("rematch_guide")
        }
        if (ChannelEventReporter.lastEvent() != "rematch_guide") {
            ChannelEventReporter.popEvent("rematch_guide")
        }
    }
}
