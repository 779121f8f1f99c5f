/*
 * Base for the SKU panel widgets. It resolves the shared SeaSkuPanelViewModel lazily, offers
 * findView over the root view, and fixes the creation order for every subclass. onCreate clears
 * destroyed, then runs initViews, then bindEvents, so observers registered in bindEvents can rely
 * on views that are already found.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget

import app.ui.ClassRefs
import app.ui.LazyFactory
import app.ui.LazyValue
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel

/**
 * 基础widget
 */
open class SkuPanelBaseWidget : JediBaseWidget() {

    @JvmField
    val viewModelLazy: LazyValue<SeaSkuPanelViewModel>

    init {
        val viewModelClass = ClassRefs.of(SeaSkuPanelViewModel::class.java)
        // The view model is provided on first access to viewModel, and each later access returns
        // that same instance.
        viewModelLazy = LazyFactory.create { provideViewModel(viewModelClass, viewModelClass) }
    }

    // 在根view中查找子view
    fun <T : View> findView(id: Int): T {
        return contentView.findViewById(id)
    }

    val viewModel: SeaSkuPanelViewModel
        get() = viewModelLazy.value

    open fun bindEvents() {}

    open fun initViews() {}

    /**
     * The method is final so subclasses cannot reorder these steps. Views must be found before
     * bindEvents subscribes observers that use them.
     */
    final override fun onCreate() {
        destroyed = false
        initViews()
        bindEvents()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
