/*
 * Diffs image chips: items match by id, and their content counts as unchanged while id and panel
 * stay equal, so a title change alone causes no rebind.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel

internal object AIPlaygroundChipDiffCallback : DiffCallback<AIPlaygroundChipsModel>() {
    override fun areItemsTheSame(
        oldItem: AIPlaygroundChipsModel,
        newItem: AIPlaygroundChipsModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: AIPlaygroundChipsModel,
        newItem: AIPlaygroundChipsModel
    ): Boolean {
        return oldItem.id == newItem.id && oldItem.panel == newItem.panel
    }

}
