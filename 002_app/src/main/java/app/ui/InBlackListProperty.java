/*
 * Singleton property reference that reads ViewState.inBlackList and returns it boxed as a Boolean,
 * registered with its boolean getter descriptor.
 */
package app.ui;

public final class InBlackListProperty extends PropertyReference {
    public static final InBlackListProperty INSTANCE = new InBlackListProperty();

    public InBlackListProperty() {
        super(ViewState.class, "inBlackList", "getInBlackList()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).inBlackList);
    }
}
