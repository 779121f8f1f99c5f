/*
 * Receives a use case's emitted state together with the current room, an event key and a mutex
 * key.
 */
package app.ui;

public interface RoomEventCallback {
    void onUseCaseEmit(Object useCaseState, Object currentRoom, String eventKey, String mutexKey);
}
