/*
 * Forwards scan calls to the host in the controller's Ready state, or queues them with the
 * controller's call tracker while the state is Pending or Idle. Most methods share one pattern. An
 * unlocked check confirms the controller is initialized and Ready, then a locked re-read of the
 * state either forwards to the host or queues a lambda that calls the same proxy method again.
 * addTrackAlgorithm differs: it reads the state once without the lock, counts each queued call
 * through the controller, and returns -1 instead of a host result.
 */
package app.ui

import com.ss.android.medialib.qr.ScanSettings

/**
 * The controller supplies the state, lock, call tracker and call counter; the proxy itself holds
 * nothing.
 */
internal class ScanProxy(private val controller: DelayedRecorder) : ScanApi {
    override fun startPicScan(
        resPath: String?,
        scanSettings: ScanSettings?,
        timeout: Long,
    ): Unit = when (controller.initialized && controller.state is Ready) {
        // This fast path runs without the lock and is taken only when initialized is true and the
        // state is already Ready.
        true -> (controller.state as Ready).host.scanApi.startPicScan(resPath, scanSettings, timeout)
        else -> synchronized(controller.lock) {
            // Under the lock the state is read again, so a Ready state still forwards here even
            // when initialized is false.
            when (controller.state) {
                // The lambda re-enters this proxy method rather than the host, so whenever it runs
                // it passes through the same state checks. resPath, scanSettings and timeout are
                // captured as given.
                Pending -> controller.callTracker.track("scan.${ScanApi::startPicScan.name}") {
                    startPicScan(resPath, scanSettings, timeout)
                }
                is Ready ->
                    (controller.state as Ready).host.scanApi.startPicScan(resPath, scanSettings, timeout)
                is Idle -> controller.callTracker.track("scan.${ScanApi::startPicScan.name}") {
                    startPicScan(resPath, scanSettings, timeout)
                }
            }
        }
    }

    /**
     * Touch coordinates are forwarded or captured unchanged; no conversion happens here.
     */
    override fun processTouchEvent(touchX: Float, touchY: Float): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.scanApi.processTouchEvent(touchX, touchY)
        else -> synchronized(controller.lock) {
            when (controller.state) {
                Pending -> controller.callTracker.track("scan.${ScanApi::processTouchEvent.name}") {
                    processTouchEvent(touchX, touchY)
                }
                is Ready ->
                    (controller.state as Ready).host.scanApi.processTouchEvent(touchX, touchY)
                is Idle -> controller.callTracker.track("scan.${ScanApi::processTouchEvent.name}") {
                    processTouchEvent(touchX, touchY)
                }
            }
        }
    }

    override fun pauseEffectAudio(pause: Boolean): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.scanApi.pauseEffectAudio(pause)
        else -> synchronized(controller.lock) {
            when (controller.state) {
                // pauseEffectAudio and setScanListener queue through trackAsync; the other Unit
                // methods in this class use track.
                Pending -> controller.callTracker.trackAsync("scan.${ScanApi::pauseEffectAudio.name}") {
                    pauseEffectAudio(pause)
                }
                is Ready -> (controller.state as Ready).host.scanApi.pauseEffectAudio(pause)
                is Idle -> controller.callTracker.trackAsync("scan.${ScanApi::pauseEffectAudio.name}") {
                    pauseEffectAudio(pause)
                }
            }
        }
    }

    override fun switchEffectWithTag(effectName: String?, width: Int, height: Int, tag: String?): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.scanApi.switchEffectWithTag(effectName, width, height, tag)
        else -> synchronized(controller.lock) {
            when (controller.state) {
                Pending -> controller.callTracker.track("scan.${ScanApi::switchEffectWithTag.name}") {
                    switchEffectWithTag(effectName, width, height, tag)
                }
                is Ready ->
                    (controller.state as Ready).host.scanApi.switchEffectWithTag(effectName, width, height, tag)
                is Idle -> controller.callTracker.track("scan.${ScanApi::switchEffectWithTag.name}") {
                    switchEffectWithTag(effectName, width, height, tag)
                }
            }
        }
    }

    // Returns -1 while the call is only queued.
    override fun addTrackAlgorithm(algorithmX: Float, algorithmY: Float, algorithmWidth: Float, algorithmHeight: Float): Int {
        // The name scan.addTrackAlgorithm is used for the count and, rebuilt identically, for the
        // tracker entry.
        val callName = "scan.${ScanApi::addTrackAlgorithm.name}"
        // There is no lock and no initialized check here. The state is read once into a local, so
        // the Ready branch uses that same value.
        return when (val state = controller.state) {
            Pending -> {
                // Each queued call is counted before it is tracked, so two calls made while
                // Pending give two counts and two queued entries.
                controller.countCall(callName)
                controller.callTracker.track("scan.${ScanApi::addTrackAlgorithm.name}") {
                    addTrackAlgorithm(algorithmX, algorithmY, algorithmWidth, algorithmHeight)
                }
                -1
            }
            is Ready -> state.host.scanApi.addTrackAlgorithm(algorithmX, algorithmY, algorithmWidth, algorithmHeight)
            is Idle -> {
                controller.countCall(callName)
                controller.callTracker.track("scan.${ScanApi::addTrackAlgorithm.name}") {
                    addTrackAlgorithm(algorithmX, algorithmY, algorithmWidth, algorithmHeight)
                }
                -1
            }
        }
    }

    override fun stopPicScan(): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.scanApi.stopPicScan()
        else -> synchronized(controller.lock) {
            when (controller.state) {
                Pending -> controller.callTracker.track("scan.${ScanApi::stopPicScan.name}") {
                    stopPicScan()
                }
                is Ready -> (controller.state as Ready).host.scanApi.stopPicScan()
                is Idle -> controller.callTracker.track("scan.${ScanApi::stopPicScan.name}") {
                    stopPicScan()
                }
            }
        }
    }

    override fun setScanListener(listener: PlayerListener?): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.scanApi.setScanListener(listener)
        else -> synchronized(controller.lock) {
            when (controller.state) {
                // Tracked under the fixed name scan.scanListener rather than the method name; a
                // null listener is queued the same way.
                Pending -> controller.callTracker.trackAsync("scan.scanListener") {
                    setScanListener(listener)
                }
                is Ready -> (controller.state as Ready).host.scanApi.setScanListener(listener)
                is Idle -> controller.callTracker.trackAsync("scan.scanListener") {
                    setScanListener(listener)
                }
            }
        }
    }

    override fun stop(): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.scanApi.stop()
        else -> synchronized(controller.lock) {
            when (controller.state) {
                // stop is queued like the other calls while the state is not Ready, so until then
                // it takes effect only when the tracker replays it.
                Pending -> controller.callTracker.track("scan.${ScanApi::stop.name}") {
                    stop()
                }
                is Ready -> (controller.state as Ready).host.scanApi.stop()
                is Idle -> controller.callTracker.track("scan.${ScanApi::stop.name}") {
                    stop()
                }
            }
        }
    }

    /**
     * release follows the same rule as stop. Before Ready it is kept in the tracker rather than
     * dropped, and it reaches the host only on replay.
     */
    override fun release(): Unit = when (controller.initialized && controller.state is Ready) {
        true -> (controller.state as Ready).host.scanApi.release()
        else -> synchronized(controller.lock) {
            when (controller.state) {
                Pending -> controller.callTracker.track("scan.${ScanApi::release.name}") {
                    release()
                }
                is Ready -> (controller.state as Ready).host.scanApi.release()
                is Idle -> controller.callTracker.track("scan.${ScanApi::release.name}") {
                    release()
                }
            }
        }
    }
}
