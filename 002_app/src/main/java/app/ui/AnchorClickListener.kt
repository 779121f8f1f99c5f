/*
 * Handles clicks for an anchor presenter: each click calls onClickUxa, records status 3 for the
 * owner's aweme with the shared status tracker and mirrors it into the owner's share info.
 */
package app.ui

import android.view.View
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS536S0100000_33_I1

class AnchorClickListener(@JvmField val owner: AnchorPresenter) : AdClickHandler {
    override fun onEvent(eventName: String) {

    }

    override fun onRecycle(view: View?) {

    }

    override fun onAttach(view: View?) {

    }

    override fun handlesClick(): Boolean {
        return true
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun onClick(view: View?, stateId: Int?, status: Int?) {
        onClickUxa(view, stateId, status)
        AdServices.shared.getStatusTracker().update(3, owner.cardHost?.aweme)
        owner.shareInfo?.status = 3
    }

    /**
     * Builds a new dismiss action around the owner on every call.
     */
    override fun getDismissAction(): Function0<Unit> {
        return AwS536S0100000_33_I1(owner, 1513)
    }
}
