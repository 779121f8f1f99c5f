/*
 * Singleton property reference that reads the dataModel field of a DataModelHolder, which its
 * descriptor gives as a long value.
 */
package app.ui;

public final class DataModelPropertyRef extends PropertyReference {
    public static final DataModelPropertyRef INSTANCE = new DataModelPropertyRef();

    public DataModelPropertyRef() {
        super(DataModelHolder.class, "dataModel", "getDataModel()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DataModelHolder) obj).dataModel;
    }
}
