/*
 * Disposes a group of disposables as one. dispose logs an info line tagged
 * "AIChatAggregationManager" with the observer's hash code, then disposes each member in list
 * order. The list is stored as given, not copied, so later changes to it by its owner change what
 * dispose reaches.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

import java.util.List;

public final class CompositeDisposable implements Disposable4 {
    public final ResultCallback7 observerRef;
    public final List<Disposable4> disposables;

    @Override
    public final void dispose() {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI("AIChatAggregationManager",
                StringBuilderCache.release(StringBuilderCache.obtain().append("[ReadDot] observeChanges: dispose, observer=")
                .append(((Object) this.observerRef).hashCode())));
        // If one member's dispose throws, the members after it are not disposed.
        for (Disposable4 disposable : this.disposables) {
            disposable.dispose();
        }
    }

    public CompositeDisposable(ResultCallback7 agg, List<? extends Disposable4> disposables) {
        super();
        this.observerRef = agg;
        this.disposables = (List<Disposable4>) disposables;
    }
}
