/*
 * Collects the fragment's connection-state flow and passes each value to initDataNetworkCollector.
 * networkObserver must be set before this runs, or the !! throws.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment

suspend fun initDataRepeatCollector(fragment: BaseCreatorSecondObjectFragment) {
    TraceLogger.begin("BaseCreatorSecondObjectFragment@25bf.initData\$3\$1")
    fragment.networkObserver!!.connectionState.collect { networkAvailable ->
        initDataNetworkCollector(fragment, networkAvailable)
    }
    TraceLogger.end("BaseCreatorSecondObjectFragment@25bf.initData\$3\$1")
}
