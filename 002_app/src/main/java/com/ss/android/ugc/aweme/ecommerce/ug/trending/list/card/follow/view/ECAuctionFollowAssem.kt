/*
 * Reused slot that shows an optional title above a horizontal RecyclerView of FollowShopItem rows.
 * onViewCreated finds the views and attaches the adapter from getAdapter, and each bind toggles
 * the title and replaces the adapter's whole item list. The adapter depends on
 * FollowAdapterExperiment.value, read at construction. Negative values take the adapter from a
 * lazy value, and other values build a FollowShopAdapter around the TrendingListViewModel on first
 * use. Destroying the slot empties FollowCache.cache.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.follow.view

import Y.ScrollStateAdapter
import kotlin.jvm.internal.ViewLazyInitializer
import adapters.ViewModelKeyAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.FollowShopItem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
import helpers.AssemBindable
import app.ui.AssemVMFactory
import helpers.FollowAdapterExperiment
import helpers.FollowCache
import helpers.FollowCardData
import helpers.FollowParamsBuilder
import helpers.FollowShopAdapter
import helpers.LazyFactory
import helpers.LazyValue
import app.ui.NoopComponentMarker
import app.ui.DslBuilderHolder
import helpers.SlotItem
import helpers.ViewUtils
import online.lihon.tiktok.R

public class ECAuctionFollowAssem : ReusedUISlotAssem<ECAuctionFollowAssem>(), AssemBindable {
    @JvmField
    var adapterImpl: FollowShopAdapter? = null

    /**
     * Read once per instance, so a later change in FollowAdapterExperiment.value does not switch
     * adapters for existing slots.
     */
    @JvmField
    val flag: Int = FollowAdapterExperiment.value

    // Only set when the adapter is created lazily (negative flag)
    @JvmField
    val lazyInit: LazyValue<*>?

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    val viewModelLazy: AssemVMLazy

    init {
        val viewModelClass = TrendingListViewModel::class
        viewModelLazy = AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            NoopComponentMarker,
            DslBuilderHolder.defaultBuilder,
            ViewModelKeyAdapter(viewModelClass, 40),
            FollowParamsBuilder.INSTANCE,
            null,
            true
        )
        // lazyInit is non-null exactly when flag is negative, which the non-null assertion in
        // getAdapter depends on.
        lazyInit = if (flag < 0) LazyFactory.lazyOf(ViewLazyInitializer(this, 223)) else null
    }

    fun getAdapter(): FollowShopAdapter {
        if (flag < 0) {
            return lazyInit!!.value as FollowShopAdapter
        }

        var adapter = adapterImpl
        // The adapter is built once and reused, so onViewCreated and every onBind work on the same
        // instance.
        if (adapter == null) {
            val vm = viewModelLazy.value as TrendingListViewModel
            adapter = FollowShopAdapter(vm)
            adapterImpl = adapter
        }
        return adapter
    }

    override fun onBeforeDestroy() {
        (FollowCache.cache as ArrayList<*>).clear()
    }

    override fun onViewRecycled() {}

    override fun onPreBind(item: Any?) {}

    override fun shouldBind(item: Any?): Boolean {
        return true
    }

    override fun onBindWithPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getLayoutId(): Int = R.layout.buk

    override fun onBind(data: Any?) {
        val bindData = data as FollowCardData
        val titleData = bindData.title
        // A null, empty or whitespace-only title hides the title view; for example "  " hides it.
        if (titleData != null && !titleData.isBlank()) {
            val titleTv = titleView
            if (titleTv != null) {
                ViewUtils.setVisibility(titleTv, 0)
            }
            titleTv?.text = titleData
        } else {
            val titleTv = titleView
            if (titleTv != null) {
                ViewUtils.setVisibility(titleTv, 8)
            }
        }

        val dataItems: List<FollowShopItem> = bindData.shopItems
        val adapter = getAdapter()
        // Clearing before addAll makes each bind replace the items rather than append to them; an
        // empty shopItems leaves an empty row.
        adapter.items.clear()
        adapter.items.addAll(dataItems)
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View) {
        titleView = view.findViewById<TuxTextView>(R.id.zsb)
        val rv = view.findViewById<RecyclerView>(R.id.zsa)
        rv?.let {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            it.setLayoutManager(LinearLayoutManager(it.getContext(), 0, false))
            // With no item animator, the full notifyDataSetChanged refresh in onBind runs without
            // change animations.
            it.setItemAnimator(null)
            it.setAdapter(getAdapter())
            it.addOnScrollListener(ScrollStateAdapter(this, 3))
        }
    }

    override fun unBind() {
    }
}
