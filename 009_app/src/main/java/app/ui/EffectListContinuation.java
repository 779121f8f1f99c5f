/*
 * Handles a batch effect fetch. It keeps only effects whose icon has a URI and a URL list that
 * UrlListChecker accepts, and records which requested ids came back under neither their id nor
 * their original id. It then caches the kept effects by id and resumes the coroutine with them.
 * The missing-id record lives on the shared store and grows across calls. A failure, or an empty
 * kept list, resumes with an empty list, and a failure records no missing ids.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 批量拉取贴纸的监听器：过滤图标不可用的贴纸，记录未返回的贴纸 id 并写入缓存。
 */
public final class EffectListContinuation implements IFetchEffectListListener {

    /**
     * The ids that were requested; compared against the returned ids to find those that did not
     * come back.
     */
    public final List<String> originalEffectIds;
    public final EffectStore store;
    public final Continuation<List<? extends Effect>> continuation;

    @Override
    public final void onSuccess(Object o) {
        List<Effect> effects = (List<Effect>) o;
        List<Effect> validEffects = null;

        if (effects != null) {
            List<Effect> filtered = new ArrayList<>();
            for (Object element : effects) {
                Effect effect = (Effect) element;
                // An effect is kept only if it passes both the non-null icon URI check and the URL
                // list check. One that fails either is dropped here but still counts as returned
                // below.
                if (effect.getIcon_url().getUri() != null) {
                    List<String> urlList = effect.getIconUrl().getUrlList();
                    if (UrlListChecker.isValid(urlList)) {
                        filtered.add(effect);
                    }
                }
            }
            validEffects = filtered;
        }

        // Holds the ids of every returned effect, including those filtered out above; a null
        // response gives an empty set.
        Set latest = null;
        if (effects != null) {
            List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(effects, 10));
            for (Effect effect : effects) {
                ids.add(effect.getEffectId());
            }
            latest = ListUtils2.toSet(ids);
        }
        if (latest == null) {
            latest = EmptySet.INSTANCE;
        }

        Set originalIdSet = null;
        if (effects != null) {
            List<String> originalIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(effects, 10));
            for (Effect effect : effects) {
                originalIds.add(effect.getOriginal_effect_id());
            }
            originalIdSet = ListUtils2.toSet(originalIds);
        }
        if (originalIdSet == null) {
            originalIdSet = EmptySet.INSTANCE;
        }

        // 记录请求过但未返回的贴纸 id
        Set returnedIds = CollectionDiffUtils.union(latest, originalIdSet);
        // Example: requested [a, b, c], one effect returned with id a and original id b, so only c
        // is added as missing. A null response marks every requested id missing.
        List<String> missingIds = ListUtils2.minus(this.originalEffectIds, returnedIds);

        ((AbstractCollection) this.store.missingEffectIds).addAll(missingIds);

        if (validEffects != null) {
            if (!validEffects.isEmpty()) {
                EffectStore store = this.store;
                Object lock = store.effectCache;
                // Puts happen under the cache map's own monitor, so writers locking the same map
                // do not interleave. A later effect with the same id replaces the earlier one.
                synchronized (lock) {
                    for (Effect effect : validEffects) {
                        store.effectCache.put(effect.getEffectId(), effect);
                    }
                }
                Result.constructor_impl(validEffects);
                this.continuation.resumeWith(validEffects);
                return;
            }
        }

        // Reached when the response is null or every effect was filtered out.
        EmptyList emptyList = EmptyList.INSTANCE;
        Result.constructor_impl(emptyList);
        this.continuation.resumeWith(emptyList);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        Continuation continuation = this.continuation;
        EmptyList emptyList = EmptyList.INSTANCE;
        Result.constructor_impl(emptyList);
        continuation.resumeWith(emptyList);
    }

    public EffectListContinuation(List<String> originalEffectIds,
                                  EffectStore store,
                                  CancellableContinuation continuation) {
        this.originalEffectIds = originalEffectIds;
        this.store = store;
        this.continuation = (Continuation) continuation;
    }
}
