/*
 * Bundles captured values into one Function0 whose invoke runs one of three bodies chosen by
 * caseIndex. Cases 0 and 1 pass a DistrictPickerView, a Region, a flag and two Function1 callbacks
 * to loadRegions. Case 2 tells an UploadCallback whether the upload succeeded. It then gathers
 * file sizes, audio upload counts and stage errors while computing a total duration, and sends
 * them through EventReporter as parameters plus an ErrorReport. The generic fields are cast back
 * on use, so each case works only with the constructor that stored matching types; a mismatch
 * fails with ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.AudioUploadCollector;
import app.ui.DistrictPickerView;
import app.ui.DurationCalculator;
import app.ui.DurationSource;
import app.ui.ErrorReport;
import app.ui.ErrorReportBuilder;
import app.ui.ErrorSource;
import app.ui.EventReporter;
import app.ui.FileSizeCollector;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.ParamBuilder;
import app.ui.PipelineErrorInfo;
import app.ui.StageError;
import app.ui.StageErrorCollector;
import app.ui.UploadCallback;
import app.ui.UploadReportHelper;
import app.ui.UploadTask;

import com.ss.android.ugc.aweme.pipo.cashier.common.address.Region;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS18S0410000_32_I1 extends LambdaBase implements Function0 {
    /**
     * Fixed at construction. Cases 0 and 1 expect objects from the first constructor and case 2
     * from the second; any other value makes invoke return null.
     */
    public final int caseIndex;
    /**
     * Holds the DistrictPickerView for cases 0 and 1, and for case 2 the UploadCallback, which may
     * be null.
     */
    public Object owner;
    /**
     * Holds the Region for cases 0 and 1 and the UploadTask for case 2; the task is dereferenced
     * without a null check.
     */
    public Object region;
    /**
     * Passed to loadRegions in cases 0 and 1. In case 2 it picks onSuccess or onFailed and selects
     * the success branch of the event parameters.
     */
    public boolean success;
    /**
     * Holds the onRegionSelect callback or, for case 2, the PipelineErrorInfo, which may be null.
     */
    public Object callback;
    /**
     * Holds the updateItems callback or, for case 2, the DurationSource handed to
     * DurationCalculator.
     */
    public Object errorCallback;

    public AwS18S0410000_32_I1(DistrictPickerView owner, Region region, boolean success,
                               Function1 onRegionSelect, Function1 updateItems, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.region = region;
        this.success = success;
        this.callback = onRegionSelect;
        this.errorCallback = updateItems;
    }

    /**
     * The arguments come in a different order from the fields, with the flag first; each is stored
     * by role, not by position.
     */
    public AwS18S0410000_32_I1(boolean success, UploadCallback owner, UploadTask region,
                               PipelineErrorInfo callback, DurationSource errorCallback, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.success = success;
        this.owner = owner;
        this.region = region;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object invoke() {
        // The casts happen in the helper methods, so a wrong field type only shows up when invoke
        // runs.
        switch (caseIndex) {
            case 0:
                return runLoadRegions(this);
            case 1:
                return runLoadRegionsRetry(this);
            case 2:
                return reportUploadResult(this);
            default:
                return null;
        }
    }

    public static final Object runLoadRegions(AwS18S0410000_32_I1 state) {
        ((DistrictPickerView) state.owner).loadRegions((Region) state.region, state.success,
                (Function1) state.callback, (Function1) state.errorCallback);
        return Unit.INSTANCE;
    }

    /**
     * Makes the same loadRegions call as case 0, with the same fields.
     */
    public static final Object runLoadRegionsRetry(AwS18S0410000_32_I1 state) {
        ((DistrictPickerView) state.owner).loadRegions((Region) state.region, state.success,
                (Function1) state.callback, (Function1) state.errorCallback);
        return Unit.INSTANCE;
    }

    /**
     * Fires the success/failed callback, then reports the upload pipeline result
     * as the "voice_conversion_effect_file_pre" event.
     */
    public static final Object reportUploadResult(AwS18S0410000_32_I1 state) {
        // The callback fires before any reporting, so a callback that throws stops the event from
        // being sent.
        if (state.success) {
            UploadCallback targetSuccessCallback = (UploadCallback) state.owner;
            if (targetSuccessCallback != null) {
                targetSuccessCallback.onSuccess();
            }
        } else {
            UploadCallback targetSuccessCallback2 = (UploadCallback) state.owner;
            if (targetSuccessCallback2 != null) {
                targetSuccessCallback2.onFailed();
            }
        }
        UploadTask task = (UploadTask) state.region;
        int bizType = task.bizType;
        boolean success = state.success;
        PipelineErrorInfo errorInfo = (PipelineErrorInfo) state.callback;
        DurationSource durationSource = (DurationSource) state.errorCallback;
        // Divides by 1000.0 in double arithmetic, so a length of 15500 is reported as 15.5.
        double videoDuration = task.media.getVideoLength() / 1000.0d;
        // Each collector wraps its own LinkedHashMap. The maps are read only after
        // DurationCalculator.calculate has received the collectors, so the lookups below must stay
        // after that call.
        ArrayList collectors = new ArrayList<>();
        LinkedHashMap fileSizes = new LinkedHashMap<>();
        FileSizeCollector fileSizeCollector = new FileSizeCollector(fileSizes);
        LinkedHashMap audioUploads = new LinkedHashMap<>();
        AudioUploadCollector audioUploadCollector = new AudioUploadCollector(audioUploads);
        Map stageErrors = new LinkedHashMap<>();
        StageErrorCollector stageErrorCollector = new StageErrorCollector(stageErrors);
        collectors.add(fileSizeCollector);
        collectors.add(audioUploadCollector);
        collectors.add(stageErrorCollector);
        long totalDuration = DurationCalculator.calculate(durationSource, collectors);
        // The entry pairs two sets, and upload_cache is the size of the second divided by the size
        // of the first: 3 of 4 gives 0.75, and a missing entry gives 0. Both sizes are converted
        // to float first, so an empty first set yields NaN or Infinity rather than an exception.
        Pair pair = (Pair) audioUploads.get("UploadAudioFile");
        float uploadCache = pair != null
                ? (float) ((Set) pair.getSecond()).size() / ((Set) pair.getFirst()).size()
                : 0.0F;
        // Either value is null when its key was not collected; both are passed on as plain objects
        // without conversion.
        Object originSize = fileSizes.get("pp_data_key_original_file_size");
        Object uploadSize = fileSizes.get("pp_data_key_extract_file_size");
        // Only one stage error is used even if several were collected. When null comes back, all
        // five error fields stay null.
        StageError stageError = (StageError) ListUtils3.elementOrNull(stageErrors.values());
        Integer errorCode;
        String errorMessage;
        String errorStage;
        String taskId;
        ErrorSource errorSource;
        if (stageError != null) {
            errorCode = stageError.code;
            errorMessage = stageError.message;
            errorStage = stageError.stage;
            taskId = stageError.taskId;
            errorSource = stageError.source;
        } else {
            errorCode = null;
            errorMessage = null;
            errorStage = null;
            taskId = null;
            errorSource = null;
        }
        // These parameters are added on every path, whatever the outcome.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putInt(bizType, "bizType");
        paramBuilder.putDouble(videoDuration, "video_duration");
        paramBuilder.putFloat(uploadCache, "upload_cache");
        paramBuilder.putLong(totalDuration, "total_duration");
        paramBuilder.putObject(originSize, "origin_file_length");
        paramBuilder.putObject(uploadSize, "upload_file_length");
        paramBuilder.putString("export_upload_type", "exportAndUpload");
        // Success overrides any collected stage error with zero codes and an empty message, but
        // the ErrorReport built below still receives the collected values.
        if (success) {
            paramBuilder.putInt(0, "error_code");
            paramBuilder.putString("error_msg", "");
            paramBuilder.putInt(0, "pipeline_state_code");
            paramBuilder.putInt(0, "pipeline_error_stage");
        } else if (errorInfo != null && errorInfo.status == -1) {
            // Cancelled by the user
            paramBuilder.putInt(-1, "pipeline_state_code");
            // On cancel, the stage code is looked up from the PipelineErrorInfo stage, not from
            // the collected stage error.
            paramBuilder.putInt(0, "error_code");
            paramBuilder.putString("error_msg", "cancel by user");
            paramBuilder.putObject(UploadReportHelper.stageCodes.get(errorInfo.stage), "pipeline_error_stage");
        } else {
            // Any other failure, including a null errorInfo, is reported as state -2 with the
            // collected code, message and stage, each possibly null.
            paramBuilder.putInt(-2, "pipeline_state_code");
            paramBuilder.putObject(errorCode, "error_code");
            paramBuilder.putString("error_msg", errorMessage);
            paramBuilder.putObject(UploadReportHelper.stageCodes.get(errorStage), "pipeline_error_stage");
        }
        ErrorReportBuilder reportBuilder = new ErrorReportBuilder();
        reportBuilder.setErrorCode(errorCode);
        reportBuilder.setErrorMessage(errorMessage);
        reportBuilder.setErrorSource(errorSource);
        reportBuilder.setEventName("voice_conversion_effect_file_pre");
        // A task id is attached only for errors from this one server source. A null or empty id is
        // replaced by the fixed text "unknown task id".
        if (errorSource == ErrorSource.SAMI_SERVER) {
            if (taskId != null && taskId.length() != 0) {
                reportBuilder.setTaskId(taskId);
                reportBuilder.build();
            } else {
                reportBuilder.setTaskId("unknown task id");
                reportBuilder.build();
            }
        }
        Map<String, String> params = paramBuilder.params;
        // The report is built after the task id is set, so that id is included for the server
        // source.
        ErrorReport report = reportBuilder.build();
        EventReporter.report("voice_conversion_effect_file_pre", params, report);
        return Unit.INSTANCE;
    }
}
