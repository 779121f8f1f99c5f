package app.ui

import com.bytedance.keva.Keva

class SchoolFrequencyStore {

    var keva: Keva? = null

    // A negative mode keeps the repo in a lazy value; otherwise it is cached on first use.
    val lazyMode = LazyStrategy.mode
    val kevaLazy: LazyValue<Keva>? =
        if (lazyMode < 0) LazyFactory.create { Keva.getRepo("ur_school_frequency_control") } else null

    /**
     * Both modes open the same named repo. In cached mode the first read opens it and stores it in
     * keva, and later reads reuse that.
     */
    val repo: Keva
        get() {
            if (lazyMode < 0) {
                return kevaLazy!!.value
            }
            var current = keva
            if (current == null) {
                current = Keva.getRepo("ur_school_frequency_control")
                keva = current
            }
            return current
        }

    companion object {
        const val INITIAL = 0
    }
}
