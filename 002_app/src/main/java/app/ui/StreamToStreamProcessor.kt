/*
 * Passes stream data through a StreamWrapper before handing it on. A ResultMarker goes straight to
 * the callback. Any other value is reused if it is already a wrapper, or wrapped otherwise. The
 * wrapper is then flagged for stream or buffered delivery and linked to its cache task, and it
 * replaces the emitter's data before the callback runs.
 */
package app.ui

import java.io.InputStream

open class StreamToStreamProcessor :
    BaseProcessor<InputStream, InputStream>(InputStream::class.java, InputStream::class.java) {
    final override val name: String
        get() = "Stream2StreamProcessor"

    final override fun requiresBuffer(): Boolean = false

    final override fun isCacheable(): Boolean = true

    final override fun waitMode(): ProcessMode = ProcessMode.WAIT_FOR_RESULT

    final override fun process(
        emitter: Input<InputStream>,
        result: ResourceResult,
        resultClasses: List<Class<*>>,
        callback: (Input<InputStream>) -> Unit
    ) {
        (emitter.data as? ResultMarker)?.let { callback(emitter); return }
        (emitter.data as? StreamWrapper ?: StreamWrapper(result, emitter.data, null)).apply {
            // Set only when the request targets InputStream itself.
            this.expectsStream = result.request.targetClass == InputStream::class.java
            // Any one of these four conditions marks the wrapper as buffered.
            if (result.request.bypassBuffer ||
                result.request.targetClass == ByteArray::class.java ||
                state().isBufferRequired ||
                resultClasses.contains(ByteArray::class.java)
            ) markBuffered()
            // A cache task, when present, is added as a hook on the result and recorded as the
            // state's current task.
            cacheTask?.let { task ->
                result.addHook(task)
                state().info.current = task
            }
        }.also { emitter.data = it }.also { callback(emitter) }
    }
}
