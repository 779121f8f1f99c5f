/*
 * Singleton property reference to InteractionState.shareEnable, with the JVM getter signature
 * getShareEnable()Z; get returns the flag boxed.
 */
package app.ui;

public final class ShareEnableProperty extends PropertyReference {
    public static final ShareEnableProperty INSTANCE = new ShareEnableProperty();

    public ShareEnableProperty() {
        super(InteractionState.class, "shareEnable", "getShareEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((InteractionState) obj).shareEnable);
    }
}
