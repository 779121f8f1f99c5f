/*
 * Declares a RoomComponent contract for guests keyed by string: lookups by key or sequence id,
 * connect and disconnect notices for sub-mic and subscribe control, ordering, scheduling over a
 * key set, removal, and string-to-integer maps of rooms and indices.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

public interface RoomManager extends RoomComponent
{
    void onCountChanged(ResultCallback15 roomState);

    void onUserTreatmentChanged(ResultCallback15 roomState);

    NetworkStateType guestInfo(String userId);

    int guestCount(String seqId);

    /**
     * The connect and disconnect notices take different argument shapes: connecting passes a key
     * with two booleans, disconnecting an int before the key.
     */
    void guest_sub_mic_connected(String key, boolean first, boolean second);

    void guest_subscribe_ctrl_connected(int value, String key);

    int getVideoId(String key);

    boolean isRoomOpen();

    boolean roomPublishAllowed(String key);

    boolean roomPublish(String key);

    void guestJoined(String seqId, GuestListener banInfo);

    void guest_subscribe_ctrl_disconnected(int value, String key);

    void guest_sub_mic_disconnected(int value, String key);

    boolean containsGuest(String key);

    int guestSubMicId(String key);

    void setGuestOrder(int seqId, String key);

    Map<String, Integer> getRooms();

    Map<String, Integer> getIdxToIdx();

    void guestAdded(int value, String key);

    void scheduleAt(Set<String> keys);

    void remove(String key);
}
