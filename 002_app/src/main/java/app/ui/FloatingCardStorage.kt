package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS163S0000000_37_I1

object FloatingCardStorage {
    val kevaLazy: LazyValue<Keva> =
        LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(507))

    val keva: Keva
        get() = kevaLazy.getValue()

    @Volatile
    var cachedSilenceUntil: Long? = null

    @Volatile
    var cachedCloseSilenceUntil: Long? = null

    // Reads the close-silence deadline from Keva once and caches it.
    val closeSilenceUntil: Long
        get() {
            return cachedCloseSilenceUntil ?: synchronized(this) {
                cachedCloseSilenceUntil ?: keva.getLong(
                    "tt.search.helppost.floating.close_silence_until_epoch_sec",
                    0L
                ).also { cachedCloseSilenceUntil = it }
            }
        }

    fun reset() {
        keva.storeInt("tt.search.helppost.floating.last_shown_trigger_count", 0)
        keva.storeLong("tt.search.helppost.floating.silence_until_epoch_sec", 0L)
        keva.storeLong("tt.search.helppost.floating.close_silence_until_epoch_sec", 0L)
        cachedSilenceUntil = 0L
        cachedCloseSilenceUntil = 0L
    }
}
