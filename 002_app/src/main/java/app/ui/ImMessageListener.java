/*
 * One-method callback for each ChatMessage2, plus a shared companion constant.
 */
package app.ui;

public interface ImMessageListener {

    void onMessage(ChatMessage2 msg);

    public static final ImMessageListenerCompanion INSTANCE = ImMessageListenerCompanion.INSTANCE;

}
