/*
 * Property reference to the latestIMChatSourceUserProfile field of ChatSourceViewModel. The
 * constructor supplies the owner class, name and getter signature, and get reads the field
 * directly from the given view model.
 */
package app.ui;

public final class LatestProfilePropertyRef extends PropertyRefBase {

    public static final LatestProfilePropertyRef INSTANCE = new LatestProfilePropertyRef();

    public LatestProfilePropertyRef() {
        super(ChatSourceViewModel.class, "latestIMChatSourceUserProfile", "getLatestIMChatSourceUserProfile()Lcom/ss/android/ugc/aweme/im/chatroom/api/viewmodel/ObservableUser;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatSourceViewModel) obj).latestIMChatSourceUserProfile;
    }
}
