package app.ui

internal data class Success2<out T>(
    val data: T?
) : LoadState2<T>() {
    /**
     * Prints as "Success", not "Success2"; data may be null.
     */
    override fun toString(): String = "Success(data=$data)"
}
