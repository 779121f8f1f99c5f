/*
 * Panel error event naming a string resource plus optional format arguments, which are empty by
 * default.
 */
package app.ui

import androidx.annotation.StringRes

data class WithStringRes @JvmOverloads constructor(
    override val sourceScene: IapPipelineType,
    @StringRes val messageRes: Int,
    val messageArgs: List<Any> = emptyList()
) : AbstractPanelEvent()
