package com.ss.android.ugc.aweme.effectplatform

import app.ui.AssetHelper
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.LazyValue
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ss.android.ugc.effectmanager.effect.model.FetchTemplateFavoriteListResponse
import java.lang.reflect.Type
import kotlin.jvm.internal.AFwS163S0000000_37_I1

class FetchTemplateFavoriteListResponseDeserializer : JsonDeserializer<FetchTemplateFavoriteListResponse> {
    @JvmField
    var gson: Gson? = null

    @JvmField
    val lazyInitMode: Int = FeatureFlags.lazyInitMode

    // A negative mode takes the Gson instance from a lazy holder instead of the plain cache field
    @JvmField
    val lazyGson: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(157)) else null

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FetchTemplateFavoriteListResponse {
        val json = json.asJsonObject
        json.getAsJsonObject("data")?.getAsJsonArray(
            "asset_list"
        )?.forEach {
            if (it is JsonObject) {
                AssetHelper.prepare(it.asJsonObject)
            }
        }

        val value: Gson
        if (lazyInitMode < 0) {
            value = lazyGson!!.value as Gson
        } else {
            var cached = gson
            if (cached == null) {
                cached = Gson()
                gson = cached
            }
            value = cached
        }
        return GsonProtectorUtils.fromJson(value, json, FetchTemplateFavoriteListResponse::class.java)
    }

}
