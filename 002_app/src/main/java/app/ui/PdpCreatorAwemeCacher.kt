/*
 * Caches an Aweme through the pluggable Aweme service on an IO coroutine launched in the caller's
 * scope.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 缓存Aweme
 */
private fun CoroutineScope.cacheAwemeInBackground(aweme: Aweme?) {
    // A null Aweme returns without launching anything.
    if (aweme == null) return
    launch(Dispatchers.IO) {
        (pluggableSpi(IAwemeService::class.java) as IAwemeService?)?.cacheAweme(aweme)
    }
}
