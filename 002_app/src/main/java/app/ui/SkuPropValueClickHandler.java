/*
 * Forwards a click on a SKU value to the selection assem's action ability, adding the column count
 * from the assem's current layout strategy.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuPropValueSelectionAssem;

import java.util.List;

public final class SkuPropValueClickHandler implements SkuPropItemClickListener {
    public final SkuPropValueSelectionAssem assembly;

    public SkuPropValueClickHandler(SkuPropValueSelectionAssem skuPropValueSelectionAssem) {
        this.assembly = skuPropValueSelectionAssem;
    }

    @Override
    public final void onItemClick(ScrollDirection scrollDirection, int i) {
        int i2;
        List<ClickCallbackHolder2> list = this.assembly.valueItems;
        // Ignores the click when the list is empty or the index is past its end, such as index 5
        // in a 5-item list.
        if (!list.isEmpty() && i <= list.size() - 1) {
            PropSelectionListener act = this.assembly.getActionAbility();
            if (act == null) {
                return;
            }
            SkuLayoutStrategy skuLayoutStrategy = this.assembly.layoutStrategy;
            if (skuLayoutStrategy != null) {
                i2 = skuLayoutStrategy.getColumnCount(list);
            } else {
                // Without a strategy, every item counts as one column, just as the flow strategy
                // counts them.
                i2 = list.size();
            }
            act.onValueClick(i, i2, scrollDirection, list);
        }
    }
}
