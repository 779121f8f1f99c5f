/*
 * Callback contract for the SKU property selection UI, covering item binding, list and image
 * updates, value clicks, view attachment, property map changes and value selection.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropValue;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;
import java.util.Map;

public interface PropSelectionListener {
    void onBindItem(List<String> list, String str, PropValue propValue, int i, int i2, Image image, Boolean bool, boolean z, View view, int i3, List<? extends PropRenderItem> list2, int i4);

    void onItemsUpdated(int i, List list);

    void onImageUpdated(String str, PropValue propValue, Image image);

    /**
     * SkuPropValueClickHandler calls this with the clicked index, the column count from the active
     * layout strategy and the full item list.
     */
    void onValueClick(int i, int i2, ScrollDirection scrollDirection, List list);

    void onViewAttached(View view);

    void onPropertiesChanged(Map<String, String> map);

    void onValueSelected(String str, PropValue propValue, boolean z, boolean z2, Image image);
}
