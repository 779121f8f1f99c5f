/*
 * Renders one chat turn as a vertical column: a prompt header, a generating indicator while
 * nothing has arrived yet, one box per payload block, and a closing error or placeholder line. The
 * class is a callable taking the column scope, the composer and change flags. Everything it shows
 * comes from its constructor fields, mainly the payload message and the generation state. Children
 * are emitted in that fixed order, so the blocks always sit between the header and the closing
 * line.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

private class A2UIContentComposable(
    private val a2uiPayload: A2UIMessage?,
    private val userPrompt: String?,
    private val subtitle: String?,
    private val modifier: InputQueue,
    private val generationState: CreateUiState,
    private val placeholderText: String?,
    private val actions: A2UIActions
) : (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        Column(verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {
            // Narration prefers the payload's trimmed subtitle and falls back to the trimmed user
            // prompt. For example, a subtitle of "  " trims to empty, takeIf turns it into null,
            // and the prompt is used instead.
            val narrationText =
                a2uiPayload?.subtitle?.trim()?.takeIf { it.isNotEmpty() } ?: userPrompt?.trim()
            // The header appears when either the narration or the separate subtitle is non-empty.
            // A null narration is passed on as an empty string.
            if (!narrationText.isNullOrEmpty() || !subtitle.isNullOrEmpty()) {
                PromptText(
                    narrationText ?: "",
                    subtitle,
                    DefaultPadding(Modifier, "user:$narrationText", modifier, composer, 6)
                )
            }
            val replyText = a2uiPayload?.text ?: ""
            val hasPayloads = a2uiPayload?.payloads?.isNotEmpty() == true
            // The indicator shows only while the phase is GENERATING and there is nothing to
            // display yet: no payloads and an empty reply.
            if (!hasPayloads && replyText.isEmpty() &&
                generationState.chatPhase == app.ui.ChatPhase.GENERATING
            ) {
                GeneratingIndicator(composer, 0)
            }
            val payloads = a2uiPayload?.payloads
            payloads?.forEachIndexed { index, payload ->
                key(payload.blockId) {
                    var modifier2: Modifier = DefaultPadding(Modifier, "block:${payload.blockId}", modifier, composer, 6)
                    Box(modifier = modifier2) {
                        val status = generationState.taskStatus
                        // This is true only when the block has an id and the payload's expanded
                        // set contains it. A null id or a null set gives false.
                        val expanded = payload.blockId?.let { blockId ->
                            a2uiPayload?.expandedBlockIds?.contains(blockId)
                        } == true
                        RenderA2UIPayload(
                            payload = payload,
                            generationStartTime = generationState.generationStartTime,
                            generationStatus = status,
                            active = index < (payloads.size - 1) || replyText.isNotEmpty(),
                            interactions = actions,
                            expanded = expanded,
                            composer = composer,
                        )
                    }
                }
            }
            // The error phase takes precedence over reply text. A null failure message falls back
            // to the generic retry string.
            if (generationState.chatPhase == app.ui.ChatPhase.ERROR) {
                val errorText =
                    generationState.failureMessage ?: stringResource(R.string.generation_failed_please_retry)
                ErrorText(errorText, false, composer)
            } else if (replyText.isNotEmpty()) {
                ErrorText(placeholderText, false, composer)
            }
        }
    }
}
