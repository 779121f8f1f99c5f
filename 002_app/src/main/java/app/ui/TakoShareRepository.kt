/*
 * Holds a lazily built share API and a ShareMessageApi operator that is given this repository;
 * release does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.api.TakoShareApi

/**
 * 分享消息仓库，持有接口实例与操作对象。
 */
class TakoShareRepository : OperatorHolder<ShareMessageApi> {

    val apiLazy: Lazy<TakoShareApi> = lazy { TakoShareApi() }
    override val operator: ShareMessageApi = ShareMessageApi(this)

    override fun release() {
    }
}
