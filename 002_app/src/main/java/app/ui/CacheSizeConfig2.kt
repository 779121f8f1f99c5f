/*
 * Holds the cache size limit in megabytes, created lazily, defaulting to 50.
 */
package app.ui

object CacheSizeConfig2 {

    val sizeLimitMb: LazyValue<Any> = LazyFactory.create { 50 }
}
