/*
 * Implements AnchorDataSource with no state. Each void method ignores its arguments, and each
 * getter returns a fixed value: false, 0, an empty string, null, an IDLE, DEFAULT or DISABLED enum
 * constant, or a newly created empty map or list. Because nothing is stored, a value passed to a
 * setter never comes back from the matching getter. NoopRoomSession hands out the shared INSTANCE
 * as its anchor data source.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.TagV2;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.im.JoinGroupMessageExtra;

public final class DefaultRoomState implements AnchorDataSource {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final DefaultRoomState INSTANCE = new DefaultRoomState();

    @Override 
    public boolean isBattleActive(){return false;}
    @Override public ActivePlaybook getActivePlaybook(){return null;}
    @Override public void resetBattle(){}
    /**
     * The id is dropped, so getBattleId keeps returning 0.
     */
    @Override public void setBattleId(long i){}
    @Override public void setTitle(String s){}
    /**
     * Returns an empty string, not null, for every user id, so callers can use the result without
     * a null check.
     */
    @Override public String getUserName(long u){return "";}
    @Override public void setStatus(int s){}
    @Override public boolean isMuted(){return false;}
    /**
     * Nothing is stored, so getEnterFrom still returns null afterwards.
     */
    @Override public void setEnterFrom(RoomContext2 c){}
    /**
     * Returns null, so callers must check it before reading room info.
     */
    @Override public StateUpdater getRoomInfo(){return null;}
    @Override public void clearGuests(){}
    @Override public boolean isAnchorOnline(){return false;}
    /**
     * A new map on each call, so changes a caller makes to one result do not show up in the next.
     */
    @Override public Map<ChannelInfo, Map<Long, Long>> getStatusMap(){return new LinkedHashMap();}
    @Override public int getSeatCount(){return 0;}
    @Override public ChannelInfo getBattleType(){return ChannelInfo.DEFAULT;}
    /**
     * IDLE is also what getLinkState, getState and getAnchorType return.
     */
    @Override public LinkState getBattleState(){return LinkState.IDLE;}
    @Override public void setGuestIds(List<Long> s){}
    /**
     * This is the one method that works out its answer: it is true only when the list from
     * getTagIndexList is non-empty.
     */
    @Override public boolean hasTags(){return !getTagIndexList().isEmpty();}
    @Override public String getRoomTag(){return "";}
    /**
     * A new empty map every time; setExtraParams stores nothing, so values passed there never
     * appear here.
     */
    @Override public Map<String, String> getExtraParams(){return new LinkedHashMap();}
    @Override public void setSeatIndexes(List<Integer> i){}
    @Override public TagV2 getTag(){return null;}
    @Override public long getStartTime(){return 0L;}
    @Override public Room getRoom(){return null;}
/**
 * It is static rather than an override, so it can be called without the instance; it returns the
 * shared EmptyList.INSTANCE.
 */
public static final List<Integer> getTagIndexList(){return EmptyList.INSTANCE;}
@Override public Map<Long, Map<String, String>> getUserScores(){return new LinkedHashMap();}
@Override public RivalExtraInfo getRivalInfo(){return null;}
@Override public void setExtraParams(Map<String, String> m){}
@Override public int getRound(){return 0;}
@Override public void setStage(String s){}
@Override public void setReady(boolean r){}
@Override public String getPkId(){return "";}
@Override public int getPkStatus(){return 0;}
@Override public long getPkDuration(){return 0L;}
@Override public boolean isPkActive(){return false;}
    /**
     * A fresh ArrayList on each call, so a caller can add to it without affecting later results.
     */
    @Override public List<Object> getPendingItems(){return new ArrayList();}
    /**
     * The map is discarded, so neither getUserScores nor getUserTrack reflects it.
     */
    @Override public void putUserParams(long u, Map<String, String> m){}
    @Override public long getLastUpdateTime(){return 0L;}
    @Override public boolean isLinkMicOn(){return false;}
    @Override public LinkState getLinkState(){return LinkState.IDLE;}
    @Override public boolean isInvited(){return false;}
    @Override public void setInviteCode(String s){}
    /**
     * Both the state and the flag are ignored, so getLinkState stays IDLE.
     */
    @Override public void setLinkState(LinkState s, boolean b){}
    @Override public int getLinkCount(){return 0;}
@Override public void setLinkCountValue(Integer i){}
@Override public void setLinkIndex(int i){}
@Override public void clearLinks(){}
@Override public void setLinkUserId(long i){}
/**
 * Returns the same shared EmptyList.INSTANCE as getOwnerIds and getRivalIds, unlike the map
 * getters, which create a new map on each call.
 */
@Override public List<Integer> getLinkSeats(){return EmptyList.INSTANCE;}
@Override public void setLinkToken(String s){}
@Override public void setLinkTimeout(long i){}
@Override public void resetLink(){}
    @Override public void resetState(){}
    @Override public String getSessionId(){return "";}
    @Override public void setChannelInfo(ChannelDetail d){}
    @Override public void setChannelId(long i){}
    @Override public long getChannelSeq(){return 0L;}
    @Override public String getChannelName(){return "";}
    @Override public void setChannelType(int t){}
    @Override public void setChannelMuted(boolean b){}
    @Override public boolean isChannelOpen(){return false;}
    @Override public void setChannelLevel(int l){}
@Override public int getChannelIndex(){return 0;}
@Override public void setRivalInfo(RivalExtraInfo r){}
@Override public void clearRival(){}
@Override public int getRivalCount(){return 0;}
@Override public void setRivalStatus(int i, String s){}
@Override public void setRoom(Room r){}
@Override public void setRoomToken(String t){}
@Override public void setRoomOpen(boolean b){}
@Override public void setOwnerId(long i){}
@Override public void clearOwner(){}
@Override public String getOwnerName(){return "";}
/**
 * getOwnerName returns an empty string, but this returns null, so the two owner fields need
 * different handling.
 */
@Override public String getOwnerAvatar(){return null;}
@Override public List<Long> getOwnerIds(){return EmptyList.INSTANCE;}
@Override public int getOwnerLevel(){return 0;}
@Override public boolean isOwnerVerified(){return false;}
@Override public RivalExtraInfo getOwnerRival(){return null;}
@Override public void clearOwnerRival(){}
@Override public void setOwnerScore(long i){}
@Override public void setOwnerRank(long i){}
@Override public void setOwnerNote(String n){}
@Override public List<Long> getRivalIds(){return EmptyList.INSTANCE;}
@Override public void addRivalId(long i){}
@Override public void setTopHostInfo(RivalsListsData.TopHostInfo info){}
@Override public void setRivalName(String s){}
@Override public void setRivalRank(int i){}
@Override public void putRivalName(long i, String s){}
@Override public long getRivalScore(){return 0L;}
@Override public void setRivalExtra(RivalExtraInfo r){}
@Override public String getRivalTitle(){return "";}
/**
 * Nothing is stored, so getActivePlaybook keeps returning null.
 */
@Override public void setActivePlaybook(ActivePlaybook a){}
@Override public void setPlaybookEnabled(boolean b){}
@Override public long getDuration(){return 0L;}
@Override public void setRoomInfo(Room r){}
/**
 * Returns null even after setChannelInfo, which stores nothing.
 */
@Override public ChannelDetail getChannelInfo(){return null;}
@Override public String getChannelDesc(){return "";}
@Override public void setTag(TagV2 t){}
@Override public LinkState getState(){return LinkState.IDLE;}
/**
 * Returns null for every type, including a null type.
 */
@Override public RoomContext2 getEnterFromFor(Integer type){return null;}
@Override public void resetEnterFrom(){}
@Override public void setJoinRivalExtra(JoinGroupMessageExtra.RivalExtra r){}
@Override public Map<String, String> getUserTrack(long i){return null;}
@Override public Room getRoomCopy(){return null;}
@Override public void setTrackSource(String s){}
@Override public void clearTrack(){}
/**
 * DISABLED is returned no matter which setters ran before.
 */
@Override public RoomStatus getStatusEnum(){return RoomStatus.DISABLED;}
@Override public void setBattleState(LinkState s){}
@Override public void setBattleCount(int i){}
@Override public void setBattleOpen(boolean b){}
@Override public int getBattleLevelCount(){return 0;}
@Override public void setChannelKind(ChannelInfo s){}
@Override public String getRoomLabel(){return "";}
@Override public void setBadgeCount(int i){}
@Override public boolean isBadgeVisible(){return false;}
@Override public GiftGalleryBadgeInfo getBadgeInfo(){return null;}
@Override public void setBadgeIndex(int i){}
@Override public long getBadgeId(){return 0L;}
/**
 * Returns null, unlike the string getters that return an empty string, so this result needs a null
 * check.
 */
@Override public String getBadgeText(){return null;}
@Override public void putBadge(long i, String s){}
@Override public void setBadgeText(String s){}
@Override public void setBadgeEnabled(boolean b){}
@Override public void setBadgeInfo(GiftGalleryBadgeInfo b){}
@Override public boolean isTopHost(){return false;}
@Override public void clearTopHost(){}
@Override public void setTopHostVisible(boolean b){}
@Override public void setTopHostName(String s){}
@Override public void setTopHostTitle(String s){}
@Override public void setTopHostAvatar(String s){}
@Override public String getTopHostName(){return "";}
@Override public String getTopHostTitle(){return "";}
@Override public void setTopHostSeats(List<Integer> i){}
@Override public void setTopHostScore(long i){}
@Override public void resetTopHostScore(){}
@Override public void setTopHostIds(List<Long> i){}
@Override public long getTopHostRank(){return 0L;}
@Override public String getUserLabel(long i){return "";}
@Override public boolean isUserLabelled(){return false;}
@Override public String getUserLabelText(){return "";}
@Override public Map<Long, Long> getLabelMap(){return new LinkedHashMap();}
@Override public boolean isLabelEnabled(){return false;}
@Override public void setLabelUser(long i){}
@Override public boolean isLabelLocked(){return false;}
@Override public void resetLabel(){}
@Override public long getLabelDuration(){return 0L;}
@Override public void setLabelVisible(boolean b){}
@Override public void setLabelText(String s){}
/**
 * Returns the library constant RivalsListsData.TopHostInfo.LIZ rather than null.
 */
@Override public RivalsListsData.TopHostInfo getTopHostDefault(){return RivalsListsData.TopHostInfo.LIZ;}
@Override public JoinGroupMessageExtra.RivalExtra getRivalExtra(){return null;}
@Override public boolean isRivalOpen(){return false;}
@Override public Map<String, String> getRivalParams(){return new LinkedHashMap();}
@Override public void setRivalOpen(boolean b){}
/**
 * Returns false for every status, including the DISABLED value from getStatusEnum.
 */
@Override public boolean isStatusAllowed(RoomStatus s){return false;}
@Override public void setRivalState(LinkState s){}
@Override public void setRivalTimeout(long i){}
@Override public LinkState getAnchorType(){return LinkState.IDLE;}
    @Override public long getBattleId(){return 0;}
    @Override public long getChannelId(){return 0;}
    @Override public RoomContext2 getEnterFrom(){return null;}
    @Override public String getLogId(){return "";}
    /**
     * Boxes 0 instead of returning null, so a null check cannot tell this default apart from a tag
     * type that was set.
     */
    @Override public Integer getTagType(){return 0;}
    /**
     * Returns null, while getTrackParams below returns a new empty map, so callers must handle the
     * two results differently.
     */
    @Override public Map<String, String> getTrackInfo(){return null;}
    @Override public Map<String, String> getTrackParams(){return new LinkedHashMap();}
    @Override public void setLogId(String i){}
    /**
     * The map is discarded, so getTrackParams still returns an empty map afterwards.
     */
    @Override public void setTrackParams(Map<String, String> p){}

}
