/*
 * Builds the bot center's row of tab chips and a two-column bot list, both driven by
 * TakoBotCenterViewModel state. A change in selectedTabIndex moves the chip selection, while chip
 * changes go to BotCenterItemsCallback. Each new botList is submitted to the list, and once the
 * diff is applied the staggered layout manager is put back if another one is attached. Both layout
 * managers are created in onViewCreated and must not be read before it runs.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.botcenter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.AbilityLookup
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.BotCenterItemsCallback
import app.ui.BotSessionArgs
import app.ui.ChipsView
import app.ui.LazyValue3
import app.ui.PowerListView
import app.ui.SelectionStyle
import app.ui.TakoBotCenterState
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.selectSubscribe
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel
import online.lihon.tiktok.R

class TakoBotCenterItemsAssem : UISlotAssem() {
    /**
     * The view model is resolved lazily, under the class name as its key.
     */
    private val viewModelProvider = ViewModelLazy2(
        TakoBotCenterViewModel::class,
        null,
        ViewModelFactory(),
        AssemVMFactory.storeOwner(this),
        ViewModelOwnerProvider.from(this),
        { TakoBotCenterViewModel::class.java.name },
        { this },
        AssemConfig(this, true, true),
        AssemArgsProvider(this),
    )
    /**
     * lateinit: reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var gridLayoutManager: GridLayoutManager

    private lateinit var staggeredLayoutManager: StaggeredGridLayoutManager

    private val sessionArgs: LazyValue3<BotSessionArgs> =
        LazyValue3(checkSupervisorPrepared(), AbilityLookup(this, BotSessionArgs::class.java, null))

    override fun ur(): Int {
        return R.layout.fqz
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val bots = view.findViewById<ChipsView>(R.id.cfe).apply {
            setSelectionStyle(
                SelectionStyle(
                    null, null, null, null
                )
            )
        }
        val listView = view.findViewById<PowerListView>(R.id.cf7).apply {
            // Registers the cell type used to render each bot.
            registerCell(BotCenterCell::class.java)
        }
        // Two vertical columns whose items may differ in height.
        staggeredLayoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        gridLayoutManager = GridLayoutManager(context, 2)
        listView.layoutManager = staggeredLayoutManager
        // No item animator, so resubmitted lists do not animate their changes.
        listView.itemAnimator = null
        // Keeps the chip row in sync with the selected tab
        selectSubscribe(viewModelProvider.value, TakoBotCenterState::selectedTabIndex) {
            // doSelect is true, so the chip row marks the index as selected.
            bots.selectIndex(data = it, doSelect = true)
        }

        bots.setOnSelectedChangeListener(BotCenterItemsCallback(this))
        selectSubscribe(viewModelProvider.value, TakoBotCenterState::botList) { botList ->
            listView.submitList(botList) {
                // Runs after the diff is applied; the check compares object identity, so it only
                // reattaches when another manager is set.
                if (listView.layoutManager != staggeredLayoutManager) {
                    listView.layoutManager = staggeredLayoutManager
                }
            }
        }
    }

}
