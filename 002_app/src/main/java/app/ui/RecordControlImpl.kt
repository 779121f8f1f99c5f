/*
 * Adapts the supplied functions to RecordControl3: getSession, getNextFlashMode and start call
 * their suppliers, and pause runs stopAction. release and observeFlashMode do nothing, and
 * currentFilterResult always returns null.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

class RecordControlImpl(
    private val sessionSupplier: () -> BaseFragment2<EdgeLightState, FilterResult3>,
    private val flashModeSupplier: () -> Int,
    private val startAction: () -> Unit,
    private val stopAction: () -> Unit,
) : RecordControl3 {
    override fun getSession(): BaseFragment2<EdgeLightState, FilterResult3> = sessionSupplier()

    override fun start() = startAction()

    override fun pause() = stopAction()

    override fun release() {}

    override fun getNextFlashMode(): Int = flashModeSupplier()

    override fun observeFlashMode(
        owner: LifecycleOwner,
        observer: ValueHolder3<Int>
    ) {}

    override fun currentFilterResult(): FilterResult3? = null
}
