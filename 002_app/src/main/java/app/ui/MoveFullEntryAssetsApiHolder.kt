package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MoveFullEntryAssetsApi
import kotlin.jvm.internal.AFwS159S0000000_34_I1

object MoveFullEntryAssetsApiHolder {
    val apiLazy: LazyValue<MoveFullEntryAssetsApi> = LazyFactory.create(
        AFwS159S0000000_34_I1.`get$arr$`(86)
    )
}
