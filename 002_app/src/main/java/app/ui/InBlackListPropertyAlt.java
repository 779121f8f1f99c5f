/*
 * Singleton property reference reading the same ViewState.inBlackList field as
 * InBlackListProperty, boxed as a Boolean, with the same getter descriptor.
 */
package app.ui;

public final class InBlackListPropertyAlt extends PropertyReference {
    public static final InBlackListPropertyAlt INSTANCE = new InBlackListPropertyAlt();

    public InBlackListPropertyAlt() {
        super(ViewState.class, "inBlackList", "getInBlackList()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).inBlackList);
    }
}
