/*
 * Shows mixed categories in a horizontal list and provides IMixedDisplayAbility, which the mixed
 * category assem uses to save scroll state. It registers the ability in onCreate and unregisters
 * it in onDestroy, so saveLayoutState is reachable only while this assem is alive. The saved
 * layout state is kept on the shared categoryViewModel, not in this assem, so it outlives the
 * assem. bindData reacts to move-to-first-item requests and to the mixed unloaded count.
 */
package com.bytedance.android.livesdk.game.chatroom.drawer.category.assem

import app.ui.ResourceUtils
import app.ui.FragmentUtils
import app.ui.AbilityLocator
import app.ui.FragmentFinder
import app.ui.AssemEventBinder
import app.ui.MoveToFirstItemProperty
import app.ui.MixedUnloadedCountProperty
import app.ui.MixedDisplayItemDecoration

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IMixedDisplayAbility

import kotlin.jvm.internal.AwS593S0100000_28_I1

import online.lihon.tiktok.R

class GameDrawerCategoryMixedDisplayAssem : BaseGameCategoryAssem(), IMixedDisplayAbility {

    override fun ur(): Int = R.layout.gur

    val itemSpacing = ResourceUtils.dpToPx(10.0f).toInt()

    /**
     * 保存当前横拽列表滚动状态
     */
    override fun saveLayoutState() {
        // Becomes null when recyclerView or its layoutManager is missing, which overwrites any
        // state saved earlier.
        categoryViewModel.savedLayoutState = recyclerView?.layoutManager?.onSaveInstanceState()
    }

    override fun bindData() {
        AssemEventBinder.bindEvent(this, categoryViewModel, MoveToFirstItemProperty, null,
            AwS593S0100000_28_I1(this, 48), 6)
        AssemEventBinder.bindEvent(this, categoryViewModel, MixedUnloadedCountProperty, null,
            AwS593S0100000_28_I1(this, 49), 6)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // Horizontal and not reversed, so the first item sits at the start edge.
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bindListeners() {
        recyclerView?.addItemDecoration(MixedDisplayItemDecoration(this))
    }

    override fun onCreate() {
        super.onCreate()
        FragmentFinder.findFragment(this)?.apply {
            // Registered in onCreate, which is earlier than the mixed assem's registration in
            // onViewCreated, so the ability is findable before this view exists.
            AbilityLocator.register(FragmentUtils.getAbilityHost(this, null),
                this@GameDrawerCategoryMixedDisplayAssem, IMixedDisplayAbility::class.java, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentFinder.findFragment(this)?.apply {
            AbilityLocator.unregister(FragmentUtils.getAbilityHost(this, null),
                IMixedDisplayAbility::class.java, null)
        }
    }

}
