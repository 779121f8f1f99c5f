/*
 * Turns a by-ids effect list response into a single value on an emitter. The list is deduplicated
 * by resource id and its sizes and first ids are logged. The first distinct effect is emitted and
 * the emitter is closed; if there is none, the emitter gets an error. On failure the error code
 * and message are logged and the emitter gets a RuntimeException.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class EffectListFlowListener implements IFetchEffectListByIdsListener {
    public final Emitter<Effect> emitter;
    public final EffectPlatformHandler handler;
    public final List<String> resourceIds;

    public EffectListFlowListener(EffectPlatformHandler handler, List<String> resourceIds, Emitter<? super Effect> emitter) {
        this.handler = handler;
        this.resourceIds = resourceIds;
        this.emitter = (Emitter<Effect>) emitter;
    }

    @Override
    public final void onSuccess(Object t) {
        EffectListResponse response = (EffectListResponse) t;
        List<Effect> effectList;
        List list;
        // effectList keeps the raw list, which is null when absent, only to log its size. list is
        // the null-safe copy that gets iterated.
        if (response != null) {
            effectList = response.getEffect_list();
            if (effectList != null) {
                list = effectList;
            } else {
                list = EmptyList.INSTANCE;
            }
        } else {
            effectList = null;
            list = EmptyList.INSTANCE;
        }

        HashSet seenIds = new HashSet();
        ArrayList effectListList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object effect = iterator.next();
            Effect effectItem = (Effect) effect;
            String resourceId = effectItem.getResourceId();

            String safeResourceId = "";
            if (resourceId != null) {
                safeResourceId = resourceId;
            }
            // Keeps the first effect per resource id, with null ids folded into "". Only the first
            // element is ever emitted, so deduplication changes just the logged
            // dedupedEffectListSize.
            if (seenIds.add(safeResourceId)) {
                effectListList.add(effect);
            }
        }

        EffectPlatformHandler h = this.handler;
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("fetchEffectListByResourceIdsFlow onSuccess: resourceIdsSize=");
        sb.append(this.resourceIds.size());
        sb.append(", effectListSize=");

        // This is logged as 0 when the response or its list is null. Example: with 2 ids requested
        // and 3 effects, two of which share a resource id, the log shows resourceIdsSize=2,
        // effectListSize=3, dedupedEffectListSize=2.
        int responseListSize = 0;
        if (effectList != null) {
            responseListSize = effectList.size();
        }
        sb.append(responseListSize);
        sb.append(", dedupedEffectListSize=");
        sb.append(effectListList.size());
        sb.append(", firstEffectId=");

        // The first effect's id and its resource id are both logged, or "null" when the list is
        // empty.
        Effect firstEffect = (Effect) CollectionUtils.firstOrNull(effectListList);
        String firstEffectId = null;
        if (firstEffect != null) {
            firstEffectId = firstEffect.getEffectId();
        }
        sb.append(firstEffectId);
        sb.append(", firstResourceId=");

        Effect firstEffectItem = (Effect) CollectionUtils.firstOrNull(effectListList);
        String firstResourceId = null;
        if (firstEffectItem != null) {
            firstResourceId = firstEffectItem.getResourceId();
        }
        sb.append(firstResourceId);

        h.logInfo(StringBuilderUtils.build(sb));

        // Only the first distinct effect is delivered, and any others are dropped.
        Object firstEffect2 = CollectionUtils.firstOrNull(effectListList);
        if (firstEffect2 != null) {
            ((CapabilityEmitter) this.emitter).onSuccess(firstEffect2);
            ChannelCloser.close(this.emitter);
        } else {
            // An empty or missing list gives an error rather than closing the emitter without a
            // value.
            Throwable throwable = new RuntimeException("effectList is empty");
            this.emitter.onError(throwable);
        }
    }

    @Override
    public final void onFail(ExceptionResult exception) {
        EffectPlatformHandler h = this.handler;
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("fetchEffectListByResourceIdsFlow onFail: resourceIdsSize=");
        sb.append(this.resourceIds.size());
        sb.append(", errorCode=");

        // A null exception logs "null" for both the code and the message.
        Integer errorCode = null;
        if (exception != null) {
            errorCode = exception.getErrorCode();
        }
        sb.append(errorCode);
        sb.append(", msg=");

        String msg = null;
        if (exception != null) {
            msg = exception.getMsg();
        }
        sb.append(msg);
        h.logError(StringBuilderUtils.build(sb));

        CapabilityEmitter emitter = this.emitter;
        Throwable throwable = null;
        // A null exception and a null message both lead to the generic failure text.
        if (exception != null) {
            String exceptionMsg = exception.getMsg();
            if (exceptionMsg != null) {
                throwable = new RuntimeException(exceptionMsg);
            }
        }
        if (throwable == null) {
            throwable = new RuntimeException("fetchEffectList failed");
        }
        emitter.onError(throwable);
    }
}
