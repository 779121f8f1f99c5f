/*
 * Base for non-recycled slot components that bind a BaseComponentData item and report its
 * lifecycle to the host's paginator. Key, data, host, event models and update type come from
 * AssemHelper3, while the instance id and bound state come from PoiUgcSlashKeyLocator. Every
 * paginator call is skipped while isSlotBound is true, so a slot that is already bound is not
 * reported twice. bindData prepares the slot before it writes the view tags.
 */
package com.ss.android.ugc.aweme.slash.component

import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemHelper3
import app.ui.DraggableView
import app.ui.PageItem
import app.ui.PoiUgcSlashKeyLocator
import app.ui.SlashPageHost
import app.ui.SlashSlotComponent
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.slash.data.EventModel

abstract class BaseSlashSlotAssemComponent<T:BaseComponentData> : UISlotAssem(),
    SlashSlotComponent<T> {

    final override val key: String
        get() = AssemHelper3.getKey(this)

    final override val data: T
        get() = AssemHelper3.getData(this)

    override val host: SlashPageHost?
        get() = AssemHelper3.getHost(this)

    final override val eventModels: MutableMap<String, EventModel>
        get() = AssemHelper3.getEventModels(this)

    final override val instanceId: String?
        get() = PoiUgcSlashKeyLocator.getInstanceId(this)

    override val updateType: String
        get() = AssemHelper3.getUpdateType(this)

    /**
     * Paginator#onBind callback will be skipped if it has already been bound.
     */
    final override val isSlotBound: Boolean
        get() = PoiUgcSlashKeyLocator.isBound(this)

    override fun onCreate() {
        super.onCreate()
        // Only a slot that is not yet bound is reported as created.
        if (!isSlotBound) {
            host?.paginator?.onCreateItem(this)
        }
        val view = _contentView
        // When the content view is a DraggableView, the end of a drag is forwarded to onDragMove,
        // which does nothing unless a subclass overrides it.
        if (view is DraggableView) {
            (view as? DraggableView)?.setOnDragEndListener { x, y ->
                onDragMove(x, y)
            }
        }
    }

    override fun attachView(view: View, abilityHost: AbilityHost) {
        AssemHelper3.attachView(this, view, abilityHost)
    }

    override fun isDraggable(): Boolean = false

    open fun onDragMove(x: Float, y: Float) {

    }

    override fun getHeaders(): MutableMap<String, String>? = null

    override fun onDetach() {
        AssemHelper3.onDetach(this)
    }

    override fun bindData(data: T) {
        // The slot is prepared before the tags and the bound check below read from it.
        PoiUgcSlashKeyLocator.prepareSlot(this)
        // Uses the same tag keys as BaseSlashReusedComponent, holding the instance id and update
        // type.
        contentView.setTag(-916066015, instanceId)
        contentView.setTag(-1990768404, updateType)
        if (!isSlotBound) {
            host?.paginator?.onBindItem(this, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbind is reported before destroy, and both are reported only for slots that were not
        // already bound.
        if (!isSlotBound) {
            host?.paginator?.onUnbindItem(this)
            host?.paginator?.onDestroyItem(this)
        }
    }

    override fun onEventEmitted(item: PageItem<T>?) { }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The view is registered with its ability host before the paginator learns of it.
        PoiUgcSlashKeyLocator.bindView(this, view, AbilityLocator.locate(this))
        if (!isSlotBound) {
            host?.paginator?.onViewCreatedItem(this, view)
        }
    }
}
