/*
 * Component view holder that can also draw a typed data object handed to it.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;

public interface ComponentDataRenderer<T extends BaseComponentData> extends ComponentViewHolder<T> {
    void renderData(T data);
}
