/*
 * Packs thirteen unrelated zero-argument callbacks into one Function0 class. Each constructor
 * stores a selector in caseIndex, an object in subject and a string in text. invoke() uses
 * caseIndex to pick one static invokeCaseN body, which casts subject back to the type that case
 * expects. Some bodies log, report, show a toast or update the stored object and return Unit.
 * Cases 7 to 9 return a Boolean instead, and case 0 returns a message string. The pairing of
 * constructor and caseIndex must match, because each body casts subject without checking it.
 */
package kotlin.jvm.internal;

import app.ui.AuditMaps;
import app.ui.AuditMonitor;
import app.ui.CameraLayoutGoNextComponent;
import app.ui.CompileDispatcher;
import app.ui.CompileDoneEvent;
import app.ui.CountdownModelImpl;
import app.ui.EditCancelTask;
import app.ui.EditModelUtils;
import app.ui.EditPublishManager;
import app.ui.EventTracker2;
import app.ui.ExecutorHolder;
import app.ui.FieldSchema;
import app.ui.InboxItem;
import app.LambdaBase;
import app.ui.Logger28;
import app.ui.Logger40;
import app.ui.MonitorReporter8;
import app.ui.MusicBuzChecker;
import app.ui.MusicPathResolver2;
import app.ui.MusicReplacer;
import app.ui.PublishCallback3;
import app.Result2;
import app.ResultFailure;
import app.ui.ShortVideoComponent;
import app.StringBuilderUtils;
import app.SuccessCallback;
import app.SuccessCallbackImpl;
import app.ui.ThrowableWrapper2;
import app.ui.ToastHelper10;
import app.ui.ToastHost2;
import app.ui.ValueConverter;
import app.ui.WavePublishConfigHolder;
import app.ui.WavePublisher;

import tasks.SwitchRunnable;

import android.app.Activity;

import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * One instance is one closure: subject and text are the captured values, and caseIndex decides
 * which body reads them.
 */
public class SwitchLambda5 extends LambdaBase implements Function0 {
    /**
     * Selects the body in invoke(). Any value outside 0..12 makes invoke() return null, and
     * nothing runs.
     */
    public final int caseIndex;
    /**
     * Holds the captured object. Its runtime type has to match the cast in the selected case, or
     * invoke() throws ClassCastException.
     */
    public Object subject;
    /**
     * The captured string argument. Depending on the case it is a key, a path, a reason, a message
     * or a publisher tag.
     */
    public String text;

    /**
     * Has no side effects and only builds a message from text and the schema's name and path, e.g.
     * text "a", name "f", path p gives "registered schema triggerBiz='a' field='f' path=p".
     */
    public static final Object invokeCase0(SwitchLambda5 self) {
        String str = self.text;
        FieldSchema schema = (FieldSchema) self.subject;
        return "registered schema triggerBiz='" + str + "' field='" + schema.name + "' path=" + schema.path;
    }

    public static final Object invokeCase1(SwitchLambda5 self) {
        IAVInfoService.IGetInfoCallback callback = (IAVInfoService.IGetInfoCallback) self.subject;
        // A null callback is skipped, but the native MP3 check is skipped with it, since it only
        // runs as the argument to finish.
        if (callback != null) {
            callback.finish(TEVideoUtils.nativeCheckMp3File(self.text));
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase10(SwitchLambda5 self) {
        // With no edit model, the call only logs. The session check and the reset of the edit
        // model below are skipped too.
        if (((VideoPublishEditModel) self.subject) == null) {
            Logger28.log("cancelEditPagePrePublish null editModel");
        } else {
            EditPublishManager.INSTANCE.getClass();
            // The cancel reason and the cancel task are only produced while a session exists. The
            // edit model is cleared afterwards whether or not there is one.
            if (EditPublishManager.currentSession != null) {
                ((VideoPublishEditModel) self.subject).creativeModel.commonMobModel.editPrePublishCancelReason = self.text == null ? "unknown" : self.text;
                EditCancelTask cancelTask = new EditCancelTask(StringBuilderUtils.release(StringBuilderUtils.acquire().append("cancelEditPagePrePublish ").append(self.text)), null, 6);
                // Takes the pending callback and clears the shared slot before handing it to the
                // executor, so the same callback is not handed to a second cancel task.
                PublishCallback3 callback = ExecutorHolder.pendingCallback;
                ExecutorHolder.pendingCallback = null;
                ExecutorHolder.executor.execute(new SwitchRunnable(cancelTask, callback, 75));
            }
            EditPublishManager.setEditModel(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the item's biz and the reason as an event. Exceptions from building the JSON or from
     * sending the event are caught and wrapped in a failure result, which is not returned, so the
     * caller always gets Unit.
     */
    public static final Object invokeCase11(SwitchLambda5 self) {
        JSONObject params = new JSONObject();
        InboxItem inboxItem = (InboxItem) self.subject;
        String str = self.text;
        try {
            params.put("biz", inboxItem.biz);
            params.put("reason", str);
            EventTracker2.onEvent("inbox_item_change_reason", params);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase12(SwitchLambda5 self) {
        // Resolves the host's Activity through its first delegated property, then shows a toast
        // whose message is text.
        Activity activity = (Activity) ((ToastHost2) self.subject).activityDelegate.getValue((ToastHost2) self.subject, ToastHost2.delegatedProperties[0]);
        CreativeToastBuilder toastArgs = new CreativeToastBuilder();
        toastArgs.message(self.text);
        ToastHelper10.show(activity, 3065, toastArgs);
        return Unit.INSTANCE;
    }

    /**
     * Stores text on the countdown model with no other effect.
     */
    public static final Object invokeCase2(SwitchLambda5 self) {
        ((CountdownModelImpl) self.subject).text = self.text;
        return Unit.INSTANCE;
    }

    /**
     * Only runs when the component agrees that text should be replaced. It then asks the replacer
     * for a new path, keyed by the music model's task id and file-path UUID.
     */
    public static final Object invokeCase3(SwitchLambda5 self) {
        if (((ShortVideoComponent) self.subject).shouldReplaceMusic(self.text)) {
            String taskId = MusicBuzChecker.getTaskId(((ShortVideoComponent) self.subject).getShortVideoContext().creativeModel.musicBuzModel);
            String musicFilePathUUID = MusicPathResolver2.getFilePathUuid(((ShortVideoComponent) self.subject).getShortVideoContext().creativeModel.musicBuzModel, self.text);
            MusicReplacer musicReplacer = ((ShortVideoComponent) self.subject).getMusicReplacer();
            String replacedPath;
            // A missing replacer or a null replacement path leaves every path unchanged. Otherwise
            // the same replaced path is written to the music model, the workspace and the camera
            // model so the three stay in step, and then it is logged.
            if (!(musicReplacer == null || (replacedPath = musicReplacer.replace(self.text, taskId, musicFilePathUUID)) == null)) {
                ((ShortVideoComponent) self.subject).getShortVideoContext().creativeModel.musicBuzModel.musicPath = replacedPath;
                ((ShortVideoComponent) self.subject).getShortVideoContext().cameraComponentModel.mWorkspace.setMusicPath(replacedPath);
                ((ShortVideoComponent) self.subject).getShortVideoContext().cameraComponentModel.mMusicPath = replacedPath;
                ((ShortVideoComponent) self.subject).log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("onFinished : replaceMusicPath : ").append(replacedPath)));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Publishes the compile-done event carrying text to subscribers first, and only then tells the
     * dispatcher to finish with this component's compile parameters.
     */
    public static final Object invokeCase4(SwitchLambda5 self) {
        Logger40.info("CameraLayoutGoNextComponent", "onCompileDone");
        ((CameraLayoutGoNextComponent) self.subject).compileDoneSubject.onNext(new CompileDoneEvent(self.text));
        CompileDispatcher.INSTANCE.getClass();
        CompileDispatcher.finish(((CameraLayoutGoNextComponent) self.subject).compileParams);
        return Unit.INSTANCE;
    }

    /**
     * Converts text and passes the result to the stored callback's onSuccess.
     */
    public static final Object invokeCase5(SwitchLambda5 self) {
        ((SuccessCallback) self.subject).onSuccess(ValueConverter.convert(self.text));
        return Unit.INSTANCE;
    }

    /**
     * Looks up the stage, log and count recorded under the key text and copies them into the
     * monitor's parameters. A missing stage stays null, while String.valueOf turns a missing log
     * or count into the text "null".
     */
    public static final Object invokeCase6(SwitchLambda5 self) {
        ((AuditMonitor) self.subject).stageParam.value = (String) AuditMaps.stages.get(self.text);
        ((AuditMonitor) self.subject).logParam.value = String.valueOf(AuditMaps.logs.get(self.text));
        ((AuditMonitor) self.subject).countParam.value = String.valueOf(AuditMaps.counts.get(self.text));
        // Reports the monitor with the values just set, so the three parameters must be filled
        // before this call.
        MonitorReporter8.report((AuditMonitor) self.subject, ThrowableWrapper2.wrap(new Throwable("")), "AuditMonitorStage", "creative_tools_audit_monitor_stage");
        // Removes the key from all three maps after reporting, so a later call with the same key
        // finds nothing and reports nulls.
        AuditMaps.stages.remove(self.text);
        AuditMaps.logs.remove(self.text);
        AuditMaps.counts.remove(self.text);
        return Unit.INSTANCE;
    }

    /**
     * Returns true only if the publisher is not finished, simulateProgressDuration is above zero,
     * text equals "DefaultWavePublisher", and the publish model holds a VideoPublishEditModel that
     * is not excluded. For example, a duration of 0 gives false before the edit model is read.
     */
    public static final Object invokeCase7(SwitchLambda5 self) {
        BaseShortVideoContext editModel;
        boolean result = false;
        if (!((WavePublisher) self.subject).isFinished() && ((WavePublisher) self.subject).progressConfig.simulateProgressDuration > 0 && Intrinsics.areEqual(self.text, "DefaultWavePublisher")) {
            PublishModel publishModel = ((WavePublisher) self.subject).publishModel;
            if (publishModel == null) {
                editModel = null;
            } else {
                editModel = publishModel.editModel;
            }
            // A missing publish model or an edit model of another type fails the instanceof test
            // and leaves result false.
            if (editModel instanceof VideoPublishEditModel) {
                VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) editModel;
                if (!(videoPublishEditModel == null || EditModelUtils.isExcluded(videoPublishEditModel))) {
                    result = true;
                }
            }
        }
        return Boolean.valueOf(result);
    }

    /**
     * Starts from true and clears it on each failed condition. It gives false when
     * uploadTargetAnimationDurationInMs is zero or less, or when text is not
     * "DefaultWavePublisher". When both pass, it gives true in image mode, and otherwise only for
     * a non-excluded VideoPublishEditModel.
     */
    public static final Object invokeCase8(SwitchLambda5 self) {
        BaseShortVideoContext editModel;
        boolean result = true;
        if (((WavePublisher) self.subject).animationConfig.uploadTargetAnimationDurationInMs > 0 && Intrinsics.areEqual(self.text, "DefaultWavePublisher")) {
            // Image mode keeps the animation regardless of the edit model.
            if (!((WavePublisher) self.subject).animationConfig.enableImageMode) {
                PublishModel publishModel = ((WavePublisher) self.subject).publishModel;
                if (publishModel == null) {
                    editModel = null;
                } else {
                    editModel = publishModel.editModel;
                }
                // A null publish model leaves editModel null, which fails instanceof and reaches
                // the branch that sets false.
                if (editModel instanceof VideoPublishEditModel) {
                    VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) editModel;
                    if (videoPublishEditModel == null || EditModelUtils.isExcluded(videoPublishEditModel)) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return Boolean.valueOf(result);
    }

    /**
     * Same check as case 8 but driven by simulateProgressDuration on the config holder, with no
     * image-mode shortcut and no finished check. For example, a positive duration, the default tag
     * and an excluded edit model give false.
     */
    public static final Object invokeCase9(SwitchLambda5 self) {
        BaseShortVideoContext editModel;
        boolean result = true;
        if (((WavePublishConfigHolder) self.subject).progressConfig.simulateProgressDuration > 0 && Intrinsics.areEqual(self.text, "DefaultWavePublisher")) {
            PublishModel publishModel = ((WavePublishConfigHolder) self.subject).publishModel;
            if (publishModel == null) {
                editModel = null;
            } else {
                editModel = publishModel.editModel;
            }
            if (editModel instanceof VideoPublishEditModel) {
                VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) editModel;
                if (videoPublishEditModel == null || EditModelUtils.isExcluded(videoPublishEditModel)) {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return Boolean.valueOf(result);
    }

    /**
     * Fixes text to "DefaultWavePublisher", so the tag comparison in the publisher cases passes
     * for instances built here.
     */
    public SwitchLambda5(WavePublisher wavePublisher, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = wavePublisher;
        this.text = "DefaultWavePublisher";
    }

    public SwitchLambda5(SuccessCallbackImpl successCallback, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = successCallback;
        this.text = str;
    }

    public SwitchLambda5(AuditMonitor auditMonitor, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = auditMonitor;
        this.text = str;
    }

    public SwitchLambda5(WavePublishConfigHolder wavePublishConfigHolder, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = wavePublishConfigHolder;
        this.text = str;
    }

    public SwitchLambda5(ToastHost2 toastHost2, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = toastHost2;
        this.text = str;
    }

    public SwitchLambda5(CameraLayoutGoNextComponent cameraLayoutGoNextComponent, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = cameraLayoutGoNextComponent;
        this.text = str;
    }

    public SwitchLambda5(ShortVideoComponent shortVideoComponent, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = shortVideoComponent;
        this.text = str;
    }

    public SwitchLambda5(CountdownModelImpl countdownModelImpl, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = countdownModelImpl;
        this.text = str;
    }

    public SwitchLambda5(InboxItem inboxItem, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = inboxItem;
        this.text = str;
    }

    public SwitchLambda5(VideoPublishEditModel videoPublishEditModel, String str, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = videoPublishEditModel;
        this.text = str;
    }

    /**
     * Takes the string before the schema, but stores the same fields as the other constructors.
     */
    public SwitchLambda5(String str, FieldSchema fieldSchema, int i) {
        super(0);
        this.caseIndex = i;
        this.text = str;
        this.subject = fieldSchema;
    }

    /**
     * The callback may be null, and case 1 allows for that.
     */
    public SwitchLambda5(String str, IAVInfoService.IGetInfoCallback iGetInfoCallback, int i) {
        super(0);
        this.caseIndex = i;
        this.subject = iGetInfoCallback;
        this.text = str;
    }

    // Runs the body selected by caseIndex.
    @Override // kotlin.jvm.functions.Function0, app.LambdaBase
    public final Object invoke() {
        // Each case passes this instance to its static body, and that body's return value becomes
        // the result of invoke().
        switch (this.caseIndex) {
            case 0:
                return invokeCase0(this);
            case 1:
                return invokeCase1(this);
            case 2:
                return invokeCase2(this);
            case 3:
                return invokeCase3(this);
            case 4:
                return invokeCase4(this);
            case 5:
                return invokeCase5(this);
            case 6:
                return invokeCase6(this);
            case 7:
                return invokeCase7(this);
            case 8:
                return invokeCase8(this);
            case 9:
                return invokeCase9(this);
            case 10:
                return invokeCase10(this);
            case 11:
                return invokeCase11(this);
            case 12:
                return invokeCase12(this);
            default:
                return null;
        }
    }
}
