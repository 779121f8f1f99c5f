/*
 * AIGC state for the generation page; default instances compare equal.
 */
package app.ui

data class Generation(
    override val state: String = "generation"
) : AigcState
