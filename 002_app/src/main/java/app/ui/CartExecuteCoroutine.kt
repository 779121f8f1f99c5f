package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.network.dto.UCPCartResponseBase

/**
 * Body run by UCPCartNetworkService.execute: awaits [paramObject] and wraps its response, or the
 * error it throws, into an [AbstractRegistry] result.
 */
class CartExecuteCoroutine(
    val paramObject: suspend () -> Any?,
) : suspend (Any?) -> AbstractRegistry<UCPCartResponseBase> {

  override suspend fun invoke(scope: Any?): AbstractRegistry<UCPCartResponseBase> {
    // runCatching catches every throwable, so end() is reached whether the call succeeds, fails or
    // returns the wrong type, keeping begin/end paired.
    TraceLogger.begin("UCPCartNetworkService@37f5.execute\$2")
    // a failed request and a response of the wrong type both end up as a failure
    val result = runCatching { paramObject() as UCPCartResponseBase }
    val error = result.exceptionOrNull()
    // getOrThrow cannot throw here, because error is null only on success.
    val outcome: AbstractRegistry<UCPCartResponseBase> =
        if (error == null) Success2(result.getOrThrow()) else NetworkFailure(error)
    TraceLogger.end("UCPCartNetworkService@37f5.execute\$2")
    return outcome
  }
}
