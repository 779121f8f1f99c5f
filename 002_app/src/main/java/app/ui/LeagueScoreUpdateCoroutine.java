/*
 * Handles one incoming rank notice for a league match as a coroutine body that makes no suspending
 * calls. It records the notice on the assem's DataChannel and drops it when a punish countdown or
 * a display cycle is already active. Otherwise it opens a new cycle. A non-empty text queue hides
 * the league score and hands the texts to a newly launched PunishCountdownCoroutine. An empty
 * queue closes the cycle at once and releases the punish countdown. All state lives in fields of
 * the shared MatchCountDownAssem, so these flag writes decide how later notices are treated.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.liveinteract.match.business.event.BattleDelayPunishCountdownChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleFilteredPunishQueueEmptyChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishTimeLeftChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleRawRankNoticeReceivedChannel;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.livesdk.model.message.RankNoticeMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem$showLeagueScoreUpdate$1", f = "MatchCountDownAssem.kt", l = {}, m = "invokeSuspend")
public final class LeagueScoreUpdateCoroutine extends SuspendLambda implements Function2 {
    public final MatchCountDownAssem assem;
    public final RankNoticeMessage message;

    /* Java form of the Kotlin suspend lambda showLeagueScoreUpdate$1 */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MatchCountDownAssem@1efb.showLeagueScoreUpdate$1");
        CoroutineSingletons.checkSuspended();
        ResultUtils.throwOnFailure(result);
        // Each return path, this one included, calls TraceLogger.end first, so every begin is
        // paired with an end.
        if (!MatchCountDownAssem.isLeagueMatch()) {
            Logger13.logInfo("MatchCountDownAssem", "showLeagueScoreUpdate skipped, not league countdown scene");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MatchCountDownAssem@1efb.showLeagueScoreUpdate$1");
            return unit;
        }
        // Both this flag and the queue-empty flag below are written before the guards, so a notice
        // that is later discarded is still recorded and published.
        assem.rawRankNoticeReceived = true;
        DataChannel dataChannel = assem.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(BattleRawRankNoticeReceivedChannel.class, true);
        }
        List<Text> extractTexts = RankNoticeTexts.extractTexts(message);
        DataChannel dataChannel2 = assem.dataChannel;
        if (dataChannel2 != null) {
            dataChannel2.put(BattleFilteredPunishQueueEmptyChannel.class, extractTexts.isEmpty());
        }

        // Check punish & active states
        if (assem.punishCountdownActive) {
            assem.logPunishHandoff("discard-after-punish-countdown", true, extractTexts.isEmpty());
            Logger13.logInfo("MatchCountDownAssem", "showLeagueScoreUpdate skipped, punish countdown already active");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MatchCountDownAssem@1efb.showLeagueScoreUpdate$1");
            return unit;
        }
        if (assem.leagueScoreActive) {
            assem.logPunishHandoff("discard-late-message", false, extractTexts.isEmpty());
            Logger13.logInfo("MatchCountDownAssem", "showLeagueScoreUpdate skipped, display cycle active");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MatchCountDownAssem@1efb.showLeagueScoreUpdate$1");
            return unit;
        }
        // Opening a cycle: with cycleId 4 and three texts, cycleId becomes 5, phase becomes
        // PLAYING_QUEUE and queueRemaining becomes 3, and any pendingPunishTimeLeft from an
        // earlier cycle is cleared.
        assem.leagueScoreActive = true;
        int size = extractTexts.size();
        assem.cycleId = assem.cycleId + 1L;
        assem.pendingPunishTimeLeft = null;
        assem.phase = size == 0 ? CountdownPhase2.QUEUE_COMPLETED : CountdownPhase2.PLAYING_QUEUE;
        assem.queueRemaining = size;

        Logger13.logWarn("MatchCountDownAssem", 
            StringBuilderUtils.toText(
                StringBuilderUtils.create()
                    .append("start punish notice cycle, cycleId=").append(assem.cycleId)
                    .append(", queueSize=").append(size)
            )
        );

        if (!extractTexts.isEmpty()) {
            // The punish flags are cleared while the queue plays, and
            // BattleDelayPunishCountdownChannel receives true.
            assem.punishCountdownPending = false;
            assem.punishCountdownActive = false;
            DataChannel dataChannel3 = assem.dataChannel;
            if (dataChannel3 != null) {
                dataChannel3.put(BattleDelayPunishCountdownChannel.class, true);
            }
            assem.setLeagueScoreVisible(false);
            
            // The previous punish job, if any, gets LIZ(null) before the new launch overwrites
            // punishJob, so only the newest job stays referenced.
            JobSupport existingJob = assem.punishJob;
            if (existingJob != null) {
                existingJob.LIZ(null);
            }
            
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(assem);
            Dispatcher dispatcher = Dispatchers2.Default;
            // The job runs in the assem's lifecycle scope on IoDispatcher.IO and receives the
            // extracted texts.
            assem.punishJob = CoroutineLauncher.launch(scope, IoDispatcher.IO, null, new PunishCountdownCoroutine(extractTexts, assem, null), 2);

            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MatchCountDownAssem@1efb.showLeagueScoreUpdate$1");
            return unit;
        } else {
            // Empty queue: the cycle completes immediately, and the punish countdown is marked
            // both pending and active, so later notices stop at the first guard. With cycleId 5
            // this leaves phase PUNISH_COUNTDOWN_RELEASED and pendingPunishTimeLeft boxed as 5.
            assem.completePunishCycle();
            assem.punishCountdownPending = true;
            assem.punishCountdownActive = true;
            assem.phase = CountdownPhase2.PUNISH_COUNTDOWN_RELEASED;
            assem.pendingPunishTimeLeft = Boxing.boxLong(assem.cycleId);
            
            DataChannel dataChannel4 = assem.dataChannel;
            if (dataChannel4 != null) {
                dataChannel4.put(BattleDelayPunishCountdownChannel.class, false);
            }
            
            assem.setLeagueScoreVisible(true);
            assem.logPunishHandoff("enter-punish-countdown-directly", true, true);
            
            PunishCountdownData punishCountdown = ServiceLocator18.get().getPunishCountdown(false);
            long timeLeft = punishCountdown != null ? punishCountdown.getTimeLeft() : 0L;
            BattleState pkState = ServiceLocator18.get().getPkState(false);
            
            // Time left is published only when getPkState compares at or after PUNISH_START and
            // time remains. For example, timeLeft 30 is put on BattlePunishTimeLeftChannel, while
            // a missing countdown gives 0 and nothing is put.
            if (pkState.compareTo(BattleState.PUNISH_START) >= 0 && timeLeft > 0L) {
                DataChannel dataChannel5 = assem.dataChannel;
                if (dataChannel5 != null) {
                    dataChannel5.put(BattlePunishTimeLeftChannel.class, Boxing.boxLong(timeLeft));
                }
            }
            
            assem.resetCycleForReason(CountdownEndReason.NATURAL_COMPLETE);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("MatchCountDownAssem@1efb.showLeagueScoreUpdate$1");
            return unit;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once,
        // with Unit as the resumed value.
        return ((LeagueScoreUpdateCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LeagueScoreUpdateCoroutine(MatchCountDownAssem assem, RankNoticeMessage message, Continuation<? super LeagueScoreUpdateCoroutine> continuation) {
        super(2, continuation);
        this.assem = assem;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only assem and message are carried over; the scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new LeagueScoreUpdateCoroutine(assem, message, (Continuation) continuation);
    }
}
