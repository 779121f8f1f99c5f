// Stand-in for the maker's on-device language SDK (no registry serves it): a chat completion request
// that the app hands to an execution host.
package com.ugc.android.clientai.lang.request

import com.ugc.android.clientai.lang.message.Message

class ChatCompletionRequest(
    val model: String,
    val messages: List<Message>,
    inferenceParameter: InferenceParameter,
    val stream: Boolean,
) {
    val param: InferenceParameter = inferenceParameter

    /** The system messages make the instruction, the others the input, each joined by new lines. */
    fun convert(): Prompt = Prompt(
        messages.filter { it.role == Message.Role.SYSTEM }.joinToString("\n") { it.content },
        messages.filter { it.role != Message.Role.SYSTEM }.joinToString("\n") { it.content },
    )

    class Prompt(val instruction: String, val input: String)
}
