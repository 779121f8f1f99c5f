/*
 * Shares the nickname ellipsize int setting through a LazyValue.
 */
package app.ui;

public final class SingleCharNicknameHolder {
    public static final LazyValue enabledLazy = LazyFactory.createLazy(new SingleCharNicknameEllipsizeFlag());
}
