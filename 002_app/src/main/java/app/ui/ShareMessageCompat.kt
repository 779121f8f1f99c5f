package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sharepanel.api.share.controller.helper.IShareMessageCompatHelper

/**
 * Holds the lazily resolved share message compat helper.
 */
object ShareMessageCompat {
    /**
     * Resolved once on first access and cached, including a null result.
     */
    val compatHelper: Lazy<IShareMessageCompatHelper?> =
        lazy { pluggableSpi(IShareMessageCompatHelper::class.java) }
}
