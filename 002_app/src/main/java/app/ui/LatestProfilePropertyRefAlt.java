/*
 * Describes the latestIMChatSourceUserProfile property of ChatSourceViewModel with the same name
 * and getter signature. get casts its argument to the view model and returns that field.
 */
package app.ui;

public final class LatestProfilePropertyRefAlt extends PropertyRefBase {

    public static final LatestProfilePropertyRefAlt INSTANCE = new LatestProfilePropertyRefAlt();

    public LatestProfilePropertyRefAlt() {
        super(ChatSourceViewModel.class, "latestIMChatSourceUserProfile", "getLatestIMChatSourceUserProfile()Lcom/ss/android/ugc/aweme/im/chatroom/api/viewmodel/ObservableUser;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatSourceViewModel) obj).latestIMChatSourceUserProfile;
    }
}
