/*
 * Shared property-reference object for skuDataState on the sku.vm SkuState. get casts its argument
 * to that SkuState and returns getSkuDataState().
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class SkuDataStateProperty extends PropertyReference {

    public static final SkuDataStateProperty INSTANCE =
            new SkuDataStateProperty();

    public SkuDataStateProperty() {
        super(SkuState.class, "skuDataState",
                "getSkuDataState()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/vm/SkuDataState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getSkuDataState();
    }
}
