/*
 * Adds a lazily built notification component to the host container once, when this scene is
 * created, and exposes itself as its own API component.
 */
package app.ui

import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R

class TopNotificationScene(
    private val host: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent(), NotificationDomain, DiContainerOwner {

    companion object {
        const val ORDER = 8
    }

    /**
     * The component is built on first access to value, which happens in onCreate.
     */
    private val notificationComponentHolder: LazyHolder = LazyHolders.create(AwS523S0100000_20_I1(this, 235))

    private fun getNotificationComponent(): NotificationComponent =
        notificationComponentHolder.value as NotificationComponent

    override fun getApiComponent(): ApiComponent {
        asComponent()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        // The component is placed in the host's zly container under this scene's tag.
        host.add(R.id.zly, getNotificationComponent(), "TopNotificationScene")
    }

    fun asComponent(): TopNotificationScene = this
}
