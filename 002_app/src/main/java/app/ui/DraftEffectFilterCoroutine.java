/*
 * Filters a list of effects down to those whose ids are in a given id list, then resumes a waiting
 * continuation with the result. invoke calls create to copy the effects, the continuation to
 * resume and the ids into a new instance, and then runs invokeSuspend with Unit. invokeSuspend
 * builds the filtered list, passes it to continuation.resumeWith, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import X._02rB;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.ss.android.ugc.aweme.tools.draft.download.DraftStickerDownloadMgr$updateEffect$4$1$onSuccess$1", f = "DraftStickerDownloadMgr.kt", l = {}, m = "invokeSuspend")
public final class DraftEffectFilterCoroutine extends _03X7 implements Function2 {
    public final List<Effect> originalEffects;
    // This is the continuation of the caller that waits for the filtered effects, not the one this
    // block completes with.
    public final _03X3<List<Effect>> continuation;
    public final List<String> effectIds;

    public DraftEffectFilterCoroutine(List<Effect> list, _03X3<? super List<Effect>> continuation, List<String> list2, _03X3<? super DraftEffectFilterCoroutine> completion) {
        super(2, (_03X3) completion);
        this.originalEffects = list;
        this.continuation = (_03X3<List<Effect>>) (_03X3) continuation;
        this.effectIds = list2;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new DraftEffectFilterCoroutine(this.originalEffects, this.continuation, this.effectIds, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DraftEffectFilterCoroutine) (Object) create(coroutineScope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftStickerDownloadMgr@9f02.updateEffect$4$1$onSuccess$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        List<Effect> list = this.originalEffects;
        List<String> list2 = this.effectIds;
        // The result list is created only on the first match, so when no effect id appears in
        // effectIds the continuation receives null rather than an empty list.
        ArrayList<Effect> arrayList = null;
        // Example: effects with ids a, b and c and effectIds [c, a] give [a, c], keeping the order
        // of originalEffects; an effect listed twice is added twice.
        for (Effect effect : list) {
            if (list2.contains(effect.getEffectId())) {
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add(effect);
            }
        }
        _03X3<List<Effect>> continuation2 = this.continuation;
        _02rB.constructor_impl(arrayList);
        // The caller is resumed once per run with the filtered list or null.
        continuation2.resumeWith(arrayList);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftStickerDownloadMgr@9f02.updateEffect$4$1$onSuccess$1");
        return unit;
    }
}
