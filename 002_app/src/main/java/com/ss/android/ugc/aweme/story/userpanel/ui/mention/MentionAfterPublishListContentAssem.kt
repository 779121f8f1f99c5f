package com.ss.android.ugc.aweme.story.userpanel.ui.mention

import android.view.View
import com.ss.android.ugc.aweme.story.userpanel.ui.IStoryUserListContentAssem
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListViewModel
import app.ui.ActionButton2
import app.ui.AppContextHolder3
import app.ui.AssemArgsProvider
import common.AssemHost
import common.AssemOwnerProviders
import common.ConfirmSelectors
import common.ConsumeBinding
import common.ContainerSelectors
import common.ContentSelectors
import app.ui.CoroutineJob
import app.ui.DispatcherProvider
import app.ui.EventTracker2
import common.LazyFactory
import common.ListSelectors
import app.ui.NewListFactory
import app.ui.ParamBuilder
import common.ReceiverProviders
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy2
import common.ViewUtils
import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import online.lihon.tiktok.R
import app.listeners.AxS666S0100000_32_I1

class MentionAfterPublishListContentAssem : IStoryUserListContentAssem() {

    var pageIndex: Int = 0

    val viewModelHolder = ViewModelLazy2(StoryUserListViewModel::class, AFwS157S0000000_32_I1.`get$arr$`(174), NewListFactory(), AssemOwnerProviders.ownerOf(this), ReceiverProviders.of(this), AFwS205S0000000_32_I1.`get$arr$`(298), AwS535S0100000_32_I1(this as AssemHost, 695), ConsumeBinding(this, true, true), AssemArgsProvider(this))

    override fun getListViewModel(): StoryUserListViewModel = viewModelHolder.getValue() as StoryUserListViewModel

    var coroutineJob: CoroutineJob? = null

    val confirmViewHolder = LazyFactory.lazy(AwS535S0100000_32_I1(this, 694))

    fun getConfirmView(): ActionButton2 = confirmViewHolder.getValue() as ActionButton2

    fun submitSearchSummary() {
        val viewModel = getListViewModel()
        if (viewModel.lastCursor == null) {
            return
        }

        val lastCursor = getListViewModel().lastCursor
        lastCursor?.let { cursor ->
            val duration = System.currentTimeMillis() - cursor
            val nextIndex = getListViewModel().nextOffset
            val queryCount = getListViewModel().queryCount
            val keyword = getListViewModel().keyword
            val paramBuilder = ParamBuilder()
            paramBuilder.putEncoded("scene", "mention_after_publish")
            paramBuilder.putLong(duration, "duration")
            paramBuilder.putInt(nextIndex, "selection_count")
            paramBuilder.putInt(queryCount, "query_count")
            paramBuilder.putEncoded("search_keyword", keyword)
            EventTracker2.track("social_search_session_summary", paramBuilder.params)
            getListViewModel().lastCursor = null
        }
    }

    fun refreshSelection(selectedCount: Int) {
        ViewUtils.setBadgeCount(getConfirmView(), selectedCount)
        ViewUtils.setListCount(selectedCount, getListView())
    }

    fun updateConfirmButton(selectedCount: Int) {
        if (selectedCount == 0) {
            getConfirmView().setEnabled(false)
        } else {
            getConfirmView().setEnabled(true)
        }
        val confirmView = getConfirmView()
        val resolvedCount = getListViewModel().selectedUids.size + selectedCount
        val text = if (resolvedCount == 0) {
            getConfirmView().getContext().getString(R.string.gel)
        } else {
            AppContextHolder3.getApplication().resources.getQuantityString(R.plurals.dmz, resolvedCount, resolvedCount)
        }
        confirmView.setText(text)
    }

    override fun onDestroy() {
        super.onDestroy()
        submitSearchSummary()
        coroutineJob?.cancel(null)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val listView = getListView()
        listView.registerCell(MentionAfterPublishListCell::class.java)
        listView.setItemAnimator(null)

        val confirmView = getConfirmView()
        ViewUtils.bindClickListener(AxS666S0100000_32_I1(this, 5), confirmView)

        SubscribeHelper.subscribeDefault(this, getContainerViewModel(), ContainerSelectors.selector, null, AwS597S0100000_32_I1(this, 89), 6)
        getListViewModel().asyncSubscribe(ContentSelectors.selector,
            onFail = AwS566S0100000_32_I1(this, 466),
            onLoading = AwS535S0100000_32_I1(this, 1144),
            onSuccess = AwS566S0100000_32_I1(this, 468)
        )
        SubscribeHelper.subscribeDefault(this, getListViewModel(), ListSelectors.selector, DispatcherProvider.mainScheduler(), AwS597S0100000_32_I1(this, 90), 4)
        SubscribeHelper.subscribeDefault(this, getContainerViewModel(), ConfirmSelectors.selector, DispatcherProvider.mainScheduler(), AwS597S0100000_32_I1(this, 91), 4)
    }
}
