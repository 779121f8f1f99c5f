/*
 * Wraps AuthorNameEmptyOptLazy in a LazyValue and unboxes its result as this feature's boolean
 * flag.
 */
package app.ui;

public final class AuthorNameEmptyOptHolder {
    public static final LazyValue enabledLazy = LazyFactory.createLazy(new AuthorNameEmptyOptLazy());

    public static boolean isAuthorNameEmptyOptEnabled() {
        return (Boolean) enabledLazy.getValue();
    }
}
