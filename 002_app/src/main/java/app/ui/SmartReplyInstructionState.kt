/*
 * View state pairing a bot id with instruction items keyed by section.
 */
package app.ui

data class SmartReplyInstructionState(
    val botId: String = "",
    val map: Map<SectionType, InstructionItem> = emptyMap(),
) : ViewState
