/*
 * Asks the search-result scope that hosts a fragment to load the history first frame, running the
 * work inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentScope;

import java.lang.ref.WeakReference;

public final class SearchHistoryFirstFrameRunnable implements Runnable {
    public final DynamicSingleIntermediateFragmentNew fragment;

    public SearchHistoryFirstFrameRunnable(DynamicSingleIntermediateFragmentNew fragment) {
        this.fragment = fragment;
    }

    public final void loadHistoryFirstFrame() {
        // If there is no scope, or the ability has another type, the request's ability is null and
        // nothing is loaded.
        AbilityHost scope = ScopeChecker.findScope(FragmentUtils.getHostFragment(this.fragment, null), SearchResultFragmentScope.class);
        Object ability = scope != null ? scope.getAbility(HistoryFirstFrameAbility.class) : null;

        // The fragment is held through a weak reference, so the request does not keep it alive.
        FirstFrameRequest request = new FirstFrameRequest(new WeakReference<>(this.fragment),
                (HistoryFirstFrameAbility) (ability instanceof HistoryFirstFrameAbility ? ability : null));
        HistoryFirstFrameAbility target = request.ability;
        if (target != null) {
            target.loadFirstFrame(request);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("DynamicSingleIntermediateFragmentNew@4e1a.openSearchSquare$historyFirstFrameRunnable$1$2");
        try {
            loadHistoryFirstFrame();
        } catch (Throwable th) {
            // Only throwables the filter does not ignore are rethrown; ignorable ones are dropped
            // and the trace section still ends.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DynamicSingleIntermediateFragmentNew@4e1a.openSearchSquare$historyFirstFrameRunnable$1$2");
    }
}
