/*
 * Shows game categories in a two-column grid built on the base category assem. createLayoutManager
 * supplies a GridLayoutManager whose span sizes come from FullDisplaySpanSizeLookup. bindListeners
 * adds FullDisplayItemDecoration. onViewCreated adds medium spacing once the base setup has run.
 * bindData reacts to the shared categoryViewModel's loading state and unloaded count through
 * AssemEventBinder.
 */
package com.bytedance.android.livesdk.game.chatroom.drawer.category.assem

import app.ui.ResourceUtils
import app.ui.AssemEventBinder
import app.ui.RecyclerViewUtils
import app.ui.FullDisplaySpanSizeLookup
import app.ui.FullDisplayItemDecoration
import app.ui.LoadingStateProperty
import app.ui.UnloadedCountProperty
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.AwS593S0100000_28_I1

class GameDrawerCategoryFullDisplayAssem : BaseGameCategoryAssem() {

    val itemSpacingSmall = ResourceUtils.dpToPx(6.0f).toInt()

    val itemSpacingLarge = ResourceUtils.dpToPx(18.0f).toInt()

    /**
     * Converted from dp to pixels once at construction and truncated by toInt, so 11 dp at density
     * 2.0 gives 22 px.
     */
    val itemSpacingMedium = ResourceUtils.dpToPx(11.0f).toInt()

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // 两列网格
        return GridLayoutManager(context, 2).also {
            // The lookup receives this assem, so span sizes can depend on its state.
            it.spanSizeLookup = FullDisplaySpanSizeLookup(this)
        }
    }

    override fun bindData() {
        AssemEventBinder.bindEvent(this, categoryViewModel, LoadingStateProperty, null,
            AwS593S0100000_28_I1(this, 45), 6)
        AssemEventBinder.bindEvent(this, categoryViewModel, UnloadedCountProperty, null,
            AwS593S0100000_28_I1(this, 46), 6)
    }

    override fun bindListeners() {
        recyclerView?.addItemDecoration(FullDisplayItemDecoration(this))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        recyclerView?.let {
            // Runs after super.onViewCreated; if recyclerView is still null, no spacing is added.
            RecyclerViewUtils.addItemSpacing(itemSpacingMedium, it)
        }
    }

}
