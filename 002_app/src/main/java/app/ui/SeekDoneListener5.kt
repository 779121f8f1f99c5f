/*
 * Posts a presenter task to the main handler with no delay after each seek.
 */
package app.ui

import kotlin.jvm.internal.AwS539S0100000_36_I1

class SeekDoneListener5(val presenter: CollageTemplatePanel) : SeekListener {
    override fun onSeekDone(time: Int) {
        MainHandler.postDelayed(0L, AwS539S0100000_36_I1(presenter, 245))
    }
}
