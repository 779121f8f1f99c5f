/*
 * Shows the style choices held by the ChatContext dependency as a two-column grid of
 * TakoAIImageConvertStyleItemCell cells. Items are built from the style list in order, each
 * unselected with a no-op click, and posted to the list 200 ms after the view is created. After
 * that, changes that the view model's style list and style state selectors observe only re-bind
 * the existing adapter; they do not rebuild the items.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.image

import X.AssemDependencyLookup
import X.AssemVMHelper
import X.ChatContext
import X.ConvertStyleAssemVMArgs
import X.DefaultVMShareMode
import X.OwnVMScope
import X.PowerListView
import X.SpacingDecoration
import X.StyleItemModel
import X.StyleListSelector
import X.StyleStateSelector
import X.SubscribeConfigs
import X.SupervisorLazy

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

class TakoAIImageConvertStyleAssem : UIContentAssem() {

    /**
     * Scoped to this assem with the default share mode and keyed by the view model's class name.
     */
    private val vm: TakoAIImageConvertStyleVM by run {
        val vmClass = TakoAIImageConvertStyleVM::class
        AssemVMHelper.assemVMLazy(
            this,
            AssemVMHelper.resolveVMClass(this, vmClass),
            OwnVMScope,
            DefaultVMShareMode,
            { vmClass.java.name },
            ConvertStyleAssemVMArgs,
            null,
            true,
        )
    }

    /**
     * Resolves the ChatContext dependency that supplies the styles shown in the grid.
     */
    private val styleHolder = SupervisorLazy(
        checkSupervisorPrepared(),
        AssemDependencyLookup(this, ChatContext::class.java, null)
    )
    /**
     * Looked up lazily, so the first access happens in onViewCreated, after containerView exists.
     */
    private val recyclerView by lazy { containerView.findViewById<PowerListView>(R.id.aqj) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        recyclerView.apply {
            registerCellLazy(TakoAIImageConvertStyleItemCell::class.java)
            layoutManager = GridLayoutManager(context, 2)
            animation = null
            itemAnimator = null
            addItemDecoration(SpacingDecoration(this))

            val style = styleHolder.value.style
            // Each item's index is its position in the list, so the third style gets index 2. A
            // null style or list leaves items null, and an empty list is posted instead.
            val items = style?.styleList?.mapIndexed { index, item ->
                StyleItemModel(index = index, selected = false, data = item, onClick = {})
            }

            // The posted list is delivered 200 ms later, not during view creation.
            HandlerHook.viewPostDelay(this, Runnable {
                notifyDataChanged(items ?: listOf())
            }, 200L)
        }

        val viewModel = vm
        selectSubscribe(
            viewModel,
            StyleListSelector,
            StyleStateSelector,
            SubscribeConfigs.of(viewModel.usedInReusedScene),
            null,
        ) { _, _ ->
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
