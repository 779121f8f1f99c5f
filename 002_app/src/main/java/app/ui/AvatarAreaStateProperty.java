/*
 * Singleton property reference that reads the avatarAreaState field from a KeyboardState, so
 * callers can select that field by reference.
 */
package app.ui;

public final class AvatarAreaStateProperty extends PropertyRef {
    public static final AvatarAreaStateProperty INSTANCE = new AvatarAreaStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).avatarAreaState;
    }

    public AvatarAreaStateProperty() {
        super(KeyboardState.class, "avatarAreaState", "getAvatarAreaState()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/refactor/AvatarAreaState;", 0);
    }
}
