/*
 * Matches a batch effect-list response against the requested resource ids and reports each id once
 * to a ResourceCallback. Effects that share a resource id are reduced to the first one. Each kept
 * effect is given a resource id: first through resourceKeys, which maps effect id to resource id,
 * and failing that through the requested id at the same position. A matched id has its unzip path
 * saved and the effect invalidated on the owner, then gets onComplete. Any requested id still
 * unmatched at the end gets a -2004 error. A whole-batch failure gives -2003 for every requested
 * id.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EffectListBatchListener implements IFetchEffectListListener {
    public final List<String> resourceIds;
    public final Map<String, String> resourceKeys;
    public final ResourceCallback callback;
    public final EffectPlatformHandler owner;

    public EffectListBatchListener(List<String> resourceIds, Map<String, String> resourceKeys, ResourceCallback callback, EffectPlatformHandler owner) {
        this.resourceIds = resourceIds;
        this.resourceKeys = resourceKeys;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object t) {
        // The response list may be null; then matching is skipped and every requested id reaches
        // the leftover error loop.
        List effectList = (List) t;
        // This set holds the ids not yet reported. Removing an id when it is matched means each id
        // gets at most one callback, and duplicates in resourceIds fold into one entry.
        Set remainingResourceIds = CollectionUtils.toSet(this.resourceIds);

        if (effectList != null) {
            // Deduplication keeps the first effect for each resource id. A null effect counts
            // under a null key, so only the first null effect is kept.
            HashSet seenIds = new HashSet();
            ArrayList effectListList = new ArrayList();
            Iterator iterator = effectList.iterator();
            while (iterator.hasNext()) {
                Object effect = iterator.next();
                Effect effectItem = (Effect) effect;
                String resourceId;
                if (effectItem != null) {
                    resourceId = effectItem.getResourceId();
                } else {
                    resourceId = null;
                }
                if (seenIds.add(resourceId)) {
                    effectListList.add(effect);
                }
            }

            Map resourceKeysMap = this.resourceKeys;
            List resourceIdsList = this.resourceIds;
            ResourceCallback resultCallback = this.callback;
            EffectPlatformHandler ownerObj = this.owner;

            // The index counts positions in the deduplicated list, not in the raw response.
            // Example: [A(r1), B(r1), C(r2)] becomes [A, C], so C sits at position 1 and falls
            // back to resourceIds at index 1.
            int index = 0;
            Iterator iterator2 = effectListList.iterator();
            while (iterator2.hasNext()) {
                Object element = iterator2.next();
                Effect effectItem = (Effect) element;

                int currentIndex = index;
                index = index + 1;
                if (currentIndex < 0) {
                    ListUtils.throwCountOverflow();
                    throw null; // unreachable
                }

                String effectId = null;
                if (effectItem != null) {
                    effectId = effectItem.getEffectId();
                }
                if (effectId == null) {
                    effectId = "";
                }

                // A mapping by effect id wins over position. A missing mapping and an empty mapped
                // value are treated the same.
                String resourceIdLookup = (String) resourceKeysMap.get(effectId);
                if (resourceIdLookup == null) {
                    resourceIdLookup = "";
                }

                String actualResourceId;
                if (resourceIdLookup.length() == 0) {
                    // Fall back to the requested id at the same position
                    String fallbackResourceId = (String) CollectionUtils.getOrNull(currentIndex, resourceIdsList);
                    // A null result becomes empty, which makes the check below skip this effect.
                    if (fallbackResourceId == null) {
                        fallbackResourceId = "";
                    }
                    actualResourceId = fallbackResourceId;
                } else {
                    actualResourceId = resourceIdLookup;
                }

                // An effect that maps to no id is ignored. Its requested id, if it had one, is
                // failed in the leftover loop.
                if (actualResourceId.length() == 0) {
                    continue;
                }

                // remove returns false for an id already reported or never requested, so a second
                // effect that resolves to the same id gets no second callback.
                if (!remainingResourceIds.remove(actualResourceId)) {
                    continue;
                }

                if (effectItem == null) {
                    resultCallback.onError(actualResourceId, -2004, "effect is null");
                } else {
                    String unzipPath = effectItem.getUnzipPath();

                    // The flag only chooses which store receives the path; both are keyed by the
                    // resolved resource id.
                    if (ResourceCacheOptKt.isWuzhuiResourceCacheOptEnabled()) {
                        ownerObj.saveUnzipPathWuzhui(actualResourceId, unzipPath);
                    } else {
                        ownerObj.saveUnzipPath(actualResourceId, unzipPath);
                    }

                    ownerObj.invalidateEffect(effectItem);

                    // The path is read from the effect again rather than reusing unzipPath.
                    resultCallback.onComplete(actualResourceId, effectItem.getUnzipPath());
                }
            }
        }

        // Fail all remaining resource IDs that weren't matched
        ResourceCallback resultCallback = this.callback;
        // This loop runs after a successful response too. Every id not removed above, which is
        // every id when the list was null, gets -2004.
        Set leftOverIds = remainingResourceIds;
        Iterator iterator3 = leftOverIds.iterator();
        while (iterator3.hasNext()) {
            Object leftOver = iterator3.next();
            resultCallback.onError((String) leftOver, -2004, "effect is null");
        }
    }

    @Override
    public final void onFail(ExceptionResult exception) {
        // On failure every entry of the list is failed with -2003, so a duplicated id gets one
        // error for each copy.
        List idsList = this.resourceIds;
        ResourceCallback resultCallback = this.callback;

        Iterator iterator = idsList.iterator();
        while (iterator.hasNext()) {
            String resourceId = (String) iterator.next();
            String errorMessage;
            if (exception != null) {
                errorMessage = exception.getMsg();
            } else {
                errorMessage = null;
            }
            // The library message is used when present; otherwise a fixed batch-failure text is
            // used.
            if (errorMessage == null) {
                errorMessage = "fetchEffectList batch fail";
            }
            resultCallback.onError(resourceId, -2003, errorMessage);
        }
    }
}
