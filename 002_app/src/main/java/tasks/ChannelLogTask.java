/*
 * Runs one of three deferred jobs chosen by taskType, and each job reuses the same fields in its
 * own way. Job 0 checks the disk for a channel bundle version that is stored uncompressed under a
 * res directory. If no file record exists yet, it scans that directory and applies a cold-start
 * record through ChannelFileAccessManager. Jobs 1 and 2 build a monitoring event through an
 * InteractLogService, fill it from channel and bundleName, and report it. Each job runs between a
 * TraceLogger begin and end call and swallows throwables that ExceptionFilter reports as
 * recoverable.
 */
package tasks;

import app.ui.ChannelBundleScanner;
import app.ui.ChannelFileAccessManager;
import app.ui.DebugLog;
import app.ui.ExceptionFilter;
import app.ui.GeckoHolder;
import app.ui.GeckoInstance;
import app.ui.InteractLogService;
import app.ui.LocalFile;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.bytedance.geckox.policy.meta.file.ChannelFileRecordSettings;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelLogTask implements Runnable {
    public final int taskType;

    public String channel;
    public String bundleName;
    /**
     * For job 0 this names the version directory on disk; for jobs 1 and 2 it is only passed to
     * buildEventObject.
     */
    public long version;
    public Object target; // ChannelFileRecordSettings or InteractLogService, depending on the task type

    /**
     * The target must match taskType: a ChannelFileRecordSettings for 0 and an InteractLogService
     * for 1 and 2, or the cast inside the job fails.
     */
    public ChannelLogTask(String channel, String bundle, long version, Object target, int taskType) {
        this.taskType = taskType;
        this.channel = channel;
        this.bundleName = bundle;
        this.version = version;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any other taskType makes run a no-op.
        switch (this.taskType) {
            case 0:
                recordLocalIfAbsent(this);
                break;
            case 1:
                onEngineApiCall(this);
                break;
            case 2:
                onUserBizSessionId(this);
                break;
            default:
                break;
        }
    }

    public final void recordLocal() {
        boolean flag;
        String channel = this.channel;
        String bundle = this.bundleName;
        // An existing record wins, so a channel and bundle pair that already has a record is never
        // rescanned.
        if (ChannelFileAccessManager.findRecord(channel, bundle) != null) {
            DebugLog.log("gecko-debug-tag-ChannelFileRecord", StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append("recordLocal: skip, file record already exists:").append(this.channel).append(", ").append(this.bundleName)));
            return;
        }
        GeckoInstance geckoInstance = GeckoHolder.INSTANCE;
        // Initialisation must come before storage is read. The bundle directory is then
        // root/channel/bundle, for example root/live/main for channel live and bundle main.
        geckoInstance.ensureInit();
        LocalFile channelDir = new LocalFile(geckoInstance.storage.getRootDirectory(), StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append(this.channel).append(File.separator).append(this.bundleName)));
        if (!channelDir.exists()) {
            DebugLog.log("gecko-debug-tag-ChannelFileRecord", "recordLocal: skip, channelDir missing:", channelDir.getAbsolutePath());
            return;
        }
        // A version kept compressed is detected by a res.zst file. For version 7 the check is
        // channelDir/7--compress/res.zst, and if that file is present the cold-start step is
        // skipped.
        LocalFile compressDir = new LocalFile(channelDir, StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append(this.version).append("--compress")));
        if (compressDir.exists()) {
            flag = new LocalFile(compressDir, "res.zst").exists();
        } else {
            flag = false;
        }
        if (flag) {
            DebugLog.log("gecko-debug-tag-ChannelFileRecord", StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append("recordLocal: compressed (res.zst), skip cold-start: ").append(this.channel).append(' ').append(this.bundleName).append(' ').append(this.version)));
            return;
        }
        // Uncompressed resources are expected in channelDir/7/res for version 7; a missing path or
        // a plain file ends the job without a record.
        LocalFile resDir = new LocalFile(channelDir, StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append(this.version).append(File.separator).append("res")));
        if (!resDir.isDirectory()) {
            DebugLog.log("gecko-debug-tag-ChannelFileRecord", StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append("recordLocal: no res dir, skip: ").append(resDir.getAbsolutePath())));
            return;
        }
        List bundles = ChannelBundleScanner.scanBundles(resDir);
        DebugLog.log("gecko-debug-tag-ChannelFileRecord", StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append("recordLocal: apply cold-start:  ").append(this.channel).append(' ').append(this.bundleName).append(' ').append(this.version).append(" bundleCount=").append(bundles.size())));
        // Only this last step touches the record store; every earlier return leaves it unchanged.
        ChannelFileAccessManager.applyColdStart(this.channel, this.bundleName, this.version, bundles, (ChannelFileRecordSettings) this.target);
    }

    public final void sendEngineApiCall() {
        InteractLogService interactLogService = (InteractLogService) this.target;
        JSONObject buildEventObject;
        // When interactApi is set, every event uses the shared name RTCInteractAPI; otherwise the
        // event is named for this call. A null event means nothing was built and nothing is
        // reported.
        if (interactLogService.interactApi != null) {
            buildEventObject = interactLogService.buildEventObject(this.version, "RTCInteractAPI");
        } else {
            buildEventObject = interactLogService.buildEventObject(this.version, "rtc_engine_api_call");
        }
        if (buildEventObject == null) {
            return;
        }
        try {
            // Here channel holds the API name and bundleName its parameter text. In interactApi
            // mode both are written again under api and message.
            buildEventObject.put("engine_api_name", this.channel).put("api_parameter_info", this.bundleName);
            if (((InteractLogService) this.target).interactApi != null) {
                buildEventObject.put("api", this.channel);
                buildEventObject.put("message", this.bundleName);
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        ((InteractLogService) this.target).reportEvent(buildEventObject);
    }

    public final void sendUserBizSessionId() {
        InteractLogService interactLogService = (InteractLogService) this.target;
        JSONObject buildEventObject;
        if (interactLogService.interactApi != null) {
            buildEventObject = interactLogService.buildEventObject(this.version, "RTCInteractAPI");
        } else {
            buildEventObject = interactLogService.buildEventObject(this.version, "rtc_on_user_biz_session_id");
        }
        if (buildEventObject == null) {
            return;
        }
        // Here channel carries the user id and bundleName the session id, so uid 42 with session
        // s1 gives uid:42,bizSessionId:s1.
        String formatDetail = StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append("uid:").append(this.channel).append(",bizSessionId:").append(this.bundleName));
        try {
            buildEventObject.put("message", formatDetail);
            if (((InteractLogService) this.target).interactApi != null) {
                buildEventObject.put("api", "onUserBizSessionId");
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }
        ((InteractLogService) this.target).reportEvent(buildEventObject);
    }

    public static final void recordLocalIfAbsent(ChannelLogTask channelLogTask) {
        TraceLogger.begin("ChannelFileAccessManager@6fd1.recordLocalChannelFileRecordIfAbsent$1");
        try {
            channelLogTask.recordLocal();
        } catch (Throwable throwable) {
            // A throwable the filter rejects is rethrown and the matching end call is skipped; a
            // swallowed one still reaches end.
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ChannelFileAccessManager@6fd1.recordLocalChannelFileRecordIfAbsent$1");
    }

    public static final void onEngineApiCall(ChannelLogTask channelLogTask) {
        TraceLogger.begin("InteractLogService@7e74.onEngineAPICall$1");
        try {
            channelLogTask.sendEngineApiCall();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onEngineAPICall$1");
    }

    public static final void onUserBizSessionId(ChannelLogTask channelLogTask) {
        TraceLogger.begin("InteractLogService@7e74.onUserBizSessionId$1");
        try {
            channelLogTask.sendUserBizSessionId();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onUserBizSessionId$1");
    }

    @Override
    public String toString() {
        // The taskType prefix tells tasks of this one class apart, giving for example 2_ followed
        // by the default identity string.
        return this.taskType + "_" + super.toString();
    }
}
