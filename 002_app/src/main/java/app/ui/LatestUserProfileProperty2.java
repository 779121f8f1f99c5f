/*
 * Singleton naming the latestUserProfile getter of ChatSourceViewModel by owner, name and JVM
 * signature; get casts the instance and returns that field.
 */
package app.ui;

public final class LatestUserProfileProperty2 extends PropertyReference {

    public static final LatestUserProfileProperty2 INSTANCE = new LatestUserProfileProperty2();

    public LatestUserProfileProperty2() {
        super(ChatSourceViewModel.class, "latestUserProfile", "getLatestUserProfile()Lcom/ss/android/ugc/aweme/im/chatroom/api/viewmodel/ObservableUser;", 0);
    }

    @Override
    public Object get(Object instance) {
        return ((ChatSourceViewModel) instance).latestUserProfile;
    }
}
