/*
 * Hands out increasing ids from the bound Top1AnswerAIGCCardVM, using its lastRequestTime field as
 * the counter.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aigc.vm.Top1AnswerAIGCCardVM;

import kotlin.jvm.functions.Function0;

public final class EffectIdAllocator extends FunctionReferenceBase implements Function0<Long> {
    @Override
    public final Object invoke() {
        Top1AnswerAIGCCardVM viewModel = (Top1AnswerAIGCCardVM) ((BoundReceiver) (Object) this).receiver;
        // Pre-increment: the new counter value is the allocated id.
        long autoIncrementId = viewModel.lastRequestTime + 1L;
        // The new value is written back before it is returned, so the next call yields one more. A
        // field holding 41 returns 42, then 43.
        viewModel.lastRequestTime = autoIncrementId;
        return autoIncrementId;
    }

    public EffectIdAllocator(Object receiver) {
        super(0, receiver, Top1AnswerAIGCCardVM.class, "allocateEffectId", "allocateEffectId()J", 0);
    }
}
