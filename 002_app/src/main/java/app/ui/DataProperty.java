/*
 * Singleton property reference whose get casts its argument to InspirationViewState and returns
 * its data list, which the default state leaves null.
 */
package app.ui;

public final class DataProperty extends PropertyReference {
    public static final DataProperty INSTANCE = new DataProperty();

    public DataProperty() {
        super(InspirationViewState.class, "data", "getData()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InspirationViewState) obj).data;
    }
}
