/*
 * Publishes the outcome of a music suggestion task to the view model's sugListData inside a trace
 * section. A successful task yields a Resource wrapping its result. A faulted task, or any other
 * outcome, yields a Resource built with no arguments.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.search.pages.choosemusic.sug.core.viewmodel.MusicSugViewModel;

import kotlin.Unit;

public final class SearchSugContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

    public final MusicSugViewModel viewModel;

    public SearchSugContinuation(MusicSugViewModel vm) {
        viewModel = vm;
    }


    public final Object then(TaskExecutor task) {
        TraceLogger.beginSection("MusicSugViewModel@b56c.getSearchSugList$1");

        if (task.isSucceeded()) {
            LiveData liveData = viewModel.sugListData;
            Object result = task.getResult();
            // LiveData.setValue must be called on the main thread, so this continuation has to run
            // there.
            liveData.setValue(new Resource(result));
        } else if (task.isFaulted()) {
            LiveData liveData = viewModel.sugListData;
            task.getError();
            liveData.setValue(new Resource());
        } else {
            LiveData liveData = viewModel.sugListData;
            task.getError();
            liveData.setValue(new Resource());
        }

        Unit unit = Unit.INSTANCE;

        TraceLogger.endSection("MusicSugViewModel@b56c.getSearchSugList$1");
        return unit;
    }
}
