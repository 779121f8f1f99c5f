package com.ss.android.ugc.aweme.favorites.business.collection.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.AssemConfig
import common.AssemDelegateConfig
import common.AssemLazyConfig
import common.AssemLazyValue
import common.AssemViewModelFactory
import common.ChooseListAdapter
import common.ChooseListKey
import common.ChooseParamsState
import common.ChooseVM
import common.LazyFactory
import common.LazyValue
import common.ListVMInitializer
import common.OverScrollFlags
import common.ServiceProvider
import common.StateProviderFactory
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionListViewModel
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import Y.AObjectS91S0100000_26_I1

class CollectionListChooseAssem : UIContentAssem() {

    private val chooseVMLazy: LazyValue<*>?
    private val fallbackChooseVMLazy: LazyValue<*>?
    private var cachedChooseVM: ChooseVM? = null
    private val mode: Int = AssemDelegateConfig.mode
    val contentVM: VideoCollectionListViewModel by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.viewModelKey(
            this,
            VideoCollectionListViewModel::class
        ),
        AssemConfig.INSTANCE,
        AssemLazyConfig.DEFAULT,
        AObjectS91S0100000_26_I1(VideoCollectionListViewModel::class, 51),
        ListVMInitializer.INSTANCE,
        null,
        true
    )
    private val paramsState = AssemLazyValue<ChooseParamsState>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, ChooseParamsState::class.java, null)
    )

    init {
        // A negative mode resolves the choose view model through lazies instead of the service lookup.
        if (mode < 0) {
            chooseVMLazy =
                LazyFactory.create(AwS529S0100000_26_I1(this, 244))
            fallbackChooseVMLazy =
                LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(201))
        } else {
            chooseVMLazy = null
            fallbackChooseVMLazy = null
        }
    }

    override fun onViewCreated(view: View) {
        view as RecyclerView
        val listAdapter = ChooseListAdapter(this)
        listAdapter.setLoadMoreListener(AwS422S0200000_26_I1(listAdapter, this, 10))
        if (OverScrollFlags.shouldDisableOverScroll()) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER)
        }
        view.setLayoutManager(LinearLayoutManager(view.getContext()))
        view.setAdapter(listAdapter)
        contentVM.asyncSubscribe(
            ChooseListKey.INSTANCE,
            onError = AwS560S0100000_26_I1(view, 67),
            onLoading = AwS422S0200000_26_I1(view, listAdapter, 9),
            onSuccess = AwS391S0200000_26_I1(view, listAdapter, 28)
        )
        contentVM.fetchCollectionList(
            chooseParams.targetItemId,
            true,
            chooseParams.sourcePage,
            chooseParams.sourceTab,
            chooseParams.pendingSelection != null
        )
    }

    fun getAndCreateChooseVM(): ChooseVM? {
        return if (mode >= 0) {
            getCachedChooseViewModel()
        } else {
            chooseVMLazy!!.value as ChooseVM?
        }
    }

    private fun getCachedChooseViewModel(): ChooseVM? {
        return cachedChooseVM ?: (ServiceProvider.obtain(
            this,
            ChooseVM::class,
            null
        ) as ChooseVM?).also { this.cachedChooseVM = it }
    }

    val chooseParams: ChooseParamsState get() = paramsState.value
}
