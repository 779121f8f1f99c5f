/*
 * Keeps one DisposableBag for the nav bar and disposes it when the view model is cleared. The bag
 * lives either in a lazy holder or in the nullable navBarHelper field, depending on the sign of
 * lazyInitMode. The view model also exposes the same hierarchy data argument as the list view
 * model, and its state starts as InitialState(0).
 */
package com.ss.android.ugc.aweme.prop.fragment.featurevideo.viewmodel

import app.ui.ArgProvider
import app.ui.AssemLazyValue
import app.ui.DisposableBag
import app.ui.FeatureFlags
import app.ui.HierarchyData
import app.ui.InitialState
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel

/**
 * 精选同款列表页面的NavBarViewModel
 */
class FeatureVideoAwemeListNavBarViewModel : AssemViewModel() {

    var navBarHelper: DisposableBag? = null

    val lazyInitMode: Int = FeatureFlags.lazyInitMode

    // A negative mode keeps the helper in a lazy holder; otherwise it is created on first use
    val navBarHelperLazy: LazyValue<DisposableBag>? =
        if (lazyInitMode < 0) LazyFactory.create { DisposableBag() } else null

    val hierarchyDataArg = AssemLazyValue<HierarchyData>(
        true,
        ArgProvider(this, HierarchyData::class.java, "hierarchy_data_feature_video")
    )

    override fun defaultState(): ViewModelState {
        return InitialState(0)
    }

    override fun onCleared() {
        super.onCleared()
        // This repeats the lazyInitMode < 0 test that built navBarHelperLazy, so the !! holds: the
        // holder is non-null exactly in this branch. In the other branch, a null field gets a
        // fresh bag, which is stored and then disposed.
        val helper = if (lazyInitMode < 0) {
            navBarHelperLazy!!.value
        } else {
            navBarHelper ?: DisposableBag().also { navBarHelper = it }
        }
        helper.dispose()
    }
}
