/*
 * Shared property-reference object for SkuState.isQuantityEditable. get casts its argument to that
 * SkuState and returns the boolean result boxed as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class QuantityEditableProperty extends PropertyReference {

    public static final QuantityEditableProperty INSTANCE =
            new QuantityEditableProperty();

    public QuantityEditableProperty() {
        super(SkuState.class, "isQuantityEditable", "isQuantityEditable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).isQuantityEditable();
    }
}
