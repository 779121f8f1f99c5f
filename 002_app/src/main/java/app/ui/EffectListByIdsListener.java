/*
 * Handles a by-ids effect list response by starting one download coroutine for each distinct
 * resource id. Effects are deduplicated by resource id, with null treated as "". An
 * EffectDownloadContinuation is launched on the owner's scope for each kept effect. The
 * continuations share params, tag, callback and one AtomicLong set to the number launched. An
 * empty result gives a single error with an empty id. A failure is logged, and then every
 * requested id gets -2004.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class EffectListByIdsListener implements IFetchEffectListByIdsListener {
    public final EffectPlatformHandler owner;
    public final List<String> resourceIds;
    public final ResourceCallback callback;
    public final EffectManager effectManager;
    public final Map<String, String> params;
    public final String tag;

    public EffectListByIdsListener(EffectPlatformHandler owner, List<String> resourceIds, ResourceCallback callback, EffectManager effectManager, Map<String, String> params, String tag) {
        this.owner = owner;
        this.resourceIds = resourceIds;
        this.callback = callback;
        this.effectManager = effectManager;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public final void onSuccess(Object t) {
        EffectListResponse response = (EffectListResponse) t;
        List effectList;
        // A null response and a null list both become an empty list, which leads to the single
        // "effectList is empty" error below.
        if (response == null || (effectList = response.getEffect_list()) == null) {
            effectList = EmptyList.INSTANCE;
        }

        HashSet seenIds = new HashSet();
        ArrayList effectListList = new ArrayList();
        Iterator iterator = effectList.iterator();
        while (iterator.hasNext()) {
            Object effect = iterator.next();
            String resourceId = ((Effect) effect).getResourceId();
            if (resourceId == null) {
                resourceId = "";
            }
            // Keeps the first effect per resource id. Effects that have no resource id all fold
            // into the first of them.
            if (seenIds.add(resourceId)) {
                effectListList.add(effect);
            }
        }

        if (effectListList.isEmpty()) {
            // This is reported once, with "" as the resource id, rather than once for each
            // requested id.
            this.callback.onError("", -2004, "effectList is empty");
        } else {
            // The counter starts at the number of downloads launched, for example 3 for three
            // distinct effects. The same instance goes to each continuation, so they share one
            // count.
            AtomicLong atomicLong = new AtomicLong(effectListList.size());

            Iterator it = effectListList.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                Effect effectItem = (Effect) element;

                Continuation continuation = new EffectDownloadContinuation(this.params, effectItem, this.owner, this.effectManager, this.callback, atomicLong, this.tag, null);
                // Each effect gets its own launch on owner.scope. onSuccess does not wait for them
                // and returns after the loop.
                CoroutineLauncher.launch(this.owner.scope, null, null, continuation, 3);
            }
        }
    }

    @Override
    public final void onFail(ExceptionResult exception) {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("fetchEffectList fail:  ");
        String errorMessage;
        if (exception != null) {
            errorMessage = exception.getMsg();
        } else {
            errorMessage = null;
        }
        // A null exception or a null message is logged as "null".
        sb.append(errorMessage);
        this.owner.logError(StringBuilderUtils.build(sb));

        // Every requested id, duplicates included, gets -2004 with the library message, or with an
        // empty message when there is none.
        List<String> distinctIds = this.resourceIds;
        ResourceCallback resultCallback = this.callback;
        Iterator it = distinctIds.iterator();
        while (it.hasNext()) {
            String resourceId = (String) it.next();
            String msg;
            if (exception != null) {
                msg = exception.getMsg();
            } else {
                msg = null;
            }
            if (msg == null) {
                msg = "";
            }
            resultCallback.onError(resourceId, -2004, msg);
        }
    }
}
