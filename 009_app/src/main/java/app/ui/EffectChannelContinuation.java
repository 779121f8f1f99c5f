/*
 * Turns an effect channel response into one item per category effect, each paired with the
 * response's URL prefix, and resumes the waiting coroutine with that list. A failure, a null
 * response or a missing effect list all resume with an empty list, and each callback resumes
 * exactly once.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取贴纸频道的监听器：把全部分类贴纸包装为带 URL 前缀的条目。
 */
public final class EffectChannelContinuation implements IFetchEffectChannelListener {

    public final Continuation<List<CategoryEffectItem>> continuation;

    public EffectChannelContinuation(CancellableContinuation continuation) {
        this.continuation = (Continuation) continuation;
    }

    @Override
    public final void onSuccess(Object o) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse) o;

        // A null response or null effect list yields zero items.
        List source = effectChannelResponse != null ? effectChannelResponse.getAll_category_effects() : null;
        if (source == null) {
            source = EmptyList.INSTANCE;
        }
        // Presized to the source's size when it is a collection, otherwise 10.
        ArrayList<CategoryEffectItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));

        for (Effect effect : (List<Effect>) source) {
            // Read again for each effect but the same for all of them; null becomes an empty list.
            List urlPrefix = effectChannelResponse != null ? effectChannelResponse.getUrl_prefix() : null;
            if (urlPrefix == null) {
                urlPrefix = EmptyList.INSTANCE;
            }
            items.add(new CategoryEffectItem(effect, urlPrefix));
        }

        Result.constructor_impl(items);
        this.continuation.resumeWith(items);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        EmptyList emptyList = EmptyList.INSTANCE;
        Result.constructor_impl(emptyList);
        // The error details are dropped, so the caller cannot tell a failure from a channel with
        // no effects.
        this.continuation.resumeWith(emptyList);
    }
}
