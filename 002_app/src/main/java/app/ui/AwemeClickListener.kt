/*
 * Handles clicks on one ad aweme: a click calls onClickUxa, records status 3 for the aweme with
 * the shared status tracker and sets it on the share info if one was given.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS536S0100000_33_I1

class AwemeClickListener(
    @JvmField val shareInfo: ShareInfo?,
    model: VideoAdDataSource,
    @JvmField val aweme: Aweme?
) : AdClickHandler {

    /**
     * Stored under the wider AdDataSource type; the dismiss action wraps this model.
     */
    @JvmField
    val model: AdDataSource = model

    override fun handlesClick(): Boolean {
        return true
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun onClick(view: View?, stateId: Int?, status: Int?) {
        onClickUxa(view, stateId, status)
        AdServices.shared.getStatusTracker().update(3, aweme)
        shareInfo?.status = 3
    }

    override fun getDismissAction(): Function0<Unit> {
        return AwS536S0100000_33_I1(model, 1245)
    }

    override fun onEvent(eventName: String) {

    }

    override fun onRecycle(view: View?) {

    }

    override fun onAttach(view: View?) {

    }
}
