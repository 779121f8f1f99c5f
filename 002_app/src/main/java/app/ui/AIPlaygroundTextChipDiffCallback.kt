/*
 * Diffs text chips: items match by id, and their content counts as unchanged while both id and
 * title stay equal, so changes to other fields trigger no rebind.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel

internal object AIPlaygroundTextChipDiffCallback : DiffCallback<AIPlaygroundChipsModel>() {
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
        return oldItem.id == newItem.id && oldItem.title == newItem.title
    }

}
