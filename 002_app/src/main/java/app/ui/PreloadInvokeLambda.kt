/*
 * Suspending lambda that calls owner.preload with the value captured by create, and wraps each
 * resumption in matching TraceLogger begin and end calls. invoke builds a fresh instance through
 * create and runs its body at once with Unit. label tracks progress: at 0 the body calls preload
 * and returns the marker from _03Y4.LJFF() if preload returned it; at 1 the resumed result is
 * returned. Any other label throws.
 */
package app.ui

import X._03X3
import X._03X7
import X._03Y4
import X._03aS
import muq.a

class PreloadInvokeLambda(
    val owner: PreloadSource,
    continuation: _03X3<in PreloadInvokeLambda>?,
) : _03X7(
    2,
    continuation as _03X3<Any?>?,
), Function2<Any?, Any?, Any?> {
    // 0 = not started, 1 = resumed after the preload call
    var label = 0

    /**
     * Set by create from the first invoke argument and passed unchanged to owner.preload.
     */
    var value: Any? = null

    override fun invokeSuspend(
        `$result`: Any?,
    ): Any? {
        TraceLogger.begin("IMPreloadStrategyManager@518e.<init>\$4")
        val `$coroutine_suspended` = _03Y4.LJFF()
        var res = `$result`
        when (label) {
            0 -> {
                _03aS.LIZIZ(`$result`)
                label = 1
                res = owner.preload(value)
                // When preload returns the marker, the trace is closed before returning so begin
                // and end stay paired. label is already 1, so the next resumption takes the second
                // branch.
                if (res === `$coroutine_suspended`) {
                    TraceLogger.end("IMPreloadStrategyManager@518e.<init>\$4")
                    return `$coroutine_suspended`
                }
            }

            1 -> {
                _03aS.LIZIZ(`$result`)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        TraceLogger.end("IMPreloadStrategyManager@518e.<init>\$4")
        return res
    }

    /**
     * Each call builds a new instance with the same owner, so concurrent invocations never share
     * label or value.
     */
    override fun create(
        value: Any?,
        continuation: _03X3<*>,
    ): _03X3<Unit> {
        val lambda =
            PreloadInvokeLambda(
                owner,
                continuation as _03X3<in PreloadInvokeLambda>,
            )
        lambda.value = value
        return lambda as _03X3<Unit>
    }

    override fun invoke(
        value: Any?,
        continuation: Any?,
    ): Any? = ((create(value, continuation as _03X3<*>) as a).invokeSuspend(Unit))
}
