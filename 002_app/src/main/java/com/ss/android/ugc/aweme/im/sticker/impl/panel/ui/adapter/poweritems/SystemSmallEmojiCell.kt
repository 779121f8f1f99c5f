/*
 * Shows one system small emoji as text in a PowerList cell and sends taps on it to a sticker-panel
 * view model. The view model comes from an AssemVMLazy delegate whose providers are chosen by the
 * VM scope, here DefaultVMScope. onCreateItemView inflates the layout and onItemViewCreated then
 * sets the text size once. onBindItemView fills the text and accessibility label and sets the
 * click handler for each item. The view model property is only read inside that handler, so it is
 * looked up against an itemView that already exists.
 */
package com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.poweritems

import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.GlobalVMScope
import app.ui.HostVMScope
import app.ui.ProviderVMScope
import app.ui.SmallEmojiItem
import app.ui.ViewUtils

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.stickerpanel.ISysSmallEmojiPageCellVM

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import online.lihon.tiktok.R

class SystemSmallEmojiCell : PowerCell<SmallEmojiItem>() {
    // Builds the view-model lazy that matches the cell's VM scope
    private val smallEmojiPageViewModel: ISysSmallEmojiPageCellVM by run {
        // The scope is fixed to DefaultVMScope, so the when takes the DefaultVMScope branch unless
        // an earlier test also matches it.
        val scope: Any = DefaultVMScope
        val vmClass = ISysSmallEmojiPageCellVM::class
        // The key is the interface's Java class name, which is the same for every cell instance.
        val keyProvider = { vmClass.java.name }
        val extrasProvider = { null }
        when {
            scope == HostVMScope -> AssemVMLazy(
                { vmClass },
                keyProvider,
                { null },
                { this@SystemSmallEmojiCell },
                { itemView },
                { itemView.context },
                extrasProvider,
                { this@SystemSmallEmojiCell },
                null,
                { this@SystemSmallEmojiCell },
            )

            // For a provider scope the parent is resolved once, on first use, and that one object
            // is then returned by each of the later providers; only this branch passes a
            // DefaultViewModelFactory.
            scope is ProviderVMScope -> {
                val ownerProvider = { this@SystemSmallEmojiCell }
                val contextProvider = { itemView.context }
                val classProvider = { vmClass }
                val parentLazy = lazy { scope.resolve(ownerProvider()) }
                AssemVMLazy(
                    classProvider,
                    keyProvider,
                    DefaultViewModelFactory(),
                    { parentLazy.value },
                    { parentLazy.value },
                    contextProvider,
                    extrasProvider,
                    { parentLazy.value },
                    { parentLazy.value },
                    { parentLazy.value },
                )
            }

            // Same arguments as the HostVMScope branch: the cell itself, its itemView and the
            // itemView's context.
            scope == DefaultVMScope -> AssemVMLazy(
                { vmClass },
                keyProvider,
                { null },
                { this@SystemSmallEmojiCell },
                { itemView },
                { itemView.context },
                extrasProvider,
                { this@SystemSmallEmojiCell },
                null,
                { this@SystemSmallEmojiCell },
            )

            else -> {
                // Any scope other than the four handled ones throws while the cell is being
                // constructed, because the run block builds the delegate during initialization.
                if (scope != GlobalVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // Differs from the default branch only by passing null instead of the cell as the
                // eighth argument.
                AssemVMLazy(
                    { vmClass },
                    keyProvider,
                    { null },
                    { this@SystemSmallEmojiCell },
                    { itemView },
                    { itemView.context },
                    extrasProvider,
                    null,
                    null,
                    { this@SystemSmallEmojiCell },
                )
            }
        }
    }

    override fun onBindItemView(item: SmallEmojiItem) {
        // The text view is looked up on every bind, and the content description gets the same text
        // so screen readers announce the emoji.
        itemView.findViewById<TextView>(R.id.heb).apply {
            text = item.text
        }
        itemView.contentDescription = item.text
        val itemView = itemView
        // The listener is set on every bind and captures this bind's item, so a recycled cell
        // reports the emoji it currently shows.
        ViewUtils.setOnClickListener(View.OnClickListener {
            smallEmojiPageViewModel.onEmojiClick(item)
        }, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.c5s, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The font size is set once when the view is created, because it is the same for every
        // emoji and does not need to be set again on bind.
        val textView = itemView.findViewById<TuxTextView>(R.id.heb)
        textView.setFontSize(20f)
    }
}
