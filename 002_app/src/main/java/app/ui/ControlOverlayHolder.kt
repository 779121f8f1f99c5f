/*
 * Supplies a thin progress bar overlay and wires it to a ControlOverlayViewModel. createView
 * builds the bar and keeps it in progressView. bindViewModel subscribes two ControlObserver
 * instances, one to the progress LiveData and one to the visibility LiveData, with
 * getCachedBitmap() as the lifecycle owner.
 */
package app.ui

import adapters.ControlObserver
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.pipfeed.components.single.ControlOverlayViewModel
import online.lihon.tiktok.R

class ControlOverlayHolder : OverlayHolderBase(R.id.rbb) {

    var progressView: ProgressBarView5? = null
    val viewModelLazy = run {
        val viewModelClass = KotlinClassFactory.get(ControlOverlayViewModel::class.java)
        // Wrapping getCachedBitmap() in a lazy defers that call until the owner is first needed.
        val ownerLazy = LazyFactory.create { getCachedBitmap() }
        ViewModelLazy4(ownerLazy, viewModelClass)
    }

    private val viewModel: ControlOverlayViewModel
        get() = viewModelLazy.value as ControlOverlayViewModel

    override fun createView(context: Context): View {
        return ProgressBarView5(context).apply {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.toPixelSize(DpConverter.dpToPx(2))
            ).apply {
                gravity = Gravity.BOTTOM
                // The bar is 2 dp tall, spans the parent's width minus 4 dp on each side, and sits
                // on the bottom edge.
                setMargins(DimenUtils.toPixelSize(DpConverter.dpToPx(4)), 0, DimenUtils.toPixelSize(DpConverter.dpToPx(4)), 0)
            }
            ViewUtils2.initView(this)
            layoutParams = params
            isClickable = false
            val oldVisibility = visibility
            // The bar starts hidden, and VisibilityAnimator is told about the change from the
            // previous visibility to GONE.
            visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, this)
            progressView = this
        }
    }

    override fun bindViewModel(view: View) {
        viewModel.progressLiveData.observe(getCachedBitmap(), ControlObserver(this, 238))
        viewModel.visibleLiveData.observe(getCachedBitmap(), ControlObserver(this, 239))
    }
}
