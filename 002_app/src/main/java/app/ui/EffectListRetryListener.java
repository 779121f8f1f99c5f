/*
 * Wraps an EffectListByIdsListener and adds one retry. A success goes straight to the delegate. On
 * the first failure the message is logged, and the same ids are fetched again with a map that
 * holds the panel plus the parameters added by ReportUtils.appendParams("CC", ...). The delegate
 * is the retry's listener, so a second failure goes to its onFail and no further retry happens.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class EffectListRetryListener implements IFetchEffectListByIdsListener {
    public final IFetchEffectListByIdsListener delegate;
    public final EffectPlatformHandler handler;
    public final String panel;
    public final EffectManager effectManager;
    public final List<String> resourceIds;

    public EffectListRetryListener(EffectListByIdsListener delegate, EffectPlatformHandler handler, String panel, EffectManager effectManager, List list) {
        this.delegate = delegate;
        this.handler = handler;
        this.panel = panel;
        this.effectManager = effectManager;
        this.resourceIds = list;
    }

    @Override
    public final void onSuccess(Object t) {
        this.delegate.onSuccess(t);
    }

    @Override
    public final void onFail(ExceptionResult exception) {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("fetchEffectList (panel) TT failed, retry CC: msg=");
        String errorMessage = null;
        if (exception != null) {
            errorMessage = exception.getMsg();
        }
        // A null exception appends "null" to the log line.
        sb.append(errorMessage);
        this.handler.logWarn(StringBuilderUtils.build(sb));

        // The map is declared as a HashMap but built as a LinkedHashMap, so iteration keeps
        // insertion order with "panel" first.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("panel", this.panel);
        ReportUtils.appendParams("CC", map);
        // Handing over the delegate directly means the retry's result, success or failure,
        // bypasses this listener.
        this.effectManager.fetchEffectList(this.resourceIds, map, this.delegate);
    }
}
