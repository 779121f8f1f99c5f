package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService
import kotlin.jvm.internal.AFwS158S0000000_33_I1

/**
 * 延迟路由请求：存储 schema 和 cardName，open() 时再调 routerService.route()。
 */
class PendingRequest(
    private val schema: String,
    private val cardName: String
) : TakoRequestSession() {
    override fun getSchema(): String = schema
    override fun getCardName(): String = cardName
    override fun open(context: Context) {
        routerService.value?.route(context, this)
    }

    companion object {
        val routerService: LazyValue<ITakoRouterService> =
            LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(564))
    }
}
