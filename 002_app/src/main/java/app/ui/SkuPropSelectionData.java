/*
 * Read-only view of a SKU property selection: title, subtitle, region, an action button, value
 * labels and the props.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.Prop;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropButton;

import java.util.List;

public interface SkuPropSelectionData {
    PropButton getButton();

    String getRegion();

    String getSubtitle();

    String getTitle();

    List<String> getValueLabels();

    List<Prop> getProps();
}
