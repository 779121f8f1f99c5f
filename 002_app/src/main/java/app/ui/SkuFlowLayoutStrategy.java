/*
 * Layout strategy that arranges SKU values with SkuFlowLayoutManager and applies padding and line
 * spacing. Its reset and scrollToSelected do nothing.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuFlowLayoutManager;

import java.util.List;

public final class SkuFlowLayoutStrategy implements SkuLayoutStrategy {
    @Override
    public final void apply(PowerListView powerListView, SkuLayoutPadding skuLayoutPadding, SkuPropValueClickHandler skuPropValueClickHandler) {
        SkuFlowLayoutManager skuFlowLayoutManager;
        RecyclerView.LayoutManager layoutManager = powerListView.getLayoutManager();
        // Reuses the current manager when it is already a SkuFlowLayoutManager, so repeated apply
        // calls keep it. Any other manager is replaced with a new one.
        if (layoutManager instanceof SkuFlowLayoutManager) {
            skuFlowLayoutManager = (SkuFlowLayoutManager) layoutManager;
        } else {
            skuFlowLayoutManager = null;
        }
        if (skuFlowLayoutManager == null) {
            skuFlowLayoutManager = new SkuFlowLayoutManager();
            powerListView.setLayoutManager(skuFlowLayoutManager);
        }
        // Line spacing is copied on every call, so a changed value takes effect even on a reused
        // manager.
        skuFlowLayoutManager.lineSpacing = skuLayoutPadding.lineSpacing;
        powerListView.setClipToPadding(false);
        powerListView.setClipChildren(false);
        // Bottom padding is fixed at 0, and clipping is turned off so children can draw into the
        // padding area.
        powerListView.setPadding(skuLayoutPadding.paddingLeft, skuLayoutPadding.paddingTop, skuLayoutPadding.paddingRight, 0);
    }

    @Override
    public final int getColumnCount(List<ClickCallbackHolder2> list) {
        // Every item counts as its own column, so 6 values give 6.
        return list.size();
    }

    @Override
    public final void reset(PowerListView powerListView) {
    }

    @Override
    public final void scrollToSelected(List list, PowerListView powerListView) {
    }
}
