/*
 * Prepares camera info for a tapped game effect template and applies it. It builds a message draft
 * and analytics parameters from the item, then asks the game effect repository to prepare camera
 * info. If the template has an onSelected callback, that info goes to the callback; otherwise it
 * goes to the repository's applyCameraInfo. A null result stops the function.
 */
package app.ui

import com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate.GameEffectTemplateCell
import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters

public suspend fun bindGameEffectTemplate(cell: GameEffectTemplateCell, item: GameEffectTemplatePowerItem) {
    TraceLogger.begin("GameEffectTemplateCell@658.onBindItemView\$1\$1")
    try {
        val gameEffectRepository = ImServiceHolder.gameEffectRepository()
        val context = cell.itemView.getContext()
        // The member count is looked up only when the template type is 3, and is null otherwise.
        // The position is reported counting from one, so adapter position 0 is sent as 1.
        val cameraInfo = gameEffectRepository.prepareCameraInfo(context, item.effect, EffectMessageDraft(item.templateConfig.id, null, null, item.templateConfig.name, listOf(item.iconUrl), true, null, null, false, null, null), GameMainFlowEventParameters(item.templateConfig.id, item.templateConfig.type, item.effect.resourceId, item.effect.effectId, item.templateConfig.coverUrl, ChatEventCategory.CLICK_PLAYGROUND_THUMBNAIL.value, true, null, if (item.templateConfig.type == 3) ServiceLocator.getOptlService(ImMessageStore.Companion)?.findMessage(item.templateConfig.id)?.memberCount else null, null, null, null, cell.getBindingAdapterPosition() + 1))
        if (cameraInfo == null) {
            return
        }
        val onSelected = item.templateConfig.onSelected
        if (onSelected != null) {
            onSelected.invoke(cameraInfo)
        } else {
            val repository = ImServiceHolder.gameEffectRepository()
            val context2 = cell.itemView.getContext()
            repository.applyCameraInfo(context2, cameraInfo)
        }
    } finally {
        TraceLogger.end("GameEffectTemplateCell@658.onBindItemView\$1\$1")
    }
}
