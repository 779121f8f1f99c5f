/*
 * Routes seek bar changes from CountDownSelectScene through its withState, so each change runs
 * against the countdown view model's current state.
 */
package app.ui

import kotlin.jvm.internal.AwS119S0101000_36_I1
import kotlin.jvm.internal.AwS36S0102000_36_I1

class SeekBarListenerAdapter(val owner: CountDownSelectScene) : OnProgressChangeListener {

    override fun onProgressChanged(value: Int) {
        owner.withState(
            owner.countdownViewModel,
            AwS119S0101000_36_I1(owner, value, 4)
        )
    }

    /**
     * The action gets max before current.
     */
    override fun onRangeChanged(max: Int, current: Int) {
        owner.withState(
            owner.countdownViewModel,
            AwS36S0102000_36_I1(owner, max, current, 1)
        )
    }
}
