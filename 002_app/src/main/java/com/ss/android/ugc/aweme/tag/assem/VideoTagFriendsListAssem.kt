/*
 * Builds the friends list part of the tag sheet. On view creation it shows the status view, sets
 * up the recycler view with friend and section cells, and clears the view model's tag cache. When
 * the video has an id it starts fetching that video's tagged users, then starts a background load
 * whose result is set on the main executor. Tag-selected, feed-item add/remove and tag-reset
 * events are routed to handlers on this assem. `updateStatus` later shows the lazily built status
 * model.
 */
package com.ss.android.ugc.aweme.tag.assem

import android.text.TextUtils
import android.view.View
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfigs
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AsyncTasks
import app.ui.BulletinRecyclerView
import app.ui.ComputationScheduler
import app.ui.DefaultErrorConsumer
import app.ui.FeedItemAdded
import app.ui.FeedItemEvent
import app.ui.FeedItemRemoved
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.OperatorHolder
import app.ui.ServiceProvider
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.TagResetEvent
import app.ui.TagSearchOperator
import app.ui.TagSelectedEvent
import app.ui.ValueSetter
import app.ui.VideoVmInitializer
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.tag.FriendsListCell
import com.ss.android.ugc.aweme.tag.SectionCell
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import Y.IndexedConsumer
import lambdas.ScrollListener
import lambdas.ValueCallable
import lambdas.VmInitAltObject
import online.lihon.tiktok.R

class VideoTagFriendsListAssem : UIContentAssem() {

    val vm: VideoTagFriendsListViewModel by run {
        val vmClass = VideoTagFriendsListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.storeOwner(this, vmClass),
            AssemConfig.INSTANCE,
            AssemLazyConfigs.DEFAULT,
            VmInitAltObject(vmClass, 487),
            VideoVmInitializer.INSTANCE,
            null,
            true
        )
    }
    /**
     * Built on first access and then reused; `updateStatus` is its reader here.
     */
    val statusLazy: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 878))
    lateinit var recyclerView: BulletinRecyclerView
    lateinit var statusView: StatusView
    var hasLoaded: Boolean? = null

    override fun onViewCreated(rootView: View) {
        val statusView = LJJIZ().findViewById<StatusView>(R.id.x73)
        // The status view is prepared and made visible before any list data arrives.
        statusView.prepare()
        ViewUtils.setVisibility(statusView, 0)
        this.statusView = statusView

        val recyclerView = LJJIZ().findViewById<BulletinRecyclerView>(R.id.j3i)
        recyclerView.registerTypes(FriendsListCell::class.java, SectionCell::class.java)
        // With no item animator, RecyclerView applies item changes such as selection rebinds
        // without animation.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(ScrollListener(this, 3))
        this.recyclerView = recyclerView

        val viewModel = vm
        (viewModel.tagCache as ArrayList<*>).clear()
        val aweme = viewModel.progressState().aweme
        // The fetch runs only when the video exists and its aid is non-empty. The aid is parsed to
        // a long, results are observed on a computation scheduler, and errors go to the default
        // error consumer.
        if (aweme != null && !TextUtils.isEmpty(aweme.aid)) {
            val operator = ((viewModel.operatorLazy.value as OperatorHolder).operator as TagSearchOperator)
            operator.fetchTaggedUsers(CastLongProtector.parseLong(aweme.aid))
                .observeOn(ComputationScheduler.create())
                .subscribe(IndexedConsumer(viewModel, 1), DefaultErrorConsumer.INSTANCE)
        }
        // The callable runs off the main thread; `ValueSetter` receives its result on the main
        // executor.
        AsyncTasks.submit(ValueCallable(viewModel, 1))
            .onResult(ValueSetter(viewModel), AsyncTasks.mainExecutor, null)

        AssemEventBinder.bindEvent(this, vm, TagSelectedEvent.INSTANCE, AssemScopes.defaultScope(), AwS597S0100000_32_I1(this, 28), 4)
        // Feed item additions and removals go to the same handler.
        ServiceProvider.bindService(this, FeedItemEvent::class, FeedItemAdded.INSTANCE, FeedItemRemoved.INSTANCE, AwS597S0100000_32_I1(this, 29))
        AssemEventBinder.bindEvent(this, vm, TagResetEvent.INSTANCE, AssemScopes.defaultScope(), AwS597S0100000_32_I1(this, 30), 4)
    }

    /**
     * Does nothing when the lazy status model is null. It needs `onViewCreated` to have set the
     * lateinit `statusView` first.
     */
    fun updateStatus() {
        val status = statusLazy.value as StatusModel?
        if (status != null) {
            statusView.setStatus(status)
            ViewUtils.setVisibility(statusView, 0)
        }
    }
}
