/*
 * Suspends while the effect service fetches the fixed template channel, resuming through a
 * callback adapter that wraps the continuation.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 通过 loki 拉取灵感模板数据
 */

suspend fun InspirationDataSource.fetchInspirationLoki(): Any? =
    suspendCancellableCoroutine {
        effectService.fetchEffectChannel(
            "photo_text_inspi_template",
            false,
            LokiCallbackAdapter(it)
        )
    }
