/*
 * Zero-argument function object that resolves the IFeedRecommendAppDiffProtocol implementation
 * through pluggableSpi each time it is invoked.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.api.IFeedRecommendAppDiffProtocol
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 返回 IFeedRecommendAppDiffProtocol 的实现；未注册时返回降级实例。
 */
class FeedRecommendAppDiffProvider() : LambdaBase(0), Function0<Any> {
    public override operator fun invoke(): Any {
        val service: Any? =
            pluggableSpi(IFeedRecommendAppDiffProtocol::class.java)
        // When nothing is registered, a new DowngradeInstance is built on every call, so the
        // result is never null.
        val result: Any = service
            ?: IFeedRecommendAppDiffProtocol.DowngradeInstance()
        return result
    }
}
