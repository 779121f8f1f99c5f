package app.ui

import com.bytedance.keva.Keva

class TeleprompterSettingsStore {
    private var keva: Keva? = null
    private val flag = FeatureFlags52.flag

    // A negative flag routes every access through the lazily created repository.
    private val lazyKeva = if (flag < 0) LazyFactory.create { Keva.getRepo("record_teleprompter_settings") } else null

    /**
     * With a non-negative flag, the repository is fetched on the first call and cached in `keva`
     * for later calls.
     */
    fun keva(): Keva =
        if (flag < 0) {
            lazyKeva!!.value
        } else {
            keva ?: Keva.getRepo("record_teleprompter_settings").also {
                keva = it
            }
        }
}
