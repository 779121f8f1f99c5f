/*
 * Keeps the page's status view hidden at creation. It then shows or hides that view from Boolean
 * emissions of the container view model's status selector. The status view is contentView itself.
 * It is reached through a lazy holder when ViewLookupMode.mode is negative, and otherwise through
 * a field filled on first use.
 */
package com.ss.android.ugc.aweme.ui.assem.publish

import android.os.Bundle
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.vm.publish.CollabEditPageContainerViewModel
import app.ui.AssemArgsProvider
import shared.AssemConfig
import shared.AssemHost
import shared.AssemSubscriptions
import app.ui.AssemVMFactory
import shared.LazyFactory
import shared.StatusModel
import shared.StatusStateSelector
import shared.StatusView
import shared.ViewLookupMode
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import shared.ViewUtils

/**
 * 协作编辑页：状态页 Assem。
 *
 * 初始隐藏状态视图，并订阅 [CollabEditPageContainerViewModel] 的状态变化。
 */
class CollabEditPageStatusAssem : UIContentAssem() {

    var statusModel: StatusModel? = null

    var statusView: StatusView? = null

    // 小于 0 时状态视图经由懒加载获取，否则首次使用时缓存 contentView。
    val lookupMode = ViewLookupMode.mode

    val containerVm = ViewModelLazy2(
        CollabEditPageContainerViewModel::class,
        { CollabEditPageContainerViewModel::class.java.name },
        AssemArgsProvider(),
        AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemHost(this),
    )

    val statusViewLazy = if (lookupMode < 0) LazyFactory.create { contentView as StatusView } else null

    /**
     * Resolves on first access to contentView's parent, cast to View.
     */
    val sectionLazy = LazyFactory.create { contentView.parent as View }

    val extraLazy = if (lookupMode < 0) LazyFactory.create { Bundle() } else null

    override fun onViewCreated(view: View) {
        // Hidden first, so it stays GONE until the status state emits true.
        ViewUtils.setViewVisibility(requireStatusView(), 8)
        // true maps to 0 (View.VISIBLE) and false maps to 8 (View.GONE).
        AssemSubscriptions.subscribe(
            this,
            containerVm.value as AssemViewModel<*>,
            StatusStateSelector.INSTANCE,
            null,
            { visible: Boolean -> ViewUtils.setViewVisibility(requireStatusView(), if (visible) 0 else 8) },
            6,
        )
    }

    /**
     * Returns contentView cast to StatusView. Negative lookupMode uses the lazy holder, and
     * otherwise the result is cached in statusView on the first call.
     */
    fun requireStatusView(): StatusView {
        if (lookupMode < 0) {
            return statusViewLazy!!.value as StatusView
        }
        var current = statusView
        if (current == null) {
            current = contentView as StatusView
            statusView = current
        }
        return current
    }
}
