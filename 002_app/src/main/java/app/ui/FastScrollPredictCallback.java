/*
 * Handles the decision service's result for one session's fast-scroll and exit prediction. It
 * reads the slide and exit probabilities and passes a pre-IO keep time to the room container that
 * hosts the fragment. The same probabilities are written as strings into the session's
 * PredictionRecord extras. The extras get -1 when the decision value is not a TtmStrategyResult
 * and -2 when the decision fails. The strategy named custom_predict_fast_scroll_exit is
 * unregistered when the prediction and performance gate is hit, and also on failure. onEnter,
 * onEvent and onExit do nothing.
 */
package app.ui;

import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePredictSlideOrExitExp;
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * 快滑/退出概率预测结果回调：记录预测值，按预测结果设置预加载保留时长，命中门槛或失败时注销策略。
 */
public final class FastScrollPredictCallback implements DecisionCallback {

    /**
     * Used in every log line and as the key for finding the session's PredictionRecord.
     */
    public final String sessionId;
    /**
     * The field is typed FragmentHost, but the constructor only accepts a LivePlayFragmentHost, so
     * the cast in onDecisionChanged always holds.
     */
    public final FragmentHost host;

    public FastScrollPredictCallback(String sessionId, LivePlayFragmentHost host) {
        this.sessionId = sessionId;
        this.host = host;
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onEvent(CtaEvent ctaEvent, CtaState ctaState) {
    }

    @Override
    public void onDecisionChanged(CtaResponse response) {
        // A null body or value changes nothing and is only logged. A result that is not a Map is
        // also only logged. Only a value that is not a TtmStrategyResult writes the -1 markers.
        Object decisionValue = response.body != null ? response.body.value : null;
        System.out.println("PredictFastScroll runWithClickToRoom stateChange, sessionId=" + sessionId
                + ", decisionValue=" + decisionValue);
        if (decisionValue != null) {
            if (decisionValue instanceof TtmStrategyResult) {
                Object result = ((TtmStrategyResult) decisionValue).detail != null
                        ? ((TtmStrategyResult) decisionValue).detail.result
                        : null;
                System.out.println("PredictFastScroll runWithClickToRoom result=" + result
                        + ", sessionId=" + sessionId);
                if (result instanceof Map) {
                    Map<?, ?> map = (Map<?, ?>) result;
                    Object slideProbObj = map.get("slide_prob");
                    Number slideProbNum = slideProbObj instanceof Number ? (Number) slideProbObj : null;
                    // A probability that is missing or not a Number defaults to 0. For example,
                    // {slide_prob=0.8} gives a scroll probability of 0.8 and an exit probability
                    // of 0.
                    float scrollProbability = slideProbNum != null ? slideProbNum.floatValue() : 0f;
                    Object exitProbObj = map.get("exit_prob");
                    Number exitProbNum = exitProbObj instanceof Number ? (Number) exitProbObj : null;
                    float exitProbability = exitProbNum != null ? exitProbNum.floatValue() : 0f;
                    float perfScore = PerfScoreProvider.currentScore();
                    System.out.println("PredictFastScroll runWithClickToRoom onPredict, scrollProb=" + scrollProbability
                            + ", exitProb=" + exitProbability + ", perfScore=" + perfScore + ", sessionId=" + sessionId);

                    LivePlayFragment fragment = ((LivePlayFragmentHost) host).fragment;
                    String pnsPageId = LivePlayFragment._pnsPageId;

                    // The score is read a second time here. This second value decides the keep
                    // time, while the first value drives the unregister gate below. The two
                    // decisions can therefore differ if the score changes between the reads.
                    float perfScore2 = PerfScoreProvider.currentScore();
                    // Stays 0 when the gate is closed, and that 0 is still passed on to the
                    // container below.
                    long preIoKeepTimeMs = 0L;
                    if (LivePredictSlideOrExitExp.isOpenPreIoByPredict(scrollProbability, exitProbability, perfScore2)) {
                        preIoKeepTimeMs = LivePredictSlideOrExitExp.keepTimeMsFor(scrollProbability);
                    }
                    System.out.println("PredictFastScroll  onPredict callback, scrollProb=" + scrollProbability
                            + ", exitProb=" + exitProbability + ", perfScore=" + perfScore2
                            + ", preIoKeepTimeMs=" + preIoKeepTimeMs + ", sessionId=" + fragment.getSessionId());

                    LiveLog.log("LivePlayFragment", "onPredict: preIoKeepTimeMs is " + preIoKeepTimeMs);
                    RoomFragmentContainer callback = fragment.getRoomCallback();
                    // The keep time is set only when the container is a LiveRoomFragment currently
                    // showing this fragment and the multi-player setting is enabled.
                    if (callback instanceof LiveRoomFragment
                            && callback.getCurrentFragment() == fragment) {
                        if (LiveMultiPlayerEnableSetting.INSTANCE.getValue()) {
                            callback.setPreIoKeepTimeMs(preIoKeepTimeMs);
                        }
                    }

                    // Probabilities are stored as decimal strings; for example, 0.8f becomes
                    // "0.8". Nothing is written when no record or extras map exists for the
                    // session.
                    PredictionRecord record = PredictionRecordRegistry.getRecord(sessionId);
                    if (record != null && record.extras != null) {
                        record.extras.put("fast_slide_prediction", String.valueOf(scrollProbability));
                        record.extras.put("fast_exit_prediction", String.valueOf(exitProbability));
                    }

                    // Uses the first score read. On a hit the strategy is removed from the
                    // decision service; otherwise it stays registered and the reasons are logged.
                    boolean hit = LivePredictSlideOrExitExp.isOpenPreIoByPredict(scrollProbability, exitProbability, perfScore);
                    if (hit) {
                        System.out.println("PredictFastScroll runWithClickToRoom hit gate(predict+perf), perfScore=" + perfScore
                                + ", unregisterStrategy, sessionId=" + sessionId);
                        ILiveDecisionService decisionService = ServiceLocator7.getService(ILiveDecisionService.class);
                        decisionService.unregisterStrategy("custom_predict_fast_scroll_exit");
                    } else {
                        System.out.println("PredictFastScroll runWithClickToRoom gate not hit, isOpenByPredict="
                                + LivePredictSlideOrExitExp.isOpenPreIoByPredict(scrollProbability, exitProbability, perfScore)
                                + ", perfAllow=" + LivePredictSlideOrExitExp.isPerfScoreAllowPreIo(perfScore)
                                + ", perfScore=" + perfScore + ", sessionId=" + sessionId);
                    }
                } else {
                    System.out.println("PredictFastScroll runWithClickToRoom result is not Map, result=" + result
                            + ", sessionId=" + sessionId);
                }
            } else {
                System.out.println("PredictFastScroll runWithClickToRoom decisionValue is not LiveTTMStrategyResult, sessionId=" + sessionId);
                PredictionRecord record = PredictionRecordRegistry.getRecord(sessionId);
                if (record != null && record.extras != null) {
                    record.extras.put("fast_slide_prediction", "-1");
                    record.extras.put("fast_exit_prediction", "-1");
                }
            }
        }
    }

    @Override
    public void onFailed(String businessName, DecisionError error) {
        System.out.println("PredictFastScroll runWithClickToRoom onFailed, businessName=" + businessName
                + ", error=" + error + ", sessionId=" + sessionId);
        // Failure also unregisters the strategy and marks the record with -2, which keeps it apart
        // from the -1 used for an unexpected value type.
        ILiveDecisionService decisionService = ServiceLocator7.getService(ILiveDecisionService.class);
        decisionService.unregisterStrategy("custom_predict_fast_scroll_exit");
        PredictionRecord record = PredictionRecordRegistry.getRecord(sessionId);
        if (record != null && record.extras != null) {
            record.extras.put("fast_slide_prediction", "-2");
            record.extras.put("fast_exit_prediction", "-2");
        }
    }

    @Override
    public void onExit() {
    }
}
