/*
 * Holds a lazily created registration of the feed scene type as String.
 */
package app.ui

object FeedConstants {
    @JvmField
    val sceneStore: LazyRef = LazyRefs.create { valueRegister(FeedRecBizScene.type, String::class) }
}
