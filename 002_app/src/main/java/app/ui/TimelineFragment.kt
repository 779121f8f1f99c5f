/*
 * Builds the layer list screen: the view from onCreateView_2 is searched in onActivityCreated for
 * a RecyclerView and an empty view, and the list gets a fixed height, a vertical layout, a drag
 * helper, a scroll listener and the shared TimelineItemAdapter. Three selectSubscribe calls on
 * LayerPanelState then turn changes to selectedSlot, layers and iconState into partial rebinds of
 * every row, each tagged with a TimelineItemUpdate payload. When FeatureChecker.isEnabled() is
 * false, the fragment also reports its own laid-out height once through
 * callbacks.onHeightMeasured.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

import online.lihon.tiktok.R

class TimelineFragment : BaseFragment2<LayerPanelState, LayerPanelCallbacks>() {

    var recyclerView: RecyclerView? = null
    var emptyView: View? = null
    /**
     * One adapter per fragment instance; its callbacks field is assigned when the list is
     * configured in onActivityCreated.
     */
    val adapter = TimelineItemAdapter()

    var isFirstBind = true

    val adapterCallbacks = TimelineCallbacks(this)

    val scrollListener = object : RecyclerView.OnScrollListener() {}
    /**
     * Built from ItemTouchCallback(this) but only takes effect once attachToRecyclerView runs on
     * the list below.
     */
    val touchHelper = DragHelper(ItemTouchCallback(this))

    init {
        setTheme(R.style.y1)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerView = requireView().findViewById(R.id.j26)
        emptyView = requireView().findViewById(R.id.j1x)

        if (!FeatureChecker.isEnabled()) {
            val mView = requireView()

            // A view that is laid out with no pending layout request already has its final height,
            // so it is reported at once instead of waiting for a layout pass that might never
            // come.
            if (mView.isLaidOut && !mView.isLayoutRequested) {
                callbacks.onHeightMeasured.invoke(mView.height)
            } else {
                // Report the height once the first layout pass is done
                mView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed before reporting so the height is delivered only once, even if
                        // later layouts fire again.
                        v.removeOnLayoutChangeListener(this)
                        callbacks.onHeightMeasured.invoke(v.height)
                    }
                })
            }
        }
        // A nonzero result from this ScreenUtils call picks LIST_HEIGHT_WITH_NAV_BAR, otherwise
        // LIST_HEIGHT_WITHOUT_NAV_BAR; with the flag off that is 294dp versus 360dp, with it on
        // both are 212dp.
        if (ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                mActivity
            ) != 0
        ) {
            recyclerView?.layoutParams?.apply {
                height = LIST_HEIGHT_WITH_NAV_BAR
            }
        } else {
            recyclerView?.layoutParams?.apply {
                height = LIST_HEIGHT_WITHOUT_NAV_BAR
            }
        }

        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            if (!FeatureChecker.isEnabled()) {
                addItemDecoration(SpacingItemDecoration())
            }
            touchHelper.attachToRecyclerView(this)
            addOnScrollListener(scrollListener)
            adapter = this@TimelineFragment.adapter
            // Row clicks, touches and thumbnail requests look up callbacks when they happen, so
            // events before this assignment do nothing.
            this@TimelineFragment.adapter.callbacks = adapterCallbacks
        }
        emptyView?.let {
            // Tapping the empty view acts as a back press on the hosting activity.
            ViewHelpers.setOnClickListener(View.OnClickListener {
                activity?.onBackPressed()
            }, it)
        }
        // Runs only while the lifecycle is at least STARTED; it stores the slot on the adapter and
        // asks every row to redo only its selection look.
        selectSubscribe(viewModel, LayerPanelState::selectedSlot, Lifecycle.State.STARTED) { slot ->
            adapter.selectedSlot = slot
            adapter.notifyItemRangeChanged(0, adapter.itemCount, TimelineItemUpdate.SELECT_UPDATE)
        }
        // Only notifies rows; adapter.items is not changed here, so the row count stays whatever
        // that list already holds and each row just rewrites its layer number.
        selectSubscribe(viewModel, LayerPanelState::layers) {
            adapter.notifyItemRangeChanged(
                0,
                adapter.itemCount,
                TimelineItemUpdate.LAYER_UPDATE
            )
        }
        selectSubscribe(viewModel, LayerPanelState::iconState, Lifecycle.State.STARTED) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount, TimelineItemUpdate.ICON_UPDATE)
        }
    }

    /**
     * The flag picks layout c39 or c38; inflation does not attach to container, and the result is
     * cast to ViewGroup.
     */
    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        return if (FeatureChecker.isEnabled()) ViewHelpers.inflate(
            inflater,
            R.layout.c39,
            container, false
        ) as ViewGroup
        else ViewHelpers.inflate(
            inflater,
            R.layout.c38,
            container, false
        ) as ViewGroup
    }

    companion object {
        /**
         * Computed once when the companion object is initialized, so the flag value read at that
         * moment fixes both heights.
         */
        val LIST_HEIGHT_WITH_NAV_BAR =
            if (FeatureChecker.isEnabled()) MathUtils.roundToInt(DpUtils.dpToPx(212))
            else MathUtils.roundToInt(DpUtils.dpToPx(294))
        val LIST_HEIGHT_WITHOUT_NAV_BAR =
            if (FeatureChecker.isEnabled()) MathUtils.roundToInt(DpUtils.dpToPx(212))
            else MathUtils.roundToInt(DpUtils.dpToPx(360))
    }
}
