/*
 * A Runnable that carries a receiver, a string and an extra object and, chosen by kind, runs one
 * of five tasks. The tasks are: passing a stored record's value and creation timestamp to a
 * callback, showing a delayed active-playbook tip on a match countdown, starting anchor audio
 * playback, reporting invite-list render timings, and updating a mutex task when an ability
 * changes state. run() dispatches on kind to a static wrapper that opens a trace section, calls
 * the matching instance method, rethrows any throwable ExceptionFilter does not accept, and closes
 * the section. Each body casts receiver and extra to its own types, so a task built with objects
 * that do not suit its kind fails with ClassCastException when it runs.
 */
package Y;

import X.AbilityEvent;
import X.ActivePlaybookEvent;
import X.ActivePlaybookTipLogger;
import X.AiCommentaryConfig;
import X.AiCommentaryPlayer;
import X.AnchorAudioEventListener;
import X.CacheEntry14;
import X.CacheTypeKt;
import X.CommentaryAvPlayer;
import X.ConfigValue;
import X.CountdownMode;
import X.DataTypeKey;
import X.EventBuilderBase;
import X.EventCodes;
import X.ExceptionFilter;
import X.FailureReason;
import X.LaunchTimeHolder;
import X.ListUtils3;
import X.LogManager2;
import X.LogWriter;
import X.Logger13;
import X.MutexAbility;
import X.MutexChecks;
import X.PlayResultCallback;
import X.PlaybookExclusivity;
import X.PlaybookHelper;
import X.ResourceUtils;
import X.Result2;
import X.ResultFailure;
import X.ServiceLocator18;
import X.StringBuilderPool;
import X.TraceLogger;

import com.bytedance.android.live.core.monitor.PersistenceReporter;
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public class ARunnableS18S1200000_28_I1 implements Runnable {
    // selects which of the merged bodies run() executes
    public final int kind;
    /**
     * Context object cast per kind: PersistenceReporter for 0, MatchCountDownAssem for 1,
     * AiCommentaryConfig for 2, CacheEntry14 for 3 and MutexAbility for 4.
     */
    public Object receiver;
    /**
     * Per-kind string: the preference key for 0, the tip text for 1, the audio file path for 2,
     * the section name for 3 and the ability name for 4.
     */
    public String text;
    /**
     * Per-kind extra: a Function2 callback for 0, a Function0 dismiss handler for 1, a
     * PlayResultCallback for 2, a DataTypeKey for 3 and an AbilityEvent for 4.
     */
    public Object extra;

    public ARunnableS18S1200000_28_I1(Object receiver, String text, Object extra, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Wrapper for kind 0. When a throwable is rethrown, TraceLogger.end is skipped, because it
     * sits after the try block rather than in a finally. The other four wrappers follow the same
     * pattern.
     */
    public static final void runGetValueAndCreateTimestamp(ARunnableS18S1200000_28_I1 task) {
        TraceLogger.begin("PersistenceReporter@c927.getValueAndCreateTimestampAsync$3");
        try {
            task.getValueAndCreateTimestamp();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PersistenceReporter@c927.getValueAndCreateTimestampAsync$3");
    }

    public static final void runShowActivePlaybookTip(ARunnableS18S1200000_28_I1 task) {
        TraceLogger.begin("MatchCountDownAssem@1efb.showActivePlaybookReminderTip$showRunnable$1");
        try {
            task.showActivePlaybookTip();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("MatchCountDownAssem@1efb.showActivePlaybookReminderTip$showRunnable$1");
    }

    public static final void runStartPlayForAnchor(ARunnableS18S1200000_28_I1 task) {
        TraceLogger.begin("AICommentaryPlayer@aab7.startPlayForAnchor$1$2");
        try {
            task.startPlayForAnchor();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("AICommentaryPlayer@aab7.startPlayForAnchor$1$2");
    }

    public static final void runTriggerRenderEvent(ARunnableS18S1200000_28_I1 task) {
        TraceLogger.begin("CoHostInviteListPreloader@4914.triggerRenderEvent$1");
        try {
            task.triggerRenderEvent();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("CoHostInviteListPreloader@4914.triggerRenderEvent$1");
    }

    public static final void runOnStateChange(ARunnableS18S1200000_28_I1 task) {
        TraceLogger.begin("MutexTask@8913.onStateChange$1");
        try {
            task.onStateChange();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("MutexTask@8913.onStateChange$1");
    }

    /**
     * Reads the JSON string stored under text, using "{}" when nothing is stored, and parses it
     * for that key. A null parse result is replaced by a fresh InnerRecord, so the callback still
     * gets a value and a timestamp.
     */
    public final void getValueAndCreateTimestamp() {
        PersistenceReporter persistenceReporter = (PersistenceReporter) this.receiver;
        String string = persistenceReporter.preferences.getString(this.text, "{}");
        PersistenceReporter.Companion.InnerRecord record = persistenceReporter.parseRecord(this.text, string);
        if (record == null) {
            record = new PersistenceReporter.Companion.InnerRecord();
        }
        Function2 function2 = (Function2) this.extra;
        // Any throwable from the callback is caught and wrapped as a ResultFailure instead of
        // propagating. Only its message is logged, so a failing callback never reaches the trace
        // wrapper.
        Object result;
        try {
            function2.invoke(record.getValue(), record.getCreateTimeStamp());
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            Logger13.error("PersistenceReporter", exceptionOrNull.getMessage());
        }
    }

    /**
     * With the tip feature disabled, the pending delayedTipRunnable reference is cleared and
     * nothing is shown. A suppressed tip returns without clearing that reference.
     */
    public final void showActivePlaybookTip() {
        MatchCountDownAssem assem = (MatchCountDownAssem) this.receiver;
        Long playbookId = null;
        if (!assem.activePlaybookTipEnabled) {
            assem.delayedTipRunnable = null;
            return;
        }
        if (assem.isTipSuppressed()) {
            return;
        }
        DataChannel dataChannel = ((MatchCountDownAssem) this.receiver).dataChannel;
        PlaybookAnchorServiceV2 anchorService;
        ActivePlaybook activePlaybook;
        // A null anywhere in the chain sends control to the fallback: the data channel, the anchor
        // service, or the service's active playbook. activePlaybook can still end up null, and it
        // is then passed as-is to canShow and to the logger.
        if (dataChannel == null || (anchorService = PlaybookHelper.getAnchorService(dataChannel)) == null
                || (activePlaybook = anchorService.getActivePlaybook()) == null) {
            // fall back to the first playbook published on the data channel
            DataChannel dataChannel2 = ((MatchCountDownAssem) this.receiver).dataChannel;
            if (dataChannel2 != null) {
                ActivePlaybookEvent activePlaybookEvent = (ActivePlaybookEvent) dataChannel2.get(ActivePlaybookChannel.class);
                if (activePlaybookEvent != null) {
                    Set<ActivePlaybook> set = activePlaybookEvent.activePlaybooks;
                    activePlaybook = set != null ? ListUtils3.firstOrNull(set) : null;
                } else {
                    activePlaybook = null;
                }
            } else {
                activePlaybook = null;
            }
        }
        // The exclusivity check and the high-score check that follows each clear
        // delayedTipRunnable before returning, so neither path shows the tip.
        ILiveMatchService matchService = ServiceLocator18.getMatchService();
        ServiceLocator18.prepare();
        if (!PlaybookExclusivity.canShow(matchService, activePlaybook, ((MatchCountDownAssem) this.receiver).dataChannel)) {
            Logger13.info("MatchCountDownAssem", "skip delayed active playbook tip: FR-009 exclusivity");
            ((MatchCountDownAssem) this.receiver).delayedTipRunnable = null;
            return;
        }
        if (((MatchCountDownAssem) this.receiver).isHighScoreTipPlaying()) {
            Logger13.info("MatchCountDownAssem", "skip active playbook tip: high-score tip playing");
            ((MatchCountDownAssem) this.receiver).delayedTipRunnable = null;
            return;
        }
        // The dismiss handler from extra is stored before the icon state changes and the text tip
        // is shown in ACTIVE_PLAYBOOK mode.
        MatchCountDownAssem tipAssem = (MatchCountDownAssem) this.receiver;
        tipAssem.onTipDismiss = (Function0) this.extra;
        tipAssem.updateIconState(true);
        ((MatchCountDownAssem) this.receiver).showTextTip(this.text, CountdownMode.ACTIVE_PLAYBOOK, false, true, null, null);
        // The logged playbook id stays null when no active playbook or no nested Playbook was
        // found.
        if (activePlaybook != null) {
            Playbook playbook = activePlaybook.playbook;
            if (playbook != null) {
                playbookId = playbook.playbookId;
            }
        }
        ActivePlaybookTipLogger.log("show", playbookId, ActivePlaybookTipLogger.describe(activePlaybook), null, false);
    }

    /**
     * Plays the file at text through the shared static AiCommentaryPlayer.avPlayer using config.
     * Setup or playback failures go to the callback instead of being thrown.
     */
    public final void startPlayForAnchor() {
        String str = this.text;
        AiCommentaryConfig config = (AiCommentaryConfig) this.receiver;
        PlayResultCallback callback = (PlayResultCallback) this.extra;
        // This log records whether avPlayer was null before setupPlayer ran, which may differ from
        // its state afterwards.
        Logger13.warn("AICommentaryPlayer",
                StringBuilderPool.release(StringBuilderPool.obtain().append("playAnchorAudio: filePath ").append(str)
                        .append(" avPlayer is null ").append(AiCommentaryPlayer.avPlayer == null)));
        try {
            AiCommentaryPlayer.setupPlayer(config);
            CommentaryAvPlayer avPlayer = AiCommentaryPlayer.avPlayer;
            if (avPlayer != null) {
                Logger13.info("AICommentaryPlayer",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("startPlay: isAnchor filePath ").append(str)));
                // The data source is set and prepared first; the listener, volume and start
                // follow. The listener gets the callback and the path for reporting playback
                // events.
                avPlayer.setDataSource(ResourceUtils.getContext(), str);
                avPlayer.prepare();
                avPlayer.setMixerEnable(false);
                avPlayer.setEventListener(new AnchorAudioEventListener(callback, str));
                // Volume comes from the anchor-volume setting, with 1.0f as the default.
                avPlayer.setVolume(SettingsManager.INSTANCE.getFloatValue("live_match_ai_commentary_anchor_volume", 1.0f));
                avPlayer.start();
                return;
            }
            // Reached only when avPlayer is still null after setupPlayer.
            AiCommentaryPlayer.notifyError(callback, null, "Anchor: avPlayer is null");
        } catch (Exception e) {
            AiCommentaryPlayer.notifyError(callback, null,
                    StringBuilderPool.release(StringBuilderPool.obtain().append("Anchor: play Exception ").append(e)));
            Logger13.warn("AICommentaryPlayer",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("playAnchorAudio: e ").append(e)));
        }
    }

    /**
     * Reports an invite_list_section_render event for the section named text, built from the cache
     * entry's timestamps and the app launch time. For example, launch 1000, create 1200, request
     * 1300, response 1700 and show 1900 give stage durations 200, 100, 400, parse-to-show 200 and
     * total 900.
     */
    public final void triggerRenderEvent() {
        String str = this.text;
        CacheEntry14 cacheEntry = (CacheEntry14) this.receiver;
        long createTime = cacheEntry.createTime;
        long launchTime = LaunchTimeHolder.launchTime;
        long requestTime = cacheEntry.requestTime;
        long responseTime = cacheEntry.responseTime;
        long showTime = cacheEntry.showTime;
        long parseToShow = showTime - responseTime;
        long total = showTime - launchTime;
        EventBuilderBase event = new ConfigValue();
        DataTypeKey dataType = (DataTypeKey) this.extra;
        EventBuilderBase.putParam(event.params, "section_name", str, true);
        EventBuilderBase.putParam(event.params, "launch_to_create_duration", Long.valueOf(createTime - launchTime), true);
        EventBuilderBase.putParam(event.params, "create_to_request_duration", Long.valueOf(requestTime - createTime), true);
        EventBuilderBase.putParam(event.params, "request_to_response_duration", Long.valueOf(responseTime - requestTime), true);
        // This duration is a fixed 1 and is not computed from the entry.
        EventBuilderBase.putParam(event.params, "response_to_parse_duration", Long.valueOf(1L), true);
        EventBuilderBase.putParam(event.params, "parse_to_show_duration", Long.valueOf(parseToShow), true);
        EventBuilderBase.putParam(event.params, "total_duration", Long.valueOf(total), true);
        // The cache_source parameter is derived from the DataTypeKey passed as extra.
        EventBuilderBase.putParam(event.params, "cache_source", CacheTypeKt.toCacheSource(dataType), true);
        event.report("invite_list_section_render");
    }

    /**
     * Once mutexFinished is set, events are logged and ignored. Otherwise the ability and its
     * state are logged first.
     */
    public final void onStateChange() {
        if (((MutexAbility) this.receiver).mutexFinished) {
            LogManager2.getInstance();
            LogWriter.write(EventCodes.tagOf(74, "MutexTask"), "onStateChange return, task hasFinish");
            return;
        }
        LogManager2.getInstance();
        String tag = EventCodes.tagOf(58, "MutexTask");
        String message = StringBuilderPool.release(StringBuilderPool.obtain().append("onStateChange, ability=").append(this.text)
                .append(", abilityState=").append((AbilityEvent) this.extra));
        LogWriter.write(tag, message);
        // Only END changes state. The ability is removed from pendingAbilities, and the mutex
        // finishes with SUCCESS if the check on targetAbilityName then passes.
        if ((AbilityEvent) this.extra == AbilityEvent.END) {
            ((MutexAbility) this.receiver).pendingAbilities.remove(this.text);
            if (MutexChecks.isSatisfied(((MutexAbility) this.receiver).targetAbilityName)) {
                ((MutexAbility) this.receiver).finishMutex(FailureReason.SUCCESS);
            }
        }
    }

    @Override
    public final void run() {
        // Kind values outside 0 to 4 do nothing.
        switch (this.kind) {
            case 0:
                runGetValueAndCreateTimestamp(this);
                return;
            case 1:
                runShowActivePlaybookTip(this);
                return;
            case 2:
                runStartPlayForAnchor(this);
                return;
            case 3:
                runTriggerRenderEvent(this);
                return;
            case 4:
                runOnStateChange(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes kind to the default identity string; kind 2, for example, yields "2_" followed
        // by Object.toString().
        return this.kind + "_" + super.toString();
    }
}
