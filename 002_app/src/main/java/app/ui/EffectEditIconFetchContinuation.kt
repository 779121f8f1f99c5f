/*
 * Parses the URL and prefetches it at IMMEDIATE priority on the IO dispatcher, returning the
 * prefetch result.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchEditIcon(url: String): Boolean = withContext(Dispatchers.IO) {
    prefetchCategoryUri(UriProtector.parse(url), ImagePriority.IMMEDIATE)
}
