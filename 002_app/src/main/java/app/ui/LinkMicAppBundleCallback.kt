/*
 * Callback that ignores its argument. It invokes an action built from the controller only when
 * LinkMicAppBundleProvider returns a LinkMicAppBundleUtil, and otherwise does nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.platform.common.utils.LinkMicAppBundleUtil
import kotlin.jvm.internal.AwS531S0100000_28_I1

class LinkMicAppBundleCallback(val controller: LiveShowController) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val util = LinkMicAppBundleProvider.getLinkMicAppBundle()
        if (util is LinkMicAppBundleUtil && util != null) {
            AwS531S0100000_28_I1(controller, 1146).invoke()
        }
    }
}
