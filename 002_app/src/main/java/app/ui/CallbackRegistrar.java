/*
 * Contract for anything that can take a message listener and call it back later.
 */
package app.ui;

public interface CallbackRegistrar {
    void addCallback(MessageListener listener);
}
