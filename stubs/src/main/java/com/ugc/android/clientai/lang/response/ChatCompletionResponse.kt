// Stand-in for the maker's on-device language SDK (no registry serves it): the answer to a chat
// completion request.
package com.ugc.android.clientai.lang.response

class ChatCompletionResponse(val content: String, val finishReason: String) {
    companion object {
        @JvmStatic
        fun of(content: String, finishReason: String): ChatCompletionResponse = ChatCompletionResponse(content, finishReason)
    }
}
