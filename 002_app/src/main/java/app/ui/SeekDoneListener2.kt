package app.ui

/** Updates the selected index and time range of [state] once seeking is done, then posts a refresh. */
class SeekDoneListener2(
    private val index: Int,
    private val state: EffectPanelState2,
    private val startTime: Long,
    private val endTime: Long,
) : SeekListener {
    override fun onSeekDone(status: Int) {
        // -1 leaves the current selection unchanged. The range is updated in every case, and
        // status is ignored.
        if (index != -1) state.selectedIndex = index
        state.range = Pair(startTime, endTime)
        MainThreadExecutor4.post(state::updateAdapterWithShift)
    }
}
