/*
 * Passes one response or error object to one of nine static handlers, chosen by the kind fixed at
 * construction. Each handler casts target and value back to the types its caller supplied and
 * brackets its work with matching TraceLogger begin and end calls. The handlers cover a permit
 * countdown, guess-board settle totals, guest-setting sync success and failure, trigger success
 * and error reporting through GiftGuideReporter, product translation ability, client signal
 * reporting and powerup guide text. The constructor's kind must match the target and value types,
 * because a mismatch only shows up as a ClassCastException inside accept.
 */
package Y;

import app.ui.AiDubbingSheetLayout;
import app.ui.ApiErrorCodeException;
import app.ui.Consumer2;
import app.ui.CronetRequestException;
import app.ui.EmptyExtras;
import app.ui.GiftGuideReporter;
import app.ui.GuessBoardListener;
import app.ui.GuessBoardManager;
import app.ui.GuestSettingSyncController;
import app.ui.HttpException;
import app.ui.HttpStatusException;
import app.ui.ListUtils3;
import app.ui.Logger13;
import app.ui.LogConfig;
import app.ui.MultiGuestAnchorPresenter;
import app.ui.PowerupGuideState;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import android.util.Log;

import com.bytedance.android.live.liveinteract.multilive.model.UpdateGuestSettingResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.game.model.BetStats;
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.AiDubbingTranslationHelper;
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.GetProductTranslationAbilityResponse;
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.GetProductTranslationAbilityResponseData;
import com.ss.android.ugc.awemepushlib.interaction.ClientSignalReportService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import webcast.api.game.RevenueGuessGetSettleDataResponse;

public class ApiResponseHandler implements Consumer2 {
    // Merged lambda consumers for API responses; kind selects the handler.

    public static final void onPermitCountDown(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("MultiGuestV3AnchorPresenter@b85a.permitCountDown$1");
        // Removes the pending permit keyed by value only when the emitted count is 4, since 5 - 4
        // == 1; a count of 3 gives 2 and leaves the permit in place.
        if (5 - ((Number) response).longValue() == 1) {
            MultiGuestAnchorPresenter presenter = (MultiGuestAnchorPresenter) dispatcher.target;
            presenter.pendingPermits.remove((String) dispatcher.value);
            presenter.getClass();
        }
        TraceLogger.end("MultiGuestV3AnchorPresenter@b85a.permitCountDown$1");
    }

    public static final void onSettleDataLoaded(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("PreviewGameLiveGuessBoardManager@613d.getSettleDataAndUpdateBoard$1$2");
        RevenueGuessGetSettleDataResponse settleData = (RevenueGuessGetSettleDataResponse) response;
        RevenueGuessGetSettleDataResponse.ResponseData data = settleData.data;
        // A null data or a null userStats skips the board update entirely, so no zero total is
        // ever pushed for a missing response.
        if (data != null) {
            List userStats = data.userStats;
            if (userStats != null) {
                long diamondCount = 0L;
                Iterator iterator = userStats.iterator();
                while (iterator.hasNext()) {
                    BetStats stats = (BetStats) iterator.next();
                    // Sums net winnings over all users; losses make the running total negative,
                    // e.g. win 300 and bet 500 add -200.
                    diamondCount += stats.winPoints - stats.betPoints;
                }
                // Integer division truncates toward zero: a net of 250 gives 2, and a net of -250
                // gives -2.
                long coinCount = diamondCount / 100;
                Map<String, Object> map = EmptyExtras.empty;
                // Passes value and the truncated total to updateBoard; the remaining arguments are
                // fixed for this call site.
                GuessBoardManager.updateBoard((GuessBoardManager) dispatcher.target, (String) dispatcher.value, null, null, coinCount, 44);
            }
        }
        TraceLogger.end("PreviewGameLiveGuessBoardManager@613d.getSettleDataAndUpdateBoard$1$2");
    }

    public static final void onGuestSettingSynced(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("GuestSettingHelper@280f.syncGuestSetting$1");
        UpdateGuestSettingResponse result = (UpdateGuestSettingResponse) response;
        StringBuilder sb = StringBuilderUtils.newBuilder().append("syncGuestSetting, source=").append((String) dispatcher.value).append(", ");
        UpdateGuestSettingResponse.ResponseData resultData = result.data;
        // Appends the update result, or the text null when the response carries no data, since
        // StringBuilder writes null objects literally.
        Logger13.info("GuestSettingHelper", StringBuilderUtils.toText(sb.append(resultData != null ? Boolean.valueOf(resultData.updateResult) : null)));
        GuestSettingSyncController helper = (GuestSettingSyncController) dispatcher.target;
        // syncNow runs after a successful response exactly as it does in the failure handler, so
        // both outcomes continue the sync the same way.
        helper.syncNow();
        TraceLogger.end("GuestSettingHelper@280f.syncGuestSetting$1");
    }

    public static final void onGuestSettingSyncFailed(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("GuestSettingHelper@280f.syncGuestSetting$2");
        Throwable error = (Throwable) response;
        // A Throwable without a message appends the text null to the log line.
        Logger13.error("GuestSettingHelper", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("syncGuestSetting, source=").append((String) dispatcher.value).append(", ").append(error.getMessage())));
        GuestSettingSyncController helper = (GuestSettingSyncController) dispatcher.target;
        helper.syncNow();
        TraceLogger.end("GuestSettingHelper@280f.syncGuestSetting$2");
    }

    public static final void onTriggerSuccess(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("TriggerApi$Companion@49bb.request$1");
        BaseResponse baseResponse = (BaseResponse) response;
        // Reports success with the first element of the target list plus value; the response's
        // extra is forwarded only when the response itself is non-null.
        GiftGuideReporter.reportGiftGuide(true, (String) ListUtils3.first((List) dispatcher.target), (String) dispatcher.value, 0, null, baseResponse != null ? baseResponse.extra : null, 24);
        TraceLogger.end("TriggerApi$Companion@49bb.request$1");
    }

    public static final void onTriggerError(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("TriggerApi$Companion@49bb.request$2");
        Throwable error = (Throwable) response;
        String errorMsg;
        int errorCode;
        // The error code comes from whichever exception type matches first, so the order of these
        // checks matters if one of the types extends another.
        if (error instanceof ApiErrorCodeException) {
            ApiErrorCodeException apiError = (ApiErrorCodeException) error;
            errorCode = apiError.getErrorCode();
            errorMsg = apiError.getMessage();
        } else if (error instanceof CronetRequestException) {
            CronetRequestException cronetError = (CronetRequestException) error;
            errorCode = cronetError.getCronetInternalErrorCode();
            errorMsg = cronetError.getMessage();
        } else if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            errorCode = httpError.statusCode;
            errorMsg = httpError.getMessage();
        } else if (error instanceof HttpStatusException) {
            HttpStatusException statusError = (HttpStatusException) error;
            errorCode = statusError.getStatusCode();
            errorMsg = statusError.getMessage();
        } else {
            // Any other exception type reports code 0 and a message shaped as ClassName :
            // [message], e.g. java.io.IOException : [timeout].
            errorCode = 0;
            String className = error.getClass().getName();
            String detail = error.getMessage();
            errorMsg = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(className).append(" : [").append(detail).append(']'));
        }
        // Failure is reported with a null extra, in the same argument positions the success
        // handler fills.
        GiftGuideReporter.reportGiftGuide(false, (String) ListUtils3.first((List) dispatcher.target), (String) dispatcher.value, errorCode, errorMsg, null, 32);
        TraceLogger.end("TriggerApi$Companion@49bb.request$2");
    }

    public static final void onProductTranslationAbility(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("AIDubbingSheetLayout@4825.fetchProductTranslationAbility$1");
        GetProductTranslationAbilityResponse abilityResp = (GetProductTranslationAbilityResponse) response;
        AiDubbingSheetLayout layout = (AiDubbingSheetLayout) dispatcher.target;
        // editExitApi is cleared before the response is inspected, so it ends false on both the
        // applied and the fallback branch.
        layout.editExitApi = false;

        GetProductTranslationAbilityResponseData abilityData = abilityResp.data;
        Integer status = abilityResp.statusCode;
        int translateType;

        // Only a status of 0 together with non-null data applies the server's ability; a null
        // status, a nonzero status or missing data falls back to the layout's current
        // apiComponent.
        if (status != null && status.intValue() == 0 && abilityData != null) {
            Integer enableType = abilityData.enableEcVideoAiTranslateType;
            // A missing enable type keeps the previous apiComponent, which makes the following
            // assignment a no-op in that case.
            if (enableType != null) {
                translateType = enableType;
            } else {
                translateType = ((AiDubbingSheetLayout) dispatcher.target).apiComponent;
            }
            ((AiDubbingSheetLayout) dispatcher.target).apiComponent = translateType;

            // applyAbility receives the resolved type with the data's layout type, option flag and
            // value before the layout itself applies the type.
            AiDubbingTranslationHelper.applyAbility(
                ((AiDubbingSheetLayout) dispatcher.target).sheetConfig,
                translateType,
                abilityData.layoutType,
                abilityData.shouldEnableAiVideoTranslateOption,
                (String) dispatcher.value
            );
            ((AiDubbingSheetLayout) dispatcher.target).applyTranslateType(translateType);
        } else {
            AiDubbingSheetLayout fallbackLayout = (AiDubbingSheetLayout) dispatcher.target;
            int fallbackType = fallbackLayout.apiComponent;
            fallbackLayout.applyTranslateType(fallbackType);
        }

        ((AiDubbingSheetLayout) dispatcher.target).refresh();
        TraceLogger.end("AIDubbingSheetLayout@4825.fetchProductTranslationAbility$1");
    }

    public static final void onClientSignalReported(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("ClientSignalReportService@f4fe.reportClientSignal$2");
        // Catching Throwable around doReport lets a failure clear the reporting flag instead of
        // escaping the consumer.
        try {
            String name = (String) dispatcher.value;
            ClientSignalReportService service = (ClientSignalReportService) dispatcher.target;
            service.doReport(name);
        } catch (Throwable error) {
            int logLevel = LogConfig.level;
            String name = (String) dispatcher.value;
            String errClass = error.getClass().getName();
            String errMsg = error.getMessage();
            String trace = Log.getStackTraceString(error);
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("doReport(").append(name).append(") uncaught: ").append(errClass).append(": ").append(errMsg).append('\n').append(trace));
            ClientSignalReportService service = (ClientSignalReportService) dispatcher.target;
            // Only the failure path resets reporting here.
            service.reporting.set(false);
        }
        TraceLogger.end("ClientSignalReportService@f4fe.reportClientSignal$2");
    }

    public static final void onTriggerGuideResponse(ApiResponseHandler dispatcher, Object response) {
        TraceLogger.begin("MatchPowerupUseGuideController@f2ac.requestTriggerGuideApi$1");
        BaseResponse baseResponse = (BaseResponse) response;
        // guideText changes only when both the response and its extra are non-null, while
        // sourceTag is overwritten with value in every case.
        if (baseResponse != null) {
            String guideData = baseResponse.extra;
            if (guideData != null) {
                PowerupGuideState guideState = (PowerupGuideState) dispatcher.target;
                guideState.guideText = guideData;
            }
        }
        PowerupGuideState guideState2 = (PowerupGuideState) dispatcher.target;
        guideState2.sourceTag = (String) dispatcher.value;
        TraceLogger.end("MatchPowerupUseGuideController@f2ac.requestTriggerGuideApi$1");
    }

    @Override
    public final void accept(Object arg) {
        // Kinds outside 0 to 8 return without doing anything.
        switch (this.kind) {
            case 0:
                onPermitCountDown(this, arg);
                return;
            case 1:
                onSettleDataLoaded(this, arg);
                return;
            case 2:
                onGuestSettingSynced(this, arg);
                return;
            case 3:
                onGuestSettingSyncFailed(this, arg);
                return;
            case 4:
                onTriggerSuccess(this, arg);
                return;
            case 5:
                onTriggerError(this, arg);
                return;
            case 6:
                onProductTranslationAbility(this, arg);
                return;
            case 7:
                onClientSignalReported(this, arg);
                return;
            case 8:
                onTriggerGuideResponse(this, arg);
                return;
            default:
                return;
        }
    }

    /**
     * Guess-board form: timestamp is stored as value and later passed to updateBoard by
     * onSettleDataLoaded.
     */
    public ApiResponseHandler(GuessBoardManager target, GuessBoardListener listener, String timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = timestamp;
    }

    /**
     * General form for the other kinds; target and value must already be the types the chosen
     * handler casts them to.
     */
    public ApiResponseHandler(Object target, String value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Fixed at construction and read on every accept call; target and value stay public and
     * mutable.
     */
    public final int kind;
    public Object target;
    public String value;
}
