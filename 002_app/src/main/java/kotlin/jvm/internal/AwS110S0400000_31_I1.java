/*
 * Packs six one-argument callbacks into one Function1 class, and the final kind picks which static
 * body invoke runs. Each body casts the four captured slots to the types its constructor stored
 * there. The bodies configure a recording setup and pass it to an optional callback, add two items
 * to a dialog builder, and trace a pipeline value and route it by scope. Others forward a
 * synthesis result, build an event parameter map, and check publish permission before dismissing a
 * sheet. buildEventParams returns the built map, the other bodies return Unit.INSTANCE, and an
 * unknown kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.ObjectRef;
import app.ui.LambdaBase;
import app.ui.MapUtils2;
import app.ui.Pipeline;
import app.ui.UnitValue;
import app.ui.DialogBuilder3;
import app.ui.ShortVideoContextSource;
import app.ui.CaptionRequestHolder;
import app.ui.CheckStep;
import app.ui.PaymentContext3;
import app.ui.CompileTask;
import app.ui.Emitter5;
import app.ui.LogScope;
import app.ui.RecordConfig3;
import app.ui.RecordConfig4;
import app.ui.RecordSource;
import app.ui.ShotActionHandler;
import app.ui.BitrateConfig;
import app.ui.RecordSettings;
import app.ui.RecordSetting;
import app.ui.DefaultHandler;
import app.ui.RecordDelegate;
import app.ui.RecordObserver;
import app.ui.TimePoint;
import app.ui.ApiException;
import app.ui.PublishStatus;
import app.ui.EventFields;
import app.ui.ScopeHolder;
import app.ui.ProgressEvent;
import app.ui.PublishStep;
import app.ui.PrivacyGuard;
import app.ui.PermissionChecker;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.property.AVSettingsWrapper;
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import record.CameraApiComponent;

public class AwS110S0400000_31_I1 extends LambdaBase implements Function1 {
    public final int kind;
    /**
     * Captured values typed only as Object. Slot meaning depends on kind, and constructors do not
     * always store parameters in declaration order.
     */
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object arg3;

    public static final Object configureRecord(AwS110S0400000_31_I1 self, Object o) {
        RecordConfig3 recordConfig = (RecordConfig3) o;
        RecordConfig4 config = new RecordConfig4();
        ShortVideoContext context = (ShortVideoContext) self.arg1;
        // The same context from arg1 is wrapped here as the source and later passed to the
        // delegate.
        config.source = new RecordSource(context);
        recordConfig.sourceConfig = config;
        AVSettingsWrapper.com_ss_android_ugc_aweme_property_AVSettingsWrapper_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getRecordQuality();
        float recordBitrate = AVSettingsWrapper.com_ss_android_ugc_aweme_property_AVSettingsWrapper_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getRecordBitrate();
        SettingsManager.getInstance().getClass();
        // Read with 1 as the fallback, then combined with the recorded bitrate and the quality
        // into one bitrate config.
        int bitrateMode = SettingsManager.getIntValue("record_bitrate_mode", 1);
        int qualityValue = RecordSettings.getQuality();
        recordConfig.bitrateConfig = new BitrateConfig(recordBitrate,
                bitrateMode, qualityValue);
        recordConfig.optionsProvider = AFwS204S0000000_31_I1.get$arr$(62);
        recordConfig.recordSetting = new RecordSetting();
        recordConfig.paramsProvider = AFwS204S0000000_31_I1.get$arr$(63);
        recordConfig.actionHandler = new ShotActionHandler(new DefaultHandler());
        CameraApiComponent cameraApi = (CameraApiComponent) self.arg0;
        ShortVideoContext videoContext = (ShortVideoContext) self.arg1;
        ShortVideoContextSource source = (ShortVideoContextSource) self.arg2;
        // The delegate and the observer both get the camera API from arg0.
        recordConfig.delegate = new RecordDelegate(cameraApi, videoContext, source);
        recordConfig.observer = new RecordObserver(cameraApi);
        // The optional callback runs last, after every field above is set, so it receives the
        // finished config. When the callback is null, the config is left as built.
        Function1 callback = (Function1) self.arg3;
        if (callback != null) {
            callback.invoke(recordConfig);
        }
        return Unit.INSTANCE;
    }

    public static final Object buildDialog(AwS110S0400000_31_I1 self, Object o) {
        DialogBuilder3 builder = (DialogBuilder3) o;
        // Item 0 pairs the first text with the callback in arg1, and item 1 pairs the second text
        // with the callback in arg3. Both items wrap the same model from arg2, and kinds 40 and 41
        // tell the two wrappers apart.
        CharSequence text = ((Context) self.arg0).getText(2131820711);
        Function0 function0 = (Function0) self.arg1;
        VideoPublishEditModel model = (VideoPublishEditModel) self.arg2;
        builder.addItem(0, text, new AwS396S0200000_31_I1(model, function0, 40));
        CharSequence text1 = ((Context) self.arg0).getText(2131820710);
        Function0 function1 = (Function0) self.arg3;
        VideoPublishEditModel model1 = (VideoPublishEditModel) self.arg2;
        builder.addItem(1, text1, new AwS396S0200000_31_I1(model1, function1, 41));
        return Unit.INSTANCE;
    }

    public static final Object dispatchPipeline(AwS110S0400000_31_I1 self, Object o) {
        Pipeline pipeline = (Pipeline) self.arg0;
        // With tracing on, a progress event holding the time, the pipeline name and the
        // target/scope holder is reported before any delivery, so the trace comes before the value
        // is handed on.
        if (pipeline.tracingEnabled) {
            String pipelineName = pipeline.name;
            Object target = self.arg1;
            LogScope scope = (LogScope) self.arg2;
            ScopeHolder scopeHolder = new ScopeHolder(target, scope);
            TimePoint time = (TimePoint) self.arg3;
            pipeline.report(new ProgressEvent(time, pipelineName, scopeHolder));
        }
        LogScope scope = (LogScope) self.arg2;
        int index = 0;
        // RUNNABLE wraps this callback twice (kind 319 inside kind 317) and dispatches with false,
        // and ALL dispatches one wrapper with true. CHILD skips dispatch and emits arg1 to each
        // emitter in array order on the calling thread. Any other scope gets only the trace above.
        switch (scope) {
            case RUNNABLE:
                {
                    Pipeline pipeline1 = (Pipeline) self.arg0;
                    AwS565S0100000_31_I1 inner = new AwS565S0100000_31_I1(self, 319);
                    pipeline1.dispatch(new AwS565S0100000_31_I1((Function1) inner, 317), false);
                    break;
                }
            case ALL:
                ((Pipeline) self.arg0).dispatch(new AwS565S0100000_31_I1(self, 320), true);
                break;
            case CHILD:
                {
                    // An empty emitter array makes CHILD do nothing.
                    Emitter5[] emitters = ((Pipeline) self.arg0).emitters;
                    int length = emitters.length;
                    for (; index < length; index++) {
                        emitters[index].emit(self.arg1);
                    }
                    break;
                }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    public static final Object runSynthesis(AwS110S0400000_31_I1 self, Object o) {
        // Forwards the four captured values unchanged; the invoke argument plays no part.
        PublishStep.onSynthesized((CaptionRequestHolder) self.arg0, (SynthetiseResult) self.arg1, (PublishStep) self.arg2, (CompileTask) self.arg3);
        return Unit.INSTANCE;
    }

    public static final Object buildEventParams(AwS110S0400000_31_I1 self, Object o) {
        EventFields fields = (EventFields) o;
        Pair[] pairs = new Pair[6];
        String timestampKey = fields.timestampKey;
        // The clock is read separately for the timestamp and for the duration, so the two can
        // differ slightly. Example: a second read of 10500 with startMillis 10000 gives a duration
        // of "500".
        String timestamp = String.valueOf(((CheckStep) self.arg0).clock.currentTimeMillis());
        pairs[0] = new Pair<>(timestampKey, timestamp);
        String durationKey = fields.durationKey;
        String duration = String.valueOf(((CheckStep) self.arg0).clock.currentTimeMillis() - ((PaymentContext3) self.arg1).timing.startMillis);
        pairs[1] = new Pair<>(durationKey, duration);
        String errorTypeKey = fields.errorTypeKey;
        String simpleName = ((Exception) self.arg2).getClass().getSimpleName();
        pairs[2] = new Pair<>(errorTypeKey, simpleName);
        String errorMessageKey = fields.errorMessageKey;
        // getMessage may return null, so this entry's value can be null.
        String message = ((Exception) self.arg2).getMessage();
        pairs[3] = new Pair<>(errorMessageKey, message);
        String codeKey = fields.codeKey;
        String code = String.valueOf(((UnitValue) self.arg3).code);
        pairs[4] = new Pair<>(codeKey, code);
        String messageKey = fields.messageKey;
        String unitMessage = ((UnitValue) self.arg3).message;
        pairs[5] = new Pair<>(messageKey, unitMessage);
        Map map = MapUtils2.mapOf(pairs);
        Exception exception = (Exception) self.arg2;
        PaymentContext3 payment = (PaymentContext3) self.arg1;
        // An ApiException adds status "203" and its error code. Otherwise a PURCHASED payment adds
        // "205", UPLOADED adds "204", and any other status adds no status entry.
        if (exception instanceof ApiException) {
            String statusKey = fields.statusKey;
            map = MapUtils2.plus(map, new Pair<>(statusKey, "203"));
            String errorCodeKey = fields.errorCodeKey;
            String errorCode = String.valueOf(((ApiException) exception).getErrorCode());
            map = MapUtils2.plus(map, new Pair<>(errorCodeKey, errorCode));
        } else {
            PublishStatus status = payment.status;
            if (status == PublishStatus.PURCHASED) {
                String statusKey = fields.statusKey;
                map = MapUtils2.plus(map, new Pair<>(statusKey, "205"));
            } else if (status == PublishStatus.UPLOADED) {
                String statusKey = fields.statusKey;
                map = MapUtils2.plus(map, new Pair<>(statusKey, "204"));
            }
        }
        // Merges the payment's event params and then the common event info onto the map, in that
        // order. The merged map is returned instead of Unit.
        return MapUtils2.plusAll(MapUtils2.plusAll(map, ((PaymentContext3) self.arg1).getEventParams()), ((CheckStep) self.arg0).eventContext.getCommonEventInfo());
    }

    public static final Object checkPermissionAndDismiss(AwS110S0400000_31_I1 self, Object o) {
        // The callback in arg0 always receives the value first, before the check below.
        int intValue = ((Number) o).intValue();
        ((Function1) self.arg0).invoke(intValue);
        // The permission check runs only when arg1 holds no Function0.
        if ((Function0) self.arg1 == null) {
            try {
                // The sheet is dismissed only when the model is not permitted for this value,
                // PrivacyGuard is inactive, and the reference holds a sheet. The element is read
                // at call time rather than at construction.
                if (!PermissionChecker.isPermitted(((PermissionConfigure) self.arg2).getVideoPublishEditModel(), intValue)) {
                    PrivacyGuard.INSTANCE.getClass();
                    if (!PrivacyGuard.isActive()) {
                        TuxSheet element = (TuxSheet) ((ObjectRef) self.arg3).element;
                        if (element != null) {
                            element.dismissSheet();
                        }
                    }
                }
            } catch (IllegalStateException e) {}
        }
        return Unit.INSTANCE;
    }

    /**
     * Holds the pipeline, target, scope and time in slots 0 to 3, the types dispatchPipeline casts
     * them to.
     */
    public AwS110S0400000_31_I1(Pipeline pipeline, Object target, LogScope scope, TimePoint time, int kind) {
        super(1);
        this.kind = kind;
        arg0 = pipeline;
        arg1 = target;
        arg2 = scope;
        arg3 = time;
    }

    public AwS110S0400000_31_I1(CaptionRequestHolder holder, SynthetiseResult result, PublishStep step, CompileTask task, int kind) {
        super(1);
        this.kind = kind;
        arg0 = holder;
        arg1 = result;
        arg2 = step;
        arg3 = task;
    }

    public AwS110S0400000_31_I1(CheckStep checkStep, PaymentContext3 payment, Exception e, UnitValue unitValue, int kind) {
        super(1);
        this.kind = kind;
        arg0 = checkStep;
        arg1 = payment;
        arg2 = e;
        arg3 = unitValue;
    }

    /**
     * Stores the first function in arg1 and the model in arg2, not in parameter order, which
     * matches what buildDialog reads.
     */
    public AwS110S0400000_31_I1(Context context, VideoPublishEditModel model, Function0 function, Function0 function1,
            int kind) {
        super(1);
        this.kind = kind;
        arg0 = context;
        arg1 = function;
        arg2 = model;
        arg3 = function1;
    }

    public AwS110S0400000_31_I1(Function1 function, Function0 function1, PermissionConfigure configure, ObjectRef sheetRef,
            int kind) {
        super(1);
        this.kind = kind;
        arg0 = function;
        arg1 = function1;
        arg2 = configure;
        arg3 = sheetRef;
    }

    public AwS110S0400000_31_I1(CameraApiComponent cameraApi, ShortVideoContext context, ShortVideoContextSource source, Function1 function, int kind) {
        super(1);
        this.kind = kind;
        arg0 = cameraApi;
        arg1 = context;
        arg2 = source;
        arg3 = function;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return configureRecord((AwS110S0400000_31_I1) this, o);
            case 1:
                return buildDialog((AwS110S0400000_31_I1) this, o);
            case 2:
                return dispatchPipeline((AwS110S0400000_31_I1) this, o);
            case 3:
                return runSynthesis((AwS110S0400000_31_I1) this, o);
            case 4:
                return buildEventParams((AwS110S0400000_31_I1) this, o);
            case 5:
                return checkPermissionAndDismiss((AwS110S0400000_31_I1) this, o);
            default:
                return null;
        }
    }
}
