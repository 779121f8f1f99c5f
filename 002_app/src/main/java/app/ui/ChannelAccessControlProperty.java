/*
 * Shared property reference to BulletinProfileState.channelAccessControl. get casts its argument
 * to BulletinProfileState and returns that field, so any other type throws ClassCastException.
 */
package app.ui;

public final class ChannelAccessControlProperty extends PropertyReference {
    public static final ChannelAccessControlProperty INSTANCE = new ChannelAccessControlProperty();

    public ChannelAccessControlProperty() {
        super(BulletinProfileState.class, "channelAccessControl", "getChannelAccessControl()Lcom/ss/android/ugc/aweme/notice/repo/list/bean/BulletinChannelAccessControl;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinProfileState) obj).channelAccessControl;
    }
}
