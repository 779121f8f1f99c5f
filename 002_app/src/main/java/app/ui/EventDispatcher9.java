/*
 * Declares a single callback that receives an IapEvent to send on.
 */
package app.ui;

public interface EventDispatcher9 {
    void dispatch(IapEvent lvideoIapSubmitOrder01Event);
}
