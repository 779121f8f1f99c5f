package app.ui

import kotlinx.coroutines.flow.MutableSharedFlow

interface PromptEventSource {
    /**
     * Returns a provider rather than a value, so each call can read the attribute current at that
     * time.
     */
    fun itemBackgroundColorResProvider(): () -> Int

    // second param: index
    val clickEvents: MutableSharedFlow<Pair<AttachmentContent, Int>>

    // third param: attached or detached
    val itemAttachEvents: MutableSharedFlow<Triple<AttachmentContent, Int, Boolean>>
}
