/*
 * Coroutine body that raises a conversation's exposure count to its limit so it counts as
 * exhausted. invoke makes a fresh copy through create and runs it immediately with Unit. If
 * isExposedLimitHit already holds, the body returns at once. Otherwise, SDK-backed conversations
 * get one SHOW record per allowed exposure in the frequency controller, and the others get the
 * limit written straight into local storage. The body does not suspend and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

public final class ForceHitExposedLimitContinuation extends SuspendLambdaBase implements Function2 {
    public final String conversationId;
    public final StreakPetAcbButtonExposeRepository repository;

    public ForceHitExposedLimitContinuation(StreakPetAcbButtonExposeRepository repository, String conversationId, ContinuationHandle<? super ForceHitExposedLimitContinuation> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.repository = repository;
        this.conversationId = conversationId;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object scope, ContinuationHandle<?> continuation) {
        // Builds a new instance over the same repository and conversation id, and the scope is not
        // used.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new ForceHitExposedLimitContinuation(this.repository, this.conversationId, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StreakPetAcbButtonExposeRepository@8e69.forceHitExposedLimit$1");
        SuspendIntrinsics.coroutineSuspended();
        // A failure result is rethrown before any counter is changed.
        ResultUtils.throwOnFailure(value);
        StreakPetAcbButtonExposeRepository repo = this.repository;
        String id = this.conversationId;
        repo.getClass();
        // SDK-backed counters are filled through the frequency controller, the others in local storage
        if (StreakPetAcbButtonExposeRepository.usesSdk(id)) {
            StreakPetAcbButtonExposeRepository repo2 = this.repository;
            String id2 = this.conversationId;
            // Returning early when the limit is already hit keeps repeated calls from adding more
            // records.
            if (repo2.isExposedLimitHit(id2)) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("StreakPetAcbButtonExposeRepository@8e69.forceHitExposedLimit$1");
                return unit;
            }
            FrequencyController2 controller = this.repository.getFrequencyController(this.conversationId);
            // The limit comes from exposeLimitProvider for this conversation. With a limit of 3,
            // the loop below records three SHOW events, each stamped with the current server time.
            int limit = ((Number) this.repository.exposeLimitProvider.invoke(this.conversationId)).intValue();
            String id3 = this.conversationId;
            for (int i = 0; i < limit; i++) {
                // With a null controller the loop records nothing, but the log line below is still
                // written.
                if (controller != null) {
                    controller.record(FrequencyAction.SHOW, id3, AccountService2.get().getServerTimeMills(), AccountService2.get().getServerTimeMills());
                }
            }
            boolean logEnabled = DebugFlags8.enabled;
            DebugFlags8.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("StreakPetAcbButtonExposeRepository fillExposed [SDK] ").append(this.conversationId)));
        } else {
            StreakPetAcbButtonExposeRepository repo3 = this.repository;
            String id4 = this.conversationId;
            repo3.getClass();
            // The key is built before the limit check but is used only if that check passes.
            String key = StreakPetAcbButtonExposeRepository.buildRecordKey(id4);
            StreakPetAcbButtonExposeRepository repo4 = this.repository;
            String id5 = this.conversationId;
            if (repo4.isExposedLimitHit(id5)) {
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("StreakPetAcbButtonExposeRepository@8e69.forceHitExposedLimit$1");
                return unit2;
            }
            int limit2 = ((Number) this.repository.exposeLimitProvider.invoke(this.conversationId)).intValue();
            boolean logEnabled2 = DebugFlags8.enabled;
            DebugFlags8.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("StreakPetAcbButtonExposeRepository fillExposed ").append(key).append(" times")));
            // The limit itself is stored rather than added to the current count, so a limit of 5
            // over a stored 2 leaves 5.
            this.repository.storageProvider.invoke().storeInt(key, limit2);
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("StreakPetAcbButtonExposeRepository@8e69.forceHitExposedLimit$1");
        return unit3;
    }
}
