package com.ss.android.ugc.aweme.story.feed.common.collection.component

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import app.ui.AssemButtonHelper
import app.ui.AssemDispatcher
import common.AssemHost
import app.ui.AssemUtils
import common.CellLifecycleCallback
import common.FeatureFlags
import common.LazyFactory
import common.LazyValue
import app.ui.MainThreadExecutor
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import online.lihon.tiktok.R
import Y.ARunnableS77S0200000_26_I1

class FeedCollectionContainerComponent : BaseCellSlotComponent() {

    @JvmField
    var cachedFlag: Boolean? = null

    @JvmField
    val featureFlag: Int = FeatureFlags.lazyPlan

    // 仅在 featureFlag 为负数时创建
    @JvmField
    val fallbackConfig: LazyValue? =
        if (featureFlag < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(343)) else null

    override fun onParentSet() {
        super.onParentSet()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.span3(this, null, AwS391S0200000_26_I1(this, view, 68))
        MainThreadExecutor.post(ARunnableS77S0200000_26_I1(this, view, 43))
    }

    override fun onBind(item: Any) {
    }

    override fun onDestroyView() {
        // 分发给所有子组件
        val list = AssemHost.supervisorOf(this)?.LLJJL
        if (list != null) {
            for (callback in list.filterIsInstance<CellLifecycleCallback>()) {
                callback.onDestroyView()
            }
        }
    }

    override fun onCellPause(position: Int) {
        val list = AssemHost.supervisorOf(this)?.LLJJL
        if (list != null) {
            for (callback in list.filterIsInstance<CellLifecycleCallback>()) {
                callback.onCellPause(position)
            }
        }
    }

    override fun onCellResume(position: Int) {
        val list = AssemHost.supervisorOf(this)?.LLJJL
        if (list != null) {
            for (callback in list.filterIsInstance<CellLifecycleCallback>()) {
                callback.onCellResume(position)
            }
        }
    }

    override fun onPageUnselected(position: Int, item: Aweme) {
        val list = AssemHost.supervisorOf(this)?.LLJJL
        if (list != null) {
            for (callback in list.filterIsInstance<CellLifecycleCallback>()) {
                callback.onPageUnselected(position, item)
            }
        }
    }

    override fun onPageSelected(position: Int, item: Aweme) {
        val list = AssemHost.supervisorOf(this)?.LLJJL
        if (list != null) {
            for (callback in list.filterIsInstance<CellLifecycleCallback>()) {
                AssemDispatcher.onPageSelected(callback, position, item)
            }
        }
    }

    override fun onViewRecycled() {
        val list = AssemHost.supervisorOf(this)?.LLJJL
        if (list != null) {
            for (callback in list.filterIsInstance<CellLifecycleCallback>()) {
                callback.onViewRecycled()
            }
        }
    }

    override fun onCellActive() {
        val list = AssemHost.supervisorOf(this)?.LLJJL
        if (list != null) {
            for (callback in list.filterIsInstance<CellLifecycleCallback>()) {
                callback.onCellActive()
            }
        }
    }

    override fun onCellInactive() {
        val list = AssemHost.supervisorOf(this)?.LLJJL
        if (list != null) {
            for (callback in list.filterIsInstance<CellLifecycleCallback>()) {
                AssemDispatcher.onCellInactive(callback)
            }
        }
    }

    override fun initView() {
        // 异步加载布局,完成后再走父类的初始化
        AssemButtonHelper.inflateAsync(this, "story_layout_feed_list_player_view", true) {
            super.initView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fj3
    }
}
