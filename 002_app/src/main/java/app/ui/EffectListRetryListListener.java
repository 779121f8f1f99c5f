/*
 * Wraps an EffectListBatchListener and adds one retry. A success goes straight to the delegate. On
 * the first failure the message is logged and the same ids are fetched again through
 * fetchEffectList, with extra parameters filled by ReportUtils.appendParams("CC", ...). The
 * delegate itself is the retry's listener, so a second failure reaches its onFail and is not
 * retried.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;

import java.util.LinkedHashMap;
import java.util.List;

public final class EffectListRetryListListener implements IFetchEffectListListener {
    public final IFetchEffectListListener delegate;
    public final EffectPlatformHandler handler;
    public final EffectManager effectManager;
    public final List<String> resourceIds;

    /**
     * The constructor always sets this to true, and it is passed as the boolean argument of the
     * retry request.
     */
    public final boolean retryEnabled;

    public EffectListRetryListListener(EffectListBatchListener delegate, EffectPlatformHandler handler, EffectManager effectManager, List list) {
        this.delegate = delegate;
        this.handler = handler;
        this.effectManager = effectManager;
        this.resourceIds = list;
        this.retryEnabled = true;
    }

    @Override
    public final void onSuccess(Object effects) {
        this.delegate.onSuccess(effects);
    }

    @Override
    public final void onFail(ExceptionResult exception) {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("fetchEffectList TT failed, retry CC: msg=");

        String msg = null;
        if (exception != null) {
            msg = exception.getMsg();
        }
        // A null exception logs "null" as the message.
        sb.append(msg);

        String logMsg = StringBuilderUtils.build(sb);
        this.handler.logWarn(logMsg);

        // A new ordered map is built for each failure and filled only by appendParams.
        LinkedHashMap<String, String> extra = new LinkedHashMap<>();
        ReportUtils.appendParams("CC", extra);

        EffectManager manager = this.effectManager;
        List ids = this.resourceIds;

        boolean enabled = this.retryEnabled;
        // Passing the delegate rather than this listener limits the chain to one retry.
        manager.fetchEffectList(ids, enabled, extra, this.delegate);
    }
}
