/*
 * Shows a status view for the POI album-mix page and connects it to two view models. One is the
 * parent page's shared top-videos view model, found through IPoiAlbumMixPageAbility on the parent
 * fragment. The other is the list view model that the list assem registers as
 * IPoiAlbumMixPageListAbility on the same host. onViewCreated subscribes to the parent's
 * pageStatus and to the list's firstPageState. The list lookup succeeds only after the list assem
 * has registered its ability.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem

import helpers.AbilityHostResolver
import helpers.AbilityLocator
import helpers.AssemEventBinder
import helpers.AttrResolver
import helpers.FeatureFlags
import helpers.FragmentUtils
import helpers.LazyFactory
import helpers.LazyValue
import app.ui.PoiListState
import helpers.StatusView

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.albummix.IPoiAlbumMixPageAbility
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel

import online.lihon.tiktok.R

/**
 * POI 合集页状态视图 Assem.
 */
class PoiAlbumMixPageStatusViewAssem : UIContentAssem() {

    private var statusView: StatusView? = null
    private var cachedViewModel: PoiHeaderTopVideosSharedViewModel? = null
    private var cachedSharedViewModel: PoiHeaderTopVideosSharedViewModel? = null

    /**
     * A negative value makes both lookups use the lazy fields. Otherwise the cached fields are
     * used.
     */
    val lazyMode = FeatureFlags.PERF_LAZY_PLAN_MAIN

    private val poiAlbumMixViewModelLazy: LazyValue<PoiHeaderTopVideosSharedViewModel?>? =
        if (lazyMode < 0) LazyFactory.create {
            AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IPoiAlbumMixPageListAbility::class.java,
                null
            )?.viewModel()
        } else null

    private val sharedViewModelLazy: LazyValue<PoiHeaderTopVideosSharedViewModel?>? =
        if (lazyMode < 0) LazyFactory.create {
            val fragment = FragmentUtils.parentFragment(this)
            if (fragment != null) {
                AbilityLocator.locate(
                    AbilityHostResolver.hostOf(fragment, null),
                    IPoiAlbumMixPageAbility::class.java,
                    null
                )?.topVideosViewModel
            } else null
        } else null

    /** 列表 Assem 经 Ability 注册的 ViewModel */
    fun listViewModel(): PoiHeaderTopVideosSharedViewModel? {
        if (lazyMode < 0) return poiAlbumMixViewModelLazy!!.value
        // A null lookup result is stored but not remembered, so later calls retry. This lets the
        // list view model be found once the list assem has registered.
        return cachedViewModel ?: run {
            val ti = AbilityLocator.hostOf(this)
            AbilityLocator.locate(ti, IPoiAlbumMixPageListAbility::class.java, null)?.viewModel()
        }.also { cachedViewModel = it }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        statusView = view.findViewById(R.id.rrq)
        statusView?.apply {
            // The background is set only when a context exists and the attribute resolves to a
            // colour.
            context?.let {
                AttrResolver.resolveInt(R.attr.a04, it)?.let { color -> setBackgroundColor(color) }
            }
        }

        // Same parent ability lookup and caching rule as the list assem uses for its shared view
        // model.
        val ti = if (lazyMode < 0) sharedViewModelLazy!!.value
            else cachedSharedViewModel ?: run {
                val fragment = FragmentUtils.parentFragment(this)
                fragment?.let {
                    AbilityLocator.locate(
                        AbilityHostResolver.hostOf(it, null),
                        IPoiAlbumMixPageAbility::class.java,
                        null
                    )
                }?.topVideosViewModel
            }.also { cachedSharedViewModel = it }
        // Without a parent ability, pageStatus is never subscribed.
        ti?.let {
            AssemEventBinder.subscribe(
                this@PoiAlbumMixPageStatusViewAssem,
                it,
                PoiListState::pageStatus,
                null,
                { },
                6
            )
        }

        // If the list ability is not yet registered on this host, firstPageState is not subscribed
        // for this view.
        listViewModel()?.let {
            it.asyncSubscribe(
                PoiListState::firstPageState,
                this,
                onFail = { },
                onLoading = { },
                onSuccess = { }
            )
        }
    }
}
