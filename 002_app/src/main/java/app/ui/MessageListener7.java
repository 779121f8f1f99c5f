/*
 * Message callback taking three ints and a string; MessageDispatcher4 implements it.
 */
package app.ui;

public interface MessageListener7 {
    void onMessageReceived(int i, int i2, int i3, String str);
}
