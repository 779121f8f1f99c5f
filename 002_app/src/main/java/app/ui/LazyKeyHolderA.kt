/*
 * Lazily creates one SendMobHub from a new SendMobParam on first read.
 */
package app.ui

object LazyKeyHolderA {
    @JvmField
    val value = lazy {
        val sendMobParam = SendMobParam()
        SendMobHub(sendMobParam)
    }
}
