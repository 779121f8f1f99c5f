/*
 * Holds the prompt, mode and binding slots for one card, and picks which mentioned users the card
 * should show, taking users bound to slots first and falling back to mentions in the prompt.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.CameoBindingSlot
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

data class CardDraft(
    val prompt: List<InputBlock> = emptyList(),
    val mode: CardMode = CardMode.IMAGE,
    val bindingSlots: List<CameoBindingSlot> = emptyList(),
    val nextSlotId: Int = 1,
) {
    /**
     * Picks one of three sources. If any slot has a cameo, only those are returned, in slot order.
     * Otherwise labelled prompt mentions are used. Failing that, every mention is used.
     */
    fun resolveMentions(): List<MentionDataItem> {
        val slotCameos = bindingSlots.mapNotNull { it.cameo }
        if (slotCameos.isNotEmpty()) return slotCameos
        // Without bound cameos, use labelled mentions (one per label), then any mention.
        return prompt
            .filter { it.type == "mention" && !it.bindingLabel.isNullOrEmpty() }
            .distinctBy { it.bindingLabel }
            .mapNotNull { it.userItem }
            .ifEmpty {
                // Reached when no labelled mention has a user item, so unlabelled mentions may
                // repeat a user here.
                prompt.filter { it.type == "mention" }.mapNotNull { it.userItem }
            }
    }
}
