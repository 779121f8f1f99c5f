/*
 * Coroutine body that resets one conversation's exposure record in
 * StreakPetAcbButtonExposeRepository. invoke builds a fresh copy through create and runs it at
 * once with Unit. invokeSuspend then picks the backing store: for conversations where usesSdk
 * holds, the SHOW entries are cleared in the frequency controller, and for the others the locally
 * stored counter is set to 0. The body has no suspension point and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

public final class ClearRecordContinuation extends SuspendLambdaBase implements Function2 {
    public final String conversationId;
    public final StreakPetAcbButtonExposeRepository repository;

    public ClearRecordContinuation(StreakPetAcbButtonExposeRepository repository, String conversationId, ContinuationHandle<? super ClearRecordContinuation> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.repository = repository;
        this.conversationId = conversationId;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object scope, ContinuationHandle<?> continuation) {
        // create copies the repository and conversation id into a new instance bound to the given
        // continuation, and the scope is not used.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new ClearRecordContinuation(this.repository, this.conversationId, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The new copy runs instead of this instance, so each call starts from a fresh frame.
        return ((BaseContinuation) (Object) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StreakPetAcbButtonExposeRepository@8e69.clearRecord$1");
        SuspendIntrinsics.coroutineSuspended();
        // A failed result handed in is rethrown before any record is touched.
        ResultUtils.throwOnFailure(value);
        StreakPetAcbButtonExposeRepository repo = this.repository;
        String id = this.conversationId;
        repo.getClass();
        if (StreakPetAcbButtonExposeRepository.usesSdk(id)) {
            boolean logEnabled = DebugFlags8.enabled;
            DebugFlags8.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("StreakPetAcbButtonExposeRepository clearRecord [SDK] ").append(this.conversationId)));
            FrequencyController2 controller = this.repository.getFrequencyController(this.conversationId);
            // When there is no controller for the conversation, nothing is cleared and the call
            // still ends normally.
            if (controller != null) {
                controller.clear(FrequencyAction.SHOW, this.conversationId);
            }
        } else {
            StreakPetAcbButtonExposeRepository repo2 = this.repository;
            String id2 = this.conversationId;
            repo2.getClass();
            String key = StreakPetAcbButtonExposeRepository.buildRecordKey(id2);
            boolean logEnabled2 = DebugFlags8.enabled;
            DebugFlags8.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("StreakPetAcbButtonExposeRepository clearRecord ").append(key)));
            // Writing 0 under the key from buildRecordKey resets the local count, so a stored 3
            // becomes 0.
            this.repository.storageProvider.invoke().storeInt(key, 0);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetAcbButtonExposeRepository@8e69.clearRecord$1");
        return unit;
    }
}
