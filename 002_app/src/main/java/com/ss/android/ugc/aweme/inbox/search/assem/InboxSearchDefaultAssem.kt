package com.ss.android.ugc.aweme.inbox.search.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.AppCoroutineScope
import app.ui.AppDispatchers
import app.ui.AppLogger
import app.ui.AssemVMFactory
import app.ui.CoroutineLauncher
import app.ui.DefaultChunk
import app.ui.DefaultPageVMInitializer
import app.ui.DefaultSearchVMInitializer
import app.ui.DestroyCoroutine
import app.ui.ListItem
import app.ui.PowerListView
import app.ui.SharedVMScope
import app.ui.ShowStateCoroutine
import app.ui.SubscriptionConfig
import app.ui.VMStoreProvider
import app.ui.ViewHelper
import app.ui.ViewVisibility
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.ies.powerlist.PowerAdapter
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchKeyWordAbility
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchDefaultPageFoldCell
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchDefaultPageTitleCell
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchGroupCell
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchRecentKeywordCell
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchUserCell
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchVM
import kotlin.jvm.internal.AFwS236S0000000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import lambdas.KClassLambda
import Y.ScrollLambda
import online.lihon.tiktok.R

class InboxSearchDefaultAssem : UISlotAssem() {
    override fun getLayoutId(): Int {
        return R.layout.a_m
    }

    private val keyWordVM by AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.ownerOf(this, InboxSearchVM::class),
        SharedVMScope.INSTANCE,
        VMStoreProvider.DEFAULT,
        KClassLambda(InboxSearchVM::class, 364),
        DefaultSearchVMInitializer.INSTANCE,
        null,
        true
    )

    private val defaultVM by AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.ownerOf(this, InboxSearchDefaultVM::class),
        SharedVMScope.INSTANCE,
        VMStoreProvider.DEFAULT,
        KClassLambda(InboxSearchDefaultVM::class, 365),
        DefaultPageVMInitializer.INSTANCE,
        null,
        true
    )

    @JvmField
    var lastServerTime: Long = 0L

    @JvmField
    var savedPosition = 0
    @JvmField
    var savedOffset = 0

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.findViewById<PowerListView>(R.id.l7g).registerCells(
            InboxSearchRecentKeywordCell::class.java,
            InboxSearchDefaultPageFoldCell::class.java,
            InboxSearchDefaultPageTitleCell::class.java,
            InboxSearchUserCell::class.java,
            InboxSearchGroupCell::class.java
        )

        view.findViewById<RecyclerView>(R.id.l7g).setItemAnimator(null)

        val keyWordAbility =
            AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                InboxSearchKeyWordAbility::class.java,
                null
            )

        val recyclerView = view.findViewById<RecyclerView>(R.id.l7g)
        (recyclerView.adapter as PowerAdapter)
            .registerDependency(DefaultChunk(keyWordAbility, defaultVM), DefaultChunk::class.java)
        view.findViewById<RecyclerView>(R.id.l7g).addOnScrollListener(ScrollLambda(keyWordAbility, 3))

        val keyWordModel = keyWordVM
        subscribe(keyWordModel, SubscriptionConfig.of(keyWordModel.usedInReusedScene), null, AFwS236S0000000_21_I1.`get$arr$`(22))

        val defaultModel = defaultVM
        subscribe(defaultModel, SubscriptionConfig.of(defaultModel.usedInReusedScene), null, AwS586S0100000_21_I1(this, 113))

        lastServerTime = NetworkUtils.getServerTimeMills()
        val stateModel = defaultVM
        CoroutineLauncher.launch(stateModel.lifecycleScope, AppDispatchers.BACKGROUND, null, ShowStateCoroutine(stateModel, null), 2)
    }

    override fun onPause() {
        super.onPause()
        (view.findViewById<RecyclerView>(R.id.l7g).layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            savedPosition = layoutManager.findFirstVisibleItemPosition()
            savedOffset = layoutManager.findViewByPosition(savedPosition)?.top ?: 0
        }
    }

    override fun onResume() {
        super.onResume()
        (view.findViewById<RecyclerView>(R.id.l7g).layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(savedPosition, savedOffset)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.info(TAG, "onDestroy()")
        CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, AppDispatchers.BACKGROUND, null, DestroyCoroutine(null), 2)
    }

    fun showResult(items: List<ListItem>) {
        AppLogger.info(TAG, "showResult() - items.size = ${items.size}")
        with (view) {
            findViewById<PowerListView>(R.id.l7g).state.submit(items, null)
            ViewVisibility.set(View.VISIBLE, findViewById<View>(R.id.l7g))

            ViewHelper.hide(findViewById<View>(R.id.l7f))
        }
    }

    private companion object {
        private const val TAG = "InboxSearchDefaultAssem"
    }
}
