/*
 * Ability host that owns one FeedTree, created on the first getTree call. With a negative fallback
 * level, read once at construction, a Kotlin lazy delegate creates it. Otherwise a field checked
 * for null caches it.
 */
package app.ui

class FeedLayoutFallbackScope : AbilityHost {

    private val fallbackLevel: Int = FeedLayoutFallbackConfig.level
    private var tree: FeedTree? = null
    private val lazyTree: Lazy<FeedTree>? = if (fallbackLevel < 0) {
        lazy { FeedTree(this) }
    } else {
        null
    }

    override fun getHost(): Any? = null

    override fun getTree(): FeedTree? {
        if (fallbackLevel < 0) {
            return lazyTree!!.value
        }
        var t = tree
        if (t == null) {
            t = FeedTree(this)
            tree = t
        }
        return t
    }

    override fun getKey(): String {
        return "feed_new_layout_fallback_scope"
    }
}
