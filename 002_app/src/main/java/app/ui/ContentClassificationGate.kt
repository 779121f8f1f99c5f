package app.ui

/**
 * Feature gate for content classification: enabled when the lazily read mode is 1, 2 or 3.
 */
object ContentClassificationGate {
    /**
     * Read once, on first access. Later setting changes are not seen.
     */
    val states: Lazy<Any?> = lazy { ContentClassificationSetting.getValue() }

    /**
     * A null or non-numeric setting value makes this cast throw.
     */
    fun isEnabled() =
        listOf(1, 2, 3).contains((states.value as Number).toInt())
}
