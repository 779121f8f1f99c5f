/*
 * Holds two drawer parameters and turns them into a map that leaves out any empty value. The
 * LinkedHashMap keeps insertion order, so small_picture_type comes before drawer_from_room_id when
 * both are set.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DrawerParams {
    public String smallPictureType;
    public String drawerFromRoomId;

    /**
     * Both fields must be non-null, since length() is called on each. For example, the fields "a"
     * and "" give {small_picture_type=a}.
     */
    public Map<String, String> toMap() {
        boolean isNotBlank;
        HashMap<String, String> map = new LinkedHashMap<>();
        if (smallPictureType.length() > 0) {
            isNotBlank = true;
        } else {
            isNotBlank = false;
        }
        if (isNotBlank) {
            map.put("small_picture_type", smallPictureType);
        }
        if (drawerFromRoomId.length() > 0) {
            map.put("drawer_from_room_id", drawerFromRoomId);
        }
        return map;
    }

    /**
     * The int argument is ignored. Both fields start empty, so toMap on a fresh instance returns
     * an empty map.
     */
    public DrawerParams(int _ignored) {
        this("", "");
    }

    public DrawerParams(String smallPictureType, String drawerFromRoomId) {
        this.smallPictureType = smallPictureType;
        this.drawerFromRoomId = drawerFromRoomId;
    }

    public DrawerParams() {
        this(0);
    }
}
