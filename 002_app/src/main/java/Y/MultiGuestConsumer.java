/*
 * Dispatches one callback input to one of seven handlers chosen by kind, reading capture and
 * intCapture as kind-specific values. Kind 0 logs a memory-info response and puts its memoryInfo,
 * or null, into a DataChannel. Kind 1 logs an ear-feedback update error and passes false to an
 * optional Function1. Kinds 2 and 4 react to a plugin install result code. Kind 3 hands battle
 * info to a presenter's view and may schedule a retry, kind 5 maps a layout-request error to a
 * code and message for a ResponseCallback2, and kind 6 only logs a polling error.
 */
package Y;

import X.ApiResponse;
import X.BattleInfoNotifier;
import X.Consumer2;
import X.Logger13;
import X.MatchFallbackPoller;
import X.MatchReporter;
import X.MatchView;
import X.MultiMatchAudiencePresenter;
import X.PromptException;
import X.ResponseCallback2;
import X.ResponseChecker;
import X.ServiceLocator18;
import X.ServiceLocator7;
import X.StringBuilderUtils;
import X.ToastUtils;
import X.TraceLogger;
import X.TraceLogger2;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestMemoryInfoChannel;
import com.bytedance.android.live.liveinteract.multilive.model.GetMemoryInfoResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchQualityOptimizeSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

// Shared consumer; kind selects which callback runs and how the captured values are read.
public class MultiGuestConsumer implements Consumer2 {
    /**
     * The switch has no default, so any kind outside 0 to 6 is ignored.
     */
    public final int kind;
    /**
     * Depending on the kind, this holds a DataChannel, a Function1 (null allowed in kind 1), a
     * MultiMatchAudiencePresenter, a ResponseCallback2 (null allowed) or a MatchFallbackPoller.
     */
    public Object capture;
    /**
     * Kinds 0, 1, 5 and 6 only log this value. Kinds 2 and 4 pass it to the Function1, and kind 3
     * passes it to scheduleRetry.
     */
    public int intCapture;

    /**
     * The arguments arrive as value, captured object, kind; this order differs from the field
     * order.
     */
    public MultiGuestConsumer(int value, Object captured, int kind) {
        this.kind = kind;
        this.capture = captured;
        this.intCapture = value;
    }

    @Override
    public final void accept(Object input) {
        switch(this.kind) {
            case 0: {
                TraceLogger.begin("MultiGuestV3Manager@4508.fetchAndDistributeMemoryInfoIfNeed$2");
                BaseResponse response = (BaseResponse)input;
                // When response.data is null, both the logged map and the value put into the
                // channel are null.
                TraceLogger2.log("OneVn_MultiGuestV3Manager",StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("get_memory_info success memoryFlag:").append(this.intCapture).append(" failed_memory_map:").append(((GetMemoryInfoResponse.ResponseData)response.data) == null ? null : ((GetMemoryInfoResponse.ResponseData)response.data).failedMemoryMap))));
                ((DataChannel)(this.capture)).put(MultiGuestMemoryInfoChannel.class, (((GetMemoryInfoResponse.ResponseData)response.data) == null ? null : ((GetMemoryInfoResponse.ResponseData)response.data).memoryInfo));
                // Once the memory info is put into the channel, the trace is closed.
                TraceLogger.end("MultiGuestV3Manager@4508.fetchAndDistributeMemoryInfoIfNeed$2");
                
                return;
            }

            case 1: {
                TraceLogger.begin("MultiGuestV3Manager@4508.updateGuestEarFeedbackStatus$2");
                Throwable error = (Throwable)input;
                
                Logger13.info("OneVn_MultiGuestV3Manager", StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("updateGuestEarFeedbackStatus earFeedbackStatus:").append(this.intCapture).append(" t:").append(error.getMessage()))));
                // A null callback is skipped; otherwise it is told false after the error is
                // logged.
                Function1 callback = (Function1)(this.capture);
                if(callback != null) {
                    callback.invoke(false);
                }
                TraceLogger.end("MultiGuestV3Manager@4508.updateGuestEarFeedbackStatus$2");
                return;
            }

            case 2: {
                TraceLogger.begin("GameLinkPermissionManager@2602.checkVideoShotPluginInstall$1$onSuccess$1");
                // For kinds 2 and 4 the input is a Number result code.
                int result = ((Number)input).intValue();
                
                // The code is mapped three ways: 1 shows toast 2131857897; 2 initialises the
                // broadcast service and then invokes the callback with intCapture; any other value
                // shows toast 2131857896.
                if(result != 1) {
                    if(result != 2) {
                        ToastUtils.showToast(2131857896);
                        
                    }
                    else {
                        // The service is initialised before the callback runs, so the callback
                        // runs after init.
                        ServiceLocator7.get(IBroadcastService.class).init();
                        ((Function1)(this.capture)).invoke(this.intCapture);
                
                    }
                }
                else {
                    ToastUtils.showToast(2131857897);
                    
                }
                TraceLogger.end("GameLinkPermissionManager@2602.checkVideoShotPluginInstall$1$onSuccess$1");
                return;
            }

            case 3: {
                TraceLogger.begin("MultiMatchAudiencePresenter@edb8.checkBattleInfo$1$1");
                ApiResponse apiResponse = (ApiResponse)input;
                // The response is dropped when the view is gone, the room is locked or the app is
                // in the background. The trace is ended first so that begin and end stay paired.
                if(((MultiMatchAudiencePresenter)(this.capture)).mView == null || ServiceLocator18.getRoomState().isLocked() || ServiceLocator18.getAppState().isBackground()) {
                    TraceLogger.end("MultiMatchAudiencePresenter@edb8.checkBattleInfo$1$1");
                    return;
                }

                BattleInfoResponse battleInfoResponse = ((BattleInfoResponse)apiResponse.data);
                ((MultiMatchAudiencePresenter)(this.capture)).getClass();
                // Live audiences report through MatchReporter; other viewers go through
                // BattleInfoNotifier with both flags false.
                if(MultiMatchAudiencePresenter.isLiveAudience()) {
                    MatchReporter.instance.reportBattleInfo(apiResponse, "audience_start");
                }
                else {
                    BattleInfoNotifier.notifyBattleInfo("audience_start", ((BattleInfoResponse)apiResponse.data), false, false);
                }
                Logger13.debug("MultiMatchAudiencePrese", StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("checkBattleInfo, handleBattleInfo, info = ").append(battleInfoResponse))));
                // The view is read again after reporting, and it may have become null in the
                // meantime.
                MatchView matchView = ((MultiMatchAudiencePresenter)(this.capture)).mView;
                // A retry is scheduled only when the view exists, did not consume this battle
                // info, and the quality setting enables the optimisation.
                if(matchView != null && !matchView.consumeBattleInfo(battleInfoResponse) && LiveMatchQualityOptimizeSetting.INSTANCE.enableOptimize()) {
                    ((MultiMatchAudiencePresenter)(this.capture)).scheduleRetry(this.intCapture);
                
                }
                TraceLogger.end("MultiMatchAudiencePresenter@edb8.checkBattleInfo$1$1");
                return;
            }

            case 4: {
                TraceLogger.begin("MultiGuestPermissionManager@6f0.checkVideoShotPluginInstall$1$onSuccess$1");
                // Same mapping as kind 2, but messages go through ResponseChecker.showMessage with
                // a resource key and an empty string.
                int result = ((Number)input).intValue();
            
                if(result != 1) {
                    if(result != 2) {
                        ResponseChecker.showMessage(2131857896, "ttlive_res_copy_failed", "");
            
                    }
                    else {
                        // The broadcast service is again initialised before the callback is
                        // invoked with intCapture.
                        ServiceLocator7.get(IBroadcastService.class).init();
                        ((Function1)(this.capture)).invoke(this.intCapture);
            
                    }
                }
                else {
                    ResponseChecker.showMessage(2131857897, "ttlive_res_copy_tip", "");
            
                }
                TraceLogger.end("MultiGuestPermissionManager@6f0.checkVideoShotPluginInstall$1$onSuccess$1");
                return;
            }
            
            case 5: {
                TraceLogger.begin("UpdateLayoutApiHandler@cdb6.requestAndApply$2");
                Throwable error = (Throwable)input;
                Logger13.error("UpdateLayoutApiHandler", StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("requestAndApply: network error action=").append(this.intCapture))), error);
                // These defaults stand for any error that is not a PromptException. For example,
                // an IOException reaches the callback as code -1 with message "".
                int code = -1;
                String errorMsg = "";
                // Prefer the prompt, then the error message, then a fixed text
                if(error instanceof PromptException) {
                    PromptException promptException = (PromptException)error;
                    code = promptException.getErrorCode();
                    errorMsg = promptException.getPrompt();
                    // A null prompt, or one for which b0.LJJJJIZL returns true, falls back to the
                    // error message and then to the fixed text.
                    if(errorMsg == null || b0.LJJJJIZL(errorMsg)) {
                        errorMsg = promptException.getErrorMsg();
                        if(errorMsg == null || b0.LJJJJIZL(errorMsg)) {
                            errorMsg = "update layout request failed";
                        }
                    }
                }
            
                // The callback is optional; when it is null, the error is only logged.
                ResponseCallback2 callback = (ResponseCallback2)(this.capture);
                if(callback != null) {
                    callback.onError(code, errorMsg, error);
                }
                TraceLogger.end("UpdateLayoutApiHandler@cdb6.requestAndApply$2");
                return;
            }

            case 6: {
                TraceLogger.begin("MatchFallbackManager@1bb5.fetchMatchInfo$2");
                Throwable error = (Throwable)input;
                // The message is logged under the poller's own tag with the attempt number;
                // nothing else happens for this kind.
                Logger13.error(((MatchFallbackPoller)(this.capture)).tag, StringBuilderUtils.build((StringBuilderUtils.newBuilder().append("Error polling attempt=").append(this.intCapture))), error);
                TraceLogger.end("MatchFallbackManager@1bb5.fetchMatchInfo$2");
                return;
            }
        }
    }
}
