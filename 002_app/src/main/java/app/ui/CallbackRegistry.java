/*
 * Contract for holding Callback instances and one current Subscriber, with clear to reset.
 */
package app.ui;

public interface CallbackRegistry {
    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    void setCurrent(Subscriber subscriber);

    void clear();

    Subscriber getCurrent();
}
