package app.ui

import kotlin.jvm.internal.AFwS191S0000000_23_I1

class MusicPlayerListener(private val scene: FilterPanelTask) : AuditionListener {
    override fun onStopped() {
        scene.setState(AFwS191S0000000_23_I1.`get$arr$`(274))
    }

    override fun onPrepared() {
    }
}
