/*
 * Holds one Gson instance, created on first access and then reused.
 */
package com.bytedance.i18n.location.api.internal

import com.google.gson.Gson

object GsonHelper {
    @JvmField
    val gson: Lazy<Gson> = lazy { Gson() }
}
