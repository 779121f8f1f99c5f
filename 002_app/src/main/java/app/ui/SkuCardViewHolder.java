/*
 * Holds the three linear layouts of a SKU card. The container layout is exposed as the root view
 * through getRoot, and the detail and price layouts are kept as public fields.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import X._018s;

public final class SkuCardViewHolder implements _018s {
    public final LinearLayout container;
    public final LinearLayout detailLayout;
    public final LinearLayout priceLayout;
    
    public SkuCardViewHolder(LinearLayout container, LinearLayout detailLayout, LinearLayout priceLayout) {
        this.container = container;
        this.detailLayout = detailLayout;
        this.priceLayout = priceLayout;
    }
    
    @Override
    public View getRoot() {
        return container;
    }
}
