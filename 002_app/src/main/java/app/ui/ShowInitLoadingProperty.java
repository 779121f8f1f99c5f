/*
 * Property reference to GroupPollState.showInitLoading. get reads the flag from the given state
 * and returns it boxed as a Boolean.
 */
package app.ui;

public final class ShowInitLoadingProperty extends PropertyReferenceBase {
    public static final ShowInitLoadingProperty INSTANCE = new ShowInitLoadingProperty();

    public ShowInitLoadingProperty() {
        super(GroupPollState.class, "showInitLoading", "getShowInitLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((GroupPollState) obj).showInitLoading);
    }
}
