/*
 * Shows the search-result list for trending video topics as a screen section. It looks up its list
 * view lazily and gets a search and a list view model for trending topics from AssemVMFactory. In
 * onViewCreated it sets up the list and then wires it to two sources. One is clear and keyword
 * events from SearchClearable providers. The other is changes to the search view model's
 * SearchResultProperty1.
 */
package com.ss.android.ugc.aweme.topic.trendingtopic.ui

import android.view.View
import app.ui.AssemVMFactory
import app.AssemVMProviders
import app.AssemVMScope
import app.ui.ClearEventProperty1
import app.ui.DispatcherProvider
import app.ui.KeywordProperty1
import app.LazyFactory
import app.ui.PowerListView
import app.ui.SearchClearable
import app.SearchResultListVmArgs
import app.ui.SearchResultProperty1
import app.SearchResultSearchVmArgs
import app.ui.ServiceLocator22
import app.ui.SubscribeHelper
import callbacks.ScrollLambda
import callbacks.ViewModelKeyLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicCell
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicSearchViewModel
import kotlin.jvm.internal.AwS597S0100000_32_I1
import online.lihon.tiktok.R

class SearchResultListAssem : UIContentAssem() {

    /**
     * The lookup runs on first access, after rootView() exists, so listView must not be read
     * before the view is created.
     */
    private val listViewLazy = LazyFactory.lazy { rootView().findViewById<PowerListView>(R.id.uga) }
    private val listView: PowerListView by listViewLazy
    /**
     * The view model is created lazily through the factory and resolved on first use of searchVm.
     */
    private val searchVmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, VideoTrendingTopicSearchViewModel::class),
        AssemVMScope,
        AssemVMProviders.DEFAULT,
        ViewModelKeyLambda(VideoTrendingTopicSearchViewModel::class, 282),
        SearchResultSearchVmArgs,
        null,
        true
    )
    private val searchVm: VideoTrendingTopicSearchViewModel by searchVmLazy
    private val listVmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, VideoTrendingTopicListViewModel::class),
        AssemVMScope,
        AssemVMProviders.DEFAULT,
        ViewModelKeyLambda(VideoTrendingTopicListViewModel::class, 283),
        SearchResultListVmArgs,
        null,
        true
    )
    private val listVm: VideoTrendingTopicListViewModel by listVmLazy

    override fun onViewCreated(view: View) {
        // The base assem is set up first so rootView() and the lifecycle are ready for the lookups
        // and bindings below.
        super.onViewCreated(view)
        rootView().findViewById<View>(R.id.x73)
        listView.setCellType(VideoTrendingTopicCell::class.java)
        listView.addOnScrollListener(ScrollLambda(this, 5))
        // With a null animator, list updates show at once and no change animations run between
        // cells.
        listView.itemAnimator = null
        ServiceLocator22.observe(
            this, SearchClearable::class,
            ClearEventProperty1,
            KeywordProperty1,
            AwS597S0100000_32_I1(this, 36)
        )
        // The search view model's SearchResultProperty1 is delivered on the shared dispatcher, and
        // the callback passed as initialValue receives the values.
        SubscribeHelper.bind(
            this, searchVm, SearchResultProperty1, DispatcherProvider.dispatcher(),
            initialValue = AwS597S0100000_32_I1(this, 37)
        )
    }
}
