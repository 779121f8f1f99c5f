/*
 * Handles one connection-state value by logging whether it is Connected. It reloads the fragment's
 * data only when the state is connected and dataState equals 2.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.BaseCreatorSecondObjectFragment

fun initDataNetworkCollector(fragment: BaseCreatorSecondObjectFragment, networkAvailable: ConnectedState2) {
    TraceLogger.begin("BaseCreatorSecondObjectFragment@25bf.initData\$3\$1\$1")
    Logger15.i("BaseCreatorSecondObjectFragment", "network available: " + (networkAvailable == ConnectedState2.Connected))
    // Any other state or dataState value leaves the fragment untouched.
    if (networkAvailable == ConnectedState2.Connected && fragment.dataState == 2) {
        fragment.loadData()
    }
    TraceLogger.end("BaseCreatorSecondObjectFragment@25bf.initData\$3\$1\$1")
}
