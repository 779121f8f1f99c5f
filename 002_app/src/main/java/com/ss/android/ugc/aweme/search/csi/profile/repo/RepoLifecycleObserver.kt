/*
 * Releases the given repo by calling its destroy method when the observed lifecycle is destroyed;
 * onStateChanged is empty, so no other event has any effect.
 */
package com.ss.android.ugc.aweme.search.csi.profile.repo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class RepoLifecycleObserver(val repo: SearchCSIProfileBannerRepoV3):
    DefaultLifecycleObserver, GenericLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        repo.destroy()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
