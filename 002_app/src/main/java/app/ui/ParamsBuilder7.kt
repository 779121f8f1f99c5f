/*
 * Collects key-value parameters into a ConcurrentHashMap through the ParamsSink put call and
 * returns itself, so calls can be chained.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class ParamsBuilder7: ParamsSink {

    private var params: ConcurrentHashMap<String?, Any?>? = null
    private val lazyMode: Int = LazyInitConfig.mode
    private val lazyLocal: Lazy<ConcurrentHashMap<String?, Any?>>? =
        if (lazyMode < 0) lazy { ConcurrentHashMap<String?, Any?>() } else null

    override fun put(value: Any?, key: String?): ParamsBuilder7 {
        // ConcurrentHashMap rejects null keys and values, so a null key or value throws here.
        getMap()[key] = value
        return this
    }

    fun getMap(): ConcurrentHashMap<String?, Any?> {
        // A negative mode uses the Lazy holder; otherwise the map is created on first use and kept
        // in params.
        if (lazyMode < 0) {
            return lazyLocal!!.value
        }
        var result = params
        if (result == null) {
            result = ConcurrentHashMap()
            params = result
        }
        return result
    }

}
