/*
 * Base for recyclable slot components that render a BaseComponentData item inside a reused assem.
 * Data, host, key and update type are resolved through AssemHelper3, and each lifecycle step is
 * logged through ComponentManager. The host's paginator is told about view creation, bind, unbind
 * and destroy. onViewCreated must run before onBind for rootView to be attached. Binding arrives
 * through the untyped onBind(holder), which casts the holder and forwards it to onBind(data).
 */
package com.ss.android.ugc.aweme.slash.component

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemHelper3
import app.ui.ComponentManager
import app.ui.PowerItemHolder
import app.ui.SlashComponent
import app.ui.SlashPageHost
import app.ui.ViewListenerUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem

abstract class BaseSlashReusedComponent<T : BaseComponentData> : ReusedUISlotAssem<BaseSlashReusedComponent<T>>(),
    SlashComponent<T>, AssemBindable {

    final override val data: T
        get() = AssemHelper3.getData(this)

    final override val host: SlashPageHost? get() = AssemHelper3.getHost(this)

    final override fun bind(holder: PowerItemHolder, payloads: MutableList<*>?) {
        (this as AssemBindable).onBind(holder)
    }

    final override fun getHeaders(): MutableMap<String, String>? = null


    open fun onBind(data: T) {
        // Skipped while rootView is still null, that is, before onViewCreated has stored it.
        rootView?.let { view ->
            AssemHelper3.attachView(this, view, AbilityLocator.locate(this))
        }
        ComponentManager.getInstance().log { "onBind: $this" }
        // Writes the current instance id and update type under fixed tag keys. This is redone on
        // every bind because the view can be recycled and may still carry another item's values.
        _contentView.setTag(-916066015, instanceId)
        _contentView.setTag(-1990768404, updateType)
        // Nothing is reported when there is no host or the host has no paginator.
        host?.paginator?.onBindItem(this, data)
    }

    final override fun onBeforeResume() {
        ComponentManager.getInstance().log { "onBeforeResume: $this" }
    }

    override fun onBeforeDestroy() {
        ComponentManager.getInstance().log { "onBeforeDestroy: $this" }
        host?.paginator?.onDestroyItem(this)
    }

    override fun onDetach() {
        AssemHelper3.onDetach(this)
    }

    final override fun canRecycle(holder: Any?): Boolean = true

    final override val instanceId: String?
        get() = (contentHolder?.item as BaseComponentData).instanceId

    override val updateType: String
        get() = AssemHelper3.getUpdateType(this)

    var rootView: View? = null

    override val key: String
        get() = AssemHelper3.getKey(this)

    override fun onBind(holder: Any?) {
        // The holder is cast to T and handed to the typed onBind.
        onBind(holder as T)
    }

    override fun onCreate() {
        super.onCreate()
        ComponentManager.getInstance().log { "onCreate: $this" }
    }

    final override fun onDataUpdated(holder: Any?) {
        ComponentManager.getInstance().log { "onDataUpdated: $this" }
    }

    final override fun onResumed() {
        ComponentManager.getInstance().log { "onResumed: $this" }
    }

    final override fun onSlotAttached() {
        ComponentManager.getInstance().log { "onSlotAttached: $this" }
    }

    override fun onViewCreated(view: View) {
        // onCreateItem is reported before rootView is stored and onViewCreatedItem after it, so
        // the paginator sees creation first and then the view.
        host?.paginator?.onCreateItem(this)
        rootView = view
        host?.paginator?.onViewCreatedItem(this, view)
        ComponentManager.getInstance().log { "onViewCreated: $this" }
        // When the observer registered on the view fires, the component detaches through
        // AssemHelper3.
        ViewListenerUtils.observe(view) {
            onDetach()
        }
    }

    override fun unBind() {
        host?.paginator?.onUnbindItem(this)
        ComponentManager.getInstance().log { "unBind: $this" }
    }
}
