/*
 * On postUpdate, registers a callback built from the presenter with its tag host.
 */
package app.ui

import kotlin.jvm.internal.AwS541S0100000_38_I1

class TagUpdateTask(val host: TagPresenter2) : TagUpdater {

    override fun postUpdate() {
        host.tagHost.apply {
            addListener(AwS541S0100000_38_I1(host, 594))
        }
    }

}
