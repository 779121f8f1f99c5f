/*
 * Resolves a reflective handle and its fallback at most once per probe, through lazy delegates
 * when the resolve mode is negative and through the nullable cache fields otherwise. collect()
 * resolves the handle, creates an instance of its class, calls the handle's method through
 * EditTextUtils with that instance, and then parses the instance. A missing handle or any
 * throwable gives the empty result.
 */
package app.ui

/**
 * Base class for probes that read stats from hidden Android classes through reflection.
 * Any failure during collection yields [ProbeResult.EMPTY].
 */
internal abstract class ReflectiveProbe(
    val className: String,
    val fallbackClassName: String,
    val sourceTag: String,
) {

    var cachedHandle: ProbeHandle? = null
    var cachedFallback: ProbeFallback? = null

    // Below zero, handles are resolved through the lazies instead of the caches.
    val resolveMode: Int = ProbeSettings.resolveMode

    /**
     * These are created only when resolveMode is negative, which is what lets resolveHandle and
     * resolveFallback unwrap them with !!.
     */
    val lazyFallback: Lazy<ProbeFallback?>? =
        if (resolveMode < 0) lazy { FallbackResolver.resolve(fallbackClassName) } else null
    val lazyHandle: Lazy<ProbeHandle?>? =
        if (resolveMode < 0) lazy { HandleResolver.resolve(className, resolveFallback()) } else null

    abstract fun collectStats(): MemoryStats2

    fun collect(): ProbeResult {
        val h = resolveHandle() ?: return ProbeResult.EMPTY
        return try {
            val instance = h.clazz.newInstance()
            EditTextUtils.invokeMethod(
                h.method, null, arrayOf<Any?>(instance),
                EncodedText("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJlGYI2KTVTWnvGZLj8ZORBjHikR2YBFz4NtZFcz7ah76NsJdQwaOR5dW9lpWfbtcNy1F5yyQMtDSQVzVwf7xfoMg9Z+WBvmShXC2Kd4byehhRyj3i9ER5vEmUvfehQMfMOuQ==", null)
            )
            h.parser.parse(instance)
        } catch (_: Throwable) {
            ProbeResult.EMPTY
        }
    }

    /**
     * In cache mode a null resolution is not stored, so resolution is tried again on each call
     * until it succeeds; the lazy path resolves once and keeps null too.
     */
    fun resolveHandle(): ProbeHandle? =
        if (resolveMode < 0) lazyHandle!!.value
        else cachedHandle ?: HandleResolver.resolve(className, resolveFallback()).also { cachedHandle = it }

    fun resolveFallback(): ProbeFallback? =
        if (resolveMode < 0) lazyFallback!!.value
        else cachedFallback ?: FallbackResolver.resolve(fallbackClassName).also { cachedFallback = it }
}
