/*
 * Supplies the pluggable implementation of the inner push app-diff protocol, falling back to its
 * downgrade instance when none is available.
 */
package app.ui

import com.ss.android.ugc.aweme.appdiff.IInnerPushAppDiffProtocol
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class InnerPushAppDiffProvider : () -> IInnerPushAppDiffProtocol {
    override fun invoke(): IInnerPushAppDiffProtocol {
        return pluggableSpi(IInnerPushAppDiffProtocol::class.java) ?: IInnerPushAppDiffProtocol.DowngradeInstance()
    }
}
