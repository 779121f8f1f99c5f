package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.data.IChatDetailApi
import kotlin.jvm.internal.AFwS142S0000000_21_I1

object ChatDetailApiHolder {
    val api: LazyValue<IChatDetailApi> = LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(197))
}
