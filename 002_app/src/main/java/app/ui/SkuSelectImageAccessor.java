/*
 * Property reference to SkuEntranceState's selectImage. Its get casts the given object to
 * SkuEntranceState and returns the ImageSelectData the getter gives, unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.SkuEntranceState;

public final class SkuSelectImageAccessor extends StatePropertyReference {
    public static final SkuSelectImageAccessor INSTANCE = new SkuSelectImageAccessor();

    public SkuSelectImageAccessor() {
        super(SkuEntranceState.class, "selectImage", "getSelectImage()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/sku/v2/ImageSelectData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuEntranceState) obj).getSelectImage();
    }
}
