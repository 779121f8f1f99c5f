/*
 * Forwards duet calls to the host held by the controller's Ready state, and queues them with the
 * controller's call tracker while the state is Pending or Idle. Each method first checks, without
 * the lock, that the controller is initialized and Ready, then calls the host directly. Otherwise
 * it takes the controller's lock, reads the state again, and either forwards the call or queues a
 * lambda that calls the same proxy method again. Every method returns Unit, so the caller loses no
 * result when a call is queued.
 */
package app.ui

/**
 * All shared state lives in the controller: its initialized flag, state, lock and call tracker.
 * The proxy keeps none of its own.
 */
internal class DuetProxy(private val controller: DelayedRecorder) : DuetApi {
    /**
     * The unlocked fast path needs both conditions. If initialized is false, even a Ready state
     * goes through the locked branch, which still forwards directly.
     */
    override fun changeLayout(changed: Boolean): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.duetApi.changeLayout(changed)
        else -> synchronized(controller.lock) {
            when (controller.state) {
                // Queued with trackAsync under the name duet.changeLayout. The lambda captures the
                // changed argument and re-enters this proxy method, not the host, so it repeats
                // the state checks whenever it runs.
                Pending -> controller.callTracker.trackAsync("duet.${DuetApi::changeLayout.name}") {
                    changeLayout(changed)
                }
                is Ready -> (controller.state as Ready).host.duetApi.changeLayout(changed)
                is Idle -> controller.callTracker.trackAsync("duet.${DuetApi::changeLayout.name}") {
                    changeLayout(changed)
                }
            }
        }
    }

    override fun changeDuetMode(): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.duetApi.changeDuetMode()
        else -> synchronized(controller.lock) {
            when (controller.state) {
                // changeDuetMode, exitDuet and initDuet queue through track, not trackAsync, under
                // names built from the method name.
                Pending -> controller.callTracker.track("duet.${DuetApi::changeDuetMode.name}") {
                    changeDuetMode()
                }
                is Ready -> (controller.state as Ready).host.duetApi.changeDuetMode()
                is Idle -> controller.callTracker.track("duet.${DuetApi::changeDuetMode.name}") {
                    changeDuetMode()
                }
            }
        }
    }

    override fun exitDuet(): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.duetApi.exitDuet()
        else -> synchronized(controller.lock) {
            when (controller.state) {
                Pending -> controller.callTracker.track("duet.${DuetApi::exitDuet.name}") {
                    exitDuet()
                }
                is Ready -> (controller.state as Ready).host.duetApi.exitDuet()
                is Idle -> controller.callTracker.track("duet.${DuetApi::exitDuet.name}") {
                    exitDuet()
                }
            }
        }
    }

    /**
     * All seven arguments, nullable paths included, pass through unchanged and in the same order
     * on every path.
     */
    override fun initDuet(synthetiseVideo: String?, audioPath: String?, videoRotate: Float, scaleX: Float, scaleY: Float, orientation: Boolean, forDuetVideo: Boolean): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.duetApi.initDuet(
            synthetiseVideo, audioPath, videoRotate, scaleX, scaleY, orientation, forDuetVideo,
        )
        else -> synchronized(controller.lock) {
            when (controller.state) {
                Pending -> controller.callTracker.track("duet.${DuetApi::initDuet.name}") {
                    initDuet(
                        synthetiseVideo, audioPath, videoRotate, scaleX, scaleY, orientation, forDuetVideo,
                    )
                }
                is Ready -> (controller.state as Ready).host.duetApi.initDuet(
                    synthetiseVideo, audioPath, videoRotate, scaleX, scaleY, orientation, forDuetVideo,
                )
                is Idle -> controller.callTracker.track("duet.${DuetApi::initDuet.name}") {
                    initDuet(
                        synthetiseVideo, audioPath, videoRotate, scaleX, scaleY, orientation, forDuetVideo,
                    )
                }
            }
        }
    }

    override fun setDuetVideoCompleteCallback(callback: Runnable?): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.duetApi.setDuetVideoCompleteCallback(callback)
        else -> synchronized(controller.lock) {
            when (controller.state) {
                // The tracker name is the fixed string duet.duetVideoCompleteCallback rather than
                // one built from the method name. A null callback is queued like any other.
                Pending -> controller.callTracker.trackAsync("duet.duetVideoCompleteCallback") {
                    setDuetVideoCompleteCallback(callback)
                }
                is Ready -> (controller.state as Ready).host.duetApi.setDuetVideoCompleteCallback(callback)
                is Idle -> controller.callTracker.trackAsync("duet.duetVideoCompleteCallback") {
                    setDuetVideoCompleteCallback(callback)
                }
            }
        }
    }
}
