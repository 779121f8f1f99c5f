/*
 * Singleton property reference that reads the isError flag of a HashtagRequestParams. get returns
 * it boxed.
 */
package app.ui;

public final class IsErrorProperty extends NamedPropertyReference {
    public static final IsErrorProperty INSTANCE = new IsErrorProperty();

    public IsErrorProperty() {
        super(HashtagRequestParams.class, "isError", "isError()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((HashtagRequestParams) obj).isError;
    }

}
