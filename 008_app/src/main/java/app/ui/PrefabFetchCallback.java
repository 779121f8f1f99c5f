/*
 * Connects a callback-style prefab fetch to a waiting continuation. On success with at least one
 * effect, it resumes with a pair of the requested type and the first effect. On failure, or when
 * no effect comes back, it logs the reason under FaceFusionResProvider and resumes with null.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Pair;

public final class PrefabFetchCallback implements Callback13<List<? extends Effect>> {

    public final EffectRequest prefabType;
    /**
     * The cancellable continuation from the constructor, cast so that both callbacks can resume
     * it.
     */
    public final _03X3<Pair<? extends EffectRequest, ? extends Effect>> continuation;

    public PrefabFetchCallback(EffectRequest effectRequest, _0CFw cancellableContinuation) {
        this.prefabType = effectRequest;
        this.continuation = (_03X3) cancellableContinuation;
    }

    public final void onFail(Integer errorCode, String str) {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("fetchPrefabByType failed type");
        sb.append(this.prefabType);
        sb.append(" errorCode:");
        sb.append(errorCode);
        sb.append(" errorMsg:");
        sb.append(str);
        Logger41.error("FaceFusionResProvider", StringBuilderPool.releaseToString(sb));
        _03X3<Pair<? extends EffectRequest, ? extends Effect>> continuation = this.continuation;
        _02rB.constructor_impl(null);
        // A failure is delivered as a null value, not an exception, so the waiting caller sees
        // null for no prefab.
        continuation.resumeWith(null);
    }

    public final void onSuccess(Object obj, boolean z) {
        List list = (List) obj;
        // Only the element at index 0 is used and any later effects are dropped; a null list gives
        // null.
        Object effect = list != null ? ListUtils.getOrNull(0, list) : null;
        _03X3<Pair<? extends EffectRequest, ? extends Effect>> continuation = this.continuation;
        Pair pair = null;
        if (effect == null) {
            StringBuilder sb = StringBuilderPool.obtain();
            sb.append("fetchPrefabByType failed type");
            sb.append(this.prefabType);
            sb.append(" first effect null");
            Logger41.error("FaceFusionResProvider", StringBuilderPool.releaseToString(sb));
        } else {
            pair = new Pair(this.prefabType, effect);
        }
        _02rB.constructor_impl(pair);
        // A null pair means no usable effect; otherwise the pair carries the same request object
        // the callback was built with.
        continuation.resumeWith(pair);
    }
}
