/*
 * Property reference that names ProductLoader's diamondQueryData getter. Reading it through get
 * returns the given loader's adapter field.
 */
package app.ui;

public final class DiamondQueryDataProperty extends PropertyReference {
    public static final DiamondQueryDataProperty INSTANCE = new DiamondQueryDataProperty();

    public DiamondQueryDataProperty() {
        super(ProductLoader.class, "diamondQueryData", "getDiamondQueryData()Lcom/bytedance/android/live/wallet/model/recharge/DiamondQueryData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProductLoader) obj).adapter;
    }
}
