/*
 * Hosts a progress controller inside the R.id.f_d frame of its inflated layout. When the activity
 * is created, it builds one PlayerManager if none exists yet, keeps it in PlayerManagerHolder, and
 * shares it with later fragments. It then builds a ProgressController around the frame and the
 * ProgressCallbacks, turns autoplay off, and observes the state source's featureEnabledCache key.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import kotlin.jvm.internal.AwS570S0100000_36_I1

import online.lihon.tiktok.R

class CountDownContainerFragment : BaseFragment2<RecordState2, CountDownCallbacks>() {

    var progressController: ProgressController? = null
    var playerManager: PlayerManager? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The cast requires the root of the R.layout.ad9 layout to be a ViewGroup; passing false
        // leaves attaching to the caller.
        return ViewUtils.inflate(inflater, R.layout.ad9, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val callbacks = ProgressCallbacks(this)
        val context = requireSceneContext()
        // The player is created only while the holder is empty, so every fragment instance reuses
        // the same manager.
        if (PlayerManagerHolder.instance == null) {
            PlayerManagerHolder.instance = PlayerManager(context)
        }

        playerManager = PlayerManagerHolder.instance
        val container = requireView().findViewById<FrameLayout>(R.id.f_d)
        progressController = ProgressController(container, callbacks, requireNotNull(playerManager))
        // Autoplay is turned off right after construction, before the state observer is
        // registered.
        progressController!!.autoPlay = false

        observe(
            this,
            stateSource(),
            RecordStateKeys.featureEnabledCache,
            AwS570S0100000_36_I1(this, 401)
        )
    }
}
