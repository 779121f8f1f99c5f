/*
 * Forwards every tracker callback to `delegate` by wrapping the call in a block handed to
 * `postToMainThread`. Arguments are captured unchanged, so the delegate sees exactly what the
 * caller passed. Nothing is filtered, merged or reordered here, and the class keeps no state of
 * its own beyond `delegate`. `source` and the constant 2 only go to the `AbstractEventTracker`
 * constructor.
 */
package app.ui

/**
 * 所有回调都切到主线程后再转发给 [delegate]。
 */
class DelegatingEventPoster(
    source: Any?,
    val delegate: AbstractEventTracker,
) : AbstractEventTracker(2, source) {

    override fun onStart(
        target: Any?,
        timePoint: TimePoint,
        first: Int,
        second: Int,
    ) {
        // The delegate runs when the posted block runs, not within this call, so callers must not
        // rely on its side effects being done on return.
        postToMainThread {
            delegate.onStart(target, timePoint, first, second)
        }
    }

    override fun onEvent(
        timeLine: TimeLineEvent,
        target: Any?,
        value: Any?,
    ) {
        postToMainThread {
            delegate.onEvent(timeLine, target, value)
        }
    }

    override fun onSpan(
        target: Any?,
        span: Span,
        first: Int,
        second: Int,
    ) {
        postToMainThread {
            delegate.onSpan(target, span, first, second)
        }
    }

    override fun onError(
        target: Any?,
        timeLine: TimeLineEvent,
        err: NodeError,
    ) {
        postToMainThread {
            delegate.onError(target, timeLine, err)
        }
    }

    override fun onEnd(
        target: Any?,
        outs: EditModelContainerList,
    ) {
        // `outs` is captured by reference, so any change made to it before the block runs is what
        // the delegate sees.
        postToMainThread {
            delegate.onEnd(target, outs)
        }
    }

    override fun onRecord(
        target: Any?,
        value: Any?,
        flag: Boolean,
        first: Int,
        second: Int,
    ) {
        postToMainThread {
            delegate.onRecord(target, value, flag, first, second)
        }
    }
}
