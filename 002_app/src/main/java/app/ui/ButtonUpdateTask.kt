/*
 * On postUpdate, registers a callback built from the presenter with its button host.
 */
package app.ui

import kotlin.jvm.internal.AwS434S0200000_38_I1

class ButtonUpdateTask(val presenter: BannerPresenter3) : ButtonUpdater {

    override fun postUpdate() {
        presenter.buttonHost.apply {
            addListener(AwS434S0200000_38_I1(presenter, 63))
        }
    }

}
