/*
 * Creates one shared Gson instance lazily, on its first use.
 */
package app.ui

import com.google.gson.Gson

object GsonHolder8 {
    @JvmField
    val lazyGson: Lazy<Gson> = lazy(LazyThreadSafetyMode.NONE) { Gson() }

    @JvmStatic
    fun getGson(): Gson = lazyGson.value
}
