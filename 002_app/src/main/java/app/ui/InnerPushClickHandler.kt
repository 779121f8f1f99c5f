/*
 * Forwards in-app push messages of type 2563 to two callbacks. onMessage runs onReceiveAction for
 * that type, and onClick runs onClickAction before logging and reporting the click. canHandle
 * returns false, and attach supplies no view, keeping only the tracker for onClick.
 */
package app.ui

import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage

class InnerPushClickHandler(private val onClickAction: () -> Unit, private val onReceiveAction: () -> Unit) : PushHandlerBase(), PushClickListener {
    private var tracker: ActionTracker? = null
    private val messageTypes = intArrayOf(2563)
    override fun canDismiss(innerPushMessage: InnerPushMessage?)= true
    override fun canHandle(innerPushMessage: InnerPushMessage?)= false
    override fun getMessageTypes() = messageTypes
    override fun onClick(type: Int, message: InnerPushMessage?): Boolean {
        onClickAction()
        // tracker stays null until attach runs, so clicks before that are not tracked.
        tracker?.track("user click", null, false)
        // A null message skips the report, but the click still returns true.
        message?.let {
            CoinBannerSettings.instance.report(InnerPushAction.CLICK, it, "click", type)
        }
        return true
    }

    override fun onMessage(message: InnerPushMessage?) {
        message?.type?.let { type ->
            if (type == 2563) {
                onReceiveAction()
            }
        }
    }

    override fun shouldLog(innerPushMessage: InnerPushMessage?)= true
    override fun attach(pushTracker: PushActionTracker?, innerPushMessage: InnerPushMessage?): LightInteractionView? {
        tracker = pushTracker
        return null
    }
}
