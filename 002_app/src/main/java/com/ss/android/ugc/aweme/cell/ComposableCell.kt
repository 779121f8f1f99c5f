/*
 * Renders a ComposableItem by hosting its Compose content in a ComposeView that is created once
 * per cell.
 */
package com.ss.android.ugc.aweme.cell

import shared.ComposableItem
import shared.ComposeCellContent
import shared.CompositionMode
import shared.CompositionStrategies

import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

class ComposableCell : BaseCell<ComposableItem>() {

    override fun createItemView(parent: ViewGroup): View {
        return ComposeView(parent.context)
            .also {
                // The composition strategy is set once, when the view is created, before any
                // content is bound.
                it.setViewCompositionStrategy(CompositionStrategies.defaultStrategy)
            }

    }

    override fun onBindItemView(item: ComposableItem) {
        val itemView = this.itemView as ComposeView
        // Each bind sets the current item's Content() on the same ComposeView in auto mode.
        ComposeCellContent.setContent(itemView, CompositionMode.Auto) {
            item.Content()
        }
    }
}
