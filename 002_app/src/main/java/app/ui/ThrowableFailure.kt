package app.ui

/**
 * Failure wrapping a throwable, with error code 1 and a formatted description.
 */
data class ThrowableFailure(
    val throwable: Throwable
) : Failure() {

    override val errorCode: Int = 1

    override val description: String
        get() = ErrorMessages.format("ThrowableFailure", throwable)

}
