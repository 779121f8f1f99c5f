/*
 * Singleton reference to the latestUserProfile property of ChatSourceViewModel; the constructor
 * records owner class, name and JVM getter signature, and get reads the field from a cast
 * instance.
 */
package app.ui;

public final class LatestUserProfileProperty3 extends PropertyReference {

    public static final LatestUserProfileProperty3 INSTANCE = new LatestUserProfileProperty3();

    public LatestUserProfileProperty3() {
        super(ChatSourceViewModel.class,
                "latestUserProfile",
                "getLatestUserProfile()Lcom/ss/android/ugc/aweme/im/chatroom/api/viewmodel/ObservableUser;",
                0);
    }

    @Override
    public Object get(Object instance) {
        return ((ChatSourceViewModel) instance).latestUserProfile;
    }
}
