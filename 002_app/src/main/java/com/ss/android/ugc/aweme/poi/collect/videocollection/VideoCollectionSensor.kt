/*
 * Presenter tagged bottom_button_ls_collection that follows a feed video holder: onInit subscribes
 * to selected and unselected events on the VideoViewModel and registers a weak self wrapper on
 * EventBusRegistry, which an observer on the constructor's lifecycle unregisters on destroy.
 * onBind and onUnBind log this instance's hash code together with the video aid.
 */
package com.ss.android.ugc.aweme.poi.collect.videocollection

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.BindRunnable
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import app.ui.AssemViewModelProvider
import app.ui.BaseTagPresenter
import app.ui.EventBusRegistry
import app.ui.HolderSelectedEventProperty
import app.ui.HolderUnSelectedEventPropertyA
import helpers.StringBuilderUtils
import app.ui.SubscribeHelper
import helpers.WeakSelfRef
import java.lang.ref.WeakReference

class VideoCollectionSensor(override val lifecycle: Lifecycle) : BaseTagPresenter("bottom_button_ls_collection") {
    private val videoVM by AssemViewModelProvider(this, VideoViewModel::class, 9)
    private var isBound = false
    /**
     * One wrapper, built once, is handed to both register in onInit and unregister on destroy.
     */
    private val weakSelfRef = WeakSelfRef(WeakReference(this))
    private val bindRunnable = BindRunnable(this, 52)

    override fun onInit() {
        SubscribeHelper.bindEvent(this, videoVM, HolderSelectedEventProperty) { }
        SubscribeHelper.bindEvent(this, videoVM, HolderUnSelectedEventPropertyA) { }
        EventBusRegistry.register(weakSelfRef)
        lifecycle.addObserver(object : DefaultLifecycleObserver, GenericLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                EventBusRegistry.unregister(weakSelfRef)
            }

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
        })
    }

    override fun onUnBind() {
        isBound = false
        val builder = StringBuilderUtils.builder().append(hashCode()).append(", onUnBind aid: ")
        // The aid comes from the config's params provider rather than from bind data; a missing
        // config, provider or aweme logs null.
        StringBuilderUtils.log(builder.append(config?.paramsProvider?.invoke()?.aweme?.aid))
    }

    override fun onBind(data: Any?) {
        // Nullable cast: null data logs a null aid, while data of any other type throws
        // ClassCastException.
        val params = data as VideoItemParams?
        StringBuilderUtils.log(StringBuilderUtils.builder().append(hashCode()).append(", onBind,aid: ").append(params?.aweme?.aid))
    }
}
