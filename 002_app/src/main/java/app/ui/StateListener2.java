/*
 * A listener contract for room messages, state changes that carry a result callback, and reset.
 */
package app.ui;

public interface StateListener2 {

  void onMessage(RoomMessage4 message);

  void onStateChanged(BusinessPayload payload, ResultCallback22 callback);

  void onReset();
}
