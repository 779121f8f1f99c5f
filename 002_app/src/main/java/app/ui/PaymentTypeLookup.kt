package app.ui

/**
 * A null key matches only an entry whose key is null. If keys repeat, the first declared entry
 * wins.
 */
object PaywallClickSourceLookup {

    /** 通过 key 查找 PaywallClickSource，找不到返回 null */
    @JvmStatic
    fun fromKey(key: String?): PaywallClickSource? =
        PaywallClickSource.entries.firstOrNull { it.key == key }
}
