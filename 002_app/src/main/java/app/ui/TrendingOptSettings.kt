package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.settings.EcTrendingOptBean
import kotlin.jvm.internal.AFwS150S0000000_27_I1

object TrendingOptSettings {

    val optLazy = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(582))

    val defaultOpt: EcTrendingOptBean = EcTrendingOptBean(false, false)
}
