/*
 * Turns each node of a chain into a chat request. Starting at the head, it reads the system and
 * user prompt templates from the task config and fills them with the node's "llm_prompt_parameter"
 * values. The resulting system and user messages are stored under "chat_request" in that node's
 * output.
 */
package app.ui

import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.ugc.android.clientai.lang.message.Message
import kotlin.text.Regex

internal class CustomPromptProcessor(override val config: TarsConfig.TaskConfig) : LangModelEngine {
    override val name: String = "custom_prompt_processor"

    override suspend fun process(input: ChainContext) {
        var head = input.head()
        while (head != null) {
            val systemPrompt = config.config["system_prompt"]
            val userPrompt = config.config["user_prompt"]
            // A missing or non-list value counts as having no parameters.
            val parameters = head.values["llm_prompt_parameter"] as? List<*>
            // Enough parameters for the highest {{n}} placeholder in either prompt
            val parameterCount = maxOf(
                parameters?.size ?: 0,
                arrayOf(systemPrompt, userPrompt)
                    .filterNotNull()
                    .asSequence()
                    .flatMap { TEMPLATE_REGEX.findAll(it) }
                    .mapNotNull { it.groupValues[1].toIntOrNull() }
                    .maxOrNull()?.let { it + 1 } ?: 0
            )
            // Missing slots become empty strings: with one parameter "a" and a prompt using {{2}},
            // the count is max(1, 3) = 3 and the values are ["a", "", ""].
            val parameterValues = (0 until parameterCount).map { index -> parameters?.getOrNull(index)?.toString().orEmpty() }

            val messageList = mutableListOf<Message>()
            // A null template or a null renderer adds no system message, so the list may hold only
            // a user message or be empty.
            PromptTemplateHolder(systemPrompt).renderer.value
                ?.render(parameterValues)
                ?.let(::Prompt)
                ?.let { prompt ->
                    Message(
                        Message.Role.SYSTEM,
                        if (OUTPUT_FORMAT.isBlank()) {
                            // OUTPUT_FORMAT is an empty constant, so this branch sends the
                            // rendered text unchanged.
                            prompt.text
                        } else {
                            val format =
                                "\n### format output \nPls output the result in the following JSON format:\n{\n$OUTPUT_FORMAT\n}".trimIndent()
                            "${prompt.text}\n$format"
                        },
                        null,
                    ).let(messageList::add)
                }
            PromptTemplateHolder(userPrompt).renderer.value
                ?.render(parameterValues)
                ?.let(::Prompt)
                ?.let { prompt -> Message(Message.Role.USER, prompt.text, null).let(messageList::add) }
            head.output = mapOf("chat_request" to messageList)
            head = head.next
        }
    }

    override fun isReady(): Boolean = true

    override fun isEnabled(): Boolean = true

    override fun releaseResource() {}

    private companion object {
        /**
         * Captures the digits of a {{n}} placeholder, so "{{12}}" gives group 12.
         */
        val TEMPLATE_REGEX = Regex("\\{\\{(\\d+)\\}\\}")

        const val OUTPUT_FORMAT = ""
    }
}
