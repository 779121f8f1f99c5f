/*
 * Wraps a FailureDetail as a GenerationResult; the secondary constructor builds that detail with
 * FailureFactory from a FailureSource.
 */
package app.ui

data class Failure(
    val failure: FailureDetail,
) : GenerationResult {
    constructor(source: FailureSource) : this(FailureFactory.create(source))
}
