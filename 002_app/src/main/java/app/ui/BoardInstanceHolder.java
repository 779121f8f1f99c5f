/*
 * Class whose only member is one shared instance, created at class load.
 */
package app.ui;

public final class BoardInstanceHolder {
    public static final BoardInstanceHolder INSTANCE = new BoardInstanceHolder();
}
