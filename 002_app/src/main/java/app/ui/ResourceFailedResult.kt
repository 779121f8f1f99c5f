package app.ui

/**
 * Failure state for resource loading.
 */
data class ResourceFailedResult(override val resId: String) : ResourceResult(resId) {

    /**
     * This prints as Failed(resId=...) in place of the data-class default.
     */
    override fun toString(): String = "Failed(resId=$resId)"
}
