package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS55S1300000_33_I1
import kotlin.jvm.internal.AwS98S1200000_33_I1

class TryOnRouteConfig(
    val startTime: Long,
    val tryOnParams: TryOnParams,
    val imageUrls: List<String>,
    val pageContext: TakoPageContext,
    val enterFrom: String
) : Function1<TakoRequestSession, Unit> {
    override fun invoke(request: TakoRequestSession) {
        request.startTime = startTime
        request.setPageMode(PageMode.FULL_SCREEN, AFwS207S0000000_33_I1.`get$arr$`(448))
        request.bindClick(tryOnParams.id, "click_tryon", AwS55S1300000_33_I1(imageUrls, tryOnParams, pageContext, enterFrom, 5))
        request.setOnClose(AwS98S1200000_33_I1(pageContext, tryOnParams, enterFrom, 5))
    }
}
