/*
 * Turns a cohost history response into a flat list of display items appended to the inherited
 * items list. A dated title is added whenever a session starts on a new day, followed by one or
 * more groups per session. addSessionItems builds each group as a divider, guest rows for hosts
 * and an optional rival record list. A session is split into a match group and a take-the-stage
 * group when both kinds of participants exist, ordered by which kind started first. The day
 * tracker, the first-title flag and the group index persist across calls to onHistoryLoaded until
 * release resets them, so later pages continue the same numbering.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class CohostHistoryParser extends CohostHistoryProcessor {
    /**
     * Becomes true once any title item is emitted, so only the first title gets true as its second
     * argument.
     */
    public boolean hasEmittedSession;
    /**
     * Start in milliseconds of the session that last opened a new day; -1 means none yet, which
     * forces a title for the next session.
     */
    public long lastSessionStartMs = -1;
    /**
     * Index of the last group emitted; addSessionItems increments it before use, so the first
     * group gets 0.
     */
    public int sessionIndex = -1;

    public CohostHistoryParser(CohostHistoryListener listener, CohostRoomListener roomListener) {
        super(listener, roomListener);
    }

    @Override
    public final void onHistoryLoaded(CohostHistoryResponse.ResponseData responseData) {
        if (responseData != null) {
            List<CohostHistoryResponse.CohostSession> list = responseData.cohostSessions;
            if (list != null) {
                for (CohostHistoryResponse.CohostSession cohostSession : list) {
                    // Converts seconds to milliseconds; this value drives the day check, the
                    // divider and the time text for the whole session.
                    long j = cohostSession.startTimestampSec * 1000;
                    long j2 = this.lastSessionStartMs;
                    // A title is added for the first session or when this session falls on a
                    // different day from the last titled one, so two sessions on the same day
                    // share one title.
                    if (j2 <= 0 || !TimeFormatter.isSameDay(j, j2)) {
                        this.lastSessionStartMs = j;
                        this.items.add(new HistoryTitleItem(j, !this.hasEmittedSession));
                        this.hasEmittedSession = true;
                    }
                    // Ids of users who took part in the kept matches, from the own team and all
                    // opposing teams.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    List<CohostHistoryResponse.MatchRecord> matchRecords = new ArrayList<>();
                    for (CohostHistoryResponse.MatchRecord matchRecord : cohostSession.matchRecords) {
                        // Only the four listed match types are kept; null records and other types
                        // are dropped before any counting or grouping.
                        if (matchRecord != null && (matchRecord.matchType == MatchType.MATCH_TYPE_1V1.getType() || matchRecord.matchType == MatchType.MATCH_TYPE_2V2.getType() || matchRecord.matchType == MatchType.MATCH_TYPE_INDIVIDUAL.getType() || matchRecord.matchType == MatchType.MATCH_TYPE_1VN.getType())) {
                            matchRecords.add(matchRecord);
                        }
                    }
                    for (CohostHistoryResponse.MatchRecord matchRecord : matchRecords) {
                        CohostHistoryResponse.MatchRecord.Team team = matchRecord.myTeam;
                        // A missing own team or own user list adds no ids.
                        if (!(team == null || team.users == null)) {
                            for (CohostHistoryResponse.MatchRecord.Team.User user : team.users) {
                                linkedHashSet.add(user.userId);
                            }
                        }
                        for (CohostHistoryResponse.MatchRecord.Team team2 : matchRecord.opposingTeams) {
                            for (CohostHistoryResponse.MatchRecord.Team.User user2 : team2.users) {
                                linkedHashSet.add(user2.userId);
                            }
                        }
                    }
                    // Ids of the other users on stage across every take-the-stage record of the
                    // session.
                    LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                    for (CohostHistoryResponse.TakeTheStageRecord takeTheStageRecord : cohostSession.takeTheStageRecords) {
                        for (CohostHistoryResponse.TakeTheStageRecord.TakeTheStageUser takeTheStageUser : takeTheStageRecord.otherTakeTheStageInfos) {
                            linkedHashSet2.add(takeTheStageUser.userId);
                        }
                    }
                    SimpleDateFormat defaultFormat = TimeFormatter.defaultFormat;
                    // Every item of this session carries this timestamp text, formatted in the
                    // device's default time zone.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    dateFormat.setTimeZone(TimeZone.getDefault());
                    String format = dateFormat.format(new Date(j));
                    // With only one kind of participant, the session becomes a single group with
                    // all hosts. It gets the stage records when no matches were kept, otherwise
                    // only the kept matches.
                    if (linkedHashSet.size() <= 0 || linkedHashSet2.size() <= 0) {
                        if (matchRecords.isEmpty()) {
                            addSessionItems(j, format, responseData, cohostSession.hosts, null, cohostSession.takeTheStageRecords);
                        } else {
                            addSessionItems(j, format, responseData, cohostSession.hosts, matchRecords, null);
                        }
                    } else {
                        // Both kinds are present, so the first kept match and the first stage
                        // record are compared by start time; a missing record counts as 0.
                        CohostHistoryResponse.MatchRecord matchRecord2 = (CohostHistoryResponse.MatchRecord) ListUtils2.getOrNull(0, matchRecords);
                        long j3 = matchRecord2 != null ? matchRecord2.startTimestampSec : 0;
                        List<CohostHistoryResponse.TakeTheStageRecord> list2 = cohostSession.takeTheStageRecords;
                        CohostHistoryResponse.TakeTheStageRecord takeTheStageRecord2 = (CohostHistoryResponse.TakeTheStageRecord) ListUtils2.getOrNull(0, list2);
                        long j4 = takeTheStageRecord2 != null ? takeTheStageRecord2.startTimestampSec : 0;
                        // A tie puts the match group first. Each group lists only the hosts found
                        // among that kind's participants, in host order.
                        if (j3 >= j4) {
                            List<CohostHistoryResponse.CohostSession.Host> matchHosts = new ArrayList<>();
                            for (CohostHistoryResponse.CohostSession.Host host : cohostSession.hosts) {
                                if (linkedHashSet.contains(host.userId)) {
                                    matchHosts.add(host);
                                }
                            }
                            addSessionItems(j, format, responseData, matchHosts, matchRecords, null);
                            List<CohostHistoryResponse.CohostSession.Host> stageHosts = new ArrayList<>();
                            for (CohostHistoryResponse.CohostSession.Host host : cohostSession.hosts) {
                                if (linkedHashSet2.contains(host.userId)) {
                                    stageHosts.add(host);
                                }
                            }
                            addSessionItems(j, format, responseData, stageHosts, null, cohostSession.takeTheStageRecords);
                        } else {
                            List<CohostHistoryResponse.CohostSession.Host> stageHosts = new ArrayList<>();
                            for (CohostHistoryResponse.CohostSession.Host host : cohostSession.hosts) {
                                if (linkedHashSet2.contains(host.userId)) {
                                    stageHosts.add(host);
                                }
                            }
                            addSessionItems(j, format, responseData, stageHosts, null, cohostSession.takeTheStageRecords);
                            List<CohostHistoryResponse.CohostSession.Host> matchHosts = new ArrayList<>();
                            for (CohostHistoryResponse.CohostSession.Host host : cohostSession.hosts) {
                                if (linkedHashSet.contains(host.userId)) {
                                    matchHosts.add(host);
                                }
                            }
                            addSessionItems(j, format, responseData, matchHosts, matchRecords, null);
                        }
                        // When fewer distinct participants than hosts were found, one more group
                        // with every host and no records follows. For example, 5 hosts with match
                        // users {1,2} and stage users {3} give a union of 3, so a third group is
                        // added.
                        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                        linkedHashSet3.addAll(linkedHashSet);
                        linkedHashSet3.addAll(linkedHashSet2);
                        if (linkedHashSet3.size() < cohostSession.hosts.size()) {
                            addSessionItems(j, format, responseData, cohostSession.hosts, null, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing; the parser's own state is cleared only by release.
     */
    @Override
    public final void onReset() {
    }

    /**
     * Appends one group: a divider with the match and stage record counts, one guest row per host,
     * then either a closing flag on the last row or a rival list state. Either record list may be
     * null, which counts as zero records; the host list must not be null.
     */
    public final void addSessionItems(long j, String str, CohostHistoryResponse.ResponseData responseData, List<CohostHistoryResponse.CohostSession.Host> list, List<CohostHistoryResponse.MatchRecord> list2, List<CohostHistoryResponse.TakeTheStageRecord> list3) {
        List<CohostItem> list4 = this.items;
        list4.add(new HistoryDividerItem(list2 != null ? list2.size() : 0, list3 != null ? list3.size() : 0, j));
        // Each call opens a new group index, shared by its guest rows and its record items.
        this.sessionIndex++;
        GuestViewType guestViewType = null;
        for (CohostHistoryResponse.CohostSession.Host host : list) {
            CohostHistoryResponse.UserInfo userInfo = responseData.userInfos.get(host.userId);
            // A host without user info, room or extra info ends the call at once. Later hosts, the
            // last-row flag and the record list are then not added, while the divider and earlier
            // rows stay.
            if (userInfo == null) {
                return;
            }
            Room room = userInfo.room;
            RivalExtraInfo extraInfo = userInfo.extraInfo;
            if (room == null || extraInfo == null) {
                return;
            }
            CohostHistoryResponse.TakeTheStageRecord firstStageRecord;
            CohostHistoryResponse.TakeTheStageRecord.TakeTheStageUser myTakeTheStageInfo;
            String rank;
            // The rank comes from the first stage record's own-user info and is the same for every
            // host; without stage records or that info it stays null.
            if (list3 != null
                    && (firstStageRecord = (CohostHistoryResponse.TakeTheStageRecord) ListUtils2.getOrNull(0, list3)) != null
                    && (myTakeTheStageInfo = firstStageRecord.myTakeTheStageInfo) != null) {
                rank = Long.valueOf(myTakeTheStageInfo.rank).toString();
            } else {
                rank = null;
            }
            // The match count text is passed only when a match list was given.
            GuestViewType guestViewType2 = new GuestViewType(room, extraInfo, this.sessionIndex, str, host.historyGroupChannelId, list2 != null ? Integer.valueOf(list2.size()).toString() : null, rank);
            this.items.add(guestViewType2);
            // Only the group's first row is marked first.
            if (guestViewType == null) {
                guestViewType2.isFirstInGroup = true;
            }
            guestViewType = guestViewType2;
        }
        // With no records of either kind, the last guest row closes the group; if no row was
        // added, nothing is marked.
        if ((list2 == null || list2.isEmpty()) && (list3 == null || list3.isEmpty())) {
            if (guestViewType != null) {
                guestViewType.isLastInGroup = true;
            }
        } else {
            // arrayList2 is a preview holding at most the first two items, matches before stage
            // records; arrayList holds every item.
            ArrayList<HostRecordItem> arrayList2 = new ArrayList<>();
            ArrayList arrayList = new ArrayList();
            // Only the very first record across both lists is flagged as first.
            boolean z = true;
            if (list2 != null) {
                for (CohostHistoryResponse.MatchRecord matchRecord : list2) {
                    Map<Long, CohostHistoryResponse.UserInfo> userInfos = responseData.userInfos;
                    MatchRecordItem matchItem = new MatchRecordItem(matchRecord, userInfos, this.sessionIndex, str, matchRecord.historyGroupChannelId, z);
                    if (arrayList2.size() < 2) {
                        arrayList2.add(matchItem);
                    }
                    arrayList.add(matchItem);
                    z = false;
                }
            }
            if (list3 != null) {
                for (CohostHistoryResponse.TakeTheStageRecord takeTheStageRecord : list3) {
                    Map<Long, CohostHistoryResponse.UserInfo> userInfos = responseData.userInfos;
                    TakeTheStageRecordItem stageItem = new TakeTheStageRecordItem(takeTheStageRecord, userInfos, this.sessionIndex, str, takeTheStageRecord.historyGroupChannelId, z);
                    if (arrayList2.size() < 2) {
                        arrayList2.add(stageItem);
                    }
                    arrayList.add(stageItem);
                    z = false;
                }
            }
            // The flag is true when neither list has more than two records. For example, 3 matches
            // and 1 stage record give a preview of the first two matches, a full list of 4 and
            // false.
            this.items.add(new RivalsListState(arrayList2, arrayList, Math.max(list2 != null ? list2.size() : 0, list3 != null ? list3.size() : 0) <= 2));
        }
    }

    /**
     * Clears the inherited state and returns the day tracker, title flag and group index to their
     * starting values, so the next load starts over.
     */
    @Override
    public final void release() {
        super.release();
        this.lastSessionStartMs = -1;
        this.hasEmittedSession = false;
        this.sessionIndex = -1;
    }
}
