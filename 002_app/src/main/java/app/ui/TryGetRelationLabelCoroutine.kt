/*
 * Fetches relation label info for a conversation and stores it on the profile item model. It then
 * marks the label request as skipped and sets the state's user and the label mode derived from
 * that info.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.service.IMRelationLabelService
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfileItemViewModel

internal class TryGetRelationLabelCoroutine(
    private val service: IMRelationLabelService,
    private val conversationId: String,
    private val model: ProfileItemViewModel,
    private val user: IMUser,
) {
    suspend operator fun invoke() {
        val labelInfo = service.getRelationLabelInfo(conversationId)
        // The info is stored on the model so that later recomputations, such as on conversation
        // changes, use the same info.
        model.relationLabelInfo = labelInfo
        model.isLabelRequestSkipped = true
        model.setState { copy(user = user, relationLabelMode = model.getRelationLabelMode(user, labelInfo)) }
    }
}
