/*
 * Shows a publish progress ring and a percentage label inside a reused now-feed post cell slot.
 * onViewCreated binds the views, sets the click handler, cancels the ring animation when the
 * fragment stops, subscribes the cell view model and, for the CellNone hierarchy cell, observes
 * PublishProgressStore. onBind resets the ring to 0% without animation when that cell is CellNone
 * and a ProgressState is current, then binds through PostCellBinder. updateCancelVisibility shows
 * the whole content only for a BubbleVisibleState. The views are lateinit, so onViewCreated must
 * run before onBind or resetProgress.
 */
package com.ss.android.ugc.aweme.nows.feed.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.AssemBindable
import app.ui.AssemVMFactory
import app.ui.BubbleViewState
import app.BubbleVisibleState
import app.CellNone
import app.DefaultVMArgs
import app.ui.DispatcherProvider
import app.ui.FragmentUtils3
import app.HierarchyData
import app.ui.NowCellItem
import app.ui.NowLikeState
import app.PostCellBindable
import app.PostCellBinder
import app.PostCellClickTarget
import app.PostCellVMClassKey
import app.PostCellVMInitializer
import app.ProgressObserver
import app.ProgressRingView
import app.ProgressState
import app.ProgressUpdateListener
import app.PublishProgressStore
import app.ReusedVMFactory
import app.SupervisorDataGetter
import app.SupervisorDataLazy
import app.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowPostCellViewModel
import kotlin.math.abs

class NowMyPostLoadingViewAssem : ReusedUISlotAssem<NowMyPostLoadingViewAssem>(),
    AssemBindable<NowCellItem>, PostCellBindable {

    private val nowCellVM: NowPostCellViewModel by ReusedVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, NowPostCellViewModel::class),
        null,
        DefaultVMArgs,
        PostCellVMClassKey(NowPostCellViewModel::class),
        null,
        PostCellVMInitializer
    )

    /**
     * Uses the same supervisor key as the list assem, so CellNone here refers to the same
     * hierarchy cell.
     */
    private val hierarchyData = SupervisorDataLazy(
        checkSupervisorPrepared(),
        SupervisorDataGetter(this, HierarchyData::class.java, "now_feed_hierarchy_data_key")
    )

    override fun getLayoutResId(): Int = R.layout.video_now_my_post_loading_item

    lateinit var contentView: View
    lateinit var progressView: ProgressRingView
    lateinit var textView: TuxTextView

    /**
     * Moves the ring and its label back to 0%, animated or at once.
     */
    fun resetProgress(animate: Boolean) {
        // The target is fixed at 0, so the fraction is 0 / 100 = 0.0.
        val progress = 0
        val ringView = progressView
        val fraction = progress * 1.0f / 100
        // Nothing changes when the ring already targets 0.0; the label below is still set.
        if (ringView.targetProgress != fraction && !(fraction < 0.0f) && !(fraction > 1.0f)) {
            ringView.targetProgress = fraction
            if (animate) {
                if (ringView.animator?.isRunning == true) {
                    ringView.animator?.cancel()
                }
                // Listeners are cleared from the old animator so it no longer moves the ring once
                // the new one starts.
                ringView.animator?.removeAllUpdateListeners()
                val animator = ValueAnimator.ofFloat(ringView.currentProgress, ringView.targetProgress)
                animator.addUpdateListener(ProgressUpdateListener(ringView))
                // A full ring takes 2000 ms, so resetting from 0.5 to 0.0 takes 1000 ms.
                animator.duration =
                    (abs(ringView.targetProgress - ringView.currentProgress) * 2000L).toLong()
                animator.interpolator = LinearInterpolator()
                ringView.animator = animator
                animator.start()
            } else {
                // Without animation the drawn progress jumps at once, and invalidate forces a
                // redraw.
                ringView.currentProgress = fraction
                ringView.invalidate()
            }
        }
        // With progress fixed at 0, the label always reads "0%".
        textView.text = "$progress%"
    }

    override fun onBind(data: NowCellItem) {
        if ((hierarchyData.value as HierarchyData).cell == CellNone) {
            val publishProgress = PublishProgressStore.current()
            if (publishProgress is ProgressState) {
                // The ring is reset only while a publish is in progress, so reused views do not
                // keep the value from their last bind.
                resetProgress(false)
            }
        }

        PostCellBinder.bind(this, nowCellVM)
    }

    override fun onViewCreated(view: View) {
        contentView = getAssemView()
        ViewUtils.setClickHandler(PostCellClickTarget, contentView)
        progressView = view.findViewById(R.id.progress) as ProgressRingView
        textView = view.findViewById(R.id.text) as TuxTextView
        // Lifecycle delivers events to onStateChanged, which forwards only ON_STOP to onStop.
        FragmentUtils3.getFragment(this)?.lifecycle?.addObserver(object : GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        onStop()
                    }
                    else -> {
                        //do nothing
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                // Stopping the animator keeps it from driving the ring while the fragment is
                // stopped.
                progressView.animator?.cancel()
            }
        })
        nowCellVM.subscribe(this, DispatcherProvider.current())
        if ((hierarchyData.value as HierarchyData).cell == CellNone) {
            // Only the CellNone cell observes publish progress; other cells never attach this
            // observer.
            PublishProgressStore.observe(this, false, ProgressObserver())
        }
    }

    override fun updateCancelVisibility(
        data: NowLikeState,
        state: BubbleViewState
    ) {
        // Every other bubble state hides the whole content view with GONE, so it also takes no
        // layout space.
        if (state.state is BubbleVisibleState) {
            ViewUtils.setVisibility(View.VISIBLE, contentView)
        } else {
            ViewUtils.setVisibility(View.GONE, contentView)
        }
    }
}
