/*
 * Mutable bag of room settings; each field stays null until assigned.
 */
package app.ui;

public final class RoomConfig2 {
    /** 房间id
     */
    public String roomId;
    /** 用户id
     */
    public String userId;
    public String appId;
    public String token;
    public String extInfo;
    public DispatchErrorCode mediaConfig;
    public DispatchNetVersion networkConfig;
}
