/*
 * Singleton property reference for the latestUserProfile getter of ChatSourceViewModel; get casts
 * the instance and reads the field directly.
 */
package app.ui;

public final class LatestUserProfileProperty extends PropertyReference {
    public static final LatestUserProfileProperty INSTANCE = new LatestUserProfileProperty();

    public LatestUserProfileProperty() {
        super(ChatSourceViewModel.class, "latestUserProfile", "getLatestUserProfile()Lcom/ss/android/ugc/aweme/im/chatroom/api/viewmodel/ObservableUser;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ChatSourceViewModel) obj).latestUserProfile;
    }
}
