package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsApi
import kotlin.jvm.internal.AFwS159S0000000_34_I1

object MovePartialAssetsApiHolder {
    val apiLazy: LazyValue<MovePartialAssetsApi> = LazyFactory.create(
        AFwS159S0000000_34_I1.`get$arr$`(88)
    )
}
