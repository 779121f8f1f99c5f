/*
 * Immutable snapshot of a product pack together with its expanded, selected and enabled flags. All
 * four values are set once in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

public final class ProductPackState {

    public final ProductPackStruct productPack;
    public final boolean expanded;
    public final boolean selected;
    public final boolean enabled;

    public ProductPackState(ProductPackStruct productPack, boolean expanded, boolean selected, boolean enabled) {
        this.productPack = productPack;
        this.expanded = expanded;
        this.selected = selected;
        this.enabled = enabled;
    }
}
