/*
 * Holds a single Gson instance that is created lazily on first access.
 */
package app.ui

import com.google.gson.Gson

object GsonHolder {
    @JvmField
    val gsonLazy: Lazy<Gson> = lazy { Gson() }

    @JvmStatic
    fun getGson(): Gson = gsonLazy.value
}
