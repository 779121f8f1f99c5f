/*
 * StringCallback that does nothing: it reports itself disabled, handle always returns false and
 * accept ignores its value.
 */
package app.ui;

public final class NoOpCallbackB implements StringCallback {
    public static final NoOpCallbackB INSTANCE = new NoOpCallbackB();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean handle(Object target, String first, String second) {
        return false;
    }

    @Override
    public final void accept(String value) {
    }
}
