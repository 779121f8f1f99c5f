/*
 * Shows the poll result list. It sets up a PowerListView that holds one PollOptionCardCell per
 * option and subscribes to the view model's loading flag, option list and scroll events. After
 * subscribing, it starts the initial load when arguments exist and no poll data is loaded yet.
 */
package com.ss.android.ugc.aweme.poll.result

import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.OptionsProperty
import app.ui.PollOptionItem
import app.ui.PollResultLoader
import app.ui.PowerListView
import app.ui.ScrollToOptionEventProperty
import app.ui.ShowInitLoadingProperty
import app.ui.assemSubscribe
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class GroupPollResultListAssem : UISlotAssem() {

    /**
     * The view model comes from AssemVMFactory, keyed by the class name, with the owner resolved
     * by ownerOf for this slot.
     */
    val vm: GroupPollResultViewModel by run {
        val vmClass = GroupPollResultViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    val powerList by lazy { contentView.findViewById<PowerListView>(R.id.poll_result_list) }

    val loadingView by lazy { contentView.findViewById<View>(R.id.poll_result_loading) }

    override fun getLayoutRes() = R.layout.cn9

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        powerList.layoutManager = PollResultLayoutManager(contentView.context)
        powerList.itemAnimator = null
        // Only the card cell is registered, so the list can only hold PollOptionItem rows.
        powerList.registerCells(PollOptionCardCell::class.java)

        assemSubscribe(vm, ShowInitLoadingProperty) { loading ->
            loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }

        assemSubscribe(vm, OptionsProperty) { options ->
            val items = ArrayList<Any>()
            for (option in options) {
                items += PollOptionItem(option)
            }
            // Each emission replaces the whole list. An empty option list clears it.
            powerList.state.setItems(items, null)
        }

        assemSubscribe(vm, ScrollToOptionEventProperty) { data ->
            val index = powerList.state.items.indexOfFirst {
                (it as? PollOptionItem)?.state?.optionId == data.optionId
            }
            // indexOfFirst returns -1 when no row has the event's optionId, and then nothing
            // scrolls.
            if (index >= 0) {
                powerList.smoothScrollToPosition(index)
            }
        }

        // 有参数且尚无投票数据时触发加载
        val model = vm
        val args = model.args.value
        // Requiring pollData to be null keeps a recreated view from loading again once the data is
        // present.
        if (args != null && model.state.pollData == null) {
            // The loading flag is set before the launch, so the spinner shows until the loader
            // updates the state. The job runs in the view model's scope.
            model.setState { copy(showInitLoading = true) }
            model.assemVMScope.launch { PollResultLoader.load(args, model) }
        }
    }

}
