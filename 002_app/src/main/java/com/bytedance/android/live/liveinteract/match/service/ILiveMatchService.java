/*
 * Declares the operations a match service offers: starting a match for a room with start
 * parameters, stopping it, and reading its configuration, status, session, identifiers, timing and
 * flags. The interface holds no state or logic itself, so any order of calls or shared state comes
 * from the class that implements it.
 */
package com.bytedance.android.live.liveinteract.match.service;

import app.ui.BattleSession;
import app.ui.BattleState;
import app.ui.IBaseService;
import app.ui.MatchStartParams;
import app.ui.MatchStateInfo;
import app.ui.MatchType;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ILiveMatchService extends IBaseService {
    void startMatch(Room room, MatchStartParams matchStartParams);

    /**
     * When true, the checkRoomExists flag asks for the lookup to depend on a current room. This
     * holds for all three getters that take it.
     */
    BattleSession getMatchConfig(boolean checkRoomExists);

    /**
     * The status comes back as a pair of a Long and an Integer, whose meaning the implementation
     * defines.
     */
    Pair<Long, Integer> getMatchStatus(boolean checkRoomExists);

    void stopMatch();

    BattleState getMatchSession(boolean checkRoomExists);

    boolean isMatchEnabled();

    boolean isMatchRunning();

    boolean isMatchReady();
    boolean isMatchStarted();
    boolean isMatchPaused();
    boolean isMatchEnded();
    boolean isMatchMuted();
    boolean isMatchVisible();
    boolean isPlaybookEnabled();
    boolean isAutoMatchEnabled();

    boolean isMatchActive();
    boolean isMatchSupported();
    boolean isMatchAccepted();
    boolean isMatchChannelReady(DataChannel dataChannel);

    boolean isMatching();
    /**
     * Takes a Kotlin no-argument callback that returns Unit. When the callback runs is left to the
     * implementation.
     */
    void runOnMatchReady(Function0<Unit> function0);

    String getMatchId();
    void setMatchId(String matchId);

    void setMatchTime(long matchTime);
    long getMatchTime();
    /**
     * Compares a match by anchor id and room id, both passed as long values.
     */
    boolean isSameMatch(long anchorId, long roomId);

    MatchType getMatchInfo();
    Map<String, String> getMatchParams();

    String getMatchTitle();
    long getMatchDuration();
    long getMatchRoomId();

    MatchStateInfo getMatchState();
    boolean isGuestMatched();
    boolean isMatchOwner();
    boolean isMatchConnected();
    boolean isMatchInvited();

}
