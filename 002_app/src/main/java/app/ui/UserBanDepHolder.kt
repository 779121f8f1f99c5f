/*
 * Resolves IUserBanDepService through pluggableSpi on every call without caching, and falls back
 * to a newly built StubUserBanDepService when none is registered.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.ban.IUserBanDepService

/**
 * 未注册时用空实现兜底。
 */
public object UserBanDepHolder {
    public fun getUserBanDepService(): IUserBanDepService {
        val service: IUserBanDepService? =
            pluggableSpi(IUserBanDepService::class.java)
        val result: IUserBanDepService = service
            ?: StubUserBanDepService()
        return result
    }
}
