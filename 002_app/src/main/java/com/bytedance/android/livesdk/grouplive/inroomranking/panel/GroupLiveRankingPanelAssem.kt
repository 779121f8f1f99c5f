/*
 * Builds the in-room ranking panel around a view model that is created lazily and keyed per class
 * with RankingPanelArgs. onViewCreated animates size changes of the root's children and colours
 * the title from the theme. It also registers PanelRankingCell on the list, binds one click and
 * subscribes to the view model's RankingPanelItemsProp. The subscription calls getVm(), so the
 * view model is created no later than view creation.
 */
package com.bytedance.android.livesdk.grouplive.inroomranking.panel

import X.AssemSubscriptions
import X.AssemVMLazies
import X.CellListView
import X.RankingPanelArgs
import X.RankingPanelItemsProp
import X.ThemeAttrUtils
import X.VMOwnerTypes
import X.VMScope
import X.ViewClickUtils
import X._01cY
import Y.ACListenerS139S0100000_12_I1
import Y.AObjectS78S0100000_12_I1
import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.livesdk.grouplive.inroomranking.panel.items.PanelRankingCell
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import kotlin.jvm.internal.AwS439S0200000_12_I1
import online.lihon.tiktok.R

class GroupLiveRankingPanelAssem : UIContentAssem() {

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // LayoutTransition only applies to a ViewGroup, and its CHANGING type is off by default.
        // Enabling it makes size changes of the children animate over 250 ms.
        if (view is ViewGroup) {
            val layoutTransition = LayoutTransition()
            layoutTransition.setDuration(250L)
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            view.layoutTransition = layoutTransition
        }
        // If the theme attribute resolves to null, the text falls back to a fixed colour int.
        // PanelRankingCell uses the same attribute and fallback.
        view.findViewById<TextView>(R.id.jo_)?.let {
            val color = ThemeAttrUtils.getColor(R.attr.f4u, it.context)
            it.setTextColor(color ?: -592138)
        }

        // rankingList stays null when the layout has no jo8. The item-animator flag is changed
        // only when the animator is of that type.
        rankingList = view.findViewById<CellListView>(R.id.jo8)?.apply {
            registerCells(PanelRankingCell::class.java)
            (itemAnimator as? _01cY)?.apply {
                LLJJIJIIJIL = false
            }
        }

        view.findViewById<View>(R.id.jo9)?.let {
            ViewClickUtils.setClickListener(ACListenerS139S0100000_12_I1(this, 31), it)
        }

        // getVm() here is the first read of vm13, so the view model is built at this point if
        // nothing read it earlier.
        AssemSubscriptions.subscribe(this, getVm(), RankingPanelItemsProp.INSTANCE, null, AwS439S0200000_12_I1(view, this, 5), 6)
    }

    var rankingList: CellListView? = null

    /**
     * Filled in init via AssemVMLazies with the default key, scope and owner type, so the view
     * model is not built until value is read.
     */
    val vm13: AssemVMLazy<GroupLiveRankingPanelViewModel>

    init {
        val viewModelClass = GroupLiveRankingPanelViewModel::class
        vm13 = AssemVMLazies.create(
            this,
            AssemVMLazies.defaultKey(this, viewModelClass),
            VMScope.DEFAULT,
            VMOwnerTypes.DEFAULT,
            AObjectS78S0100000_12_I1(viewModelClass, 21),
            RankingPanelArgs.INSTANCE,
            null,
            true,
        )
    }

    fun getVm(): GroupLiveRankingPanelViewModel = vm13.value
}
