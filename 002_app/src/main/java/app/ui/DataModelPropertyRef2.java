/*
 * Singleton property reference for DataModelHolder's dataModel, read straight from the field and
 * returned boxed to the caller.
 */
package app.ui;

public final class DataModelPropertyRef2 extends PropertyReference {
    public static final DataModelPropertyRef2 INSTANCE = new DataModelPropertyRef2();

    public DataModelPropertyRef2() {
        super(DataModelHolder.class, "dataModel", "getDataModel()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DataModelHolder) obj).dataModel;
    }
}
