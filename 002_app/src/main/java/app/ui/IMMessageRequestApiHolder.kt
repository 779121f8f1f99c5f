package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.IMMessageRequestAPI
import kotlin.jvm.internal.AFwS157S0000000_32_I1

object IMMessageRequestApiHolder {
    val api: IMMessageRequestAPI by lazy(AFwS157S0000000_32_I1.`get$arr$`(108))
}
