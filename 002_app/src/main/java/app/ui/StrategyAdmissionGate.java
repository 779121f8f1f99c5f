/*
 * Decides which producer strategies are admitted on each pass and suppresses the others.
 * filterAdmitted keeps the candidates whose type selectionRule.allows rejects, diffs them against
 * the previous admitted set, and for each strategy that dropped out, or sits outside the new set
 * while buffered or loading, returns its LLM slots to the limiter and logs it. The admitted set is
 * shared state guarded by lock.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class StrategyAdmissionGate {

    public final List<ProducerStrategy> candidates;
    public final SelectionRule selectionRule;
    public final LlmSlotLimiter limiter;
    public final ContextSnapshot logger;
    /**
     * Holds strategy objects in insertion order from the last filterAdmitted call; touched only
     * inside lock.
     */
    public final Set<ProducerStrategy> admittedNames
            = new LinkedHashSet<>();
    public final Object lock = new Object();

    public StrategyAdmissionGate(
            List<ProducerStrategy> candidates,
            TypeSelectionRule selectionRule,
            LlmSlotLimiter limiter,
            ContextSnapshot logger) {
        this.candidates = candidates;
        this.selectionRule = selectionRule;
        this.limiter = limiter;
        this.logger = logger;
    }

    public final List<ProducerStrategy> filterAdmitted() {
        // 1. Compute new admitted set
        List<ProducerStrategy> filtered = candidates;
        List<ProducerStrategy> destination = new ArrayList<>();
        for (ProducerStrategy s : filtered) {
            if (!selectionRule.allows(s.getType())) {
                destination.add(s);
            }
        }
        Set<ProducerStrategy> newAdmitted = ListUtils3.toLinkedSet(destination);

        List<ProducerStrategy> stateSource = candidates;
        Collection<ProducerStrategy> stateDest = new ArrayList<>();
        for (ProducerStrategy s : stateSource) {
            if (!newAdmitted.contains(s)) {
                stateDest.add(s);
            }
        }

        Collection<ProducerStrategy> bufferSource2D = new ArrayList<>();
        for (ProducerStrategy s : stateDest) {
            ProducerStrategy strategy = (ProducerStrategy) s;
            Object bufferValue = strategy.getBuffer().getValue();
            // The buffer value must be a Collection or this cast throws; a non-admitted strategy
            // is skipped only when its buffer is empty and its state is not LoadingState.
            boolean hasBuffer = !((Collection<?>) bufferValue).isEmpty();
            if (!hasBuffer) {
                Object stateValue = strategy.getState().getValue();
                if (!(stateValue instanceof LoadingState)) {
                    continue;
                }
            }
            bufferSource2D.add(s);
        }

        Set<ProducerStrategy> oldAdmitted;
        synchronized (lock) {
            oldAdmitted = ListUtils3.toLinkedSet(admittedNames);
        }

        Set<ProducerStrategy> removed = SetUtils2.subtract(oldAdmitted, newAdmitted);
        // Example: candidates A, B, C; new admitted {A}; previous {A, B}; B empty and idle; C
        // holding two candidates. removed is {B} and the busy set is {C}, so both are suppressed.
        // A strategy in both parts appears once, so its slots are released once.
        Set<ProducerStrategy> allRemoved = SetUtils2.union(removed, bufferSource2D);
        Iterable<ProducerStrategy> iterable = ListUtils3.asIterable(allRemoved);

        for (ProducerStrategy s : iterable) {
            // Count and loading flag only feed the log; the buffer is not changed here.
            List<?> buf = (List<?>) s.getBuffer().getValue();
            int candidateCount = buf.size();
            Object stateValue = s.getState().getValue();
            boolean wasLoading = stateValue instanceof LoadingState;
            int llmSlots = s.getLlmSlots();
            int i = 0;
            // One limiter release per reported LLM slot; with no limiter nothing is released but
            // the event is still logged.
            for (int n = llmSlots; i < n; i++) {
                LlmSlotLimiter limiter = this.limiter;
                if (limiter != null) {
                    limiter.release();
                }
            }
            AutoPickLogger.logEventWithLevel(logger, "admission_suppressed", LogLevel4.INFO,
                    new Pair<>("phase", "producer"),
                    new Pair<>("strategy", s.getName()),
                    new Pair<>("clearedCandidates", candidateCount),
                    new Pair<>("clearedLlm", llmSlots),
                    new Pair<>("wasLoading", wasLoading));
        }

        synchronized (lock) {
            admittedNames.clear();
            admittedNames.addAll(newAdmitted);
        }

        return destination;
    }

    public final void reset() {
        List<ProducerStrategy> toReset = candidates;
        for (ProducerStrategy strategy : toReset) {
            // Clears every candidate strategy, admitted or not; the limiter count is left as it
            // is.
            strategy.clear();
        }

        synchronized (lock) {
            admittedNames.clear();
        }
    }
}
