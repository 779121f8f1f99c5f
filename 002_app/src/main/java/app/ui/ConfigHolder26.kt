/*
 * Singleton holding a notice board panel, a loaded flag shared across threads, and a value built
 * from an icon map.
 */
package app.ui

object ConfigHolder {
    var noticeBoardPanel: NoticeBoardPanel? = null
    @Volatile
    var loaded = false

    init {
        ConfigInitializer()
    }

    val cache: LazyValue = RoomIdProvider.provide { HashMap<String, NoticeBoardIcon>() }
}
