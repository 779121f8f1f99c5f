/*
 * Reports coin-task progress by launching a ReportProgressAction coroutine in the lazily created
 * scope held by ReportProgressTaskHolder. The job is kept in the shared static currentJob, so only
 * the latest report is tracked.
 */
package com.ss.android.ugc.aweme.search.cointask.refactor.repo;

import helpers.SearchCoroutineScope;
import helpers.CoroutineLauncher;
import app.ui.ReportProgressTaskHolder;
import app.ui.ReportProgressAction;

import com.ss.android.ugc.aweme.search.df.api.cointask.core.spi.ISearchCoinTaskProvider;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

public final class SearchCoinTMReportProgressTask implements ISearchCoinTaskProvider {
    @Override
    public final void reportProgress(int type, int count, String key, String extra, Function1<? super Map<String, String>, Unit> callback) {
        // Cancel the previous report before launching a new one.
        JobSupport jobSupport = ReportProgressTaskHolder.currentJob;
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        // The action takes its arguments as type, key, extra, count, callback. That order differs
        // from this method's parameter order. The returned job replaces the stored one, so the
        // next call acts on it.
        ReportProgressTaskHolder.currentJob = CoroutineLauncher.launch((SearchCoroutineScope) ReportProgressTaskHolder.scopeLazy.getValue(), null, null, new ReportProgressAction(type, key, extra, count, callback, null), 3);
    }
}
