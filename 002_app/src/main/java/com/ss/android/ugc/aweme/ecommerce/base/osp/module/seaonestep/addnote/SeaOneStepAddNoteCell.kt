/*
 * Shows an order-note row in a list: binding an AddNoteState renders a title and the current note
 * text, a click opens the note editor, and click events are also streamed to the shared
 * OrderSubmitAssemViewModel. The note text is read from the view model's livePlayer map under the
 * item's key. The title switches between the edit and add variants depending on whether that text
 * is empty. The first bind subscribes to the note property, so later state changes re-render
 * whichever item currentItem holds.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.addnote

import app.ui.ActivityScope
import app.ui.AddNoteState
import app.ui.AssemEventBinder
import app.ui.ClickEvent2
import app.ui.CustomScope
import app.ui.DefaultArgumentsAcceptor
import app.ui.DefaultScope
import app.ui.FragmentScope
import app.ui.ListItem
import app.ui.OrderNoteProperty
import app.ui.RichTextBinder
import app.ui.StringUtils2
import app.ui.ViewBinder3
import app.ui.ViewUtils

import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

public class SeaOneStepAddNoteCell : ECPowerCell() {

    /**
     * Guards the one-time subscription in onBindItemView and is never reset, so a rebound cell
     * keeps its first subscription.
     */
    var hasLoadedData = false

    /**
     * Last bound item, which the subscription callback reads so that re-renders use the item now
     * shown rather than the one from the first bind.
     */
    var currentItem: AddNoteState? = null

    /**
     * Because scope is DefaultScope, the first branch is taken. In every branch the view model is
     * keyed by its class name.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateTransformer = { state: Any? -> state }
        // Pick the owners of the view model according to the scope it lives in.
        when {
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { state: Any? -> state },
                { this },
                { this },
                { this },
                stateTransformer,
                { this },
                null,
                { this },
            )
            scope is CustomScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                // The owner is resolved once, on first use, and the same value is returned to
                // every owner producer in this branch.
                val resolvedOwner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    DefaultArgumentsAcceptor(),
                    { resolvedOwner.value },
                    { resolvedOwner.value },
                    hostProducer,
                    stateTransformer,
                    { resolvedOwner.value },
                    { resolvedOwner.value },
                    { resolvedOwner.value },
                )
            }
            scope == FragmentScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { state: Any? -> state },
                { this },
                { this },
                { this },
                stateTransformer,
                { this },
                null,
                { this },
            )
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { state: Any? -> state },
                { this },
                { this },
                { this },
                stateTransformer,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBindItemView(item: ListItem) {
        // Throws ClassCastException if the list hands this cell any other item type.
        val orderState = (item as AddNoteState)
        super.onBindItemView(orderState)
        if (!hasLoadedData) {
            hasLoadedData = true
            // Re-render the note whenever the order state changes.
            AssemEventBinder.subscribe(this, viewModel, OrderNoteProperty.INSTANCE) { _ ->
                currentItem?.let { bindNoteViews(it) }
            }
        }
        // Must be set before rendering so that a state change arriving afterwards redraws this
        // item.
        currentItem = orderState
        bindNoteViews(orderState)
        // The listener captures this bind's orderState, so the editor opens for the item bound
        // most recently.
        ViewBinder3.bindClickListener({
            viewModel.openNoteEditor(orderState)
        }, itemView)
        ViewUtils.bindStream(
                itemView,
                ClickEvent2(),
                { it },
                { viewModel }
        )
    }

    fun bindNoteViews(item: AddNoteState) {
        val tvTitle = itemView.findViewById<TextView>(R.id.v7m)
        val tvRemarkInput = itemView.findViewById<TextView>(R.id.v7l)
        // A null key gives a null remark, which is treated the same as an empty note.
        val remark = item.key?.let { viewModel.livePlayer[it] }
        // Example: remark "gift wrap" shows editNoteTitle, while a null or empty remark shows
        // addNoteTitle.
        if (StringUtils2.isNotEmpty(remark)) {
            RichTextBinder.bindText(tvTitle, item.editNoteTitle, true)
        } else {
            RichTextBinder.bindText(tvTitle, item.addNoteTitle, true)
        }
        // A null or empty remark is shown as an empty string.
        RichTextBinder.bindText(tvRemarkInput, if (!StringUtils2.isNotEmpty(remark)) "" else remark, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.awa
    }
}
