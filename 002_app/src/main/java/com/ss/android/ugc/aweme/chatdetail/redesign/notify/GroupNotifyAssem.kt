/*
 * Shows the group notification options as a rounded list whose rows come from
 * GroupNotifyViewModel. The view model lazy is created in init, and the list is styled and
 * configured in onViewCreated. From then on, each item list the view model emits is submitted to
 * the list.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.notify

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import common.AssemConfigs
import common.AssemEventBinder
import common.AssemViewModelFactory
import common.BackgroundBuilder
import common.BulletinRecyclerView
import common.DimensionUtils
import common.GroupNotifyEventConfig
import common.GroupNotifyItem
import common.GroupNotifyViewModelFactory
import common.LazyFactory
import common.LazyValue
import common.OwnerScope

class GroupNotifyAssem : UIContentAssem() {

    private val groupNotifyVM: AssemVMLazy<GroupNotifyViewModel>

    private val listView: LazyValue<BulletinRecyclerView>

    init {
        val scope = OwnerScope
        val viewModelClass = GroupNotifyViewModel::class
        val config = AssemConfigs.DEFAULT
        val keyProvider = { viewModelClass.java.name }
        groupNotifyVM = AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            scope,
            config,
            keyProvider,
            GroupNotifyViewModelFactory,
            null,
            true
        )
        // Lazy because contentView exists only after the view is created; the cast fails if the
        // content view is not a BulletinRecyclerView.
        listView = LazyFactory.create { contentView as BulletinRecyclerView }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val listRoot: View = listView.value
        listRoot.setBackground(
            BackgroundBuilder().apply {
                colorAttr = online.lihon.tiktok.R.attr.a27
                cornerRadius = DimensionUtils.dpToPx(12)
            }.build(listRoot.context)
        )

        val recyclerView: BulletinRecyclerView = listView.value
        // With no item animator, submitted lists change rows without animation.
        recyclerView.setItemAnimator(null)
        recyclerView.setLifecycleOwner(this)
        // Rows are rendered by GroupNotifyCell, one per GroupNotifyItem.
        recyclerView.registerCell(GroupNotifyCell::class.java)

        AssemEventBinder.subscribe(this, groupNotifyVM.value, GroupNotifyEventConfig, null, { items: List<GroupNotifyItem> ->
            listView.value.submitItems(items)
        }, 6)

    }
}
