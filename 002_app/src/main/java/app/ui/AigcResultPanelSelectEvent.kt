/*
 * Event payload for a result panel selection: the chosen item, a flag and scroll settings.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel

data class AigcResultPanelSelectEvent(
    val itemModel: EditorProAIGCMediaItemModel?,
    val needMob: Boolean,
    val scrollDy: Int,
    val useLegacySmoothScroll: Boolean,
    val legacySnapToEnd: Boolean
)
