/*
 * Decides whether an AI group-shot card message should show its card, and reads ids from messages
 * and their templates. msgType 1812 marks card messages and 1816 marks tip messages; only card
 * messages yield a task id.
 */
package app.ui

import com.ss.android.ugc.aweme.ext.IInteractiveTaskIndexTracker
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

fun shouldShowGroupShotCard(message: ChatMessage2?): Boolean {
    if (message == null) return false
    // With the gate on, a message lacking the template is hidden and the tracker decides the rest.
    // Otherwise a local ext flag of "1" hides it, and the template's hideCard must be false, so a
    // missing template also hides it.
    if (FeatureGate58.isEnabled()) {
        val template = TemplateExtractor.extractTemplate(message, AIGroupShotCardTemplate::class.java) ?: return false
        // Without a tracker the card is shown
        val tracker = IInteractiveTaskIndexTracker.getInstance()
        return !(tracker != null && tracker.shouldHideCard(message, template))
    }
    return message.localExt["local_ext_group_shot_hide_card"] != "1" &&
            TemplateExtractor.extractTemplate(message, AIGroupShotCardTemplate::class.java)?.hideCard == false
}

fun BaseTemplate.getTemplateId(): String? {
    // Yields null when extras has no such key.
    return queryInfo().queryData.extras["group_shot_template_id"]
}

internal fun isGroupShotCardMessage(message: ChatMessage2?): Boolean {
    return message != null && message.msgType == 1812
}

internal fun isGroupShotTipMessage(message: ChatMessage2?): Boolean {
    return message != null && message.msgType == 1816
}

internal fun ChatMessage2.getTaskId(): String? {
    return when (msgType) {
        1812 -> TemplateExtractor.extractTemplate(this, AIGroupShotCardTemplate::class.java)?.taskId
        else -> null
    }
}
