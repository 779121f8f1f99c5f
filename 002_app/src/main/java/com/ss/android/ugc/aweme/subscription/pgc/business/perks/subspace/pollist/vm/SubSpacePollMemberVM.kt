/*
 * Loads the users who chose one poll option and holds the list wiring the member list assem needs.
 * It finds the PollSource through sourceHolder, which the fragment sets, and reads post id, poll
 * id and option id from it for a single request. The assem stores its adapter and list helper
 * here. reload and the assem's showLoading both go through fetchUserList, and no further pages
 * follow because canLoadMore returns false.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.pollist.vm

import app.ui.helpers.AbilityHost
import app.ui.ApiClient2
import app.ui.helpers.ApiRequests
import app.ui.helpers.ComputationScheduler
import app.ui.FeatureFlags52
import app.ui.helpers.InitialState
import app.ui.LayoutItem4
import app.ui.LifecycleBoundSource
import app.ui.helpers.MemberAdapter
import app.ui.PagedData
import app.ui.helpers.PollSource
import app.ui.RequestType
import app.ui.ResponseMapper3
import app.ui.helpers.SchedulerProvider
import app.ui.SourceRegistry
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class SubSpacePollMemberVM(
) : AssemViewModel(), PagedData {

    var adapter: MemberAdapter? = null

    /**
     * Cached after a successful lookup; while sourceHolder finds nothing it stays null and the
     * lookup is retried.
     */
    private var pollSource: PollSource? = null

    var sourceHolder: AbilityHost? = null

    /**
     * Read once. It matches the assem's own read of FeatureFlags52.value, and the assem relies on
     * helper!! when this value is negative.
     */
    val usePlainHelper: Int = FeatureFlags52.value

    var listHelper: LayoutItem4? = null

    // Only used when usePlainHelper is negative; otherwise listHelper is filled on demand
    val helper: Lazy<LayoutItem4>? = if (usePlainHelper >= 0) null else lazy { LayoutItem4().also { it.viewModel = this } }

    fun getPollSource(): PollSource? {
        var source: PollSource? = pollSource
        if (source == null) {
            val holder = SourceRegistry.find(sourceHolder, "source_default_key", PollSource::class.java, null)
            source = holder?.source as PollSource?
            pollSource = source
        }
        return source
    }

    override fun defaultState(): ViewState = InitialState(0)

    override fun reload(onSuccess: Function0<Unit>, onError: Function1<Throwable, Unit>) {
        fetchUserList(false, onSuccess, onError)
    }

    fun fetchUserList(silent: Boolean, onSuccess: Function0<Unit>, onError: Function1<Throwable, Unit>) {
        // If any id is missing the call ends here and neither callback runs, so the caller's
        // loading view is not hidden.
        val postId = getPollSource()?.post?.postId ?: return
        val pollId = getPollSource()?.post?.pollInfo?.pollId ?: return
        val optionId = getPollSource()?.option?.optionId ?: return
        getPollSource()
        // A null request means nothing is sent and no callback runs.
        val request = ApiClient2.getService().getUserList(postId, pollId, optionId)
        if (request != null) {
            // The request is tagged for monitoring, run on the computation scheduler, mapped,
            // delivered on the io scheduler and tied to this VM's lifecycle. Success calls
            // onSuccess without passing the response on.
            ApiRequests.monitor(request, RequestType.GENERAL, "SubSpacePollMemberVM", "sub/space/poll/user_list")
                .subscribeOn(ComputationScheduler.get())
                .mapResponse(ResponseMapper3())
                .observeOn(SchedulerProvider.io())
                .bindLifecycle(LifecycleBoundSource(this))
                ?.subscribe({ onSuccess.invoke() }, { error -> onError.invoke(error) })
        }
    }

    /**
     * Always false, so the list stays a single page.
     */
    override fun canLoadMore(): Boolean {
        getPollSource()
        return false
    }
}
