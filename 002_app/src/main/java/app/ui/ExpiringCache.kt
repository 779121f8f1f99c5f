/*
 * Maps keys to cache entries and holds callbacks for scheduling, posting and expiry, with a fixed
 * 1000 ms delay.
 */
package app.ui

import java.util.HashMap

/**
 * 过期缓存
 * */
class ExpiringCache<KEY : Any, VALUE : Any>(
    val schedule: (Runnable, Long) -> Unit,
    val post: (Runnable) -> Unit,
    val onExpire: (VALUE) -> Unit
) {

    val entries = HashMap<KEY, CacheEntry<VALUE>>()

    val delayMillis: Long = 1000

}
