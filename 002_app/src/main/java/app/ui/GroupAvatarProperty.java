/*
 * Singleton property reference for the group avatar getter of GroupInfo; get reads the avatar
 * field straight from the given instance.
 */
package app.ui;

public final class GroupAvatarProperty extends PropertyReference {

    public static final GroupAvatarProperty INSTANCE = new GroupAvatarProperty();

    public GroupAvatarProperty() {
        super(GroupInfo.class, "groupAvatar", "getGroupAvatar()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(final Object instance) {
        return ((GroupInfo) instance).avatar;
    }
}
