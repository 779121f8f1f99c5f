/*
 * Holds a single PSP context provider, created lazily on first access through either member and
 * then reused.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.IStreakPSPContextProvider

/**
 * Streak PSP 上下文提供者的懒加载持有者
 */
object StreakPSPContextHolder {

    @JvmField
    val contextLazy: Lazy<IStreakPSPContextProvider> = lazy { StreakPSPContextProviderImpl() }

    @JvmStatic
    fun getContextProvider(): IStreakPSPContextProvider = contextLazy.value
}
