/*
 * Anchor-side model of a guest showdown play, which reacts to content and config updates, reports
 * play apply and play end events, publishes the play state as SEI data on the link session, and
 * owns at most one auxiliary stream for the play board. The stream is tracked by auxStreamId,
 * where an empty string means none; createPlayBoardAuxStream sets it, and
 * stopAuxStreamAndClearRecord, which is called from config changes and content updates, clears it.
 * The current play id is stored in AppConfig3.guestShowdownPlayId when a play is applied and
 * cleared on reset, and onRestore uses it to report a play that was cut off.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiGuestShowdownExtra;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import webcast.data.multi_guest_play.GuestShowdownConfig;
import webcast.data.multi_guest_play.GuestShowdownConfigChange;
import webcast.data.multi_guest_play.GuestShowdownContent;
import webcast.data.multi_guest_play.GuestShowdownUser;

public final class GuestShowdownAnchorModel extends GuestShowdownBaseModel {
    /**
     * Id of the auxiliary stream; the empty string means none exists, and every check calls
     * length() on it, so it must never be null.
     */
    public String auxStreamId;
    /**
     * Tells stopAuxStreamAndClearRecord whether stopAuxStream is needed before destroying; that
     * method resets it to false.
     */
    public boolean auxStreamStarted;
    /**
     * Passed unchanged to the play-end report; reset sets it back to 0.
     */
    public long playMetric;
    public final CopyOnWriteArrayList<GuestShowdownListener> listeners;
    /**
     * Holder whose config is updated in place with winner count, loser count and duration from
     * content updates; when null, those updates are skipped.
     */
    public GuestShowdownPlayHolder playHolder;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onConfigChanged(GuestShowdownContent guestshowdowncontent, int i, GuestShowdownConfigChange guestshowdownconfigchange) {
        super.onConfigChanged(guestshowdowncontent, i, guestshowdownconfigchange);
        // Any change type other than 2 tears down an existing auxiliary stream; type 2 keeps it
        // running.
        if (i != 2 && auxStreamId.length() > 0) {
            stopAuxStreamAndClearRecord();
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // Clearing the persisted play id here keeps onRestore from later reporting this play as
        // resumed.
        this.playMetric = 0;
        AppConfig3.guestShowdownPlayId.set(0L);
    }

    @Override
    public final String getTag() {
        return "GuestShowdownAnchorModel";
    }

    @Override
    public final void onPlayEnd(GuestShowdownContent guestshowdowncontent, int i, boolean z, String str) {
        long j;
        int i2;
        int i3;
        long j2;
        long j3;
        int i4 = 0;
        int i5 = 1;
        // The player count is running plus leaving users, with a missing list counted as 0; for
        // example, 3 running and 1 left give 4.
        if (guestshowdowncontent != null) {
            List<GuestShowdownUser> list = guestshowdowncontent.runningPlayUsers;
            if (list != null) {
                i2 = list.size();
            } else {
                i2 = 0;
            }
            List<GuestShowdownUser> list2 = guestshowdowncontent.leavePlayUsers;
            if (list2 != null) {
                i3 = list2.size();
            } else {
                i3 = 0;
            }
            i2 += i3;
        } else {
            i2 = 0;
        }
        List<GuestShowdownUser> users;
        // The total score sums score over both lists; running scores 5 and 7 plus a leaver's 2
        // give 14.
        if (guestshowdowncontent == null || (users = guestshowdowncontent.runningPlayUsers) == null) {
            j = 0;
        } else {
            j = 0;
            for (GuestShowdownUser guestshowdownuser : users) {
                j += guestshowdownuser.score;
            }
        }
        if (guestshowdowncontent == null || (users = guestshowdowncontent.leavePlayUsers) == null) {
            j2 = 0;
        } else {
            j2 = 0;
            for (GuestShowdownUser guestshowdownuser : users) {
                j2 += guestshowdownuser.score;
            }
        }
        long j4 = j + j2;
        String str2;
        // Maps the numeric end reason to its report label, and any unmapped value becomes other.
        if (i == 1) {
            str2 = "host_close";
        } else if (i == 2) {
            str2 = "host_start_again";
        } else if (i == 3) {
            str2 = "moderator_close";
        } else if (i == 4) {
            str2 = "last_player_leave";
        } else if (i == 5) {
            str2 = "multi_guest_closed";
        } else if (i == 6) {
            str2 = "kick_out_all_guests";
        } else if (i == 7) {
            str2 = "multi_guest_resumed";
        } else if (i == 8) {
            str2 = "play_exclusive";
        } else {
            str2 = "other";
        }
        if (guestshowdowncontent != null) {
            j3 = guestshowdowncontent.playId;
        } else {
            j3 = 0;
        }
        long j5 = this.playMetric;
        // Play length in seconds; measured up to now while the play has no end time yet
        if (0 == this.playEndTime) {
            j2 = (TimeUtils.now() - this.playStartTime) / 1000;
        } else {
            // For example, a start at 10000 ms and an end at 70000 ms give 60; the integer
            // division drops leftover milliseconds.
            j2 = (playEndTime - playStartTime) / 1000;
        }
        // Seconds since createTime, always measured to now, whether or not the play has ended.
        long elapsed = (TimeUtils.now() - createTime) / 1000;
        // Without a config, the report uses 0 losers and 1 winner.
        if (guestshowdowncontent != null) {
            GuestShowdownConfig guestshowdownconfig = guestshowdowncontent.playConfig;
            if (guestshowdownconfig != null) {
                i4 = guestshowdownconfig.loserNum;
                i5 = guestshowdownconfig.winnerNum;
            }
        }
        GuestShowdownReporter.reportPlayEnd(i2, i4, i5, j3, j5, elapsed, j2, j4, str2);
    }

    @Override
    public final void onRestore() {
        super.onRestore();
        PersistentValue<Long> persistentvalue = AppConfig3.guestShowdownPlayId;
        Long value = persistentvalue.get();
        // A non-zero persisted id means a play was still recorded when the model was restored, so
        // it is reported as ended with the label multi_guest_resumed.
        if (value == null || value.longValue() != 0) {
            _reportResumed(persistentvalue);
        }
    }

    /**
     * Only the play id is kept across restore, so every count and time in this report is 0;
     * resetting the id to 0 afterwards prevents a second report.
     */
    private void _reportResumed(PersistentValue<Long> persistentvalue) {
        GuestShowdownReporter.reportPlayEnd(0, 0, 0, ((Number) persistentvalue.get()).longValue(), 0L, 0L, 0L, 0L, "multi_guest_resumed");
        persistentvalue.set(0L);
    }

    @Override
    public final void release() {
        // Listeners are dropped before the base release runs.
        this.listeners.clear();
        super.release();
    }

    @Override
    public final void onContentUpdate(GuestShowdownContent guestshowdowncontent, String str) {
        GuestShowdownConfig guestshowdownconfig;
        super.onContentUpdate(guestshowdowncontent, str);
        SeiGuestShowdownExtra seiGuestShowdownExtra = null;
        // Status 1 logs the apply event with the play id, duration, loser count and winner count,
        // and persists the id; without a config the event carries duration 0, 0 losers and 1
        // winner.
        if (guestshowdowncontent != null && guestshowdowncontent.playStatus == 1) {
            long j3 = guestshowdowncontent.playId;
            GuestShowdownConfig guestshowdownconfig2 = guestshowdowncontent.playConfig;
            long j2;
            int i3;
            int i4;
            if (guestshowdownconfig2 != null) {
                j2 = guestshowdownconfig2.duration;
                i3 = guestshowdownconfig2.loserNum;
                i4 = guestshowdownconfig2.winnerNum;
            } else {
                j2 = 0;
                i3 = 0;
                i4 = 1;
            }
            HashMap hashMap = new HashMap();
            CommonParams.appendTo(null, hashMap);
            hashMap.put("guest_showdown_id", String.valueOf(j3));
            hashMap.put("set_duration", String.valueOf(j2));
            hashMap.put("number_of_loser", String.valueOf(i3));
            hashMap.put("number_of_winner", String.valueOf(i4));
            EventLogger11.log("livesdk_multi_anchor_guest_showdown_apply", hashMap, null, true);
            AppConfig3.guestShowdownPlayId.set(guestshowdowncontent.playId);
        }
        // Syncs winner count, loser count and duration from the incoming config into the holder's
        // config object; a holder with a null config is left as it is.
        if (guestshowdowncontent != null && (guestshowdownconfig = guestshowdowncontent.playConfig) != null) {
            GuestShowdownPlayHolder guestshowdownplayholder = this.playHolder;
            if (guestshowdownplayholder != null) {
                GuestShowdownConfig guestshowdownconfig3 = guestshowdownplayholder.config;
                if (guestshowdownconfig3 == null || guestshowdownconfig.winnerNum != guestshowdownconfig3.winnerNum) {
                    GuestShowdownConfig guestshowdownconfig4 = guestshowdownplayholder.config;
                    if (guestshowdownconfig4 != null) {
                        guestshowdownconfig4.winnerNum = guestshowdownconfig.winnerNum;
                    }
                }
                GuestShowdownConfig guestshowdownconfig5 = guestshowdownplayholder.config;
                if (guestshowdownconfig5 == null || guestshowdownconfig.loserNum != guestshowdownconfig5.loserNum) {
                    GuestShowdownConfig guestshowdownconfig6 = guestshowdownplayholder.config;
                    if (guestshowdownconfig6 != null) {
                        guestshowdownconfig6.loserNum = guestshowdownconfig.loserNum;
                    }
                }
                GuestShowdownConfig guestshowdownconfig7 = guestshowdownplayholder.config;
                if (guestshowdownconfig7 == null || guestshowdownconfig.duration != guestshowdownconfig7.duration) {
                    GuestShowdownConfig guestshowdownconfig8 = guestshowdownplayholder.config;
                    if (guestshowdownconfig8 != null) {
                        guestshowdownconfig8.duration = guestshowdownconfig.duration;
                    }
                }
            }
        }
        // SEI data is built from currentContent, not from the update argument, and only in stages
        // other than 0 and 5; stage 4 uses the punishment start time, and the other stages use the
        // party start time.
        if (getPlayStage() != 0 && getPlayStage() != 5) {
            GuestShowdownContent content = currentContent;
            if (content != null) {
                long j;
                int i2;
                int i3;
                long j2;
                long j4 = content.playId;
                int i5 = content.playStatus;
                if (getPlayStage() == 4) {
                    j = content.punishmentStartTime;
                } else {
                    j = content.partyStartTime;
                }
                String str3 = content.streamId;
                int i6 = content.runningStep;
                GuestShowdownConfig guestshowdownconfig9 = content.playConfig;
                // A missing config falls back to 1 winner, 1 loser and duration 300.
                if (guestshowdownconfig9 != null) {
                    i2 = guestshowdownconfig9.winnerNum;
                    i3 = guestshowdownconfig9.loserNum;
                    j2 = guestshowdownconfig9.duration;
                } else {
                    i2 = 1;
                    i3 = 1;
                    j2 = 300;
                }
                seiGuestShowdownExtra = new SeiGuestShowdownExtra(j4, i5, j, j2, i3, i2, str3, i6);
            }
        }
        // Publish the current play state as SEI, or clear it when there is none
        if (seiGuestShowdownExtra == null) {
            LinkSession linkSession = ServiceLocator18.getInstance().getLinkSession();
            if (linkSession != null) {
                linkSession.removeSeiData("guest_showdown");
            }
        } else {
            LinkSession linkSession2 = ServiceLocator18.getInstance().getLinkSession();
            if (linkSession2 != null) {
                // The LinkedHashMap keeps the SEI keys in the order they are written here.
                HashMap<String, String> seiData = new LinkedHashMap<>();
                seiData.put("play_id", String.valueOf(seiGuestShowdownExtra.playId));
                seiData.put("status", String.valueOf(seiGuestShowdownExtra.status));
                seiData.put("start_time", String.valueOf(seiGuestShowdownExtra.startTime));
                seiData.put("duration", String.valueOf(seiGuestShowdownExtra.duration));
                seiData.put("loser_num", String.valueOf(seiGuestShowdownExtra.loserNum));
                seiData.put("winner_num", String.valueOf(seiGuestShowdownExtra.winnerNum));
                seiData.put("content_id", String.valueOf(seiGuestShowdownExtra.contentId));
                seiData.put("r_step", String.valueOf(seiGuestShowdownExtra.runningStep));
                linkSession2.updateSeiData("guest_showdown", seiData, true);
            }
        }
        // Only a null update or status 0 or 5 goes on to tear down the auxiliary stream; any other
        // status, such as 1, returns here and keeps the stream.
        if (guestshowdowncontent != null) {
            int intValue = guestshowdowncontent.playStatus;
            if (intValue != 0 && intValue != 5) {
                return;
            }
        }
        if (auxStreamId.length() > 0) {
            stopAuxStreamAndClearRecord();
        }
    }

    /**
     * Requests a 200 by 200, 1 fps, bitrate 800 bitmap-sourced auxiliary stream and returns
     * auxStreamId. No bitmap is attached here. With no link session, or a null endpoint from
     * createAuxStream, the earlier id is returned unchanged, which is empty if none exists.
     */
    public final String createPlayBoardAuxStream(String realStreamId) {
        Logger13.info("GuestShowdownAnchorModel", "createPlayBoardAuxStream");
        AuxStreamRequest auxStreamRequest = new AuxStreamRequest();
        AuxStreamEncodeConfig auxStreamEncodeConfig = new AuxStreamEncodeConfig();
        auxStreamEncodeConfig.width = 200;
        auxStreamEncodeConfig.height = 200;
        auxStreamEncodeConfig.fps = 1;
        auxStreamEncodeConfig.bitrate = 800;
        auxStreamRequest.encodeConfig = auxStreamEncodeConfig;
        // A null argument leaves the request's streamId unset.
        if (realStreamId != null) {
            auxStreamRequest.streamId = realStreamId;
        }
        AuxStreamImageSource auxStreamImageSource = new AuxStreamImageSource();
        auxStreamImageSource.type = AuxStreamImageType.BITMAP;
        auxStreamRequest.imageSource = auxStreamImageSource;
        LinkSession linkSession = ServiceLocator18.getInstance().getLinkSession();
        if (linkSession != null) {
            EndpointConfig endpointConfig = linkSession.createAuxStream(auxStreamRequest);
            if (endpointConfig != null) {
                Logger13.info("GuestShowdownAnchorModel", "createPlayBoardAuxStream success.");
                auxStreamId = endpointConfig.streamId;
            }
        }
        return auxStreamId;
    }

    /**
     * Returns at once when no id is recorded, so calling it again after a teardown does nothing.
     */
    public final void stopAuxStreamAndClearRecord() {
        String str = auxStreamId;
        if (str.length() == 0) {
            return;
        }
        Logger13.info("GuestShowdownAnchorModel", "stopAuxStreamAndClearRecord destroyAuxStream");
        // Stopping comes before destroying and happens only for a started stream; the flag is
        // cleared even when there is no session.
        if (auxStreamStarted) {
            LinkSession linkSession = ServiceLocator18.getInstance().getLinkSession();
            if (linkSession != null) {
                linkSession.stopAuxStream(str);
            }
            auxStreamStarted = false;
        }
        LinkSession linkSession2 = ServiceLocator18.getInstance().getLinkSession();
        if (linkSession2 != null) {
            linkSession2.destroyAuxStream(str);
        }
        // The id is cleared even if no session was present to destroy the stream, so later calls
        // see no stream.
        auxStreamId = "";
    }

    public GuestShowdownAnchorModel(DataChannel dataChannel) {
        super(dataChannel);
        // The id starts empty so the length() checks never meet null.
        this.auxStreamId = "";
        this.listeners = new CopyOnWriteArrayList<>();
    }
}
