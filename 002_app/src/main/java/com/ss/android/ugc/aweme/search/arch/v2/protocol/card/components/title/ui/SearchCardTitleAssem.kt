/*
 * Binds a search card title slot. On each bind it reads the NimbleConfig view model to show or
 * hide the title text and icon, and writes a title-plus-subtitle string into the combined text
 * view. When a listener is configured, it also wires a debounced click on the whole content view.
 * The three views are created lazily on first use. Payload binds rerun the full bind, and the
 * unbind, recycle and detach hooks do nothing.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.title.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import common.AssemBindable
import common.AssemViewModelFactory
import common.ContextFlags
import common.DebouncedClickListener
import common.ItemHolder
import common.LazyFactory
import common.NimbleConfig
import common.TextChecks
import app.ui.ViewAlphaUtils
import common.ViewModelLazy
import common.ViewUtils
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

/**
 * 支持主、辅助标题展示的Assem。
 */
internal class SearchCardTitleAssem : ReusedUISlotAssem<SearchCardTitleAssem>(), AssemBindable {
    override fun dr(): Int = R.layout.f1x

    val viewModel: NimbleConfig by ViewModelLazy(
        checkSupervisorPrepared(),
        AssemViewModelFactory(this, NimbleConfig::class.java, null)
    )

    private val titleView: TuxTextView by LazyFactory.create(AwS528S0100000_25_I1(this, 1549))
    private val iconView: TuxIconView by LazyFactory.create(AwS528S0100000_25_I1(this, 1548))
    private val combinedTitleView: TextView by LazyFactory.create(AwS528S0100000_25_I1(this, 1550))

    /**
     * Accepts every model, so this slot binds for any item type.
     */
    override fun canBind(model: Any?): Boolean {
        return true
    }

    /**
     * When ContextFlags.enableFix() is true, the context comes from LJJIZ() instead of the one
     * passed in.
     */
    override fun jr(context: Context): Context {
        return if (ContextFlags.enableFix()) {
            LJJIZ().context
        } else {
            context
        }
    }

    override fun onViewCreated(contentView: View) {

    }

    override fun onBind(model: Any?) {
        if (viewModel.isVisibleProvider()) {
            ViewUtils.setTextViewVisibility(titleView, View.VISIBLE)
            ViewUtils.setIconViewVisibility(iconView, View.VISIBLE)
        } else {
            ViewUtils.setTextViewVisibility(titleView, View.GONE)
            ViewUtils.setIconViewVisibility(iconView, View.GONE)
        }
        viewModel.titleProvider()
        // Example: title "Cats" with subtitle "Funny" gives "Cats - Funny". A null subtitle, or
        // one without content, leaves just "Cats".
        val combinedTitle = viewModel.subtitleProvider?.invoke()
            ?.takeIf { TextChecks.hasContent(it) }
            ?.let { "${viewModel.titleProvider()} - $it" } ?: viewModel.titleProvider()
        combinedTitleView.text = combinedTitle

        viewModel.onClickListener?.let { listener ->
            ViewUtils.bindClick(DebouncedClickListener(listener), contentView)
            ViewAlphaUtils.setAlpha(contentView, 0f)
        }
    }

    /**
     * Ignores the payloads and repeats the whole bind for the item.
     */
    override fun onBindWithPayloads(item: ItemHolder, payloads: List<*>) {
        onBind(item)
    }

    override fun unBind() {
    }

    override fun onRecycle(model: Any?) {
    }

    override fun onDetach() {
    }
}
