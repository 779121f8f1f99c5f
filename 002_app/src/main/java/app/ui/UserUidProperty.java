/*
 * Singleton property reference that reads the uid string field from a ProfileState2 passed to get.
 */
package app.ui;

public final class UserUidProperty extends PropertyReference {
    public static final UserUidProperty INSTANCE = new UserUidProperty();

    public UserUidProperty() {
        super(ProfileState2.class, "uid", "getUid()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProfileState2) obj).uid;
    }
}
