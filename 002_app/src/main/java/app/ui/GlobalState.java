/*
 * Process-wide static lock, with a current key and state holder.
 */
package app.ui;

public final class GlobalState {
    // 一把永远不会被销毁的锁
    public static final Object lock = new Object();
    public static String currentKey = null;
    public static StateHolder16 currentState = null;

}
