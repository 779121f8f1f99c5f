/*
 * Singleton property reference; get casts its argument to DataModelHolder and returns that
 * holder's dataModel field.
 */
package app.ui;

public final class DataModelPropertyRef3 extends PropertyReference {
    public static final DataModelPropertyRef3 INSTANCE = new DataModelPropertyRef3();

    public DataModelPropertyRef3() {
        super(DataModelHolder.class, "dataModel", "getDataModel()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DataModelHolder) obj).dataModel;
    }
}
