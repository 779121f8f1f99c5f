/*
 * Callback set for a component view holder's lifecycle: binding and unbinding data, data changes,
 * view attachment, detachment and destruction, each call given the holder involved.
 */
package app.ui;

import android.view.View;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;

public interface ComponentLifecycleListener2 {
    void onBind(ComponentViewHolder<?> holder, BaseComponentData componentData);

    void onUnbind(ComponentViewHolder<?> holder);

    void onDetach(ComponentViewHolder<?> holder);

    void onDataChanged(ComponentViewHolder<?> holder, BaseComponentData componentData);

    void onViewAttached(ComponentViewHolder<?> holder, View view);

    void onDestroy(ComponentViewHolder<?> holder);
}
