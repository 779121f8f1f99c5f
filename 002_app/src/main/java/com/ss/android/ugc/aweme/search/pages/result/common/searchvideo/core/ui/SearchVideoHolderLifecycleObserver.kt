/*
 * Ties a SearchVideoHolder's cleanup to its lifecycle. On destroy it cancels the preload download
 * built for the presenter's aweme, but only when the second-video prepare config allows it. It
 * then detaches itself from the holder's lifecycle and notifies the holder's attach callback. The
 * create, start, resume, pause and stop events are each passed to LifecycleDispatcher with this
 * observer and the owner.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AudioPreloader
import app.ui.DownloadManager
import app.ui.LifecycleDispatcher
import app.ui.SecondVideoConfigHolder
import com.ss.android.ugc.aweme.search.performance.core.config.SecondVideoPreloadConfig

class SearchVideoHolderLifecycleObserver(val holder: SearchVideoHolder) :
    DefaultLifecycleObserver,
    GenericLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // The cast needs the config value to be a SecondVideoPreloadConfig; any other type throws
        // here, before any of the cleanup below runs.
        if ((SecondVideoConfigHolder.config.value as SecondVideoPreloadConfig).enableSearchSecondVideoPrepare) {
            holder.getPresenter()?.let {
                AudioPreloader.buildModel(it.mAweme)?.let { model ->
                    DownloadManager.instance().cancel(model)
                }
            }
        }
        // Removing itself means the observer is not called again on a lifecycle that has ended.
        holder.lifecycle.removeObserver(this)
        holder.attachCallback?.onDestroy()
    }

    override fun onCreate(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchCreate(this, owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchPause(this, owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchResume(this, owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchStart(this, owner)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onStop(owner: LifecycleOwner) {
        LifecycleDispatcher.dispatchStop(this, owner)
    }
}
