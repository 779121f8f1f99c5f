/*
 * Optional instruction texts for a bot; each is null when not supplied.
 */
package app.ui

internal data class BotInstructionUpdate(
    val avoidInstructions: String? = null,
    val checkFirstInstructions: String? = null,
)
