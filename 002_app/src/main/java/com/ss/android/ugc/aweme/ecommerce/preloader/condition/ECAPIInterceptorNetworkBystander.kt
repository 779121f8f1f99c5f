package com.ss.android.ugc.aweme.ecommerce.preloader.condition

import X.ApiResponse
import X.ResponseBodyCheckTask
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.mime.TypedByteArray
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Network layer bystander.
 *
 * Watches successful, non-streaming responses of matched requests and checks
 * their non-protobuf byte array bodies in the background.
 */
object ECAPIInterceptorNetworkBystander : NetworkPartner.Bystander {

    /** Matchers for normal requests. */
    @JvmField
    val normalMatchers = lazy {
        // The list is built once, on first access to value, and the same instances are reused for
        // every request.
        listOf(
            SSNormalRequestMatcher.GoodsCardHalfScreen(),
            SSNormalRequestMatcher.GoodsCardBlackTab(),
        )
    }

    /** Matchers for Lynx requests. */
    @JvmField
    val lynxMatchers = lazy {
        listOf(
            SSNormalRequestMatcher.GoodsCardHalfScreen(),
        )
    }

    override fun enable(): Boolean = true

    override fun LJI(request: Request?) {}

    override fun LJIIIZ(request: Request?) {}

    override fun LJ(response: ApiResponse<*>?) {}

    override fun onException(e: Throwable?) {}

    override fun LJIIJ(request: Request, response: ApiResponse<*>?, e: Throwable?) {
        // Only successful, non-streaming responses are of interest
        if (response == null || !response.isSuccessful() || request.isResponseStreaming) return

        val url = request.path
        // Always uses the normal matchers with usePathOnly set to false, whatever the handler
        // mode. A response that matches none is ignored.
        normalMatchers.value.firstOrNull { it.match(url, request, false) }
            ?: return

        // Protobuf bodies are skipped
        if (response.raw.body?.mimeType()?.contains("protobuf") == true) return

        val body = response.raw.body
        // Only byte array bodies are checked. Any other body type is skipped without reading it.
        if (body is TypedByteArray) {
            // The check is not awaited, so this callback returns before it finishes.
            GlobalScope.launch(block = ResponseBodyCheckTask(response, body, request))
        }
    }
}
