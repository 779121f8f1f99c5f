/*
 * Abstract layer over EventBase2 that only forwards the event name; the button events here extend
 * it.
 */
package app.ui;

public abstract class EcomEventBase extends EventBase2 {
    public EcomEventBase(String eventName) {
        super(eventName);
    }
}
