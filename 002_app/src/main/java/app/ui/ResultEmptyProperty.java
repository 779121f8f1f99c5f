/*
 * Singleton property reference that reads the resultEmpty flag of a HashtagRequestParams, returned
 * boxed from get.
 */
package app.ui;

public final class ResultEmptyProperty extends NamedPropertyReference {
    public static final ResultEmptyProperty INSTANCE = new ResultEmptyProperty();

    public ResultEmptyProperty() {
        super(HashtagRequestParams.class, "resultEmpty", "getResultEmpty()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((HashtagRequestParams) obj).resultEmpty;
    }

}
