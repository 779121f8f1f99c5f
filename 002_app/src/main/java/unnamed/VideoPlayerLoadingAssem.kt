/*
 * A UI slot that shows or hides a loading view. Visibility follows a Boolean that it subscribes to
 * from the course video player view model. The view is looked up in the slot's container on first
 * use and cached after that.
 */
package unnamed

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.LoadingView
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import online.lihon.tiktok.R

class VideoPlayerLoadingAssem : UISlotAssem() {
    private val vm: PcsCourseVideoPlayerVM by AssemVMFactory.create(this, AssemVMFactory.ownerOf(this, PcsCourseVideoPlayerVM::class), NoopComponentMarker, DslBuilderHolder.defaultBuilder, { PcsCourseVideoPlayerVM::class.java.name }, IdentityFunction, null, true)

    private var loadingBall: LoadingView? = null

    fun findLoadingBall(): LoadingView? {
        // Only a non-null result is cached. If the container or the view is not there yet, the
        // next call looks it up again.
        return loadingBall ?: getContainerView()?.findViewById<LoadingView?>(R.id.video_player_loading_ball).also {
            loadingBall = it
        }
    }

    override fun getLayoutId(): Int = R.layout.dos

    override fun onViewCreated(slotView: View) {
        super.onViewCreated(slotView)

        // A false value uses GONE, not INVISIBLE, so the hidden view takes no layout space.
        SubscribeHelper.subscribe(
            owner = this,
            vm = vm,
            property = ViewModelSelector,
            deliveryMode = DispatcherProvider.getDefault(),
            onNext = { visible: Boolean ->
                findLoadingBall()?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        )
    }

    /**
     * Returns its argument unchanged. It is passed to the view model factory as the function to
     * apply.
     */
    object IdentityFunction : Function1<Any?, Any?> {
        override fun invoke(element: Any?): Any? = element
    }
}
