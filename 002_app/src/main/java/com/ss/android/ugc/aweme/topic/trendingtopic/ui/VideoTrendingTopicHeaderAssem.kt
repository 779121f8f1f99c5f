package com.ss.android.ugc.aweme.topic.trendingtopic.ui

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AbilityApi
import app.ui.AssemVMFactory
import app.AssemVMProviders
import app.AssemVMScope
import app.ui.ClearEventProperty2
import app.ui.DispatcherProvider
import app.ui.EditTextUtils
import app.EncodedText
import app.ui.FragmentUtils3
import app.ui.HeaderFocusListener
import app.HeaderListVmArgs
import app.HeaderSearchVmArgs
import app.ui.KeywordProperty2
import app.LazyFactory
import app.ListFactory
import app.ui.ListUtils3
import app.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PowerListView
import app.ui.SearchClearable
import app.ui.SearchEvents
import app.ui.SearchResultProperty2
import app.ui.SelectionAdapter
import app.ui.ServiceLocator22
import app.StatusModel
import app.StatusView
import app.ui.SubscribeHelper
import app.ui.TopicAdapterObserver
import app.ui.TopicBoardsProperty
import app.ui.ValueHolder5
import app.ViewUtils
import callbacks.ViewClickListener
import callbacks.ViewModelKeyLambda2
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicSearchViewModel
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS428S0200000_32_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import online.lihon.tiktok.R

class VideoTrendingTopicHeaderAssem : UIContentAssem(), SearchClearable {

    private val listVmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, VideoTrendingTopicListViewModel::class),
        AssemVMScope,
        AssemVMProviders.DEFAULT,
        ViewModelKeyLambda2(VideoTrendingTopicListViewModel::class, 220),
        HeaderListVmArgs,
        null,
        true
    )
    val listVm: VideoTrendingTopicListViewModel by listVmLazy
    private val searchVmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, VideoTrendingTopicSearchViewModel::class),
        AssemVMScope,
        AssemVMProviders.DEFAULT,
        ViewModelKeyLambda2(VideoTrendingTopicSearchViewModel::class, 221),
        HeaderSearchVmArgs,
        null,
        true
    )
    val searchVm: VideoTrendingTopicSearchViewModel by searchVmLazy
    private val listStatusLazy = LazyFactory.lazy(AwS529S0100000_26_I1(this, 1096))
    private val listStatus: StatusModel?
        get() = listStatusLazy.value as StatusModel?

    private val searchStatusLazy = LazyFactory.lazy(AwS529S0100000_26_I1(this, 1095))
    private val searchStatus: StatusModel?
        get() = searchStatusLazy.value as StatusModel?
    private var searchEditText: EditText? = null
    private var hintView: View? = null
    private var emptyActionView: View? = null
    private var statusView: StatusView? = null
    private var topicRecyclerView: RecyclerView? = null

    val hasContent: Boolean
        get() {
            if (listVm.loadSelectedStyles() == 0) {
                return searchVm.results?.isNotEmpty() == true
            }
            if (listVm.loadSelectedStyles() in 1..2 && listVm.loadSelectedStyles() < listVm.topicGroups.size) {
                return ListProtector.get(listVm.topicGroups, listVm.loadSelectedStyles()).topics?.isNotEmpty() == true
            }
            return false
        }

    override val keyword: String?
        get() = null

    fun resetAndReload() {
        ViewUtils.applyVisibility(View.GONE, hintView)
        ViewUtils.applyVisibility(View.GONE, emptyActionView)
        EditTextUtils.getText(searchEditText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nc5bNkia4dy4PADxCQQaxGqBbTTLV1jXcicEsInQmRoEdkoWnC/j+d+xyOzEJKhzbkuQIzPsuYLxiRj9BRk0WpGNlEAOJv+1P", null))?.clear()
        ViewUtils.setVisibility(topicRecyclerView, View.VISIBLE)
        if (listVm.selectedItem != null) {
            rootView().findViewById<RecyclerView>(R.id.zms).scrollToPosition(listVm.scrollIndex())
        }
        ViewUtils.changeVisibility(
            View.VISIBLE,
            rootView().findViewById<PowerListView>(R.id.zms)
        )
        ViewUtils.changeVisibility(
            View.GONE,
            rootView().findViewById<PowerListView>(R.id.uga)
        )
        hideStatusView()
        listVm.reload(null, true)
        val update = AFwS205S0000000_32_I1.`get$arr$`(335)
        // Find the nearest class in the hierarchy that implements an ability interface
        var assemClass: Class<*> = VideoTrendingTopicHeaderAssem::class.java
        var abilityInterfaces = ArrayList<Class<*>>()
        for (candidate in VideoTrendingTopicHeaderAssem::class.java.interfaces) {
            if (AbilityApi::class.java.isAssignableFrom(candidate)) {
                abilityInterfaces.add(candidate)
            }
        }
        while (abilityInterfaces.isEmpty()) {
            assemClass = assemClass.superclass ?: return
            abilityInterfaces = ArrayList()
            for (candidate in assemClass.interfaces) {
                if (AbilityApi::class.java.isAssignableFrom(candidate)) {
                    abilityInterfaces.add(candidate)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        supervisor.getEventCenter()
            .register(ListUtils3.first(abilityInterfaces) as Class<AbilityApi>, update)
    }

    fun applySearchStatus() {
        searchStatus?.let {
            statusView?.setStatus(it)
            statusView?.let {
                ViewUtils.updateVisibility(it, 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listVm.loader.cancel()
        searchVm.searchTask.cancel()
    }

    fun initStatusView() {
        statusView = rootView().findViewById(R.id.x73)
        statusView!!.setup()
        ViewUtils.updateVisibility(statusView!!, 0)
        ViewUtils.setOnStatusClick(statusView, ViewClickListener(this, 45))
    }

    fun hideStatusView() {
        ViewUtils.updateVisibility(statusView, 8)
    }
    fun applyListStatus() {
        listStatus?.let {
            statusView?.setStatus(it)
            statusView?.let {
                ViewUtils.updateVisibility(it, 0)
            }
        }
    }

    override fun onViewCreated(
        view: View
    ) {
        val searchActivity = FragmentUtils3.find(this)
        if (searchActivity == null) {
            return
        }
        val string = searchActivity.getString(2131852482)
        initStatusView()
        val navBar: TuxNavBar = rootView().findViewById(R.id.z7o)
        val linkedList = NavActionsBuilder()
        val navIconAction = NavIconAction()
        navIconAction.setDefaults()
        navIconAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        navIconAction.onClick(AwS428S0200000_32_I1(searchActivity, this, 27))
        linkedList.setActions(navIconAction as NavAction)
        val navTitle = NavTitle()
        navTitle.text = string
        linkedList.navTitle = navTitle
        navBar.setNavActions(linkedList)
        searchEditText = rootView().findViewById(R.id.vcr)
        searchEditText!!.onFocusChangeListener = HeaderFocusListener(this)
        hintView = rootView().findViewById<TuxIconView>(R.id.cv7)
        ViewUtils.setOnIconClick(hintView as TuxIconView?, ViewClickListener(this, 43))
        emptyActionView = rootView().findViewById<TuxTextView>(R.id.d1n)
        ViewUtils.setOnTextClick(emptyActionView as TuxTextView?, ViewClickListener(this, 44))
        topicRecyclerView = rootView().findViewById(R.id.zmw)
        val selectionAdapter = SelectionAdapter(
            topicRecyclerView!!.context,
            ListFactory.listOf(
                searchActivity.getString(2131852488),
                searchActivity.getString(2131852489)
            )
        )
        topicRecyclerView!!.adapter = selectionAdapter
        topicRecyclerView!!.adapter?.registerAdapterDataObserver(
            TopicAdapterObserver(
                topicRecyclerView!!, this@VideoTrendingTopicHeaderAssem
            )
        )
        topicRecyclerView!!.layoutManager =
            LinearLayoutManager(topicRecyclerView!!.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        ViewUtils.setVisibility(topicRecyclerView!!, View.VISIBLE)
        SubscribeHelper.bind(
            this,
            listVm,
            TopicBoardsProperty,
            DispatcherProvider.dispatcher(),
            initialValue = AwS597S0100000_32_I1(this, 39)
        )

        SubscribeHelper.bind(
            this,
            searchVm,
            SearchResultProperty2,
            DispatcherProvider.dispatcher(),
            initialValue = AwS597S0100000_32_I1(this, 40)
        )
        ServiceLocator22.observe(
            this@VideoTrendingTopicHeaderAssem, SearchClearable::class,
            ClearEventProperty2,
            KeywordProperty2,
            AwS597S0100000_32_I1(this, 38)
        )
    }

    override val searchEvents: SearchEvents
        get() = SearchEvents(ValueHolder5(false), null)

    override fun clearSearch() {
        if (searchEditText!!.hasFocus()) {
            searchEditText!!.clearFocus()
        }
        KeyboardUtils.hideKeyboard(searchEditText)
    }
}
