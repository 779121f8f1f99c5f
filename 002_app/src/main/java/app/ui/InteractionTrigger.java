/*
 * Evaluates interaction model results delivered as a string map and decides whether to fire an
 * interaction trigger. handleModelScores parses model_score, stores it as lastScore, compares it
 * with the provided threshold and forwards a parsed snapshot to the snapshot callback. On a score
 * above threshold it unregisters the decision business and, if the frequency gate allows, passes a
 * TriggerSignal to the trigger callback. unregister calls the decision service only while
 * registered is true, then clears the flag.
 */
package app.ui;

import com.bytedance.android.live.livedecision.ILiveDecisionService;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Evaluates interaction model scores against the threshold and fires a trigger signal when exceeded. */
public final class InteractionTrigger {
    public final Function0<Boolean> frequencyGate;
    /**
     * Only cleared in this class; the code that registers the business must set it for unregister
     * to reach the decision service.
     */
    public boolean registered;
    /**
     * Most recent parsed score, -1 included, starting at 0; ModelScoreProvider reads it.
     */
    public float lastScore;
    public final Function0<Float> thresholdProvider;
    public final Function1<TriggerSignal, Unit> onTrigger;
    public final Function1<InteractionSnapshot, Unit> onSnapshot;

    public InteractionTrigger(FrequencyCheck function0, GlobalThresholdProvider function02, TriggerSignalHandler function1, SnapshotHandler function12) {
        this.onTrigger = function1;
        this.onSnapshot = function12;
        this.frequencyGate = function0;
        this.thresholdProvider = function02;
    }

    public final void handleModelScores(HashMap<String, String> hashMap) {
        Float parsedScore;
        String score = hashMap.get("model_score");
        // A missing key or an unparsable value skips all evaluation and ends at the
        // missing_model_score log.
        if (score != null && (parsedScore = FloatParser.parseFloatOrNull(score)) != null) {
            float modelScore = parsedScore.floatValue();
            this.lastScore = modelScore;
            // Fetched per call, so each score is compared with the current threshold.
            float threshold = this.thresholdProvider.invoke().floatValue();
            EventLogger13.log("interaction.score", new Pair("score", Float.valueOf(modelScore)), new Pair("threshold", Float.valueOf(threshold)));
            // A score of -1 means the strategy blocked this session
            if (modelScore == -1.0f) {
                EventLogger13.log("interaction.skip", new Pair("reason", "blocked_by_strategy"), new Pair("score", Float.valueOf(modelScore)));
                // Returning here means a blocked score never reaches the snapshot callback.
                unregister();
                return;
            }
            Function1<InteractionSnapshot, Unit> function1 = this.onSnapshot;
            // Every score that is not blocked forwards a snapshot, including scores that will not
            // trigger.
            function1.invoke(InteractionSnapshotParser.snapshot(hashMap));
            // The score must be strictly greater: with threshold 0.5, a score of 0.5 is skipped
            // and 0.51 triggers.
            if (modelScore <= threshold) {
                EventLogger13.log("interaction.skip", new Pair("reason", "score_not_above_threshold"), new Pair("score", Float.valueOf(modelScore)), new Pair("threshold", Float.valueOf(threshold)));
                return;
            }
            EventLogger13.log("interaction.trigger", new Pair("score", Float.valueOf(modelScore)), new Pair("threshold", Float.valueOf(threshold)));
            // Unregistering comes before the frequency check, so a score above threshold ends
            // evaluation even when the gate then blocks the signal.
            unregister();
            if (this.frequencyGate.invoke().booleanValue()) {
                Function1<TriggerSignal, Unit> function12 = this.onTrigger;
                // The whole value map travels with the signal alongside the source and score.
                function12.invoke(new TriggerSignal(TriggerSource.INTERACTION, modelScore, hashMap));
                return;
            } else {
                EventLogger13.log("interaction.skip", new Pair("reason", "frequency_blocked_after_trigger"), new Pair("score", Float.valueOf(modelScore)));
                return;
            }
        }
        EventLogger13.log("interaction.skip", new Pair("reason", "missing_model_score"), new Pair("value_keys", hashMap.keySet()));
    }

    public final void unregister() {
        if (!this.registered) {
            EventLogger13.log("interaction.unregister.skip", new Pair("reason", "not_registered"), new Pair("business", "sku_routing_prediction_strategy_v1"));
            return;
        }
        EventLogger13.log("interaction.unregister", new Pair("business", "sku_routing_prediction_strategy_v1"));
        ServiceLocator7.getService(ILiveDecisionService.class).unregisterBusiness("sku_routing_prediction_strategy_v1");
        this.registered = false;
    }
}
