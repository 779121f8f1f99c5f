/*
 * Holds one guest session record. The constructor stores the given session ID, the current user's
 * ID read from UserService at that moment, role "guest" and room type "room". timestamp stays 0
 * until set.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

/**
 * Room Guest Session 消息
 * 房间嘉宾会话消息
 */
public final class RoomGuestSession {

    /**
     * 会话ID
     */
    public final String sessionId;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 用户ID
     */
    public final long userId;

    /**
     * 嘉宾角色
     */
    public String role;

    /**
     * 房间类型
     */
    public final String roomType;

    public RoomGuestSession(String sessionId) {
        // The user ID is read once here. Later account changes do not update this record.
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        this.sessionId = sessionId;
        this.userId = currentUserId;
        this.role = "guest";
        this.roomType = "room";
    }
}
