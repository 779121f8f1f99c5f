/*
 * Drops the view model's attachedFragment reference when this fragment is destroyed, but only if
 * it still points to this exact instance, so a fragment attached later is left in place.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Fragment 销毁时解除 VM 对它的引用
 */
class VisualSearchLifecycleObserver constructor(
    val vm: VisualSearchDetailSharedVM,
    val fragment: Fragment
) : DefaultLifecycleObserver, GenericLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        if (vm.attachedFragment === fragment) {
            vm.attachedFragment = null
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

}
