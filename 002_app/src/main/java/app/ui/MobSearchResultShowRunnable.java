/*
 * Runnable that runs a search result show logging action inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MobSearchResultShowRunnable implements Runnable {
    public final Function0<Unit> action;

    @Override
    public final void run() {
        TraceLogger.begin("SearchCardMobAbilityImpl@eeb6.mobSearchResultShow$1");
        try {
            // The stored action sends the whole event, so every step of the send happens on the
            // thread that runs this.
            this.action.invoke();
        } catch (Throwable throwable) {
            // Errors the filter marks as ignorable are dropped; others propagate.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SearchCardMobAbilityImpl@eeb6.mobSearchResultShow$1");
    }

    public MobSearchResultShowRunnable(SearchResultShowTask searchResultShowTask) {
        this.action = searchResultShowTask;
    }
}
