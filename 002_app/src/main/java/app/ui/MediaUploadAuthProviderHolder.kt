package app.ui

import com.ss.android.ugc.aweme.creation.publish.IMMediaUploadAuthProvider
import kotlin.jvm.internal.AFwS154S0000000_29_I1

/**
 * IM 媒体上传鉴权提供者的懒加载持有者。
 */
object MediaUploadAuthProviderHolder {
    val provider: Lazy<IMMediaUploadAuthProvider> = lazy(AFwS154S0000000_29_I1.`get$arr$`(46))
}
