/*
 * Forwards view-holder lifecycle events to the component stored under the holder's key in the
 * shared registry. Bind and unbind are passed on to that component, and destroy removes the entry
 * from the registry. The remaining callbacks do nothing.
 */
package app.ui

import android.view.View
import com.bytedance.hybrid.spark.raven.component.BaseComponentData

class ComponentLifecycleListener(
    val componentRegistry: ComponentRegistry
) : ComponentLifecycleObserver {
    override fun onUnbind(holder: ComponentViewHolder<*>) {
        // A holder without a key is ignored for every event.
        holder.componentKey()?.let { key ->
            componentRegistry.components[key]?.onUnbind()
        }
    }

    override fun onDestroy(holder: ComponentViewHolder<*>) {
        holder.componentKey()?.let { key ->
            RavenLogger().info(null) { "remove component: $key" }
            // After removal, later bind or unbind calls for this key find no entry and do nothing.
            componentRegistry.components.remove(key)
        }
    }

    override fun onBind(holder: ComponentViewHolder<*>, data: BaseComponentData?) {
        holder.componentKey()?.let { key ->
            componentRegistry.components[key]?.onBind()
        }
    }

    override fun onDataCleared(holder: ComponentViewHolder<*>, data: BaseComponentData?) {
    }

    override fun onViewAttached(holder: ComponentViewHolder<*>, view: View) {
    }

    override fun onViewDetached(holder: ComponentViewHolder<*>) {
    }
}
