/*
 * Lets adapters and holders reach a PromptsListView's click and attach flows and its background
 * attribute through the PromptEventSource interface.
 */
package app.ui

import kotlinx.coroutines.flow.MutableSharedFlow

class PromptEventSourceImpl(val listView: PromptsListView) : PromptEventSource {
    /**
     * The lambda reads the field on each call, so later changes to the attribute are seen.
     */
    override fun itemBackgroundColorResProvider(): () -> Int = { listView.itemBackGroundColorRes }
    override val clickEvents: MutableSharedFlow<Pair<AttachmentContent, Int>> =
        listView._clickEvent
    override val itemAttachEvents: MutableSharedFlow<Triple<AttachmentContent, Int, Boolean>> =
        listView._itemAttachEvent

}
