/*
 * Resolves a path string to a usable file path. Strings that parse as a resource pair go through
 * the template repository, by panel and effect id or by a lone resource id, with callbacks
 * resuming a cancellable continuation; other strings must yield a non-empty local path before
 * download.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun downloadPath(path: String, context: Context): String? {
        val resourcePair = parseResourcePair(path)
        val resolvedPath: String? = if (resourcePair != null) {
            val service = runCatching {
                ServiceLocatorAccess.getService(ServiceLocator, null)
            }.getOrNull() as TemplateRepository? ?: return null
            val effectPair = parseResourcePair(path)
            val panel = effectPair?.first
            val effectId = effectPair?.second
            if (!panel.isNullOrEmpty() && !effectId.isNullOrEmpty()) {
                suspendCancellableCoroutine<String?> { cont ->
                    val params = hashMapOf("panel" to panel)
                    val result = runCatching {
                        service.fetchEffectsByIdsWithParams(listOf(effectId), params, effectListCallback(cont, service))
                    }
                    // A fetch that throws never reaches its callback, so the continuation is
                    // resumed with null here instead.
                    if (result.isFailure) resumeIfActive(null, cont)
                }
            } else {
                // No panel/effect pair: fall back to a single resource id
                val resourceId = parseResourceId(path)
                if (resourceId.isNullOrEmpty()) return null
                suspendCancellableCoroutine<String?> { cont ->
                    val result = runCatching {
                        service.fetchEffectByResourceId(resourceId, null, effectCallback(cont))
                    }
                    if (result.isFailure) resumeIfActive(null, cont)
                }
            }
        } else {
            val localPath = parseLocalPath(path)
            if (localPath.isNullOrEmpty()) return null
            // The guard checks the parsed local path, but the original path string is what gets
            // downloaded.
            MediaDownloader2.downloadResource(context, path)
        }
        return resolvedPath
}
