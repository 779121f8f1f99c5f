package com.ss.android.ugc.aweme.music.cache

import shared.DelayedExecutor
import shared.GsonProvider2
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AwS78S1000000_24_I1
import java.lang.reflect.Type

object CacheManager {
    
    @JvmField
    var cacheDuration = 15
    @JvmStatic
    val keva: Keva by lazy(AFwS146S0000000_24_I1.`get$arr$`(180) as () -> Keva)
    
    fun getCachedValue(key: String, duration: Long?, type: Type, removeAction: () -> Unit): Any? {
        val cached: CacheEntry<*>? = try {
            GsonProtectorUtils.fromJson(GsonProvider2.get().gson, keva.getString(key, "[]"), type) as CacheEntry<*>?
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: JsonIOException) {
            null
        }
        
        // 判断缓存是否过期
        val currentDuration = cached?.cachedTime ?: -1L
        return if (duration != null && duration > 0 && currentDuration > 0) {
            if (System.currentTimeMillis() - currentDuration > duration) {
                DelayedExecutor.post(AwS78S1000000_24_I1(key, 7))
                removeAction.invoke()
                null
            } else {
                cached?.value
            }
        } else {
            cached?.value
        }
    }

    class CacheEntry<T>(
        @JvmField val key: String?,
        @JvmField val value: T,
        @JvmField val cachedTime: Long,
    )
}
