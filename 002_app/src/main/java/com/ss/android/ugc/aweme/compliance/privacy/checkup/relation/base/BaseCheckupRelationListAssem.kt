/*
 * Base list assem for privacy-checkup relation pages. It shows the list only after a refresh
 * succeeds, and when scrolling reaches the last item it sends "loadMore" on the view model's
 * messageLiveData, which the hosting fragment answers by calling loadMore. On view creation it
 * also runs bindData on view-model changes and copies the fragment's "enter_from" argument and the
 * subclass page type into the view model.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base

import X.AssemScopes
import X.BulletinRecyclerView
import X.FragmentFinder
import X.ListConfig
import X.RefreshViewModelState
import X.RelationPage

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell

import online.lihon.tiktok.R

abstract class BaseCheckupRelationListAssem<C, B : RelationPage<C>> : UIListContentAssem<BaseCheckupRelationViewModel<C, B>>() {

    /**
     * Resolved on first use, so the assem must already be attached to a fragment whose view
     * exists; otherwise the !! or requireView throws.
     */
    private val listViewLazy = lazy {
        FragmentFinder.findFragment(this)!!.requireView().findViewById<BulletinRecyclerView>(R.id.ngm)
    }

    abstract fun getPageType(): String

    abstract fun bindData()


    abstract fun getCellClass(): Class<out PowerCell<*>>

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The list stays hidden from the start of a refresh until it succeeds.
        viewModel.asyncSubscribe(RefreshViewModelState::refresh, this,
                onFail = { getListAssem().visibility = View.GONE },
                onLoading = { getListAssem().visibility = View.GONE },
                onSuccess = { getListAssem().visibility = View.VISIBLE })

        // listen scroll
        getListAssem().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.layoutManager?.let {
                    if (it is LinearLayoutManager) {
                        // Example: with 10 items the threshold is 9, so the message is sent once
                        // item 9 is fully visible. With no items the threshold is -1, which the
                        // NO_POSITION result (-1) also meets.
                        if (it.findLastCompletelyVisibleItemPosition() >= getListAssem().state.items.size - 1) {
                            viewModel.messageLiveData.value = "loadMore"
                        }
                    }
                }
            }
        })

        val model = viewModel
        subscribe(model, AssemScopes.subscriptionConfig(model.usedInReusedScene), null) {
            bindData()
        }

        val fm = FragmentFinder.findFragment(this)
        val enterFrom = fm?.arguments?.getString("enter_from") ?: ""

        viewModel.enterFrom = enterFrom

        viewModel.pageType = getPageType()

    }

    /**
     * Every subclass gets pages of 10 with a loading footer.
     */
    final override fun getListConfig(): ListConfig {
        val config = ListConfig()
        config.pageSize = 10
        config.footerClass = LoadingFooterCell::class.java
        return config
    }

    final override fun getListAssem(): BulletinRecyclerView = listViewLazy.value

}
