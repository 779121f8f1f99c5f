/*
 * Strategy for laying out a SKU value list, covering how to apply a layout, count columns, reset
 * and scroll to the selection.
 */
package app.ui;

import java.util.List;

public interface SkuLayoutStrategy {
    void apply(PowerListView powerListView, SkuLayoutPadding skuLayoutPadding, SkuPropValueClickHandler skuPropValueClickHandler);

    int getColumnCount(List<ClickCallbackHolder2> list);

    void reset(PowerListView powerListView);

    void scrollToSelected(List list, PowerListView powerListView);
}
