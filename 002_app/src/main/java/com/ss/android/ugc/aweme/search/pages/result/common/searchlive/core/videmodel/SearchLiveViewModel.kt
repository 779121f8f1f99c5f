package com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.videmodel

import androidx.lifecycle.viewModelScope
import app.ui.AlbumResponseLoader
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.SearchLiveRequest
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveList
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.viewmodel.AbstractSearchDynamicTabViewModel
import kotlin.jvm.internal.AFwS160S0000000_35_I1

class SearchLiveViewModel : AbstractSearchDynamicTabViewModel<SearchLiveList>() {
    val liveController =
        AlbumResponseLoader(this,
            AFwS160S0000000_35_I1.`get$arr$`(349))

    override fun requestSearch(searchRequestParam: SearchRequestParam) {
        CoroutineLauncher.launch(viewModelScope, Dispatchers2.dispatcher, null, SearchLiveRequest(this, searchRequestParam, null), 2)
    }
}
